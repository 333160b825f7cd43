/*
 * Dismiss listener for the add-friend dialog, set by initAddGfWindow. It removes the dialog kept
 * under "sysgf" and passes the adapter's add-success flag to the caller's listener, which must not
 * be null.
 */
package com.ixtanix.gfsys.manager;

import android.content.DialogInterface;

import com.ixtanix.gfsys.IGFBase;
import com.ixtanix.passport.sdk.utils.DialogUtil;

/**
 * 添加好友界面
 */
final class PopWindowManager$14 implements DialogInterface.OnDismissListener {
    final PopWindowManager manager;
    private final IGFBase.OnAddGFDialogDismissListener dismissListener;

    PopWindowManager$14(PopWindowManager manager, IGFBase.OnAddGFDialogDismissListener onAddGFDialogDismissListener) {
        this.manager = manager;
        this.dismissListener = onAddGFDialogDismissListener;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        DialogUtil.removeDialog("sysgf");
        dismissListener.onDismiss(manager.addGFAdapter.isAddGfSuccess());
    }
}
