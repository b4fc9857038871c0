/*
 * Keeps the register activity's userDuty in step with the duty spinner by storing the selected
 * item as a String; losing the selection leaves the last value in place.
 */
package cn.com.lordavio.ui.register;

import android.view.View;
import android.widget.AdapterView;

class UserDutyItemSelectedListener implements AdapterView.OnItemSelectedListener
{
    final AutoRegister_MainActivity activity;
    
    UserDutyItemSelectedListener(AutoRegister_MainActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id)
    {
        activity.userDuty = (String) parent.getSelectedItem();
    }
    
    @Override
    public void onNothingSelected(AdapterView<?> parent)
    {
        
    }
}
