/*
 * Shows a bottom dialog for choosing a SKU and quantity, then hands the choice to a buy, cart or
 * confirm listener. onCreate sizes the window and runs initViews, which picks the buttons by mode
 * and calls initData to build the spec labels, wire the tag layout and set the stock state.
 * bindListeners then attaches the click handler. Each click re-reads the quantity field, checks
 * stock and SKU state, and acts on selectedIndex. The three listeners are called without checks,
 * so each must be set before its button is pressed.
 */
package cn.com.lordavio.market.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.braretro.entity.SkuInfo;
import cn.com.braretro.entity.SkuSelectInfo;
import cn.com.braretro.util.ClickDebounce;
import cn.com.braretro.util.ToastUtils;
import cn.com.braretro.view.TagAdapter;
import cn.com.braretro.view.TagFlowLayout;
import cn.com.lordavio.market.R;

import com.alibaba.fastjson.JSONObject;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 选择要添加的商品SKU
 */
public class SkuSelectDialog extends Dialog implements View.OnClickListener {
	private Activity context;
	String sourceTag;
	private String mode;
	TagFlowLayout skuFlowLayout;
	Button minusButton;
	Button plusButton;
	EditText quantityInput;
	private Button cartButton;
	private Button buyButton;
	private Button confirmButton;
	private ImageView imageView;
	private StringBuilder skuKeyBuilder;
	private TextView priceView;
	private TextView stockView;
	private int quantity=1;
	/**
	 * SkuInfo entries; selectedIndex and the tag labels follow this same order.
	 */
	ArrayList skuList;
	private ArrayList skuSelectList;
	private ArrayList skuValues=new ArrayList();
	protected DisplayImageOptions displayOptions;
	/**
	 * Index of the chosen SKU in skuList; at 0, the plus button reads the first SKU's stock until
	 * this changes.
	 */
	int selectedIndex=0;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	private TagAdapter skuAdapter;
	LayoutInflater inflater;
	/**
	 * Gates buy, cart, confirm, plus and minus. initData sets it true only when a list is missing;
	 * otherwise it stays false here.
	 */
	boolean hasSku=false;
	private boolean inStock=false;
	private int totalStock;
	private String imageUrl;
	private ValueChangeListener buyListener;
	private ValueSelectListener cartListener;
	private ConfirmClickListener confirmListener;

	public SkuSelectDialog(Activity context,ArrayList skuSelectList,ArrayList skuList,String imageUrl,String mode) {
		super(context, R.style.MyDialogStyle);
		this.context=context;
		this.skuSelectList=skuSelectList;
		this.skuList=skuList;
		this.imageUrl=imageUrl;
		this.mode=mode;
		inflater = LayoutInflater.from(this.context);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.sku_select_dialog);
		Display d = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay(); // 获取屏幕宽、高用
		WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
		// Integer math: a 1400-pixel-tall display gives 1400*5/7 = 1000 pixels.
		p.height = (d.getHeight() * 5/7); // 高度设置为屏幕的5/7
		p.width = d.getWidth(); // 宽度设置为屏幕
		getWindow().setAttributes(p); // 设置生效
		getWindow().setGravity(Gravity.BOTTOM); // 设置靠下
		getWindow().setWindowAnimations(R.style.GoodsDetailStyle);
		setCanceledOnTouchOutside(false);// 设置窗口外部点击否关闭
		initViews();
		bindListeners();
	}
	
	private void initViews(){
		imageView=(ImageView)findViewById(R.id.sku_image);
		priceView=(TextView)findViewById(R.id.sku_price);
		stockView=(TextView)findViewById(R.id.sku_stock);
		minusButton=(Button)findViewById(R.id.button_minus);
		plusButton=(Button)findViewById(R.id.button_plus);
		cartButton=(Button)findViewById(R.id.button_sku_addcart);
		plusButton=(Button)findViewById(R.id.button_plus);
		buyButton=(Button)findViewById(R.id.button_sku_buy);
		confirmButton=(Button)findViewById(R.id.button_sku_confirm);
		quantityInput=(EditText)findViewById(R.id.input_quantity);
		skuFlowLayout=(TagFlowLayout)findViewById(R.id.id_flowlayout);
		// "1" and "2" both show only confirm, while "3" shows buy and add-to-cart; other values
		// keep the layout's defaults.
		if("1".equals(mode)){
			buyButton.setVisibility(View.GONE);
			confirmButton.setVisibility(View.VISIBLE);
			cartButton.setVisibility(View.GONE);
		}else if("2".equals(mode)){
			buyButton.setVisibility(View.GONE);
			confirmButton.setVisibility(View.VISIBLE);
			cartButton.setVisibility(View.GONE);
		}else if("3".equals(mode)){
			buyButton.setVisibility(View.VISIBLE);
			confirmButton.setVisibility(View.GONE);
			cartButton.setVisibility(View.VISIBLE);
		}
		initData();
	}
	
	/**
	 * Shows price and stock word for skuList[selectedIndex] when hasSku is true, else blanks both;
	 * stock counts as out only when it is exactly "0".
	 */
	void updateSkuPrice(int selectedIndex){
		if(hasSku){
			SkuInfo skuInfo=(SkuInfo)skuList.get(selectedIndex);
			priceView.setText("\u00A5"+skuInfo.getPrice());
			if("0".equals(skuInfo.getStock())){
				stockView.setText("无货");
			}else{
				stockView.setText("有货");
			}
		}else{
			priceView.setText("");
			stockView.setText("");
		}
		
	}
	
	private void initData(){
		minusButton.setClickable(false);
		imageLoader.displayImage("https://shop.example/"+imageUrl, imageView, displayOptions);
		// Without both lists there are no specs to pick, so hasSku becomes true, the first SKU's
		// price and stock word show if skuList exists, and skuValues stays empty.
		if(skuSelectList==null||skuList==null){
			hasSku=true;
			if(skuList!=null){
				SkuInfo skuInfo=(SkuInfo)skuList.get(0);
				priceView.setText("\u00A5"+skuInfo.getPrice());
				if("0".equals(skuInfo.getStock())){
					stockView.setText("无货");
				}else{
					stockView.setText("有货");
				}
			}
		}else{
		// 每个SKU的规格值按选择项顺序以逗号拼接
		for(int i=0; i<skuList.size();i++){
			SkuInfo skuInfo=(SkuInfo)skuList.get(i);
			// Example: spec names color then size with skuVal {"color":"red","size":"M"} give
			// "red,M"; a missing key appends "null,".
			JSONObject json=JSONObject.parseObject(skuInfo.getSkuVal());
			skuKeyBuilder=new StringBuilder();
			for(int j=0; j<skuSelectList.size();j++){
				SkuSelectInfo select=(SkuSelectInfo)skuSelectList.get(j);
				String temp=json.getString(select.getKeyname());
				skuKeyBuilder.append(temp+",");
			}
			String tempStr=skuKeyBuilder.toString();
			tempStr=tempStr.substring(0, tempStr.length()-1);
			skuValues.add(tempStr);
		}
	}
		if(skuList!=null){
			// Attached before the initial setText below, so the watcher also sees that first
			// value.
			quantityInput.addTextChangedListener(new QuantityTextWatcher(this));
		}
		// skuValues holds one label per skuList entry in the same order, so a tag's position
		// matches a SKU index.
		skuFlowLayout.setAdapter(skuAdapter = new SkuTagAdapter(this,skuValues));
		skuFlowLayout.setOnTagClickListener(new SkuClickListener(this));
		skuFlowLayout.setOnSelectListener(new SkuSelectionListener(this));
		// Stocks are summed with Integer.parseInt, and a null skuList leaves 0, so the item shows
		// as sold out. Example: stocks "3" and "0" total 3, so the quantity starts at 1.
		for(int i=0;skuList!=null&&i<skuList.size();i++){
			int stock=Integer.parseInt(((SkuInfo)skuList.get(i)).getStock());
			totalStock=totalStock+stock;
		}
		if(totalStock!=0){
			stockView.setText("有货");
			quantityInput.setText("1");
			quantityInput.setEnabled(true);
			inStock=true;
		}else{
			stockView.setText("无货");
			quantityInput.setText("0");
			quantityInput.setEnabled(false);
			inStock=false;
		}
	}
	
	private void bindListeners(){
		minusButton.setEnabled(false);
		plusButton.setOnClickListener(this);
		minusButton.setOnClickListener(this);
		cartButton.setOnClickListener(this);
		buyButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		findViewById(R.id.img_dismiss).setOnClickListener(new DismissClickListener(this));
	}
	
	/**
	 * Checks quantity (neither "0" nor blank), then stock, then hasSku, toasting only the first
	 * failure and returning true when all pass.
	 */
	private boolean validateInput(){
		boolean flag=false;
		if(quantityInput.getText().toString().trim().equals("0")){
			ToastUtils.showToast(context, "请选择商品数量", Toast.LENGTH_SHORT);
		}else if(quantityInput.getText().toString().trim().equals("")){
			ToastUtils.showToast(context, "请选择商品数量", Toast.LENGTH_SHORT);
		}else if(!inStock){
			ToastUtils.showToast(context, "该商品已售罄", Toast.LENGTH_SHORT);
		}else if(!hasSku){
			ToastUtils.showToast(context, "请选择商品规格", Toast.LENGTH_SHORT);
		}else{
			flag=true;
		}
		return flag;
	}
	
	public void setCartListener(ValueSelectListener listener){
		this.cartListener=listener;
	}
	
	public void setBuyListener(ValueChangeListener listener){
		this.buyListener=listener;
	}
	
	public void setConfirmListener(ConfirmClickListener listener){
		this.confirmListener=listener;
	}
	
	@Override
	public void onClick(View v) {
		// Blank input counts as 0; the stock and spec guards below run before any button, plus and
		// minus included.
		if(quantityInput.getText().toString().trim().equals("")){
			quantity=0;
		}else{
			quantity = Integer.parseInt(quantityInput.getText().toString().trim());
		}
		if(!inStock){
			ToastUtils.showToast(context, "该商品已售罄", Toast.LENGTH_SHORT);
		}else if(!hasSku){
			ToastUtils.showToast(context, "请选择商品规格", Toast.LENGTH_SHORT);
		}else{
			switch (v.getId()) {
			case R.id.button_minus:
				// At 1, minus is disabled instead of going to 0; above 1, it steps down and
				// re-enables plus.
				if(quantity==1){
					minusButton.setEnabled(false);
				}else{
					minusButton.setEnabled(true);
					plusButton.setEnabled(true);
					quantity--;
					quantityInput.setText(String.valueOf(quantity));
				}
				break;
			case R.id.button_plus:
				SkuInfo skuInfo=(SkuInfo)skuList.get(selectedIndex);
				String skuStock=skuInfo.getStock();
				minusButton.setEnabled(true);
				quantity++;
				// The increment is written back only if it fits the selected SKU's stock. Example:
				// stock "2" with input 2 makes quantity 3, so plus is disabled and the field stays
				// 2.
				if(quantity<=Integer.parseInt(skuStock)){
					plusButton.setEnabled(true);
					quantityInput.setText(String.valueOf(quantity));
				}else{
					plusButton.setEnabled(false);
				}
				break;
			case R.id.button_sku_buy:
				// A fast repeat click returns before any validation toast; the listener gets
				// selectedIndex and the raw quantity text.
				if(!ClickDebounce.isFastClick()&&validateInput()){
					buyListener.onValueChanged(selectedIndex,quantityInput.getText().toString());
				}
				break;
			case R.id.button_sku_addcart:
				if(!ClickDebounce.isFastClick()&&validateInput()){
					cartListener.onValueSelected(selectedIndex, quantityInput.getText().toString());
				}
				break;
			case R.id.button_sku_confirm:
				// Unlike buy and cart, confirm has no fast-click guard and also passes mode.
				if(validateInput()){
					confirmListener.OnClickConfirmBtn(selectedIndex,quantityInput.getText().toString(),mode);
				}
				break;
			default:
				break;
			}
		}
		
	}
}
