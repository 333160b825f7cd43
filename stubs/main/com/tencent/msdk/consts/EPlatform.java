/*
 * Stand-in for the MSDK sign-in SDK's platform enum. Values agree with WeGame's platform ids.
 */
package com.tencent.msdk.consts;

public enum EPlatform {
    ePlatform_None(0), ePlatform_QQ(1), ePlatform_Weixin(2);

    private final int id;

    EPlatform(int id) {
        this.id = id;
    }

    /** The platform with this id, or ePlatform_None for an unknown id. */
    public static EPlatform getEnum(int id) {
        for (EPlatform p : values()) {
            if (p.id == id) {
                return p;
            }
        }
        return ePlatform_None;
    }
}
