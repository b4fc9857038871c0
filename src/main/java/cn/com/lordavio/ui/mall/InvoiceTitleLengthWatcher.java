/*
 * Caps the invoice title at 50 units of the length that FormatUtils.getByteLength reports. When
 * the text is too long, it deletes characters just before the cursor until the text fits, then
 * writes the text back and restores the cursor.
 */
package cn.com.lordavio.ui.mall;

import android.text.Editable;
import android.text.TextWatcher;

import cn.com.braretro.util.FormatUtils;
import cn.com.braretro.util.StringFormatUtils;

/**
 * 监听发票抬头的方法
 */
class InvoiceTitleLengthWatcher implements TextWatcher {
	private int cursorStart;
    private int cursorEnd;
    private int maxLength;
    final OrderInvoiceInfoActivity activity;
    
    InvoiceTitleLengthWatcher(OrderInvoiceInfoActivity activity)
    {
    	super();
    	this.activity=activity;
    	// The limit is measured in getByteLength units, not characters.
    	this.maxLength=50;
    }
    
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void afterTextChanged(Editable s) {
    	cursorStart = activity.titleEdit.getSelectionStart();
        cursorEnd = activity.titleEdit.getSelectionEnd();
        // activity.textWatcher is detached while the text is edited, so the setText below does not
        // call it again; it is reattached at the end.
        activity.titleEdit.removeTextChangedListener(activity.textWatcher);
        if(!StringFormatUtils.isEmpty(activity.titleEdit.getText())){
        	// With a collapsed cursor, each pass deletes the one character before it and moves
        	// both ends back by one. Overflow is therefore trimmed from the most recently typed
        	// text backwards.
        	while(FormatUtils.getByteLength(s.toString())>maxLength){
        		s.delete(cursorStart - 1, cursorEnd);
                cursorStart--;
                cursorEnd--;
        	}
        }
        activity.titleEdit.setText(s);
        activity.titleEdit.setSelection(cursorStart);
        activity.titleEdit.addTextChangedListener(activity.textWatcher);

    }

}
