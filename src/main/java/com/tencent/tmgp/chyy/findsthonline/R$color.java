package com.tencent.tmgp.chyy.findsthonline;

/**
 * Generated color IDs share type 0x7f05. Entry numbers follow the resource tool's order, not the
 * field order, so never renumber by hand.
 */
public final class R$color {
    public static final int black = 0x7f050009;
    public static final int lonzhu_bg_0 = 0x7f05000a;
    public static final int lonzhu_bg_1 = 0x7f05000b;
    public static final int player_pet_rate_bg_0 = 0x7f050004;
    public static final int player_pet_rate_bg_1 = 0x7f050005;
    public static final int playerpet_light_line = 0x7f050006;
    public static final int red = 0x7f050007;
    public static final int task_common_unactivate = 0x7f05000c;
    public static final int task_prize_gold_text = 0x7f050002;
    public static final int text_yellow = 0x7f050003;
    public static final int transparent_background = 0x7f050000;
    public static final int transparent_background_zjh = 0x7f050001;
    public static final int white = 0x7f050008;
}
