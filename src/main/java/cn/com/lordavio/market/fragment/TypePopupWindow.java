/*
 * Drop-down that lists type items in a focusable popup three-sevenths of the screen wide. The
 * constructor sizes and styles the window, then initViews wires TypePopupAdapter and
 * PopupItemClickListener to its ListView. A caller sets an OnPopupItemSelectedListener to receive
 * the tapped position.
 */
package cn.com.lordavio.market.fragment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;

import cn.com.lordavio.R;

import java.util.ArrayList;

public class TypePopupWindow extends PopupWindow {

    private View contentView;

    private ListView listView;

    Context context;

    ArrayList items;

    /**
     * Null until setListener is called; PopupItemClickListener calls it on each tap.
     */
    OnPopupItemSelectedListener listener;

    public TypePopupWindow(Context context, ArrayList items) {
        this.items = items;
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(this.context);
        contentView = inflater.inflate(R.layout.layout_store_type_pop, null);
        this.setContentView(contentView);
        WindowManager manager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        int width = manager.getDefaultDisplay().getWidth();
        int height =  WindowManager.LayoutParams.WRAP_CONTENT;
        // Integer math: a 1080-pixel display gives 1080 * 3 = 3240, and 3240 / 7 = 462.
        this.setWidth(width * 3 / 7);
        this.setHeight(height);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.update();
        // ColorDrawable(0x000000) has zero alpha, so the background is fully transparent.
        ColorDrawable color = new ColorDrawable(0x000000);
        this.setBackgroundDrawable(color);
        this.setAnimationStyle(R.style.TypePopupAnimation);
        initViews();
    }

    private void initViews() {
        listView = (ListView) contentView.findViewById(R.id.lv_store_type_items);
        listView.setAdapter(new TypePopupAdapter(this));
        listView.setOnItemClickListener(new PopupItemClickListener(this));
    }

    public void setListener(OnPopupItemSelectedListener listener) {
        this.listener = listener;
    }

}
