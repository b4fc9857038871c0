/*
 * Input filter for the payment amount field. It builds the text the edit would produce and drops
 * the typed characters when that text is not a well-formed amount.
 */
package cn.com.lordavio.ui.qrpay;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

class PeopleToPeoplePayAmountFilter implements InputFilter {

    final PeopleToPeoplePayActivity activity;

    PeopleToPeoplePayAmountFilter(PeopleToPeoplePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (source.equals(" ")) {
            return "";
        }
        // A dot or zero typed into an empty field is replaced by "0.", so typing 0 gives 0. at
        // once.
        if (source.equals(".") && dest.toString().length() == 0) {
            return "0.";
        }
        if (source.equals("0") && dest.toString().length() == 0) {
            return "0.";
        }

        // Accepts 0, or 1 to 12 digits with no leading zero, optionally followed by a dot and one
        // or two decimals. For example 12.34 and 5. pass, while 1.234 fails.
        String regex = "(0|([1-9]\\d{0,11}))(\\.|(\\.\\d{1,2}))?";
        CharSequence inputText = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        // Returning null keeps the edit as typed, and returning an empty string drops the inserted
        // characters. For example, typing 3 after "12." gives 12.3, which passes.
        if (end > start && !Pattern.compile(regex).matcher(inputText).matches()) {
            return "";
        }
        return null;
    }
}
