/*
 * Stand-in for the MSDK sign-in SDK's login record / login result. Flag 0 means signed in.
 */
package com.tencent.msdk.api;

import java.util.ArrayList;
import java.util.List;

public class LoginRet {
    public int flag;
    public int platform;
    public String open_id;
    public String pf;
    public String pf_key;
    public String desc;
    public List<TokenRet> token = new ArrayList<TokenRet>();

    /** The value of the access token, or null when the record holds none. */
    public String getAccessToken() {
        for (TokenRet t : token) {
            if (t.type == TokenRet.ACCESS_TOKEN) {
                return t.value;
            }
        }
        return null;
    }
}
