/*
 * Singleton that shows a player profile dialog: either the player's own, with an editable
 * nickname, icon and equipped props, or a friend's, with block, add or delete friend and private
 * chat. Requests go out through SocketClient. Replies come back through getSelfMsg and the other
 * public setters, which store the raw text in a field and post a code to handler. GFManager$1 then
 * parses the reply on the main thread and builds the view with addView through show. The numbered
 * GFManager$ listeners are wired into that view and share its package-private fields, so widget
 * fields such as nickButton, name and item_icon are only valid after addView has run.
 */
package com.ixtanix.gfsys.manager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtanix.socket.SocketClient;
import com.ixtanix.protocol.SocialProtocol;
import com.ixtanix.chatsys.manger.ChatManager;
import com.ixtanix.chatsys.util.DrawableUtils;
import com.ixtanix.gfsys.IGFBase;
import com.ixtanix.gfsys.entry.AccountInfo;
import com.ixtanix.gfsys.entry.BeanUtils;
import com.ixtanix.gfsys.entry.FriendEntry;
import com.ixtanix.gfsys.entry.GameInfo;
import com.ixtanix.gfsys.entry.NickResponse;
import com.ixtanix.gfsys.util.ImageUtil;
import com.ixtanix.gfsys.util.RUtils;
import com.ixtanix.gfsys.util.ScreenUtils;
import com.ixtanix.gfsys.util.SharePreferenceUtil;
import com.ixtanix.gfsys.util.UIHelper;
import com.ixtanix.passport.sdk.IPassPort;
import com.ixtanix.passport.sdk.entity.LoginMsg;
import com.ixtanix.passport.sdk.entity.Prop;
import com.ixtanix.passport.sdk.utils.DialogUtil;
import com.ixtanix.passport.sdk.utils.MProgressDialog;
import com.ixtanix.passport.sdk.utils.PDManager;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.NumberFormat;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GFManager {

	/**
	 * Created lazily by getInstances. Every caller shares the one set of fields below.
	 */
	private static GFManager instance;
	// 获取个人信息
	protected static final int GFGETUSER = 1;
	// 修改昵称
	protected static final int UPDATE_NICK = 2;
	// 删除好友
	protected static final int DEL_FRIEND = 3;
	// 重新装备
	protected static final int USEREQUITMENT = 4;
	
	/**
	 * Posted by uploadIconResponse and sent by GFManager$1 to its icon-upload branch.
	 */
	protected static final int UPLOADICONSTATUS = 5;
	/**
	 * Profile dialog created in show; dismissDialog closes it and sets it back to null.
	 */
	Dialog dialog = null;
	/**
	 * At most one is held at a time, and GFManager$14 clears it when it closes.
	 */
	MProgressDialog progressDialog = null;
	/**
	 * Used for dialogs, toasts and assets; replaced by ShowGFDialog and uploadIconResponse.
	 */
	Activity mActivity = null;
	/**
	 * Set by GFManager$8 from the name field before the rename request, and saved by GFManager$1
	 * when the reply succeeds.
	 */
	String nick;
	/**
	 * Re-read from the passport on every getUserInfo call; it is null when no one is logged in.
	 */
	LoginMsg loginMsg = null;
	/**
	 * Raw rename reply from updataNick, parsed into a NickResponse by GFManager$1.
	 */
	String nickResult = null;
	String dlResult = null;
	/**
	 * The friend whose profile is viewed; getUserInfo replaces it only on the friend path.
	 */
	FriendEntry friend = null;
	/**
	 * True for the own profile; addView uses it to choose the editable or the read-only layout.
	 */
	boolean isSelf = false;
	/**
	 * Raw profile reply from getSelfMsg, parsed into accountInfo by GFManager$1.
	 */
	String strResponse = null;
	/**
	 * Receives saveProps when the profile dialog closes, through GFManager$13; it is set only by
	 * ShowSelfMsgDialog.
	 */
	IGFBase.OnPropMsgCallBackListener onPropMsgCallBackListener = null;
	/**
	 * Receives "block", "unblock", "addgf" or "private" from the profile's action buttons;
	 * ShowSelfMsgDialog sets it to null.
	 */
	IGFBase.OnGFDialogDismissCallBackListener onGFDialogDismissCallBackListener = null;
	/**
	 * The last parsed profile; GFManager$1 reads its rename flag after a successful nickname
	 * change.
	 */
	AccountInfo accountInfo = null;
	/**
	 * Bound to the main Looper, whichever thread constructs GFManager, so replies posted here are
	 * handled on the UI thread.
	 */
	final Handler handler = new GFManager$1(this);
	/**
	 * The label acts as state. The edit label means the next click starts an edit, and the save
	 * label means the next click saves, as seen in GFManager$8 and GFManager$11.
	 */
	Button nickButton = null;

	/**
	 * Number of equipped props currently checked, capped at three by GFManager$6. addView counts
	 * pre-equipped ones, and GFManager$13 resets it to 0.
	 */
	int existCount = 0;
	Dialog delDialog = null;

	ImageView item_icon = null;
	NickResponse response = null;
	int propIndex = 0;
	/**
	 * Assigned the same list object as accountInfo.props, so equipment flags toggled by
	 * GFManager$6 change the parsed profile too. Checkbox tags index into this list.
	 */
	List<Prop> saveProps = null;
	Button btn_addgf = null;
	EditText name = null;
	/**
	 * Set when at least one prop with id 4 to 8 is shown. For a guest account, false turns
	 * re-equip into a login button.
	 */
	boolean isExistProps = false;
	/**
	 * Hint under the name field that shows the rename price; it is updated after a successful
	 * rename.
	 */
	TextView UNickMsg = null;
	View.OnClickListener popClick = new GFManager$12(this);

	private GFManager() {
	}

	/**
	 * Builds the profile view in code and returns its root, sizing each child in dp converted by
	 * ScreenUtils. It assigns item_icon, name, UNickMsg, nickButton and btn_addgf, and takes
	 * saveProps from accountInfo when it has props; the listeners attached here rely on these. The
	 * rows are a header with icon, level, name and exp bar, a centre panel with props and game
	 * stats, and a bottom row of friend actions.
	 */
	@SuppressLint("NewApi")
	private View addView(final Activity activity,final AccountInfo accountInfo) {
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		layout.setGravity(Gravity.CENTER);

		// The root panel and the background are both 465 by 320 dp. close_layout is added after
		// the background, so it draws over the top-right corner.
		RelativeLayout main_layout = new RelativeLayout(activity);
		main_layout.setLayoutParams(new RelativeLayout.LayoutParams(
				ScreenUtils.dpToPxInt(activity, 465), ScreenUtils.dpToPxInt(
						activity, 320)));

		// 关闭布局
		RelativeLayout close_layout = new RelativeLayout(activity);
		RelativeLayout.LayoutParams close_layout_params = new RelativeLayout.LayoutParams(
				ScreenUtils.dpToPxInt(activity, 38),
				ScreenUtils.dpToPxInt(activity, 38));
		close_layout_params.rightMargin = ScreenUtils.dpToPxInt(activity, 3);
		close_layout_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		close_layout_params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		close_layout.setLayoutParams(close_layout_params);

		Button close_btn = new Button(activity);
		close_btn.setLayoutParams(new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT));
		close_btn.setBackgroundDrawable(DrawableUtils.newSelector(activity,
				"btn_close_normal.png", "btn_close_select.png"));
		close_btn.setOnClickListener(new GFManager$18(this));
		ImageView img_close_btn = new ImageView(activity);
		RelativeLayout.LayoutParams img_close_btn_params = new RelativeLayout.LayoutParams(
				ScreenUtils.dpToPxInt(activity, 25),
				ScreenUtils.dpToPxInt(activity, 25));
		img_close_btn_params.addRule(RelativeLayout.CENTER_IN_PARENT);
		img_close_btn.setLayoutParams(img_close_btn_params);
		img_close_btn.setBackgroundDrawable(DrawableUtils.getImageFromAssetsFile(activity, "btn_close.png"));

		close_layout.addView(close_btn);
		close_layout.addView(img_close_btn);

		LinearLayout block_bg_layout = new LinearLayout(activity);
		block_bg_layout.setOrientation(LinearLayout.VERTICAL);
		RelativeLayout.LayoutParams block_bg_layout_params = new RelativeLayout.LayoutParams(
				ScreenUtils.dpToPxInt(activity, 465), ScreenUtils.dpToPxInt(
						activity, 320));
		block_bg_layout_params.addRule(RelativeLayout.CENTER_IN_PARENT);
		block_bg_layout.setLayoutParams(block_bg_layout_params);
		block_bg_layout.setBackgroundDrawable(DrawableUtils.getImageFromAssetsFile(activity, "chat_bg.png"));
		LinearLayout umsg_layout = new LinearLayout(activity);
		umsg_layout.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams umsg_layout_params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		umsg_layout_params.topMargin = ScreenUtils.dpToPxInt(activity, 15);
		umsg_layout_params.bottomMargin = ScreenUtils.dpToPxInt(activity, 5);
		umsg_layout.setLayoutParams(umsg_layout_params);
		umsg_layout.setGravity(Gravity.CENTER);

		// 用户头像布局
		LinearLayout header_icon_bg_layout = new LinearLayout(activity);
		header_icon_bg_layout.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams header_icon_bg_layout_params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// On the own profile the icon column stretches to the row height and pins the icon to the
		// top.
		if(isSelf) {
			header_icon_bg_layout_params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.MATCH_PARENT);
			header_icon_bg_layout_params.gravity = Gravity.TOP;
		}
		header_icon_bg_layout.setLayoutParams(header_icon_bg_layout_params);

		RelativeLayout header_icon_bg_layout_self = new RelativeLayout(activity);
		header_icon_bg_layout_self
				.setLayoutParams(new LinearLayout.LayoutParams(
						ScreenUtils.dpToPxInt(activity, 83),
						ScreenUtils.dpToPxInt(activity, 83)));

		item_icon = new ImageView(activity);
		RelativeLayout.LayoutParams item_icon_params = new RelativeLayout.LayoutParams(
				ScreenUtils.dpToPxInt(activity, 67),
				ScreenUtils.dpToPxInt(activity, 67));
		item_icon_params.addRule(RelativeLayout.CENTER_IN_PARENT);
		item_icon.setLayoutParams(item_icon_params);

		ImageView header_icon_block_bg = new ImageView(activity);
		RelativeLayout.LayoutParams header_icon_block_bg_params = new RelativeLayout.LayoutParams(
				ScreenUtils.dpToPxInt(activity, 73),
				ScreenUtils.dpToPxInt(activity, 73));
		header_icon_block_bg_params.addRule(RelativeLayout.CENTER_IN_PARENT);
		header_icon_block_bg.setLayoutParams(header_icon_block_bg_params);
		header_icon_block_bg.setBackgroundDrawable(DrawableUtils
				.getImageFromAssetsFile(activity, "header_border_icon.png"));

		TextView user_level = new TextView(activity);
		RelativeLayout.LayoutParams user_level_params = new RelativeLayout.LayoutParams(
				ScreenUtils.dpToPxInt(activity, 25),
				ScreenUtils.dpToPxInt(activity, 25));
		user_level_params.bottomMargin = ScreenUtils.dpToPxInt(activity, 3);
		user_level_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		user_level_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		user_level.setLayoutParams(user_level_params);
		user_level.setTextColor(Color.parseColor("#c3c3c3"));
		user_level.setTextSize(10);
		user_level.setBackgroundDrawable(DrawableUtils.getImageFromAssetsFile(activity, "level_icon.png"));
		user_level.setGravity(Gravity.CENTER);
		user_level.setText(accountInfo.level);

		LinearLayout header_exp_layout = new LinearLayout(activity);
		header_exp_layout.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams header_exp_layout_params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		header_exp_layout_params.leftMargin = ScreenUtils.dpToPxInt(activity,
				20);
		header_exp_layout.setLayoutParams(header_exp_layout_params);

		LinearLayout header_nick_layout = new LinearLayout(activity);
		header_nick_layout.setOrientation(LinearLayout.HORIZONTAL);
		header_nick_layout.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		LinearLayout edit_name_layout = new LinearLayout(activity);
		edit_name_layout.setOrientation(LinearLayout.VERTICAL);
		edit_name_layout.setLayoutParams(new LinearLayout.LayoutParams(
				ScreenUtils.dpToPxInt(activity, 160),
				LinearLayout.LayoutParams.WRAP_CONTENT));

		TextView item_name_msg = new TextView(activity);
		LinearLayout.LayoutParams item_name_msg_params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		item_name_msg.setLayoutParams(item_name_msg_params);
		// The name field is editable only on the own profile; the friend path hides it and shows
		// item_name_msg instead.
		name = new EditText(activity);
		name.setBackgroundDrawable(DrawableUtils.get9ImageFromAssetsFile(activity, "edit_bg.9.png"));
		LinearLayout.LayoutParams name_params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				ScreenUtils.dpToPxInt(activity, 32));
		name.setLayoutParams(name_params);
		name.setTextColor(Color.WHITE);
		name.setTextSize(ScreenUtils.sp2px(activity, 6));
		UNickMsg = new TextView(activity);
		LinearLayout.LayoutParams UNickMsg_params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		UNickMsg_params.topMargin = ScreenUtils.dpToPxInt(activity, 5);
		UNickMsg.setLayoutParams(UNickMsg_params);
		UNickMsg.setTextColor(Color.parseColor("#cd2323"));
		TextView id_msg = new TextView(activity);
		LinearLayout.LayoutParams id_msg_params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		id_msg_params.topMargin = ScreenUtils.dpToPxInt(activity, 5);
		id_msg.setLayoutParams(id_msg_params);
		LinearLayout btn_layout = new LinearLayout(activity);
		btn_layout.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams btn_layout_params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		btn_layout_params.leftMargin = ScreenUtils.dpToPxInt(activity, 30);
		btn_layout.setLayoutParams(btn_layout_params);

		nickButton = new Button(activity);
		LinearLayout.LayoutParams nick_button_params = new LinearLayout.LayoutParams(
				ScreenUtils.dpToPxInt(activity, 85),
				ScreenUtils.dpToPxInt(activity, 35));
		nickButton.setLayoutParams(nick_button_params);
		nickButton.setBackgroundDrawable(DrawableUtils.newSelector(activity, "unbolck_btn_normal.png", "unbolck_btn_select.png"));
		nickButton.setText("修改昵称");
		nickButton.setTextColor(Color.WHITE);
		nickButton.setTextSize(13);

		// Copy button; it is hidden on the own profile, and its clicks go to GFManager$9.
		Button two = new Button(activity);
		LinearLayout.LayoutParams two_params = new LinearLayout.LayoutParams(
				ScreenUtils.dpToPxInt(activity, 85),
				ScreenUtils.dpToPxInt(activity, 35));
		two_params.topMargin = ScreenUtils.dpToPxInt(activity, 2);
		two.setLayoutParams(two_params);
		two.setBackgroundDrawable(DrawableUtils.newSelector(activity, "unbolck_btn_normal.png", "unbolck_btn_select.png"));
		two.setText("复制");
		two.setTextColor(Color.WHITE);
		two.setTextSize(13);

		LinearLayout user_exp_layout = new LinearLayout(activity);
		user_exp_layout.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams user_exp_layout_params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		user_exp_layout_params.topMargin = ScreenUtils.dpToPxInt(activity, 5);
		user_exp_layout.setLayoutParams(user_exp_layout_params);
		user_exp_layout.setGravity(Gravity.CENTER);

		TextView user_exp_title = new TextView(activity);
		LinearLayout.LayoutParams user_exp_title_params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		user_exp_title.setLayoutParams(user_exp_title_params);
		user_exp_title.setText("经   验");
		user_exp_title.setTextColor(Color.parseColor("#9f86f1"));

		RelativeLayout user_exp_progress_layout = new RelativeLayout(activity);
		LinearLayout.LayoutParams user_exp_progress_layout_params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				ScreenUtils.dpToPxInt(activity, 25));
		user_exp_progress_layout_params.leftMargin = ScreenUtils.dpToPxInt(
				activity, 15);
		user_exp_progress_layout
				.setLayoutParams(user_exp_progress_layout_params);

		ProgressBar user_exp_progress = new ProgressBar(activity);
		LinearLayout.LayoutParams user_exp_progress_params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		// The framework ProgressBar ignores setIndeterminate(false) while its internal
		// mOnlyIndeterminate flag is true, as it is for the default style. Passing that field name
		// and false to BeanUtils.setFieldValue lets the next lines make a determinate horizontal
		// bar.
		BeanUtils.setFieldValue(user_exp_progress, "mOnlyIndeterminate", new Boolean(false));
		user_exp_progress.setLayoutParams(user_exp_progress_params);
		user_exp_progress.setIndeterminate(false);
		user_exp_progress.setProgressDrawable(activity.getResources().getDrawable(android.R.drawable.progress_horizontal)); 
		user_exp_progress.setIndeterminateDrawable(activity.getResources().getDrawable(android.R.drawable.progress_indeterminate_horizontal));
		user_exp_progress.setMinimumHeight(20);
		TextView user_exp_progress_msg = new TextView(activity);
		RelativeLayout.LayoutParams user_exp_progress_msg_params = new RelativeLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		user_exp_progress_msg_params.addRule(RelativeLayout.CENTER_IN_PARENT);
		user_exp_progress_msg.setLayoutParams(user_exp_progress_msg_params);
		user_exp_progress_msg.setTextColor(Color.parseColor("#ffffff"));

		user_exp_progress_layout.addView(user_exp_progress);
		user_exp_progress_layout.addView(user_exp_progress_msg);

		user_exp_layout.addView(user_exp_title);
		user_exp_layout.addView(user_exp_progress_layout);

		LinearLayout pptel_layout = new LinearLayout(activity);
		pptel_layout.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams pptel_layout_params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		pptel_layout.setLayoutParams(pptel_layout_params);

		LinearLayout pptel_center_layout = new LinearLayout(activity);
		pptel_center_layout.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams pptel_center_layout_params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		pptel_center_layout_params.weight = 1;
		pptel_center_layout_params.leftMargin = ScreenUtils.dpToPxInt(activity, 10);
		pptel_center_layout_params.rightMargin = ScreenUtils.dpToPxInt(activity, 13);
		if(isSelf) {
			pptel_center_layout_params.bottomMargin = ScreenUtils.dpToPxInt(activity, 15);
		}
		pptel_center_layout.setLayoutParams(pptel_center_layout_params);
		pptel_center_layout.setBackgroundDrawable(DrawableUtils.get9ImageFromAssetsFile(activity, "ptalk_center_bg.9.png"));
		LinearLayout pptel_layout_rtop = new LinearLayout(activity);
		pptel_layout_rtop.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams pptel_layout_rtop_params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		pptel_layout_rtop_params.weight = 1;
		pptel_layout_rtop.setLayoutParams(pptel_layout_rtop_params);
		pptel_layout_rtop.setGravity(Gravity.CENTER);

		RelativeLayout rtop_title_layout = new RelativeLayout(activity);
		RelativeLayout.LayoutParams rtop_title_layout_params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				ScreenUtils.dpToPxInt(activity, 37));
		rtop_title_layout_params.leftMargin = ScreenUtils.dpToPxInt(activity, 5);
		rtop_title_layout_params.rightMargin = ScreenUtils.dpToPxInt(activity, 5);
		rtop_title_layout.setLayoutParams(rtop_title_layout_params);

		TextView rtop_title = new TextView(activity);
		RelativeLayout.LayoutParams rtop_title_params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		rtop_title_params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		rtop_title.setLayoutParams(rtop_title_params);
		rtop_title.setText("专属道具");
		rtop_title.setTextColor(Color.parseColor("#c3c3c3"));
		TextView rtop_title_reequip = new TextView(activity);
		RelativeLayout.LayoutParams rtop_title_reequip_params = new RelativeLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		rtop_title_reequip_params.addRule(RelativeLayout.CENTER_IN_PARENT);
		rtop_title_reequip.setLayoutParams(rtop_title_reequip_params);
		rtop_title_reequip.setTextSize(17);
		// Hidden unless a guest account has no props; in that case it replaces the title with the
		// login offer.
		rtop_title_reequip.setVisibility(View.GONE);
		Button re_equip = new Button(activity);
		RelativeLayout.LayoutParams re_equip_params = new RelativeLayout.LayoutParams(
				ScreenUtils.dpToPxInt(activity, 85),
				ScreenUtils.dpToPxInt(activity, 37));
		re_equip_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		re_equip.setLayoutParams(re_equip_params);
		re_equip.setText("重新装备");
		re_equip.setTextColor(Color.WHITE);
		re_equip.setBackgroundDrawable(DrawableUtils.newSelector(activity,
				"unbolck_btn_normal.png", "unbolck_btn_select.png"));
		re_equip.setTextSize(13);

		HorizontalScrollView roleScrollView = new HorizontalScrollView(activity);
		LinearLayout.LayoutParams roleScrollView_params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		int mx_margin = ScreenUtils.dpToPxInt(activity, 5);
		roleScrollView_params.leftMargin = ScreenUtils.dpToPxInt(activity, 15);
		roleScrollView_params.rightMargin = mx_margin;
		// The negative top margin pulls the prop row 7 dp up under the title row.
		roleScrollView_params.topMargin = ScreenUtils.dpToPxInt(activity, -7);
		roleScrollView.setLayoutParams(roleScrollView_params);
		roleScrollView.setHorizontalScrollBarEnabled(false);

		LinearLayout pptel_layout_r = new LinearLayout(activity);
		pptel_layout_r.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams pptel_layout_r_params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		pptel_layout_r_params.leftMargin = ScreenUtils.dpToPxInt(activity, 10);
		pptel_layout_r.setLayoutParams(pptel_layout_r_params);

		View block_line = new View(activity);
		LinearLayout.LayoutParams block_line_params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPxInt(activity, 1));
		block_line_params.bottomMargin = ScreenUtils.dpToPxInt(activity, 2);
		block_line.setLayoutParams(block_line_params);
		block_line.setBackgroundDrawable(DrawableUtils.getImageFromAssetsFile(activity, "block_line.png"));

		LinearLayout pptel_layout_live = new LinearLayout(activity);
		pptel_layout_live.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams pptel_layout_live_params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		pptel_layout_live_params.weight = 1;
		pptel_layout_live.setLayoutParams(pptel_layout_live_params);
		pptel_layout_live.setGravity(Gravity.CENTER);

		final LinearLayout pptel_layout_r_contents = new LinearLayout(activity);
		pptel_layout_r_contents.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams pptel_layout_r_contents_params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		int m_margin = ScreenUtils.dpToPxInt(activity, 5);
		pptel_layout_r_contents_params.leftMargin = m_margin;
		pptel_layout_r_contents_params.rightMargin = m_margin;
		pptel_layout_r_contents_params.topMargin = ScreenUtils.dpToPxInt(activity, 10);
		pptel_layout_r_contents.setLayoutParams(pptel_layout_r_contents_params);

		RelativeLayout rt_live = new RelativeLayout(activity);
		LinearLayout.LayoutParams rt_live_params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		rt_live_params.leftMargin = ScreenUtils.dpToPxInt(activity, 5);
		rt_live_params.rightMargin = ScreenUtils.dpToPxInt(activity, 5);
		rt_live.setLayoutParams(rt_live_params);

		TextView rt_live_title = new TextView(activity);
		RelativeLayout.LayoutParams rt_live_title_params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		rt_live_title_params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		rt_live_title_params.addRule(RelativeLayout.CENTER_VERTICAL);
		rt_live_title.setLayoutParams(rt_live_title_params);
		rt_live_title.setText("游戏资料");
		rt_live_title.setTextColor(Color.parseColor("#c3c3c3"));

		Button deleteGfBtn = new Button(activity);
		RelativeLayout.LayoutParams deleteGfBtn_params = new RelativeLayout.LayoutParams(
				ScreenUtils.dpToPxInt(activity, 85),
				ScreenUtils.dpToPxInt(activity, 37));
		deleteGfBtn_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		deleteGfBtn_params.addRule(RelativeLayout.CENTER_VERTICAL);
		deleteGfBtn.setLayoutParams(deleteGfBtn_params);

		// Row shared by the block, add/delete and chat buttons; it is hidden on the own profile.
		LinearLayout r_bottom = new LinearLayout(activity);
		r_bottom.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams r_bottom_params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				ScreenUtils.dpToPxInt(activity, 40));
		r_bottom_params.bottomMargin = ScreenUtils.dpToPxInt(activity, 5);
		r_bottom.setLayoutParams(r_bottom_params);
		r_bottom.setGravity(Gravity.CENTER);

		Button block_btn = new Button(activity);
		LinearLayout.LayoutParams block_btn_params = new LinearLayout.LayoutParams(
				ScreenUtils.dpToPxInt(activity, 85),
				ScreenUtils.dpToPxInt(activity, 37));
		block_btn.setLayoutParams(block_btn_params);
		block_btn.setBackgroundDrawable(DrawableUtils.newSelector(activity, "unbolck_btn_normal.png", "unbolck_btn_select.png"));
		block_btn.setTextColor(Color.WHITE);
		block_btn.setTextSize(13);

		btn_addgf = new Button(activity);
		LinearLayout.LayoutParams btn_addgf_params = new LinearLayout.LayoutParams(
				ScreenUtils.dpToPxInt(activity, 85),
				ScreenUtils.dpToPxInt(activity, 37));
		btn_addgf_params.leftMargin = ScreenUtils.dpToPxInt(activity, 30);
		btn_addgf_params.rightMargin = ScreenUtils.dpToPxInt(activity, 30);
		btn_addgf.setLayoutParams(btn_addgf_params);
		btn_addgf.setBackgroundDrawable(DrawableUtils.newSelector(activity, "unbolck_btn_normal.png", "unbolck_btn_select.png"));
		btn_addgf.setTextColor(Color.WHITE);
		btn_addgf.setTextSize(13);

		// friend is null on the player's own profile, so the block and add/delete buttons get no text
		// or listener. Their row, r_bottom, is hidden for that case further down.
		if (friend != null) {
			// The block button's text and listener follow ChatManager's block list: GFManager$19
			// unblocks and GFManager$2 blocks.
			if(ChatManager.getInstances().isBlock(friend.userId)) {
				block_btn.setText("取消屏蔽");
				block_btn.setOnClickListener(new GFManager$19(this));
			}else{
				block_btn.setText("屏蔽");
				block_btn.setOnClickListener(new GFManager$2(this, activity));
			}
			
			// When PopWindowManager's invaildFriend returns true the button offers delete, which
			// GFManager$3 routes through a confirmation. Otherwise it offers add, which
			// GFManager$4 sends at once.
			if (PopWindowManager.getInstance().invaildFriend(friend)) {
				btn_addgf.setText("删除好友");
				btn_addgf.setOnClickListener(new GFManager$3(this, activity));
			} else {
				btn_addgf.setText("添加好友");
				btn_addgf.setOnClickListener(new GFManager$4(this, activity));
			}
		}
		
		// The chat button is wired on every profile; GFManager$5 only reports "private" to the
		// callback.
		Button pptel_chat_btn = new Button(activity);
		LinearLayout.LayoutParams pptel_chat_btn_params = new LinearLayout.LayoutParams(
				ScreenUtils.dpToPxInt(activity, 85),
				ScreenUtils.dpToPxInt(activity, 37));
		pptel_chat_btn.setLayoutParams(pptel_chat_btn_params);
		pptel_chat_btn.setText("私聊");
		pptel_chat_btn.setBackgroundDrawable(DrawableUtils.newSelector(activity, "unbolck_btn_normal.png", "unbolck_btn_select.png"));
		pptel_chat_btn.setTextColor(Color.WHITE);
		pptel_chat_btn.setTextSize(13);
		pptel_chat_btn.setOnClickListener(new GFManager$5(this));

		// With null or empty props the row stays empty, and saveProps keeps whatever value it
		// already had.
		if(accountInfo.props != null && accountInfo.props.size() > 0) {
			saveProps = accountInfo.props;
			// propIndex is a field used as the loop counter; after the loop it equals the list
			// size.
			for (propIndex = 0; propIndex < saveProps.size(); propIndex++) {
				String propId = saveProps.get(propIndex).id;
				// 仅显示编号4-8的专属道具
				if(propId.equals("4") || propId.equals("5") || propId.equals("6") || propId.equals("7") || propId.equals("8")) {
					isExistProps = true;
					RelativeLayout rtips = new RelativeLayout(activity);
					LinearLayout.LayoutParams rtips_params = new LinearLayout.LayoutParams(
							ScreenUtils.dpToPxInt(activity, 46),
							ScreenUtils.dpToPxInt(activity, 46));
					rtips_params.leftMargin = ScreenUtils.dpToPxInt(activity, 3);
					rtips_params.rightMargin = ScreenUtils.dpToPxInt(activity, 3);
					rtips.setLayoutParams(rtips_params);
					RelativeLayout rtips_params01 = new RelativeLayout(
							activity);
					RelativeLayout.LayoutParams rtips_params01_params = new RelativeLayout.LayoutParams(
							ScreenUtils.dpToPxInt(activity, 42),
							ScreenUtils.dpToPxInt(activity, 42));
					rtips_params01_params.addRule(RelativeLayout.CENTER_IN_PARENT);
					rtips_params01.setLayoutParams(rtips_params01_params);
					// The transparent button drawable leaves only the background selector visible,
					// built from the prop's asset name, e.g. prop_icon_normal_5.png for id "5".
					CheckBox mCheckBox = new CheckBox(activity);
					RelativeLayout.LayoutParams mCheckBox_params = new RelativeLayout.LayoutParams(
							ScreenUtils.dpToPxInt(activity, 42),
							ScreenUtils.dpToPxInt(activity, 42));
					mCheckBox_params.addRule(RelativeLayout.CENTER_IN_PARENT);
					mCheckBox.setLayoutParams(mCheckBox_params);
					mCheckBox.setButtonDrawable(android.R.color.transparent);
					mCheckBox.setBackgroundDrawable(com.ixtanix.gfsys.util.DrawableUtils.newPropChecker(activity, "prop_icon_normal_" + propId + ".png", "prop_icon_normal_" + propId + ".png"));
					// The tag is the prop's position in the whole saveProps list, hidden props
					// included. For props with ids "1" and "5", the single box shown gets tag 1,
					// which GFManager$6 uses to find the entry.
					mCheckBox.setTag(propIndex);
					mCheckBox.setEnabled(false);
	
					ImageView prop_checked_icon = new ImageView(activity);
					RelativeLayout.LayoutParams prop_checked_icon_params = new RelativeLayout.LayoutParams(
							ScreenUtils.dpToPxInt(activity, 20),
							ScreenUtils.dpToPxInt(activity, 20));
					prop_checked_icon_params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
					prop_checked_icon_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
					prop_checked_icon.setLayoutParams(prop_checked_icon_params);
					prop_checked_icon.setBackgroundDrawable(com.ixtanix.gfsys.util.DrawableUtils.getImageFromAssetsFile(activity, "prop_checked_icon.png"));
					// The check mark starts hidden and is shown for equipped props, either here or
					// by GFManager$6.
					prop_checked_icon.setVisibility(View.GONE);
					rtips_params01.addView(mCheckBox);
					rtips.addView(rtips_params01);
					rtips.addView(prop_checked_icon);
					pptel_layout_r.addView(rtips);
					if(isSelf) {
						if(saveProps.get(propIndex).equipment) {
							// Pre-equipped props count towards the limit of three that GFManager$6
							// enforces.
							existCount++;
							mCheckBox.setChecked(true);
							prop_checked_icon.setVisibility(View.VISIBLE);
						}
						// Boxes are enabled only on the own profile, so a friend's props cannot be
						// toggled.
						mCheckBox.setEnabled(true);
					}else{
						if(saveProps.get(propIndex).equipment) {
							mCheckBox.setChecked(true);
							prop_checked_icon.setVisibility(View.VISIBLE);
						}
					}
					
					// The listener is attached after the initial setChecked, so pre-equipped boxes
					// do not run GFManager$6 and are not counted twice.
					mCheckBox.setOnCheckedChangeListener(new GFManager$6(this, mCheckBox, activity, prop_checked_icon));
				}
			}
		}

		// Stats are shown only when gameInfo exists and its toString is not empty.
		if (accountInfo.gameInfo != null && !accountInfo.gameInfo.toString().equals("")) {
			GameInfo gameInfo = accountInfo.gameInfo;
			// 游戏资料
			if (gameInfo != null) {
				// The fourth entry is null, so the loop adds a fourth, empty TextView. Example:
				// gameNum "10" and winNum "3" give a rate of "30%".
				String[] msgs = { "对战盘数: " + gameInfo.gameNum,
						"胜率: " + numFormat(gameInfo.gameNum, gameInfo.winNum),
						"闯关: " + String.valueOf(gameInfo.curId) + "关", null };
				for (int i = 0; i < 4; i++) {
					TextView daul_btt_msg = new TextView(activity);
					LinearLayout.LayoutParams daul_btt_msg_params = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					daul_btt_msg_params.rightMargin = ScreenUtils.dpToPxInt(
							activity, 7);
					daul_btt_msg.setLayoutParams(daul_btt_msg_params);
					daul_btt_msg.setText(msgs[i]);
					daul_btt_msg.setTextColor(Color.parseColor("#9f86f1"));
					pptel_layout.addView(daul_btt_msg);
				}
			}
		}
		// Assembly starts here: each child is added to its parent only after every widget has been
		// created and configured.
		header_icon_bg_layout_self.addView(item_icon);
		header_icon_bg_layout_self.addView(header_icon_block_bg);
		header_icon_bg_layout_self.addView(user_level);
		header_icon_bg_layout.addView(header_icon_bg_layout_self);
		edit_name_layout.addView(name);
		edit_name_layout.addView(item_name_msg);
		edit_name_layout.addView(UNickMsg);
		edit_name_layout.addView(id_msg);
		btn_layout.addView(nickButton);
		btn_layout.addView(two);
		umsg_layout.addView(header_icon_bg_layout);
		header_nick_layout.addView(edit_name_layout);
		header_nick_layout.addView(btn_layout);
		header_exp_layout.addView(header_nick_layout);
		header_exp_layout.addView(user_exp_layout);
		umsg_layout.addView(header_exp_layout);

		roleScrollView.addView(pptel_layout_r);
		rtop_title_layout.addView(rtop_title);
		rtop_title_layout.addView(rtop_title_reequip);
		rtop_title_layout.addView(re_equip);
		pptel_layout_rtop.addView(rtop_title_layout);
		pptel_layout_rtop.addView(roleScrollView);
		
		pptel_layout_r_contents.addView(pptel_layout);
		rt_live.addView(rt_live_title);
		pptel_layout_live.addView(rt_live);
		pptel_layout_live.addView(pptel_layout_r_contents);
		
		r_bottom.addView(block_btn);
		r_bottom.addView(btn_addgf);
		r_bottom.addView(pptel_chat_btn);
		
		pptel_center_layout.addView(pptel_layout_rtop);
		pptel_center_layout.addView(block_line);
		pptel_center_layout.addView(pptel_layout_live);
		
		block_bg_layout.addView(umsg_layout);
		block_bg_layout.addView(pptel_center_layout);
		block_bg_layout.addView(r_bottom);
		
		// close_layout is added last, so it sits on top of the background panel.
		main_layout.addView(block_bg_layout);
		main_layout.addView(close_layout);
		layout.addView(main_layout);
		
		if(isSelf) {
			ImageLoader.getInstance().displayImage(accountInfo.icon, item_icon, ImageUtil.getRoundImageOption(activity));
			// loginMsg must be non-null on the own profile; getUserInfo requests own data only
			// when it is.
			name.setText(loginMsg.nick);
			item_name_msg.setVisibility(View.GONE);
			name.setVisibility(View.VISIBLE);
			deleteGfBtn.setVisibility(View.GONE);
			r_bottom.setVisibility(View.GONE);
			two.setVisibility(View.GONE);
			
			String id = "账户ID    " + loginMsg.id;
			SpannableStringBuilder style=new SpannableStringBuilder(id);  
			ForegroundColorSpan fcs = new ForegroundColorSpan(Color.parseColor("#9f86f1"));
			ForegroundColorSpan wcs = new ForegroundColorSpan(Color.WHITE);
			// The first four characters, the label, are tinted purple, and the spaces and id that
			// follow are white. For id "1024" the string has 12 characters, coloured over 0-4 and
			// 4-12.
			style.setSpan(fcs, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			style.setSpan(wcs, 4, id.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
			id_msg.setText(style);
			
			// A guest account with no displayed props gets a login button and an offer text in
			// place of the prop title. GFManager$10 then starts the login, and loginMsg.desc is
			// inserted into the offer as given.
			if(loginMsg.platform.equals("auto")) {
				if(!isExistProps) {
					re_equip.setText("账号登录");
					rtop_title.setVisibility(View.INVISIBLE);
					rtop_title_reequip.setVisibility(View.VISIBLE);
					rtop_title_reequip.setText(Html.fromHtml("<center><font color=\"#ffffff\">登录正式账号，赠送</font> <font color=\"#00fcff\">" + loginMsg.desc + "</font><font color=\"#ffffff\">道具</font></center>"));
				}
			}

			// exp is read as "current/max": "30/100" sets max 100 and progress 30. Any other
			// number of parts leaves the bar unchanged but still shows the text. exp must be
			// non-null, and both parts must parse as ints.
			String exp = accountInfo.exp;
			String[] pints = exp.split("/");
			if(pints.length == 2) {
				user_exp_progress.setMax(Integer.parseInt(pints[1]));
				user_exp_progress.setProgress(Integer.parseInt(pints[0]));
			}
			
			user_exp_progress_msg.setText(exp);
			// rename false shows the 10-diamond price, and true shows that the first change is
			// free.
			if(!accountInfo.rename) {
				UNickMsg.setText("修改昵称需10钻石");
			}else{
				UNickMsg.setText("修改昵称,首次免费");
			}
			// Writes the freshly loaded props, game info and account to preferences on every
			// own-profile view.
			SharePreferenceUtil.updatePropMsg(mActivity, accountInfo.props, accountInfo.gameInfo, accountInfo);
			// The icon picker is attached only for platforms other than weixin and qq.
			if(!loginMsg.platform.equals("weixin") && !loginMsg.platform.equals("qq")) {
				item_icon.setOnClickListener(new GFManager$7(this, activity));
			}
		}else{
			// A friend's profile hides nickname editing, the exp bar, the id and re-equip, and
			// shows the name as read-only text.
			btn_layout.setVisibility(View.GONE);
			deleteGfBtn.setBackgroundDrawable(DrawableUtils.newSelector(activity, "unbolck_btn_normal.png", "unbolck_btn_select.png"));
			deleteGfBtn.setTextColor(Color.WHITE);
			deleteGfBtn.setText("删除好友");
			UNickMsg.setVisibility(View.GONE);
			id_msg.setVisibility(View.GONE);
			re_equip.setVisibility(View.GONE);
			item_name_msg.setTextColor(Color.parseColor("#c3c3c3"));
			item_name_msg.setText(accountInfo.name);
			item_name_msg.setVisibility(View.VISIBLE);
			name.setVisibility(View.GONE);
			user_exp_layout.setVisibility(View.GONE);
			ImageLoader.getInstance().displayImage(accountInfo.icon, item_icon, ImageUtil.getRoundImageOption(activity));
		}

		// These four listeners are attached on both paths, even where their widget is hidden.
		nickButton.setOnClickListener(new GFManager$8(this, activity));

		two.setOnClickListener(new GFManager$9(this, activity));

		re_equip.setOnClickListener(new GFManager$10(this, activity));
		
		name.setOnTouchListener(new GFManager$11(this));
		return layout;
	}

	/**
	 * Returns the single shared manager, creating it on the first call.
	 */
	public static GFManager getInstances() {
		if (instance == null) {
			instance = new GFManager();
		}
		return instance;
	}

	/**
	 * Stores isSelf, refreshes loginMsg and requests the profile. Nothing is shown until the reply
	 * reaches getSelfMsg. With no login (own profile) or a null friend, no request is sent.
	 * friend is only replaced on the friend path.
	 */
	private void getUserInfo(final Activity activity, boolean isSelf,
			FriendEntry friend) {
		// isSelf is stored before the request, so addView reads the matching mode when the reply
		// arrives.
		this.isSelf = isSelf;
		loginMsg = IPassPort.DEFAULT.getLoginMsg(activity);
		if (isSelf) {
			if (loginMsg != null)
				loadNetWorkMsg(activity, loginMsg.id);
		} else {
			if (friend != null) {
				this.friend = friend;
				loadNetWorkMsg(activity, friend.userId);
			}
		}
	}

	/**
	 * Win rate as a percentage with up to two decimals in the default locale: 2 wins of 3 games
	 * gives "66.67%". Zero games, or a value that does not parse as an int, gives "0%".
	 */
	private String numFormat(String gameNum, String winNum) {
		String rs = "0%";
		try {
			int _win = Integer.parseInt(winNum);
			int _total = Integer.parseInt(gameNum);
			NumberFormat numberFormat = NumberFormat.getInstance();
			numberFormat.setMaximumFractionDigits(2);
			if (_total > 0) {
				// Float division keeps the fraction; integer division of 2 by 3 would give 0.
				String result = numberFormat.format((float) _win
						/ (float) _total * 100);
				rs = result + "%";
			} else {
				rs = "0%";
			}
		} catch (Exception e) {
			rs = "0%";
		}
		return rs;
	}

	/**
	 * Replaces any open profile dialog with a new one built from accountInfo. Nothing is shown
	 * when mActivity is null or finishing, and closing the new dialog runs GFManager$13.
	 */
	final void show(final AccountInfo accountInfo) {
		dismissDialog();
		if (mActivity != null && !mActivity.isFinishing()) {
			dialog = DialogUtil.showGFMsgDialog(mActivity, addView(mActivity, accountInfo));
			dialog.show();
			dialog.setOnDismissListener(new GFManager$13(this));
		}
	}

	/**
	 * Does nothing when no dialog is held; the field is nulled here as well as in GFManager$14.
	 */
	void dismissProgressDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	/**
	 * Only a dialog that is still showing is dismissed and released; a hidden one stays
	 * referenced.
	 */
	void dismissHeaderChoiceDialog() {
		if(headerChoiceDialog != null && headerChoiceDialog.isShowing()) {
			headerChoiceDialog.dismiss();
			headerChoiceDialog = null;
		}
	}
	/**
	 * Creates a progress dialog only when none is held. If one is open, msg is ignored and the old
	 * text stays, so a second call during a rename keeps the rename message.
	 */
	void showProgressDialog(String msg) {
		if (progressDialog == null) {
			progressDialog = PDManager.getInstance().showProgressDialog(
					mActivity, msg);
			progressDialog
					.setOnDismissListener(new GFManager$14(this));
		}
	}

	/**
	 * Shows the delete-friend confirmation from the "dialog_quit_game" layout, resolved by name
	 * through RUtils, and replaces any open one. The view is inflated with the activity argument,
	 * but the dialog is attached to mActivity, and nothing shows when mActivity is null or
	 * finishing.
	 */
	final void showDelGFDialog(final Activity activity) {
		dismissDelDialog();
		View view = LayoutInflater
				.from(activity)
				.inflate(RUtils.getInstance(mActivity).getLayoutId("dialog_quit_game"), null);
		if (mActivity != null && !mActivity.isFinishing()) {
			delDialog = DialogUtil.showDelGFDialog(mActivity, view);
			delDialog.show();
			delDialog
					.setOnDismissListener(new GFManager$15(this));

			// The views are looked up after show(), once the dialog's content exists. Its two
			// buttons get GFManager$16 and GFManager$17.
			TextView quit_text = (TextView) delDialog
					.findViewById(RUtils.getInstance(mActivity).getId("quit_text"));
			quit_text.setText("确认删除该好友?");
			Button quit_cancel = (Button) delDialog
					.findViewById(RUtils.getInstance(mActivity).getId("quit_cancel"));
			Button quit_confirm = (Button) delDialog
					.findViewById(RUtils.getInstance(mActivity).getId("quit_confirm"));
			quit_cancel.setOnClickListener(new GFManager$16(this, activity));

			quit_confirm.setOnClickListener(new GFManager$17(this));
		}
	}

	/**
	 * Entry point for any profile: it stores the activity and dismiss callback, then requests the
	 * data. The dialog itself appears only after getSelfMsg delivers the reply.
	 */
	public void ShowGFDialog(Activity mActivity, boolean isSelf, FriendEntry friend, final IGFBase.OnGFDialogDismissCallBackListener onGFDialogDismissCallBackListener) {
		this.mActivity = mActivity;
		this.onGFDialogDismissCallBackListener = onGFDialogDismissCallBackListener;
		getUserInfo(this.mActivity, isSelf, friend);
	}

	/**
	 * Entry point for the own profile. It passes a null dismiss callback, so any earlier one is
	 * cleared.
	 */
	public void ShowSelfMsgDialog(Activity subActivity,
			IGFBase.OnPropMsgCallBackListener onPropMsgCallBackListener) {
		this.onPropMsgCallBackListener = onPropMsgCallBackListener;
		ShowGFDialog(subActivity, true, null, null);
	}

	/**
	 * Stores the raw reply and posts GFGETUSER, so parsing and UI work happen on the main thread.
	 * A second reply that arrives before handling overwrites the first, and both messages then
	 * read the newer text.
	 */
	public void getSelfMsg(String content) {
		strResponse = content;
		handler.sendEmptyMessage(GFGETUSER);
	}

	/**
	 * Same pattern for the rename reply, which is handled in the UPDATE_NICK branch.
	 */
	public void updataNick(String content) {
		nickResult = content;
		handler.sendEmptyMessage(UPDATE_NICK);
	}

	/**
	 * Shows the loading dialog and sets the executer's user status to false, then sends the
	 * profile request for userId.
	 */
	void loadNetWorkMsg(Activity activity, String userId) {
		showProgressDialog("正在获取个人中心，请稍后...");
		GFSystemExecuter.getInstance(activity).setUserStatus(false);
		SocketClient.send(SocialProtocol.userInfoRequest(userId));
	}

	/**
	 * Handles the delete reply directly on the calling thread rather than through handler. Success
	 * needs a boolean "result" of true: the profile then closes and the friend list is refreshed.
	 * A null reply, false, or a missing key all end in the failure toast.
	 */
	public void deleteGFFriend(String dlResult, Activity activity) {
		this.dlResult = dlResult;
		dismissProgressDialog();
		if (this.dlResult != null) {
			try {
				JSONObject js = new JSONObject(this.dlResult);
				if (js.getBoolean("result")) {
					UIHelper.showToast(activity, "好友删除成功");
					dismissDialog();
					PopWindowManager.getInstance().refreshMyFriendByPlayer(activity);
					return;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		UIHelper.showToast(activity, "好友删除失败");
	}

	public void dismissDelDialog() {
		if (delDialog != null && delDialog.isShowing()) {
			delDialog.dismiss();
			delDialog = null;
		}
	}

	/**
	 * Closing here runs GFManager$13, which reports saveProps and resets the prop counters.
	 */
	public void dismissDialog() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
			dialog = null;
		}
	}
	
	/**
	 * Sends every prop in list, not only the displayed ids 4 to 8, each as an object with id, num,
	 * endTime and equipment inside the "userequipment" array. A JSON error aborts without sending,
	 * and list must not be null.
	 */
	public void usereQuitment(String userId, List<Prop> list) {
		JSONObject js = new JSONObject();
		try {
			js.put("protocol", "userequipment");
			js.put("userId", userId);
			Iterator<Prop> it = list.iterator();
			JSONArray array = new JSONArray();
			while(it.hasNext()) {
				Prop prop = it.next();
				JSONObject j = new JSONObject();
				j.put("id", prop.id);
				j.put("num", prop.num);
				j.put("endTime", prop.endTime);
				j.put("equipment", prop.equipment);
				array.put(j);
			}
			js.put("userequipment", array);
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}
		SocketClient.send(js.toString());
	}
	
	String mContent = null;
	/**
	 * Reply to the equipment request; it is posted to handler as USEREQUITMENT.
	 */
	public void usereQuitment(String content) {
		mContent = content;
		handler.sendEmptyMessage(USEREQUITMENT);
	}
	String[] propNames = { "冻结", "减速", "干扰", "金身保护", "减时间"};
	String uploadIconContent = null;
	/**
	 * Also replaces mActivity, so the handler's toasts and asset loading use the given activity.
	 */
	public void uploadIconResponse(String result, Activity activity) {
		uploadIconContent = result;
		this.mActivity = activity;
		handler.sendEmptyMessage(UPLOADICONSTATUS);
	}
	
	/**
	 * Icon picked in HeaderChoiceDialog; picId 0 means no upload is pending.
	 */
	String picName = null;
	int picId = 0;
	HeaderChoiceDialog headerChoiceDialog = null;
	/**
	 * Sends changehead for the picked icon only when picId is not 0, and GFManager$1 resets it
	 * after a successful reply. loginMsg must be set.
	 */
	public void uploadIcon() {
		if(picId != 0) {
			showProgressDialog("头像上传保存中，请稍后...");
			JSONObject json = new JSONObject();
			try {
				json.put("protocol", "changehead");
				json.put("userId", loginMsg.id);
				json.put("picId", picId);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			SocketClient.send(json.toString());
		}
	}
}
