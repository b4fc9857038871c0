/*
 * Builds a white vertical layout holding one full-width EditText the first time a view is
 * requested, then returns that same cached layout on every later call.
 */
package cn.com.lordavio.ui.base;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

public class Fragment1 extends Fragment {
	private LinearLayout rootLayout;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The layout is built only once per fragment instance, so text typed into the EditText
		// survives the view being recreated.
		if (this.rootLayout == null) {
			this.rootLayout = new LinearLayout(getActivity());
			this.rootLayout.setOrientation(LinearLayout.VERTICAL);
			this.rootLayout.setBackgroundColor(Color.WHITE);

			EditText test = new EditText(getActivity());
			test.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			this.rootLayout.addView(test);
		}

		// a cached view must be detached from its old parent before reuse
		ViewGroup p = (ViewGroup) this.rootLayout.getParent();
		if (p != null) {
			p.removeView(this.rootLayout);
		}

		return this.rootLayout;
	}
}
