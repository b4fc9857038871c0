/*
 * Builds a bottom popup with two sliding panels. The primary panel holds an address list and an
 * empty-state label, and the secondary list is reached through the expand button and left again
 * through back. The constructor inflates the layout, finds and wires the views, and creates the
 * window, so everything is ready before showAt is called. The host window is dimmed to 0.6 alpha
 * as soon as the object is built, and onDismiss hides the popup and restores full alpha.
 */
package cn.com.lordavio.market.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;

public class FilterPopupWindow implements View.OnClickListener, PopupWindow.OnDismissListener
{
	private PopupWindow popupWindow;
	private View contentView;
	private TextView backButton, closeButton;
	private ListView primaryList;
	private ListView secondaryList;
	private Button expandButton;
	LayoutInflater inflater;
	ArrayList secondaryItems;
	ArrayList primaryItems;
	private TextView emptyView;
	private DeliverAddressAdapter primaryAdapter;
	private FreightAddressAdapter secondaryAdapter;
	private Activity activity;

	ItemActionListener itemListener;

	public FilterPopupWindow(Activity activity, ArrayList primaryItems,
			ArrayList secondaryItems)
	{
		this.activity = activity;
		this.secondaryItems = secondaryItems;
		this.primaryItems = primaryItems;
		inflater = LayoutInflater.from(activity);
		contentView = inflater.inflate(R.layout.filter_popup,
				null);
		initViews();
		bindClickListeners();
		WindowManager wm = (WindowManager) activity
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		// The height is four sevenths of the display height with the division done last, so a 1400
		// pixel display gives 1400 * 4 / 7 = 800; the width fills the parent.
		popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, display.getHeight() * 4 
				/ 7);
		popupWindow.setAnimationStyle(R.style.FilterPopupAnimation);
		popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
		setWindowAlpha(0.6f);
		popupWindow.setOnDismissListener(this);
	}

	private void initViews()
	{
		primaryList = (ListView) contentView
				.findViewById(R.id.market_detail_address_filter_primary);
		secondaryList = (ListView) contentView
				.findViewById(R.id.market_detail_address_filter_secondary);
		expandButton = (Button) contentView
				.findViewById(R.id.market_address_filter_expand);
		backButton = (TextView) contentView
				.findViewById(R.id.market_detail_filter_tv_back);
		closeButton = (TextView) contentView
				.findViewById(R.id.market_detail_filter_tv_close);
		emptyView = (TextView) contentView
				.findViewById(R.id.market_detail_address_filter_empty);
		setupSecondaryList();
		setupPrimaryList();
	}

	private void setupPrimaryList()
	{
		// With no primary items, whether the list is null or empty, the list is hidden and the
		// empty label is shown; the item click listener is attached in both cases.
		if (primaryItems != null && primaryItems.size() > 0)
		{
			primaryAdapter = new DeliverAddressAdapter(this);
			primaryList.setAdapter(primaryAdapter);
			emptyView.setVisibility(View.GONE);
			secondaryAdapter = new FreightAddressAdapter(this);
		} else
		{
			primaryList.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
		}
		primaryList.setOnItemClickListener(new ItemClickAnimator(this));
	}

	private void setupSecondaryList()
	{
		// Without secondary items the list gets no adapter, but its click listener is still set.
		if (secondaryItems != null && secondaryItems.size() > 0)
		{
			secondaryAdapter = new FreightAddressAdapter(this);
			secondaryList.setAdapter(secondaryAdapter);
		}
		secondaryList.setOnItemClickListener(new ItemClickAnimListener(this));
	}

	private void bindClickListeners()
	{
		expandButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);
	}

	private void showPrimaryPanel()
	{
		expandButton.setVisibility(View.VISIBLE);
		backButton.setVisibility(View.INVISIBLE);
		secondaryList.setVisibility(View.GONE);
		// Back returns to the primary panel, and whether the list or the empty label appears is
		// decided again from primaryItems.
		refreshEmptyState();
		Animation animation = AnimationUtils.loadAnimation(activity,
				R.anim.panel_in_left);
		primaryList.setAnimation(animation);
	}

	private void showSecondaryPanel()
	{
		secondaryList.setVisibility(View.VISIBLE);
		primaryList.setVisibility(View.GONE);
		expandButton.setVisibility(View.GONE);
		backButton.setVisibility(View.VISIBLE);
		// The empty label belongs to the primary panel, so it is hidden while the secondary list
		// shows.
		emptyView.setVisibility(View.GONE);
		Animation animation = AnimationUtils.loadAnimation(activity,
				R.anim.panel_in_right);
		secondaryList.setAnimation(animation);
	}

	/**
	 * Recomputes the primary panel from primaryItems as it stands now; a null or empty list counts
	 * as empty.
	 */
	public void refreshEmptyState()
	{
		if (primaryItems == null || primaryItems.size() <= 0)
		{
			emptyView.setVisibility(View.VISIBLE);
			primaryList.setVisibility(View.GONE);
		} else
		{
			emptyView.setVisibility(View.GONE);
			primaryList.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Changes the alpha of the host activity's whole window, not of the popup: 0.6 dims the screen
	 * behind it and 1.0 returns it to normal.
	 */
	public void setWindowAlpha(float alpha)
	{
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		lp.alpha = alpha;
		activity.getWindow().setAttributes(lp);
	}

	/**
	 * Shows the window at the bottom of the parent's window with no offset; focus and outside
	 * touch are switched on afterwards, and update() applies them to the window already on screen.
	 */
	public void showAt(View parent)
	{
		popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.update();
	}

	public void setItemActionListener(ItemActionListener listener)
	{
		itemListener = listener;
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.market_address_filter_expand:
			showSecondaryPanel();
			break;
		case R.id.market_detail_filter_tv_back:
			showPrimaryPanel();
			break;
		case R.id.market_detail_filter_tv_close:
			onDismiss();
			break;
		}
	}

	@Override
	public void onDismiss()
	{
		popupWindow.dismiss();
		setWindowAlpha(1.0f);
	}
}
