/*
 * Clears progressDialog on dismissal, because showProgressDialog builds a new dialog only while
 * that field is null.
 */
package com.ixtanix.gfsys.manager;

import android.content.DialogInterface;

final class PopWindowManager$15 implements DialogInterface.OnDismissListener {
    final PopWindowManager manager;

    PopWindowManager$15(PopWindowManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        manager.progressDialog = null;
    }
}
