package com.tencent.tmgp.chyy.findsthonline;

/**
 * Generated view IDs under type 0x7f08, entries 0x00 to 0x1a. Values can change on any rebuild, so
 * code must use the field name, never the literal.
 */
public final class R$id {
    public static final int dialog_title = 0x7f080006;
    public static final int game_icon = 0x7f080014;
    public static final int game_name = 0x7f080015;
    public static final int headerchoice_close = 0x7f080009;
    public static final int headerchoice_linear = 0x7f080008;
    public static final int headerchoice_listview = 0x7f08000a;
    public static final int icon_01 = 0x7f08000c;
    public static final int icon_check = 0x7f08000d;
    public static final int linear01 = 0x7f08000b;
    public static final int load_desc = 0x7f08000f;
    public static final int loading_text = 0x7f080013;
    public static final int loading_title_image = 0x7f08000e;
    public static final int more_game_body = 0x7f080001;
    public static final int more_game_view = 0x7f080002;
    public static final int no_other_game_tip = 0x7f080003;
    public static final int out_bg = 0x7f080000;
    public static final int point1 = 0x7f080010;
    public static final int point2 = 0x7f080011;
    public static final int point3 = 0x7f080012;
    public static final int push_content = 0x7f080018;
    public static final int push_icon = 0x7f080016;
    public static final int push_title = 0x7f080017;
    public static final int quit_cancel = 0x7f080004;
    public static final int quit_confirm = 0x7f080005;
    public static final int quit_text = 0x7f080007;
    /**
     * This has the same name as the drawable toast_bg but is a different ID: 0x7f080019 versus
     * 0x7f02000b.
     */
    public static final int toast_bg = 0x7f080019;
    public static final int tip_text = 0x7f08001a;
}
