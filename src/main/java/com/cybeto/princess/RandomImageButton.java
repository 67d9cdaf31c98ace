/*
 * Image button that shows one icon picked at random from ConfigFetchTask.buttonIcons and, when
 * clicked, opens the matching entry of buttonLinks. The index is drawn once in the constructor.
 * When buttonCount is 0 the index is -1, and the button gets neither an image nor a listener.
 */
package com.cybeto.princess;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageButton;
import android.widget.ImageView;

import java.util.Random;

public class RandomImageButton extends ImageButton
{
	int index = 0;
	int capacity = 10;
	Bitmap bitmaps[] ;
	String links[] ;
    
    public RandomImageButton( Context context )
    {
        super(context);
        index =randomIndex(0, ConfigFetchTask.buttonCount-1, new Random());
        setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        bitmaps = new Bitmap[capacity];
		links = new String[capacity];
		bitmaps = ConfigFetchTask.buttonIcons;
		links = ConfigFetchTask.buttonLinks;
        if(index!=-1){
        setImageBitmap(bitmaps[index]);
        setOnClickListener(new RandomImageClickListener(this));
        }
    }
    
   /**
    * Returns a uniform int in [min, max], or -1 when min > max. The count is computed in long so
    * max - min + 1 cannot overflow; e.g. min 0 and max 4 give n 5, and nextDouble 0.99 gives index
    * 4.
    */
   public static int randomIndex(
	  final int min,  final int max,
	  final java.util.Random rng)
	{
	  if (min > max)
	  {
		return -1;
	  }

	  final long n = (long)max - min + 1;
	  final long i = (long)(n * rng.nextDouble());
	  return (int)(min + i);
	}
 
   
}
