/*
 * Builds and drives a mail dialog with a friend tab and a system tab, each backed by a list and an
 * adapter held in this singleton. showMailPage builds the views, loads the login message and its
 * strength, and requests friend mail. getMailResponse fills a list when a reply arrives. Row taps
 * and the claim-all button send claim requests. getMailClickResponse then removes the claimed
 * entries, and it uses selectType and isSelectAll to tell which list and which kind of claim the
 * reply answers. The listener classes MailManager$1 to $7 read and write the package-private
 * fields directly.
 */
package com.ixtanix.chatsys.manger;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.ixtanix.chatsys.IMailBase$OnMailDismissListener;
import com.ixtanix.chatsys.IMailBase$OnMailPushMsgCallBackListener;
import com.ixtanix.chatsys.adapter.MailAdapter;
import com.ixtanix.chatsys.adapter.SystemMailAdapter;
import com.ixtanix.chatsys.entry.MailEntry;
import com.ixtanix.chatsys.entry.MailResponse;
import com.ixtanix.chatsys.util.DrawableUtils;
import com.ixtanix.gfsys.util.ScreenUtils;
import com.ixtanix.gfsys.util.UIHelper;
import com.ixtanix.socket.SocketClient;
import com.ixtanix.protocol.MailProtocol;
import com.ixtanix.protocol.MailResult;
import com.ixtanix.passport.sdk.IPassPort;
import com.ixtanix.passport.sdk.entity.LoginMsg;
import com.ixtanix.passport.sdk.utils.DialogUtil;
import com.ixtanix.passport.sdk.utils.JsonUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MailManager {
	/**
	 * Created on the first getInstances call and then reused.
	 */
	private static MailManager instance = null;
	private MailManager(){}
	/**
	 * Activity from the latest showMailPage call. The toasts in pickUpAllMail and
	 * getMailClickResponse use it, so showMailPage must have run before them.
	 */
	private Activity ctx;
	/**
	 * The shown dialog, or null. dismissDialog sets it back to null after dismissing it.
	 */
	Dialog dialog = null;
	IMailBase$OnMailDismissListener onMailDismissListener = null;

	/**
	 * Decimal string copied from the login message. Claims compare it with 500, and each
	 * successful single friend claim raises it by 3.
	 */
	String strength = null;

	/**
	 * getMailResponse replaces these list references and the dismiss handler clears them. An empty
	 * list makes the matching load method send its request again.
	 */
	List<MailEntry> lists = new ArrayList<MailEntry>();
	List<MailEntry> syslists = new ArrayList<MailEntry>();

	SystemMailAdapter systemAdapter = null;
	MailAdapter homeAdapter = null;

	/**
	 * Either "gf" or "sys". pickUpAllMail and getMailClickResponse use it to pick the list they
	 * act on.
	 */
	String selectType = "gf";

	/**
	 * Login message loaded in showMailPage. While it is null, no request is sent at all.
	 */
	LoginMsg msg = null;
	/**
	 * Set to true by pickUpAllMail and set to false by row taps, so the next claim reply is
	 * handled as a claim-all or as a single claim.
	 */
	boolean isSelectAll = false;

	IMailBase$OnMailPushMsgCallBackListener onMailPushMsgCallBackListener = null;
	
	public static MailManager getInstances(){
		if(instance == null){
			instance = new MailManager();
		}
		return instance;
	}



	/**
	 * Builds the dialog content: a centred panel with a close button at the top right, a title
	 * header, two tab buttons, a weighted area with both mail lists stacked in one RelativeLayout,
	 * and a claim-all button row. It also creates homeAdapter and systemAdapter over the current
	 * lists, so it must run before any reply handler refreshes them.
	 */
	private RelativeLayout addView(final Activity activity){
		RelativeLayout rootLayer = new RelativeLayout(activity);
		// In these layout params, -1 is MATCH_PARENT and -2 is WRAP_CONTENT.
		rootLayer.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));

		RelativeLayout shotLayerBg = new RelativeLayout(activity);
		// The panel is 30dp narrower than the screen and 20 pixels shorter; ScreenUtils.width and
		// height are used here as pixel sizes.
		RelativeLayout.LayoutParams parasbg = new RelativeLayout.LayoutParams(ScreenUtils.width - ScreenUtils.dpToPxInt(activity, 30),ScreenUtils.height - 20);
		parasbg.addRule(RelativeLayout.CENTER_IN_PARENT);
		shotLayerBg.setLayoutParams(parasbg);

		RelativeLayout shotLayer = new RelativeLayout(activity);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ScreenUtils.dpToPxInt(activity, 38),ScreenUtils.dpToPxInt(activity, 38));
		params.rightMargin =  ScreenUtils.dpToPxInt(activity, 3);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		shotLayer.setLayoutParams(params);

		// The button fills the 38dp corner square, and a 25dp close icon is layered centred on top
		// of it.
		Button close = new Button(activity);
		close.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
		close.setBackgroundDrawable(DrawableUtils.newSelector(activity, "btn_close_normal.png", "btn_close_select.png"));
		close.setOnClickListener(new MailManager$2(this));
		ImageView ivClose = new ImageView(activity);
		RelativeLayout.LayoutParams closeParam = new RelativeLayout.LayoutParams(ScreenUtils.dpToPxInt(activity, 25),ScreenUtils.dpToPxInt(activity, 25));
		closeParam.addRule(RelativeLayout.CENTER_IN_PARENT);
		ivClose.setLayoutParams(closeParam);
		ivClose.setBackgroundDrawable(DrawableUtils.getImageFromAssetsFile(activity, "btn_close.png"));
		shotLayer.addView(close); 
		shotLayer.addView(ivClose); 

		LinearLayout layerBg = new LinearLayout(activity);
		layerBg.setOrientation(LinearLayout.VERTICAL);
		RelativeLayout.LayoutParams paramsBg = new RelativeLayout.LayoutParams(ScreenUtils.width - 30, ScreenUtils.height - 30);
		paramsBg.addRule(RelativeLayout.CENTER_IN_PARENT);
		layerBg.setLayoutParams(paramsBg);
		layerBg.setBackgroundColor(Color.GRAY);
		layerBg.setBackgroundDrawable(DrawableUtils.getImageFromAssetsFile(activity, "chat_bg.png")); 

		RelativeLayout header = new RelativeLayout(activity);
		header.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));


		RelativeLayout layerTitleBg = new RelativeLayout(activity);
		RelativeLayout.LayoutParams layerTitleBgParams = new RelativeLayout.LayoutParams(ScreenUtils.dpToPxInt(activity, 140),ScreenUtils.dpToPxInt(activity, 50));
		layerTitleBgParams.topMargin = ScreenUtils.dpToPxInt(activity, 5);
		layerTitleBgParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		layerTitleBg.setLayoutParams(layerTitleBgParams);
		layerTitleBg.setBackgroundDrawable(DrawableUtils.getImageFromAssetsFile(activity, "title_header_bg.png")); 

		ImageView ivBG = new ImageView(activity);
		RelativeLayout.LayoutParams ivBGParams = new RelativeLayout.LayoutParams(ScreenUtils.dpToPxInt(activity, 75),ScreenUtils.dpToPxInt(activity, 28));
		ivBGParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		ivBG.setLayoutParams(ivBGParams);
		ivBG.setBackgroundDrawable(DrawableUtils.getImageFromAssetsFile(activity, "mail_txt.png")); 
		layerTitleBg.addView(ivBG);
		header.addView(layerTitleBg);
		layerBg.addView(header);



		LinearLayout selectGroup = new LinearLayout(activity);
		selectGroup.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams labelGroupParams = new LinearLayout.LayoutParams(-1, ScreenUtils.dpToPxInt(activity, 50));
		labelGroupParams.topMargin = ScreenUtils.dpToPxInt(activity, 5);
		selectGroup.setLayoutParams(labelGroupParams);
		selectGroup.setGravity(Gravity.CENTER);

		final RadioButton selectPublic = new RadioButton(activity);
		selectPublic.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.dpToPxInt(activity, 210),ScreenUtils.dpToPxInt(activity, 28)));
		// The friend tab starts checked, which matches the visible friend list and selectType
		// "gf". Listeners are attached only later, so this call triggers no load.
		selectPublic.setChecked(true);
		selectPublic.setButtonDrawable(android.R.color.transparent);
		selectPublic.setBackgroundDrawable(DrawableUtils.newChecker(activity, "btn_gfmail_normal.png", "btn_gfmail_select.png"));
		final RadioButton selectFriend = new RadioButton(activity);
		selectFriend.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.dpToPxInt(activity, 210),ScreenUtils.dpToPxInt(activity, 28)));
		selectFriend.setButtonDrawable(android.R.color.transparent);
		selectFriend.setBackgroundDrawable(DrawableUtils.newChecker(activity, "btn_sysmail_normal.png", "btn_sysmail_select.png"));
		selectGroup.addView(selectPublic);	  
		selectGroup.addView(selectFriend);	
		layerBg.addView(selectGroup);


		LinearLayout msgLayer = new LinearLayout(activity);
		msgLayer.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams paramsMsg = new LinearLayout.LayoutParams(-1, -2);
		// Weight 1 makes the message area take the height left between the tab row and the button
		// row.
		paramsMsg.weight = 1;
		paramsMsg.leftMargin = ScreenUtils.dpToPxInt(activity, 10);
		paramsMsg.rightMargin = ScreenUtils.dpToPxInt(activity, 15);
		msgLayer.setLayoutParams(paramsMsg);	
		msgLayer.setBackgroundDrawable(DrawableUtils.get9ImageFromAssetsFile(activity, "ptalk_center_bg.9.png"));

		final ListView gfListView = new ListView(activity);
		gfListView.setLayoutParams(new AbsListView.LayoutParams(-1, -1));
		gfListView.setCacheColorHint(Color.parseColor("#00000000"));
		gfListView.setDivider(null);
		gfListView.setDividerHeight(ScreenUtils.dpToPxInt(activity, 5));
		gfListView.setVerticalScrollBarEnabled(false);
		gfListView.setSelector(new ColorDrawable(Color.TRANSPARENT));	
		homeAdapter = new MailAdapter(activity, lists);
		gfListView.setAdapter(homeAdapter);
		gfListView.setOnItemClickListener(new MailManager$3(this, activity));

		final ListView systemListView = new ListView(activity);
		systemListView.setLayoutParams(new AbsListView.LayoutParams(-1, -1));
		systemListView.setCacheColorHint(Color.parseColor("#00000000"));
		systemListView.setDivider(null);
		systemListView.setDividerHeight(ScreenUtils.dpToPxInt(activity, 5));
		systemListView.setVerticalScrollBarEnabled(false);
		systemListView.setSelector(new ColorDrawable(Color.TRANSPARENT));	
		systemAdapter = new SystemMailAdapter(activity, syslists);
		systemListView.setAdapter(systemAdapter);

		systemListView.setOnItemClickListener(new MailManager$4(this));


		RelativeLayout gfLayer = new RelativeLayout(activity);
		gfLayer.setLayoutParams(new RelativeLayout.LayoutParams(-1, -2));
		gfLayer.addView(gfListView);
		gfLayer.addView(systemListView);
		// The system list starts hidden, and the tab listeners swap which of the two lists is
		// visible.
		systemListView.setVisibility(View.GONE);
		LinearLayout gfWrapper = new LinearLayout(activity);
		LinearLayout.LayoutParams gfWrapperParams = new LinearLayout.LayoutParams(-1, -2);
		gfWrapperParams.weight = 1;
		gfWrapperParams.topMargin = ScreenUtils.dpToPxInt(activity, 5);
		gfWrapper.setLayoutParams(gfWrapperParams);	
		gfWrapper.addView(gfLayer);
		msgLayer.addView(gfWrapper);

		LinearLayout btLayer = new LinearLayout(activity);
		btLayer.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams btLayerParams = new LinearLayout.LayoutParams(-1, ScreenUtils.dpToPxInt(activity, 45));
		btLayerParams.bottomMargin = ScreenUtils.dpToPxInt(activity, 5);
		btLayer.setLayoutParams(btLayerParams);
		btLayer.setGravity(Gravity.CENTER);
		Button send = new Button(activity);
		send.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.dpToPxInt(activity, 85),ScreenUtils.dpToPxInt(activity, 40)));
		send.setText("全部领取");
		send.setTextSize(13f);
		send.setBackgroundDrawable(DrawableUtils.newSelector(activity, "btn_send_normal.png", "btn_send_select.png"));
		send.setTextColor(Color.WHITE); 
		btLayer.addView(send);

		layerBg.addView(msgLayer);
		layerBg.addView(btLayer);
		shotLayerBg.addView(layerBg);
		shotLayerBg.addView(shotLayer);

		rootLayer.addView(shotLayerBg);

		// Each tab listener receives the opposite button so it can uncheck it.
		selectPublic.setOnCheckedChangeListener(new MailManager$5(this, selectFriend, gfListView, systemListView, activity));

		selectFriend.setOnCheckedChangeListener(new MailManager$6(this, selectPublic, gfListView, systemListView, activity));

		send.setOnClickListener(new MailManager$7(this));

		return rootLayer;
	}

	/**
	 * Only a dialog that is showing is dismissed and forgotten. Dismissing it fires MailManager$1,
	 * which clears both lists.
	 */
	final void dismissDialog() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
			dialog = null;
		}
	}


	/**
	 * Marks the friend tab as active, then requests friend mail with tag "friend" only when the
	 * list is empty and a login message exists. A loaded list is reused without a request.
	 */
	void getGFMail(Activity activity){
		selectType = "gf";
		if(lists.size() == 0 ){
			if(msg != null)
				SocketClient.send(MailProtocol.buildMailList(msg.id, "friend")); 
		} 
	}


	/**
	 * Marks the system tab as active, then requests "sys" mail only when syslists is empty and msg
	 * is set.
	 */
	void getSysMail(Activity activity){
		selectType = "sys";
		if(syslists.size() == 0 ){
			if(msg != null)
				SocketClient.send(MailProtocol.buildMailList(msg.id, "sys")); 
		}	 
	}

	/**
	 * 全部领取
	 */
	void pickUpAllMail(){
		// Builds a string of mail ids, each followed by "|", from the active tab's list and sends
		// it as one claim with action id 0. Example: friend ids 4 and 7 with strength "120" give
		// "4|7|".
		if(msg != null){
			isSelectAll = true;
			StringBuffer sb = new StringBuffer();
			if(selectType.equals("gf")){
				if(lists != null && lists.size() != 0){
					// At strength 500 or more, entries whose pIds is "10" are left out and the
					// other mail ids are joined. If every entry is "10", nothing is sent.
					if(strength != null && Integer.parseInt(strength) >= 500){
						// Example at strength "600": id 4 with pIds "10" and id 7 with pIds "3"
						// give "7|".
						for(int i = 0;i<lists.size() ;i++){
							MailEntry entity = lists.get(i);
							String pIds = entity.pIds;
							if(!pIds.equals("10")){
								sb.append(entity.id).append("|");
							}
						}
						if(sb.toString().equals("")){
							UIHelper.showToast(ctx, "体力已满 不可领取"); 
							return;
						}
					}else{
						for(int i = 0;i<lists.size() ;i++){
							MailEntry entity = lists.get(i);
							int mailId = entity.id;
							sb.append(mailId).append("|");
						}
					}

				}else{
					UIHelper.showToast(ctx, "请先确认有可领取道具"); 
					return;
				}
			}else{
				if(syslists != null && syslists.size() != 0){
					for(int i = 0;i<syslists.size() ;i++){
						MailEntry entity = syslists.get(i);
						int mailId = entity.id;
						sb.append(mailId).append("|");
					}
				}else{
					UIHelper.showToast(ctx, "请先确认有可领取系统道具"); 
					return;
				}
			}
			// The action id is 0 here; the reply handler recognises a claim-all by isSelectAll,
			// not by this id.
			SocketClient.send(MailProtocol.buildMailClick(msg.id, sb.toString(),0));

		} 
	}

	/**
	 * Handles the server's reply to a claim. A successful claim-all empties the active list:
	 * friend mail is then requested again through getGFMail, which sends because the list is now
	 * empty, while system mail only resets its adapter. A successful single claim removes the
	 * entry whose id equals actionId and refreshes the adapter; an actionId of 0 removes nothing.
	 */
	public void getMailClickResponse(String json,Activity activity){
		MailResult result = MailProtocol.parseMailResult(json);
		if(result.result){
			if(isSelectAll){
				isSelectAll = false;
				UIHelper.showToast(ctx, "全部领取成功"); 
				if(selectType.equals("gf")){
					lists.clear();
					getGFMail(activity);	
				}else{
					syslists.clear();	
					systemAdapter.resetData();
				}

			}else{
				UIHelper.showToast(ctx, "领取成功"); 
				int id = result.actionId;
				if(id != 0){
					if(selectType.equals("gf")){
						if(strength != null){
							// Example: "497" becomes "500", after which "10" entries are blocked.
							strength = String.valueOf(Integer.parseInt(strength)+3);
						}
						Iterator<MailEntry> it = lists.iterator();
						executeIter(it, id);
						homeAdapter.refreshData(lists);
					}else{
						Iterator<MailEntry> it = syslists.iterator();
						executeIter(it ,id);
						systemAdapter.refreshData(syslists);
					}
				} 
			}				
		}else{
			UIHelper.showToast(ctx, "领取失败"); 
		}
	}

	/**
	 * Removes through the iterator the first entry with the given id, which changes the list in
	 * place without a ConcurrentModificationException. Any later duplicate stays in the list.
	 */
	void executeIter(Iterator<MailEntry> it,int id){
		while(it.hasNext()) {
			MailEntry entity = it.next();
			if(entity.id == id) {
				it.remove();	
				break;
			}
		} 
	}
	/**
	 * Parses a mail-list or push reply. Tag "friend" or "sys" replaces the matching list with pkgs
	 * and refreshes its adapter, and a null pkgs keeps the old list. For any other tag, the text
	 * after "push" is parsed as an integer and passed to the push listener, e.g. "push5" gives 5.
	 */
	public void getMailResponse(String json){
		MailResponse response = JsonUtil.parseObject(json, MailResponse.class);
		if(response != null){
			if(response.tag.equals("friend")){
				if(response.pkgs != null){
					lists = response.pkgs;
					homeAdapter.refreshData(response.pkgs);
				}
			}else if(response.tag.equals("sys")){
				if(response.pkgs != null){
					syslists = response.pkgs;
					systemAdapter.refreshData(response.pkgs);
				}
			}else{
				if(onMailPushMsgCallBackListener != null){
					String pushTag  =  response.tag;
					int index = pushTag.indexOf("push");
					// This local msg hides the login-message field inside this block.
					String msg = pushTag.substring(index+4,pushTag.length());
					if(msg != null && !msg.equals("")){
						onMailPushMsgCallBackListener.onCallBack(Integer.parseInt(msg));
					} 
				}
			}
		}  
	}



	/**
	 * Entry point. It stores the dismiss listener and the activity and dismisses any earlier
	 * dialog. Then, for an activity that is not finishing, it builds the views, shows the dialog,
	 * attaches the cleanup listener, loads the login message and its strength, and requests friend
	 * mail. msg must be set before getGFMail, or no request is sent.
	 */
	public void showMailPage(Activity activity,IMailBase$OnMailDismissListener onMailDismissListener){
		this.onMailDismissListener = onMailDismissListener;
		ctx =  activity;
		// Dismissing first fires the old dialog's MailManager$1, which clears both lists so the
		// new page loads them again.
		dismissDialog();
		if (activity != null && !activity.isFinishing()) {
			RelativeLayout layout = addView(activity);
			dialog = DialogUtil.showMailDialog(activity, layout);
			dialog.show();
			dialog.setOnDismissListener(new MailManager$1(this, onMailDismissListener));

			msg = IPassPort.DEFAULT.getLoginMsg(activity);
			// msg is used at once, so getLoginMsg must return a message here.
			strength = msg.strength;
			getGFMail(activity); 
		}
	}

	/**
	 * Only stores the listener, which getMailResponse calls for tags other than "friend" and
	 * "sys".
	 */
	public void registPushMailCallBackListener(Activity activity,IMailBase$OnMailPushMsgCallBackListener onMailPushMsgCallBackListener){
		this.onMailPushMsgCallBackListener = onMailPushMsgCallBackListener;
	}
}
