package cn.com.lordavio.ui.qrpay;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class AmountInputFilter implements InputFilter {
	final QrCodeScanPayActivity activity;

	AmountInputFilter(QrCodeScanPayActivity activity) {
		this.activity = activity;
	}

	// Allows amounts with up to 12 integer digits and 2 decimal places
	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {  
		// Spaces are dropped outright.
		if (source.equals(" ")){
			return "";  
        }
        // Typing "." or "0" into an empty field yields "0.", so a leading zero is always followed
        // by the point.
        if(source.equals(".") && dest.toString().length() == 0){  
        	return "0.";  
        }
        if(source.equals("0") && dest.toString().length() == 0){  
        	return "0.";  
        }
        // The candidate is dest with the edited range replaced by source. For example, "12.3"+"4"
        // passes and "12.34"+"5" fails. Returning null keeps the input, while "" rejects it.
        Pattern p=Pattern.compile("(0|([1-9]\\d{0,11}))(\\.|(\\.\\d{1,2}))?");  
        String candidate = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end).toString()
                + dest.subSequence(dend, dest.length()).toString();
        Matcher m=p.matcher(candidate);  
        if (candidate.length() == 0 || m.matches()){
			return null;  
        }
        return "";  
    }  
}
