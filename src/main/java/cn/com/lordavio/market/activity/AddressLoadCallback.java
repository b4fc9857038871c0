/*
 * Handles the reply to the delivery-address list request on the purchase screen. The selection
 * starts from the activity's deliverAddress. Each entry flagged as default then fills the
 * consignee, mobile and address views, rebuilds the shop adapter around that address and refreshes
 * the freight. If there is no passed-in address and no default entry, the fields are blanked and
 * the user is asked to add an address through AddressDialogCallback.
 */
package cn.com.lordavio.market.activity;

import cn.com.braretro.entity.DeliverAddressInfo;
import cn.com.braretro.parser.OrderJsonParser;
import cn.com.braretro.adapter.InvoiceChangeListener;
import cn.com.braretro.adapter.OrderExpandableAdapter;
import cn.com.braretro.adapter.PostChangeListener;
import cn.com.braretro.util.DialogUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class AddressLoadCallback implements ResultCallback {

		final GoodsBuyEnterActivity activity;
		
		AddressLoadCallback(GoodsBuyEnterActivity activity){
			this.activity=activity;
		}
		
		@Override
		public void onFailure(Object val) {
			activity.activity.dismissDialog();
		}

		@Override
		public void onSuccess(Object val) {
			// Starting from deliverAddress lets the null check below see an earlier choice even
			// when the list holds no default entry.
			activity.selectedAddress=activity.deliverAddress;
			
			activity.activity.dismissDialog();
			JSONObject jsonObject=JSON.parseObject(val.toString());
			if(activity.activity.checkResponse(jsonObject)){
				JSONArray jsonArray=jsonObject.getJSONArray("List");
				if(jsonArray.size()>0){
					activity.addressList=new OrderJsonParser().parseDeliverAddresses(jsonArray);
					for(int i=0;i<activity.addressList.size();i++){
						// Only entries whose isDefault is the string "1" are taken. The loop does
						// not stop at the first match, so if several are flagged, the last one
						// wins.
						if("1".equals(((DeliverAddressInfo) activity.addressList.get(i)).getIsDefault())){
							activity.selectedAddress=(DeliverAddressInfo) activity.addressList.get(i);
							activity.consigneeText.setText(((DeliverAddressInfo) activity.addressList.get(i)).getConsignee());
							activity.mobileText.setText(((DeliverAddressInfo) activity.addressList.get(i)).getMobile());
							String address=new StringBuilder(String.valueOf(activity.selectedAddress.getProv())).append(" ").append(activity.selectedAddress.getCity()).append(" ").append(activity.selectedAddress.getDist()).append(" ").append(activity.selectedAddress.getDetailAddr()).toString();
							activity.addressText.setText(address);

							// The adapter is rebuilt rather than notified, so it holds the new
							// selectedAddress. Its listeners and the freight are then set up again
							// for it.
							activity.shopAdapter=new OrderExpandableAdapter(activity,activity.shopList,activity.shopGoodsMap,activity.selectedAddress,activity.invoiceList);
							activity.shopListView.setAdapter(activity.shopAdapter);
							activity.setupExpandList();
							activity.shopAdapter.setPostChangeListener((PostChangeListener) activity);
							activity.shopAdapter.setInvoiceChangeListener((InvoiceChangeListener) activity);
							activity.updateFreight();
						}
					}
				}
				// This is reached after an empty list, or a list with no default entry, as well as
				// after a match.
				if(activity.deliverAddress==null&&activity.selectedAddress==null){
					activity.consigneeText.setText("");
					activity.mobileText.setText("");
					activity.addressText.setText("");
					DialogUtils.showConfirmDialog(
							activity.activity,
							"您还没有设置默认地址，赶紧加一个~",
							new AddressDialogCallback(this));
				}
			}
		}


}
