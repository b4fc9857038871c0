/*
 * Caches the six text views of one loan row, together with the adapter that created it.
 */
package cn.com.braretro.adapter;

import android.widget.TextView;

class LoanViewHolder {

	TextView createTimeView;
	TextView loanTypeView;
	TextView amountView;
	TextView loanDateView;
	TextView applyNameView;
	TextView backTypeView;
	
	final LoanAdapter adapter;
    LoanViewHolder(LoanAdapter adapter){
    	this.adapter=adapter;
    }
}
