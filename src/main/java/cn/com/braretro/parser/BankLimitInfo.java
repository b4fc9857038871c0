package cn.com.braretro.parser;

/**
 * One bank's transfer limits: the bank name, the limit per transaction and the limit per day.
 */
public class BankLimitInfo {
	private String title;
	private String amount;
	private String date;
	
	public BankLimitInfo(String title, String amount, String date) {
		this.title = title;
		this.amount = amount;
		this.date = date;
	}
	
	public String getTitle() {
		return title;
	}
	
	public String getAmount() {
		return amount;
	}
	
	public String getDate() {
		return date;
	}
}
