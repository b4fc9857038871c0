/*
 * A no-argument callback, used both for the update-dialog decision and as
 * ApkUpdater.cancelListener.
 */
package cn.com.braretro.update;

public interface ConfirmListener {
    void onConfirm();
}
