/*
 * Converts two kinds of JSON arrays into entity lists: shop notices into NewInfo and messages into
 * MessageInfo. Both methods walk the array in order, create one entity per element and copy eight
 * string fields; both require a non-null array and return an empty list for an empty one.
 */
package cn.com.braretro.parser;

import cn.com.braretro.entity.MessageInfo;
import cn.com.braretro.entity.NewInfo;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

public class NoticeParser {
	
	public ArrayList parseNotices(JSONArray noticesArray) {
		ArrayList noticeList = new ArrayList();
		for (int i = 0; i < noticesArray.size(); i++) {
			JSONObject noticeObject = noticesArray.getJSONObject(i);
			NewInfo info = new NewInfo();
			// Notice dates and the URL are copied as text without parsing, so their format is
			// whatever the server sends.
			info.setStopDate(noticeObject.getString("StopDate"));
			info.setStartDate(noticeObject.getString("StartDate"));
			info.setShopNoticeSeq(noticeObject.getString("ShopNoticeSeq"));
			info.setNoticeType(noticeObject.getString("NoticeType"));
			info.setTitle(noticeObject.getString("Title"));
			info.setContent(noticeObject.getString("Content"));
			info.setCreateDate(noticeObject.getString("CreateDate"));
			info.setURL(noticeObject.getString("URL"));
			noticeList.add(info);
		}
		
		return noticeList;
	}
	
	public ArrayList parseMessages(JSONArray msgArray) {
		ArrayList msgList = new ArrayList();
		for (int i = 0; i < msgArray.size(); i++) {
			JSONObject msgObject = msgArray.getJSONObject(i);
			MessageInfo info = new MessageInfo();
			info.setStatus(msgObject.getString("Status"));
			info.setImageName(msgObject.getString("ImageName"));
			info.setPullDate(msgObject.getString("PullDate"));
			info.setMarketInfoSeq(msgObject.getString("MarketInfoSeq"));
			// Title and Content use the same key names as in notices, but here they land on
			// MessageInfo alongside the status and type fields.
			info.setTitle(msgObject.getString("Title"));
			info.setContent(msgObject.getString("Content"));
			info.setMesType(msgObject.getString("MesType"));
			info.setWebUrl(msgObject.getString("WebUrl"));
			msgList.add(info);
		}
		
		return msgList;
	}
}
