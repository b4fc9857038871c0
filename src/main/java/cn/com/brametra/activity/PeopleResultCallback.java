/*
 * Result listener for the face-to-face scan screen. It keeps a reference to the launching listener
 * but ignores the returned intent.
 */
package cn.com.brametra.activity;

import android.content.Intent;

import cn.com.lordavio.ui.base.IntentResultListener;

/**
 *处理页面中止后的抛出意图结果
 *
 */
class PeopleResultCallback implements IntentResultListener {
	final PeopleToPeopleClickListener owner;
	
	PeopleResultCallback(PeopleToPeopleClickListener own) {
		owner = own;
	}
	
	@Override
	public void onResult(Intent intent) {
		
	}
}
