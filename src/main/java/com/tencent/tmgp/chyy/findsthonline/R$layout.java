package com.tencent.tmgp.chyy.findsthonline;

/**
 * Generated layout IDs under type 0x7f03. Pass these fields to inflate calls, not raw numbers.
 */
public final class R$layout {
    public static final int dialog_quit_game = 0x7f030000;
    public static final int headerchoice = 0x7f030001;
    public static final int headerchoice_item = 0x7f030002;
    public static final int loading = 0x7f030003;
    public static final int more_game_view_item = 0x7f030004;
    public static final int push_notification = 0x7f030005;
    public static final int tip_dialog = 0x7f030006;
}
