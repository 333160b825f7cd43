/*
 * Holds a sign-in overview read by SignInCodec.parseSignInInfo.
 */
package com.ixtanix.protocol;

public final class SignInInfo {
    public boolean open;
    public String desc;
    public int month, sum, price;
    public SignInReward[] list;
}
