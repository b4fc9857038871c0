/*
 * Stand-in for the fingerprint reader SDK (cn.com.fingerprint.listener.FingerErrorListener): told
 * when the fingerprint module throws.
 */
package cn.com.fingerprint.listener;

public interface FingerErrorListener {

	void onError(Throwable throwable);
}
