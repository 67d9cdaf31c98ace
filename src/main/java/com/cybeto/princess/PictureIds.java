/*
 * Gives each page number its outline resource and thumbnail drawable as public static int fields,
 * 13 pairs numbered 01 to 13. The fields are not final, so each holds the R value it had when the
 * class loaded. A test checks that the fifth thumbnail in the picker grid is thumb05, that tapping
 * it loads outline05, and that the grid holds 13 entries.
 */
package com.cybeto.princess;

/**
 * The pages: outlineNN is an SVG outline in res/raw and thumbNN its thumbnail; ResourceIndex pairs
 * them by NN.
 */
public final class PictureIds {
	public static int outline01 = R.raw.outline01;
	public static int thumb01 = R.drawable.thumb01;
	public static int outline02 = R.raw.outline02;
	public static int thumb02 = R.drawable.thumb02;
	public static int outline03 = R.raw.outline03;
	public static int thumb03 = R.drawable.thumb03;
	public static int outline04 = R.raw.outline04;
	public static int thumb04 = R.drawable.thumb04;
	public static int outline05 = R.raw.outline05;
	public static int thumb05 = R.drawable.thumb05;
	public static int outline06 = R.raw.outline06;
	public static int thumb06 = R.drawable.thumb06;
	public static int outline07 = R.raw.outline07;
	public static int thumb07 = R.drawable.thumb07;
	public static int outline08 = R.raw.outline08;
	public static int thumb08 = R.drawable.thumb08;
	public static int outline09 = R.raw.outline09;
	public static int thumb09 = R.drawable.thumb09;
	public static int outline10 = R.raw.outline10;
	public static int thumb10 = R.drawable.thumb10;
	public static int outline11 = R.raw.outline11;
	public static int thumb11 = R.drawable.thumb11;
	public static int outline12 = R.raw.outline12;
	public static int thumb12 = R.drawable.thumb12;
	public static int outline13 = R.raw.outline13;
	public static int thumb13 = R.drawable.thumb13;
}
