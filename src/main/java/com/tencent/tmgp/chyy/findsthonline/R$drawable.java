package com.tencent.tmgp.chyy.findsthonline;

/**
 * Generated drawable IDs under type 0x7f02. The low 16 bits are the entry index, from 0x0000 to
 * 0x000b here.
 */
public final class R$drawable {
    public static final int btn_state = 0x7f020000;
    public static final int dialog_bg = 0x7f020001;
    public static final int dialog_clicked_btn = 0x7f020002;
    public static final int dialog_normal_btn = 0x7f020003;
    public static final int ic_launcher = 0x7f020004;
    public static final int icon = 0x7f020005;
    public static final int load_icon = 0x7f020006;
    public static final int load_point = 0x7f020007;
    public static final int load_txt = 0x7f020008;
    public static final int lobby_diamond_icon = 0x7f020009;
    public static final int push_logo = 0x7f02000a;
    public static final int toast_bg = 0x7f02000b;
}
