/*
 * Mall messages: builds the page and buy requests, and parses the goods page and the buy reply.
 * The parsers return null on any missing key or unreadable value, so a caller never sees a
 * part-filled list.
 */
package com.ixtanix.protocol;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MallProtocol {
    /**
     * Each pkgs entry needs all six keys, and the entry's type key fills coinType. An empty pkgs
     * array yields zero goods.
     */
    public static MallList parseMall(String message) {
		MallList mallList = null;
		try {
			JSONObject json = new JSONObject(message);
			mallList = new MallList();
			mallList.type = json.getString("tag");
			JSONArray pkgs = json.getJSONArray("pkgs");
			mallList.goods = new GoodsItem[pkgs.length()];
			for (int i = 0; i < pkgs.length(); ++i) {
				GoodsItem goodsItem = new GoodsItem();
				JSONObject obj = pkgs.getJSONObject(i);;
				goodsItem.id = obj.getInt("id");
				goodsItem.name = obj.getString("name");
				goodsItem.desc = obj.getString("desc");
				goodsItem.price = obj.getInt("price");
				goodsItem.icon = obj.getString("icon");
				goodsItem.coinType = obj.getInt("type");
				mallList.goods[i] = goodsItem;
			}
		} catch (Exception e) {
			e.printStackTrace();
			mallList = null;
		}
		return mallList;
	}

	/**
	 * mallType goes out under tag, the same key parseMall reads back into MallList.type.
	 */
	public static String buildMall(String fuid, String mallType) {
		String reqText = null;
		try {
			JSONObject json = new JSONObject();
			json.put("protocol", "mall");
			json.put("userId", fuid);
            json.put("tag", mallType);
			reqText = json.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return reqText;
	}

	/**
	 * The item id goes out under the key goodsId.
	 */
	public static String buildBuy(String fuid, final int itemId) {
		String reqText = null;
		try {
			JSONObject json = new JSONObject();
			json.put("protocol", "buy");
			json.put("userId", fuid);
            json.put("goodsId", itemId);
			reqText = json.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return reqText;
	}

    /**
     * desc is required even when result is true. Without it, the reply parses to null.
     */
    public static BuyResult parseBuyResult(String message) {
		BuyResult buyResult = null;
		try {
			JSONObject json = new JSONObject(message);
			buyResult = new BuyResult();
			buyResult.success = json.getBoolean("result");
			buyResult.desc = json.getString("desc");
		} catch (Exception e) {
			e.printStackTrace();
			buyResult = null;
		}
		return buyResult;
	}
}
