/*
 * Caps the consignee field of DeliverAddressAddActivity at 40 bytes, as measured by
 * FormatUtils.getByteLength. After each edit it trims characters from just before the cursor and
 * then puts the cursor back.
 */
package cn.com.lordavio.market.activity;

import android.text.Editable;
import android.text.TextWatcher;

import cn.com.braretro.util.FormatUtils;
import cn.com.braretro.util.StringFormatUtils;

/**
 * @ClassName: ReceiverNameLengthWatcher
 */
class ReceiverNameLengthWatcher implements TextWatcher {
    private int selectionEnd;
    private int selectionStart;
    private int maxBytes;
    final DeliverAddressAddActivity activity;

    ReceiverNameLengthWatcher(DeliverAddressAddActivity addActivity) {
        activity = addActivity;
        maxBytes = 40;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        selectionStart = activity.consigneeEdit.getSelectionStart();
        selectionEnd = activity.consigneeEdit.getSelectionEnd();
        // Detaches the activity's secondWatcher so the setText below does not fire it mid-edit; it
        // is reattached at the end.
        activity.consigneeEdit.removeTextChangedListener(activity.secondWatcher);
        if (!StringFormatUtils.isEmpty(activity.consigneeEdit.getText())) {
            // Each pass deletes the character before the cursor and moves both selection ends back
            // one. For example, a cursor at 8 deletes range 7–8 and leaves the cursor at 7, and
            // this repeats until the text fits.
            for (; FormatUtils.getByteLength(editable.toString()) > maxBytes; ) {
                editable.delete(selectionStart - 1, selectionEnd);
                selectionStart--;
                selectionEnd--;
            }
        }
        activity.consigneeEdit.setText(editable);
        // setText resets the cursor, so the trimmed position is restored here.
        activity.consigneeEdit.setSelection(selectionStart);
        activity.consigneeEdit.addTextChangedListener(activity.secondWatcher);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
