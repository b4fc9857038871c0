/*
 * Error listener passed to FingerAuth when release creates it. It logs the exception message and
 * clears fingerAvailable, so later cancel and identify calls are skipped.
 */
package cn.com.lordavio.ui.logintype;

import android.util.Log;

import cn.com.fingerprint.listener.FingerErrorListener;

class FingerPrintReleaseErrorHandler
	implements FingerErrorListener
{

	final FingerPrintHelper owner;

	FingerPrintReleaseErrorHandler(FingerPrintHelper fingerPrintHelper)
	{
		owner = fingerPrintHelper;
	}

	@Override
	public void onError(Throwable throwable)
	{
		Log.i("finger", (new StringBuilder("Exception = ")).append(throwable.getLocalizedMessage()).toString());
		owner.fingerAvailable = false;
	}
}
