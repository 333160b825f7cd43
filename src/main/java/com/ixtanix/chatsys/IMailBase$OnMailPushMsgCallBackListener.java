/*
 * Callback passed to IMailBase.registPushMailCallBackListener; it receives an int count.
 */
package com.ixtanix.chatsys;

public interface IMailBase$OnMailPushMsgCallBackListener{
		
		public void onCallBack(int count);
		
	}
