/*
 * Plain mail record: an int id plus string time, title, content, icon, level, pIds and counts.
 */
package com.ixtanix.chatsys.entry;

public class MailEntry {
	public int id;
	public String time;
	public String title;
	public String content;
	public String icon;
	public String level;
	public String pIds;
	public String counts;
}
