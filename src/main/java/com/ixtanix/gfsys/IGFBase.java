/*
 * Contract for the game-friend feature: opening pages, listing, searching, adding, deleting and
 * shielding friends, and reading or updating the user's own info. Results arrive asynchronously
 * through the nested single-method listener interfaces rather than as return values. DEFAULT gives
 * callers a ready-made implementation.
 */
package com.ixtanix.gfsys;

import android.app.Activity;

import com.ixtanix.gfsys.entry.AccountInfo;
import com.ixtanix.gfsys.entry.FriendEntry;
import com.ixtanix.gfsys.entry.ProtocolEntry;
import com.ixtanix.passport.sdk.entity.LoginMsg;
import com.ixtanix.passport.sdk.entity.Prop;

import java.util.List;

public interface IGFBase {
	/**
	 * Interface fields are implicitly public static final, so this one instance is created when
	 * the interface initialises and is shared by every caller.
	 */
	public IGFBase DEFAULT = new GFSystemDefault();

	/** 打开游戏好友主页面 */
	public void showGFPage(Activity context, OnTeamClickListener onTeamClick);
	public void getGFList(Activity context, String userID, int page, OnGFListCallBackListener onCallBack);
	/**
	 * Reuses the list callback from getGFList, so both plain listing and search deliver a List of
	 * FriendEntry.
	 */
	public void searchGFList(Activity context, String userId, String accId, int page, OnGFListCallBackListener onCallBack);
	public void getGFMsg(Activity context, String gfId, OnGFMsgCallBackListener onCallBack);
	/**
	 * The final modifier on an interface parameter does not bind implementations; it has no effect
	 * on callers.
	 */
	public void updateSelfMsg(final Activity context, OnSelfMsgUpdateCallBackListener onCallBack);
	public void showSelfMsg(Activity activity, OnPropMsgCallBackListener onCallBack);
	public void SharePlatForm(Activity context, String userId);
	public void sendTCPProtocolMsg(Activity context, ProtocolEntry protocol);
	/**
	 * addGF, deleteGF and shieldGF all take the same OnGfStatusCallBackListener, whose boolean
	 * parameter is named isDelete for all three.
	 */
	public void addGF(Activity context, String userId, String accId, OnGfStatusCallBackListener onCallBack);
	public void deleteGF(Activity context, String userId, String accId, OnGfStatusCallBackListener onCallBack);
	public void shieldGF(Activity context, String userId, String accId, OnGfStatusCallBackListener onCallBack);
	
	public interface OnGFDialogDismissCallBackListener {
		public void onCallBack(String userId);
	}

	public interface OnTeamClickListener {
		public void onClick();
	}

	public interface OnGFListCallBackListener {
		public void onCallBack(List<FriendEntry> friendEntries);
	}

	public interface OnGFMsgCallBackListener {
		public void onCallBack(AccountInfo info);
	}

	public interface OnAddGFDialogDismissListener {
		public void onDismiss(boolean isSuccess);
	}
	
	public interface OnSelfMsgUpdateCallBackListener {
		public void onCallBack(LoginMsg loginMsg);
	}

	/**
	 * Used by showSelfMsg, which reports the user's items as a List of Prop from the passport SDK.
	 */
	public interface OnPropMsgCallBackListener {
		public void onCallBack(List<Prop> props);
	}

	/**
	 * One boolean per call; its meaning depends on which of the three friend-status operations
	 * triggered it.
	 */
	public interface OnGfStatusCallBackListener {
		public void onCallBack(boolean isDelete);
	}
	
}
