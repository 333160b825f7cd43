package com.ixtanix.passport.sdk.manager;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ixtanix.gfsys.util.UIHelper;
import com.ixtanix.passport.sdk.entity.LoginMsg;
import com.ixtanix.passport.sdk.entity.PropMsg;
import com.ixtanix.passport.sdk.utils.AccessTokenKeeper;
import com.ixtanix.passport.sdk.utils.JsonUtil;

import org.json.JSONObject;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The executer's handler, on the main thread: it turns the server replies kept in the executer
 * (code, mContent, mProp) into UI work and listener calls.
 */
final class PassPortExecuter$2 extends Handler {
	/** seconds before another SMS code may be asked for */
	static final int CODE_WAIT_SECONDS = 60;
	final PassPortExecuter executer;

	PassPortExecuter$2(PassPortExecuter executer) {
		super(Looper.getMainLooper());
		this.executer = executer;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case PassPortExecuter.LOGINING:
			executer.showProgressDialog("正在登录，请稍后..");
			break;
		case PassPortExecuter.GET_CODE:
			// the "bind" reply: {"code":200,"msg":...}; 200 starts the wait before the next code
			try {
				JSONObject reply = new JSONObject(executer.code);
				UIHelper.showToast(executer.mContext, reply.optString("msg"));
				if (reply.optInt("code") == 200 && executer.login_btn_code != null) {
					startCodeTimer();
				}
			} catch (Exception e) {
				UIHelper.showToast(executer.mContext, "获取验证码失败，请稍后重试");
			}
			break;
		case PassPortExecuter.TIMERTASK:
			if (executer.login_btn_code == null) {
				break;
			}
			if (msg.arg1 > 0) {
				executer.login_btn_code.setEnabled(false);
				executer.login_btn_code.setText(msg.arg1 + "秒后重新获取");
			} else {
				if (executer.timer != null) {
					executer.timer.cancel();
					executer.timer = null;
				}
				executer.login_btn_code.setEnabled(true);
				executer.login_btn_code.setText("获取验证码");
			}
			break;
		case PassPortExecuter.BIND_PHONE:
			// the reply of checksms, autologin or platlogin: a LoginMsg, saved when code is 200
			executer.cancelProgressDialog();
			LoginMsg loginmsg = JsonUtil.parseObject(executer.mContent, LoginMsg.class);
			if (loginmsg != null && loginmsg.code == 200) {
				executer.dismissDialog();
				loginmsg.platform = executer.loginType;
				AccessTokenKeeper.writeToken(executer.mContext);
				executer.sp.edit().putString("key_loginmsg", JsonUtil.toJSON(loginmsg)).commit();
				UIHelper.showToast(executer.mContext, "登录成功");
				if (executer.mOnloginListener != null) {
					executer.mOnloginListener.onLogin(loginmsg, false);
				}
				if (executer.onLoginStatusCallBackListener != null) {
					executer.onLoginStatusCallBackListener.onStatusCallBack();
				}
			} else {
				UIHelper.showToast(executer.mContext, loginmsg != null ? loginmsg.msg : "登录失败，请稍后重试");
				if (executer.mOnloginListener != null) {
					executer.mOnloginListener.onLogin(null, false);
				}
			}
			break;
		case PassPortExecuter.GET_PROP:
			executer.cancelProgressDialog();
			PropMsg propMsg = JsonUtil.parseObject(executer.mProp, PropMsg.class);
			if (executer.monnpropCallBackListener != null) {
				executer.monnpropCallBackListener.onPropCallBack(propMsg);
			}
			break;
		}
	}

	/** counts down on the code button, one TIMERTASK a second */
	void startCodeTimer() {
		if (executer.timer != null) {
			executer.timer.cancel();
		}
		executer.timer = new Timer();
		executer.timer.schedule(new TimerTask() {
			int left = CODE_WAIT_SECONDS;

			@Override
			public void run() {
				left--;
				obtainMessage(PassPortExecuter.TIMERTASK, left, 0).sendToTarget();
				if (left <= 0) {
					cancel();
				}
			}
		}, 0, 1000);
	}
}
