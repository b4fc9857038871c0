/*
 * Turns JSON arrays of reference data (provinces, cities, banks and departments) into lists of
 * entity objects, one method per kind. Each method walks its array in order, builds one entity per
 * element from two string fields and returns a new raw ArrayList. The methods share no state, so
 * they can be called in any order.
 */
package cn.com.braretro.parser;

import cn.com.braretro.entity.BankInfo;
import cn.com.braretro.entity.CityInfo;
import cn.com.braretro.entity.FirmInfo;
import cn.com.braretro.entity.ProvinceInfo;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

public class BasicInfoConverter {
	
	/**
	 * The result keeps the input order, and an empty array gives an empty list. A key missing from
	 * an element leaves that field null, since getString returns null for absent keys.
	 */
	public ArrayList parseProvinceList(JSONArray provinceList){
		ArrayList list=new ArrayList();
		for(int i=0;i<provinceList.size();i++){
			ProvinceInfo info=new ProvinceInfo();
			JSONObject jsonobj=provinceList.getJSONObject(i);
			info.setProvinceName(jsonobj.getString("ProvinceName"));
			info.setProvinceCode(jsonobj.getString("ProvinceCode"));
			list.add(info);
		}
		return list;
	}
	
	public ArrayList parseCityList(JSONArray cityList){
		ArrayList list=new ArrayList();
		for(int i=0;i<cityList.size();i++){
			CityInfo info=new CityInfo();
			JSONObject jsonobj=cityList.getJSONObject(i);
			info.setCityName(jsonobj.getString("CityName"));
			info.setCityCode(jsonobj.getString("CityCode"));
			list.add(info);
		}
		return list;
	}
	
	public ArrayList parseBankList(JSONArray bankList){
		ArrayList list=new ArrayList();
		for(int i=0;i<bankList.size();i++){
			BankInfo info=new BankInfo();
			JSONObject jsonobj=bankList.getJSONObject(i);
			info.setBankCode(jsonobj.getString("BankCode"));
			info.setBankName(jsonobj.getString("BankName"));
			list.add(info);
		}
		return list;
	}
	
	/**
	 * Department entries become FirmInfo objects, and Flag is kept as the raw string rather than
	 * turned into a boolean.
	 */
	public ArrayList parseDeptList(JSONArray deptList){
		ArrayList list=new ArrayList();
		for(int i=0;i<deptList.size();i++){
			FirmInfo info=new FirmInfo();
			JSONObject jsonobj=deptList.getJSONObject(i);
			info.setDeptName(jsonobj.getString("DeptName"));
			info.setFlag(jsonobj.getString("Flag"));
			list.add(info);
		}
		return list;
	}

}
