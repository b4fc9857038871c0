/*
 * Binds a list of notice entries to rows inflated from notice_item, showing each entry's text in
 * notice_content. getView reuses a recycled row when one is passed in. It keeps that row's
 * TextView in a NoticeViewHolder stored as the view tag, so findViewById runs only when a row is
 * first inflated.
 */
package cn.com.lordavio.ui.setting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class NoticeAdapter extends BaseAdapter
{
    private Context context;
    /**
     * Each element must be a HashMap whose "text" key holds a String, since getView casts both.
     */
    private ArrayList items;
    final SettingActivity activity;

    public NoticeAdapter(SettingActivity settingactivity, Context context, ArrayList arraylist)
    {
        super();
        this.activity = settingactivity;
        this.context = context;
        this.items = arraylist;
    }

    @Override
    public int getCount()
    {
        return this.items.size();
    }

    @Override
    public Object getItem(int i)
    {
        return this.items.get(i);
    }

    @Override
    public long getItemId(int i)
    {
        // The position doubles as the id, so an entry's id changes when items before it are added
        // or removed.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup)
    {
        NoticeViewHolder noticeviewholder;
        if (view == null)
        {
            view = LayoutInflater.from(this.context).inflate(cn.com.lordavio.R.layout.notice_item, viewgroup, false);
            noticeviewholder = new NoticeViewHolder(this);
            noticeviewholder.textView = (TextView)view.findViewById(cn.com.lordavio.R.id.notice_content);
            view.setTag(noticeviewholder);
        }
        else
        {
            // A recycled row always carries the holder set when it was inflated, so the tag cast
            // holds for views this adapter created.
            noticeviewholder = (NoticeViewHolder)view.getTag();
        }
        HashMap hashmap = (HashMap)this.items.get(i);
        noticeviewholder.textView.setText((String)hashmap.get("text"));
        return view;
    }
}
