/*
 * Amount filter for the set-money screen, with the same rules as the payment field. Spaces are
 * dropped, a first dot or zero becomes "0.", and the resulting text must match the amount pattern.
 */
package cn.com.lordavio.ui.qrpay;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

class SetMoneyAmountInputFilter implements InputFilter {

    final SetMoneyOfPToPActivity activity;

    SetMoneyAmountInputFilter(SetMoneyOfPToPActivity activity) {
        this.activity = activity;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        if (source.equals(" ")) {
            return "";
        }
        if (source.equals(".") && dest.toString().length() == 0) {
            return "0.";
        }
        if (source.equals("0") && dest.toString().length() == 0) {
            return "0.";
        }

        // Allows 0 or up to 12 digits without a leading zero, then optionally a dot and at most
        // two decimals.
        String regex = "(0|([1-9]\\d{0,11}))(\\.|(\\.\\d{1,2}))?";
        CharSequence inputText = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        // The pattern is checked on the text after the edit. For example, typing a third decimal
        // into 1.23 gives 1.234, which fails, so the character is dropped.
        if (!Pattern.compile(regex).matcher(inputText).matches()) {
            return "";
        }

        return null;
    }
}
