/*
 * Caches the eight text views of one deposit detail row, so a recycled row is rebound without new
 * lookups.
 */
package cn.com.braretro.adapter;

import android.widget.TextView;

class DepositDetailViewHolder {

	TextView startDateView;
	TextView endDateView;
	TextView corpusView;
	TextView interestView;
	TextView totalView;
	TextView tranTypeView;
	TextView openAmtView;
	TextView acctNbrView;
	
	final DepositDetailAdapter owner;
    DepositDetailViewHolder(DepositDetailAdapter owner){
    	this.owner=owner;
    }
}
