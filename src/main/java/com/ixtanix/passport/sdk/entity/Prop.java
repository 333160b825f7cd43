/*
 * Holds one item entry; equality and hash code use only id, so entries sharing an id match.
 */
package com.ixtanix.passport.sdk.entity;

public class Prop {
	public String id;//道具id
	public String num;//道具叠加数
	public int  endTime;//道具过期时间
	public boolean  equipment;//道具是否装备到人物身上
	@Override
	public boolean equals(Object o) {
		return this == o || (o != null && id.equals(((Prop) o).id));
	}
	@Override
	public int hashCode() {
		return id == null ? 0 : id.hashCode();
	}
}
