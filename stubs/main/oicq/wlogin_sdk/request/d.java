/*
 * Stand-in for the wtlogin SDK's login-helper base class (obfuscated name "d"), which the passport's
 * LoginHelper extends; only its constructor is called.
 */
package oicq.wlogin_sdk.request;

import android.content.Context;

public class d {
    public d(Context context) {
    }
}
