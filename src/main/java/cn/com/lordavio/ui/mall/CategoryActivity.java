/*
 * An activity whose onCreate only runs the base class's; it sets no layout or view of its own.
 */
package cn.com.lordavio.ui.mall;

import android.os.Bundle;

import cn.com.lordavio.ui.base.BaseActivity;

public class CategoryActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
