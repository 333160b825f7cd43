/*
 * Holds one entry of the list array in SignInInfo.
 */
package com.ixtanix.protocol;

public final class SignInReward {
    public String id;
    public int status, bonus;
    public String desc;
}
