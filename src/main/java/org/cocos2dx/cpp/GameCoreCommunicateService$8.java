/*
 * Reports a click result to the native side. clickResultCallback receives result, the goods'
 * position index, count and the goods' type, with flag fixed at 0.
 */
package org.cocos2dx.cpp;

import com.ixtanix.findys.Goods;

final class GameCoreCommunicateService$8 implements Runnable {
    private final int result;
    private final Goods goods;
    private final int count;
    
    GameCoreCommunicateService$8(final int result, final Goods goods, final int count) {
        this.result = result;
        this.goods = goods;
        this.count = count;
    }
    
    @Override
    public final void run() {
        // result lands in the parameter declared as score.
        JniGameCallback.clickResultCallback(this.result, this.goods.getPosIndex(), 0, this.count, this.goods.getType());
    }
}
