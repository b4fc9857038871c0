/*
 * Signals a successful scan with a 200 ms vibration and, only when the ringer is in normal mode, a
 * short beep. The tone generator is made on the first beep and kept until close releases it.
 */
package cn.com.brametra.utils;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Vibrator;

/**
 * 扫描成功时的提示音与震动
 */
public final class BeepManager {

	private final Activity activity;
	private ToneGenerator toneGenerator;

	public BeepManager(Activity activity) {
		this.activity = activity;
	}

	public synchronized void playBeep() {
		AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		// 静音或震动模式下不响铃
		if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
			if (toneGenerator == null) {
				// Volume 80 on the 0 to 100 scale, played on the music stream.
				toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, 80);
			}
			toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, 200);
		}
		Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
		if (vibrator != null) {
			vibrator.vibrate(200L);
		}
	}

	public synchronized void close() {
		if (toneGenerator != null) {
			toneGenerator.release();
			toneGenerator = null;
		}
	}
}
