/*
 * Default implementation of IGFBase, in which every interface method forwards its arguments
 * unchanged to the object returned by GFSystemExecuter.getInstance for the same activity. No state
 * is held here. The instance is looked up again on each call, and results come back only through
 * the callback passed in. Calls with no callback parameter report nothing back to the caller.
 */
package com.ixtanix.gfsys;

import android.app.Activity;

import com.ixtanix.gfsys.entry.ProtocolEntry;
import com.ixtanix.gfsys.manager.GFSystemExecuter;

public class GFSystemDefault implements IGFBase {

	@Override
	public void showGFPage(Activity context, OnTeamClickListener onTeamClick) {
		// The activity is passed twice: first to obtain the executer, then as the context for the
		// actual operation.
		GFSystemExecuter.getInstance(context).showGFPage(context, onTeamClick);
	}

	@Override
	public void getGFList(Activity context, String userID, int page,
			OnGFListCallBackListener onCallBack) {
		// The page number is forwarded as given, with no range check in this layer.
		GFSystemExecuter.getInstance(context).getGFList(context, userID, page, onCallBack);
	}

	@Override
	public void getGFMsg(Activity context, String gfId, OnGFMsgCallBackListener onCallBack) {
		GFSystemExecuter.getInstance(context).getGFMsg(context, gfId, onCallBack);
	}

	@Override
	public void updateSelfMsg(Activity context, OnSelfMsgUpdateCallBackListener onCallBack) {
		GFSystemExecuter.getInstance(context).updateSelfMsg(context, onCallBack);
	}

	@Override
	public void sendTCPProtocolMsg(Activity context, ProtocolEntry protocol) {
		// There is no callback here, so the caller gets no sign of whether the protocol message
		// was sent.
		GFSystemExecuter.getInstance(context).sendTCPProtocolMsg(context, protocol);
	}

	@Override
	public void addGF(Activity context, String userId, String accId, OnGfStatusCallBackListener onCallBack) {
		GFSystemExecuter.getInstance(context).addGF(context, userId, accId, onCallBack);
	}

	@Override
	public void searchGFList(Activity context, String userId, String accId, int page, OnGFListCallBackListener onCallBack) {
		GFSystemExecuter.getInstance(context).searchGFList(context, userId, accId, page, onCallBack);
	}

	@Override
	public void deleteGF(Activity context, String userId, String accId, OnGfStatusCallBackListener onCallBack) {
		GFSystemExecuter.getInstance(context).deleteGF(context, userId, accId, onCallBack);
	}

	@Override
	public void shieldGF(Activity context, String userId, String accId, OnGfStatusCallBackListener onCallBack) {
		// Shares the status-callback type with addGF and deleteGF, so the boolean it delivers
		// comes from the executer for this operation.
		GFSystemExecuter.getInstance(context).shieldGF(context, userId, accId, onCallBack);		
	}

	@Override
	public void SharePlatForm(Activity context, String userId) {
		// Like sendTCPProtocolMsg, this forwards with no callback, so any outcome stays inside the
		// executer.
		GFSystemExecuter.getInstance(context).SharePlatForm(context, userId);	
	}

	@Override
	public void showSelfMsg(Activity context, OnPropMsgCallBackListener onCallBack) {
		GFSystemExecuter.getInstance(context).showSelfMsg(context, onCallBack);		
	}
	
}
