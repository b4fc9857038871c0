/*
 * Keeps a cart item's quantity field and its CarBeanInfo number in step as the user types, capping
 * the quantity at the item's virtual stock. After each edit it writes the accepted text into the
 * bean and, if actionListener is set, calls doCalculate with the same positions and EditText.
 */
package cn.com.braretro.adapter;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.Toast;

import cn.com.braretro.entity.CarBeanInfo;
import cn.com.braretro.util.ToastUtils;

class QuantityTextWatcher implements TextWatcher {
	final ShopCartAdapter host;

	private final CarBeanInfo carBean;

	private final ChildViewHolder holder;

	private final int groupPosition;

	private final int childPosition;

	QuantityTextWatcher(ShopCartAdapter host, CarBeanInfo carBean, ChildViewHolder holder,
			int groupPosition, int childPosition) {
		this.host = host;
		this.carBean = carBean;
		this.holder = holder;
		this.groupPosition = groupPosition;
		this.childPosition = childPosition;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {

		// Empty text is stored as is and skips the stock check, since parseInt cannot read an
		// empty string.
		if (!s.toString().equals("")) {

			String goodCount = carBean.getVirtualstock();

			String newCount = s.toString();

			// Moves the cursor to the end of the text, so further typing continues after the
			// digits already there.
			if (holder.quantityInput.getText() instanceof Spannable) {
				Spannable spanText = (Spannable) holder.quantityInput.getText();
				Selection.setSelection(spanText, holder.quantityInput
						.getText().length());

			}

			// Both strings must hold integers, or parseInt throws. Example: with stock "5" and
			// input "8", the field is reset to "5", the bean gets "5" and the stock toast appears.
			// That setText fires this watcher again with "5", which takes the else branch, so
			// doCalculate runs twice for one over-stock entry.
			if (Integer.parseInt(newCount) > Integer.parseInt(goodCount)) {

				holder.quantityInput.setText(goodCount);
				carBean.setNumber(goodCount);

				ToastUtils.showToast(host.context,
						carBean.getCmname() + "该规格库存只有"
								+ goodCount + "件咯",
						Toast.LENGTH_SHORT);

				if (host.actionListener != null) {
					host.actionListener.doCalculate(groupPosition,
							childPosition, holder.quantityInput);
				}

			} else {

				carBean.setNumber(holder.quantityInput.getText().toString());

				if (host.actionListener != null) {
					host.actionListener.doCalculate(groupPosition,
							childPosition, holder.quantityInput);
				}
			}
		} else {

			carBean.setNumber(holder.quantityInput.getText().toString());

			if (host.actionListener != null) {
				host.actionListener.doCalculate(groupPosition,
						childPosition, holder.quantityInput);
			}
		}
	}
}
