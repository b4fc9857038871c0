/*
 * A click handler that dismisses the given AlertDialog and then kills the app's own process, so
 * nothing runs after the click.
 */
package cn.com.braretro.update;

import android.app.AlertDialog;
import android.view.View;

class ExitOnClickListener implements View.OnClickListener {
    ExitOnClickListener(ApkUpdater host, AlertDialog dlg) {
        this.host = host;
        this.dlg = dlg;
    }

    final ApkUpdater host;

    private final AlertDialog dlg;

    @Override
    public void onClick(View v) {
        this.dlg.dismiss();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
};
