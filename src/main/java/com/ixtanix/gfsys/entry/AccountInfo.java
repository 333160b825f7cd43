/*
 * Account data in public fields: profile text, currencies, game statistics and owned props.
 */
package com.ixtanix.gfsys.entry;

import com.ixtanix.passport.sdk.entity.Prop;

import java.util.List;

public class AccountInfo {
	public String name,icon,level,desc;
	public String exp,left,strength,userId,ticket;
	public boolean rename;
	public GameInfo gameInfo;
	public int gold,diamond;
	public List<Prop> props;
	
}
