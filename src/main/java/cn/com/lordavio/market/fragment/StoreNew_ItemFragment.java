/*
 * New-goods tab of a store. It builds the fixed two-item StoreNewGoodsList and shows it in a grid
 * through GoodsSimpleAdapter; nothing is requested from a server.
 */
package cn.com.lordavio.market.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import cn.com.braretro.adapter.GoodsSimpleAdapter;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class StoreNew_ItemFragment extends BaseFragment {

    private View rootView;

    private GridView gridView;

    private List goodsList;

    private void initViews(View view) {
        // The list is rebuilt each time the view is created, so every new view shows the same two
        // samples.
        goodsList = new StoreNewGoodsList(this);
        gridView = (GridView) rootView.findViewById(R.id.gv_store_new_content);
        gridView.setAdapter(new GoodsSimpleAdapter(getActivity(), (ArrayList) goodsList));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_store_new_item, container, false);
        initViews(rootView);
        return rootView;
    }

}
