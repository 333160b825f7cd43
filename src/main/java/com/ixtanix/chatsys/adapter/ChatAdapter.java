/*
 * List adapter for chat messages, filtered by channel. tempList holds every received entry and
 * lists holds what is shown. execuList rebuilds lists from tempList, dropping channels missing
 * from the active rule list liststypes. When the rules contain all, it instead trims to the last
 * 50 entries while isDelete is set. The chat type (world, private or group) selects the active
 * rule list through setTypeValues. getView renders each entry as one escaped, colour-coded line
 * and reports row clicks by position.
 */
package com.ixtanix.chatsys.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtanix.chatsys.entry.ChatEntry;
import com.ixtanix.passport.sdk.IPassPort;
import com.ixtanix.passport.sdk.entity.LoginMsg;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ChatAdapter extends BaseAdapter {
	
	List<ChatEntry> lists = null;
	/**
	 * Full history; lists is rebuilt from it on every filter change.
	 */
	List<ChatEntry> tempList = new ArrayList<ChatEntry>();
	Activity ctx = null;
	LoginMsg msg = null;
	List<String> listsWorldtypes = new ArrayList<String>();
	List<String> listsPrivatetypes = new ArrayList<String>();
	List<String> listsGrouptypes = new ArrayList<String>();
	/**
	 * Active rules: the channel names to keep, or all to keep everything.
	 */
	List<String> liststypes= new ArrayList<String>();
	/**
	 * The constructor's int chat type indexes this array: 0 world, 1 private, 2 group.
	 */
	String [] strs = new String[]{"world","private","group"};
	private String chatType;
	/**
	 * Stays true until the first notifiListType; while it is set, execuList trims to 50 and
	 * executeTimeLater can return true.
	 */
	boolean isDelete = false;
	boolean isAddGfSuccess = false;
	
	public OnChatCallBackListener onChatCallBackListener= null;
	
	/**
	 * An index outside 0..2 throws ArrayIndexOutOfBoundsException first. A supplied list becomes
	 * the shown list and is copied into tempList; a null list starts both lists empty.
	 */
	public ChatAdapter(Activity ctx,List<ChatEntry> lists,int chatType) {
		setChatType(strs[chatType]);
		isDelete = true;
		if (lists==null) {
			this.lists = new ArrayList<ChatEntry>();
			initListTypes(true);
		}else{
			this.lists = lists;
			initListTypes(false);
		}
		this.ctx = ctx;
		msg = IPassPort.DEFAULT.getLoginMsg(ctx);
	}
	
	/**
	 * Appends only to the shown list, not to tempList, so these entries are dropped by the next
	 * execuList rebuild.
	 */
	public void addData(ChatEntry chatEntry){
		lists.add(chatEntry);
		notifyDataSetChanged();
	}
	
	public void addData(List<ChatEntry> chatEntries){
		lists.addAll(chatEntries);
		notifyDataSetChanged();
	}
	
	/**
	 * Only removes: it takes the entry out of the shown list when the current rules exclude its
	 * channel. Entries on any other channel are left in place.
	 */
	void execuItem(ChatEntry chatEntry){
		if (!liststypes.contains("all")) {
			boolean isPrivate = liststypes.contains("private");
			boolean isGroup = liststypes.contains("group");
			boolean isWorld = liststypes.contains("world");
			if (chatEntry.channel.equals("private")) {
				if (!isPrivate) {
					lists.remove(chatEntry);
				}
			}else if (chatEntry.channel.equals("group")) {
				if (!isGroup) {
					lists.remove(chatEntry);
				}
			}else if (chatEntry.channel.equals("world")) {
				if (!isWorld) {
					lists.remove(chatEntry);
				}
			}
		}
	}
	
	void execuList(){
		lists.clear();
		// Starting again from the full history lets a rule change bring back entries that an
		// earlier filter hid.
		lists.addAll(tempList);
		if (!liststypes.contains("all")) {
			boolean isPrivate = liststypes.contains("private");
			boolean isGroup = liststypes.contains("group");
			boolean isWorld = liststypes.contains("world");
			Iterator<ChatEntry> iterator = lists.iterator();
			while (iterator.hasNext()) {
				ChatEntry item =  iterator.next();
				if (item.channel.equals("private")) {
					if (!isPrivate) {
						iterator.remove();
					}
				}else if (item.channel.equals("group")) {
					if (!isGroup) {
						iterator.remove();
					}
				}else if (item.channel.equals("world")) {
					if (!isWorld) {
						iterator.remove();
					}
				}
			}	
		}else{
			// keep only the newest 50 entries
			if (isDelete) {
				int size = lists.size();
				int temp = 0;
				if (size>50) {
					Iterator<ChatEntry> iterator = lists.iterator();
					while (iterator.hasNext()) {
						iterator.next();
						// Removes the first size-50 entries, then stops. With 53 entries, temp
						// counts 0, 1 and 2 while removing three, then breaks at 3 and leaves 50.
						if (temp<size-50) {
							iterator.remove();
							temp++;
						}else{
							break;
						}
					}
					// tempList is replaced with the trimmed list so the dropped entries do not
					// come back on the next rebuild.
					tempList.clear();
					tempList.addAll(lists);
				}
			}
		}
	}
	
	/**
	 * Returns true only while isDelete is set and the entry is over 1000*60*30 = 1,800,000 ms old.
	 * An entry received 31 minutes (1,860,000 ms) ago gives true.
	 */
	boolean executeTimeLater(ChatEntry chatEntry){
		boolean flage = false;
		if (isDelete) {
			new StringBuilder("消息发送时间").append(chatEntry.msgReceiverTime).append("--msg---").append(chatEntry.msg);
			if (System.currentTimeMillis()-chatEntry.msgReceiverTime>1000*60*30) {
				flage = true;
			}
		}
		return flage;
	}

	@Override
	public int getCount() {
		return lists.size();
	}

	@Override
	public ChatEntry getItem(int position) {
		return lists.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public void setChatType(String chatType) {
		this.chatType = chatType;
	}

	public String getChatType() {
		return chatType;
	}

	public LinearLayout getLayout(Activity ctx,ChatHolder holder,ChatEntry chatEntry){
		
		LinearLayout mLayout = new LinearLayout(ctx);
		mLayout.setGravity(Gravity.CENTER_VERTICAL);
		holder.text = new TextView(ctx);
		LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		holder.text.setLayoutParams(textParams);
		holder.text.setTextColor(Color.WHITE);
		holder.text.setClickable(true);
		holder.text.setMaxLines(2);
		mLayout.addView(holder.text);
		
		return mLayout;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ChatHolder holder = null;
        if (convertView == null) {                         
        	holder = new ChatHolder(this);
            // A row is built only when no view is offered for reuse; otherwise the holder in the
            // tag supplies the text view to rebind.
            convertView = getLayout(ctx,holder,getItem(position));
            convertView.setTag(holder);
        } else {
            holder = (ChatHolder) convertView.getTag();
        }
        ChatEntry chatEntry = getItem(position);
        // World and private entries count as the user's own when fromId matches the login id. Any
        // other channel falls to the group branch, which compares the sender name with the login
        // nick instead.
        if (chatEntry.channel.equals("world")) {
        	if (chatEntry.fromId.equals(msg.id)) {
        		holder.text.setText(Html.fromHtml("<p><font color=\"#f7ef70\">[世界]  </font><font color=\"#c3c3c3\">你:  </font><font color=\"#f7ef70\">"+htmlText(chatEntry.msg)+"</font></p>"));
			}else{
				holder.text.setText(Html.fromHtml("<p><font color=\"#f7ef70\">[世界]  </font><u><font color=\"#c3c3c3\">"+htmlText(chatEntry.name)+":  </font></u><font color=\"#f7ef70\">"+htmlText(chatEntry.msg)+"</font></p>"));
			}
		}else if (chatEntry.channel.equals("private")) {
			if (chatEntry.fromId.equals(msg.id)) {
				holder.text.setText(Html.fromHtml("<p><font color=\"#f82ea0\">[私聊]  </font><font color=\"#c3c3c3\"> 你</font><font color=\"#f82ea0\">对</font><font color=\"#c3c3c3\">"+htmlText(chatEntry.toName)+"</font><font color=\"#f82ea0\">说: "+htmlText(chatEntry.msg)+"</font></p>"));
			}else{
				holder.text.setText(Html.fromHtml("<p><font color=\"#f82ea0\">[私聊]  </font><u><font color=\"#c3c3c3\">"+htmlText(chatEntry.name)+"</font></u><font color=\"#f82ea0\">对</font><font color=\"#c3c3c3\">你</font><font color=\"#f82ea0\">说: "+htmlText(chatEntry.msg)+"</font></p>"));
			}
		}else{
			String str = "["+htmlText(chatEntry.groupid)+"战队]  ";
            if (chatEntry.name.equals(msg.nick)) {
            	holder.text.setText(Html.fromHtml("<p><font color=\"#19a0fe\">"+str+"</font><font color=\"#c3c3c3\"> 你:</font><font color=\"#19a0fe\"> "+htmlText(chatEntry.msg)+"</font></p>"));
			}else{
				holder.text.setText(Html.fromHtml("<p><font color=\"#19a0fe\">"+str+"</font><u><font color=\"#c3c3c3\"> "+htmlText(chatEntry.name)+":</font></u><font color=\"#19a0fe\"> "+htmlText(chatEntry.msg)+"</font></p>"));
			}
		}
        // A new listener on each bind keeps the reported position in step with recycled rows.
        holder.text.setOnClickListener(new ChatAdapter$1(this, position));
		return convertView;
	}
	
	/**
	 * String.valueOf turns null into the text null, and htmlEncode escapes markup characters so
	 * message text cannot add tags to the Html.fromHtml output.
	 */
	private static String htmlText(Object value){
		return TextUtils.htmlEncode(String.valueOf(value));
	}
	
	/**
	 * init listsTypes
	 */
	void initListTypes(boolean flage){
		
		// Rebuilds the default rules: world shows every channel, group shows only group and
		// private shows only private. With flage false, the current shown list is also copied into
		// tempList as the starting history.
		this.listsWorldtypes.clear();
		this.listsGrouptypes.clear();
		this.listsPrivatetypes.clear();
		
		listsWorldtypes.add("all");
		listsWorldtypes.add("world");
		listsWorldtypes.add("group");
		listsWorldtypes.add("private");
		
		listsGrouptypes.add("group");
		
		listsPrivatetypes.add("private");
		if (!flage) {
			tempList.clear();
			tempList.addAll(lists);
		}
		
	}
	
	/**
	 * Returns the rule list for world, private or group, and null for any other name.
	 */
	public List<String> getListTypes(String ChatType){
		if (ChatType.equals(strs[0])) {
			return listsWorldtypes;
		}else if (ChatType.equals(strs[1])) {
			return listsPrivatetypes;
		}else if (ChatType.equals(strs[2])) {
			return listsGrouptypes;
		}
		return null;
	}
	
	public void updateAdapter(String ChatType){
	}
	
	/**
	 * Switches the type, refilters from tempList and refreshes. Clearing isDelete afterwards
	 * limits trimming and the age check to the time before the first switch.
	 */
	public void notifiListType(String ChatType){
		setChatType(ChatType);
		setTypeValues();
		new StringBuilder("notifiListType-->").append(tempList.size());
		execuList();
		notifyDataSetChanged();
		isDelete = false;
	}
	
	/**
	 * The new entry always goes into the history. The shown list is cleared when no rules are
	 * active; otherwise only execuItem is applied to it.
	 */
	public void refreshData(ChatEntry chatEntry){
		tempList.add(chatEntry);
		setTypeValues();
		if (liststypes==null || liststypes.size()==0) {
			lists.clear();
		}else{
			execuItem(chatEntry);
		}
		notifyDataSetChanged();
	}
	
	void setTypeValues(){
		String ChatType = getChatType();
		if (ChatType.equals(strs[0])) {
			liststypes = listsWorldtypes;
		}else if (ChatType.equals(strs[1])) {
			liststypes = listsPrivatetypes;
		}else if (ChatType.equals(strs[2])) {
			liststypes = listsGrouptypes;
		}
	}
	
	/**
	 * The caller's list becomes both the stored rules for that type and the active rules without
	 * being copied, so later changes to that list alter filtering.
	 */
	public void setListType(List<String> types,String chatType){
		setChatType(chatType);
		new StringBuilder("reset 规则").append(types.toString());
		if (chatType.equals(strs[0])) {
			listsWorldtypes = types;
		}
		if (chatType.equals(strs[1])) {
			listsPrivatetypes = types;
		}
		if (chatType.equals(strs[2])) {
			listsGrouptypes = types;
		}
		this.liststypes = types;
		execuList();
		notifyDataSetChanged();
	}
	
	/**
	 * Filters the shown list in place with the current rules, without rebuilding from tempList and
	 * without trimming.
	 */
	void syncExecuList(){
		if (!liststypes.contains("all")) {
			boolean isPrivate = liststypes.contains("private");
			boolean isGroup = liststypes.contains("group");
			boolean isWorld = liststypes.contains("world");
			Iterator<ChatEntry> iterator = lists.iterator();
			while (iterator.hasNext()) {
				ChatEntry item =  iterator.next();
				if (item.channel.equals("private")) {
					if (!isPrivate) {
						iterator.remove();
					}
				}else if (item.channel.equals("group")) {
					if (!isGroup) {
						iterator.remove();
					}
				}else if (item.channel.equals("world")) {
					if (!isWorld) {
						iterator.remove();
					}
				}
			}	
		}
	}
	
	public void setCallBack(OnChatCallBackListener onChatCallBackListener){
		this.onChatCallBackListener = onChatCallBackListener;
	}
	
	public List<ChatEntry> getTempList() {
		return tempList;
	}

	public boolean isAddGfSuccess() {
		return isAddGfSuccess;
	}

	public void setAddGfSuccess(boolean isAddGfSuccess) {
		this.isAddGfSuccess = isAddGfSuccess;
	}
	

	public interface OnChatCallBackListener{
	
		public void onCallBack(ChatEntry chatEntry,int position);
	
	}
}
