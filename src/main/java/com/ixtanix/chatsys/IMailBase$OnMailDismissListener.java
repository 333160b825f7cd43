/*
 * No-argument callback passed to IMailBase.showMailPage.
 */
package com.ixtanix.chatsys;

public interface IMailBase$OnMailDismissListener{
		
		public void onDismiss();

	}
