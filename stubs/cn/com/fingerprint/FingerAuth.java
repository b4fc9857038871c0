/*
 * Stand-in for the fingerprint reader SDK (cn.com.fingerprint.FingerAuth), which no registry
 * serves: the members that the app calls. It plays the device. By default there is no sensor:
 * isEnabled() is false and identify() answers onError(false) at once. A test gives the device a
 * sensor with setSensor(true) and then puts a finger on it with touch(matches): a match answers
 * onSuccess(), a mismatch onFailCount(attempts left), down to 0.
 */
package cn.com.fingerprint;

import android.content.Context;

import cn.com.fingerprint.listener.FingerErrorListener;
import cn.com.fingerprint.listener.FingerIdentifyListener;

public class FingerAuth {

	static boolean sensor;
	static FingerAuth identifying;

	final Context context;
	final FingerErrorListener errorListener;
	FingerIdentifyListener listener;
	int remaining;

	public FingerAuth(Context context, FingerErrorListener errorListener) {
		this.context = context;
		this.errorListener = errorListener;
	}

	/** Whether the device has a sensor with an enrolled finger (false unless a test sets it). */
	public static void setSensor(boolean present) {
		sensor = present;
		identifying = null;
	}

	/** A finger on the sensor: reaches the FingerAuth that is identifying, if any. */
	public static void touch(boolean matches) {
		FingerAuth auth = identifying;
		if (auth == null) {
			return;
		}
		if (matches) {
			identifying = null;
			auth.listener.onSuccess();
		} else {
			auth.remaining--;
			if (auth.remaining <= 0) {
				identifying = null;
			}
			auth.listener.onFailCount(Math.max(auth.remaining, 0));
		}
	}

	public boolean isEnabled() {
		return sensor;
	}

	public void identify(int maxTimes, FingerIdentifyListener listener) {
		this.listener = listener;
		if (!sensor) {
			listener.onError(false);
			return;
		}
		remaining = maxTimes;
		identifying = this;
	}

	public void cancel() {
		if (identifying == this) {
			identifying = null;
		}
	}
}
