/*
 * Part of the portal stand-in (see Portal): the mall's endpoints — home, search, goods and SKUs, shops, cart,
 * orders and payment, comments, refunds, delivery addresses and favourites — answered from Portal.db's "mall".
 */
package portal;

import static portal.Portal.*;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Every handler reads and writes the JSON tree under db's "mall" key in place, so a change made by
 * one call (stock, cart lines, orders, refunds, addresses, favourites) is seen by the next. Order
 * status codes, as the refusal messages use them: 0 closed, 1 awaiting payment, 2 or 3 awaiting
 * receipt, 4 completed.
 */
class Mall {

	static JSONObject mall() {
		return db.getJSONObject("mall");
	}

	static JSONArray mallList(String key) {
		return Bank.list(mall(), key);
	}

	/**
	 * A CMID that matches no goods ends the request with a refusal instead of returning null, so
	 * callers never check for null.
	 */
	static JSONObject goods(String cmId) {
		JSONObject g = find(mallList("goods"), "CMID", cmId);
		if (g == null) {
			throw refuse("该商品不存在");
		}
		return g;
	}

	/** The goods holding the SKU, with the SKU at index 1. */
	static JSONObject[] sku(String skuId) {
		// Scans each goods' sku array in turn, so a skuId stored under two goods resolves to the
		// first one. Callers read name, shop and images from index 0 and price, stock and skuVal
		// from index 1.
		for (Object o : mallList("goods")) {
			JSONObject s = find(((JSONObject) o).getJSONArray("sku"), "skuId", skuId);
			if (s != null) {
				return new JSONObject[] {(JSONObject) o, s};
			}
		}
		throw refuse("该商品规格不存在");
	}

	static JSONObject shop(String id) {
		JSONObject s = find(mallList("shops"), "ShopId", id);
		if (s == null) {
			throw refuse("该店铺不存在");
		}
		return s;
	}

	/** A goods row with the upper-case keys of the goods parsers. */
	static JSONObject row(JSONObject g) {
		// JSONObject(true) is fastjson's ordered object, so fields come out in the order they were
		// copied.
		JSONObject out = new JSONObject(true);
		for (Map.Entry<String, Object> e : g.entrySet()) {
			// The raw sku array is left out. SKUSELECTED is also skipped here and put back below
			// as a JSON string.
			if (!e.getKey().equals("sku") && !e.getKey().equals("SKUSELECTED")) {
				out.put(e.getKey(), e.getValue());
			}
		}
		// CmId and CMSEQ both repeat CMID, and SALESVOLUME repeats SALENUM, so a parser that reads
		// either name gets the same value.
		out.put("CmId", g.get("CMID"));
		out.put("CMSEQ", g.get("CMID"));
		out.put("SALESVOLUME", g.get("SALENUM"));
		out.put("HTMLFILEPATH", "goods/" + g.get("CMID") + ".html");
		out.put("SKUSELECTED", g.getJSONArray("SKUSELECTED").toJSONString());
		// CMQUANTITY is the sum of every SKU's stock. For example, SKUs with stock "3" and "5"
		// give "8"; getIntValue reads a numeric string as a number.
		int stock = 0;
		for (Object s : g.getJSONArray("sku")) {
			stock += ((JSONObject) s).getIntValue("stock");
		}
		out.put("CMQUANTITY", String.valueOf(stock));
		return out;
	}

	static boolean inCategory(JSONObject g, String cat) {
		// Walks up from the goods' CAT through each category's PId until it meets cat. The walk
		// stops on an empty or missing id, or on an id with no category row. Example: goods in 12,
		// whose PId is 1, match cat 1 on the second step. The walk relies on the PId links ending.
		for (String id = g.getString("CAT"); id != null && id.length() > 0;) {
			if (id.equals(cat)) {
				return true;
			}
			JSONObject c = find(mallList("categories"), "Id", id);
			id = c == null ? null : c.getString("PId");
		}
		return false;
	}

	static JSONObject address(String seq) {
		JSONObject ad = find(mallList("addresses"), "AddrSeq", seq);
		if (ad == null) {
			throw refuse("收货地址不存在");
		}
		return ad;
	}

	static JSONObject order(String no) {
		JSONObject o = find(mallList("orders"), "orderNo", no);
		if (o == null) {
			throw refuse("订单不存在");
		}
		return o;
	}

	static BigDecimal orderTotal(JSONObject o) {
		// The total is postFee plus price × num for each item, all in BigDecimal. For example,
		// postFee "10.00" and one item with price "5.50" and num "2" give 21.
		BigDecimal total = money(o.getString("postFee"));
		for (Object i : o.getJSONArray("items")) {
			JSONObject item = (JSONObject) i;
			total = total.add(money(item.getString("price")).multiply(new BigDecimal(item.getString("num"))));
		}
		return total;
	}

	/** An order as MyOrderList.do lists it. */
	static JSONObject orderRow(JSONObject o) {
		// shop() refuses if the order's shop is gone. A missing address is tolerated, and the
		// receiver fields are then simply left out.
		JSONObject shop = shop(o.getString("shopId"));
		JSONObject ad = find(mallList("addresses"), "AddrSeq", o.getString("AddrSeq"));
		JSONObject out = new JSONObject(true);
		// Copies every stored order field, then drops items. The enriched orderItem array below
		// takes its place.
		out.putAll(o);
		out.remove("items");
		String total = fmt(orderTotal(o));
		out.put("shopName", shop.get("ShopName"));
		out.put("sellerName", shop.get("ShopName"));
		out.put("sellerMobile", shop.get("phone"));
		out.put("sellerPhone", shop.get("organTel"));
		out.put("sellerQQ", shop.get("qq"));
		out.put("merId", shop.get("ShopId"));
		out.put("buyerNick", db.getJSONObject("customer").get("CifName"));
		if (ad != null) {
			out.put("receiverName", ad.get("Consignee"));
			out.put("receiverState", ad.get("Prov"));
			out.put("receiverAddress", ad.getString("Prov") + ad.getString("City") + ad.getString("Dist") + ad.getString("DetailAddr"));
			out.put("receiverZip", ad.get("PostCode"));
			out.put("receiverMobile", ad.get("Mobile"));
		}
		// totalFee, payment and originFee all carry the same computed total, postage included. The
		// payment type and invoice fields below are fixed for every order.
		out.put("totalFee", total);
		out.put("payment", total);
		out.put("originFee", total);
		out.put("PayType", "余额支付");
		out.put("receiptChannel", "1");
		out.put("receiptTitle", "个人");
		JSONArray items = new JSONArray();
		for (Object i : o.getJSONArray("items")) {
			JSONObject item = (JSONObject) i;
			// sku() refuses if a SKU of the order no longer exists, so one such item fails the
			// whole order row.
			JSONObject[] gs = sku(item.getString("skuId"));
			JSONObject row = new JSONObject(true);
			row.putAll(item);
			row.put("orderNo", o.get("orderNo"));
			row.put("prdName", gs[0].get("CMNAME"));
			row.put("prdId", gs[0].get("CMID"));
			// Flattens skuVal by stripping braces and quotes. For example, {"color":"red"} becomes
			// color:red.
			row.put("skuName", gs[1].getJSONObject("skuVal").toJSONString().replaceAll("[{}\"]", ""));
			row.put("picPath", gs[0].get("MAINIMG"));
			row.put("originPrice", gs[0].get("MARKETPRICE"));
			row.put("specialPrice", item.get("price"));
			row.put("createTime", o.get("createTime"));
			items.add(row);
		}
		out.put("orderItem", items);
		return out;
	}

	static JSONObject[] item(String itemId) {
		// Searches the items of every order for orderItemId. Index 0 is the owning order and index
		// 1 the item.
		for (Object o : mallList("orders")) {
			JSONObject it = find(((JSONObject) o).getJSONArray("items"), "orderItemId", itemId);
			if (it != null) {
				return new JSONObject[] {(JSONObject) o, it};
			}
		}
		throw refuse("订单商品不存在");
	}

	static BigDecimal refundable(JSONObject[] oi) {
		// The most that can be refunded for an item is what was paid for it, price × num, without
		// postage.
		return money(oi[1].getString("price")).multiply(new BigDecimal(oi[1].getString("num")));
	}

	static JSONArray addresses(Map<String, String> p, JSONObject ad) {
		// Copies seven fields from the request into ad. Every field except PostCode must be
		// non-empty. Each field is written as it is checked, so a refusal can leave ad partly
		// changed; both callers undo this.
		for (String k : new String[] {"Prov", "City", "Dist", "Mobile", "DetailAddr", "PostCode", "Consignee"}) {
			if (str(p, k).length() == 0 && !k.equals("PostCode")) {
				throw refuse("请填写完整的收货地址");
			}
			ad.put(k, str(p, k));
		}
		// Only the length is checked, so any 11-character Mobile passes.
		if (str(p, "Mobile").length() != 11) {
			throw refuse("手机号码格式不正确");
		}
		// ad becomes the default when IsDefaultVal is "1", or when it is the only address. The
		// count includes ad itself, since MemberAddNewAddress.do adds it before calling here.
		// Every other address is cleared first, so ad is then the only default.
		if ("1".equals(str(p, "IsDefaultVal")) || mallList("addresses").size() == 1) {
			for (Object o : mallList("addresses")) {
				((JSONObject) o).put("IsDefault", "0");
			}
			ad.put("IsDefault", "1");
		}
		return mallList("addresses");
	}

	/**
	 * Dispatches by endpoint name, with p holding the request parameters as strings. Handlers
	 * refuse by throwing what refuse() gives. A null result means the name is not a mall endpoint.
	 */
	static Object answer(String name, Map<String, String> p) throws Exception {
		// The customer record supplies the buyer's name and PinCifSeq for orders, comments,
		// refunds and addresses.
		JSONObject c = db.getJSONObject("customer");
		if (name.equals("ShopQryList.do")) {
			// Each stored hot key is wrapped as a CONTENT row. Floors, banners and categories go
			// out as stored.
			JSONArray hot = new JSONArray();
			for (Object k : mallList("hotKeys")) {
				hot.add(ok("CONTENT", k));
			}
			JSONObject out = slice(mallList("wares"), p, 10, "List");
			out.put("ShopInfoFlag", "1");
			out.put("FloorInfo", mallList("floors"));
			out.put("InternAdvertisement", mallList("banners"));
			out.put("CategoryList", mallList("categories"));
			out.put("HotKeyList", hot);
			return out;
		} else if (name.equals("FloorDisplayList.do")) {
			JSONArray rows = new JSONArray();
			for (Object o : mallList("goods")) {
				JSONObject g = (JSONObject) o;
				// Lists the goods whose FLOOR equals FloorId. The request's FloorName is echoed
				// back as each row's Title.
				if (g.getString("FLOOR").equals(str(p, "FloorId"))) {
					rows.add(ok("ReSeq", g.get("CMID"), "ReName", g.get("CMNAME"), "RePrice", g.get("PRICE"), "ReImgPath", g.get("MAINIMG"),
							"Title", str(p, "FloorName"), "Type", "1", "Level", "1", "CreateTime", g.get("BEGINDATE")));
				}
			}
			return ok("floorDetailInfo", rows);
		} else if (name.equals("solrsearch.do")) {
			List<JSONObject> found = new ArrayList<JSONObject>();
			for (Object o : mallList("goods")) {
				JSONObject g = (JSONObject) o;
				// A goods passes if it is in cat or any subcategory of it (via inCategory), its
				// CMNAME contains the keyword, and it belongs to shopid. An empty cat, keyword or
				// shopid does not filter, since contains("") is true for every name.
				if ((str(p, "cat").length() == 0 || inCategory(g, str(p, "cat"))) && g.getString("CMNAME").contains(str(p, "keyword"))
						&& (str(p, "shopid").length() == 0 || str(p, "shopid").equals(g.getString("SHOPID")))) {
					found.add(g);
				}
			}
			final String sort = str(p, "sort");
			if (sort.length() > 0) {
				// Sort codes work in pairs. 0/1 sort by sales, 2/3 by BEGINDATE (compared as
				// text), and any other code by price. An even code sorts ascending and an odd one
				// descending. For example, "3" puts the latest BEGINDATE first. A "10" counts as
				// sales because it starts with "1". A non-numeric sort makes parseInt throw.
				Collections.sort(found, new Comparator<JSONObject>() {
					public int compare(JSONObject x, JSONObject y) {
						int r = sort.startsWith("0") || sort.startsWith("1") ? Integer.compare(x.getIntValue("SALENUM"), y.getIntValue("SALENUM"))
								: sort.startsWith("2") || sort.startsWith("3") ? x.getString("BEGINDATE").compareTo(y.getString("BEGINDATE"))
								: money(x.getString("PRICE")).compareTo(money(y.getString("PRICE")));
						return Integer.parseInt(sort) % 2 == 0 ? r : -r;
					}
				});
			}
			JSONArray rows = new JSONArray();
			for (JSONObject g : found) {
				rows.add(ok("id", g.get("CMID"), "cmseq", g.get("CMID"), "cmname", g.get("CMNAME"), "price", g.get("PRICE"), "mainimg", g.get("MAINIMG"),
						"imgurl", g.get("MAINIMG"), "salesvolume", g.get("SALENUM"), "begindate", g.get("BEGINDATE"), "htmlfilepath", "goods/" + g.get("CMID") + ".html"));
			}
			// The page size comes from rows, defaulting to 10. recordNumber counts every match,
			// not just the page.
			JSONObject out = slice(rows, p, integer(p, "rows", 10), "List");
			out.put("recordNumber", rows.size());
			return out;
		} else if (name.equals("ShopPrdInfo.do")) {
			JSONObject g = goods(str(p, "CmId"));
			JSONObject out = row(g);
			// Gives two image rows, MAINIMG then IMGURL, under the same ImgBig key.
			JSONArray imgs = new JSONArray();
			imgs.add(ok("ImgBig", g.get("MAINIMG")));
			imgs.add(ok("ImgBig", g.get("IMGURL")));
			JSONArray hot = new JSONArray();
			for (Object o : mallList("goods")) {
				JSONObject h = (JSONObject) o;
				// Compares objects by reference, so only this exact stored goods is left out of
				// the hot list.
				if (h != g) {
					hot.add(ok("cmID", h.get("CMID"), "image", h.get("MAINIMG"), "name", h.get("CMNAME"), "price", h.get("PRICE"), "saleNum", h.get("SALENUM")));
				}
			}
			out.put("ImgList", imgs);
			out.put("HotProductList", hot);
			out.put("PHONE", shop(g.getString("SHOPID")).get("phone"));
			out.put("loginFlag", "1");
			return out;
		} else if (name.equals("SKUMsg.do")) {
			JSONObject g = goods(str(p, "prdId"));
			JSONObject shop = shop(g.getString("SHOPID"));
			// skuVal is sent as a JSON string, not a nested object. The start block carries the
			// shop's three ratings.
			JSONArray skus = new JSONArray();
			for (Object o : g.getJSONArray("sku")) {
				JSONObject s = (JSONObject) o;
				skus.add(ok("skuId", s.get("skuId"), "prdId", g.get("CMID"), "price", s.get("price"), "stock", s.get("stock"), "salesNo", s.get("salesNo"),
						"skuVal", s.getJSONObject("skuVal").toJSONString(), "state", "1", "prdsaleId", s.get("skuId"), "prdSaleType", "1", "beginDateTime", g.get("BEGINDATE")));
			}
			return ok("sku", skus, "start", ok("customerStart", shop.get("customerStart"), "sendStart", shop.get("sendStart"), "serviceStart", shop.get("serviceStart")));
		} else if (name.equals("CommodityCommentList.do")) {
			JSONArray rows = new JSONArray();
			// Matches comments on cmId. Comments added by CommentSubmit.do sit at the front. A
			// PageNum below 1 is treated as 1.
			for (Object o : mallList("comments")) {
				if (((JSONObject) o).getString("cmId").equals(str(p, "cmId"))) {
					rows.add(o);
				}
			}
			return page(rows, Math.max(1, integer(p, "PageNum", 1)), 10);
		} else if (name.equals("ShopPre.do") || name.equals("ShopPrdQryList.do")) {
			// Both endpoints filter the shop's goods by KeyWord (as a substring) and by an
			// optional Type. ShopPrdQryList.do returns the full goods rows paged. ShopPre.do
			// returns the shop record with a page of short product rows.
			JSONObject shop = shop(str(p, "ShopId"));
			JSONArray goods = new JSONArray(), prd = new JSONArray();
			for (Object o : mallList("goods")) {
				JSONObject g = (JSONObject) o;
				if (g.getString("SHOPID").equals(shop.getString("ShopId")) && g.getString("CMNAME").contains(str(p, "KeyWord"))
						&& (str(p, "Type").length() == 0 || str(p, "Type").equals(g.getString("TYPE")))) {
					goods.add(row(g));
					prd.add(ok("CmName", g.get("CMNAME"), "CmSeq", g.get("CMID"), "Price", g.get("PRICE"), "MainImg", g.get("MAINIMG"),
							"HtmlFilePath", "goods/" + g.get("CMID") + ".html", "ImgUrl", g.get("IMGURL"), "CmuTil", g.get("CMUTIL")));
				}
			}
			int pageNum = Math.max(1, integer(p, "PageNum", 1));
			if (name.equals("ShopPrdQryList.do")) {
				return page(goods, pageNum, 10);
			}
			JSONObject out = new JSONObject(true);
			out.putAll(shop);
			// The stored types array is replaced by cmtList. There, each type string serves as
			// seq, name and content.
			out.remove("types");
			JSONArray types = new JSONArray();
			for (Object t : shop.getJSONArray("types")) {
				types.add(ok("type_seq", t, "type_name", t, "type_parent_node", "", "type_child_node", "", "type_content", t, "type_level", "1", "type_send_type", "1", "isTop", "0"));
			}
			JSONObject paged = page(prd, pageNum, 10);
			out.put("cmtList", types);
			out.put("List", paged.get("List"));
			out.put("listPrd", paged.get("List"));
			// productNum and recordNumber count every match, not only the page.
			out.put("productNum", String.valueOf(prd.size()));
			out.put("recordNumber", String.valueOf(prd.size()));
			out.put("pageSize", "10");
			return out;
		} else if (name.equals("PrdImageQry.do")) {
			// The picture for wareImage, requested at 160 by 160, is sent Base64-encoded in
			// Content.
			return ok("Content", Base64.getEncoder().encodeToString(picture(str(p, "wareImage"), 160, 160)));
		}

		// ---- cart ----
		if (name.equals("ShoppingcarCookieAction.do")) {
			// Groups cart lines under the shop of their goods. LinkedHashMap keeps shops in order
			// of first appearance. A line whose SKU is gone refuses the whole cart.
			Map<String, JSONObject> shops = new LinkedHashMap<String, JSONObject>();
			for (Object o : mallList("cart")) {
				JSONObject line = (JSONObject) o;
				JSONObject[] gs = sku(line.getString("skuid"));
				JSONObject group = shops.get(gs[0].getString("SHOPID"));
				if (group == null) {
					group = ok("shopid", gs[0].get("SHOPID"), "shopname", gs[0].get("SHOPNAME"), "carbeanarray", new JSONArray());
					shops.put(gs[0].getString("SHOPID"), group);
				}
				group.getJSONArray("carbeanarray").add(ok("cmname", gs[0].get("CMNAME"), "imageurl", gs[0].get("MAINIMG"), "number", line.get("number"),
						"price", gs[1].get("price"), "skuid", gs[1].get("skuId"), "cmseq", gs[0].get("CMID"), "virtualstock", gs[1].get("stock"), "skuval", gs[1].get("skuVal")));
			}
			return ok("json", new JSONArray(new ArrayList<Object>(shops.values())));
		} else if (name.equals("AddShopCar.do")) {
			JSONObject[] gs = sku(str(p, "skuid"));
			// Stock is checked against the quantity already in the cart plus count. For example,
			// stock 5 with 3 in the cart and count 3 is rejected. A count that is missing, zero or
			// negative, and a stock shortage, return an error field instead of refusing.
			int count = integer(p, "count", 0);
			JSONObject line = find(mallList("cart"), "skuid", str(p, "skuid"));
			int had = line == null ? 0 : line.getIntValue("number");
			if (count <= 0) {
				return ok("error", "购买数量须大于零");
			}
			if (had + count > gs[1].getIntValue("stock")) {
				return ok("error", "库存不足");
			}
			if (line == null) {
				mallList("cart").add(ok("skuid", str(p, "skuid"), "number", String.valueOf(count)));
			} else {
				line.put("number", String.valueOf(had + count));
			}
			return ok();
		} else if (name.equals("DeleteShoppingCar.do")) {
			// skuid may be a comma-separated list. Lines are removed one at a time, so a missing
			// one refuses after the earlier ones are already gone.
			for (String skuid : str(p, "skuid").split(",")) {
				JSONObject line = find(mallList("cart"), "skuid", skuid);
				if (line == null) {
					throw refuse("购物车中没有该商品");
				}
				mallList("cart").remove(line);
			}
			return ok();
		}

		// ---- orders ----
		if (name.equals("OrderInsertPre.do")) {
			JSONArray shops = new JSONArray(), goods = new JSONArray();
			BigDecimal total = BigDecimal.ZERO;
			// SkuIdCmNum is a comma list of skuId_num, split at the last '_'. For example, A_1_2
			// means SKU A_1, number 2. A non-numeric number makes parseInt throw.
			for (String part : str(p, "SkuIdCmNum").split(",")) {
				int cut = part.lastIndexOf('_');
				if (cut < 0) {
					throw refuse("请选择要购买的商品");
				}
				JSONObject[] gs = sku(part.substring(0, cut));
				int num = Integer.parseInt(part.substring(cut + 1));
				// Checks stock but reserves nothing; only OrderSubmit.do takes stock.
				if (num <= 0 || num > gs[1].getIntValue("stock")) {
					throw refuse(gs[0].getString("CMNAME") + "库存不足");
				}
				BigDecimal little = money(gs[1].getString("price")).multiply(new BigDecimal(num));
				total = total.add(little);
				String shopId = gs[0].getString("SHOPID");
				// Each shop is listed once, with every express row as an option. The first express
				// row is its default, so the express list must not be empty.
				if (find(shops, "ShopId", shopId) == null) {
					JSONObject shop = shop(shopId);
					JSONArray sends = new JSONArray();
					for (Object x : mallList("express")) {
						JSONObject ex = (JSONObject) x;
						sends.add(ok("ExpressName", ex.get("ExpressName"), "ExpressSeq", ex.get("ExpressSeq"), "ShopName", shop.get("ShopName"), "Logo", shop.get("logo"), "ShopId", shopId));
					}
					shops.add(ok("ShopId", shopId, "ShopName", shop.get("ShopName"), "Logo", shop.get("logo"), "McSeq", shopId, "ExpressName", sends.getJSONObject(0).get("ExpressName"),
							"ExpressSeq", sends.getJSONObject(0).get("ExpressSeq"), "SendTypeList", sends));
				}
				goods.add(ok("SkuId", gs[1].get("skuId"), "CmId", gs[0].get("CMID"), "CmSeq", gs[0].get("CMID"), "CmName", gs[0].get("CMNAME"), "CmNum", String.valueOf(num),
						"Price", gs[1].get("price"), "MemberPrice", gs[1].get("price"), "MarketPrice", gs[0].get("MARKETPRICE"), "LittleAmount", fmt(little),
						"ImgUrl", gs[0].get("MAINIMG"), "ShopId", shopId, "McSeq", shopId, "MoudleSeq", "1", "Logo", gs[0].get("LOGO"), "Phone", "", "ImageId", "",
						"AuthState", gs[0].get("AUTHSTATE"), "CmtId", gs[0].get("CAT"), "CmtSeq", gs[0].get("CAT"), "SkuVal", gs[1].get("skuVal")));
			}
			// TotleAmount covers goods only; freight is added by UpdateAllFreight.do.
			return ok("SkuIdCmNum", str(p, "SkuIdCmNum"), "TotleAmount", fmt(total), "ShopList", shops, "CmList", goods);
		} else if (name.equals("QueryMemberAddress.do")) {
			return ok("List", mallList("addresses"));
		} else if (name.equals("UpdateAllFreight.do") || name.equals("OrderSubmit.do")) {
			// Product is a comma list of underscore-separated fields, with the skuId first and the
			// count second. Entries with fewer than five fields are skipped. Every goods must name
			// the address's province in its FreightList, or the whole request refuses.
			JSONObject ad = address(str(p, "AddrSeq"));
			Map<String, List<String[]>> byShop = new LinkedHashMap<String, List<String[]>>();
			int items = 0;
			for (String part : str(p, "Product").split(",")) {
				String[] f = part.split("_");
				if (f.length < 5) {
					continue;
				}
				JSONObject[] gs = sku(f[0]);
				boolean ships = false;
				for (Object x : gs[0].getJSONArray("FreightList")) {
					ships |= ((JSONObject) x).getString("NAME").equals(ad.getString("Prov"));
				}
				if (!ships) {
					throw refuse(gs[0].getString("CMNAME") + "不支持配送至" + ad.getString("Prov"));
				}
				String shopId = gs[0].getString("SHOPID");
				if (!byShop.containsKey(shopId)) {
					byShop.put(shopId, new ArrayList<String[]>());
				}
				byShop.get(shopId).add(f);
				items++;
			}
			if (items == 0) {
				throw refuse("请选择要购买的商品");
			}
			JSONArray rows = new JSONArray(), orders = new JSONArray();
			BigDecimal all = BigDecimal.ZERO, freight = BigDecimal.ZERO;
			for (Map.Entry<String, List<String[]>> e : byShop.entrySet()) {
				// The express choice comes from SendType_<shopId>, up to its first '_'. An unknown
				// or empty choice uses the first express row's fee. One fee is charged per shop,
				// so two shops at fee 8 give freight 16.
				String send = str(p, "SendType_" + e.getKey());
				JSONObject ex = find(mallList("express"), "ExpressSeq", send.contains("_") ? send.substring(0, send.indexOf('_')) : send);
				BigDecimal fee = money(ex == null ? mallList("express").getJSONObject(0).getString("fee") : ex.getString("fee"));
				freight = freight.add(fee);
				JSONArray orderItems = new JSONArray();
				for (String[] f : e.getValue()) {
					JSONObject[] gs = sku(f[0]);
					int num = Integer.parseInt(f[1]);
					all = all.add(money(gs[1].getString("price")).multiply(new BigDecimal(num)));
					// FrePriceLitle repeats the shop's single fee on each of its SKUs.
					rows.add(ok("SkuId", f[0], "FrePriceLitle", fmt(fee)));
					if (name.equals("OrderSubmit.do")) {
						// Shops are handled in turn and each shop's stock is taken before the next
						// is checked. A refusal for a later shop therefore leaves the orders
						// already made for earlier shops in place.
						if (num > gs[1].getIntValue("stock")) {
							throw refuse(gs[0].getString("CMNAME") + "库存不足");
						}
						orderItems.add(ok("orderItemId", "OI" + serial(), "skuId", f[0], "num", String.valueOf(num), "price", gs[1].get("price"),
								"prdAppraise_flg", "0", "refundFlg", "0", "refundId", "", "refundAmount", ""));
					}
				}
				if (name.equals("OrderSubmit.do")) {
					for (Object i : orderItems) {
						JSONObject item = (JSONObject) i;
						JSONObject[] gs = sku(item.getString("skuId"));
						// Takes the bought quantity off the SKU's stock and drops the SKU's line
						// from the cart.
						gs[1].put("stock", String.valueOf(gs[1].getIntValue("stock") - item.getIntValue("num")));
						JSONObject line = find(mallList("cart"), "skuid", item.getString("skuId"));
						if (line != null) {
							mallList("cart").remove(line);
						}
					}
					// The number is built from today's date and the part of serial() after its
					// first eight characters.
					String no = "O" + now("yyyyMMdd") + serial().substring(8);
					// New orders go to the front with status 1, which the payment and cancel
					// handlers require. postFee holds this shop's fee.
					mallList("orders").add(0, ok("orderNo", no, "status", "1", "appraise_flg", "0", "delFlg", "0", "refundflag", "0", "shopId", e.getKey(),
							"createTime", now("yyyy-MM-dd HH:mm:ss"), "payTime", "", "postFee", fmt(fee), "AddrSeq", ad.get("AddrSeq"),
							"sendType", ex == null ? "" : ex.get("ExpressName"), "receiptType", str(p, "invoicetype"), "receiptItem", str(p, "invoicedetail"), "items", orderItems));
					orders.add(no);
				}
			}
			if (name.equals("OrderSubmit.do")) {
				return ok("OrderList", orders);
			}
			// SubmitAmount is the goods total plus all freight.
			rows.add(ok("SubmitAmount", fmt(all.add(freight)), "FrePriceTotle", fmt(freight)));
			return ok("json", rows);
		} else if (name.equals("queryCrashPre.do")) {
			JSONArray rows = new JSONArray();
			BigDecimal total = BigDecimal.ZERO;
			// Every listed order must still be awaiting payment. payUseAmount sums their totals,
			// postage included.
			for (String no : str(p, "orderIds").split(",")) {
				JSONObject o = order(no.trim());
				if (!"1".equals(o.getString("status"))) {
					throw refuse("订单" + no + "不是待付款状态");
				}
				JSONObject r = orderRow(o);
				BigDecimal amount = orderTotal(o);
				total = total.add(amount);
				rows.add(ok("orderId", no.trim(), "payAmount", fmt(amount), "carriage", o.get("postFee"), "shopName", r.get("shopName"), "mcName", r.get("shopName"),
						"merId", o.get("shopId"), "addrRess", r.get("receiverAddress"), "mobile", r.get("receiverMobile"), "createDt", o.get("createTime"),
						"cifSeq", c.get("PinCifSeq"), "prdSaleType", "1"));
			}
			return ok("orderList", rows, "payUseAmount", fmt(total));
		} else if (name.equals("YEZFpay.do")) {
			// The SMS code and transaction password are checked first. Every order is then
			// verified before Bank.move gets the negated total once, so a single failed status
			// check moves no money.
			checkSms(p);
			checkTrsPassword(p, "TrsPassword");
			BigDecimal total = BigDecimal.ZERO;
			List<JSONObject> orders = new ArrayList<JSONObject>();
			for (String no : str(p, "OrderList").split(",")) {
				JSONObject o = order(no.trim());
				if (!"1".equals(o.getString("status"))) {
					throw refuse("订单" + no + "不是待付款状态");
				}
				orders.add(o);
				total = total.add(orderTotal(o));
			}
			Bank.move(total.negate(), "消费", "商城购物", "");
			JSONArray done = new JSONArray(), hot = new JSONArray();
			for (JSONObject o : orders) {
				// Payment takes status straight from 1 to 3. It also sets the carrier from
				// sendType and a new tracking number.
				o.put("status", "3");
				o.put("payTime", now("yyyy-MM-dd HH:mm:ss"));
				o.put("logisticsCompanyName", o.get("sendType"));
				o.put("invoiceNo", "EX" + serial());
				done.add(ok("orderno", o.get("orderNo"), "transstatus", "0"));
			}
			for (Object g : mallList("goods")) {
				JSONObject h = (JSONObject) g;
				hot.add(ok("cmID", h.get("CMID"), "image", h.get("MAINIMG"), "name", h.get("CMNAME"), "price", h.get("PRICE"), "saleNum", h.get("SALENUM")));
			}
			return ok("List", done, "hotProductList", hot);
		} else if (name.equals("MyOrderListPre.do") || name.equals("CommentPre.do")) {
			return ok();
		} else if (name.equals("MyOrderList.do")) {
			JSONArray rows = new JSONArray();
			// The filters are: status (empty means any); delFlg (default "0", which hides deleted
			// orders); qryOrderName, matched in the items' JSON text or the order number; and
			// appraise_flg. orderRow runs before filtering, so an order with a missing shop or SKU
			// refuses the whole list.
			String status = str(p, "orderStatus"), del = str(p, "delFlg").length() == 0 ? "0" : str(p, "delFlg");
			for (Object x : mallList("orders")) {
				JSONObject o = (JSONObject) x;
				JSONObject r = orderRow(o);
				boolean named = r.getJSONArray("orderItem").toJSONString().contains(str(p, "qryOrderName")) || o.getString("orderNo").contains(str(p, "qryOrderName"));
				if ((status.length() == 0 || status.equals(o.getString("status"))) && del.equals(o.getString("delFlg")) && named
						&& (str(p, "appraise_flg").length() == 0 || str(p, "appraise_flg").equals(o.getString("appraise_flg")))) {
					rows.add(r);
				}
			}
			JSONObject out = slice(rows, p, 10, "orderList");
			out.put("recordNumber", rows.size());
			out.put("pageSize", 10);
			return out;
		} else if (name.equals("MyOrderCancel.do")) {
			JSONObject o = order(str(p, "orderNo"));
			// Only unpaid orders can be cancelled. Each item's quantity goes back into its SKU's
			// stock.
			if (!"1".equals(o.getString("status"))) {
				throw refuse("只能取消待付款的订单");
			}
			for (Object i : o.getJSONArray("items")) {
				JSONObject item = (JSONObject) i;
				JSONObject[] gs = sku(item.getString("skuId"));
				gs[1].put("stock", String.valueOf(gs[1].getIntValue("stock") + item.getIntValue("num")));
			}
			o.put("status", "0");
			o.put("cancelReason", "买家取消");
			return ok();
		} else if (name.equals("MyOrderDel.do")) {
			// del_flg "2" removes the order from the list. "1" hides it, allowed only for status 0
			// or 4. Any other value sets delFlg back to "0". Orders are changed one by one, so a
			// refusal leaves the earlier ones changed.
			String flag = str(p, "del_flg");
			for (String no : str(p, "orderNos").split(",")) {
				JSONObject o = order(no.trim());
				if (flag.equals("2")) {
					mallList("orders").remove(o);
				} else {
					if (flag.equals("1") && !"0".equals(o.getString("status")) && !"4".equals(o.getString("status"))) {
						throw refuse("只能删除已关闭或已完成的订单");
					}
					o.put("delFlg", flag.equals("1") ? "1" : "0");
				}
			}
			return ok();
		} else if (name.equals("ConfirmReceivingPre.do")) {
			return ok("TotalAmount", fmt(orderTotal(order(str(p, "orderNo")))));
		} else if (name.equals("ConfirmReceiving.do")) {
			checkSms(p);
			checkTrsPassword(p, "TrsPassword");
			JSONObject o = order(str(p, "orderNo"));
			// Confirming receipt needs status 2 or 3 and ends at 4.
			if (!"3".equals(o.getString("status")) && !"2".equals(o.getString("status"))) {
				throw refuse("该订单不是待收货状态");
			}
			o.put("status", "4");
			o.put("endTime", now("yyyy-MM-dd HH:mm:ss"));
			return ok();
		} else if (name.equals("CommentSubmit.do")) {
			checkToken(p);
			JSONObject[] oi = item(str(p, "orderItemId"));
			// Only items of completed orders that have not yet been reviewed can be reviewed. The
			// comment is filed under the request's prdId. anonymity "1" replaces the buyer's name.
			if (!"4".equals(oi[0].getString("status")) || "1".equals(oi[1].getString("prdAppraise_flg"))) {
				throw refuse("该商品不可评价");
			}
			mallList("comments").add(0, ok("cmId", str(p, "prdId"), "userName", "1".equals(str(p, "anonymity")) ? "匿名用户" : c.get("CifName"),
					"customerStart", str(p, "customerStart"), "customerReview", str(p, "customerReview"), "anonymity", str(p, "anonymity"),
					"createTime", now("yyyy-MM-dd HH:mm:ss"), "content", null));
			oi[1].put("prdAppraise_flg", "1");
			// The order's appraise_flg becomes "1" only once every one of its items is reviewed.
			boolean all = true;
			for (Object i : oi[0].getJSONArray("items")) {
				all &= "1".equals(((JSONObject) i).getString("prdAppraise_flg"));
			}
			if (all) {
				oi[0].put("appraise_flg", "1");
			}
			return ok();
		}

		// ---- refunds ----
		if (name.equals("RefundPre.do") || name.equals("RefundChangePre.do")) {
			JSONObject[] oi = item(str(p, "itemId"));
			return ok("orderStatus", oi[0].get("status"), "totalFee", fmt(orderTotal(oi[0])), "maxAmt", fmt(refundable(oi)), "itemRefundFlg", oi[1].get("refundFlg"),
					"itemId", oi[1].get("orderItemId"), "orderNo", oi[0].get("orderNo"));
		} else if (name.equals("RefundAdd.do") || name.equals("RefundChange.do")) {
			checkToken(p);
			JSONObject[] oi = item(str(p, "itemId"));
			BigDecimal amount = money(str(p, "transAmount"));
			// The amount must be above zero and at most price × num. For example, price 5.50 and
			// num 2 allow up to 11.
			if (amount.signum() <= 0 || amount.compareTo(refundable(oi)) > 0) {
				throw refuse("退款金额不能超过" + fmt(refundable(oi)) + "元");
			}
			// RefundChange.do updates the named refund. If that refund is not found, or for
			// RefundAdd.do, a new record is made. A new record is allowed only while the item's
			// refundFlg is 0, 3 or 5 (5 is what RefundCancel.do sets).
			JSONObject r = name.equals("RefundChange.do") ? find(mallList("refunds"), "refundId", str(p, "refundId")) : null;
			if (r == null) {
				if (!"0".equals(oi[1].getString("refundFlg")) && !"3".equals(oi[1].getString("refundFlg")) && !"5".equals(oi[1].getString("refundFlg"))) {
					throw refuse("该商品已申请退款");
				}
				r = ok("refundId", "R" + serial(), "create_time", now("yyyy-MM-dd HH:mm:ss"), "msgList", new JSONArray());
				mallList("refunds").add(r);
			}
			r.put("itemId", oi[1].get("orderItemId"));
			r.put("big_order_no", oi[0].get("orderNo"));
			r.put("big_order_date", oi[0].get("createTime"));
			r.put("trans_amount", fmt(amount));
			r.put("fast_pay_amount", fmt(amount));
			r.put("reason", str(p, "reason"));
			r.put("description", str(p, "description"));
			r.put("has_good_return", str(p, "has_good_return"));
			// Each application or change resets status to "0" and appends a message, so msgList
			// keeps the history.
			r.put("status", "0");
			r.getJSONArray("msgList").add(ok("msg_content", "买家申请退款：" + str(p, "reason") + "，金额" + fmt(amount) + "元", "sender", c.get("CifName"), "create_time", now("yyyy-MM-dd HH:mm:ss")));
			oi[1].put("refundFlg", "1");
			oi[1].put("refundId", r.get("refundId"));
			oi[1].put("refundAmount", fmt(amount));
			oi[0].put("refundflag", "1");
			return ok("refundId", r.get("refundId"));
		} else if (name.equals("RefundDetail.do")) {
			JSONObject r = find(mallList("refunds"), "refundId", str(p, "refundId"));
			if (r == null) {
				throw refuse("退款记录不存在");
			}
			JSONObject[] oi = item(r.getString("itemId"));
			// The refund block is a copy, so dropping msgList from it leaves the stored record
			// whole. The bank name and phone are fixed.
			JSONObject refund = r.clone();
			refund.remove("msgList");
			refund.put("trans_name", sku(oi[1].getString("skuId"))[0].get("CMNAME"));
			refund.put("price", oi[1].get("price"));
			refund.put("orderstatus", oi[0].get("status"));
			return ok("refundId", r.get("refundId"), "bankName", "Example Bank", "csTel", "95500", "refund", refund, "msgList", r.get("msgList"));
		} else if (name.equals("RefundCancel.do")) {
			JSONObject r = find(mallList("refunds"), "refundId", str(p, "refundId"));
			// Only refunds in status 0 or 1 can be withdrawn. refundFlg 5 then lets a new refund
			// be requested for the item.
			if (r == null || !"0".equals(r.getString("status")) && !"1".equals(r.getString("status"))) {
				throw refuse("该退款不可撤销");
			}
			JSONObject[] oi = item(r.getString("itemId"));
			r.put("status", "8");
			r.getJSONArray("msgList").add(ok("msg_content", "买家撤销退款申请", "sender", c.get("CifName"), "create_time", now("yyyy-MM-dd HH:mm:ss")));
			oi[1].put("refundFlg", "5");
			oi[0].put("refundflag", "0");
			return ok();
		}

		// ---- addresses ----
		if (name.equals("MemberAddNewAddress.do")) {
			// The address is added before validation so that addresses() counts it. A refusal
			// removes it again.
			JSONObject ad = ok("AddrSeq", "AD" + serial(), "MemberSeq", c.get("PinCifSeq"), "Tel", "", "IsDefault", "0");
			mallList("addresses").add(ad);
			try {
				return ok("List", addresses(p, ad));
			} catch (Refused e) {
				mallList("addresses").remove(ad);
				throw e;
			}
		} else if (name.equals("MemberUpdAddressPre.do")) {
			return address(str(p, "AddrSeq"));
		} else if (name.equals("MemberUpdAddress.do")) {
			JSONObject ad = address(str(p, "AddrSeq"));
			// before keeps the old fields; putting them back undoes the partial writes of a
			// refused update.
			JSONObject before = ad.clone();
			try {
				return ok("List", addresses(p, ad));
			} catch (Refused e) {
				ad.putAll(before);
				throw e;
			}
		} else if (name.equals("MemberDelAddress.do")) {
			JSONObject ad = address(str(p, "AddrSeq"));
			mallList("addresses").remove(ad);
			// Deleting the default address makes the first remaining one the default.
			if ("1".equals(ad.getString("IsDefault")) && mallList("addresses").size() > 0) {
				mallList("addresses").getJSONObject(0).put("IsDefault", "1");
			}
			return ok("List", mallList("addresses"));
		} else if (name.equals("MallProvinceQry.do") || name.equals("MallCityQry.do") || name.equals("MallDistQry.do")) {
			// One handler serves three levels. Cities are filtered by ProvinceId and districts by
			// CityId. DistId is the CityCode followed by the district's 1-based position, so the
			// third district of city 3301 is 33013.
			JSONArray rows = new JSONArray();
			for (Object o : db.getJSONArray("regions")) {
				JSONObject prov = (JSONObject) o;
				if (name.equals("MallProvinceQry.do")) {
					rows.add(ok("ProvinceId", prov.get("ProvinceCode"), "ProvinceName", prov.get("ProvinceName")));
					continue;
				}
				for (Object x : prov.getJSONArray("cities")) {
					JSONObject city = (JSONObject) x;
					if (name.equals("MallCityQry.do") && prov.getString("ProvinceCode").equals(str(p, "ProvinceId"))) {
						rows.add(ok("CityId", city.get("CityCode"), "CityName", city.get("CityName")));
					} else if (name.equals("MallDistQry.do") && city.getString("CityCode").equals(str(p, "CityId"))) {
						int i = 0;
						for (Object d : city.getJSONArray("dists")) {
							rows.add(ok("DistId", city.getString("CityCode") + (++i), "DistName", d));
						}
					}
				}
			}
			return ok("list", rows);
		}

		// ---- favourites ----
		if (name.equals("MystoreAdd.do")) {
			// type "product" selects goods favourites keyed by cmid; any other type selects shop
			// favourites keyed by shopId. A duplicate returns an error field, and an unknown id
			// refuses. New favourites go to the front.
			boolean product = "product".equals(str(p, "type"));
			String id = str(p, "Id");
			JSONArray list = mallList(product ? "favGoods" : "favShops");
			if (find(list, product ? "cmid" : "shopId", id) != null) {
				return ok("error", "已经收藏");
			}
			if (product) {
				goods(id);
			} else {
				shop(id);
			}
			list.add(0, ok("seq", "FV" + serial(), product ? "cmid" : "shopId", id, "createTime", now("yyyy-MM-dd HH:mm:ss")));
			return ok();
		} else if (name.equals("MyStoreProductPre.do") || name.equals("MyStoreShopPre.do")) {
			boolean product = name.equals("MyStoreProductPre.do");
			JSONArray rows = new JSONArray();
			for (Object o : mallList(product ? "favGoods" : "favShops")) {
				JSONObject f = (JSONObject) o;
				// Each row is a copy of the favourite, extended with the current goods or shop
				// details. A favourite whose goods or shop has been removed refuses the whole
				// list.
				JSONObject row = f.clone();
				if (product) {
					JSONObject g = goods(f.getString("cmid"));
					row.put("imgUrl", g.get("MAINIMG"));
					row.put("price", g.get("PRICE"));
					row.put("productName", g.get("CMNAME"));
				} else {
					JSONObject s = shop(f.getString("shopId"));
					row.put("shopName", s.get("ShopName"));
					row.put("url", s.get("logo"));
				}
				rows.add(row);
			}
			return slice(rows, p, 10, "List");
		} else if (name.equals("MystoreCancle.do") || name.equals("MystoreShopCancle.do")) {
			JSONArray list = mallList(name.equals("MystoreCancle.do") ? "favGoods" : "favShops");
			// The seq is looked up only in the list the endpoint name selects.
			JSONObject f = find(list, "seq", str(p, "seq"));
			if (f == null) {
				throw refuse("收藏不存在");
			}
			list.remove(f);
			return ok();
		}
		return null;
	}
}
