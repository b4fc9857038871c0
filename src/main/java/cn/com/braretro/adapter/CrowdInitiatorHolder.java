/*
 * Holds the name, account and amount text views of one initiator row, stored as the row's tag.
 */
package cn.com.braretro.adapter;

import android.widget.TextView;

class CrowdInitiatorHolder
{
	final CrowdInitiatorAdapter adapter;
	TextView nameView;
	TextView accountView;
	TextView amountView;

	CrowdInitiatorHolder( CrowdInitiatorAdapter adapter )
	{
		super();
		this.adapter = adapter;
	}
}
