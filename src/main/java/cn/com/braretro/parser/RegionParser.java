package cn.com.braretro.parser;

import cn.com.braretro.entity.ShopDeliverAddressInfo;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

/**
 * Converts the mall's province, city and district lists (the "list" array of MallProvinceQry,
 * MallCityQry and MallDistQry) into ShopDeliverAddressInfo lists, one object per element in input
 * order. Absent keys stay null.
 */
public class RegionParser {
	
	public ArrayList parseProvinces(JSONArray array){
		ArrayList list=new ArrayList();
		for(int i=0;i<array.size();i++){
			ShopDeliverAddressInfo info=new ShopDeliverAddressInfo();
			JSONObject jsonobj=array.getJSONObject(i);
			info.setProvinceId(jsonobj.getString("ProvinceId"));
			info.setProvinceName(jsonobj.getString("ProvinceName"));
			list.add(info);
		}
		return list;
	}
	
	public ArrayList parseCities(JSONArray array){
		ArrayList list=new ArrayList();
		for(int i=0;i<array.size();i++){
			ShopDeliverAddressInfo info=new ShopDeliverAddressInfo();
			JSONObject jsonobj=array.getJSONObject(i);
			info.setCityId(jsonobj.getString("CityId"));
			info.setCityName(jsonobj.getString("CityName"));
			list.add(info);
		}
		return list;
	}
	
	public ArrayList parseDistricts(JSONArray array){
		ArrayList list=new ArrayList();
		for(int i=0;i<array.size();i++){
			ShopDeliverAddressInfo info=new ShopDeliverAddressInfo();
			JSONObject jsonobj=array.getJSONObject(i);
			info.setDistId(jsonobj.getString("DistId"));
			info.setDistName(jsonobj.getString("DistName"));
			list.add(info);
		}
		return list;
	}
}
