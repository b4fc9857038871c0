/*
 * List adapter for the settings menu of PersonSetFragment. Each item is a HashMap whose "text"
 * entry becomes the title of a row inflated from personset_menu_list_item. Rows are recycled
 * through convertView, and a PersonSetViewHolder is kept as the view's tag so the TextView is
 * looked up once per inflated row.
 */
package cn.com.lordavio.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import cn.com.lordavio.R;

public class PersonSetAdapter extends BaseAdapter {
	private Context context;
	private ArrayList items;
	final PersonSetFragment fragment;

	public PersonSetAdapter(PersonSetFragment fragment,Context context, ArrayList items) {
		super();
		this.fragment = fragment;
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id follows its slot, not its item, if the list
		// changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, final ViewGroup parent) {
		PersonSetViewHolder holder;
		// A null convertView means there is no row to recycle, so a new one is inflated and given
		// a holder; otherwise the tagged holder is reused.
		if(convertView==null){
			convertView = LayoutInflater.from(context).inflate(
					R.layout.personset_menu_list_item, parent, false);
			holder = new PersonSetViewHolder(this);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.personset_menu_item_text);
			convertView.setTag(holder);
		}else{
			holder = (PersonSetViewHolder) convertView.getTag();
		}
		HashMap map = (HashMap) items.get(position);
		// The value under "text" must be a String; any other type throws ClassCastException.
		holder.titleView.setText((String)map.get("text"));
		return convertView;
	}
}
