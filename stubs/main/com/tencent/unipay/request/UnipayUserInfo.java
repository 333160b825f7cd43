/*
 * Stand-in for the Unipay billing SDK's payer account data handed to UnipayPlugAPI.init.
 */
package com.tencent.unipay.request;

public class UnipayUserInfo {
    public String userId;
    public String userKey;
    public String sessionId;
    public String sessionType;
    public String pf;
    public String pfKey;
    public String offerid;
}
