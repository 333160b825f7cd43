/*
 * Dismiss listener for the friend dialog, set by initPopuptWindow; it removes the dialog that
 * DialogUtil keeps under the key "gf".
 */
package com.ixtanix.gfsys.manager;

import android.content.DialogInterface;

import com.ixtanix.passport.sdk.utils.DialogUtil;

final class PopWindowManager$12 implements DialogInterface.OnDismissListener {
    final PopWindowManager manager;

    PopWindowManager$12(PopWindowManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        DialogUtil.removeDialog("gf");
    }
}
