/*
 * Login listener passed to the passport login that the re-equip button starts; its onLogin does
 * nothing with the result.
 */
package com.ixtanix.gfsys.manager;

import com.ixtanix.passport.sdk.IPassPort;
import com.ixtanix.passport.sdk.entity.LoginMsg;

final class GFManager$10$1 implements
		IPassPort.onLoginListener {
	GFManager$10$1() {
	}

	@Override
	public final void onLogin(LoginMsg msg, boolean result) {

	}
}
