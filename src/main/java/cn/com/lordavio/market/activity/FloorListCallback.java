/*
 * Handles the floor list request for HomeFloorListActivity. Either outcome dismisses the dialog
 * first. For a response that passes checkResponse, a non-empty floorDetailInfo array is parsed
 * into goodsList, and setupAdapter is then called to show it.
 */
package cn.com.lordavio.market.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

import cn.com.braretro.parser.FloorInfoParser;

class FloorListCallback implements ResultCallback {
    final HomeFloorListActivity activity;

    FloorListCallback(HomeFloorListActivity homefloorlistactivity) {
        activity = homefloorlistactivity;
    }

    @Override
    public void onFailure(Object obj) {
        activity.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Object obj) {
        activity.activity.dismissDialog();
        // obj is treated as JSON text; a body that is not JSON makes parseObject throw.
        JSONObject jsonobject = JSON.parseObject(obj.toString());
        if (activity.activity.checkResponse(jsonobject)) {
            JSONArray jsonarray = jsonobject.getJSONArray("floorDetailInfo");
            // An empty array leaves goodsList and the current adapter untouched.
            if (jsonarray.size() > 0) {
                FloorInfoParser floorinfoparser = new FloorInfoParser();
                activity.goodsList = floorinfoparser.parsePricedFloorInfos(jsonarray);
                activity.setupAdapter();
            }
        }
    }
}
