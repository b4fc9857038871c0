/*
 * Caps the detail-address field of DeliverAddressAddActivity at 70 bytes, as measured by
 * FormatUtils.getByteLength. After each edit it trims characters from just before the cursor and
 * then puts the cursor back.
 */
package cn.com.lordavio.market.activity;

import android.text.Editable;
import android.text.TextWatcher;

import cn.com.braretro.util.FormatUtils;
import cn.com.braretro.util.StringFormatUtils;

/**
 * @ClassName: AddressDetailLengthWatcher
 */
class AddressDetailLengthWatcher implements TextWatcher {
    private int selectionEnd;
    private int selectionStart;
    private int maxBytes;
    final DeliverAddressAddActivity activity;

    AddressDetailLengthWatcher(DeliverAddressAddActivity addActivity) {
        activity = addActivity;
        maxBytes = 70;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        selectionStart = activity.detailAddrEdit.getSelectionStart();
        selectionEnd = activity.detailAddrEdit.getSelectionEnd();
        // Detaches the activity's firstWatcher so the setText below does not fire it mid-edit; it
        // is reattached at the end.
        activity.detailAddrEdit.removeTextChangedListener(activity.firstWatcher);
        if (!StringFormatUtils.isEmpty(activity.detailAddrEdit.getText())) {
            // Each pass deletes the character before the cursor and moves both selection ends back
            // one. For example, a cursor at 12 deletes range 11–12 and leaves the cursor at 11,
            // and this repeats until the text fits.
            for (; FormatUtils.getByteLength(editable.toString()) > maxBytes; ) {
                editable.delete(selectionStart - 1, selectionEnd);
                selectionStart--;
                selectionEnd--;
            }
        }
        activity.detailAddrEdit.setText(editable);
        // setText resets the cursor, so the trimmed position is restored here.
        activity.detailAddrEdit.setSelection(selectionStart);
        activity.detailAddrEdit.addTextChangedListener(activity.firstWatcher);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
