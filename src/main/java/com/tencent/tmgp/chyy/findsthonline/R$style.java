package com.tencent.tmgp.chyy.findsthonline;

/**
 * Generated style IDs under type 0x7f07. Values may shift on rebuild.
 */
public final class R$style {
    public static final int AnimationFade = 0x7f070001;
    public static final int Dialog = 0x7f070003;
    public static final int dialog_game_style = 0x7f070000;
    public static final int dialog_tip_style = 0x7f070002;
}
