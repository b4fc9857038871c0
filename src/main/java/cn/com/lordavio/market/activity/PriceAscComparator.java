/*
 * Orders FloorInfo items by rePrice from lowest to highest, parsing each price string as a double.
 */
package cn.com.lordavio.market.activity;

import cn.com.braretro.entity.FloorInfo;

import java.util.Comparator;

class PriceAscComparator implements Comparator {
    final HomeFloorListActivity activity;

    PriceAscComparator(HomeFloorListActivity homefloorlistactivity) {
        activity = homefloorlistactivity;
    }

    public int compareByPrice(FloorInfo floorinfo, FloorInfo floorinfo1) {
        // Numeric comparison, so "9.9" sorts before "10"; a non-numeric price throws
        // NumberFormatException and a null price throws NullPointerException.
        double d = Double.parseDouble(floorinfo.getRePrice().trim());
        double d1 = Double.parseDouble(floorinfo1.getRePrice().trim());
        return Double.compare(d, d1);
    }

    public int compare(Object obj, Object obj1) {
        return compareByPrice((FloorInfo) obj, (FloorInfo) obj1);
    }
}
