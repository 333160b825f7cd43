/*
 * Filled by parseUserInfo; userId is required, desc defaults to empty.
 */
package com.ixtanix.protocol;

public final class UserInfo2 {
    
    public String userId;
    
    public String desc;

}
