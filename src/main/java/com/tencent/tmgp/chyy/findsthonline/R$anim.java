package com.tencent.tmgp.chyy.findsthonline;

/**
 * Generated IDs under resource type 0x7f04. Regenerate them rather than editing by hand.
 */
public final class R$anim {
    public static final int in_lefttoright = 0x7f040000;
    public static final int out_righttoleft = 0x7f040001;
}
