/*
 * Share button handler that starts a SaveImageTask and waits for its output file to be chosen. It
 * then opens a chooser to send that PNG through ACTION_SEND, with the file URI as EXTRA_STREAM.
 * Any exception in these steps is printed and the share is dropped.
 */
package com.cybeto.princess;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.a.a.a.au;

class ShareClickListener implements View.OnClickListener {
    final PaintActivity activity;
    
    ShareClickListener(PaintActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    	try{
        activity.imageSaver = new SaveImageTask(activity);
        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.setType("image/png");
        int count = 0;
        // Wait briefly for the save thread to pick the output file.
        while (activity.imageSaver.getFile() == null) {
        	Thread.sleep(1);
        	// Each pass sleeps about 1 ms, and the loop stops after 201 passes, roughly 200 ms,
        	// even if no file has been set.
        	count++;
        	if(count>200)
        		break;
        }
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(activity.imageSaver.getFile()
                .getAbsoluteFile()));
        activity.startActivity(Intent.createChooser(shareIntent,"Share"));
        activity.tracker.a(au.a("ui_action", "Button_Click", "BUTTON_SHARE", null).a());
    }
    catch(Exception e){
    	e.printStackTrace();
    }
    }

}
