package com.cybeto.princess;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseIntArray;

/**
 * Plays the app's short sounds by index: 0 a tap, 7 the colour table, 8 a new page.
 */
public class SoundPlayer {
	/**
	 * At most two sounds play at the same time.
	 */
	final SoundPool pool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
	private final SparseIntArray sounds = new SparseIntArray();

	public SoundPlayer(Context context) {
		sounds.put(0, pool.load(context, R.raw.sound_tap, 1));
		sounds.put(7, pool.load(context, R.raw.sound_table, 1));
		sounds.put(8, pool.load(context, R.raw.sound_page, 1));
	}

	public void play(int index) {
		// An index never put here gives sound id 0 from get(). Otherwise: full volume, no loop,
		// normal rate.
		pool.play(sounds.get(index), 1, 1, 0, 0, 1);
	}
}
