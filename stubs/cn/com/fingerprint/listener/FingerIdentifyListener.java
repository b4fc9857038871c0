/*
 * Stand-in for the fingerprint reader SDK (cn.com.fingerprint.listener.FingerIdentifyListener):
 * the result of FingerAuth.identify. onFailCount gets the attempts left; onError's flag says
 * whether the sensor is locked.
 */
package cn.com.fingerprint.listener;

public interface FingerIdentifyListener {

	void onSuccess();

	void onFailCount(int remaining);

	void onError(boolean locked);
}
