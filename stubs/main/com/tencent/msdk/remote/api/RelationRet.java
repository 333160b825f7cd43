/*
 * Stand-in for the MSDK sign-in SDK's friend-relation result; the project only prints it (toString).
 */
package com.tencent.msdk.remote.api;

public class RelationRet {
}
