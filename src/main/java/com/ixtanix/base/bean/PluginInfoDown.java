package com.ixtanix.base.bean;

/**
 * 插件更新检查的服务器应答。
 */
public class PluginInfoDown {
	public String savePath;
	public String loadUrl;
	public String plgName;
	public boolean isNew;
	public boolean restart;
	public boolean reload;
	public int plgVer;
}
