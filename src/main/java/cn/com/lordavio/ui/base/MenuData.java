package cn.com.lordavio.ui.base;

import java.util.ArrayList;
import java.util.HashMap;

import cn.com.lordavio.R;

/**
 * Menu rows for the list screens. Each row is a HashMap with "text" (String) and "icon" (Integer
 * drawable id); the screens switch on the row position, so the order here is the order of their
 * cases.
 */
public class MenuData {

	private ArrayList build(String[] texts) {
		ArrayList items = new ArrayList();
		for (int i = 0; i < texts.length; i++) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("text", texts[i]);
			map.put("icon", Integer.valueOf(R.drawable.icon));
			items.add(map);
		}
		return items;
	}

	/** 光速汇 */
	public ArrayList transferItems() {
		return build(new String[] { "资金转入", "资金转出" });
	}

	/** 星理财 */
	public ArrayList financeItems() {
		return build(new String[] { "理财产品", "众筹", "我的理财", "风险测评", "理财撤单",
				"历史交易查询" });
	}

	/** 风行贷 */
	public ArrayList loanItems() {
		return build(new String[] { "工资贷", "贷款申请记录", "信用卡申请" });
	}

	public ArrayList getMyLifeItems() {
		return paymentItems();
	}

	/** 闪电付 */
	public ArrayList paymentItems() {
		return build(new String[] { "生活缴费", "缴费记录查询", "天空购" });
	}

	public ArrayList getMyLoanItems() {
		return build(new String[] { "极速贷申请", "工资贷申请", "贷款申请记录" });
	}

	public ArrayList getPersonSetItems() {
		return serviceItems();
	}

	/** 个人设置; the lists put a header above row 0 */
	public ArrayList serviceItems() {
		return build(new String[] { "操作日志查询", "客户信息维护", "手机号码修改", "登录密码修改",
				"交易密码修改", "交易密码重置", "指纹登录", "手势密码", "重置手势密码", "公告",
				"常见问题", "客服热线" });
	}

	/** 我的日盈存 */
	public ArrayList accountItems() {
		return build(new String[] { "账户详情", "交易明细", "收益查询", "收益测算" });
	}

	public ArrayList messageItems() {
		return build(new String[] { "消息中心", "常见问题", "客服热线", "银行官网" });
	}

	public ArrayList hotlineItems() {
		return build(new String[] { "客服电话：555-0100", "客服电话：555-0101" });
	}
}
