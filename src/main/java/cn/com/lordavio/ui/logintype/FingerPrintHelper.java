/*
 * Process-wide wrapper around one shared FingerAuth. getInstance returns a lazily created
 * singleton and replaces the static application context on every call. startListening, isAvailable
 * and release each create the FingerAuth if it is missing, each with its own error handler. Once
 * any of those handlers fires, fingerAvailable is cleared. After that, identify and cancel are
 * skipped and isAvailable returns false.
 */
package cn.com.lordavio.ui.logintype;

import android.content.Context;

import cn.com.fingerprint.FingerAuth;
import cn.com.fingerprint.listener.FingerIdentifyListener;

public class FingerPrintHelper
{

	private static FingerAuth fingerAuth;
	public static FingerPrintHelper instance;
	private static Context context;
	// cleared by the error handlers once the fingerprint module reports an exception
	boolean fingerAvailable = true;

	public static FingerPrintHelper getInstance(Context context1)
	{
		if (instance == null)
		{
			instance = new FingerPrintHelper();
		}
		context = context1.getApplicationContext();
		return instance;
	}

	public void startListening(int maxAttempts, FingerIdentifyListener listener)
	{
		if (fingerAuth == null)
		{
			fingerAuth = new FingerAuth(context, new FingerPrintIdentifyErrorHandler(this));
		}
		if (fingerAvailable)
			fingerAuth.identify(maxAttempts, listener);
	}

	public boolean isAvailable()
	{
		if (fingerAuth == null)
		{
			fingerAuth = new FingerAuth(context, new FingerPrintAuthErrorHandler(this));
		}
		return fingerAvailable ? fingerAuth.isEnabled() : false;
	}

	public void release()
	{
		if (fingerAuth == null)
		{
			fingerAuth = new FingerAuth(context, new FingerPrintReleaseErrorHandler(this));
		}
		if (fingerAvailable)
		{
			fingerAuth.cancel();
			// Clearing the reference makes the next call build a new FingerAuth.
			fingerAuth = null;
		}
	}
}
