/*
 * Keeps a live remaining-character count for the review text and trims input once it exceeds
 * activity.maxWordCount.
 */
package cn.com.lordavio.ui.mall;

import android.text.Editable;
import android.text.TextWatcher;

class RemarkLengthWatcher implements TextWatcher {
	private int selectionStart;
    private int selectionEnd;
    private CharSequence previousText;
	final OrderEvaluateActivity activity;
	
	RemarkLengthWatcher(OrderEvaluateActivity activity)
	{
		super();
		this.activity=activity;
	}
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    	
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    	// Keeps the text that onTextChanged saw; afterTextChanged decides whether to trim based on
    	// its length.
    	previousText = s;
    }

    public void afterTextChanged(Editable s) {
    	// The remaining count is maxWordCount minus the current length, for example 200 - 185
    	// shows 15. It can go negative before the text is trimmed.
    	int currentWordCount = activity.maxWordCount - s.length();
    	activity.wordCountView.setText(""+currentWordCount);
    	selectionStart = activity.reviewEdit.getSelectionStart();
        selectionEnd = activity.reviewEdit.getSelectionEnd();
        if (previousText.length() > activity.maxWordCount) {
            // When over the limit, the character before the cursor is deleted and the text is
            // written back, reusing the saved selectionEnd as the cursor position.
            s.delete(selectionStart - 1, selectionEnd);
            int tempSelection = selectionEnd;
            activity.reviewEdit.setText(s);
            activity.reviewEdit.setSelection(tempSelection);
        }
    }

}
