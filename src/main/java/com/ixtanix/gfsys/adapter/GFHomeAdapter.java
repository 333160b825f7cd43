/*
 * Shows a friend list as ListView rows whose view trees are built entirely in code, and drives
 * each row's chat, profile and donate actions. getView builds a row once through newView and
 * getListViewItemLayout, then bindView refills it on every call, so recycled rows must have every
 * visible attribute set again. A donate click records the target in index, shows a progress dialog
 * and sends a socket request. A later updateDonateStatus call posts to handler, which closes the
 * dialog, clears that friend's donate flag and redraws the list.
 */
package com.ixtanix.gfsys.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtanix.chatsys.IChatBase;
import com.ixtanix.chatsys.manger.ChatManager;
import com.ixtanix.gfsys.IGFBase;
import com.ixtanix.gfsys.entry.FriendEntry;
import com.ixtanix.gfsys.manager.GFSystemExecuter;
import com.ixtanix.gfsys.util.DrawableUtils;
import com.ixtanix.gfsys.util.ImageUtil;
import com.ixtanix.gfsys.util.ScreenUtils;
import com.ixtanix.gfsys.util.UIHelper;
import com.ixtanix.socket.SocketClient;
import com.ixtanix.protocol.GiftInfo;
import com.ixtanix.protocol.SocialProtocol;
import com.ixtanix.passport.sdk.IPassPort;
import com.ixtanix.passport.sdk.entity.LoginMsg;
import com.ixtanix.passport.sdk.utils.MProgressDialog;
import com.ixtanix.passport.sdk.utils.PDManager;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class GFHomeAdapter extends BaseAdapter {

	/**
	 * Never null after construction; when the caller supplies a list it is used directly rather
	 * than copied, so addData and refreshData change the caller's list too.
	 */
	List<FriendEntry> lists = null;

	Activity act = null;

	/**
	 * Fetched once in the constructor; if it was null then, donate clicks do nothing and
	 * updateDonateStatus never posts, for the life of this adapter.
	 */
	LoginMsg msg = null;

	String[] statusLabels = new String[] { "冻结", "减速", "干扰", "金身保护", "减时间" };

	public GFHomeAdapter(Activity act, List<FriendEntry> lists) {
		if (lists == null) {
			this.lists = new ArrayList<FriendEntry>();
		} else {
			this.lists = lists;
		}
		this.act = act;
		msg = IPassPort.DEFAULT.getLoginMsg(act);
	}

	/**
	 * Runs for both new and recycled rows, so each branch below resets what a previous entry may
	 * have set, such as visibility, prop icons and click listeners.
	 */
	private void bindView(View v, final int position) {
		final FriendEntry entry = getItem(position);

		// The holder was attached by newView; a convertView that did not come from newView would
		// fail this cast.
		final ItemHolder holder = (ItemHolder) v.getTag();

		ImageLoader.getInstance().displayImage(entry.icon, holder.avatar,
				ImageUtil.getRoundImageOption(act));

		holder.levelText.setText(entry.level);
		holder.nameText.setText(entry.name);
		holder.rateText.setText("对战胜率: " + entry.rate);
		// Status 0 shows "offline", 1 shows "online", and any other value shows "in battle".
		if (entry.status == 0) {
			holder.statusText.setText("在线状态: 离线");
		} else if (entry.status == 1) {
			holder.statusText.setText("在线状态: 在线");
		} else {
			holder.statusText.setText("在线状态: 对战中");
		}

		// A true donate flag means a donation is still possible, so the button shows; false swaps
		// in the "already given today" label in the same 75x35dp slot.
		if (entry.donate) {
			holder.donatedText.setVisibility(View.GONE);
			holder.donateButton.setVisibility(View.VISIBLE);
		} else {
			holder.donatedText.setVisibility(View.VISIBLE);
			holder.donateButton.setVisibility(View.GONE);
			holder.donatedText.setText("今天已经赠送");
			holder.donatedText.setTextColor(Color.parseColor("#ffffff"));
			holder.donatedText.setTextSize(11);
		}

		ImageView[] views = new ImageView[] { holder.propView1,
				holder.propView2, holder.propView3 };

		String props = entry.props;

		if (props != null) {
			holder.propLayout.setVisibility(View.VISIBLE);
			// Props are pipe-separated codes, one per icon. For example "3|7" gives parts
			// ["3","7"]: slots 0 and 1 load prop_icon_normal_3.png and prop_icon_normal_7.png, and
			// slot 2 is cleared. Codes after the third are ignored.
			String[] parts = props.split("\\|");

			for (int i = 0; i < 3; i++) {
				// Clearing unused slots stops a recycled row from still showing icons from an
				// earlier, longer prop list.
				if (i + 1 > parts.length) {
					views[i].setBackgroundDrawable(null);
				} else {
					views[i]
							.setBackgroundDrawable(DrawableUtils
									.getPropImageFromAssetsFile(act,
											"prop_icon_normal_" + parts[i]
													+ ".png"));
				}
			}
		} else {
			holder.propLayout.setVisibility(View.GONE);
		}

		// Listeners are rebuilt on every bind, so each captures the current entry and position and
		// not those of a row this view showed before.
		holder.avatar.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (ChatManager.getInstances().getMusicClickListener() != null) {
					ChatManager.getInstances().getMusicClickListener()
							.onClick(1);
				}
				GFSystemExecuter.getInstance(act).showGFMsgDialog(act, false,
						getItem(position), new IGFBase.OnGFDialogDismissCallBackListener() {

							@Override
							public void onCallBack(String msg) {
								// The dialog reports the chosen action as a string. "private"
								// opens a chat page only when the friend's status is exactly 1.
								if (msg.equals("private")) {
									if (entry.status != 1) {
										UIHelper.showToast(act, "对方暂不在线");
									} else {
										IChatBase.DEFAULT.showChatPage(act, 1,
												entry);
									}
								} else if (msg.equals("block")) {

								}
							}
						});
			}
		});

		holder.donateButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (ChatManager.getInstances().getMusicClickListener() != null) {
					ChatManager.getInstances().getMusicClickListener()
							.onClick(1);
				}
				// Only a logged-in user can donate. index keeps the target's userId so that
				// handler can find the entry once the server answers; a second click before that
				// answer replaces it.
				if (msg != null) {
					showProgressDialog("赠送中，请稍后...");
					try {
						index = entry.userId;
						JSONObject info = new JSONObject();
						info.put("propId", "10");
						info.put("num", "3");
						// The request carries the sender id, the receiver id and a fixed prop
						// payload built from the two string fields above.
						SocketClient.send(SocialProtocol.donateRequest(
								msg.id, entry.userId, info));
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		});

		holder.chatButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (ChatManager.getInstances().getMusicClickListener() != null) {
					ChatManager.getInstances().getMusicClickListener()
							.onClick(1);
				}
				// Chat opens only for status 1; offline and in-battle friends both get the "not
				// online" toast.
				if (entry.status != 1) {
					UIHelper.showToast(act, "对方暂不在线");
				} else {
					IChatBase.DEFAULT.showChatPage(act, 1, entry);
				}

			}
		});
	}

	private View newView() {
		// The holder's text views, buttons and avatar are set inside getListViewItemLayout. The
		// prop views are then found by the ids 1000 to 1002 and 1005 that the layout code assigns,
		// so those ids must stay in step.
		ItemHolder holder = new ItemHolder(this);
		LinearLayout layout = getListViewItemLayout(act, holder);
		holder.propView1 = (ImageView) layout.findViewById(1000);
		holder.propView2 = (ImageView) layout.findViewById(1001);
		holder.propView3 = (ImageView) layout.findViewById(1002);
		holder.propLayout = (LinearLayout) layout.findViewById(1005);
		// Storing the holder as the tag is what lets bindView reuse a recycled row without
		// searching the view tree again.
		layout.setTag(holder);
		return layout;
	}

	public void addData(List<FriendEntry> lists) {
		this.lists.addAll(lists);
		notifyDataSetChanged();
	}

	public List<FriendEntry> getAdapterData() {
		return lists;
	}

	@Override
	public int getCount() {
		return lists.size();
	}

	@Override
	public FriendEntry getItem(int position) {
		return lists.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Positions are used as ids, so an id follows the slot and not the friend after
		// refreshData or addData.
		return position;
	}

	/**
	 * Builds one row: a 73dp-high rounded background with 10dp side margins. Inside it are an
	 * avatar stack on the left, a name and prop column to its right, a win-rate and status column
	 * in the center, and donate and chat buttons on the right.
	 */
	public LinearLayout getListViewItemLayout(Activity c, ItemHolder holder) {
		LinearLayout layout = new LinearLayout(c);

		layout.setOrientation(LinearLayout.HORIZONTAL);

		RelativeLayout cllectLayout = new RelativeLayout(c);
		LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, ScreenUtils.dpToPxInt(c, 73));
		params1.leftMargin = ScreenUtils.dpToPxInt(c, 10);
		params1.rightMargin = ScreenUtils.dpToPxInt(c, 10);
		cllectLayout.setLayoutParams(params1);

		cllectLayout.setBackgroundDrawable(com.ixtanix.chatsys.util.DrawableUtils
				.get9ImageFromAssetsFile(c, "listview_item_bg.9.png"));

		RelativeLayout hearderBg = new RelativeLayout(c);
		RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
				ScreenUtils.dpToPxInt(c, 65), ScreenUtils.dpToPxInt(c, 65));
		params2.leftMargin = ScreenUtils.dpToPxInt(c, 5);
		params2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		params2.addRule(RelativeLayout.CENTER_VERTICAL);
		hearderBg.setLayoutParams(params2);
		// A fixed id is needed because infoLayout's RIGHT_OF rule below refers to this view by id.
		hearderBg.setId(1024 * 1024 + 3);

		// The avatar (53dp), border (60dp) and level badge (25dp, bottom-right) are stacked in a
		// 65dp box; adding the border after the avatar draws it on top.
		holder.avatar = new ImageView(c);
		RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(
				ScreenUtils.dpToPxInt(c, 53), ScreenUtils.dpToPxInt(c, 53));

		params3.addRule(RelativeLayout.CENTER_IN_PARENT);
		holder.avatar.setLayoutParams(params3);

		ImageView border = new ImageView(c);
		RelativeLayout.LayoutParams params32 = new RelativeLayout.LayoutParams(
				ScreenUtils.dpToPxInt(c, 60), ScreenUtils.dpToPxInt(c, 60));

		params32.addRule(RelativeLayout.CENTER_IN_PARENT);
		border.setLayoutParams(params32);
		border.setBackgroundDrawable(com.ixtanix.chatsys.util.DrawableUtils.getImageFromAssetsFile(c,
				"header_border_icon.png"));

		holder.levelText = new TextView(c);
		RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(
				ScreenUtils.dpToPxInt(c, 25), ScreenUtils.dpToPxInt(c, 25));
		params4.bottomMargin = ScreenUtils.dpToPxInt(c, 3);
		params4.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		params4.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		holder.levelText.setLayoutParams(params4);
		holder.levelText.setTextColor(Color.parseColor("#c3c3c3"));
		holder.levelText.setTextSize(10);
		holder.levelText.setBackgroundDrawable(com.ixtanix.chatsys.util.DrawableUtils
				.getImageFromAssetsFile(c, "level_icon.png"));
		holder.levelText.setGravity(Gravity.CENTER);

		hearderBg.addView(holder.avatar);
		hearderBg.addView(border);
		hearderBg.addView(holder.levelText);

		cllectLayout.addView(hearderBg);

		LinearLayout infoLayout = new LinearLayout(c);
		infoLayout.setOrientation(LinearLayout.VERTICAL);

		RelativeLayout.LayoutParams params5 = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params5.leftMargin = ScreenUtils.dpToPxInt(c, 10);
		params5.addRule(RelativeLayout.RIGHT_OF, hearderBg.getId());
		params5.addRule(RelativeLayout.CENTER_VERTICAL);
		infoLayout.setLayoutParams(params5);

		holder.nameText = new TextView(c);
		LinearLayout.LayoutParams params6 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		holder.nameText.setLayoutParams(params6);
		holder.nameText.setTextColor(Color.WHITE);
		holder.nameText.setText("李白");
		holder.nameText.setTextSize(11);

		LinearLayout propLayout = new LinearLayout(c);
		propLayout.setOrientation(LinearLayout.HORIZONTAL);

		LinearLayout.LayoutParams params7 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params7.topMargin = ScreenUtils.dpToPxInt(c, 5);
		propLayout.setLayoutParams(params7);
		// newView looks this layout up by id 1005 so bindView can hide the whole prop row when an
		// entry has no props.
		propLayout.setId(1005);

		for (int i = 0; i < 3; i++) {
			RelativeLayout tpm = new RelativeLayout(c);
			LinearLayout.LayoutParams params8 = new LinearLayout.LayoutParams(
					ScreenUtils.dpToPxInt(c, 28), ScreenUtils.dpToPxInt(c, 28));
			params8.leftMargin = params8.rightMargin = ScreenUtils.dpToPxInt(c,
					2);
			tpm.setLayoutParams(params8);

			ImageView imageView = new ImageView(c);
			RelativeLayout.LayoutParams params96 = new RelativeLayout.LayoutParams(
					ScreenUtils.dpToPxInt(c, 28), ScreenUtils.dpToPxInt(c, 28));
			params96.addRule(RelativeLayout.CENTER_IN_PARENT);
			imageView.setLayoutParams(params96);

			// Ids 1000, 1001 and 1002 follow slot order and match the views array order in
			// bindView.
			imageView.setId(1000 + i);

			tpm.addView(imageView);
			propLayout.addView(tpm);
		}

		infoLayout.addView(holder.nameText);
		infoLayout.addView(propLayout);

		cllectLayout.addView(infoLayout);

		LinearLayout statusLayout = new LinearLayout(c);
		statusLayout.setOrientation(LinearLayout.VERTICAL);
		RelativeLayout.LayoutParams params9 = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);

		// CENTER_IN_PARENT centers this column across the whole row, not next to the info column.
		params9.addRule(RelativeLayout.CENTER_IN_PARENT);
		statusLayout.setLayoutParams(params9);

		statusLayout.setGravity(Gravity.CENTER_VERTICAL);

		holder.rateText = new TextView(c);
		LinearLayout.LayoutParams params66 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		holder.rateText.setLayoutParams(params66);
		holder.rateText.setTextColor(Color.parseColor("#ffffff"));
		holder.rateText.setTextSize(11);

		holder.statusText = new TextView(c);
		LinearLayout.LayoutParams params113 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params113.topMargin = ScreenUtils.dpToPxInt(c, 10);
		holder.statusText.setLayoutParams(params113);
		holder.statusText.setTextSize(11);
		holder.statusText.setTextColor(Color.parseColor("#ffffff"));

		statusLayout.addView(holder.rateText);
		statusLayout.addView(holder.statusText);

		cllectLayout.addView(statusLayout);

		LinearLayout actionLayout = new LinearLayout(c);
		actionLayout.setOrientation(LinearLayout.HORIZONTAL);
		RelativeLayout.LayoutParams params10 = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		params10.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		params10.addRule(RelativeLayout.CENTER_VERTICAL);

		params10.rightMargin = ScreenUtils.dpToPxInt(c, 8);
		params10.leftMargin = ScreenUtils.dpToPxInt(c, 10);
		actionLayout.setLayoutParams(params10);
		actionLayout.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

		// The donate button and the donated label share this container, and bindView makes exactly
		// one of them visible.
		RelativeLayout tpmDonate = new RelativeLayout(c);
		tpmDonate.setLayoutParams(new RelativeLayout.LayoutParams(ScreenUtils
				.dpToPxInt(c, 75), ScreenUtils.dpToPxInt(c, 35)));

		holder.donateButton = new Button(c);
		LinearLayout.LayoutParams params55 = new LinearLayout.LayoutParams(
				ScreenUtils.dpToPxInt(c, 75), ScreenUtils.dpToPxInt(c, 35));

		holder.donateButton.setLayoutParams(params55);
		holder.donateButton.setGravity(Gravity.CENTER);
		holder.donateButton.setBackgroundDrawable(com.ixtanix.chatsys.util.DrawableUtils.newSelector(c,
				"unbolck_btn_normal.png", "unbolck_btn_select.png"));
		holder.donateButton.setText("送体力");
		holder.donateButton.setTextColor(Color.parseColor("#e1eafe"));

		holder.donateButton.setTextSize(13);

		holder.donatedText = new TextView(c);
		LinearLayout.LayoutParams params11 = new LinearLayout.LayoutParams(
				ScreenUtils.dpToPxInt(c, 75), ScreenUtils.dpToPxInt(c, 35));
		holder.donatedText.setGravity(Gravity.CENTER);
		holder.donatedText.setLayoutParams(params11);

		tpmDonate.addView(holder.donateButton);
		tpmDonate.addView(holder.donatedText);

		holder.chatButton = new Button(c);
		LinearLayout.LayoutParams params12 = new LinearLayout.LayoutParams(
				ScreenUtils.dpToPxInt(c, 75), ScreenUtils.dpToPxInt(c, 35));

		params12.leftMargin = ScreenUtils.dpToPxInt(c, 10);
		holder.chatButton.setLayoutParams(params12);
		holder.chatButton.setBackgroundDrawable(com.ixtanix.chatsys.util.DrawableUtils.newSelector(c,
				"unbolck_btn_normal.png", "unbolck_btn_select.png"));
		holder.chatButton.setText("私聊");
		holder.chatButton.setTextColor(Color.parseColor("#e1eafe"));

		holder.chatButton.setTextSize(13);

		actionLayout.addView(tpmDonate);
		actionLayout.addView(holder.chatButton);

		cllectLayout.addView(actionLayout);

		layout.addView(cllectLayout);

		return layout;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A row is built only when no recycled view is offered; binding always happens, because a
		// recycled view still shows its previous entry.
		if (convertView == null) {
			convertView = newView();
		}
		bindView(convertView, position);
		return convertView;
	}

	/**
	 * Replaces the contents in place with clear then addAll, so a list shared with the caller
	 * keeps the same identity.
	 */
	public void refreshData(List<FriendEntry> lists) {
		this.lists.clear();
		this.lists.addAll(lists);
		notifyDataSetChanged();
	}

	MProgressDialog progressDialog = null;
	/**
	 * Shows at most one dialog at a time; further calls do nothing while one is open, even with a
	 * different message. The dismiss listener clears the field however the dialog closes, so the
	 * next call creates a new one.
	 */
	void showProgressDialog(String msg) {
		if (progressDialog == null) {
			progressDialog = PDManager.getInstance().showProgressDialog(act,
					msg);
			progressDialog
					.setOnDismissListener(new DialogInterface.OnDismissListener() {

						@Override
						public void onDismiss(DialogInterface dialog) {
							progressDialog = null;
						}
					});
		}
	}

	void dismissProDialog() {
		// Dismissing also fires the listener above, which sets the field to null as well; the
		// direct assignment makes the state final at once.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}
	
	// Marks the friend the donation went to as already donated today
	Handler handler = new Handler() {
		// Runs on the thread whose Looper was current when the adapter was built, since the
		// Handler uses the no-argument constructor. That lets updateDonateStatus be called from a
		// socket thread while UI changes happen here. The message's what value is not read.
		public final void handleMessage(android.os.Message msg) {
			dismissProDialog();
			// Only the first entry whose userId equals index is updated. When none match, the
			// dialog still closes and the list still redraws.
			for (FriendEntry e : lists) {
				if (e.userId.equals(index)) {
					e.donate = false;
					break;
				}
			}
			notifyDataSetChanged();
			
		};
	};
	
	/**
	 * Shared between the donate click, which writes it, and handler, which reads it; it holds only
	 * the latest target.
	 */
	String index = "";
	
	public void updateDonateStatus(GiftInfo info, Activity ctx) {
		// Acts only when the gift info's userId equals the logged-in user's id; other notices are
		// ignored without closing the dialog.
		if (msg != null && msg.id.equals(info.userId)) {
			handler.sendEmptyMessage(1000);
		}
	}
}
