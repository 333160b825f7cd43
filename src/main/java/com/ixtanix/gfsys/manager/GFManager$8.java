/*
 * Two-step handler for nickButton, driven by the button's label. The edit label clears the name
 * field, relabels the button to save and shows the keyboard. Any other label treats the click as a
 * save of the trimmed field text.
 */
package com.ixtanix.gfsys.manager;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ixtanix.socket.SocketClient;
import com.ixtanix.chatsys.manger.ChatManager;
import com.ixtanix.gfsys.util.UIHelper;

import org.json.JSONException;
import org.json.JSONObject;

final class GFManager$8 implements View.OnClickListener {
	GFManager$8(GFManager gfmanager,
			Activity activity) {
		this.activity = activity;
		manager = gfmanager;
	}

	@Override
	public final void onClick(View v) {
		if (ChatManager.getInstances().getMusicClickListener() != null)
			ChatManager.getInstances().getMusicClickListener().onClick(1);
		if (manager.nickButton.getText().toString().trim().equals("修改昵称")) {
			manager.nickButton.setText("保存");
			manager.name.setText("");
			InputMethodManager imm = (InputMethodManager) activity
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.showSoftInput(manager.name, 0);
		} else {
			manager.nick = manager.name.getText().toString().trim();
			// An empty name, or one equal to the current login nick, is refused with a toast.
			// Otherwise a userrename request is sent, and its reply reaches updataNick. loginMsg
			// must be non-null here.
			if (manager.nick.length() <= 0)
				UIHelper.showToast(activity, "昵称不能为空");
			else if (manager.nick.equals(manager.loginMsg.nick)) {
				UIHelper.showToast(activity, "昵称重复，请重新输入");
			} else {
				manager.showProgressDialog("正在修改昵称，请稍后...");
				JSONObject js = new JSONObject();
				try {
					js.put("protocol", "userrename");
					js.put("userId", manager.loginMsg.id);
					js.put("name", manager.nick);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// A failed put is only logged, and the partly filled JSON is still sent.
				SocketClient.send(js.toString());
			}
		}
	}

	private final Activity activity;
	private final GFManager manager;
}
