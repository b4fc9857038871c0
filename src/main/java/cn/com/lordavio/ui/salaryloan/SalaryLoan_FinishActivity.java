/*
 * Shows the application result and makes leaving it report result code 100. The header back button
 * is hidden, and the hardware back key sets 100, finishes and applies the closing transition;
 * other keys get the default handling.
 */
package cn.com.lordavio.ui.salaryloan;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;

import cn.com.braretro.util.ActivityTransitionUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

public class SalaryLoan_FinishActivity extends BaseActivity
{
    private Button doneButton;
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salaryloan_finish);
        initHeader(this);
        showTitle("申请结果");
        setBtnBackVisibility(false);
        doneButton = (Button) findViewById(R.id.doneButton);
        doneButton.setOnClickListener(new FinishClickListener(this));
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK) { // 按下的如果是BACK
            // Screens that receive 100, such as the salary loan screens, set 100 themselves and
            // close, so the whole flow unwinds.
            this.setResult(100);
            finish();
            ActivityTransitionUtils.applyTransition(this, 0, 1);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
