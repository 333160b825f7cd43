/*
 * Creates a random item for a board position, drawing an id from 1 to maxGoodsId and looking up
 * its types and special flag through TypeUtil.
 */
package com.ixtanix.findys;

import java.util.Random;

/**
 * 物品工具类
 * 
 */
public class GoodsUtil {
	
	/**
	 * setMaxGoodsId must be given a positive value before createGoods is called, because
	 * Random.nextInt rejects a bound of -1 or 0.
	 */
	private static int maxGoodsId  = -1;

	public static Goods createGoods(int posIndex) {
		Random r = new Random();
		int id = r.nextInt(maxGoodsId) + 1;
		Goods g = new Goods();
		g.setPosIndex(posIndex);
		g.setId(id);
		g.setType(TypeUtil.getTypeByGoodsId(id));
		g.setSpecial(TypeUtil.getSpecialById(id));
		return g;
	}
	
	/**
	 * 设置商品最大id
	 * 
	 */
	public static void setMaxGoodsId(int maxGoodsId) {
		GoodsUtil.maxGoodsId = maxGoodsId;
	}

}
