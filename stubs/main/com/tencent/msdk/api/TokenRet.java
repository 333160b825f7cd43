/*
 * Stand-in for the MSDK sign-in SDK's token entry of a login record: a token type and its value.
 */
package com.tencent.msdk.api;

public class TokenRet {
    /** Types used by this stand-in: the access token and the pay token. */
    static final int ACCESS_TOKEN = 1;
    static final int PAY_TOKEN = 2;

    public int type;
    public String value;
}
