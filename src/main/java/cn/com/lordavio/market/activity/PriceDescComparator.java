/*
 * Orders FloorInfo items by rePrice from highest to lowest, parsing each price string as a double.
 */
package cn.com.lordavio.market.activity;

import cn.com.braretro.entity.FloorInfo;

import java.util.Comparator;

class PriceDescComparator implements Comparator {
    final HomeFloorListActivity activity;

    PriceDescComparator(HomeFloorListActivity homefloorlistactivity) {
        activity = homefloorlistactivity;
    }

    public int compareByPriceDesc(FloorInfo floorinfo, FloorInfo floorinfo1) {
        // The operands are swapped before Double.compare: for prices 10 and 9.9 it compares 9.9
        // with 10 and gets -1, so 10 sorts first.
        double d = Double.parseDouble(floorinfo1.getRePrice());
        double d1 = Double.parseDouble(floorinfo.getRePrice());
        return Double.compare(d, d1);
    }

    public int compare(Object obj, Object obj1) {
        return compareByPriceDesc((FloorInfo) obj, (FloorInfo) obj1);
    }
}
