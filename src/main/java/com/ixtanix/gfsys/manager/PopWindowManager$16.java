/*
 * Share-result callback used by the sharePlatForm overload that takes an icon. On failure it
 * starts the passport login with the activity and shows a toast; on success it does nothing.
 */
package com.ixtanix.gfsys.manager;

import android.app.Activity;

import com.ixtanix.gfsys.util.UIHelper;
import com.ixtanix.passport.sdk.IPassPort;

final class PopWindowManager$16 implements IPassPort.onPlatFromShareListener {
    final PopWindowManager manager;
    private final Activity activity;

    PopWindowManager$16(PopWindowManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public final void onPlatFromShare(boolean issuccess) {
        if (!issuccess) {
            IPassPort.DEFAULT.login(activity, null, true);
            UIHelper.showToast(activity, "成为正式账号才可邀请好友一起摸霸！");
        }
    }
}
