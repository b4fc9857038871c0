/*
 * Side-menu fragment showing a list of four entries from MenuData, each of which opens a setting
 * screen. Its background image switches between a day and a night drawable based on the current
 * time. The check runs when the views are built and again on every resume.
 */
package cn.com.lordavio.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import cn.com.braretro.adapter.MapListAdapter;
import cn.com.braretro.util.ActivityTransitionUtils;
import cn.com.braretro.util.FormatUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseFragment;
import cn.com.lordavio.ui.base.MenuData;
import cn.com.lordavio.ui.base.SlidingBaseActivity;
import cn.com.lordavio.ui.setting.LordaVio_WebsiteActivity;
import cn.com.lordavio.ui.setting.KeFuPhoneActivity;
import cn.com.lordavio.ui.setting.NewListActivity;
import cn.com.lordavio.ui.setting.QuestionActivity;

import java.util.ArrayList;

public class AboutUsFragment extends BaseFragment implements AdapterView.OnItemClickListener{
	private MapListAdapter adapter;

	public SlidingBaseActivity slidingActivity;
	private View rootView;
	private ImageView backgroundImage;

	private ListView listView;
	
	private ArrayList items;
	
	/**
	 * Must run after rootView is inflated, because every view lookup goes through it.
	 */
	private void initViews() {
		items = new MenuData().messageItems();
		backgroundImage = (ImageView) rootView.findViewById(R.id.background);
		updateBackgroundByTime();
		
		adapter = new MapListAdapter(getActivity(), items);
		listView = (ListView) rootView.findViewById(R.id.list);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}
	
	/**
	 * The first two characters of FormatUtils.getCurrentTime() are parsed as an integer.
	 */
	private void updateBackgroundByTime() {
		String systemTime = FormatUtils.getCurrentTime();			
		String year = systemTime.substring(0,2);
		// Only values 7 through 17 pick the day drawable. For example "07" gives 7, which is day,
		// while "18" or "06" give night.
		if(Integer.parseInt(year)>6 && Integer.parseInt(year)<18)
			backgroundImage.setBackgroundResource(R.drawable.until_bg_day);
		else
			backgroundImage.setBackgroundResource(R.drawable.until_bg_night);		
	}
	
	/**
	 * Starts the target screen and then applies the transition utility with zero arguments.
	 */
	@Override
	public void startForwardIntent(Class cls) {
		Intent intent = new Intent(getActivity(), cls);
		// REORDER_TO_FRONT brings an existing instance of the activity forward instead of stacking
		// a new copy.
		intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		startActivity(intent);
		ActivityTransitionUtils.applyTransition(getActivity(), 0,0);
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host must be a SlidingBaseActivity, or this cast throws ClassCastException.
		slidingActivity = (SlidingBaseActivity) activity;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = new View(activity);
		rootView = inflater.inflate(R.layout.slide_aboutus, container, false);		
		
		initViews();
		return rootView;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// Positions 0 to 3 follow the order of the menu items, and any other position does
		// nothing.
		switch(arg2) {
			case 0:
				startForwardIntent(NewListActivity.class);
				break;
			case 1:
				startForwardIntent(QuestionActivity.class);
				break;
			case 2:
				startForwardIntent(KeFuPhoneActivity.class);
				break;
			case 3:
				startForwardIntent(LordaVio_WebsiteActivity.class);
				break;
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Re-checks the time so that returning to the fragment later can swap the background.
		updateBackgroundByTime();
	}
}
