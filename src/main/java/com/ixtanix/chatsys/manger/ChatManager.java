/*
 * Singleton that builds the chat dialog's views in code and holds the state its handlers share:
 * message, team and block lists, the current channel, the private target, the selected team and
 * the horn count. The ChatManager$N listener classes read and write its package-private fields
 * directly. Chat, team and block requests go out through SocketClient, and replies come in through
 * the public response methods, which update those lists and their adapters. showTalkPage has to
 * run first, since it creates the views, adapters and loginMsg that the other methods use.
 */
package com.ixtanix.chatsys.manger;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtanix.protocol.SocialCodec;
import com.ixtanix.protocol.SocialProtocol;
import com.ixtanix.socket.SocketClient;
import com.ixtanix.chatsys.IChatBase;
import com.ixtanix.chatsys.adapter.BlockAdapter;
import com.ixtanix.chatsys.adapter.ChatAdapter;
import com.ixtanix.chatsys.adapter.TeamAdapter;
import com.ixtanix.chatsys.entry.BlockEntry;
import com.ixtanix.chatsys.entry.ChatEntry;
import com.ixtanix.chatsys.entry.ChatResponse;
import com.ixtanix.chatsys.entry.GroupEntry;
import com.ixtanix.chatsys.entry.GroupListResponse;
import com.ixtanix.chatsys.util.DrawableUtils;
import com.ixtanix.gfsys.entry.FriendAddEntry;
import com.ixtanix.gfsys.entry.FriendEntry;
import com.ixtanix.gfsys.manager.PopWindowManager;
import com.ixtanix.gfsys.util.ScreenUtils;
import com.ixtanix.gfsys.util.UIHelper;
import com.ixtanix.passport.sdk.IPassPort;
import com.ixtanix.passport.sdk.entity.LoginMsg;
import com.ixtanix.passport.sdk.entity.Prop;
import com.ixtanix.passport.sdk.utils.DialogUtil;
import com.ixtanix.passport.sdk.utils.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChatManager {

	/**
	 * The chat dialog being shown; dismissDialog clears it only when it was showing.
	 */
	Dialog dialog = null;
	/**
	 * Created on the first getInstances call and reused after that.
	 */
	private static ChatManager instance;
	/**
	 * Filled in showTalkPage; getTeamList, showTeamList, getBlockPopView and the chat row handler
	 * use loginMsg.id without a null check, so they rely on that call.
	 */
	LoginMsg loginMsg = null;
	IChatBase.OnChatDismissListener onChatDismissListener = null;
	/**
	 * Activity from the last showTalkPage call, used by handlers that have no activity of their
	 * own, such as the block and settings buttons and getTeamList.
	 */
	Activity act = null;

	private ChatManager() {

	}

	/**
	 * Lazy creation with no locking; calls are expected on the UI thread like the rest of the
	 * class.
	 */
	public static ChatManager getInstances() {
		if (instance == null) {
			instance = new ChatManager();
		}
		return instance;
	}

	/**
	 * Opens the chat dialog on a channel: 0 is world, 1 is private, and any other value is group.
	 * The activity is stored before the null check, so later handlers use it.
	 */
	public void showTalkPage(Activity act, int channel) {
		this.act = act;
		// Closes a chat dialog still on screen before a new one is built.
		dismissDialog();
		if (act == null || act.isFinishing())
			return;
		View mView = getChatView(act, channel);
		dialog = DialogUtil.showTalkDialog(act, mView);
		dialog.setOnDismissListener(new ChatManager$16(this, act));
		dialog.show();
		// The login message must be read before getHornNumber, and hornNum set before changeType,
		// because the world send label shows that count.
		loginMsg = IPassPort.DEFAULT.getLoginMsg(act);
		hornNum = getHornNumber();
		changeType(act, channel);
		// Cleared so that an empty reply to the request below clears the team list without a
		// toast; only user-triggered requests set it.
		tmList = false;
		// Asks for the user's teams as soon as the dialog opens, so teamlists can be filled before
		// the team list is shown.
		SocketClient.send(SocialProtocol.myGroupRequest(loginMsg.id));
	}

	/**
	 * Channel menu with the world, team and private buttons; starts hidden and is toggled by the
	 * channel label.
	 */
	LinearLayout lbTypeLayout = null;
	/**
	 * Team list panel beside the channel menu; starts hidden.
	 */
	LinearLayout teamListLayout = null;

	/**
	 * Builds the whole dialog tree in code and assigns the view fields lbTypeLayout,
	 * teamListLayout, blockBtn, settBtn, chatListView, chatTypeText, chatSayText, chatEdit and
	 * sendBtn plus the chat and team adapters; changeType and the handlers depend on these being
	 * set.
	 */
	private RelativeLayout getChatView(final Activity act, int channel) {
		RelativeLayout relativeLayout = new RelativeLayout(act);
		relativeLayout.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

		final RelativeLayout mainLayout = new RelativeLayout(act);
		// The panel is 30 dp narrower than the screen width and 20 less than the screen height;
		// the 20 does not go through dpToPxInt, unlike the 30.
		RelativeLayout.LayoutParams mainLayoutLayoutParams = new RelativeLayout.LayoutParams(
				ScreenUtils.width - ScreenUtils.dpToPxInt(act, 30),
				ScreenUtils.height - 20);
		mainLayoutLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		mainLayout.setLayoutParams(mainLayoutLayoutParams);

		RelativeLayout closeLayout = new RelativeLayout(act);
		RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(
				ScreenUtils.dpToPxInt(act, 38),
				ScreenUtils.dpToPxInt(act, 38));
		closeParams.rightMargin = ScreenUtils.dpToPxInt(act, 3);
		closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		closeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		closeLayout.setLayoutParams(closeParams);

		Button btn_close = new Button(act);
		btn_close.setLayoutParams(new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT));
		btn_close.setBackgroundDrawable(DrawableUtils.newSelector(act,
				"btn_close_normal.png", "btn_close_select.png"));
		btn_close.setOnClickListener(new ChatManager$17(this));

		ImageView close_icon = new ImageView(act);
		RelativeLayout.LayoutParams close_icon_param = new RelativeLayout.LayoutParams(
				ScreenUtils.dpToPxInt(act, 25), ScreenUtils.dpToPxInt(act, 25));
		close_icon_param.addRule(RelativeLayout.CENTER_IN_PARENT);
		close_icon.setLayoutParams(close_icon_param);
		close_icon.setBackgroundDrawable(DrawableUtils
				.getImageFromAssetsFile(act, "btn_close.png"));

		closeLayout.addView(btn_close);
		closeLayout.addView(close_icon);

		LinearLayout contentLayout = new LinearLayout(act);
		contentLayout.setOrientation(LinearLayout.VERTICAL);
		contentLayout.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		contentLayout.setBackgroundDrawable(DrawableUtils
				.getImageFromAssetsFile(act, "chat_bg.png"));

		RelativeLayout titleLayout = new RelativeLayout(act);
		titleLayout.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));

		RelativeLayout titleIconLayout = new RelativeLayout(act);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				ScreenUtils.dpToPxInt(act, 140), ScreenUtils.dpToPxInt(act, 50));
		params.topMargin = ScreenUtils.dpToPxInt(act, 5);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		titleIconLayout.setLayoutParams(params);
		titleIconLayout.setBackgroundDrawable(DrawableUtils
				.getImageFromAssetsFile(act, "title_header_bg.png"));

		ImageView titleIcon = new ImageView(act);
		RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
				ScreenUtils.dpToPxInt(act, 75), ScreenUtils.dpToPxInt(act, 28));
		params2.addRule(RelativeLayout.CENTER_HORIZONTAL);
		titleIcon.setLayoutParams(params2);
		titleIcon.setBackgroundDrawable(DrawableUtils.getImageFromAssetsFile(
				act, "chat_txt.png"));

		titleIconLayout.addView(titleIcon);
		titleLayout.addView(titleIconLayout);

		contentLayout.addView(titleLayout);

		LinearLayout chatContLayout = new LinearLayout(act);
		chatContLayout.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		int margin = ScreenUtils.dpToPxInt(act, 5);
		params3.rightMargin = ScreenUtils.dpToPxInt(act, 8);
		params3.topMargin = margin;
		params3.weight = 1;
		chatContLayout.setLayoutParams(params3);

		RelativeLayout chatLayout = new RelativeLayout(act);
		LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		params4.weight = 1;
		params4.leftMargin = ScreenUtils.dpToPxInt(act, 10);
		chatLayout.setLayoutParams(params4);
		chatLayout.setBackgroundDrawable(DrawableUtils
				.get9ImageFromAssetsFile(act, "ptalk_center_bg.9.png"));

		lbTypeLayout = new LinearLayout(act);
		lbTypeLayout.setOrientation(LinearLayout.VERTICAL);
		RelativeLayout.LayoutParams lbparams = new RelativeLayout.LayoutParams(
				ScreenUtils.dpToPxInt(act, 70), ScreenUtils.dpToPxInt(act, 109));
		lbparams.leftMargin = ScreenUtils.dpToPxInt(act, 3);
		lbparams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		lbparams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		lbTypeLayout.setLayoutParams(lbparams);
		lbTypeLayout.setVisibility(View.GONE);
		// The team list's RIGHT_OF rule below refers to this id, placing the team list to the
		// right of the menu inside chatLayout.
		lbTypeLayout.setId(2000);

		Button worldBtn = new Button(act);
		LinearLayout.LayoutParams wpparams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPxInt(act, 35));
		int wrh = ScreenUtils.dpToPxInt(act, 1);
		wpparams.bottomMargin = wrh;
		worldBtn.setLayoutParams(wpparams);
		worldBtn.setBackgroundDrawable(DrawableUtils.newSelector(act,
				"btn_chattype_normal.png", "btn_chattype_select.png"));
		worldBtn.setText("[世界]");
		worldBtn.setTextColor(Color.parseColor("#f7ef70"));
		worldBtn.setTextSize(13);

		Button privateBtn = new Button(act);
		LinearLayout.LayoutParams privateParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPxInt(act, 35));
		privateParams.bottomMargin = wrh;
		privateParams.topMargin = wrh;
		privateBtn.setLayoutParams(privateParams);
		privateBtn.setBackgroundDrawable(DrawableUtils.newSelector(act,
				"btn_chattype_normal.png", "btn_chattype_select.png"));
		privateBtn.setText("[私聊]");
		privateBtn.setTextColor(Color.parseColor("#f82ea0"));
		privateBtn.setTextSize(13);

		Button teamBtn = new Button(act);
		LinearLayout.LayoutParams teamParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPxInt(act, 35));
		teamParams.topMargin = wrh;
		teamParams.bottomMargin = wrh;
		teamBtn.setLayoutParams(teamParams);
		teamBtn.setBackgroundDrawable(DrawableUtils.newSelector(act,
				"btn_chattype_normal.png", "btn_chattype_select.png"));
		teamBtn.setText("[战队]");
		teamBtn.setTextColor(Color.parseColor("#19a0fe"));
		teamBtn.setTextSize(13);

		worldBtn.setOnClickListener(new ChatManager$18(this, act));
		privateBtn.setOnClickListener(new ChatManager$19(this, act));
		teamBtn.setOnClickListener(new ChatManager$20(this));
		// Added as world, team, private, which is the top-to-bottom order on screen, not the order
		// the buttons were created in.
		lbTypeLayout.addView(worldBtn);
		lbTypeLayout.addView(teamBtn);
		lbTypeLayout.addView(privateBtn);

		teamListLayout = new LinearLayout(act);
		teamListLayout.setOrientation(LinearLayout.VERTICAL);
		RelativeLayout.LayoutParams teams = new RelativeLayout.LayoutParams(
				ScreenUtils.dpToPxInt(act, 100), RelativeLayout.LayoutParams.MATCH_PARENT);
		teams.addRule(RelativeLayout.RIGHT_OF, lbTypeLayout.getId());
		teamListLayout.setLayoutParams(teams);
		teamListLayout.setBackgroundDrawable(DrawableUtils
				.get9ImageFromAssetsFile(act, "team_list_bg.9.png"));
		teamListLayout.setVisibility(View.GONE);
		ListView teamListView = new ListView(act);
		teamListView.setLayoutParams(new AbsListView.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		teamListView.setCacheColorHint(Color.parseColor("#00000000"));
		teamListView.setDivider(null);
		teamListView.setDividerHeight(ScreenUtils.dpToPxInt(act, 2));
		teamListView.setVerticalScrollBarEnabled(false);
		teamListView.setSelector(new ColorDrawable(0));

		// Built on the current teamlists object; getTeamListResponse later swaps that field and
		// passes the new list to the adapter through refreshData.
		teamAdapter = new TeamAdapter(act, teamlists);

		teamListLayout.addView(teamListView);

		teamListView.setAdapter(teamAdapter);
		teamListView.setOnItemClickListener(new ChatManager$21(this, act));

		LinearLayout layout2 = new LinearLayout(act);
		layout2.setOrientation(LinearLayout.VERTICAL);
		layout2.setLayoutParams(new LinearLayout.LayoutParams(
				ScreenUtils.dpToPxInt(act, 40),
				LinearLayout.LayoutParams.MATCH_PARENT));
		layout2.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
		layout2.setPadding(0, 0, 0, ScreenUtils.dpToPxInt(act, 15));

		blockBtn = new CheckBox(act);
		LinearLayout.LayoutParams cParams = new LinearLayout.LayoutParams(
				ScreenUtils.dpToPxInt(act, 35), ScreenUtils.dpToPxInt(act, 70));
		cParams.bottomMargin = ScreenUtils.dpToPxInt(act, 2);
		blockBtn.setLayoutParams(cParams);
		// The standard check mark is hidden, so only the checker background shows whether the
		// button is checked.
		blockBtn.setButtonDrawable(android.R.color.transparent);
		blockBtn.setBackgroundDrawable(DrawableUtils.newChecker(act,
				"btn_block_normal.png", "btn_block_select.png"));
		layout2.addView(blockBtn);

		settBtn = new CheckBox(act);
		LinearLayout.LayoutParams sParams = new LinearLayout.LayoutParams(
				ScreenUtils.dpToPxInt(act, 35), ScreenUtils.dpToPxInt(act, 70));
		sParams.topMargin = ScreenUtils.dpToPxInt(act, 2);
		settBtn.setLayoutParams(sParams);
		settBtn.setButtonDrawable(android.R.color.transparent);
		settBtn.setBackgroundDrawable(DrawableUtils.newChecker(act,
				"btn_sett_normal.png", "btn_sett_select.png"));
		layout2.addView(settBtn);

		// Both listeners are created along with the singleton, so the same objects serve every
		// dialog.
		blockBtn.setOnCheckedChangeListener(blockListener);
		settBtn.setOnCheckedChangeListener(settListener);

		chatListView = new ListView(act);
		AbsListView.LayoutParams listLayoutParams = new AbsListView.LayoutParams(
				AbsListView.LayoutParams.MATCH_PARENT,
				AbsListView.LayoutParams.MATCH_PARENT);
		chatListView.setLayoutParams(listLayoutParams);
		chatListView.setCacheColorHint(Color.parseColor("#00000000"));
		chatListView.setDivider(null);
		chatListView.setDividerHeight(ScreenUtils.dpToPxInt(act, 2));
		chatListView.setVerticalScrollBarEnabled(false);
		chatListView.setSelector(new ColorDrawable(0));

		// The adapter starts on that channel and shows the messages kept from earlier openings.
		chatAdapter = new ChatAdapter(act, chatlists, channel);
		chatListView.setAdapter(chatAdapter);

		// Scrolls to the newest kept message when the list is not empty.
		if (chatlists.size() > 0) {
			chatListView.setSelection(chatlists.size());
		}
		// Tapping a row opens the sender's friend dialog.
		chatAdapter.setCallBack(new ChatManager$22(this, act));

		chatLayout.addView(chatListView);
		chatLayout.addView(lbTypeLayout);
		chatLayout.addView(teamListLayout);

		chatContLayout.addView(chatLayout);
		chatContLayout.addView(layout2);

		contentLayout.addView(chatContLayout);

		LinearLayout bottomLayout = new LinearLayout(act);
		bottomLayout.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams bottomParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				ScreenUtils.dpToPxInt(act, 45));
		int h = ScreenUtils.dpToPxInt(act, 5);
		bottomParams.leftMargin = h;
		bottomParams.rightMargin = ScreenUtils.dpToPxInt(act, 11);
		bottomParams.bottomMargin = ScreenUtils.dpToPxInt(act, 7);
		bottomLayout.setLayoutParams(bottomParams);
		bottomLayout.setGravity(Gravity.CENTER);

		LinearLayout edit = new LinearLayout(act);
		edit.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams editParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, ScreenUtils.dpToPxInt(act, 40));
		editParams.weight = 1;
		editParams.leftMargin = h;
		editParams.rightMargin = h;
		edit.setLayoutParams(editParams);
		edit.setBackgroundDrawable(DrawableUtils.get9ImageFromAssetsFile(act,
				"edit_bg.9.png"));
		edit.setGravity(Gravity.CENTER);

		chatTypeText = new Button(act);
		LinearLayout.LayoutParams typeParams = new LinearLayout.LayoutParams(
				ScreenUtils.dpToPxInt(act, 70), ScreenUtils.dpToPxInt(act, 37));
		typeParams.leftMargin = ScreenUtils.dpToPxInt(act, 3);
		typeParams.rightMargin = h;
		chatTypeText.setLayoutParams(typeParams);
		chatTypeText.setText("[世界]");
		chatTypeText.setTextColor(Color.parseColor("#f7ef70"));
		chatTypeText.setClickable(true);
		chatTypeText.setTextSize(13);
		chatTypeText.setBackgroundDrawable(DrawableUtils.newSelector(act,
				"btn_chattype_normal.png", "btn_chattype_select.png"));
		chatTypeText.setOnClickListener(new ChatManager$2(this));

		chatSayText = new TextView(act);
		LinearLayout.LayoutParams sayLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, ScreenUtils.dpToPxInt(act, 37));
		sayLayoutParams.leftMargin = ScreenUtils.dpToPxInt(act, 3);
		sayLayoutParams.rightMargin = ScreenUtils.dpToPxInt(act, 1);
		chatSayText.setLayoutParams(sayLayoutParams);
		chatSayText.setTextColor(Color.parseColor("#ffffff"));
		chatSayText.setTextSize(14);
		chatSayText.setGravity(Gravity.CENTER);

		chatEdit = new EditText(act);
		LinearLayout.LayoutParams chatParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPxInt(act, 40));
		chatParams.rightMargin = h;
		chatParams.topMargin = ScreenUtils.dpToPxInt(act, 2);
		chatEdit.setLayoutParams(chatParams);
		chatEdit.setTextSize(14);
		chatEdit.setBackgroundDrawable(null);
		chatEdit.setTextColor(Color.WHITE);
		chatEdit.setGravity(Gravity.CENTER_VERTICAL);
		// Tapping the input hides the channel menu.
		chatEdit.setOnTouchListener(new ChatManager$3(this));

		sendBtn = new Button(act);
		LinearLayout.LayoutParams sendParams = new LinearLayout.LayoutParams(
				ScreenUtils.dpToPxInt(act, 110), ScreenUtils.dpToPxInt(act, 35));
		sendBtn.setText("发送");
		sendBtn.setLayoutParams(sendParams);
		sendBtn.setBackgroundDrawable(DrawableUtils.newSelector(act,
				"btn_send_normal.png", "btn_send_select.png"));
		sendBtn.setTextSize(12);
		sendBtn.setOnClickListener(new ChatManager$4(this, act));

		edit.addView(chatTypeText);
		edit.addView(chatSayText);
		edit.addView(chatEdit);

		bottomLayout.addView(edit);
		bottomLayout.addView(sendBtn);

		contentLayout.addView(bottomLayout);
		mainLayout.addView(contentLayout);
		mainLayout.addView(closeLayout);
		relativeLayout.addView(mainLayout);
		return relativeLayout;
	}

	/**
	 * Returns the num of the first prop whose id is the string "17", parsed as an int. It returns
	 * 0 when there is no login, the prop list is null or empty, or no prop matches; a num that is
	 * not a number makes Integer.parseInt throw.
	 */
	private int getHornNumber() {
		if (loginMsg != null) {
			List<Prop> list = loginMsg.propList;
			if (list != null && list.size() > 0) {
				for (Prop prop : list) {
					if (prop.id.equals("17")) {
						return Integer.parseInt(prop.num);
					}
				}
			}
		}
		return 0;
	}

	/**
	 * Maps channel 0 to "world", 1 to "private" and any other value to "group". It sets the
	 * channel label, its colour, the prompt and the send button text, then switches the adapter
	 * filter. It needs the views from getChatView.
	 */
	void changeType(Activity act, int channel) {
		if (channel == 0) {
			type = "world";
			sendBtn.setText(" 发送");
			chatTypeText.setText("[世界]");
			chatTypeText.setTextColor(Color.parseColor("#f7ef70"));

			// The world send label shows hornNum; getListResponse rebuilds the same label after a
			// confirmed world send lowers the count.
			sendBtn.setText(Html
					.fromHtml("<p><font color=\"#74fc37\">喇叭＊"
							+ hornNum
							+ " </font><font color=\"#ffffff\">发送</font></p>"));
			chatSayText.setText("我说:");

		} else if (channel == 1) {
			type = "private";
			chatTypeText.setText("[私聊]");
			chatTypeText.setTextColor(Color.parseColor("#f82ea0"));

			sendBtn.setText(Html
					.fromHtml("<p><font color=\"#ffffff\">发送</font></p>"));
			chatSayText.setText("我说:");

		} else {
			type = "group";
			// With a team picked, the prompt starts with its one-based number, e.g. Groupid 2
			// gives "2" followed by the team suffix; with none it is empty.
			if (Groupid > 0) {
				chatSayText.setText(Groupid + "战队：");
			} else {
				chatSayText.setText("");
			}
			chatTypeText.setText("[战队]");
			sendBtn.setText(Html
					.fromHtml("<p><font color=\"#ffffff\">发送</font></p>"));
			chatTypeText.setTextColor(Color.parseColor("#19a0fe"));

		}
		// chatAdapter is null until the first dialog is built, so only the fields change before
		// that.
		if (chatAdapter != null) {
			chatAdapter.notifiListType(type);
			chatListView.setSelection(chatAdapter.getCount());
		}
	}

	/**
	 * Sets the private target before opening, so opening on channel 1 sends to mEntry.
	 */
	public void showTPage(Activity act, int channel, FriendEntry mEntry) {
		this.entry = mEntry;
		showTalkPage(act, channel);
	}

	/**
	 * Kept across dialog openings; getListResponse adds to it even while no dialog is open, and
	 * each new chat adapter is built on it.
	 */
	List<ChatEntry> chatlists = new ArrayList<ChatEntry>();
	List<GroupEntry> teamlists = new ArrayList<GroupEntry>();
	ChatAdapter chatAdapter = null;
	ListView chatListView = null;
	/**
	 * Current channel, "world", "private" or "group", as set by changeType and passed to sendMsg.
	 */
	String type = "world";
	EditText chatEdit = null;
	Button sendBtn = null;

	Button chatTypeText = null;
	TextView chatSayText = null;
	/**
	 * False from a send until the next incoming message; getListResponse uses it to show the sent
	 * toast once and to lower the horn count.
	 */
	boolean isReceiver = true;

	/**
	 * Checks the channel's preconditions, sends one talk packet with the sender id, channel,
	 * target id and text, then empties the input. World needs hornNum above 0, private needs a
	 * target entry, and group needs a team and Groupid above 0. The horn count is lowered only
	 * when the message comes back in getListResponse.
	 */
	void sendMsg(Activity act, String type, String msg) {
		// Cleared only right before a message is actually sent.
		if (type.equals("world")) {
			if (hornNum <= 0) {
				UIHelper.showToast(act, "没有小喇叭不能发送该消息");
				return;
			}
			if (loginMsg != null) {
				isReceiver = false;
				SocketClient.send(SocialCodec.buildTalk(loginMsg.id, "world",
						"", msg));
			}
		} else if (type.equals("private")) {
			if (loginMsg == null || entry == null) {
				UIHelper.showToast(act, "被发送人不存在");
				return;
			}
			isReceiver = false;
			SocketClient.send(SocialCodec.buildTalk(loginMsg.id, "private",
					getFriendEntry().userId, msg));
		} else if (type.equals("group")) {
			if (loginMsg == null || getGroupEntry() == null || Groupid <= 0) {
				UIHelper.showToast(act, "请先选择战队");
				return;
			}
			isReceiver = false;
			// The packet carries the team's id; Groupid is only its position in the list.
			SocketClient.send(SocialCodec.buildTalk(loginMsg.id, "group",
					getGroupEntry().id, msg));
		}
		if (chatEdit != null) {
			chatEdit.setText("");
		}

	}

	/**
	 * Parses one incoming chat message, files it, refreshes the open dialog, forwards it to the
	 * registered listener and, if a send is pending, treats it as the confirmation.
	 */
	public void getListResponse(String json, Activity act) {
		ChatEntry entity = JsonUtil.parseObject(json, ChatEntry.class);
		if (entity != null) {
			if (entity.channel.equals("group")) {// 加入战队id
				// Group messages carry "teamId|userId" in fromId; the pipe is escaped because
				// split takes a regular expression. Example: "g7|u42" gives team id "g7" and
				// sender "u42".
				String[] ss = entity.fromId.split("\\" + "|");
				String id = null;
				if (ss.length >= 2) {
					id = ss[0];
					entity.fromId = ss[1];
				}
				// groupid becomes the team's one-based position, matching Groupid; e.g. with
				// teamlists [A, g7] it is 2. With no match it is left as parsed.
				if (id != null && teamlists.size() > 0) {
					int i = 1;
					for (GroupEntry entry : teamlists) {
						if (id.equals(entry.id)) {
							entity.groupid = i;
							break;
						}
						i++;
					}
				}
			}

			// Stored even with no dialog open, so the next getChatView shows it.
			chatlists.add(entity);

			if (chatAdapter != null) {
				// toName comes from the current private target for any channel.
				if (getFriendEntry() != null)
					entity.toName = entry.name;
				entity.msgReceiverTime = System.currentTimeMillis();
				new StringBuilder("消息接收时间").append(entity.msgReceiverTime)
						.append("--msg---").append(entity.msg);
				chatAdapter.refreshData(entity);
				chatListView.setSelection(chatAdapter.getCount());
			}

			// The listener gets every parsed message, not only world ones.
			if (onWorldMsgCallBackListener != null) {
				onWorldMsgCallBackListener.onCallBackMsg(entity);
			}
			// The first message after sendMsg cleared isReceiver is treated as the echo of that
			// send. If it is a world message from this user, the horn count drops by one, e.g.
			// from 3 to 2, and the send label is redrawn.
			if (!isReceiver) {
				isReceiver = true;
				UIHelper.showToast(act, "消息发送成功");
				if (entity.channel.equals("world")
						&& entity.fromId.equals(loginMsg.id)) {
					hornNum--;
					new StringBuilder("小喇叭个数减去1为：").append(hornNum);
					sendBtn.setText(Html
							.fromHtml("<p><font color=\"#74fc37\">喇叭＊" + hornNum
									+ " </font><font color=\"#ffffff\">发送</font></p>"));
				}
			}

		}
	}

	public FriendEntry getFriendEntry() {
		return entry;
	}

	/**
	 * Private chat target, set by setEntry, showTPage or the friend dialog callback.
	 */
	FriendEntry entry = null;

	/**
	 * 战队信息的进入
	 */
	private GroupEntry groupEntry = null;
	/**
	 * One-based position in teamlists of the picked team, 0 when none is picked.
	 */
	int Groupid = 0;

	public void setEntry(FriendEntry entry) {
		this.entry = entry;
	}

	/**
	 * The listener runs only when the close button is used, not on every dialog dismissal.
	 */
	public void registChatDismissListener(
			IChatBase.OnChatDismissListener onChatDismissListener) {
		this.onChatDismissListener = onChatDismissListener;
	}

	IChatBase.OnWorldMsgCallBackListener onWorldMsgCallBackListener = null;

	public void registWorldMsgCallBackListener(
			IChatBase.OnWorldMsgCallBackListener onWorldMsgCallBackListener) {
		this.onWorldMsgCallBackListener = onWorldMsgCallBackListener;
	}

	/**
	 * Handlers call onClick(1) on it for button clicks when one is registered.
	 */
	IChatBase.OnMusicClickListener onMusicClickListener = null;

	public void registMusicClickListener(
			IChatBase.OnMusicClickListener onMusicClickListener) {
		this.onMusicClickListener = onMusicClickListener;
	}

	/**
	 * Only a dialog that is showing is dismissed and dropped; a hidden one stays referenced.
	 */
	final void dismissDialog() {
		if (dialog != null) {
			if (dialog.isShowing()) {
				dialog.dismiss();
				dialog = null;
			}
		}
	}

	/**
	 * 屏蔽，设置
	 */

	CheckBox blockBtn;
	CheckBox settBtn;
	CompoundButton.OnCheckedChangeListener blockListener = new ChatManager$1(this);

	CompoundButton.OnCheckedChangeListener settListener = new ChatManager$12(this);

	TeamAdapter teamAdapter = null;

	/**
	 * Toggles the team list. Opening also switches to group chat and asks for the teams with
	 * tmList set, so an empty reply shows the no-team toast.
	 */
	void getTeamList() {
		if (teamListLayout.getVisibility() == LinearLayout.VISIBLE) {
			teamListLayout.setVisibility(View.GONE);
		} else {
			teamListLayout.setVisibility(View.VISIBLE);
			changeType(act, 2);
			tmList = true;
			SocketClient.send(SocialProtocol.myGroupRequest(loginMsg.id));
		}
	}

	/**
	 * Always sends a new team request, then shows the list if it is hidden; called when the
	 * channel menu opens while in group chat.
	 */
	void showTeamList() {
		tmList = true;
		SocketClient.send(SocialProtocol.myGroupRequest(loginMsg.id));
		if (teamListLayout.getVisibility() == LinearLayout.GONE) {
			teamListLayout.setVisibility(LinearLayout.VISIBLE);
		}
	}

	PopupWindow blockPopupWindow = null;
	PopupWindow settingPopupWindow = null;

	/**
	 * Closes whichever popups are showing and drops them, so the next button press builds fresh
	 * ones.
	 */
	final void closePopWindow() {
		if (blockPopupWindow != null) {
			if (blockPopupWindow.isShowing()) {
				blockPopupWindow.dismiss();
				blockPopupWindow = null;
			}
		}
		if (settingPopupWindow != null) {
			if (settingPopupWindow.isShowing()) {
				settingPopupWindow.dismiss();
				settingPopupWindow = null;
			}
		}
	}

	/**
	 * The team list is hidden only together with a visible menu; with the menu already gone it is
	 * left as it is.
	 */
	final void setGoneTeamList() {
		if (lbTypeLayout.getVisibility() == View.VISIBLE) {
			lbTypeLayout.setVisibility(View.GONE);
			if (teamListLayout.getVisibility() == View.VISIBLE) {
				teamListLayout.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Returns whether a popup was open and has now been closed; showBlockPopWindow uses this to
	 * toggle.
	 */
	private boolean closeBolckPopupWindow() {
		if (blockPopupWindow != null && blockPopupWindow.isShowing()) {
			blockPopupWindow.dismiss();
			blockPopupWindow = null;
			return true;
		}
		return false;
	}

	private boolean closeSettingPopupWindow() {
		if (settingPopupWindow != null && settingPopupWindow.isShowing()) {
			settingPopupWindow.dismiss();
			settingPopupWindow = null;
			return true;
		}
		return false;
	}

	/**
	 * The popup does not take focus but closes on outside touches; the transparent background
	 * drawable lets that outside touch reach the window on older Android versions. It sits 55 dp
	 * in from the right, centred vertically.
	 */
	protected void initBlockPopuptWindow(final Activity act, View bolckBtn) {
		blockPopupWindow = new PopupWindow(getBlockPopView(act),
				ScreenUtils.dpToPxInt(act, 180),
				ScreenUtils.dpToPxInt(act, 220));
		blockPopupWindow.setFocusable(false);
		blockPopupWindow.setTouchable(true);
		blockPopupWindow.setOutsideTouchable(true);
		blockPopupWindow.setBackgroundDrawable(new ColorDrawable(
				Color.TRANSPARENT));
		blockPopupWindow.showAtLocation(bolckBtn, Gravity.RIGHT
				| Gravity.CENTER_VERTICAL,
				ScreenUtils.dpToPxInt(act, 55), 0);
		blockPopupWindow.setOnDismissListener(new ChatManager$5(this));
	}

	/**
	 * Placed at the bottom right, 55 dp and 60 dp in from the edges; its dismiss listener resets
	 * bool.
	 */
	protected void initSettingPopuptWindow(Activity act, View view) {
		settingPopupWindow = new PopupWindow(getSettingPopView(act),
				ScreenUtils.dpToPxInt(act, 220),
				ScreenUtils.dpToPxInt(act, 155));
		settingPopupWindow.setFocusable(false);
		settingPopupWindow.setTouchable(true);
		settingPopupWindow.setOutsideTouchable(true);
		settingPopupWindow.setBackgroundDrawable(new ColorDrawable(
				Color.TRANSPARENT));
		settingPopupWindow.showAtLocation(view, Gravity.BOTTOM
				| Gravity.RIGHT, ScreenUtils.dpToPxInt(act, 55),
				ScreenUtils.dpToPxInt(act, 60));
		settingPopupWindow.setOnDismissListener(new ChatManager$6(this));
	}

	/**
	 * The settings popup is closed first. The block popup is then either closed if it was open or
	 * built again from a new view, so each opening gets a new view and adapter.
	 */
	void showBlockPopWindow(Activity act, View view) {
		closeSettingPopupWindow();
		if (!closeBolckPopupWindow()) {
			initBlockPopuptWindow(act, view);
		}
	}

	/**
	 * Same toggle as the block popup, with the roles swapped.
	 */
	void showSettingPopWindow(Activity act, View view) {
		closeBolckPopupWindow();
		if (!closeSettingPopupWindow()) {
			initSettingPopuptWindow(act, view);
		}
	}

	/**
	 * Builds the block popup's views, a new BlockAdapter over blocklists, the select-all and
	 * unblock buttons, and the row and checkbox listeners.
	 */
	RelativeLayout getBlockPopView(final Activity act) {
		RelativeLayout blockView = new RelativeLayout(act);
		blockView.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		blockView.setBackgroundDrawable(DrawableUtils.getImageFromAssetsFile(
				act, "block_bg.png"));

		LinearLayout layout = new LinearLayout(act);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		layout.setGravity(Gravity.CENTER);

		LinearLayout layout1 = new LinearLayout(act);
		layout1.setOrientation(LinearLayout.HORIZONTAL);
		layout1.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPxInt(act, 40)));
		layout1.setBackgroundDrawable(DrawableUtils.getImageFromAssetsFile(act,
				"block_title_bg.png"));
		layout1.setGravity(Gravity.CENTER);

		ImageView icon = new ImageView(act);
		icon.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils
				.dpToPxInt(act, 25), ScreenUtils.dpToPxInt(act, 25)));
		icon.setBackgroundDrawable(DrawableUtils.getImageFromAssetsFile(act,
				"block_title_icon.png"));

		TextView tx = new TextView(act);
		LinearLayout.LayoutParams txLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		txLayoutParams.leftMargin = ScreenUtils.dpToPxInt(act, 3);
		tx.setLayoutParams(txLayoutParams);
		tx.setText("屏蔽列表");
		tx.setTextColor(Color.parseColor("#bcbaf3"));

		layout1.addView(icon);
		layout1.addView(tx);

		LinearLayout layout2 = new LinearLayout(act);
		layout2.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams l3 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, 0);
		l3.rightMargin = ScreenUtils.dpToPxInt(act, 11);
		l3.topMargin = ScreenUtils.dpToPxInt(act, 5);
		l3.weight = 1;
		layout2.setLayoutParams(l3);

		ListView listView = new ListView(act);
		listView.setLayoutParams(new AbsListView.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		listView.setCacheColorHint(Color.parseColor("#00000000"));
		listView.setDivider(null);
		listView.setDividerHeight(ScreenUtils.dpToPxInt(act, 5));
		listView.setVerticalScrollBarEnabled(false);

		layout2.addView(listView);
		blockAdapter = new BlockAdapter(act, blocklists);
		listView.setAdapter(blockAdapter);
		// With no block list yet, asks for it with blockType "list", so blockResponse fills the
		// list without a toast.
		if (blocklists.size() == 0) {
			blockType = "list";
			SocketClient.send(SocialCodec.buildBlock(loginMsg.id, ""));
		}
		listView.setOnItemClickListener(new ChatManager$11(this));
		View l = new View(act);
		LinearLayout.LayoutParams l4 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				ScreenUtils.dpToPxInt(act, 1));
		l4.topMargin = ScreenUtils.dpToPxInt(act, 2);
		l4.bottomMargin = ScreenUtils.dpToPxInt(act, 2);
		l4.rightMargin = ScreenUtils.dpToPxInt(act, 8);
		l.setLayoutParams(l4);
		l.setBackgroundDrawable(DrawableUtils.getImageFromAssetsFile(act,
				"block_line.png"));

		RelativeLayout relativeLayout = new RelativeLayout(act);
		LinearLayout.LayoutParams l5 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				ScreenUtils.dpToPxInt(act, 40));
		l5.gravity = Gravity.CENTER;
		l5.rightMargin = ScreenUtils.dpToPxInt(act, 11);
		l5.leftMargin = ScreenUtils.dpToPxInt(act, 5);
		relativeLayout.setLayoutParams(l5);

		allCheck = new Button(act);
		RelativeLayout.LayoutParams p6 = new RelativeLayout.LayoutParams(
				ScreenUtils.dpToPxInt(act, 70), ScreenUtils.dpToPxInt(act, 35));
		p6.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		p6.addRule(RelativeLayout.CENTER_HORIZONTAL);
		p6.leftMargin = ScreenUtils.dpToPxInt(act, 5);
		allCheck.setLayoutParams(p6);
		allCheck.setText("全选");
		allCheck.setTextSize(10.5f);
		allCheck.setTextColor(Color.parseColor("#e1eafe"));
		allCheck.setBackgroundDrawable(DrawableUtils.newSelector(act,
				"unbolck_btn_normal.png", "unbolck_btn_select.png"));
		allCheck.setOnClickListener(new ChatManager$13(this, act));

		// Row checkbox changes go into the adapter's selection map.
		blockAdapter.setOnCheckChangeListener(new ChatManager$14(this));
		Button cancelBtn = new Button(act);
		RelativeLayout.LayoutParams p7 = new RelativeLayout.LayoutParams(
				ScreenUtils.dpToPxInt(act, 70), ScreenUtils.dpToPxInt(act, 35));
		p7.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		p7.addRule(RelativeLayout.CENTER_HORIZONTAL);
		p7.rightMargin = ScreenUtils.dpToPxInt(act, 5);
		cancelBtn.setLayoutParams(p7);
		cancelBtn.setText("取消屏蔽");
		cancelBtn.setTextSize(10.5f);
		cancelBtn.setTextColor(Color.parseColor("#e1eafe"));
		cancelBtn.setBackgroundDrawable(DrawableUtils.newSelector(act,
				"unbolck_btn_normal.png", "unbolck_btn_select.png"));
		cancelBtn.setGravity(Gravity.CENTER);
		cancelBtn.setOnClickListener(new ChatManager$15(this, act));
		cancelBtn.setGravity(Gravity.CENTER_VERTICAL);
		relativeLayout.addView(allCheck);
		relativeLayout.addView(cancelBtn);

		layout.addView(layout1);
		layout.addView(layout2);
		layout.addView(l);
		layout.addView(relativeLayout);

		blockView.addView(layout);
		return blockView;
	}

	Button allCheck = null;

	/**
	 * Counts the true values in the selection map, e.g. {0: true, 1: false, 2: true} gives 2; an
	 * empty map gives 0.
	 */
	int getShielfAdapterNum(HashMap<Integer, Boolean> maps) {
		int num = 0;
		for (Object o : maps.keySet()) {
			boolean result = maps.get(o);
			if (result) {
				num++;
			}
		}
		return num;
	}

	/**
	 * Builds the settings popup with world, team, private and show-all checkboxes. Their starting
	 * states come from the adapter's type list for the current channel, and all four listeners
	 * edit that same list object before passing it back through setListType.
	 */
	LinearLayout getSettingPopView(Activity act) {
		LinearLayout layout = new LinearLayout(act);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		layout.setBackgroundDrawable(DrawableUtils.getImageFromAssetsFile(act,
				"block_bg.png"));

		LinearLayout layout1 = new LinearLayout(act);
		layout1.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams l = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		l.leftMargin = ScreenUtils.dpToPxInt(act, 7);
		layout1.setLayoutParams(l);

		LinearLayout layout2 = new LinearLayout(act);
		layout2.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams worldParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPxInt(act, 30));
		int h = ScreenUtils.dpToPxInt(act, 8);
		worldParams.topMargin = h;
		layout2.setLayoutParams(worldParams);
		CheckBox worldBox = new CheckBox(act);
		worldBox.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils
				.dpToPxInt(act, 28), ScreenUtils.dpToPxInt(act, 28)));
		worldBox.setFocusable(false);
		worldBox.setFocusableInTouchMode(false);
		worldBox.setButtonDrawable(android.R.color.transparent);
		worldBox.setBackgroundDrawable(DrawableUtils.newChecker(act,
				"name_checkbox_normal.png", "name_checkbox_check.png"));
		TextView tv1 = new TextView(act);
		LinearLayout.LayoutParams txParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		txParams.leftMargin = ScreenUtils.dpToPxInt(act, 6);
		tv1.setLayoutParams(txParams);
		tv1.setTextSize(14);
		tv1.setTextColor(Color.parseColor("#c3c3c3"));
		tv1.setText("只显示世界聊天内容");
		layout2.addView(worldBox);
		layout2.addView(tv1);

		LinearLayout layout3 = new LinearLayout(act);
		layout3.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams teamParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPxInt(act, 30));
		teamParams.topMargin = h;
		layout3.setLayoutParams(teamParams);
		CheckBox teamBox = new CheckBox(act);
		teamBox.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils
				.dpToPxInt(act, 28), ScreenUtils.dpToPxInt(act, 28)));
		teamBox.setFocusable(false);
		teamBox.setFocusableInTouchMode(false);
		teamBox.setButtonDrawable(android.R.color.transparent);
		teamBox.setBackgroundDrawable(DrawableUtils.newChecker(act,
				"name_checkbox_normal.png", "name_checkbox_check.png"));
		TextView txt2 = new TextView(act);
		LinearLayout.LayoutParams txt2Params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		txt2Params.leftMargin = ScreenUtils.dpToPxInt(act, 6);
		txt2.setLayoutParams(txt2Params);
		txt2.setTextSize(14);
		txt2.setTextColor(Color.parseColor("#c3c3c3"));
		txt2.setText("只显示战队聊天内容");
		layout3.addView(teamBox);
		layout3.addView(txt2);

		LinearLayout layout4 = new LinearLayout(act);
		layout4.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams privateParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPxInt(act, 30));
		privateParams.topMargin = h;
		layout4.setLayoutParams(privateParams);
		CheckBox privateBox = new CheckBox(act);
		privateBox.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils
				.dpToPxInt(act, 28), ScreenUtils.dpToPxInt(act, 28)));
		privateBox.setFocusable(false);
		privateBox.setFocusableInTouchMode(false);
		privateBox.setButtonDrawable(android.R.color.transparent);
		privateBox.setBackgroundDrawable(DrawableUtils.newChecker(act,
				"name_checkbox_normal.png", "name_checkbox_check.png"));
		TextView txt3 = new TextView(act);
		LinearLayout.LayoutParams txt3Params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		txt3Params.leftMargin = ScreenUtils.dpToPxInt(act, 6);
		txt3.setLayoutParams(txt3Params);
		txt3.setTextSize(14);
		txt3.setTextColor(Color.parseColor("#c3c3c3"));
		txt3.setText("只显示私聊聊天内容");
		layout4.addView(privateBox);
		layout4.addView(txt3);

		LinearLayout layout5 = new LinearLayout(act);
		layout2.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams allParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPxInt(act, 30));
		allParams.topMargin = h;
		layout5.setLayoutParams(allParams);
		CheckBox checkBox = new CheckBox(act);
		checkBox.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils
				.dpToPxInt(act, 28), ScreenUtils.dpToPxInt(act, 28)));
		checkBox.setFocusable(false);
		checkBox.setFocusableInTouchMode(false);
		checkBox.setButtonDrawable(android.R.color.transparent);
		checkBox.setBackgroundDrawable(DrawableUtils.newChecker(act,
				"name_checkbox_normal.png", "name_checkbox_check.png"));
		TextView tv4 = new TextView(act);
		LinearLayout.LayoutParams txt4Params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		txt4Params.leftMargin = ScreenUtils.dpToPxInt(act, 6);
		tv4.setLayoutParams(txt4Params);
		tv4.setTextSize(14);
		tv4.setTextColor(Color.parseColor("#c3c3c3"));
		tv4.setText("显示全部聊天内容");
		layout5.addView(checkBox);
		layout5.addView(tv4);

		// Boxes are ticked before any listener is attached, so setting the starting states
		// triggers no callback.
		List<String> types = chatAdapter.getListTypes(type);
		if (types != null) {
			if (types.contains("private")) {
				privateBox.setChecked(true);
			}
			if (types.contains("group")) {
				teamBox.setChecked(true);
			}
			if (types.contains("world")) {
				worldBox.setChecked(true);
			}
			if (types.contains("all")) {
				checkBox.setChecked(true);
			}
		}
		CompoundButton.OnCheckedChangeListener worldlistener = new ChatManager$7(this, types, checkBox);

		CompoundButton.OnCheckedChangeListener privatelistener = new ChatManager$8(this, types, checkBox);

		CompoundButton.OnCheckedChangeListener grouplistener = new ChatManager$9(this, types, checkBox);

		CompoundButton.OnCheckedChangeListener alllistener = new ChatManager$10(this, types, worldBox,
				privateBox, teamBox, worldlistener, privatelistener, grouplistener);

		worldBox.setOnCheckedChangeListener(worldlistener);
		privateBox.setOnCheckedChangeListener(privatelistener);
		teamBox.setOnCheckedChangeListener(grouplistener);
		checkBox.setOnCheckedChangeListener(alllistener);

		layout1.addView(layout2);
		layout1.addView(layout3);
		layout1.addView(layout4);
		layout1.addView(layout5);

		layout.addView(layout1);
		return layout;
	}

	/**
	 * Set true by a channel box listener just before it unticks the show-all box, so that box's
	 * listener keeps the other boxes; false otherwise, and reset when the settings popup closes.
	 */
	boolean bool = false;

	/**
	 * Success needs result true and code 200; otherwise the reply's own message is shown, and a
	 * reply that does not parse gets a generic failure toast.
	 */
	public void addGfSuccessToast(String json, Activity act) {
		FriendAddEntry entity = JsonUtil.parseObject(json, FriendAddEntry.class);
		if (entity != null) {
			if (entity.result && entity.code == 200) {
				UIHelper.showToast(act, "好友添加成功");
				PopWindowManager.getInstance().refreshMyFriendByPlayer(act);
			} else {
				UIHelper.showToast(act, entity.msg);
			}

		} else {
			UIHelper.showToast(act, "好友添加失败");
		}
	}

	/**
	 * A non-empty reply replaces teamlists and the adapter data. An empty or missing list clears
	 * the team selection, the adapter and teamlists, with a toast only after a user-triggered
	 * request, and tmList is reset after that toast. A reply that does not parse changes nothing.
	 */
	public void getTeamListResponse(String json, Activity act) {
		GroupListResponse msg = JsonUtil.parseObject(json,
				GroupListResponse.class);
		if (msg != null) {
			List<GroupEntry> entities = msg.pkgs;
			if (entities != null && entities.size() > 0) {

				// Replaces the list object itself, so later clears and lookups work on the reply's
				// list.
				this.teamlists = entities;
				if (teamAdapter != null) {
					teamAdapter.refreshData(entities);
				}
			} else {
				setGroupEntry(null, 0);
				if (teamAdapter != null) {
					teamAdapter.resetData();
				}
				if (teamlists != null) {
					teamlists.clear();
				}
				if (tmList) {
					UIHelper.showToast(act, "暂无战队信息");
					tmList = false;
				}
			}
		}
	}

	List<ChatEntry> templists = null;

	/**
	 * Read from the login props when the dialog opens, lowered by one per confirmed world send,
	 * and saved when the dialog is dismissed.
	 */
	int hornNum = 0;

	/**
	 * Groupid is taken as given; callers pass a one-based position, or 0 with a null entry to
	 * clear the choice.
	 */
	public void setGroupEntry(GroupEntry groupEntry, int Groupid) {
		this.groupEntry = groupEntry;
		this.Groupid = Groupid;
	}

	GroupEntry getGroupEntry() {
		return groupEntry;
	}

	/**
	 * Replaced as a whole by blockResponse; the popup buttons index it by row position, the same
	 * keys as the adapter's selection map.
	 */
	List<BlockEntry> blocklists = new ArrayList<BlockEntry>();
	boolean tmList = false;

	/**
	 * Besides returning the list, it sets blockType to "block", so the next blockResponse shows
	 * the block success toast.
	 */
	public List<BlockEntry> getBlockList() {
		blockType = "block";
		return blocklists;
	}

	BlockAdapter blockAdapter = null;

	/**
	 * When the reply has a list, it replaces blocklists and the adapter data, then picks a toast
	 * by blockType: "block" and "unblock" show one, and "list" shows none. blockType is left
	 * unchanged afterwards.
	 */
	public void blockResponse(String json, Activity act) {
		ChatResponse entity = JsonUtil.parseObject(json, ChatResponse.class);
		if (entity != null) {
			if (entity.pkgs != null) {
				this.blocklists = entity.pkgs;
				if (blockAdapter != null) {
					blockAdapter.refreshData(entity.pkgs);
				}
				if (blockType.equals("block")) {
					UIHelper.showToast(act, "屏蔽成功");
				} else if (blockType.equals("unblock")) {
					UIHelper.showToast(act, "取消屏蔽成功");
				}
			}
		}
	}

	/**
	 * Linear scan by userId; an empty list gives false.
	 */
	public boolean isBlock(String id) {
		boolean bool = false;
		for (int i = 0; i < blocklists.size(); i++) {
			if (blocklists.get(i).userId.equals(id)) {
				return true;
			}
		}
		return bool;
	}

	/**
	 * Dismiss times of the two popups in milliseconds; starting at 0 lets the first checks of the
	 * buttons always pass the 300 ms test.
	 */
	long onBlockDisTime = 0;
	long onSettDisTime = 0;
	/**
	 * "list", "block" or "unblock", chosen before a block request so blockResponse knows which
	 * toast to show.
	 */
	String blockType = "list";

	public void setBlockType(String blockType) {
		this.blockType = blockType;
	}



	public IChatBase.OnMusicClickListener getMusicClickListener() {
		return onMusicClickListener;
	}

}
