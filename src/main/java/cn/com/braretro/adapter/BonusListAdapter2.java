/*
 * Binds a list of BonusInfo entries to rows of the bonus_list2_item layout and turns taps on a
 * row's action buttons into Handler messages. getView either builds a view holder for a new row or
 * reuses the one tagged on a recycled row. It then writes five text fields from the entry and
 * shows only the buttons that fit the entry's state. Each tap goes to a small listener class that
 * holds this adapter and the row position. That listener posts a Message, with the position in
 * arg1, to the handler given to the constructor, and the handler's owner does the actual work on
 * its own thread.
 */
package cn.com.braretro.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.braretro.R;
import cn.com.braretro.entity.BonusInfo;
import cn.com.braretro.util.FormatUtils;

import java.util.ArrayList;

public class BonusListAdapter2 extends BaseAdapter {
    private Context context;
    /**
     * Raw list whose elements must be BonusInfo, since getView casts each one. The caller's list
     * is stored, not copied, so the caller's changes show once notifyDataSetChanged is called.
     */
    private ArrayList items;
    /**
     * Package-private so the click listener classes in this package can post to it. It must be
     * non-null before any button is tapped, because they call sendMessage on it directly.
     */
    Handler handler;

    public BonusListAdapter2(Context context, ArrayList items, Handler handler) {
        this.context = context;
        this.items = items;
        this.handler = handler;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids shift when entries are inserted or removed.
        return position;
    }

    /**
     * A holder is created only for a freshly inflated row and stored as its tag. A recycled
     * convertView gets its holder back from the tag, which avoids another findViewById pass.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PayRecordViewHolder holder;
        if (convertView == null) {
            // The parent is passed for layout parameters, but the row is not attached because the
            // ListView adds it itself.
            convertView = LayoutInflater.from(this.context).inflate(R.layout.bonus_list2_item,
                    parent, false);
            holder = new PayRecordViewHolder(this);
            holder.nameView = (TextView) convertView
                    .findViewById(R.id.click_bonus_acoount);
            holder.amountView = (TextView) convertView
                    .findViewById(R.id.click_bonus_piao);
            holder.dateView = (TextView) convertView
                    .findViewById(R.id.click_bonus_person);
            holder.statusView = (TextView) convertView
                    .findViewById(R.id.click_bonus_state);
            holder.remarkView = (TextView) convertView
                    .findViewById(R.id.click_bonus_time);
            holder.editButton = (Button) convertView
                    .findViewById(R.id.click_bonus_index_edit);

            holder.addButton = (Button) convertView
                    .findViewById(R.id.click_bonus_index_add);
            holder.removeButton = (Button) convertView
                    .findViewById(R.id.click_bonus_index_remove);
            holder.deleteButton = (Button) convertView
                    .findViewById(R.id.click_bonus_index_delete);
            holder.thumbView = (ImageView) convertView
                    .findViewById(R.id.click_bonus_index_thumb);
            convertView.setTag(holder);
        } else {
            holder = (PayRecordViewHolder) convertView.getTag();
        }
        BonusInfo item = (BonusInfo) this.items.get(position);
        holder.nameView.setText(item.getTolAmt());
        holder.amountView.setText("发起人:" + item.getRefName());
        // The shown count is one more than getPepCount, e.g. "4" shows 参与人数:5. Integer.parseInt
        // throws NumberFormatException if the value is null or not a whole number.
        holder.dateView.setText("参与人数:" + (1 + Integer.parseInt(item.getPepCount())));
        // The raw state code is turned into its label by FormatUtils.getLotteryStatusText. The
        // same code drives the button choice below.
        holder.statusView.setText("状态:"
                + FormatUtils.getLotteryStatusText(item.getCaState()));
        // The time is shown as stored, followed by the literal text +7天. No date arithmetic is
        // done.
        holder.remarkView.setText("有效时间:" + item.getActTime() + "+7天");
        String bonusState = item.getCaState();
        // Each known state shows one action: "3" add, "2" remove, "4" edit, "1" thumb plus delete.
        // Other states, null included, hide every action, so a recycled row does not keep the
        // previous row's buttons.
        if (bonusState != null && bonusState.equals("3")) {
            holder.editButton.setVisibility(View.GONE);
            holder.addButton.setVisibility(View.VISIBLE);
            holder.thumbView.setVisibility(View.GONE);
            holder.removeButton.setVisibility(View.GONE);
            holder.deleteButton.setVisibility(View.GONE);
        } else if ("2".equals(bonusState)) {
            holder.addButton.setVisibility(View.GONE);
            holder.thumbView.setVisibility(View.GONE);
            holder.editButton.setVisibility(View.GONE);
            holder.removeButton.setVisibility(View.VISIBLE);
            holder.deleteButton.setVisibility(View.GONE);
        } else if ("4".equals(bonusState)) {
            holder.addButton.setVisibility(View.GONE);
            holder.thumbView.setVisibility(View.GONE);
            holder.editButton.setVisibility(View.VISIBLE);
            holder.removeButton.setVisibility(View.GONE);
            holder.deleteButton.setVisibility(View.GONE);
        } else if ("1".equals(bonusState)) {
            holder.editButton.setVisibility(View.GONE);
            holder.addButton.setVisibility(View.GONE);
            holder.thumbView.setVisibility(View.VISIBLE);
            holder.removeButton.setVisibility(View.GONE);
            holder.deleteButton.setVisibility(View.VISIBLE);
        } else {
            holder.editButton.setVisibility(View.GONE);
            holder.addButton.setVisibility(View.GONE);
            holder.thumbView.setVisibility(View.GONE);
            holder.removeButton.setVisibility(View.GONE);
            holder.deleteButton.setVisibility(View.GONE);
        }
        // New listeners carrying the current position are made on every bind, replacing a recycled
        // row's old ones, so a tap always reports the row now shown. Edit posts what 2, add posts
        // what 1, remove posts what 3, and delete goes to ItemClickListener.
        holder.editButton.setOnClickListener(new CancelClickListener(this,
                position));
        holder.addButton.setOnClickListener(new PayClickListener(this,
                position));
        holder.removeButton.setOnClickListener(new ConfirmClickListener(this,
                position));
        holder.deleteButton.setOnClickListener(new ItemClickListener(this,
                position));

        return convertView;
    }
}
