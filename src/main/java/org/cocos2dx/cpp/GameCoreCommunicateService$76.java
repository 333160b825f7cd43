/*
 * Reports a goods item to the native side: refreshScoreAndMetarials receives the captured tag plus
 * the goods' id, position index and type.
 */
package org.cocos2dx.cpp;

import com.ixtanix.findys.Goods;

final class GameCoreCommunicateService$76 implements Runnable {
    private final String tag;
    private final Goods goods;
    
    GameCoreCommunicateService$76(final String tag, final Goods goods) {
        this.tag = tag;
        this.goods = goods;
    }
    
    @Override
    public final void run() {
        // goods must be non-null, and its id fills the parameter declared as count.
        JniGameCallback.refreshScoreAndMetarials(this.tag, this.goods.getId(), this.goods.getPosIndex(), this.goods.getType());
    }
}
