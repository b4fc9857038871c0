/*
 * Lists financial products page by page. The first page is requested as soon as the view is built,
 * and later pages on load-more while pageCount exceeds pageNum. The callbacks write into the
 * package-visible fields. PastFirstPageCallback sets the page counters, items and adapter, and
 * PastNextPageCallback appends to items. PastItemClickListener reads items and records
 * selectedInfo.
 */
package cn.com.lordavio.ui.financial.buy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import cn.com.braretro.adapter.FinancialInfoAdapter;
import cn.com.braretro.entity.FinancialInfo;
import cn.com.braretro.util.LoadMoreListener;
import cn.com.braretro.util.RefreshListView;
import cn.com.braretro.util.ToastUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;

public class FinancliaPastFragment extends BaseFragment implements
		LoadMoreListener {
	private View rootView;
	RefreshListView listView;
	ArrayList items;
	FinancialInfoAdapter adapter;
	FinancialInfo selectedInfo;
	int pageNum;
	int pageCount;

	private void setupList() {
		listView.setOnItemClickListener(new PastItemClickListener(this));
		loadFirstPage();
	}

	private void loadFirstPage() {
		activity.showDialog();
		String url = "https://server.example/portal/FinancialBuyQry.do";
		// The first request sends no parameters; the reply supplies the starting PageNum and
		// PageCount.
		activity.requestPost(url, null, new PastFirstPageCallback(this));
	}

	private void loadNextPage() {
		activity.showDialog();
		HashMap data = new HashMap();
		data.put("PageNum", String.valueOf(pageNum));
		String url = "https://server.example/portal/FinancialBuyQry.do";
		activity.requestPost(url, data, new PastNextPageCallback(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.financial_qrylist, container,
				false);

		listView = (RefreshListView) rootView.findViewById(R.id.past_listView);
		setupList();

		listView.setOnRefreshListener(this);
		return rootView;
	}

	@Override
	public void onLoadMoring() {
		// pageNum is raised before the request so it names the page being asked for. E.g. with
		// PageNum 1 and PageCount 3, two load-more calls fetch pages 2 and 3, and a third only
		// ends the refresh and shows the no-more-records toast.
		if (pageCount > pageNum) {
			pageNum++;
			loadNextPage();
		} else {
			listView.onRefreshComplete();
			ToastUtils.showToast(getActivity(), "没有记录了", Toast.LENGTH_SHORT);
		}
	}
}
