/*
 * Feeds an Android list with one row per GroupEntry, labelling each row by its position rather
 * than by the entry's id. Rows are built in code by getLayout and reused through the TeamHolder
 * stored as the view's tag. refreshData and resetData change the backing list in place and then
 * notify the list view, and callers can set and read a boolean flag.
 */
package com.ixtanix.chatsys.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtanix.chatsys.entry.GroupEntry;
import com.ixtanix.gfsys.util.ScreenUtils;
import com.ixtanix.passport.sdk.IPassPort;
import com.ixtanix.passport.sdk.entity.LoginMsg;

import java.util.ArrayList;
import java.util.List;

public class TeamAdapter extends BaseAdapter {

	List<GroupEntry> lists = null;
	Activity ctx = null;
    LoginMsg msg = null;
    boolean isAddGfSuccess = false;
    public TeamAdapter(Activity c, List<GroupEntry> list) {
		// A null list becomes an empty ArrayList so the other methods never meet null; a non-null
		// list is kept by reference, so refreshData and resetData also change the caller's list.
		if(list==null)
			lists = new ArrayList<GroupEntry>();
		else
			lists = list;
		ctx = c;
		msg = IPassPort.DEFAULT.getLoginMsg(ctx);
	}
	@Override
	public int getCount() {
		return lists.size();
	}

	@Override
	public GroupEntry getItem(int position) {
		return lists.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	/**
	 * Builds a row as an outer horizontal layout holding a 30dp-high centred inner layout with 5dp
	 * top and left margins, whose only child is a grey TextView; that TextView is also stored in
	 * holder.text for getView to fill.
	 */
	public LinearLayout getLayout(Activity ctx,TeamHolder holder) {
		LinearLayout layout = new LinearLayout(ctx);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		
		LinearLayout content = new LinearLayout(ctx);
		content.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams content_lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				ScreenUtils.dpToPxInt(ctx, 30));
		content_lp.topMargin = content_lp.leftMargin = ScreenUtils.dpToPxInt(ctx, 5);
		content.setLayoutParams(content_lp);
		content.setGravity(Gravity.CENTER);
		holder.text = new TextView(ctx);
		LinearLayout.LayoutParams txt_lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		txt_lp.topMargin = ScreenUtils.dpToPxInt(ctx, 5);
		holder.text.setLayoutParams(txt_lp);
		holder.text.setTextColor(Color.parseColor("#c3c3c3"));
		content.addView(holder.text);
		layout.addView(content);
		return layout;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TeamHolder holder = null;
		if (convertView == null) {
			holder = new TeamHolder(this);
			convertView = getLayout(ctx,holder);
			convertView.setTag(holder);
		} else {
			holder = (TeamHolder) convertView.getTag();
		}
	    // Position is zero-based, so the first row reads 1战队 and the third reads 3战队.
	    holder.text.setText((position+1)+"战队");
        return convertView;
	}

	public boolean isAddGfSuccess() {
		return isAddGfSuccess;
	}
	/**
	 * Passing in the list the adapter already holds leaves it empty, because clear runs before
	 * addAll.
	 */
	public void refreshData(List<GroupEntry> list) {
		lists.clear();
		lists.addAll(list);
		notifyDataSetChanged();
	}
	public void resetData() {
		lists.clear();
		notifyDataSetChanged();
	}
	public void setAddGfSuccess(boolean isAddGfSuccess) {
		this.isAddGfSuccess = isAddGfSuccess;
	}
	
}
