/*
 * Adapts ConfirmListener to VersionCheckListener: when the update dialog confirms, it reports
 * success with an empty message.
 */
package cn.com.braretro.update;

class UpdateDecisionListener implements ConfirmListener {
    private final VersionCheckListener listener;
    final VersionQueryResponse parent;

    UpdateDecisionListener(VersionQueryResponse parent, VersionCheckListener cb) {
        this.parent = parent;
        this.listener = cb;
    }

    @Override
    public void onConfirm() {
        listener.onResult(true, "");
    }
}
