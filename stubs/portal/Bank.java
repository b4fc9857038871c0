/*
 * Part of the portal stand-in (see Portal): the bank's endpoints — login, accounts, transfers, deposits,
 * wealth products, funds, crowdfunding, red packets, loans, registration, settings, bill payment and QR pay.
 * Each answer is computed from the customer's state (Portal.db) and the request, with the keys the app reads.
 */
package portal;

import static portal.Portal.*;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.Map;

/**
 * Answers the app's bank requests by endpoint name: answer() walks a chain of name tests, grouped
 * by feature, and returns a JSON reply, a plain string or a picture, or null when no test matches
 * the name. Each reply is built by reading and changing the shared customer state in Portal.db
 * through the accessors at the top; a rejected request leaves answer() by throwing the refuse()
 * result. Every movement of e-account money goes through move(), which refuses an outgoing amount
 * above Balance minus FreezeAmt and puts a row at the front of both "history" and "oplog". For
 * example, with Balance 100.00 and FreezeAmt 30.00, a move of -80 is refused. product() hands out
 * a clone, so changing a reply never changes the product tables. deposits() does the opposite and
 * writes its derived keys into the stored sub-account rows themselves.
 */
class Bank {

	static JSONObject customer() {
		return db.getJSONObject("customer");
	}

	static JSONObject eacct() {
		return db.getJSONObject("eacct");
	}

	static JSONObject card() {
		return db.getJSONObject("card");
	}

	static JSONObject dep() {
		return db.getJSONObject("deposit");
	}

	/** The array under key in o, made empty when absent. */
	static JSONArray list(JSONObject o, String key) {
		JSONArray a = o.getJSONArray(key);
		if (a == null) {
			a = new JSONArray();
			o.put(key, a);
		}
		return a;
	}

	static String avail() {
		return fmt(money(eacct().getString("Balance")).subtract(money(eacct().getString("FreezeAmt"))));
	}

	/** Money leaves (negative) or enters the e-account; the account history shows it. */
	static void move(BigDecimal signed, String desc, String summary, String other) {
		if (signed.signum() < 0) {
			if (money(avail()).compareTo(signed.negate()) < 0) {
				throw refuse("电子账户可用余额不足");
			}
			debit(eacct(), "Balance", signed.negate());
		} else {
			credit(eacct(), "Balance", signed);
		}
		list(db, "history").add(0, ok("TxnDate", now("yyyy-MM-dd"), "TxnTime", now("HH:mm:ss"), "TxnAmt", fmt(signed),
				"TxnAcctBalAmt", eacct().getString("Balance"), "Rtxndesc", desc, "Summary", summary, "CurrencyDesc", "人民币",
				"RtxnSourceCd", "MB", "RelCardNbr", other, "Txnseqid", serial()));
		list(db, "oplog").add(0, ok("Amount", fmt(signed.abs()), "JnlNo", serial(), "PrdName", summary, "TrsTime", now("HH:mm:ss"),
				"TransDate", now("yyyy-MM-dd"), "Currency", "CNY", "JnlState", "0"));
	}

	static JSONObject loginReply() {
		JSONObject c = customer();
		JSONObject out = ok("Holdstate", c.getString("Holdstate"), "FingerPwdFlag", c.getString("FingerPwdFlag"), "PwdFlag", c.getString("PwdFlag"));
		for (String k : new String[] {"AcNo", "ChinapnrAcNo", "CifName", "DayLoginTimes", "EAcNo", "LastLoginTime", "LoginId", "LoginTimes", "MobilePhone", "PinCifSeq"}) {
			out.put(k, c.getString(k));
		}
		c.put("LastLoginTime", now("yyyy-MM-dd HH:mm:ss"));
		c.put("LoginTimes", String.valueOf(c.getIntValue("LoginTimes") + 1));
		c.put("DayLoginTimes", String.valueOf(c.getIntValue("DayLoginTimes") + 1));
		return out;
	}

	static void checkLoginId(Map<String, String> p) {
		if (!customer().getString("LoginId").equals(str(p, "LoginId"))) {
			throw refuse("用户名或密码错误");
		}
	}

	static void checkCaptcha(Map<String, String> p) {
		if (captcha == null || !captcha.equalsIgnoreCase(str(p, "_vTokenName"))) {
			throw refuse("图形验证码错误");
		}
	}

	/** The SMS sent without a form token (registration, password recovery): one code per phone. */
	static void checkPhoneSms(Map<String, String> p, String phone) {
		String code = tokens.get("tel:" + phone);
		if (code == null || !code.equals(str(p, "_pTokenName"))) {
			throw refuse("短信验证码错误");
		}
	}

	static JSONObject balances() {
		String a = avail();
		return ok("EAcct", eacct().getString("EacctNo"), "Availbal", a, "AvailbalAll", a, "MediavailbalAll", a, "Balance", eacct().getString("Balance"),
				"AvailBalance", a);
	}

	static JSONObject product(String code) {
		JSONObject o = find(db.getJSONArray("products"), "PrdCode", code);
		if (o == null) {
			o = find(db.getJSONArray("crowdProducts"), "PrdCode", code);
		}
		if (o == null) {
			throw refuse("产品不存在");
		}
		return o.clone();
	}

	static JSONObject regionList(String kind, Map<String, String> p) {
		JSONArray out = new JSONArray();
		for (Object o : db.getJSONArray("regions")) {
			JSONObject prov = (JSONObject) o;
			if (kind.equals("prov")) {
				out.add(ok("ProvinceName", prov.get("ProvinceName"), "ProvinceCode", prov.get("ProvinceCode")));
				continue;
			}
			for (Object x : prov.getJSONArray("cities")) {
				JSONObject city = (JSONObject) x;
				if (kind.equals("city") && prov.getString("ProvinceCode").equals(str(p, "ProvinceCode"))) {
					out.add(ok("CityName", city.get("CityName"), "CityCode", city.get("CityCode")));
				} else if (city.getString("CityCode").equals(str(p, "CityCode"))) {
					if (kind.equals("school")) {
						for (Object s : city.getJSONArray("schools")) {
							out.add(ok("SchoolName", s));
						}
					} else if (kind.equals("firm")) {
						for (Object f : city.getJSONArray("firms")) {
							JSONObject firm = (JSONObject) f;
							if (firm.getString("DeptName").contains(str(p, "KeyWord"))) {
								out.add(firm);
							}
						}
					} else {
						for (Object b : db.getJSONArray("banks")) {
							JSONObject bank = (JSONObject) b;
							out.add(ok("BankCode", bank.get("BankCode") + city.getString("CityCode"), "BankName", bank.getString("BankName") + city.getString("CityName") + "分行"));
						}
					}
				}
			}
		}
		return ok(kind.equals("bank") || kind.equals("cityM") ? "MBList" : "list", out);
	}

	static JSONObject bankOf(String cardNo) {
		for (Object o : db.getJSONArray("banks")) {
			if (cardNo.startsWith(((JSONObject) o).getString("prefix"))) {
				return (JSONObject) o;
			}
		}
		return null;
	}

	static JSONObject depositInfo(Map<String, String> p) {
		JSONObject d = dep(), c = customer();
		JSONObject out = echo(p);
		out.put("Account", ok("acName", c.get("CifName"), "name", c.get("CifName"), "bankAcType", "1", "no", eacct().get("EacctNo")));
		for (String k : new String[] {"AcctBal", "TotalExpIncome", "RateAccumulate", "Currency", "FreezeAmt", "UpExistAmount"}) {
			out.put(k, d.get(k));
		}
		out.put("AvailBalance", avail());
		out.put("CifNo", c.get("PinCifSeq"));
		out.put("IdNo", c.get("IdNo"));
		out.put("IdType", "P00");
		out.put("MobilePhone", c.get("MobilePhone"));
		out.put("UserSeq", c.get("UserSeq"));
		out.put("IntelAcctCnt", String.valueOf(deposits("0").size()));
		if (!out.containsKey("Balance")) {
			out.put("Balance", d.get("AcctBal"));
		}
		return out;
	}

	static JSONArray deposits(String status) {
		JSONArray out = new JSONArray();
		for (Object o : dep().getJSONArray("accounts")) {
			JSONObject a = (JSONObject) o;
			if (status == null || status.equals(a.getString("AcctStatus"))) {
				boolean closed = "1".equals(a.getString("AcctStatus"));
				a.put("SignAcNo", eacct().get("EacctNo"));
				a.put("Corpus", a.get("OpenAmt"));
				a.put("InteRest", a.get("TotalInterest"));
				a.put("TotalAmt", closed ? a.get("PayAmount") : fmt(money(a.getString("AcctBal")).add(money(a.getString("TotalInterest")))));
				a.put("TranType", closed ? "本息支取" : "存入");
				out.add(a);
			}
		}
		return out;
	}

	/** The rows whose date under key lies within the request's BeginDate and EndDate (yyyy-MM-dd; an empty bound is open). */
	static JSONArray dated(JSONArray rows, String key, Map<String, String> p) {
		JSONArray out = new JSONArray();
		for (Object o : rows) {
			String date = ((JSONObject) o).getString(key);
			if (date.compareTo(str(p, "BeginDate")) >= 0 && (str(p, "EndDate").length() == 0 || date.compareTo(str(p, "EndDate")) <= 0)) {
				out.add(o);
			}
		}
		return out;
	}

	static JSONObject fundHolding(String code) {
		JSONObject h = find(db.getJSONArray("fundHoldings"), "ProdCode", code);
		if (h == null) {
			JSONObject f = find(db.getJSONArray("fundProducts"), "ProdCode", code);
			if (f == null) {
				throw refuse("基金产品不存在");
			}
			h = ok("ProdCode", code, "ProdName", f.get("ProdName"), "TaNo", f.get("TaNo"), "TaName", f.get("TaName"), "TaaccountId", "TA0001",
					"Fundvol", "0.00", "SumIncome", "0.00", "IncomeAmount", "0.00");
			db.getJSONArray("fundHoldings").add(h);
		}
		return h;
	}

	static JSONObject crowd(String code) {
		JSONObject o = find(db.getJSONArray("crowdfunds"), "CrowdFundCode", code);
		if (o == null) {
			throw refuse("您输入的众筹码不存在");
		}
		return o;
	}

	static JSONObject crowdDetail(JSONObject cf) {
		JSONObject out = cf.clone();
		out.put("List", cf.getJSONArray("members"));
		out.remove("members");
		out.put("Amount", cf.get("CrowdMoney"));
		out.put("PayerAcNo", eacct().get("EacctNo"));
		out.put("fundamt", cf.get("CrowdMoney"));
		out.put("IsInitiators", cf.get("IsInitiator"));
		return out;
	}

	static JSONArray crowdRows(boolean mine) {
		JSONArray out = new JSONArray();
		String me = eacct().getString("EacctNo");
		for (Object o : db.getJSONArray("crowdfunds")) {
			JSONObject cf = (JSONObject) o;
			boolean member = find(cf.getJSONArray("members"), "AccountNo", me) != null;
			if (member == mine) {
				JSONObject row = crowdDetail(cf);
				row.remove("List");
				out.add(row);
			}
		}
		return out;
	}

	static Object answer(String name, Map<String, String> p) throws Exception {
		JSONObject c = customer();
		if (name.equals("Timestamp.do")) {
			return String.valueOf(System.currentTimeMillis());
		} else if (name.equals("GenTokenImg.do")) {
			return captchaPicture();
		} else if (name.equals("MobilePhoneVersionQuery.do")) {
			// the published version (IsUpdateFalg "1" may, "2" must update) for any other version the app names
			JSONObject v = db.getJSONObject("version");
			return ok("IsUpdateFalg", v.getString("VersionName").equals(str(p, "VersionName")) ? "0" : v.getString("IsUpdateFalg"), "UpdateHint", v.getString("UpdateHint"),
					"ApkURL", "https://portal.bank.example/portal/app-" + v.getString("VersionName") + ".apk", "VersionName", v.getString("VersionName"));
		} else if (name.equals("GenToken.do")) {
			String token = newToken();
			return ok("_tokenName", token, "Content", token);
		} else if (name.equals("GenPhoneToken.do") || name.equals("FindPasswordSms.do") || name.equals("GenPhoneTokenForModifyPhone.do")) {
			String content = sendSms(p);
			JSONObject out = ok("Content", content, "_tokenName", str(p, "_tokenName"));
			if (name.equals("FindPasswordSms.do")) {
				out.put("Seq", serial());
			}
			return out;
		} else if (name.equals("GenPhoneTokenForPublicForHB.do")) {
			checkCaptcha(p);
			String phone = str(p, "MobilePhone");
			if (phone.length() != 11) {
				throw refuse("手机号码格式不正确");
			}
			tokens.put("tel:" + phone, c.getString("SmsCode"));
			return ok("Content", "短信验证码已发送至" + phone.substring(0, 3) + "****" + phone.substring(7));
		}

		// ---- login and the quick-login switches ----
		if (name.equals("login.do")) {
			checkCaptcha(p);
			checkLoginId(p);
			checkPassword(p, "Password", c.getString("Password"), "用户名或密码错误");
			return loginReply();
		} else if (name.equals("SSLogin.do")) {
			checkLoginId(p);
			// The pattern comes RSA-encrypted with the app's public key, which the stand-in cannot open: a set gesture is taken.
			if (!"T".equals(c.getString("PwdFlag")) || str(p, "TuxPassword").length() == 0) {
				throw refuse("手势密码未设置，请使用登录密码登录");
			}
			return loginReply();
		} else if (name.equals("ZWLogin.do")) {
			checkLoginId(p);
			if (!"F".equals(c.getString("FingerPwdFlag")) || !str(p, "FingerPassword").equals(c.getString("FingerPassword"))) {
				throw refuse("指纹登录未开通，请使用登录密码登录");
			}
			return loginReply();
		} else if (name.equals("PwdButtonQry.do")) {
			return ok("FingerPwdFlag", c.get("FingerPwdFlag"), "PwdFlag", c.get("PwdFlag"));
		} else if (name.equals("LoginPwdAuth.do")) {
			checkPassword(p, "Password", c.getString("Password"), "登录密码错误");
			return ok();
		} else if (name.equals("FingerPwdOpen.do")) {
			c.put("FingerPwdFlag", "F");
			c.put("FingerPassword", str(p, "FingerPassword"));
			return ok("FingerPwdFlag", "F");
		} else if (name.equals("FingerPwdClose.do")) {
			c.put("FingerPwdFlag", "P");
			return ok("FingerPwdFlag", "P");
		} else if (name.equals("TuxPasswordSetConfirm.do")) {
			if (str(p, "NewTuxPwd").length() == 0) {
				throw refuse("手势密码不能为空");
			}
			return ok();
		} else if (name.equals("TuxPasswordSet.do")) {
			if (!str(p, "NewTuxPwd").equals(str(p, "ConfirmTuxPwd"))) {
				throw refuse("两次手势密码不一致");
			}
			c.put("PwdFlag", "T");
			return ok("PwdFlag", "T");
		} else if (name.equals("TuxPasswordClose.do")) {
			c.put("PwdFlag", "P");
			return ok("PwdFlag", "P");
		}

		// ---- home, accounts ----
		if (name.equals("EacctDetailQueryPre.do")) {
			JSONObject card = card(), d = dep();
			JSONObject band = ok("acName", card.get("acName"), "bankAcType", card.get("bankAcType"), "cifSeq", c.get("PinCifSeq"),
					"currency", ok("code", "CNY"), "eacSeq", c.get("UserSeq"), "innerFlag", card.get("innerFlag"), "name", card.get("acName"),
					"no", card.get("no"), "openBankId", card.get("openBankId"), "openBankName", card.get("openBankName"), "seq", "1", "state", "0");
			BigDecimal funds = BigDecimal.ZERO, wealth = BigDecimal.ZERO;
			for (Object o : db.getJSONArray("fundHoldings")) {
				funds = funds.add(money(((JSONObject) o).getString("Fundvol")));
			}
			for (Object o : db.getJSONArray("holdings")) {
				wealth = wealth.add(money(((JSONObject) o).getString("PrdAmt")));
			}
			JSONArray assets = new JSONArray();
			assets.add(ok("type", "1", "balance", eacct().get("Balance"), "availBalance", avail(), "freezeAmt", eacct().get("FreezeAmt"), "rate", "0.35", "expectedIntAmt", "0.00", "totalInteRest", "0.00"));
			assets.add(ok("type", "2", "balance", d.get("AcctBal"), "availBalance", d.get("AcctBal"), "freezeAmt", "0.00", "rate", d.get("RateAccumulate"), "expectedIntAmt", d.get("TotalExpIncome"), "totalInteRest", d.get("TotalInteRest")));
			assets.add(ok("type", "4", "balance", fmt(funds), "availBalance", fmt(funds), "freezeAmt", "0.00", "rate", "", "expectedIntAmt", "0.00", "totalInteRest", "0.00"));
			assets.add(ok("type", "5", "balance", fmt(wealth), "availBalance", fmt(wealth), "freezeAmt", "0.00", "rate", "", "expectedIntAmt", "0.00", "totalInteRest", "0.00"));
			JSONArray bands = new JSONArray();
			bands.add(band);
			return ok("EacctNo", eacct().get("EacctNo"), "TotalAmt", eacct().get("Balance"), "MediAmt", eacct().get("Balance"), "Medistatcd", "0",
					"AcState", eacct().get("AcState"), "UserSeq", c.get("UserSeq"), "AcctHoldMethCd", eacct().get("AcctHoldMethCd"),
					"Account", ok("deptName", eacct().get("deptName"), "bandAcList", bands), "List", assets);
		} else if (name.equals("EAcctInfoQry.do") || name.equals("AvailBalQry.do") || name.equals("AcctNoBalQry.do")) {
			JSONObject out = balances();
			if (name.equals("AcctNoBalQry.do")) {
				out.put("Balance", card().get("Balance"));
			}
			return out;
		} else if (name.equals("InfoModifyPre.do")) {
			JSONObject out = ok();
			for (String k : new String[] {"UserSeq", "UserName", "MobilePhone", "ReservedInfo", "ReferrNo", "Addr", "Post", "Email", "Phone"}) {
				out.put(k, c.get(k));
			}
			return out;
		} else if (name.equals("NewsList.do")) {
			return ok("List", db.getJSONArray("news"));
		} else if (name.equals("MarketInfoQryList.do")) {
			return slice(db.getJSONArray("market"), p, 10, "json");
		} else if (name.equals("MarketInfoImageQry.do")) {
			return picture(str(p, "MarketInfoSeq"), 240, 120);
		} else if (name.equals("PhotoModifySubmitForPhone.do")) {
			if (!p.containsKey("PhonePicture")) {
				throw refuse("请选择头像图片");
			}
			c.put("Photo", "set");
			return ok();
		} else if (name.equals("FundByPersonQry.do")) {
			return ok("FundState", "Y", "Openflag", "N");
		} else if (name.equals("FinancialBuyQryPre.do")) {
			return ok("CrowdState", "Y");
		} else if (name.equals("SpeedTransferPre.do")) {
			return ok("AcState", eacct().get("AcState"), "AcctHoldMethCd", eacct().get("AcctHoldMethCd"));
		} else if (name.equals("EAcTrsHistoryQry.do")) {
			JSONArray rows = new JSONArray();
			String begin = str(p, "BeginDate"), end = str(p, "EndDate");
			for (Object o : list(db, "history")) {
				String date = ((JSONObject) o).getString("TxnDate");
				if ((begin.length() == 0 || date.compareTo(begin) >= 0) && (end.length() == 0 || date.compareTo(end) <= 0)) {
					rows.add(o);
				}
			}
			JSONObject out = page(rows, integer(p, "PaNo", 0) + 1, 10);
			out.put("recordNumber", String.valueOf(rows.size()));
			out.put("pageSize", "10");
			return out;
		} else if (name.equals("OptRecordQry.do")) {
			// DateType "3" is every record; the others only those between BeginDate and EndDate
			JSONArray rows = new JSONArray();
			for (Object o : list(db, "oplog")) {
				String date = ((JSONObject) o).getString("TransDate");
				if (str(p, "DateType").equals("3") || date.compareTo(str(p, "BeginDate")) >= 0 && date.compareTo(str(p, "EndDate")) <= 0) {
					rows.add(o);
				}
			}
			return slice(rows, p, 10, "List");
		} else if (name.equals("RiskAssessmentPreQry.do") || name.equals("QuestionsRes.do")) {
			if (name.equals("QuestionsRes.do")) {
				String[] answers = str(p, "Answer").split(",");
				if (answers.length != 10) {
					throw refuse("请回答全部问题");
				}
				int points = 0;
				for (String a : answers) {
					points += Integer.parseInt(a.trim()) * 2;
				}
				String[] levels = {"保守型", "稳健型", "平衡型", "成长型", "进取型"};
				int level = Math.min(4, Math.max(0, (points - 20) / 16));
				c.put("Totalpoint", String.valueOf(points));
				c.put("RiskLevel", levels[level]);
				c.put("Cust_risk", String.valueOf(level + 1));
				c.put("AssessDate", now("yyyy-MM-dd"));
				c.put("RiskFlag", "A");
			}
			return ok("RiskFlag", c.get("RiskFlag"), "UserName", c.get("CifName"), "RiskLevel", c.get("RiskLevel"), "AssessDate", c.get("AssessDate"),
					"Cust_name", c.get("CifName"), "Cust_risk", c.get("Cust_risk"), "Custriskgradename", c.get("RiskLevel"),
					"Totalpoint", c.get("Totalpoint"), "Fm_acct", eacct().get("EacctNo"), "Deposit_acct", eacct().get("EacctNo"), "Risk_end_date", "20271231",
					"IdNo", c.get("IdNo"), "Id_code", c.get("IdNo"), "Id_type", "0", "Mobile_telno", c.get("MobilePhone"), "AcNo", c.get("AcNo"), "CustType", "1");
		}

		// ---- transfers in and out ----
		if (name.equals("TransferInPre.do") || name.equals("TransferOutPre.do")) {
			JSONObject card = card();
			JSONArray acList = new JSONArray();
			acList.add(ok("IsInnerAccount", card.get("innerFlag"), "AcName", card.get("acName"), "AccountNo", card.get("no"), "AgrNo", card.get("AgrNo"),
					"PyrAct", card.get("no"), "PyrNam", card.get("acName"), "PyrOBkNam", card.get("openBankName"), "PyrBnk", card.get("openBankId"),
					"PyrTel", c.get("MobilePhone"), "PyeAct", eacct().get("EacctNo"), "PyeNam", c.get("CifName"), "PyeOBkNam", eacct().get("deptName"),
					"BankCode", card.get("openBankId"), "OpenBankName", card.get("openBankName")));
			return ok("PpayFlag", eacct().get("PpayFlag"), "AcListIsNull", card.containsKey("AgrNo") ? "0" : "1", "AcList", acList, "InnerFlag", card.get("innerFlag"), "PayeeInnerFlag", card.get("innerFlag"),
					"EceAcctNo", card.get("no"), "EceAcctName", card.get("acName"), "AcctNo", eacct().get("EacctNo"), "EAcct", eacct().get("EacctNo"),
					"UserSeq", c.get("UserSeq"), "PayerName", c.get("CifName"), "PayeeName", card.get("acName"), "PayerCurrencyCode", "CNY",
					"OpenBankId", card.get("openBankId"), "OpenBankName", card.get("openBankName"), "BankCode", card.get("openBankId"),
					"MobilePhone", c.get("MobilePhone"), "CifNo", c.get("PinCifSeq"), "DeptName", eacct().get("deptName"));
		} else if (name.equals("PpayInConfirm.do") || name.equals("UnionpayInConfirm.do") || name.equals("TransferInConfirm.do") || name.equals("TransferOutConfirm.do")) {
			BigDecimal amount = money(str(p, "TrsAmount"));
			if (amount.signum() <= 0) {
				throw refuse("交易金额必须大于零");
			}
			JSONObject map = echo(p);
			boolean out = name.equals("TransferOutConfirm.do");
			if (out && money(avail()).compareTo(amount) < 0) {
				throw refuse("电子账户可用余额不足");
			}
			map.put("TrsAmount", fmt(amount));
			map.put("TranAmt", fmt(amount));
			map.put("PpayFlag", name.equals("PpayInConfirm.do") ? "1" : "0");
			map.put("PayerCardNbr", out ? str(p, "PayerAccountNo") : p.containsKey("PayerCardNbr") ? str(p, "PayerCardNbr") : str(p, "PayerAcNo"));
			map.put("PayeeCardNbr", out ? str(p, "PayeeAccountNo") : p.containsKey("PayeeCardNbr") ? str(p, "PayeeCardNbr") : str(p, "PayeeAcNo"));
			if (!map.containsKey("innerFlag")) {
				map.put("innerFlag", card().get("innerFlag"));
			}
			map.put("CurrencyCd", "CNY");
			// the agreement transfer-in sends no names: the payer is the card's holder, the payee the customer
			map.putIfAbsent("PayerName", card().get("acName"));
			map.putIfAbsent("PayeeName", c.get("CifName"));
			return ok("_dataMap", map);
		} else if (name.equals("PpayIn.do") || name.equals("TransferIn.do") || name.equals("UnionpayIn.do")) {
			checkToken(p);
			if (name.equals("TransferIn.do")) {
				checkPassword(p, "TrsPassword", card().getString("Password"), "银行卡密码错误");
			} else {
				if (name.equals("PpayIn.do")) {
					checkSms(p);
				}
				checkTrsPassword(p, "TrsPassword");
			}
			BigDecimal amount = money(str(p, "TrsAmount"));
			debit(card(), "Balance", amount);
			move(amount, "转入", "绑定卡转入", card().getString("no"));
			JSONObject out = echo(p);
			out.put("TrsAmount", fmt(amount));
			out.put("JnlNo", serial());
			out.put("PpayInJnlNo", out.get("JnlNo"));
			out.put("PayerCardNbr", card().get("no"));
			out.put("PayeeCardNbr", eacct().get("EacctNo"));
			out.put("PayerAcNo", card().get("no"));
			out.put("PayeeAcNo", eacct().get("EacctNo"));
			return out;
		} else if (name.equals("PpayInStateQuery.do")) {
			JSONObject out = echo(p);
			out.put("PayerCardNbr", str(p, "PayerAcNo"));
			out.put("PayeeCardNbr", str(p, "PayeeAcNo"));
			return out;
		} else if (name.equals("TransferOut.do")) {
			checkSms(p);
			checkTrsPassword(p, "TrsPassword");
			if (!str(p, "PayeeAccountNo").equals(card().getString("no"))) {
				throw refuse("只能转出至本人绑定的银行卡");
			}
			BigDecimal amount = money(str(p, "TrsAmount"));
			move(amount.negate(), "转出", "转出至绑定卡", card().getString("no"));
			credit(card(), "Balance", amount);
			JSONObject out = echo(p);
			out.put("TrsAmount", fmt(amount));
			out.put("JnlNo", serial());
			return out;
		} else if (name.equals("DefaultProvinceSelectedQuery.do")) {
			JSONObject out = regionList("prov", p);
			return ok("MBList", out.get("list"));
		} else if (name.equals("DefaultCitySelectedQuery.do")) {
			return ok("MBList", regionList("city", p).get("list"));
		} else if (name.equals("DefaultBankSelectedQuery.do")) {
			return regionList("bank", p);
		} else if (name.equals("ProvinceQry.do") || name.equals("FirmProvinceQry.do")) {
			return regionList("prov", p);
		} else if (name.equals("CityQry.do") || name.equals("FirmCityQry.do")) {
			return regionList("city", p);
		} else if (name.equals("SchoolQry.do")) {
			return regionList("school", p);
		} else if (name.equals("FirmNameQry.do")) {
			return regionList("firm", p);
		}

		// ---- smart deposit ----
		if (name.equals("IntelgtActBalanceQry.do")) {
			JSONObject out = depositInfo(p);
			out.put("TotalInteRest", dep().get("TotalInteRest"));
			out.put("SignAcNo", eacct().get("EacctNo"));
			return out;
		} else if (name.equals("IntelgtDetailsBalQry.do")) {
			return slice(deposits("0"), p, 10, "List");
		} else if (name.equals("IntelgtTrsQry.do")) {
			return slice(dated(deposits("1"), "CloseAcctDate", p), p, 10, "List");
		} else if (name.equals("IntelgtEarningsQry.do")) {
			// income is paid out when a sub-account is closed
			return slice(dated(deposits("1"), "CloseAcctDate", p), p, 10, "List");
		} else if (name.equals("IntelgtDetailsQry.do")) {
			JSONObject a = find(dep().getJSONArray("accounts"), "acctNbr", str(p, "acctNbr"));
			if (a == null) {
				throw refuse("子账户不存在");
			}
			JSONArray rows = new JSONArray();
			rows.add(ok("txnDate", a.get("StartIntDate"), "TranType", "存入", "depTxnAmt", a.get("OpenAmt"), "withDrawTxnAmt", a.get("OpenAmt"),
					"txnAcctBalAmt", a.get("OpenAmt"), "summary", "存入", "acctNbr", a.get("acctNbr")));
			if (money(a.getString("AcctBal")).compareTo(money(a.getString("OpenAmt"))) != 0) {
				String out = fmt(money(a.getString("OpenAmt")).subtract(money(a.getString("AcctBal"))));
				rows.add(ok("txnDate", a.containsKey("LastTxnDate") ? a.get("LastTxnDate") : a.get("EndIntDate"), "TranType", "支取", "depTxnAmt", "0.00",
						"withDrawTxnAmt", out, "txnAcctBalAmt", a.get("AcctBal"), "summary", "支取", "acctNbr", a.get("acctNbr")));
			}
			return ok("List", rows);
		} else if (name.equals("IntelgtRateQry.do")) {
			return dep().getJSONObject("rates");
		} else if (name.equals("IntelgtBalInfoQry.do")) {
			return ok("UpExistAmount", dep().get("UpExistAmount"), "SignAcNo", eacct().get("EacctNo"));
		} else if (name.equals("IntelgtTrsferOutConfirm.do") || name.equals("IntelgtTrsferOut.do")) {
			BigDecimal amount = money(str(p, "TrsferAmount"));
			if (amount.signum() <= 0 || amount.compareTo(money(dep().getString("AcctBal"))) > 0) {
				throw refuse("支取金额超过可支取余额");
			}
			if (name.equals("IntelgtTrsferOut.do")) {
				checkSms(p);
				checkTrsPassword(p, "TrsPassword");
				BigDecimal left = amount, interest = BigDecimal.ZERO;
				for (Object o : deposits("0")) {
					JSONObject a = (JSONObject) o;
					BigDecimal take = left.min(money(a.getString("AcctBal")));
					a.put("AcctBal", fmt(money(a.getString("AcctBal")).subtract(take)));
					a.put("LeftAmt", a.get("AcctBal"));
					a.put("LastTxnDate", now("yyyy-MM-dd"));
					if (money(a.getString("AcctBal")).signum() == 0) {
						// closing pays the principal with the interest the sub-account earned (本息支取)
						a.put("AcctStatus", "1");
						a.put("CloseAcctDate", now("yyyy-MM-dd"));
						a.put("PayAmount", fmt(money(a.getString("OpenAmt")).add(money(a.getString("TotalInterest")))));
						interest = interest.add(money(a.getString("TotalInterest")));
					}
					left = left.subtract(take);
				}
				debit(dep(), "AcctBal", amount);
				credit(dep(), "UpExistAmount", amount);
				dep().put("TotalInteRest", fmt(money(dep().getString("TotalInteRest")).subtract(interest)));
				move(amount.add(interest), "转入", "日盈存支取", "");
			}
			JSONObject out = depositInfo(p);
			out.put("TrsferAmount", fmt(amount));
			return out;
		} else if (name.equals("IntelgtDepositConfirm.do") || name.equals("IntelgtDeposit.do")) {
			BigDecimal amount = money(str(p, "DepositAmount"));
			if (amount.signum() <= 0 || amount.compareTo(money(avail())) > 0) {
				throw refuse("存入金额超过电子账户可用余额");
			}
			if (amount.compareTo(money(dep().getString("UpExistAmount"))) > 0) {
				throw refuse("存入金额超过可存额度");
			}
			if (name.equals("IntelgtDeposit.do")) {
				checkSms(p);
				checkTrsPassword(p, "TrsPassword");
				move(amount.negate(), "转出", "存入日盈存", "");
				credit(dep(), "AcctBal", amount);
				debit(dep(), "UpExistAmount", amount);
				String nbr = "D" + serial();
				dep().getJSONArray("accounts").add(ok("acctNbr", nbr, "AcctNbr", nbr, "AcctBal", fmt(amount), "LeftAmt", fmt(amount), "OpenAmt", fmt(amount),
						"ExpIncome", "0.00", "TotalInterest", "0.00", "StartIntDate", now("yyyy-MM-dd"), "EndIntDate", now("yyyy-MM-dd"), "CloseAcctDate", "",
						"TermRate", dep().getJSONObject("rates").get("MonthsFor3"), "NextTermRate", dep().getJSONObject("rates").get("MonthsFor6"),
						"DaysToNextTerm", "90", "AcctStatus", "0", "PayAmount", "0.00"));
			}
			JSONObject out = depositInfo(p);
			out.put("DepositAmount", fmt(amount));
			return out;
		}

		// ---- wealth products ----
		if (name.equals("FinancialBuyQry.do")) {
			JSONObject out = page(db.getJSONArray("products"), Math.max(1, integer(p, "PageNum", 1)), 10);
			out.put("FinancialState", "Y");
			return out;
		} else if (name.equals("CrowdFundListQry.do")) {
			return page(db.getJSONArray("crowdProducts"), Math.max(1, integer(p, "PageNum", 1)), 10);
		} else if (name.equals("FinancialDetailInfoQry.do") || name.equals("CrowdFundDetailInfoQry.do") || name.equals("MyCrowdFundDetailInfoQry.do")) {
			JSONObject out = product(str(p, "PrdCode"));
			out.put("Alias", out.get("PrdName"));
			out.put("PerSigMinbuyamt", out.get("PerSigMinBuyAmt"));
			out.put("PerSigMaxbuyamt", out.get("PerSigMaxBuyAmt"));
			return out;
		} else if (name.equals("FinancialBuySign.do") || name.equals("CrowdFundBuySign.do")) {
			JSONObject out = product(str(p, "PrdCode"));
			// X: the customer's assessed risk level is below the product's
			out.put("RiskFlag", "N".equals(c.getString("RiskFlag")) ? "N" : c.getIntValue("Cust_risk") < out.getIntValue("RiskLevel") ? "X" : "");
			out.put("CustRisk", c.get("RiskLevel"));
			if ("4".equals(out.getString("SaleMode"))) {
				out.put("AgreementFileAlias", "产品协议");
				out.put("RiskFileAlias", "风险揭示书");
			}
			return out;
		} else if (name.equals("FinancialBuyConfirm.do") || name.equals("CrowdFundBuyConfirm.do") || name.equals("FinancialBuy.do") || name.equals("CrowdFundBuy.do")) {
			JSONObject out = product(str(p, "PrdCode"));
			BigDecimal amount = money(str(p, "Amount"));
			if (amount.compareTo(money(out.getString("MinBuyAmt"))) < 0 && name.startsWith("Financial")) {
				throw refuse("购买金额低于起购金额");
			}
			if (amount.remainder(money(out.getString("StepAmt"))).signum() != 0 || amount.signum() <= 0) {
				throw refuse("购买金额须为递增金额的整数倍");
			}
			if (amount.compareTo(money(avail())) > 0) {
				throw refuse("电子账户可用余额不足");
			}
			out.put("Amount", fmt(amount));
			out.put("PayerAcNo", eacct().get("EacctNo"));
			out.put("BookingBugInvalidDate", out.get("ColEndDate"));
			out.put("_MCSJnlNo", serial());
			if (name.equals("FinancialBuy.do") || name.equals("CrowdFundBuy.do")) {
				checkSms(p);
				checkTrsPassword(p, "TrsPassword");
				if (name.equals("CrowdFundBuy.do")) {
					// the amount stays frozen in the e-account until the crowdfunding closes (as when joining one)
					credit(eacct(), "FreezeAmt", amount);
					String code = "CF" + serial();
					JSONArray members = new JSONArray();
					members.add(ok("Name", c.get("CifName"), "CrowdMoney", fmt(amount), "AccountNo", eacct().get("EacctNo")));
					db.getJSONArray("crowdfunds").add(ok("CrowdFundCode", code, "ProductName", out.get("PrdName"), "ProductCode", out.get("PrdCode"),
							"ProductRate", out.get("Income"), "ProductPeriod", out.get("PrdDay"), "CrowdFundState", "0", "TotalMoney", out.get("MinBuyAmt"),
							"CrowdMoney", fmt(amount), "CrowdFundRemainMoney", fmt(money(out.getString("MinBuyAmt")).subtract(amount).max(BigDecimal.ZERO)),
							"MinBuyAmt", out.get("MinBuyAmt"), "StepAmt", out.get("StepAmt"), "BeginDate", now("yyyy-MM-dd"), "EndDate", out.get("ColEndDate"),
							"EstablishDate", out.getString("EstablishDate").replace("-", ""), "PrdEndDate", out.getString("PrdEndDate").replace("-", ""),
							"FrozenNumber", "FZ" + serial(), "IsInitiator", "1", "InitiatorName", c.get("CifName"), "InitName", c.get("CifName"),
							"AccountNo", eacct().get("EacctNo"), "CreateDate", now("yyyy-MM-dd"), "members", members));
					out.put("CrowdFundCode", code);
					out.put("AllAmount", out.get("MinBuyAmt"));
					return out;
				}
				move(amount.negate(), "转出", "购买" + out.getString("PrdName"), "");
				list(db, "orders_financial").add(0, ok("PrdCode", out.get("PrdCode"), "PrdName", out.get("PrdName"), "AppAmt", fmt(amount), "PrdAmt", fmt(amount),
						"DeadLimit", out.get("PrdDay"), "PlanIncome", out.get("PlanIncome"), "AcceptMethod", "2".equals(out.getString("PrdStatus")) ? "1" : "2", "TransDate", now("yyyy-MM-dd"),
						"OriginAppSno", out.get("_MCSJnlNo"), "StartIntDate", out.get("EstablishDate"), "EndIntDate", out.get("PrdEndDate"), "_MCSJnlNo", out.get("_MCSJnlNo")));
				list(db, "finHistory").add(ok("PrdCode", out.get("PrdCode"), "AppAmt", fmt(amount), "BusiCode", "2".equals(out.getString("PrdStatus")) ? "1" : "2",
						"TradeStatus", "0", "TrsDate", now("yyyy-MM-dd")));
				JSONObject h = find(db.getJSONArray("holdings"), "PrdCode", out.getString("PrdCode"));
				if (h == null) {
					h = ok("PrdCode", out.get("PrdCode"), "PrdName", out.get("PrdName"), "PrdAmt", "0.00", "PrdVol", "0", "PlanIncome", out.get("PlanIncome"),
							"DeadLimit", out.get("PrdDay"), "EstablishDate", out.get("EstablishDate"), "PrdEndDate", out.get("PrdEndDate"), "IsRedeem", "0",
							"CcyType", "CNY", "PrdStatus", out.get("PrdStatus"), "ProType", out.get("PrdType"), "ProScope", "固定收益", "ProdCut", out.get("PrdEndDate"), "RiskLevel", out.get("RiskLevel"));
					db.getJSONArray("holdings").add(h);
				}
				credit(h, "PrdAmt", amount);
				h.put("PrdVol", amount.add(new BigDecimal(h.getString("PrdVol"))).toBigInteger().toString());
			}
			return out;
		} else if (name.equals("CrowdFundShareAddressQry.do")) {
			return ok("Address", "https://bank.example/portal/share.html?CrowdFundCode=" + str(p, "CrowdFundCode"));
		} else if (name.equals("FinancialProductInfoDetailQry.do") || name.equals("FinancialProductFileInfoDetailQry.do")) {
			return ok("PrdCode", str(p, "PrdCode"), "VersionCode", str(p, "VersionCode"), "FileStr", "F" + str(p, "PrdCode"), "agrcurrentPageBottom", "1",
					"agrtotalPagesBottom", "3", "FileNum", str(p, "FileNum"), "FileName", p.containsKey("FileName") ? str(p, "FileName") : "产品说明书");
		} else if (name.equals("GetShowPDFIMG.do") || name.equals("GetShowPDFFileIMG.do")) {
			return picture(str(p, "PrdCode") + " 第" + (integer(p, "currentPage", 0) + 1) + "页", 360, 480);
		} else if (name.equals("FinancialHisQry.do")) {
			JSONArray rows = new JSONArray();
			for (Object o : dated(list(db, "finHistory"), "TrsDate", p)) {
				JSONObject h = (JSONObject) o, row = product(h.getString("PrdCode"));
				row.putAll(h);
				row.put("ProdCode", row.get("PrdCode"));
				row.put("ProdName", row.get("PrdName"));
				row.put("ProdDay", row.get("PrdDay"));
				row.put("TransDate", h.get("TrsDate"));
				rows.add(row);
			}
			return page(rows, Math.max(1, integer(p, "PageNum", 1)), 10);
		} else if (name.equals("FinancialByPerQry.do")) {
			return page(db.getJSONArray("holdings"), Math.max(1, integer(p, "PageNum", 1)), 10);
		} else if (name.equals("FinancialDetailQry.do")) {
			JSONObject h = find(db.getJSONArray("holdings"), "PrdCode", str(p, "PrdCode"));
			if (h == null) {
				throw refuse("未持有该产品");
			}
			JSONObject out = h.clone();
			out.put("ProCode", h.get("PrdCode"));
			out.put("ProName", h.get("PrdName"));
			out.put("ExpectYield", h.get("PlanIncome"));
			out.put("ProDeadline", h.get("DeadLimit"));
			out.put("StartDate", h.get("EstablishDate"));
			out.put("EndDate", h.get("PrdEndDate"));
			return out;
		} else if (name.equals("FinancialRedeemPre.do")) {
			checkTrsPassword(p, "TrsPassword");
			JSONObject h = find(db.getJSONArray("holdings"), "PrdCode", str(p, "ProdCode"));
			BigDecimal count = money(str(p, "RedeemCount"));
			if (h == null || !"1".equals(h.getString("IsRedeem"))) {
				throw refuse("该产品不可赎回");
			}
			BigDecimal vol = new BigDecimal(h.getString("PrdVol"));
			if (count.signum() <= 0 || count.compareTo(vol) > 0) {
				throw refuse("赎回份额超过持有份额");
			}
			BigDecimal amount = money(h.getString("PrdAmt")).multiply(count).divide(vol, 2, BigDecimal.ROUND_HALF_UP);
			debit(h, "PrdAmt", amount);
			h.put("PrdVol", vol.subtract(count).toPlainString());
			if (vol.compareTo(count) == 0) {
				db.getJSONArray("holdings").remove(h);
			}
			move(amount, "转入", "赎回" + h.getString("PrdName"), "");
			return ok("PrdCode", h.get("PrdCode"), "PrdName", h.get("PrdName"), "RedeemCount", count.toPlainString(), "AppAmt", fmt(amount),
					"_MCSJnlNo", serial(), "TransDate", now("yyyy-MM-dd"));
		} else if (name.equals("FinancialCancelList.do")) {
			return page(list(db, "orders_financial"), Math.max(1, integer(p, "PageNum", 1)), 10);
		} else if (name.equals("FinancialCancel.do")) {
			JSONObject o = find(list(db, "orders_financial"), "OriginAppSno", str(p, "OriginAppSno"));
			if (o == null) {
				throw refuse("该笔交易不可撤销");
			}
			db.getJSONArray("orders_financial").remove(o);
			BigDecimal amount = money(o.getString("AppAmt"));
			JSONObject h = find(db.getJSONArray("holdings"), "PrdCode", o.getString("PrdCode"));
			if (h != null) {
				debit(h, "PrdAmt", amount.min(money(h.getString("PrdAmt"))));
				h.put("PrdVol", new BigDecimal(h.getString("PrdVol")).subtract(amount).max(BigDecimal.ZERO).toBigInteger().toString());
				if (money(h.getString("PrdAmt")).signum() == 0) {
					db.getJSONArray("holdings").remove(h);
				}
			}
			move(amount, "转入", "撤销" + o.getString("PrdName"), "");
			JSONObject out = o.clone();
			out.put("_MCSJnlNo", serial());
			return out;
		}

		// ---- funds ----
		if (name.equals("FundProductQry.do")) {
			JSONObject out = page(db.getJSONArray("fundProducts"), Math.max(1, integer(p, "PageNum", 1)), integer(p, "PageLength", 10));
			out.put("Total", String.valueOf(db.getJSONArray("fundProducts").size()));
			return out;
		} else if (name.equals("FundMyProductQryPre.do")) {
			JSONArray rows = new JSONArray();
			StringBuilder codes = new StringBuilder(), tas = new StringBuilder();
			BigDecimal vol = BigDecimal.ZERO, income = BigDecimal.ZERO, day = BigDecimal.ZERO;
			for (Object o : db.getJSONArray("fundHoldings")) {
				JSONObject h = (JSONObject) o;
				if (money(h.getString("Fundvol")).signum() == 0) {
					continue;
				}
				JSONObject row = h.clone();
				row.put("CustName", c.get("CifName"));
				row.put("CustType", "1");
				row.put("DepositAcct", eacct().get("EacctNo"));
				rows.add(row);
				codes.append(codes.length() > 0 ? "," : "").append(h.getString("ProdCode"));
				tas.append(tas.length() > 0 ? "," : "").append(h.getString("TaNo"));
				vol = vol.add(money(h.getString("Fundvol")));
				income = income.add(money(h.getString("SumIncome")));
				day = day.add(money(h.getString("IncomeAmount")));
			}
			return ok("Total", String.valueOf(rows.size()), "List", rows, "ProdCodes", codes.toString(), "TaNos", tas.toString(),
					"SumFundvol", fmt(vol), "SumIncome", fmt(income), "SumIncomeAmount", fmt(day));
		} else if (name.equals("FundBuy.do") || name.equals("FundRedeem.do")) {
			checkToken(p);
			if (p.containsKey("_pTokenName")) {
				checkSms(p);
			}
			checkTrsPassword(p, "TrsPassword");
			boolean buy = name.equals("FundBuy.do");
			JSONObject h = fundHolding(str(p, "ProdCode"));
			BigDecimal amount = money(str(p, buy ? "ApplicationAmount" : "Applicationvol"));
			if (buy) {
				move(amount.negate(), "转出", "申购" + h.getString("ProdName"), "");
				credit(h, "Fundvol", amount);
			} else {
				if (amount.compareTo(money(h.getString("Fundvol"))) > 0) {
					throw refuse("赎回份额超过持有份额");
				}
				debit(h, "Fundvol", amount);
				move(amount, "转入", "赎回" + h.getString("ProdName"), "");
			}
			db.getJSONArray("fundTrans").add(0, ok("ProdCode", h.get("ProdCode"), "ProdName", h.get("ProdName"), "TaNo", h.get("TaNo"), "TaName", h.get("TaName"),
					"BusinessCode", buy ? "22" : "98", "ApplicationAmount", fmt(amount), "Applicationvol", fmt(amount), "ConfirmedAmount", fmt(amount),
					"Confirmedvol", fmt(amount), "AppsNo", serial(), "AcceptMethod", "2", "Uptdate", now("yyyy-MM-dd"), "ReturnTrsState", "04"));
			return ok("ProdName", h.get("ProdName"), "Amount", fmt(amount), "IncBeginDate", now("yyyy-MM-dd"), "IncArriveDate", now("yyyy-MM-dd"));
		} else if (name.equals("FundTrsDetailQry.do")) {
			return page(dated(db.getJSONArray("fundTrans"), "Uptdate", p), Math.max(1, integer(p, "PageNum", 1)), 10);
		} else if (name.equals("FundIncomeDetailQry.do")) {
			JSONArray rows = new JSONArray();
			for (Object o : db.getJSONArray("fundHoldings")) {
				JSONObject h = (JSONObject) o;
				for (Object y : dated(db.getJSONArray("fundYields"), "TradeDate", p)) {
					JSONObject yield = (JSONObject) y;
					rows.add(0, ok("ProdCode", h.get("ProdCode"), "ProdName", h.get("ProdName"), "TaNo", h.get("TaNo"), "CustType", "1", "CustName", c.get("CifName"),
							"DepositAcct", eacct().get("EacctNo"), "IncomeDay", yield.get("TradeDate"),
							"IncomeAmount", fmt(money(h.getString("Fundvol")).multiply(money(yield.getString("TenthousandFundIncome"))).divide(new BigDecimal(10000)))));
				}
			}
			return page(rows, Math.max(1, integer(p, "PageNum", 1)), 10);
		} else if (name.equals("ShowIncomeChart.do")) {
			JSONArray rows = new JSONArray();
			JSONObject f = find(db.getJSONArray("fundProducts"), "ProdCode", str(p, "ProdCode"));
			for (Object y : db.getJSONArray("fundYields")) {
				JSONObject row = ((JSONObject) y).clone();
				row.put("ProdCode", str(p, "ProdCode"));
				row.put("ProdName", f == null ? "" : f.get("ProdName"));
				row.put("TaNo", str(p, "TaNo"));
				row.put("tbop", "");
				row.put("distributorcode", "999");
				rows.add(row);
			}
			return ok("json", rows, "RecentSevanNualyield", f == null ? "" : f.get("SevanNualyield"), "RecentTenthousandFundIncome", f == null ? "" : f.get("TenthousandFundIncome"));
		}

		// ---- crowdfunding ----
		if (name.equals("MyCrowdFundList.do")) {
			return slice(crowdRows(true), p, 10, "List");
		} else if (name.equals("MyCrowdFundDetailQry.do") || name.equals("JoinCrowdFundDetailInfoQry.do")) {
			return crowdDetail(crowd(str(p, "CrowdFundCode")));
		} else if (name.equals("JoinCrowdFundQry.do")) {
			JSONObject cf = find(db.getJSONArray("crowdfunds"), "CrowdFundCode", str(p, "CrowdFundCode"));
			JSONArray rows = new JSONArray();
			if (cf != null && "0".equals(cf.getString("CrowdFundState"))) {
				JSONObject row = crowdDetail(cf);
				row.remove("List");
				rows.add(row);
			}
			return ok("MinBuyAmt", cf == null ? "" : cf.get("MinBuyAmt"), "List", rows);
		} else if (name.equals("JoinCrowdFundConfirm.do") || name.equals("JoinCrowdFund.do")) {
			JSONObject cf = crowd(str(p, "CrowdFundCode"));
			BigDecimal amount = money(str(p, "Amount"));
			if (amount.signum() <= 0 || amount.compareTo(money(cf.getString("CrowdFundRemainMoney"))) > 0) {
				throw refuse("参与金额超过剩余可众筹金额");
			}
			if (amount.compareTo(money(avail())) > 0) {
				throw refuse("电子账户可用余额不足");
			}
			if (name.equals("JoinCrowdFund.do")) {
				checkSms(p);
				checkTrsPassword(p, "TrsPassword");
				credit(eacct(), "FreezeAmt", amount);
				credit(cf, "CrowdMoney", amount);
				debit(cf, "CrowdFundRemainMoney", amount);
				if (money(cf.getString("CrowdFundRemainMoney")).signum() == 0) {
					cf.put("CrowdFundState", "1");
				}
				cf.getJSONArray("members").add(ok("Name", c.get("CifName"), "CrowdMoney", fmt(amount), "AccountNo", eacct().get("EacctNo")));
			}
			JSONObject out = crowdDetail(cf);
			out.remove("List");
			out.put("Amount", fmt(amount));
			out.put("CrowdMoney", name.equals("JoinCrowdFund.do") ? fmt(amount) : cf.get("CrowdMoney"));
			return out;
		} else if (name.equals("CrowdFundCancel.do")) {
			JSONObject cf = crowd(str(p, "CrowdFundCode"));
			JSONObject me = find(cf.getJSONArray("members"), "AccountNo", eacct().getString("EacctNo"));
			if (me == null || !"0".equals(cf.getString("CrowdFundState"))) {
				throw refuse("该众筹不可撤销");
			}
			BigDecimal amount = money(me.getString("CrowdMoney"));
			if (money(eacct().getString("FreezeAmt")).compareTo(amount) >= 0) {
				debit(eacct(), "FreezeAmt", amount);
			}
			cf.getJSONArray("members").remove(me);
			debit(cf, "CrowdMoney", amount);
			credit(cf, "CrowdFundRemainMoney", amount);
			if ("1".equals(cf.getString("IsInitiator"))) {
				db.getJSONArray("crowdfunds").remove(cf);
			}
			JSONObject out = crowdDetail(cf);
			out.remove("List");
			out.put("CrowdMoney", fmt(amount));
			return out;
		}

		// ---- red packets ----
		JSONObject bonus = db.getJSONObject("bonus");
		if (name.equals("SendRewardPre.do")) {
			JSONObject out = ok("MobilePhone", c.get("MobilePhone"));
			if (bonus.getString("PepCount").length() > 0) {
				out.put("PepCount", bonus.get("PepCount"));
			}
			return out;
		} else if (name.equals("SendReward.do")) {
			int count = integer(p, "PepCount", 0);
			if (bonus.getString("PepCount").length() > 0) {
				return ok("MsgCode", "9001", "RewardMsg", "您已发起过红包");
			}
			if (count < 2 || count > 9) {
				return ok("MsgCode", "9002", "RewardMsg", "参与人数须为2到9人");
			}
			bonus.put("PepCount", String.valueOf(count));
			bonus.getJSONArray("list").add(0, ok("CaSeq", "B" + serial(), "CaType", "r", "CaState", "2", "PreCaSeq", "", "PepCount", String.valueOf(count),
					"UserName", c.get("CifName"), "RefName", c.get("CifName"), "TolAmt", fmt(new BigDecimal(count * 10)), "LasAmt", fmt(new BigDecimal(count * 10)), "RecAmt", "",
					"ActTime", now("yyyy-MM-dd HH:mm:ss"), "OriTime", now("yyyy-MM-dd"), "Remark", "拼手气红包"));
			return ok("MsgCode", "0000", "RewardMsg", "红包已发起");
		} else if (name.equals("RewardListQry.do") || name.equals("RewardPieceQry.do") || name.equals("RewardRaiseQry.do") || name.equals("RewardRecordQry.do")) {
			return ok("List", bonus.getJSONArray("list"));
		} else if (name.equals("RewardRanOption.do") || name.equals("RewardInOption.do")) {
			JSONObject b = find(bonus.getJSONArray("list"), "CaSeq", str(p, "CaSeq"));
			if (b == null) {
				throw refuse("红包不存在");
			}
			if (b.getString("RecAmt") != null && b.getString("RecAmt").length() > 0 || !"2".equals(b.getString("CaState"))) {
				return ok("MsgCode", "9001", "RewardMsg", "红包已领取或已结束", "CaState", b.get("CaState"));
			}
			BigDecimal amount = money(b.getString("LasAmt")).min(new BigDecimal("5.00"));
			if (name.equals("RewardInOption.do")) {
				debit(b, "LasAmt", amount);
				b.put("RecAmt", fmt(amount));
				b.put("RecTime", now("yyyy-MM-dd HH:mm:ss"));
				if (money(b.getString("LasAmt")).signum() == 0) {
					b.put("CaState", "1");
				}
				move(amount, "转入", "红包", "");
			}
			JSONObject out = b.clone();
			out.put("RecAmt", fmt(amount));
			out.put("", fmt(amount));
			out.put("MsgCode", "0000");
			return out;
		}

		// ---- loans ----
		if (name.equals("LoanSignPerInfo.do")) {
			JSONObject out = echo(p);
			out.put("ApplyName", c.get("CifName"));
			out.put("IdNo", c.get("IdNo"));
			out.put("Birthday", c.get("Birthdate"));
			out.put("MobilePhone", c.get("MobilePhone"));
			return out;
		} else if (name.equals("UploadIdCard.do")) {
			if (!p.containsKey("IdentityFront") || !p.containsKey("IdentityBack")) {
				throw refuse("请上传身份证正反面照片");
			}
			return ok();
		} else if (name.equals("LoanSignBackAcNo.do")) {
			JSONObject out = echo(p);
			out.put("PayerAcNo", card().get("no"));
			out.put("PayerAcName", card().get("acName"));
			out.put("BankId", card().get("openBankId"));
			out.put("BankName", card().get("openBankName"));
			out.put("InnerFlag", card().get("innerFlag"));
			return out;
		} else if (name.equals("LoanBankInfoQry.do")) {
			JSONObject bank = bankOf(str(p, "AcNo"));
			if (bank == null) {
				throw refuse("本卡号不在支持列表");
			}
			return ok("Content", bank.getString("BankName") + "," + bank.getString("BankCode"));
		} else if (name.equals("LoanSignResult.do")) {
			if (!p.containsKey("uploadAttachmentFile")) {
				throw refuse("请上传学籍证明");
			}
			db.getJSONArray("loans").add(0, ok("CreateTime", now("yyyy-MM-dd HH:mm:ss"), "LoanType", "1", "LoanName", str(p, "LoanName"),
					"Amount", str(p, "Amount"), "LoanDate", str(p, "LoanDate"), "ApplyName", c.get("CifName"), "LoanBackType", str(p, "LoanBackType")));
			return ok();
		} else if (name.equals("LoanApplyRecordQry.do")) {
			return slice(db.getJSONArray("loans"), p, 10, "List");
		} else if (name.equals("SalaryLoanInfo.do")) {
			int amount = integer(p, "LoanAmount", 0);
			if (amount < 10000 || amount > 200000 || amount % 100 != 0) {
				throw refuse("贷款金额须为10000至200000元之间100的整数倍");
			}
			JSONObject out = echo(p);
			out.put("Name", c.get("CifName"));
			out.put("MobilePhone", c.get("MobilePhone"));
			out.put("IdNo", c.get("IdNo"));
			return out;
		} else if (name.equals("SalaryLoan.do")) {
			checkSms(p);
			db.getJSONArray("loans").add(0, ok("CreateTime", now("yyyy-MM-dd HH:mm:ss"), "LoanType", "2", "LoanName", str(p, "LoanName"),
					"Amount", str(p, "LoanAmount"), "LoanDate", str(p, "LoanLimit"), "ApplyName", c.get("CifName"), "LoanBackType", str(p, "PayWay").equals("等额本息") ? "1" : "2"));
			return ok();
		}

		// ---- registration, password recovery ----
		if (name.equals("RegisterPhotoUpload.do") || name.equals("CustomerInfoModifyUpload.do") || name.equals("ForceCustomerModifyUpload.do")) {
			if (!p.containsKey("IdentityFront") || !p.containsKey("IdentityBack")) {
				throw refuse("请上传身份证正反面照片");
			}
			// the automatic check reads a card only from a front picture as wide as the data file asks; manual review (ApplyState "1") takes any
			if (name.equals("RegisterPhotoUpload.do") && "0".equals(str(p, "ApplyState")) && integer(p, "IdentityFrontWidth", 0) < db.getJSONObject("idCheck").getIntValue("MinWidth")) {
				throw refuse("身份证照片无法自动识别，请转人工审核");
			}
			JSONObject out = ok("ApplyJnlNo", serial(), "AnthTransType", "1", "ApplyState", "0", "UserDuty", c.get("UserDuty"), "ReservedInfo", c.get("ReservedInfo"));
			for (String k : new String[] {"Address", "Birthdate", "Gender", "IdNo", "IdentityValidE", "IdentityValidS", "License", "Nation", "UserName"}) {
				out.put(k, c.get(k.equals("Address") ? "Addr" : k));
			}
			out.put("UserId", c.get("CifName"));
			return out;
		} else if (name.equals("Register.do")) {
			checkToken(p);
			checkPhoneSms(p, str(p, "MobilePhone"));
			String pwd = plain(str(p, "Password"));
			if (pwd == null || pwd.length() < 8 || !pwd.equals(plain(str(p, "ConfirmPassword")))) {
				throw refuse("两次输入的登录密码不一致");
			}
			if (str(p, "IdNo").length() != 18) {
				throw refuse("证件号码格式不正确");
			}
			JSONObject reg = ok("Seq", serial(), "UserId", str(p, "UserId"), "MobilePhone", str(p, "MobilePhone"), "IdNo", str(p, "IdNo"), "ReferrNo", str(p, "ReferrNo"),
					"ReservedInfo", "", "IdentityValidS", str(p, "IdentityValidS"), "IdentityValidE", str(p, "IdentityValidE"), "Addr", str(p, "Address"),
					"UserDuty", str(p, "UserDuty"), "IsScheuleOpenFlag", "0", "Password", pwd);
			db.put("registration", reg);
			JSONObject out = reg.clone();
			out.remove("Password");
			return out;
		} else if (name.equals("queryBankInfo.do")) {
			JSONObject bank = bankOf(str(p, "AccountNo"));
			if (bank == null) {
				return "暂不支持向该银行卡资金转出，请变更银行卡";
			}
			return bank.getString("BankName") + "," + bank.getString("BankCode") + "," + bank.getString("innerFlag");
		} else if (name.equals("queryBankInfoLogOn.do")) {
			JSONObject bank = bankOf(str(p, "AccountNo"));
			return bank == null ? ok("BankId", "") : ok("LordaVioAcNoFlag", bank.get("innerFlag"), "BankId", bank.get("BankCode"), "BankName", bank.get("BankName"));
		} else if (name.equals("RelaAcctRegister.do") || name.equals("RelaAcctRegisterV1.do")) {
			checkToken(p);
			JSONObject reg = db.getJSONObject("registration");
			if (reg == null || !reg.getString("Seq").equals(str(p, "Seq"))) {
				throw refuse("注册信息已失效，请重新注册");
			}
			String pwd = plain(str(p, "EAccountTrsPwdNoPin"));
			if (pwd == null || pwd.length() != 6 || !pwd.equals(plain(str(p, "EAccountTrsPwdConfirmNoPin")))) {
				throw refuse("两次输入的交易密码不一致");
			}
			String account = "62318800" + serial().substring(4);
			reg.put("AccountNo", account);
			reg.put("TrsPassword", pwd);
			return ok("IsScheuleOpenFlag", "0", "AccountNo", account);
		} else if (name.equals("FindPasswordApprove.do") || name.equals("FindPasswordApproveUpload.do")) {
			checkCaptcha(p);
			checkPhoneSms(p, str(p, "MobilePhone"));
			if (!str(p, "UserId").equals(c.getString("LoginId")) || !str(p, "IdNo").equals(c.getString("IdNo")) || !str(p, "MobilePhone").equals(c.getString("MobilePhone"))) {
				throw refuse("身份信息不符");
			}
			return ok("UserId", c.get("LoginId"), "MobilePhone", c.get("MobilePhone"), "IdNo", c.get("IdNo"), "no", "yes", "Seq", serial());
		} else if (name.equals("FindPasswordConfirm.do")) {
			checkSms(p);
			String pwd = plain(str(p, "NewPassword"));
			if (pwd == null || pwd.length() < 8 || !pwd.equals(plain(str(p, "ConfirmPassword")))) {
				throw refuse("两次输入的新密码不一致");
			}
			c.put("Password", pwd);
			return ok();
		}

		// ---- settings ----
		if (name.equals("PassModify.do")) {
			checkSms(p);
			checkPassword(p, "OldPassword", c.getString("Password"), "原登录密码错误");
			String pwd = plain(str(p, "NewPassword"));
			if (pwd == null || pwd.length() < 8 || !pwd.equals(plain(str(p, "ConfirmPassword")))) {
				throw refuse("两次输入的新密码不一致");
			}
			c.put("Password", pwd);
			return ok();
		} else if (name.equals("EAcPswModify.do") || name.equals("EAcPswReset.do")) {
			checkSms(p);
			if (name.equals("EAcPswModify.do")) {
				checkTrsPassword(p, "MediPwd");
			} else if (!str(p, "IdNo").equals(c.getString("IdNo"))) {
				throw refuse("证件号码不符");
			}
			String pwd = plain(str(p, "EAccountTrsPwd"));
			if (pwd == null || pwd.length() != 6 || !pwd.equals(plain(str(p, "EAccountTrsPwdConfirm")))) {
				throw refuse("两次输入的交易密码不一致");
			}
			c.put("TrsPassword", pwd);
			return ok();
		} else if (name.equals("InfoModifyConfirm.do")) {
			return echo(p);
		} else if (name.equals("InfoModify.do")) {
			checkSms(p);
			for (String k : new String[] {"UserName", "Email", "ReferrNo", "ReservedInfo", "Post", "Phone", "Addr", "UserDuty"}) {
				if (p.containsKey(k)) {
					c.put(k, str(p, k));
				}
			}
			return ok();
		} else if (name.equals("CustomerInfoModify.do") || name.equals("ForceCustomerModify.do")) {
			checkToken(p);
			if (name.equals("CustomerInfoModify.do")) {
				checkSms(p);
			}
			for (String k : new String[] {"Gender", "Nation", "License", "IdentityValidS", "IdentityValidE", "Birthdate", "ReservedInfo", "UserDuty"}) {
				if (p.containsKey(k)) {
					c.put(k, str(p, k));
				}
			}
			if (p.containsKey("Address")) {
				c.put("Addr", str(p, "Address"));
			}
			c.put("Holdstate", "0");
			return ok();
		} else if (name.equals("BindMobPhoneModifyConfirm.do")) {
			checkSms(p);
			checkTrsPassword(p, "TPassword");
			JSONObject out = ok();
			for (String k : new String[] {"UserName", "IdNo", "IdentityValidS", "IdentityValidE", "Nation", "License", "Birthdate"}) {
				out.put(k, c.get(k));
			}
			out.put("Address", c.get("Addr"));
			return out;
		} else if (name.equals("BindMobPhoneModify1.do") || name.equals("BindMobPhoneModify.do")) {
			checkSms(p);
			if (name.equals("BindMobPhoneModify1.do")) {
				checkTrsPassword(p, "TPassword");
			}
			String phone = str(p, "NewMobilePhone");
			String again = p.containsKey("NewMobilePhoneConfirm") ? str(p, "NewMobilePhoneConfirm") : str(p, "ConfirmNewMobilePhone");
			if (phone.length() != 11 || !phone.equals(again)) {
				throw refuse("两次输入的手机号码不一致");
			}
			c.put("MobilePhone", phone);
			return ok("MobilePhone", phone);
		} else if (name.equals("RelaAcctUpd.do") || name.equals("RelaAcctModify.do")) {
			checkSms(p);
			String no = name.equals("RelaAcctUpd.do") ? str(p, "NewAcNo") : str(p, "AcNo");
			JSONObject bank = bankOf(no);
			if (bank == null) {
				throw refuse("暂不支持该银行卡");
			}
			if ("1".equals(bank.getString("innerFlag")) && p.containsKey("TPassword") && name.equals("RelaAcctUpd.do")) {
				checkPassword(p, "TPassword", card().getString("Password"), "银行卡密码错误");
			} else {
				checkTrsPassword(p, p.containsKey("TrsPassword") ? "TrsPassword" : "TPassword");
			}
			JSONObject card = card();
			card.put("no", no);
			card.put("openBankName", bank.get("BankName"));
			card.put("openBankId", bank.get("BankCode"));
			card.put("innerFlag", bank.get("innerFlag"));
			c.put("AcNo", no);
			return ok();
		}

		// ---- bills and phone top-up ----
		if (name.equals("WaterQuery.do") || name.equals("ElectQuery.do")) {
			JSONObject bill = find(db.getJSONArray("bills"), "ClientNo", str(p, "ClientNo"));
			if (bill == null || !bill.getString("FeeType").equals(str(p, "FeeType"))) {
				throw refuse("未查询到该户号的欠费信息");
			}
			JSONObject out = echo(p);
			out.putAll(bill);
			out.put("QuryNo", serial());
			out.put("AvailBal", avail());
			out.put("AcNo", eacct().get("EacctNo"));
			out.put("LocalIZed", str(p, "Localized"));
			return out;
		} else if (name.equals("PaymentSuccess.do")) {
			checkSms(p);
			checkPassword(p, "Password", c.getString("TrsPassword"), "交易密码错误");
			JSONObject bill = find(db.getJSONArray("bills"), "ClientNo", str(p, "ClientNo"));
			if (bill == null) {
				throw refuse("未查询到该户号的欠费信息");
			}
			BigDecimal amount = money(str(p, "PayNum"));
			move(amount.negate(), "缴费", "1".equals(bill.getString("FeeType")) ? "水费" : "电费", "");
			bill.put("ArrearageNum", fmt(money(bill.getString("ArrearageNum")).subtract(amount).max(BigDecimal.ZERO)));
			db.getJSONArray("payments").add(0, ok("Seq", serial(), "TermDate", now("yyyy-MM-dd"), "BilTyp", "1".equals(bill.getString("FeeType")) ? "W" : "E",
					"AreaCod", "52000000", "UsrNo", bill.get("UsrNo"), "BilAmt", fmt(amount), "ChlFlg", "手机银行"));
			return ok();
		} else if (name.equals("RechargePhoneConfirm.do")) {
			if (str(p, "MobilePhone").length() != 11) {
				throw refuse("手机号码格式不正确");
			}
			if (money(str(p, "Recharge")).compareTo(money(avail())) > 0) {
				throw refuse("电子账户可用余额不足");
			}
			JSONObject out = echo(p);
			out.put("AcNo", eacct().get("EacctNo"));
			return out;
		} else if (name.equals("RechargePhone.do")) {
			checkSms(p);
			checkPassword(p, "Password", c.getString("TrsPassword"), "交易密码错误");
			BigDecimal amount = money(str(p, "Recharge"));
			move(amount.negate(), "缴费", "手机充值", "");
			db.getJSONArray("payments").add(0, ok("Seq", serial(), "TermDate", now("yyyy-MM-dd"), "BilTyp", "M", "AreaCod", str(p, "AreaCod"),
					"UsrNo", str(p, "MobilePhone"), "BilAmt", fmt(amount), "ChlFlg", "手机银行"));
			if ("on".equals(str(p, "Record")) && find(db.getJSONArray("payers"), "MobilePhone", str(p, "MobilePhone")) == null) {
				db.getJSONArray("payers").add(ok("FeeSeq", "S" + serial(), "FeeType", "0", "PhoneType", str(p, "PhoneType"), "MobilePhone", str(p, "MobilePhone"),
						"PayerAcNo", eacct().get("EacctNo"), "Remark", str(p, "Remark"), "CifNo", "", "LocalIZed", ""));
			}
			JSONObject out = echo(p);
			out.put("_JnlNo", serial());
			out.put("_JnlStatus", "0");
			return out;
		} else if (name.equals("RecordQry.do")) {
			return ok("List", db.getJSONArray("payers"));
		} else if (name.equals("RecordDel.do")) {
			JSONObject row = find(db.getJSONArray("payers"), "FeeSeq", str(p, "FeeSeq"));
			if (row == null) {
				throw refuse("记录不存在");
			}
			db.getJSONArray("payers").remove(row);
			return ok();
		} else if (name.equals("LifeFeePaymentQry.do")) {
			JSONArray rows = new JSONArray();
			for (Object o : db.getJSONArray("payments")) {
				if (str(p, "FeeType").length() == 0 || str(p, "FeeType").equals(((JSONObject) o).getString("BilTyp"))) {
					rows.add(o);
				}
			}
			return page(rows, Math.max(1, integer(p, "PageNum", 1)), 10);
		}

		// ---- QR pay ----
		JSONObject qr = db.getJSONObject("qrpay");
		if (name.equals("QRCodeSignInfoQry.do")) {
			JSONArray accounts = new JSONArray();
			accounts.add(eacct().getString("EacctNo") + "|" + avail());
			accounts.addAll(qr.getJSONArray("accounts"));
			return ok("OpenFlag", qr.get("OpenFlag"), "result", ok("AcNoList", accounts, "IsSign", qr.get("IsSign")));
		} else if (name.equals("QRCodeSign.do") || name.equals("QRCodeRescind.do")) {
			qr.put("IsSign", name.equals("QRCodeSign.do") ? "1" : "0");
			return ok();
		} else if (name.equals("QRCodeSetInfoQry.do")) {
			return ok("result", ok("SignState", qr.get("IsSign"), "FreeState", qr.get("FreeState"), "UserFreeAmount", qr.get("FreeAmount"), "FingerPayFlag", qr.get("FingerPayFlag"),
					"MinFreeAmount", qr.get("MinFreeAmount"), "MidFreeAmount", qr.get("MidFreeAmount"), "MaxFreeAmount", qr.get("MaxFreeAmount")));
		} else if (name.equals("QRCodeFreePayOpen.do") || name.equals("QRCodeFreePayClose.do")) {
			if (p.containsKey("ECTrsPassWord")) {
				checkTrsPassword(p, "ECTrsPassWord");
			}
			boolean open = name.equals("QRCodeFreePayOpen.do");
			qr.put("FreeState", open ? "1" : "0");
			if (open && str(p, "FreeAmount").length() > 0) {
				qr.put("FreeAmount", str(p, "FreeAmount"));
			}
			return ok("result", ok("FreeAmount", qr.get("FreeAmount")));
		} else if (name.equals("FingerPayOpen.do") || name.equals("FingerPayClose.do")) {
			if (p.containsKey("ECTrsPassWord")) {
				checkTrsPassword(p, "ECTrsPassWord");
			}
			qr.put("FingerPayFlag", name.equals("FingerPayOpen.do") ? "F" : "P");
			return ok();
		} else if (name.equals("QRCodeApply.do")) {
			if (!"1".equals(qr.getString("IsSign"))) {
				throw refuse("请先开通二维码支付");
			}
			String no = "28" + serial() + random.nextInt(10);
			qr.put("QrNo", no);
			qr.put("QrState", "00");
			qr.remove("scan");
			return ok("result", ok("OutDayFlag", "false", "OutYearFlag", "false", "QrNo", no, "QrValidTime", "60", "ReqReserved", "R" + no, "CreateTime", now("yyyyMMddHHmmss")));
		} else if (name.equals("QRCodeC2BStateQry.do")) {
			if (!str(p, "QrNo").equals(qr.getString("QrNo"))) {
				JSONObject out = error("二维码已失效");
				out.getJSONArray("jsonError").getJSONObject(0).put("_exceptionCode", "validation.qrcode.out_of_effect");
				return out;
			}
			JSONObject result = ok("TdcStatus", qr.get("QrState"), "TxnAmt", "0", "MerName", "", "ReqReserved", "R" + qr.get("QrNo"), "FingerPayFlag", qr.get("FingerPayFlag"), "_MCHTimestamp", now("yyyyMMddHHmmss"));
			for (String k : "Termeid Type OffstAmt CurrencyCode OrigTxnAmt MerCatCode AddnInfo Id SpnsrId Desc UpReserved VoucherNum Voucher_Num OrigRespMsg".split(" ")) {
				result.put(k, "");
			}
			if (qr.containsKey("scan")) {
				result.putAll(qr.getJSONObject("scan"));
			}
			return ok("result", result);
		} else if (name.equals("QRCodeOrderQry.do")) {
			JSONObject m = find(qr.getJSONArray("merchants"), "QrCode", str(p, "QrCode"));
			JSONObject r = qr.getJSONObject("receive");
			if (m == null && r != null && str(p, "QrCode").equals(r.getString("QRCode"))) {
				// the customer's own collection code (QRCodeTransferApply): a transfer to them
				m = ok("OrderType", "31", "TxnAmt", r.get("TrsAmount"), "Name", c.get("CifName"), "Id", r.get("OrderNo"), "AccNo", eacct().get("EacctNo"),
						"MerCatCode", "", "TermId", "", "SubId", "", "SubName", "", "CurrencyCode", "156", "PayeeComments", "", "InvoiceSt", "0");
			}
			if (m == null) {
				throw refuse("无效的二维码");
			}
			JSONObject out = m.clone();
			out.put("TxnNo", "T" + serial());
			qr.put("order", out);
			return ok("result", out);
		} else if (name.equals("QRCodePriInfoQry.do")) {
			JSONArray coupons = new JSONArray();
			coupons.add(ok("id", "", "addnInfo", "", "desc", "", "offstAmt", "0", "type", "", "spnsrId", ""));
			return ok("CouponInfoFlag", "0", "result", coupons);
		} else if (name.equals("QRCodeIsInputTrsPwd.do")) {
			boolean free = "1".equals(qr.getString("FreeState")) && money(str(p, "TxnAmt")).compareTo(money(qr.getString("FreeAmount"))) <= 0;
			return ok("result", free ? "1" : "0", "FingerPayFlag", qr.get("FingerPayFlag"));
		} else if (name.equals("QRCodePay.do") || name.equals("QRCodeAddiReq.do")) {
			if (name.equals("QRCodePay.do")) {
				checkToken(p);
			}
			// QRCodeAddiReq confirms the amount the merchant's scan asked for
			BigDecimal amount = money(str(p, "TxnAmt").length() > 0 ? str(p, "TxnAmt") : qr.containsKey("scan") ? qr.getJSONObject("scan").getString("TxnAmt") : "0");
			boolean free = "1".equals(qr.getString("FreeState")) && amount.compareTo(money(qr.getString("FreeAmount"))) <= 0;
			if (str(p, "FingerPwdFlag").equals("F")) {
				if (!"F".equals(qr.getString("FingerPayFlag"))) {
					throw refuse("指纹支付未开通");
				}
			} else if (!free || str(p, "ECTrsPassWord").length() > 0) {
				if (!c.getString("TrsPassword").equals(plain(str(p, "ECTrsPassWord")))) {
					JSONObject out = error("交易密码错误");
					out.getJSONArray("jsonError").getJSONObject(0).put("_exceptionCode", "validation_trspassword_error");
					return out;
				}
			}
			move(amount.negate(), "消费", "二维码支付", "");
			String txn = str(p, "TxnNo").length() > 0 ? str(p, "TxnNo") : "T" + serial();
			qr.getJSONArray("records").add(0, ok("TransDate", now("yyyyMMddHHmmss"), "OrderNo", txn, "TxnAmt", amount.movePointRight(2).toBigInteger().toString(), "TransResult", "03", "PayType", "0"));
			qr.put("QrState", "03");
			JSONObject order = qr.getJSONObject("order"), r = qr.getJSONObject("receive");
			if (order != null && r != null && txn.equals(order.getString("TxnNo")) && "31".equals(order.getString("OrderType"))) {
				r.getJSONArray("PayList").add(ok("TrsStatus", "S", "PayerName", c.get("CifName"), "TxnAmt", fmt(amount)));
			}
			return ok("result", ok("TxnNo", txn));
		} else if (name.equals("QRCodeTrsStateQry.do")) {
			return ok("result", ok("TdcStatus", find(qr.getJSONArray("records"), "OrderNo", str(p, "TxnNo")) != null ? "03" : "04",
					"_MCHTimestamp", now("yyyyMMddHHmmss"), "VoucherNum", str(p, "TxnNo"), "OrigRespMsg", "交易不存在"));
		} else if (name.equals("QRCodeTransferApply.do")) {
			String order = "P" + serial();
			qr.put("receive", ok("OrderNo", order, "TrsAmount", str(p, "TrsAmount"), "QRCode", "https://qr.example/transfer/" + order, "PayList", new JSONArray()));
			return ok("result", ok("QRCode", "https://qr.example/transfer/" + order, "OrderNo", order));
		} else if (name.equals("QRCodeTransferOrderQry.do")) {
			JSONObject r = qr.getJSONObject("receive");
			return ok("PayList", r != null && str(p, "OrderNo").equals(r.getString("OrderNo")) ? r.getJSONArray("PayList") : new JSONArray());
		} else if (name.equals("QRCodeTransInfoQry.do")) {
			JSONArray rows = new JSONArray();
			for (Object o : qr.getJSONArray("records")) {
				if (str(p, "PayType").length() == 0 || str(p, "PayType").equals(((JSONObject) o).getString("PayType"))) {
					rows.add(o);
				}
			}
			int size = integer(p, "PageMaximum", 10);
			JSONObject out = page(rows, integer(p, "PageNum", 0) + 1, size);
			out.put("Skip", (integer(p, "PageNum", 0) + 1) * size < rows.size() ? "1" : "0");
			return out;
		}
		return null;
	}
}
