package com.ixtanix.passport.sdk.constant;

public final class R {
	public static final class id{
		public static final int center_linear               = 25;
		public static final int login_linear_bottom			= 21;
		
		/**
		 * <!-- ==========客户端公共============== -->
		 */
		public static final int login_qq 				= 22;
		public static final int login_weibo 				= 23;
		public static final int login_weixin 			= 24;
		public static final int login_btn   				= 17;
		public static final int login_btn_code   		= 18;
		public static final int autologin_btn				= 16;
		public static final int login_edit_code 			= 19;
		public static final int login_edit_phone 		= 20;
		
		public static final int  login_center_view =32;
	}

	public static final class drawable {
		public static String login_o_bg = "login_o_bg.png";
		public static String cover_bg = "cover_bg.png";
		/**
		 * <!-- ==========背景==================== -->
		 */
		public static String login_title_bg = "login_title_bg.png";
		public static String login_image_line = "login_image_line.png";

		/**
		 * <!-- ==========选择按钮================== -->
		 */
		public static final String login_desc				= "login_desc.png";

		public static final String btn_qq_normal			= "btn_qq_normal.png";
		public static final String btn_qq_select			= "btn_qq_select.png";
		public static final String btn_weibo_normal			= "btn_weibo_normal.png";
		public static final String btn_weibo_select			= "btn_weibo_select.png";
		public static final String btn_weixin_normal 		= "btn_weixin_normal.png";
		public static final String btn_weixin_select		= "btn_weixin_select.png";

		/**
		 * <!-- ==========普通按钮================== -->
		 */
		public static final String btn_login_normal 			= "btn_login_normal.png";
		public static final String btn_login_select 			= "btn_login_select.png";
		public static final String btn_code_normal 			= "btn_code_normal.png";
		public static final String btn_code_select 			= "btn_code_select.png";
		public static final String btn_playlogin_normal		= "btn_playlogin_normal.png";
		public static final String btn_playlogin_select		= "btn_playlogin_normal.png";

		/**
		 * <!--  ==========背景==================== -->
		 */
		public static final String login_dg_bg 				= "login_dg_bg.png";

		/**
		 * <!-- ==========页游手游皆可用============= -->
		 */
		public static final String phone_left_icon 	= "phone_left_icon.png";
		public static final String pwd_left_icon	= "pwd_left_icon.png";
		public static final String login_edit_bg 	= "login_edit_bg.png";
	}
}
