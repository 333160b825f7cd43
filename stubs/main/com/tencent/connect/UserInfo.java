/*
 * Stand-in for the QQ Connect SDK's user-info request. The project only declares a field of this type.
 */
package com.tencent.connect;

public class UserInfo {
}
