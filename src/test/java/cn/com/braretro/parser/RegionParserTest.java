/*
 * Checks that parseCities turns a JSON array of city objects into ShopDeliverAddressInfo entries
 * in array order, with CityId and CityName readable through the matching getters.
 */
package cn.com.braretro.parser;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;

import org.junit.Test;

import cn.com.braretro.entity.ShopDeliverAddressInfo;

import com.alibaba.fastjson.JSON;

public class RegionParserTest {

	@Test
	public void parsesTheCityList() {
		ArrayList list = new RegionParser().parseCities(JSON.parseObject(
				"{\"list\":[{\"CityId\":\"4201\",\"CityName\":\"武汉市\"},{\"CityId\":\"4202\",\"CityName\":\"黄石市\"}]}")
				.getJSONArray("list"));
		// Two input objects give two entries, and checking by index confirms that order is kept.
		assertEquals(2, list.size());
		assertEquals("4202", ((ShopDeliverAddressInfo) list.get(1)).getCityId());
		assertEquals("武汉市", ((ShopDeliverAddressInfo) list.get(0)).getCityName());
	}
}
