package com.ixtanix.chatsys.constant;

public final class R {
    /**
     * Holds image file names rather than Android resource ids, so every value is a string. Names
     * ending in .9.png are nine-patch images that stretch, and the others are plain bitmaps. Each
     * value must match its file name exactly, spelling included.
     */
    public static final class drawable {
        public final static String ptalk_center_bg = "ptalk_center_bg.9.png";
        
        public final static String mail_txt = "mail_txt.png";
        public final static String gf_txt = "gf_txt.png";
        public final static String name_checkbox_normal = "name_checkbox_normal.png";
        public final static String name_checkbox_check = "name_checkbox_check.png";
        
        public final static String title_header_bg = "title_header_bg.png";
        /**
         * Buttons come in normal and select pairs, one image for each state, and both files of a pair
         * must exist.
         */
        public final static String btn_sett_normal = "btn_sett_normal.png";
        public final static String btn_sett_select = "btn_sett_select.png";
        public final static String btn_close = "btn_close.png";
        
        public final static String listview_item_bg = "listview_item_bg.9.png";

        public final static String search_icon = "search_icon.png";
        public final static String share_icon = "share_icon.png";
        public final static String btn_close_normal = "btn_close_normal.png";
        public final static String btn_close_select = "btn_close_select.png";
        
        public final static String btn_block_select = "btn_block_select.png";
        public final static String btn_block_normal = "btn_block_normal.png";
        /**
         * The spelling "unbolck" is part of the file name, so the file must be renamed along with this
         * value.
         */
        public final static String unbolck_btn_normal = "unbolck_btn_normal.png";
        public final static String unbolck_btn_select = "unbolck_btn_select.png";
        
        public final static String block_title_icon = "block_title_icon.png";
        public final static String block_title_bg = "block_title_bg.png";
        public final static String block_bg = "block_bg.png";
        public final static String block_line = "block_line.png";
        
        public final static String chat_bg = "chat_bg.png";
        public final static String chat_content_bg = "chat_content_bg.png";
        public final static String header_border_icon = "header_border_icon.png";
        public final static String level_icon = "level_icon.png";
        public final static String chat_txt = "chat_txt.png";

        public final static String edit_bg = "edit_bg.9.png";
        public final static String btn_send_normal = "btn_send_normal.png";
        public final static String btn_send_select = "btn_send_select.png";
        
        public final static String btn_chattype_normal = "btn_chattype_normal.png";
        public final static String btn_chattype_select = "btn_chattype_select.png";
        public final static String team_list_bg = "team_list_bg.9.png";
        
        public final static String btn_sysmail_normal = "btn_sysmail_normal.png";
        public final static String btn_sysmail_select = "btn_sysmail_select.png";
        public final static String btn_gfmail_normal = "btn_gfmail_normal.png";
        public final static String btn_gfmail_select = "btn_gfmail_select.png";
    }

    /**
     * Declares no ids, because TeamAdapter builds its rows in code without them.
     */
    public static final class id {
    }
}
