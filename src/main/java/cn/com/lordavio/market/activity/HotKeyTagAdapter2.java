/*
 * Builds tag views for a FlowLayout of keyword strings. Each item is inflated from the hot key tag
 * layout, given the tag background, and set to the item's text.
 */
package cn.com.lordavio.market.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.com.braretro.view.FlowLayout;
import cn.com.braretro.view.TagAdapter;

import java.util.List;

class HotKeyTagAdapter2 extends TagAdapter {
    final GoodsSearchActivity activity;

    HotKeyTagAdapter2(GoodsSearchActivity activity, List list) {
        super(list);
        this.activity = activity;
    }

    @Override
    public View getView(FlowLayout flowlayout, int i, Object obj) {
        // Every item in the list given to the constructor must be a String, or this cast throws
        // ClassCastException.
        return createTagView(flowlayout, i, (String) obj);
    }

    public View createTagView(FlowLayout flowlayout, int i, String s) {
        // Inflated with the activity's activity field as context and attachToRoot false, so the
        // returned view is not yet added to the flow layout.
        TextView textview = (TextView) LayoutInflater.from(activity.activity).inflate(R.layout.hot_key_tag_item, flowlayout, false);
        textview.setBackgroundResource(R.drawable.hot_key_tag_bg);
        textview.setText(s);
        return textview;
    }
}
