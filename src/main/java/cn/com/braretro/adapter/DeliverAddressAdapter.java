/*
 * Backs the delivery-address list of DeliveryAddressActivity and drives its edit and delete round
 * trips. getView binds the consignee, phone, joined address and default label, then attaches fresh
 * listeners that carry the row's position or address. An edit click reaches editAddress, whose
 * reply opens the alter screen. A delete click passes through a confirmation dialog to
 * deleteAddress, whose reply replaces addresses. The helper classes in this package read and write
 * context, activity, addresses, loadedAddresses and selectedAddress directly through package
 * access.
 */
package cn.com.braretro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.com.braretro.entity.DeliverAddressInfo;
import cn.com.lordavio.market.activity.DeliveryAddressActivity;
import cn.com.lordavio.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 收货地址管理页面的收货地址列表
 * */
public class DeliverAddressAdapter extends BaseAdapter{

	Context context;
	ArrayList addresses;
	/**
	 * AddressListCallback sets this to the parsed reply list and then shares that same list with
	 * addresses.
	 */
	ArrayList loadedAddresses;
	/**
	 * Reassigned in every getView call, so it only holds the flag of the row bound most recently.
	 */
	private String defaultFlag ;
	
	DeliveryAddressActivity activity;
	DeliverAddressInfo selectedAddress; // 编辑选择的收货地址
	
	public DeliverAddressAdapter(Context context, ArrayList addresses, DeliveryAddressActivity activity){
		this.context = context;
		this.addresses = addresses;
		this.activity = activity;
	}
	
	/**
	 * 编辑收货地址
	 * */
	final void editAddress(String AddrSeq){
		HashMap params = new HashMap();
		params.put("AddrSeq", AddrSeq);
		activity.requestPost("https://bank.example/portal/MemberUpdAddressPre.do", params, new AddressDetailCallback(this));
	}
	
	/**
	 * 删除收货地址
	 * */
	final void deleteAddress(String addressId){
		HashMap params = new HashMap();
		params.put("AddrSeq", addressId);
		
		// AddressListCallback dismisses the dialog opened here on both success and failure.
		activity.showDialog();
		activity.requestPost("https://bank.example/portal/MemberDelAddress.do", params, new AddressListCallback(this));
	}
	
	@Override
	public int getCount() {
		return addresses.size();
	}

	@Override
	public Object getItem(int position) {
		return addresses.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DeliverAddressHolder holder = null;
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.deliver_address_item, parent, false);
			holder = new DeliverAddressHolder(this);
			holder.nameView = (TextView) convertView.findViewById(R.id.deliver_address_name_view);
			holder.phoneView = (TextView) convertView.findViewById(R.id.deliver_address_phone_view);
			holder.addressView = (TextView) convertView.findViewById(R.id.deliver_address_address_view);
			holder.editButton = (TextView) convertView.findViewById(R.id.deliver_address_edit_button);
			holder.defaultCheckBox = (CheckBox) convertView.findViewById(R.id.deliver_address_default_check_box);
			holder.defaultLabel = (TextView) convertView.findViewById(R.id.deliver_address_default_label);
			holder.deleteButton = (TextView) convertView.findViewById(R.id.deliver_address_delete_button);
			convertView.setTag(holder);
		}else{
			holder = (DeliverAddressHolder) convertView.getTag();
		}
		
		DeliverAddressInfo info = (DeliverAddressInfo)addresses.get(position);
		holder.nameView.setText(info.getConsignee());
		holder.phoneView.setText(info.getMobile());
		
		String Prov = info.getProv();
		String City = info.getCity();
		String Dist = info.getDist();
		String DetailAddr = info.getDetailAddr();
		// The parts are joined with no separator, and a null part shows as the text null.
		holder.addressView.setText(Prov + City + Dist + DetailAddr);
		defaultFlag = info.getIsDefault();
		// Only the values 0 and 1 change the label; any other value leaves whatever visibility the
		// recycled row already had.
		if ("0".equals(defaultFlag)) 
		{
			holder.defaultLabel.setVisibility(View.GONE);
		}
		else if ("1".equals(defaultFlag)) 
		{
			holder.defaultLabel.setVisibility(View.VISIBLE);
		}
		// The listeners are replaced on each bind so that a recycled row acts on its new position
		// and address, not the old ones.
		holder.defaultCheckBox.setOnCheckedChangeListener(new AddressChooseListener(this, info));
		holder.editButton.setOnClickListener(new AddressEditListener(this, position));
		holder.deleteButton.setOnClickListener(new AddressDeleteListener(this, position));
		
		return convertView;
	}
}
