package com.tencent.tmgp.chyy.findsthonline;

public final class R {
    /**
     * Generated IDs under resource type 0x7f04. Regenerate them rather than editing by hand.
     */
    public static final class anim {
        public static final int in_lefttoright = 0x7f040000;
        public static final int out_righttoleft = 0x7f040001;
    }

    /**
     * Empty because the app declares no custom attributes.
     */
    public static final class attr {
    }

    /**
     * Generated color IDs share type 0x7f05. Entry numbers follow the resource tool's order, not the
     * field order, so never renumber by hand.
     */
    public static final class color {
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

    /**
     * Generated drawable IDs under type 0x7f02. The low 16 bits are the entry index, from 0x0000 to
     * 0x000c here.
     */
    public static final class drawable {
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
        public static final int exit = 0x7f02000c;
    }

    /**
     * Generated view IDs under type 0x7f08, entries 0x00 to 0x1a. Values can change on any rebuild, so
     * code must use the field name, never the literal.
     */
    public static final class id {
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

    /**
     * Generated layout IDs under type 0x7f03. Pass these fields to inflate calls, not raw numbers.
     */
    public static final class layout {
        public static final int dialog_quit_game = 0x7f030000;
        public static final int headerchoice = 0x7f030001;
        public static final int headerchoice_item = 0x7f030002;
        public static final int loading = 0x7f030003;
        public static final int more_game_view_item = 0x7f030004;
        public static final int push_notification = 0x7f030005;
        public static final int tip_dialog = 0x7f030006;
    }

    /**
     * Generated string IDs under type 0x7f06. Resolve the text through getString.
     */
    public static final class string {
        public static final int app_name = 0x7f060000;
        public static final int quit_text = 0x7f060001;
    }

    /**
     * Generated style IDs under type 0x7f07. Values may shift on rebuild.
     */
    public static final class style {
        public static final int AnimationFade = 0x7f070001;
        public static final int Dialog = 0x7f070003;
        public static final int dialog_game_style = 0x7f070000;
        public static final int dialog_tip_style = 0x7f070002;
    }
}
