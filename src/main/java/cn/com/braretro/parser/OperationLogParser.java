/*
 * Turns a JSON array of transaction log entries into a list of OperationLogInfo, one per element
 * in array order, copying seven string fields such as amount, journal number and state; absent
 * keys stay null.
 */
package cn.com.braretro.parser;

import cn.com.braretro.entity.OperationLogInfo;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

public class OperationLogParser {

	public ArrayList parseOperationLogs(JSONArray logsArray) {
		ArrayList logsList = new ArrayList();
		// Requires a non-null array; an empty one returns an empty list.
		for (int i = 0; i < logsArray.size(); i++) {
			JSONObject logObject = logsArray.getJSONObject(i);
			OperationLogInfo info = new OperationLogInfo();
			info.setAmount(logObject.getString("Amount"));
			info.setJnlNo(logObject.getString("JnlNo"));
			info.setPrdName(logObject.getString("PrdName"));
			info.setTrsTime(logObject.getString("TrsTime"));
			info.setTransDate(logObject.getString("TransDate"));
			info.setCurrency(logObject.getString("Currency"));
			info.setJnlState(logObject.getString("JnlState"));
			logsList.add(info);
		}
		
		return logsList;
	}
}
