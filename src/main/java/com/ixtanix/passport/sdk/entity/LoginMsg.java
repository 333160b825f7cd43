package com.ixtanix.passport.sdk.entity;

import com.ixtanix.gfsys.entry.GameInfo;

import java.util.List;

/**
 * Login result. code holds the error value; fields left unset stay null or zero.
 */
public class LoginMsg {
	//登录信息
	public String msg;//消息
	public String platform;//平台
	public String exp;
	public String id;//帐户id
	public String left;
	public String level;//等级
	public String strength;
	public String nick;//玩家昵称
	public String vsdesc;
	public String headIcon;
	public String desc;
	public String ticket;
	public boolean firstLogin;//是否首次登录
	public int diamond;//钻石
	public int gold;//游戏币
	public GameInfo gameInfo;
	public int code;//错误值
	public List<Prop> propList;//道具列表
}
