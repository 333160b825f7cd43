package com.ixtanix.passport;

public final class R {
    /**
     * Refer to drawable resources by these names; the resource build assigns the numbers.
     */
    public static final class drawable {
    	public static final int ic_launcher = 0x7f020004;
    }
}
