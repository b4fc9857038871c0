/*
 * Receives the outcome of the version check: true for success, or false together with a message
 * for the user.
 */
package cn.com.braretro.update;

public interface VersionCheckListener {
    void onResult(boolean result, String message);
}
