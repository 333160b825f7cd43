/*
 * Dismiss listener for the delete-confirmation dialog, set by showDelGFDialog; it removes the
 * dialog that DialogUtil keeps under the key "gfdel".
 */
package com.ixtanix.gfsys.manager;

import android.content.DialogInterface;

import com.ixtanix.passport.sdk.utils.DialogUtil;

final class PopWindowManager$6 implements DialogInterface.OnDismissListener {
    final PopWindowManager manager;

    PopWindowManager$6(PopWindowManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        DialogUtil.removeDialog("gfdel");
    }
}
