/*
 * Maps floor, recommendation and hot-keyword data from JSON arrays into FloorInfo and HotKeyInfo
 * lists. One method copies only the floor name, id and URL. Two copy the longer recommendation
 * record: one keeps just the last three elements, and the other keeps only elements that carry a
 * price. The last wraps each keyword's content. Each returns a new list in input order and reads
 * values as strings.
 */
package cn.com.braretro.parser;

import cn.com.braretro.entity.FloorInfo;
import cn.com.braretro.entity.HotKeyInfo;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

public class FloorInfoParser {
	/**
	 * Lightweight mapping: only FloorName, FloorId and Url are set, and the remaining FloorInfo
	 * fields are left unset.
	 */
	public ArrayList parseFloorInfos(JSONArray array){
		ArrayList floorInfos=new ArrayList();
		for (int i = 0; i < array.size(); i++) {
			JSONObject object=array.getJSONObject(i);
			FloorInfo floorInfo=new FloorInfo();
			floorInfo.setFloorName(object.getString("FloorName"));
			floorInfo.setFloorId(object.getString("FloorId"));
			floorInfo.setUrl(object.getString("Url"));
		    floorInfos.add(floorInfo);
		}
		return floorInfos;
	}
	
	public ArrayList parseRecentFloorInfos(JSONArray array){
		ArrayList floorInfos=new ArrayList();
		// Start index for the last three elements: with 5 elements it is 5-3=2, giving indices 2,
		// 3 and 4; with 3 or fewer it is 0, so all are kept.
		int length=0;
		if (array.size()>3) {
			length=array.size()-3;
		}else {
			length=0;
		}
		for (int i = length; i < array.size(); i++) {
			JSONObject object=array.getJSONObject(i);
			FloorInfo floorInfo=new FloorInfo();
			// Keys must match the payload spelling exactly, including Positiion and the underscore
			// names Last_upt_dtm and Last_upd_opr_id.
			floorInfo.setPositiion(object.getString("Positiion"));
			floorInfo.setDescription(object.getString("Description"));
			floorInfo.setReHtmlPath(object.getString("ReHtmlPath"));
			floorInfo.setFlag(object.getString("Flag"));
			floorInfo.setContent2(object.getString("Content2"));
			floorInfo.setType(object.getString("Type"));
			floorInfo.setContent1(object.getString("Content1"));
			floorInfo.setLast_upt_dtm(object.getString("Last_upt_dtm"));
			floorInfo.setTitle(object.getString("Title"));
			floorInfo.setReName(object.getString("ReName"));
			floorInfo.setUrl(object.getString("Url"));
			floorInfo.setRePrice(object.getString("RePrice"));
			floorInfo.setReSeq(object.getString("ReSeq"));
			floorInfo.setCreateTime(object.getString("CreateTime"));
			floorInfo.setImagPath(object.getString("ImagPath"));
			floorInfo.setAdviceSeq(object.getString("AdviceSeq"));
			floorInfo.setBankSeq(object.getString("BankSeq"));
			floorInfo.setLevel(object.getString("Level"));
			floorInfo.setReImgPath(object.getString("ReImgPath"));
			floorInfo.setLast_upd_opr_id(object.getString("Last_upd_opr_id"));
			// Unlike parsePricedFloorInfos, this path also copies FloorName and FloorId.
			floorInfo.setFloorName(object.getString("FloorName"));
			floorInfo.setFloorId(object.getString("FloorId"));
			floorInfos.add(floorInfo);
		}
		return floorInfos;
	}
	
	public ArrayList parseHotKeyInfos(JSONArray array){
		ArrayList hotKeyInfos=new ArrayList();
		for (int i = 0; i < array.size(); i++) {
			JSONObject object=array.getJSONObject(i);
			HotKeyInfo hotKeyInfo=new HotKeyInfo();
			// Only the CONTENT key, in capitals, is read for each keyword.
			hotKeyInfo.setCONTENT(object.getString("CONTENT"));
			hotKeyInfos.add(hotKeyInfo);
		}
		return hotKeyInfos;
	}
	//解析有价格的信息
	public ArrayList parsePricedFloorInfos(JSONArray array){
		ArrayList floorInfos=new ArrayList();
		for (int i = 0; i < array.size(); i++) {
			JSONObject object=array.getJSONObject(i);
			// getString returns null both for a missing RePrice key and for an explicit JSON null,
			// so such elements are dropped; an empty string is not null and is kept.
			if (object.getString("RePrice")!=null) {
				FloorInfo floorInfo=new FloorInfo();
				floorInfo.setPositiion(object.getString("Positiion"));
				floorInfo.setDescription(object.getString("Description"));
				floorInfo.setReHtmlPath(object.getString("ReHtmlPath"));
				floorInfo.setFlag(object.getString("Flag"));
				floorInfo.setContent2(object.getString("Content2"));
				floorInfo.setType(object.getString("Type"));
				floorInfo.setContent1(object.getString("Content1"));
				floorInfo.setLast_upt_dtm(object.getString("Last_upt_dtm"));
				floorInfo.setTitle(object.getString("Title"));
				floorInfo.setReName(object.getString("ReName"));
				floorInfo.setUrl(object.getString("Url"));
				floorInfo.setRePrice(object.getString("RePrice"));
				floorInfo.setReSeq(object.getString("ReSeq"));
				floorInfo.setCreateTime(object.getString("CreateTime"));
				floorInfo.setImagPath(object.getString("ImagPath"));
				floorInfo.setAdviceSeq(object.getString("AdviceSeq"));
				floorInfo.setBankSeq(object.getString("BankSeq"));
				floorInfo.setLevel(object.getString("Level"));
				floorInfo.setReImgPath(object.getString("ReImgPath"));
				floorInfo.setLast_upd_opr_id(object.getString("Last_upd_opr_id"));
				floorInfos.add(floorInfo);
			}
		}
		return floorInfos;
	}
}
