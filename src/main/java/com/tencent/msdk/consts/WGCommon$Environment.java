/*
 * Deployment environments, each tied to a fixed integer code returned by val().
 */
package com.tencent.msdk.consts;

public enum WGCommon$Environment {
   TEST(0),ONLINE(1);

   int value = 0;
   private WGCommon$Environment(int value) {	this.value = value;}
   public final int val(){	return value;}
}
