package cn.com.lordavio.ui.base;

import android.content.Intent;

/**
 * Receives the result of a screen started with startAcForResult.
 */
public interface IntentResultListener {
	void onResult(Intent data);
}
