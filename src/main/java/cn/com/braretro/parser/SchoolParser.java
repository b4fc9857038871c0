/*
 * Builds SchoolInfo objects from a JSON array, keeping only each element's SchoolName.
 */
package cn.com.braretro.parser;

import cn.com.braretro.entity.SchoolInfo;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

public class SchoolParser {
    // 将json数组转换成学校集合的工具方法
    public ArrayList parseSchools(JSONArray schoolarray) {
        // The list order follows the array, and a missing SchoolName gives a school with a null
        // name.
        ArrayList schools = new ArrayList();
        for (int i = 0; i < schoolarray.size(); i++) {
            SchoolInfo school = new SchoolInfo();
            JSONObject obj = schoolarray.getJSONObject(i);
            String name = obj.getString("SchoolName");
            school.setSchoolName(name);
            schools.add(school);
        }
        return schools;
    }
}
