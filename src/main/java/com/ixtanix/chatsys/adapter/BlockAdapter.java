/*
 * List adapter that shows block entries as rows, each a styled checkbox plus name text built in
 * code. Selection is a map from row position to boolean, reset to all false whenever the data is
 * loaded. Each bound row gets a fresh listener that reports checkbox changes with its position to
 * the registered OnCheckChangeListener. Rows are recycled through a ViewHolder stored as the view
 * tag.
 */
package com.ixtanix.chatsys.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtanix.chatsys.entry.BlockEntry;
import com.ixtanix.chatsys.util.DrawableUtils;
import com.ixtanix.gfsys.util.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressLint("UseSparseArrays")
public class BlockAdapter extends BaseAdapter {

	List<BlockEntry> lists = null;
	
	Activity ctx = null;
	
	OnCheckChangeListener onCheckChangeListener = null;
	
	/**
	 * Maps position to checked flag. getView unboxes the value for each bound position, so the map
	 * needs a key for every index from 0 to getCount minus 1.
	 */
	private HashMap<Integer, Boolean> isSelected;
	
	public BlockAdapter(Activity ctx,List<BlockEntry> lists) {
		// A null list becomes an empty one; otherwise the adapter keeps the caller's list object
		// itself rather than a copy.
		if (lists==null) {
			this.lists = new ArrayList<BlockEntry>();
		}else{
			this.lists = lists;
		}
		this.ctx = ctx;
		isSelected = new HashMap<Integer, Boolean>();
		initDate();
	}
	
	/**
	 * Clears all selections and marks every position unchecked; three entries give {0=false,
	 * 1=false, 2=false}.
	 */
	private void initDate(){
		getIsSelected().clear();
		for (int i = 0; i < lists.size(); i++) {
			getIsSelected().put(i, false);
		}
	}

	@Override
	public int getCount() {
		return lists.size();
	}
	
	public HashMap<Integer, Boolean> getIsSelected() {
    	return isSelected;
    }
	
	@Override
	public BlockEntry getItem(int position) {
		return lists.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * Builds one row: an outer layout holding a 30dp-high bar with 8dp side margins, which holds a
	 * 28dp checkbox and the name text. The new views are stored in the holder so getView can
	 * rebind them.
	 */
	public LinearLayout getShieldLayout(Activity ctx,ViewHolder holder){
		
		LinearLayout mLayout = new LinearLayout(ctx);
		mLayout.setOrientation(LinearLayout.HORIZONTAL);
		
		LinearLayout bLayout = new LinearLayout(ctx);
		bLayout.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams bParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, ScreenUtils.dpToPxInt(ctx, 30));
		bParams.leftMargin = bParams.rightMargin = ScreenUtils.dpToPxInt(ctx, 8);
		bLayout.setLayoutParams(bParams);
		
		
		holder.shieldCheck = new CheckBox(ctx);
		LinearLayout.LayoutParams buttonCheckParams = new LinearLayout.LayoutParams(ScreenUtils.dpToPxInt(ctx, 28), ScreenUtils.dpToPxInt(ctx, 28));
		buttonCheckParams.leftMargin = ScreenUtils.dpToPxInt(ctx, 4);
		buttonCheckParams.gravity = Gravity.CENTER;
		holder.shieldCheck.setLayoutParams(buttonCheckParams);
		holder.shieldCheck.setTextColor(Color.parseColor("#E5E02B"));
		holder.shieldCheck.setTextSize(9);
		// The checkbox is not focusable so it does not take focus from the list row, which would
		// keep row clicks from reaching the ListView.
		holder.shieldCheck.setFocusable(false);
		holder.shieldCheck.setFocusableInTouchMode(false);
		// The default check mark is hidden, so the checked and unchecked looks come only from the
		// two-image background.
		holder.shieldCheck.setButtonDrawable(android.R.color.transparent);
		holder.shieldCheck.setBackgroundDrawable(DrawableUtils.newChecker(ctx, "name_checkbox_normal.png", "name_checkbox_check.png"));
		holder.name_text = new TextView(ctx);
		LinearLayout.LayoutParams text_nameParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		text_nameParams.gravity = Gravity.CENTER;
		text_nameParams.leftMargin = ScreenUtils.dpToPxInt(ctx, 5);
		holder.name_text.setLayoutParams(text_nameParams);
		holder.name_text.setTextSize(14);
		holder.name_text.setTextColor(Color.parseColor("#c3c3c3"));
     
		bLayout.addView(holder.shieldCheck);	
		bLayout.addView(holder.name_text);
		
		mLayout.addView(bLayout);
		return mLayout;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
        if (convertView == null) {                         
        	holder = new ViewHolder(this);
            convertView = getShieldLayout(ctx,holder);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final BlockEntry pluginEntry = getItem(position);
        holder.name_text.setText(pluginEntry.name);
        // The listener is cleared before setChecked so that restoring state on a recycled view
        // does not fire the previous row's listener with the wrong position.
        holder.shieldCheck.setOnCheckedChangeListener(null);
        holder.shieldCheck.setChecked(getIsSelected().get(position));
        holder.shieldCheck.setOnCheckedChangeListener(new BlockAdapter$1(this, position));
        return convertView;
	}
	
	public void refreshData(){
		notifyDataSetChanged();
	}
	
	public void refreshData(List<BlockEntry> mlists){
		// Copying first keeps the data when mlists is this adapter's own list, since clearing
		// lists would otherwise empty it before addAll.
		List<BlockEntry> copy = new ArrayList<BlockEntry>(mlists);
		lists.clear();
		lists.addAll(copy);
		// Selections are reset because the positions now refer to new entries.
		initDate();
		refreshData();
	}
	
	public void setIsSelected(HashMap<Integer, Boolean> isSelected) {
        this.isSelected = isSelected;
    }
	
	public void setOnCheckChangeListener(OnCheckChangeListener onCheckChangeListener) {
		this.onCheckChangeListener = onCheckChangeListener;
	}

	public interface OnCheckChangeListener{
	
		public void onCheckChangeStatus(boolean flage,int position);
	
	}

	public static class ViewHolder{
	
		public TextView name_text;
	
		public CheckBox shieldCheck;
		final BlockAdapter blockAdapter;

		public ViewHolder(BlockAdapter blockAdapter) {
			super();
			this.blockAdapter = blockAdapter;
		}
	
	}
}
