/*
 * Holds desc and result read by SignInCodec.parseSignInResult.
 */
package com.ixtanix.protocol;

public final class SignInResult {
    public boolean result;
    public String desc;
}
