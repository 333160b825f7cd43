/*
 * Singleton that builds two dialogs in code, the player's friend list and an add-friend list with
 * search, and keeps their paging state. Requests go out through SocketClient as SocialProtocol
 * messages. Replies come back as JSON strings through getFriendList, getFriendSystemList and
 * getFriendSearchPlayerList, which store the string and post a refresh or more code to handler,
 * where it is parsed and fed to the adapters on the main thread. Page counters, request flags and
 * isSearch are shared with the scroll listeners, which raise the counter and send the next
 * request. Views and adapters exist only once showGFPage or showAddGFWindow has built them.
 */
package com.ixtanix.gfsys.manager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtanix.socket.SocketClient;
import com.ixtanix.protocol.GiftInfo;
import com.ixtanix.protocol.SocialProtocol;
import com.ixtanix.chatsys.util.DrawableUtils;
import com.ixtanix.gfsys.IGFBase;
import com.ixtanix.gfsys.adapter.GFAddAdapter;
import com.ixtanix.gfsys.adapter.GFHomeAdapter;
import com.ixtanix.gfsys.entry.FriendEntry;
import com.ixtanix.gfsys.entry.FriendList;
import com.ixtanix.gfsys.util.RUtils;
import com.ixtanix.gfsys.util.ScreenUtils;
import com.ixtanix.gfsys.widget.swipemenulistview.SwipeMenuListView;
import com.ixtanix.passport.sdk.IPassPort;
import com.ixtanix.passport.sdk.entity.LoginMsg;
import com.ixtanix.passport.sdk.manager.PassPortExecuter;
import com.ixtanix.passport.sdk.manager.PassPortYYBExecuter;
import com.ixtanix.passport.sdk.utils.DialogUtil;
import com.ixtanix.passport.sdk.utils.MProgressDialog;
import com.ixtanix.passport.sdk.utils.PDManager;

import java.util.List;

public class PopWindowManager {
	/**
	 * Created on the first getInstance call and kept afterwards; every listener class holds this
	 * same instance.
	 */
	private static PopWindowManager pwindows;

	/**
	 * Only one progress dialog is tracked at a time. showProgressDialog does nothing while this is
	 * non-null, and both dismissProgressDialog and the dismiss listener set it back to null.
	 */
	MProgressDialog progressDialog = null;
	/**
	 * Used for the handler's toasts and to host the delete dialog. It is set by initPopuptWindow,
	 * getFriendBySystem and getSearchFriendSystem, so it holds whichever activity was passed last.
	 */
	Activity mActivity = null;
	LoginMsg loginMsg = null;
	/**
	 * These hold the latest raw JSON reply for each list; the receive methods write them and the
	 * handler reads them. If a second reply arrives before the handler runs, both posted messages
	 * read the second string.
	 */
	String searchPlayerMsg = null;
	String playerMsg = null;
	String systemMsg = null;
	/**
	 * True until initPopuptWindow sets it false; getFriendByPlayer then overwrites it with each
	 * caller's value. While it is true, handler cases 1 and 2 leave homeAdapter and tet1 alone.
	 */
	boolean isMain = true;

	SwipeMenuListView homeListView = null;
	ListView addGFListView = null;
	/**
	 * Created by addView; null until the friend dialog has been built once, and replaced each time
	 * it is rebuilt.
	 */
	GFHomeAdapter homeAdapter = null;
	/**
	 * Created by addGFView. Public methods check it for null because they can run before the add
	 * dialog has ever been shown.
	 */
	GFAddAdapter addGFAdapter = null;
	// 好友在线人数
	TextView tet1 = null;

	private static final int POSTLATER = 7; // 程序延迟
	/**
	 * Codes 1 to 6 come in refresh and more pairs. A receive method posts the refresh code when
	 * its page counter is 1 and the more code otherwise.
	 */
	private static final int FRIENDBYPLAYER_REFRESH = 1; // 获取玩家好友，刷新
	private static final int FRIENDBYPLAYER_MORE = 2; // 获取玩家好友， 更多
	private static final int FRIENDBYSYSTEM_REFRESH = 3; // 获取系统好友，刷新
	private static final int FRIENDBYSYSTEM_MORE = 4; // 获取系统好友 更多
	private static final int FRIENDSEARCHBYPLAYER_REFRESH = 5; // 搜索玩家好友，刷新
	private static final int FRIENDSEARCHBYPLAYER_MORE = 6; // 搜索玩家好友，更多

	/**
	 * The scroll listener increments it before each next-page request, and handler case 1 resets
	 * it to 1.
	 */
	int playerNum = 1; // 第几页的好友信息
	/**
	 * Page of the current search; set by getSearchFriendSystem and reset to 1 by handler case 5.
	 */
	int searchPlayerNum = 1;
	/**
	 * Page of the system list; set by getFriendBySystem and reset to 1 by handler case 3.
	 */
	int systemNum = 1;
	FriendList friendPlayerList = null; // 获取玩家好友
	/**
	 * Holds only the most recently appended page; the full list stays in friendPlayerList.
	 */
	FriendList friendPlayerMoreList = null;

	FriendList friendSystemList = null; // 获取系统好友
	FriendList friendSystemMoreList = null;

	FriendList friendSearchPlayerList = null; // 搜索获取玩家好友
	FriendList friendSearchMorePlayerList = null;

	/**
	 * Chooses what the add-friend scroll listener pages: search results when true, the system list
	 * when false. The search button sets it true and handler case 3 sets it false.
	 */
	boolean isSearch = false;

	/**
	 * Bound to the main looper, whichever thread first calls getInstance. Replies are posted here
	 * so that view updates run on the UI thread.
	 */
	Handler handler = new PopWindowManager$1(this);

	/**
	 * 我的好友界面View
	 */
	private RelativeLayout addView(Activity activity) {
		// Builds the friend dialog's whole view tree in code. As side effects it assigns
		// homeListView, homeAdapter and tet1, which the handler later fills.
		RelativeLayout realativelayout = new RelativeLayout(activity);
		LinearLayout.LayoutParams pp = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		realativelayout.setLayoutParams(pp);
		{
			RelativeLayout realativelayout_1 = new RelativeLayout(activity);
			// Dialog width is ScreenUtils.width less 30 dp. The same value sizes the bottom
			// buttons; for example, 1080 px at 3x density gives 990 px.
			int dialogWidth = ScreenUtils.width - ScreenUtils.dpToPxInt(activity, 30);
			RelativeLayout.LayoutParams pp_realativelayout_1 = new RelativeLayout.LayoutParams(
					dialogWidth, ScreenUtils.height - 20);
			pp_realativelayout_1.addRule(RelativeLayout.CENTER_IN_PARENT);
			realativelayout_1.setLayoutParams(pp_realativelayout_1);
			{
				RelativeLayout realativelayout_1_close = new RelativeLayout(
						activity);
				RelativeLayout.LayoutParams pp_realativelayout_1_close = new RelativeLayout.LayoutParams(
						ScreenUtils.dpToPxInt(activity, 38),
						ScreenUtils.dpToPxInt(activity, 38));
				pp_realativelayout_1_close.rightMargin = ScreenUtils
						.dpToPxInt(activity, 3);
				pp_realativelayout_1_close.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				pp_realativelayout_1_close.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				realativelayout_1_close.setLayoutParams(pp_realativelayout_1_close);
				{
					Button btn_close = new Button(activity);
					btn_close
							.setLayoutParams(new RelativeLayout.LayoutParams(
									LayoutParams.FILL_PARENT,
									LayoutParams.FILL_PARENT));
					btn_close.setBackgroundDrawable(DrawableUtils.newSelector(
							activity, "btn_close_normal.png",
							"btn_close_select.png"));
					// The close button dismisses the dialog through $17. The image added after it
					// draws the cross on top, and clicks pass through it to the button.
					btn_close.setOnClickListener(new PopWindowManager$17(this));
					ImageView imageView = new ImageView(activity);
					RelativeLayout.LayoutParams pp_imageView = new RelativeLayout.LayoutParams(
							ScreenUtils.dpToPxInt(activity, 25),
							ScreenUtils.dpToPxInt(activity, 25));
					pp_imageView.addRule(RelativeLayout.CENTER_IN_PARENT);
					imageView.setLayoutParams(pp_imageView);
					imageView.setBackgroundDrawable(DrawableUtils
							.getImageFromAssetsFile(activity, "btn_close.png"));

					realativelayout_1_close.addView(btn_close);
					realativelayout_1_close.addView(imageView);
				}

				{
					LinearLayout lineralayout_1 = new LinearLayout(activity);
					lineralayout_1.setOrientation(LinearLayout.VERTICAL);
					lineralayout_1.setLayoutParams(new LinearLayout.LayoutParams(
							LayoutParams.MATCH_PARENT,
							LayoutParams.MATCH_PARENT));
					lineralayout_1.setBackgroundDrawable(DrawableUtils
							.getImageFromAssetsFile(activity, "chat_bg.png"));
					{
						// title
						RelativeLayout relativelayout_title = new RelativeLayout(
								activity);
						relativelayout_title
								.setLayoutParams(new LinearLayout.LayoutParams(
										LayoutParams.FILL_PARENT,
										LayoutParams.WRAP_CONTENT));
						{
							RelativeLayout relativelayout_title_txt = new RelativeLayout(
									activity);
							RelativeLayout.LayoutParams pp_title_txt = new RelativeLayout.LayoutParams(
									ScreenUtils.dpToPxInt(activity, 140),
									ScreenUtils.dpToPxInt(activity, 50));
							pp_title_txt.topMargin = ScreenUtils
									.dpToPxInt(activity, 5);
							pp_title_txt.addRule(RelativeLayout.CENTER_IN_PARENT);
							relativelayout_title_txt.setLayoutParams(pp_title_txt);
							relativelayout_title_txt
									.setBackgroundDrawable(DrawableUtils
											.getImageFromAssetsFile(activity,
													"title_header_bg.png"));
							{
								ImageView imageView_title = new ImageView(
										activity);
								RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(
										ScreenUtils.dpToPxInt(activity, 75),
										ScreenUtils.dpToPxInt(activity, 28));
								rp.addRule(RelativeLayout.CENTER_HORIZONTAL);
								imageView_title.setLayoutParams(rp);
								imageView_title.setBackgroundDrawable(DrawableUtils
										.getImageFromAssetsFile(activity,
												"gf_txt.png"));
								relativelayout_title_txt
										.addView(imageView_title);
							}
							relativelayout_title.addView(relativelayout_title_txt);
						}
						lineralayout_1.addView(relativelayout_title);
					}
					{
						LinearLayout lineralayout_1_talk = new LinearLayout(
								activity);
						lineralayout_1_talk
								.setOrientation(LinearLayout.VERTICAL);
						LinearLayout.LayoutParams pp_lineralayout_1_talk = new LinearLayout.LayoutParams(
								LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
						// Weight 1 lets the list take the height left between the title and the
						// bottom button row.
						pp_lineralayout_1_talk.weight = 1;
						pp_lineralayout_1_talk.leftMargin = ScreenUtils
								.dpToPxInt(activity, 10);
						pp_lineralayout_1_talk.rightMargin = ScreenUtils
								.dpToPxInt(activity, 15);
						pp_lineralayout_1_talk.topMargin = ScreenUtils
								.dpToPxInt(activity, 5);
						lineralayout_1_talk.setLayoutParams(pp_lineralayout_1_talk);
						lineralayout_1_talk
								.setBackgroundDrawable(DrawableUtils
										.get9ImageFromAssetsFile(activity,
												"ptalk_center_bg.9.png"));
						{
							// listview---friends
							homeListView = new SwipeMenuListView(activity);
							homeListView
									.setLayoutParams(new AbsListView.LayoutParams(
											LayoutParams.FILL_PARENT,
											LayoutParams.FILL_PARENT));
							homeListView
									.setCacheColorHint(Color.parseColor("#00000000"));
							// Removing the divider drawable hides the line, while the 5 dp divider
							// height still spaces the rows.
							homeListView.setDivider(null);
							homeListView.setDividerHeight(ScreenUtils
									.dpToPxInt(activity, 5));
							homeListView.setVerticalScrollBarEnabled(false);

							// Starts with no data; handler case 1 fills it from the first reply.
							homeAdapter = new GFHomeAdapter(activity, null);
							homeListView.setAdapter(homeAdapter);

							// 删除菜单
							PopWindowManager$18 creator = new PopWindowManager$18(this, activity);
							homeListView.setMenuCreator(creator);

							// 删除菜单点击
							homeListView
									.setOnMenuItemClickListener(new PopWindowManager$19(this, activity));

							/**
							 * 滑到底部时加载下一页
							 */
							homeListView
									.setOnScrollListener(new PopWindowManager$20(this, activity));

							{
								LinearLayout lineralayout_1_friends = new LinearLayout(
										activity);
								LinearLayout.LayoutParams pp_lineralayout_1_friends = new LinearLayout.LayoutParams(
										LayoutParams.FILL_PARENT,
										LayoutParams.WRAP_CONTENT);
								pp_lineralayout_1_friends.topMargin = ScreenUtils
										.dpToPxInt(activity, 5);
								lineralayout_1_friends
										.setLayoutParams(pp_lineralayout_1_friends);
								lineralayout_1_friends.addView(homeListView);

								lineralayout_1_talk
										.addView(lineralayout_1_friends);
							}
						}
						lineralayout_1.addView(lineralayout_1_talk);
					}
					/**
					 * 添加好友 刷新
					 */
					{
						RelativeLayout rela_lineralayout_friends_ref = new RelativeLayout(activity);
						LinearLayout.LayoutParams pp_rela_lineralayout_friends_ref = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, ScreenUtils.dpToPxInt(activity, 45));
						int refLeftMargin = ScreenUtils.dpToPxInt(activity, 15);
						int refRightMargin = ScreenUtils.dpToPxInt(activity, 22);
						pp_rela_lineralayout_friends_ref.bottomMargin = ScreenUtils.dpToPxInt(activity, 5);
						pp_rela_lineralayout_friends_ref.leftMargin = refLeftMargin;
						pp_rela_lineralayout_friends_ref.rightMargin = refRightMargin;
						rela_lineralayout_friends_ref.setLayoutParams(pp_rela_lineralayout_friends_ref);
						rela_lineralayout_friends_ref.setGravity(Gravity.CENTER);
						// 底部按钮宽度
						int btnWidth = (dialogWidth - refLeftMargin - refRightMargin - ScreenUtils.dpToPxInt(activity, 15)) / 5;

						//添加好友
						Button btn_add_gf = new Button(activity);
						RelativeLayout.LayoutParams pp_add_gf = new RelativeLayout.LayoutParams(btnWidth, ScreenUtils.dpToPxInt(activity, 37));
						pp_add_gf.rightMargin = ScreenUtils.dpToPxInt(activity, 3);
						pp_add_gf.leftMargin = ScreenUtils.dpToPxInt(activity, 3);
						pp_add_gf.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
						pp_add_gf.addRule(RelativeLayout.CENTER_VERTICAL);
						btn_add_gf.setLayoutParams(pp_add_gf);
						btn_add_gf.setBackgroundDrawable(DrawableUtils.newSelector(activity, "btn_send_normal.png", "btn_send_select.png"));
						btn_add_gf.setText("添加好友");
						btn_add_gf.setTextColor(Color.parseColor("#e1eafe"));
						// Fixed ids let the RIGHT_OF rules chain the online-count label after this
						// button and the right-hand button group after the label.
						btn_add_gf.setId(1048577);
						btn_add_gf.setTextSize(13);
						//好友在线人数
						tet1 = new TextView(activity);
						RelativeLayout.LayoutParams pp_text = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
						pp_text.leftMargin = ScreenUtils.dpToPxInt(activity, 5);
						pp_text.rightMargin = ScreenUtils.dpToPxInt(activity, 2.5f);
						pp_text.addRule(RelativeLayout.RIGHT_OF,btn_add_gf.getId());
						pp_text.addRule(RelativeLayout.CENTER_VERTICAL);
						tet1.setLayoutParams(pp_text);
						tet1.setTextColor(Color.parseColor("#e1eafe"));
						// Placeholder until showOnlineNum runs for the first reply.
						tet1.setText("好友(0/0)");
						tet1.setId(1048578);


						RelativeLayout btn_ref_add_lay = new RelativeLayout(activity);
						// Fills the width to the right of the label and holds invite at its left,
						// team centered and refresh at its right.
						RelativeLayout.LayoutParams pp_add_ref = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, ScreenUtils.dpToPxInt(activity, 40));
						pp_add_ref.addRule(RelativeLayout.CENTER_VERTICAL);
						pp_add_ref.addRule(RelativeLayout.RIGHT_OF, tet1.getId());
						pp_add_ref.rightMargin = ScreenUtils.dpToPxInt(activity, 3);
						pp_add_ref.leftMargin = ScreenUtils.dpToPxInt(activity, 3);
						btn_ref_add_lay.setLayoutParams(pp_add_ref);


						//邀请好友
						Button btn_to_gf = new Button(activity);
						RelativeLayout.LayoutParams pp_to_gf = new RelativeLayout.LayoutParams(btnWidth, ScreenUtils.dpToPxInt(activity, 37));
						pp_to_gf.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
						pp_to_gf.addRule(RelativeLayout.CENTER_VERTICAL);
						btn_to_gf.setLayoutParams(pp_to_gf);
						btn_to_gf.setBackgroundDrawable(DrawableUtils.newSelector(activity, "btn_send_normal.png", "btn_send_select.png"));
						btn_to_gf.setText("邀请好友");
						btn_to_gf.setTextColor(Color.parseColor("#e1eafe"));
						btn_to_gf.setId(1048579);
						btn_to_gf.setTextSize(13);
						//我的战队
						Button btn_gf_team = new Button(activity);
						RelativeLayout.LayoutParams pp_team = new RelativeLayout.LayoutParams(btnWidth, ScreenUtils.dpToPxInt(activity, 37));
						pp_team.addRule(RelativeLayout.CENTER_IN_PARENT);
						btn_gf_team.setLayoutParams(pp_team);
						btn_gf_team.setBackgroundDrawable(DrawableUtils.newSelector(activity, "btn_send_normal.png", "btn_send_select.png"));
						btn_gf_team.setText("我的战队");
						btn_gf_team.setTextSize(13);
						btn_gf_team.setTextColor(Color.parseColor("#e1eafe"));
						//刷新
						Button btn_fg_reflash = new Button(activity);
						RelativeLayout.LayoutParams pp_reflash = new RelativeLayout.LayoutParams(btnWidth, ScreenUtils.dpToPxInt(activity, 37));
						pp_reflash.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
						pp_reflash.addRule(RelativeLayout.CENTER_VERTICAL);
						btn_fg_reflash.setLayoutParams(pp_reflash);
						btn_fg_reflash.setBackgroundDrawable(DrawableUtils.newSelector(activity, "btn_send_normal.png", "btn_send_select.png"));
						btn_fg_reflash.setText("刷新");
						btn_fg_reflash.setTextColor(Color.parseColor("#e1eafe"));
						btn_fg_reflash.setTextSize(13);


						//事件监听
						btn_add_gf.setOnClickListener(new PopWindowManager$2(this, activity));//添加好友
						btn_to_gf.setOnClickListener(new PopWindowManager$3(this, activity));//邀请好友
						btn_fg_reflash.setOnClickListener(new PopWindowManager$4(this, activity));//刷新
						btn_gf_team.setOnClickListener(new PopWindowManager$5(this));//我的战队


						rela_lineralayout_friends_ref.addView(btn_add_gf);
						rela_lineralayout_friends_ref.addView(tet1);
						btn_ref_add_lay.addView(btn_to_gf);
						btn_ref_add_lay.addView(btn_gf_team);
						btn_ref_add_lay.addView(btn_fg_reflash);
						rela_lineralayout_friends_ref.addView(btn_ref_add_lay);
						lineralayout_1.addView(rela_lineralayout_friends_ref);
					}
					realativelayout_1.addView(lineralayout_1);
					realativelayout_1.addView(realativelayout_1_close);
				}
			}
			realativelayout.addView(realativelayout_1);
		}
		return realativelayout;
	}

	Dialog dialog = null;

	/**
	 * 添加好友
	 */
	private RelativeLayout addGFView(Activity activity) {
		// Builds the add-friend dialog, a search row above a list. It assigns addGFListView and
		// addGFAdapter, replacing any adapter from an earlier add dialog.
		RelativeLayout realativelayout = new RelativeLayout(activity);
		LinearLayout.LayoutParams pp = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		realativelayout.setLayoutParams(pp);
		{
			RelativeLayout realativelayout_1 = new RelativeLayout(activity);
			RelativeLayout.LayoutParams pp_realativelayout_1 = new RelativeLayout.LayoutParams(
					ScreenUtils.width - ScreenUtils.dpToPxInt(activity, 30),
					ScreenUtils.height - 20);
			pp_realativelayout_1.addRule(RelativeLayout.CENTER_IN_PARENT);
			realativelayout_1.setLayoutParams(pp_realativelayout_1);
			{
				RelativeLayout realativelayout_1_close = new RelativeLayout(
						activity);
				RelativeLayout.LayoutParams pp_realativelayout_1_close = new RelativeLayout.LayoutParams(
						ScreenUtils.dpToPxInt(activity, 38),
						ScreenUtils.dpToPxInt(activity, 38));
				pp_realativelayout_1_close.rightMargin = ScreenUtils
						.dpToPxInt(activity, 3);
				pp_realativelayout_1_close.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				pp_realativelayout_1_close.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				realativelayout_1_close.setLayoutParams(pp_realativelayout_1_close);
				{
					Button btn_close = new Button(activity);
					btn_close
							.setLayoutParams(new RelativeLayout.LayoutParams(
									LayoutParams.FILL_PARENT,
									LayoutParams.FILL_PARENT));
					btn_close.setBackgroundDrawable(DrawableUtils.newSelector(
							activity, "btn_close_normal.png",
							"btn_close_select.png"));
					btn_close.setOnClickListener(new PopWindowManager$9(this));
					ImageView imageView = new ImageView(activity);
					RelativeLayout.LayoutParams pp_imageView = new RelativeLayout.LayoutParams(
							ScreenUtils.dpToPxInt(activity, 25),
							ScreenUtils.dpToPxInt(activity, 25));
					pp_imageView.addRule(RelativeLayout.CENTER_IN_PARENT);
					imageView.setLayoutParams(pp_imageView);
					imageView.setBackgroundDrawable(DrawableUtils
							.getImageFromAssetsFile(activity, "btn_close.png"));

					realativelayout_1_close.addView(btn_close);
					realativelayout_1_close.addView(imageView);
				}

				{
					LinearLayout lineralayout_1 = new LinearLayout(activity);
					lineralayout_1.setOrientation(LinearLayout.VERTICAL);
					lineralayout_1.setLayoutParams(new LinearLayout.LayoutParams(
							LayoutParams.MATCH_PARENT,
							LayoutParams.MATCH_PARENT));
					lineralayout_1.setBackgroundDrawable(DrawableUtils
							.getImageFromAssetsFile(activity, "chat_bg.png"));
					{
						// title
						RelativeLayout relativelayout_title = new RelativeLayout(
								activity);
						relativelayout_title
								.setLayoutParams(new LinearLayout.LayoutParams(
										LayoutParams.FILL_PARENT,
										LayoutParams.WRAP_CONTENT));
						{
							RelativeLayout relativelayout_title_txt = new RelativeLayout(
									activity);
							RelativeLayout.LayoutParams pp_title_txt = new RelativeLayout.LayoutParams(
									ScreenUtils.dpToPxInt(activity, 140),
									ScreenUtils.dpToPxInt(activity, 50));
							pp_title_txt.topMargin = ScreenUtils
									.dpToPxInt(activity, 5);
							pp_title_txt.addRule(RelativeLayout.CENTER_IN_PARENT);
							relativelayout_title_txt.setLayoutParams(pp_title_txt);
							relativelayout_title_txt
									.setBackgroundDrawable(DrawableUtils
											.getImageFromAssetsFile(activity,
													"title_header_bg.png"));
							{
								ImageView imageView_title = new ImageView(activity);
								RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(
										ScreenUtils.dpToPxInt(activity, 75),
										ScreenUtils.dpToPxInt(activity, 28));
								rp.addRule(RelativeLayout.CENTER_HORIZONTAL);
								imageView_title.setLayoutParams(rp);
								imageView_title.setBackgroundDrawable(DrawableUtils
										.getImageFromAssetsFile(activity,
												"gf_txt.png"));
								relativelayout_title_txt.addView(imageView_title);
							}

							relativelayout_title.addView(relativelayout_title_txt);
						}
						lineralayout_1.addView(relativelayout_title);
					}
					{
						LinearLayout lineralayout_1_talk = new LinearLayout(
								activity);
						LinearLayout.LayoutParams pp_lineralayout_1_talk = new LinearLayout.LayoutParams(
								LayoutParams.FILL_PARENT, ScreenUtils.dpToPxInt(
										activity, 38));
						pp_lineralayout_1_talk.topMargin = ScreenUtils
								.dpToPxInt(activity, 5);
						pp_lineralayout_1_talk.leftMargin = ScreenUtils
								.dpToPxInt(activity, 15);
						pp_lineralayout_1_talk.rightMargin = ScreenUtils
								.dpToPxInt(activity, 20);
						pp_lineralayout_1_talk.bottomMargin = ScreenUtils
								.dpToPxInt(activity, 5);
						lineralayout_1_talk.setLayoutParams(pp_lineralayout_1_talk);
						lineralayout_1_talk.setOrientation(LinearLayout.HORIZONTAL);
						lineralayout_1_talk.setGravity(Gravity.CENTER);
						{
							RelativeLayout relativelayout_edit = new RelativeLayout(
									activity);
							LinearLayout.LayoutParams pp_relativelayout_edit = new LinearLayout.LayoutParams(
									LayoutParams.WRAP_CONTENT,
									ScreenUtils.dpToPxInt(activity, 38));
							pp_relativelayout_edit.leftMargin = ScreenUtils
									.dpToPxInt(activity, 3);
							pp_relativelayout_edit.rightMargin = ScreenUtils
									.dpToPxInt(activity, 3);
							relativelayout_edit
									.setLayoutParams(pp_relativelayout_edit); // 输入框+搜索按钮

							relativelayout_edit
									.setBackgroundDrawable(DrawableUtils
											.get9ImageFromAssetsFile(activity,
													"edit_bg.9.png"));
							{
								relativelayout_edit.setFocusable(true);
								relativelayout_edit
										.setFocusableInTouchMode(true);

								final EditText edit = new EditText(activity);
								LinearLayout.LayoutParams pp_edit = null;
								pp_edit = new LinearLayout.LayoutParams(
										LayoutParams.FILL_PARENT,
										LayoutParams.WRAP_CONTENT);
								pp_edit.rightMargin = ScreenUtils.dpToPxInt(
										activity, 60);
								edit.setLayoutParams(pp_edit);
								edit.setBackgroundDrawable(null);
								edit.setHint("请输入要搜索的好友");
								edit.setTextSize(12);
								edit.setHintTextColor(Color.parseColor("#686372"));
								edit.setTextColor(Color.parseColor("#ffffff"));
								edit.setVerticalScrollBarEnabled(true);
								// The keyboard shows a done key, but searching still needs the
								// button, since no editor action listener is set.
								edit.setImeOptions(EditorInfo.IME_ACTION_DONE);

								Button sendBtn = new Button(activity);
								RelativeLayout.LayoutParams pp_sendBtn = new RelativeLayout.LayoutParams(
										ScreenUtils.dpToPxInt(activity, 35),
										ScreenUtils.dpToPxInt(activity, 38));
								pp_sendBtn.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
								pp_sendBtn.addRule(RelativeLayout.CENTER_VERTICAL);
								sendBtn.setLayoutParams(pp_sendBtn);
								sendBtn.setGravity(Gravity.CENTER_VERTICAL);
								sendBtn.setBackgroundDrawable(DrawableUtils
										.getImageFromAssetsFile(activity,
												"search_icon.png"));
								// The search listener receives the EditText itself, so it reads
								// the text at click time.
								sendBtn.setOnClickListener(new PopWindowManager$10(this, edit, activity));
								relativelayout_edit.addView(edit);
								relativelayout_edit.addView(sendBtn);
							}
							lineralayout_1_talk.addView(relativelayout_edit); // 输入框+搜索按钮
						}

						lineralayout_1.addView(lineralayout_1_talk);
					}
					{ // list
						LinearLayout lineralayout_1_talk = new LinearLayout(
								activity);
						lineralayout_1_talk
								.setOrientation(LinearLayout.VERTICAL);
						LinearLayout.LayoutParams pp_lineralayout_1_talk = new LinearLayout.LayoutParams(
								LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
						pp_lineralayout_1_talk.leftMargin = ScreenUtils
								.dpToPxInt(activity, 10);
						pp_lineralayout_1_talk.rightMargin = ScreenUtils
								.dpToPxInt(activity, 15);
						pp_lineralayout_1_talk.bottomMargin = ScreenUtils
								.dpToPxInt(activity, 10);
						lineralayout_1_talk.setLayoutParams(pp_lineralayout_1_talk);
						lineralayout_1_talk
								.setBackgroundDrawable(DrawableUtils
										.get9ImageFromAssetsFile(activity,
												"ptalk_center_bg.9.png"));
						{
							addGFListView = new ListView(activity);
							addGFListView
									.setLayoutParams(new AbsListView.LayoutParams(
											LayoutParams.FILL_PARENT,
											LayoutParams.FILL_PARENT));
							addGFListView
									.setCacheColorHint(Color.parseColor("#00000000"));
							addGFListView.setDivider(null);
							addGFListView.setDividerHeight(ScreenUtils
									.dpToPxInt(activity, 5));
							addGFListView.setVerticalScrollBarEnabled(false);
							// Starts empty; initAddGfWindow requests page 1 right after this view
							// is built.
							addGFAdapter = new GFAddAdapter(activity, null, false);
							addGFListView.setAdapter(addGFAdapter);
							addGFListView
									.setOnItemClickListener(new PopWindowManager$11(this));
							// This listener pages either search results or the system list,
							// depending on isSearch.
							addGFListView
									.setOnScrollListener(new PopWindowManager$13(this, activity));

							LinearLayout lineralayout_1_list = new LinearLayout(
									activity);
							LinearLayout.LayoutParams pp_lineralayout_1_list = new LinearLayout.LayoutParams(
									LayoutParams.FILL_PARENT,
									LayoutParams.WRAP_CONTENT);
							pp_lineralayout_1_list.topMargin = ScreenUtils
									.dpToPxInt(activity, 5);
							lineralayout_1_list.setLayoutParams(pp_lineralayout_1_list);
							lineralayout_1_list.addView(addGFListView);
							lineralayout_1_talk.addView(lineralayout_1_list);

						}
						lineralayout_1.addView(lineralayout_1_talk);
					}
					realativelayout_1.addView(lineralayout_1);
					realativelayout_1.addView(realativelayout_1_close);

				}
			}
			realativelayout.addView(realativelayout_1);
		}
		return realativelayout;
	}

	/**
	 * 我的好友界面
	 */
	@SuppressLint("InlinedApi")
	protected void initPopuptWindow(Activity activity) {
		mActivity = activity;
		// isMain false lets handler replies update homeAdapter, which addView is about to create.
		isMain = false;
		// Closing an open friend dialog first keeps only one on screen.
		dismissDialog();
		if (activity == null || activity.isFinishing()) {
			return;
		}

		// The view tree, and with it a new homeAdapter, is rebuilt on every open.
		dialog = DialogUtil.showGFDialog(activity, addView(activity));
		dialog.show();
		dialog.setOnDismissListener(new PopWindowManager$12(this));
		// Asks for page 1. The reply comes through getFriendList as message 1 and fills the new
		// adapter.
		getFriendByPlayer(activity, 1, false);
	}

	public void updateDonateStatus(GiftInfo giftInfo, Activity activity) {
		// Does nothing until the friend dialog has been built once, because homeAdapter is created
		// in addView.
		if (homeAdapter != null) {
			homeAdapter.updateDonateStatus(giftInfo, activity);
		}
	}

	/**
	 * 刷新我的好友列表
	 */
	public void refreshMyFriendByPlayer(Activity activity){
		// Marks the add adapter as having added a friend, so closing the add dialog reports
		// success and the next add-friend click clears the cached system list.
		if (addGFAdapter != null)
			addGFAdapter.setAddGfSuccess(true);
		// Passing the current isMain means that, if the friend dialog was never opened, the reply
		// updates only the stored list.
		getFriendByPlayer(activity, 1, isMain);
	}

	/**
	 * 分享到平台
	 */
	public void sharePlatForm(Activity activity) {
		// This overload goes through PassPortYYBExecuter and takes no result callback.
		PassPortYYBExecuter.getInstances().SharePlatFrom(activity);
	}

	/**
	 * 分享到平台
	 */
	public void sharePlatForm(Activity activity, String icon) {
		// The icon overload goes through PassPortExecuter and reports the outcome to $16, which
		// asks for login on failure.
		PassPortExecuter.getInstances(activity).SharePlatFrom(
				activity,
				icon,
				new PopWindowManager$16(this, activity));
	}

	/**
	 * Written by whichever list scrolled last, since both scroll listeners share it.
	 */
	int lastItem = 0; // home
	int lasthomeItem = 0;
	/**
	 * Each flag is set by a scroll listener when it sends a next-page request and cleared by the
	 * matching handler case, so one bottom scroll sends one request. An empty page leaves the flag
	 * set.
	 */
	boolean mHasRequestedMore = false;
	boolean mAddHasRequestedMore = false;
	boolean mSearchHasRequestedMore = false;

	void showOnlineNum(List<FriendEntry> friendlist) {

		// Writes to tet1, which exists only after addView; the handler skips this call while
		// isMain is true.
		if (friendlist.size() == 0) {
			tet1.setText("好友(0/0)");
		} else if (friendlist.size() > 0) {
			int onLineNum = 0;
			for (FriendEntry friend : friendlist) {
				// Only status 1 counts as online. For example, statuses 1, 0 and 1 give 好友(2/3).
				if (friend.status == 1) {
					onLineNum++;
				}
			}
			tet1.setText("好友(" + onLineNum + "/" + friendlist.size() + ")");
		}

	}

	/**
	 * The add-friend dialog; null after dismissAddGFDialog closes it.
	 */
	Dialog addGfdialog = null;

	/**
	 * 关闭添加好友对话框
	 */
	final void dismissAddGFDialog() {
		// Only a showing dialog is dismissed and cleared; a dialog closed by other means keeps its
		// reference until the next open replaces it.
		if (addGfdialog != null && addGfdialog.isShowing()) {
			addGfdialog.dismiss();
			addGfdialog = null;
		}
	}

	/**
	 * 关闭好友对话框
	 */
	final void dismissDialog() {
		// Same rule as the add dialog: the field is cleared only when this method itself dismisses
		// a showing dialog.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
			dialog = null;
		}
	}

	/**
	 * 展示进度条
	 */
	void showProgressDialog(Activity activity, String text) {
		// While a progress dialog is tracked, later calls keep it and ignore their text, so the
		// first message stays until it is dismissed.
		if (progressDialog == null) {
			progressDialog = PDManager.getInstance().showProgressDialog(
					activity, text);
			progressDialog
					.setOnDismissListener(new PopWindowManager$15(this));
		}
	}

	/**
	 * 关闭进度条
	 */
	public void dismissProgressDialog() {
		// Called first by every handler message, so any reply closes the dialog, whichever request
		// opened it.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	/**
	 * 搜索内容
	 */
	String editString = "";
	/**
	 * Stored by showGFPage and called by the team button; it may be null.
	 */
	IGFBase.OnTeamClickListener onTeamClickListener = null;
	/**
	 * 好友页面
	 */
	public void showGFPage(Activity activity, IGFBase.OnTeamClickListener onTeamClickListener) {
		this.onTeamClickListener = onTeamClickListener;
		// loginMsg is read each time the page opens. While it is null, every request method below
		// sends nothing.
		loginMsg = IPassPort.DEFAULT.getLoginMsg(activity);
		initPopuptWindow(activity);
	}

	IGFBase.OnAddGFDialogDismissListener onAddGFDialogDismissListener = null;

	/**
	 * 添加好友页面
	 */
	public void showAddGFWindow(Activity activity, IGFBase.OnAddGFDialogDismissListener onAddGFDialogDismissListener) {
		// The listener is passed straight on and ends up in the add dialog's dismiss listener.
		initAddGfWindow(activity, onAddGFDialogDismissListener);
	}

	/**
	 * 获取系统默认好友
	 */
	final void getFriendBySystem(Activity activity,
			int systemNum) {
		GFSystemExecuter.getInstance(activity).setFriendListInter(false);
		this.mActivity = activity;
		// systemNum is stored before sending because getFriendSystemList reads it to choose
		// refresh or more for the reply.
		this.systemNum = systemNum;
		if (loginMsg != null) {
			SocketClient.send(SocialProtocol.friendListRequest("system",
					loginMsg.id, this.systemNum));
		}
	}

	/**
	 * 获取当前账号的好友
	 */
	public void getFriendByPlayer(Activity activity,
			int playerNum, boolean isMain) {
		GFSystemExecuter.getInstance(activity).setFriendListInter(false);
		// playerNum and isMain are stored first because getFriendList and the handler read them
		// when the reply arrives.
		this.playerNum = playerNum;
		this.isMain = isMain;
		// Without a login nothing is sent and no reply comes. A progress dialog opened by the
		// caller, as the refresh button does, then stays until something else dismisses it.
		if (loginMsg != null) {
			SocketClient.send(SocialProtocol.friendListRequest("player",
					loginMsg.id, this.playerNum));
		}
	}

	/**
	 * 搜索好友
	 */
	final void getSearchFriendSystem(Activity activity,
			int searchPlayerNum, String displayName) {
		this.mActivity = activity;
		this.searchPlayerNum = searchPlayerNum;
		if (loginMsg != null) {
			// The progress dialog is shown only when a request is actually sent; the handler
			// dismisses it when any reply arrives.
			showProgressDialog(activity, "正在获取查询信息，请稍后...");
			SocketClient.send(SocialProtocol.friendSearchRequest(loginMsg.id,
					displayName, this.searchPlayerNum));
		}
	}

	/**
	 * 删除好友对话框
	 */
	Dialog delDialog = null;

	public void dismissDelDialog() {
		// Cleared only when this method dismisses a showing dialog.
		if (delDialog != null && delDialog.isShowing()) {
			delDialog.dismiss();
			delDialog = null;
		}
	}

	final void showDelGFDialog(Activity activity,
			FriendEntry entry) {
		// Any earlier confirmation is closed first, so only one is open.
		dismissDelDialog();
		// The layout and its ids are resolved by name through RUtils; they must contain quit_text,
		// quit_confirm and quit_cancel.
		View view = LayoutInflater.from(activity).inflate(
				RUtils.getInstance(mActivity).getLayoutId("dialog_quit_game"), null);
		// mActivity, not the activity argument, hosts the dialog; it is the activity last stored
		// by a show or request method.
		if (mActivity == null || mActivity.isFinishing()) {
			return;
		}
		delDialog = DialogUtil.showDelGFDialog(mActivity, view);
		delDialog.show();
		delDialog.setOnDismissListener(new PopWindowManager$6(this));

		TextView content = (TextView) delDialog.findViewById(RUtils.getInstance(mActivity)
				.getId("quit_text"));
		content.setText("确认删除该好友?");
		Button confirm = (Button) delDialog.findViewById(RUtils.getInstance(mActivity).getId(
				"quit_confirm"));
		Button cancel = (Button) delDialog.findViewById(RUtils.getInstance(mActivity)
				.getId("quit_cancel"));

		cancel.setOnClickListener(new PopWindowManager$7(this, activity, entry));

		confirm.setOnClickListener(new PopWindowManager$8(this));
	}

	/**
	 * 显示添加好友对话框
	 */
	@SuppressLint("InlinedApi")
	protected void initAddGfWindow(Activity activity, IGFBase.OnAddGFDialogDismissListener onAddGFDialogDismissListener) {
		// Any open add dialog is closed before the activity is checked.
		dismissAddGFDialog();
		if (activity == null || activity.isFinishing()) {
			return;
		}

		// Building the view replaces addGFAdapter, so the success flag read on dismissal belongs
		// to this dialog's adapter.
		addGfdialog = DialogUtil.showSysGFDialog(activity, addGFView(activity));
		addGfdialog.show();
		addGfdialog.setOnDismissListener(new PopWindowManager$14(this, onAddGFDialogDismissListener));
		// Requests system page 1. isSearch keeps its old value until the reply's case 3 sets it
		// false.
		getFriendBySystem(activity, 1);
	}

	public static PopWindowManager getInstance() {
		if (pwindows == null) {
			pwindows = new PopWindowManager();
		}
		return pwindows;
	}

	/**
	 * Private, so getInstance is the only way to obtain the manager.
	 */
	private PopWindowManager() {
	}

	public void updateAddAdapter(String editString) {
		// Has no effect before the add dialog has been built.
		if (addGFAdapter != null)
			addGFAdapter.updateAdapter(editString);
	}

	/**
	 * 判断是否已是好友
	 */
	public boolean invaildFriend(FriendEntry temp) {
		// An entry flagged friend counts as a friend. Otherwise it counts only if its userId
		// equals that of an entry in the loaded friend list, and with no list loaded the answer is
		// false.
		if (!temp.friend) {
			if (friendPlayerList == null || friendPlayerList.friends == null
					|| friendPlayerList.friends.size() <= 0) {
				return false;
			} else
				for (FriendEntry playerfriends : friendPlayerList.friends) {
					// Compared with String.equals on the loaded entry's userId, so that userId
					// must not be null.
					if (playerfriends.userId.equals(temp.userId)) {
						return true;
					}
				}
		}else {
			return true;
		}
		return false;
	}

	/**
	 * 接收好友列表
	 */
	public void getFriendList(String friendList) {
		// The reply is stored before posting so the handler can read it. The page number current
		// at arrival picks the code; for example, after a scroll made playerNum 2, the reply is
		// posted as FRIENDBYPLAYER_MORE.
		playerMsg = friendList;
		if (playerNum == 1) {
			handler.sendEmptyMessage(FRIENDBYPLAYER_REFRESH);
		} else {
			handler.sendEmptyMessage(FRIENDBYPLAYER_MORE);
		}
	}

	/**
	 * 接收添加好友列表
	 */
	public void getFriendSystemList(String systemList) {
		systemMsg = systemList;
		// systemNum 1, set by initAddGfWindow, gives a refresh; any page raised by scrolling gives
		// an append.
		if (systemNum == 1) {
			handler.sendEmptyMessage(FRIENDBYSYSTEM_REFRESH);
		} else {
			handler.sendEmptyMessage(FRIENDBYSYSTEM_MORE);
		}
	}

	/**
	 * 接收搜索好友列表
	 */
	public void getFriendSearchPlayerList(String searchPlayermsg) {
		searchPlayerMsg = searchPlayermsg;
		// searchPlayerNum 1, set by a new search, replaces the list; a higher page appends to it.
		if (searchPlayerNum == 1) {
			handler.sendEmptyMessage(FRIENDSEARCHBYPLAYER_REFRESH);
		} else {
			handler.sendEmptyMessage(FRIENDSEARCHBYPLAYER_MORE);
		}

	}

	public interface OnFinishComposingListener {
		void finishComposing();
	}
}
