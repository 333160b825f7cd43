/*
 * Backs an adapter view of selectable header icons loaded from assets by file name, with at most
 * one shown as checked. getView inflates a new item only when none is recycled; newView stores a
 * view holder in the item's tag, and bindView reads it to load the images and attach a click
 * handler. A click rebuilds the checked flags through changeCheckStatus, which also refreshes the
 * views, and then passes the file name and the number parsed from it to the listener, if one is
 * set. The pics and lists entries must stay index-aligned.
 */
package com.ixtanix.gfsys.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixtanix.chatsys.util.DrawableUtils;
import com.ixtanix.gfsys.manager.HeaderChoiceDialog;
import com.ixtanix.gfsys.util.RUtils;

import java.util.ArrayList;
import java.util.List;

public class HeaderChoiceAdapter extends BaseAdapter{
	Context ctx = null;
	boolean isSearch = false;
	HeaderChoiceDialog.OnIconClickListener onIconClickListener = null;
	/**
	 * Holds one checked flag per entry of pics, at the same index; all start false, so nothing is
	 * checked at first.
	 */
	List<Boolean> lists = new ArrayList<Boolean>();
	/**
	 * Each name must contain "header_icon_" followed by digits and ".jpg", because the click
	 * handler parses that number out of it.
	 */
	String[] pics = 
		{
			"header_icon_36.jpg","header_icon_37.jpg","header_icon_38.jpg",
			"header_icon_66.jpg","header_icon_67.jpg","header_icon_68.jpg","header_icon_69.jpg","header_icon_70.jpg","header_icon_71.jpg",
			"header_icon_72.jpg","header_icon_73.jpg","header_icon_74.jpg","header_icon_76.jpg","header_icon_78.jpg","header_icon_79.jpg",
			"header_icon_80.jpg","header_icon_82.jpg","header_icon_83.jpg","header_icon_87.jpg","header_icon_88.jpg","header_icon_89.jpg",
			"header_icon_92.jpg","header_icon_93.jpg","header_icon_97.jpg","header_icon_102.jpg","header_icon_103.jpg",
			"header_icon_160.jpg","header_icon_161.jpg","header_icon_163.jpg","header_icon_164.jpg","header_icon_165.jpg","header_icon_166.jpg"};
	
	

	public HeaderChoiceAdapter(Context ctx) {
		this.ctx = ctx;
		// Must run before any bind, or lists.get(i) in bindView would go out of range.
		initCheck();
	}
	
	private void initCheck() {
		int length = pics.length;
		for(int i=0; i<length; i++) {
			lists.add(false);
		}
	}
	
	@Override
	public int getCount() {
		return pics.length;
	}

	@Override
	public Object getItem(int i) {
		// Returns the position itself, not the file name.
		return i;
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int pos, View view, ViewGroup viewGroup) {
		 if (view == null) {
			 view = newView();
		 }
		 bindView(view, pos);
		 return view;
	}

	
	private void bindView(View view, final int i) {
		// Relies on the holder that newView stored in the tag, including on recycled views.
		HeaderChoiceViewHolder holder = (HeaderChoiceViewHolder)view.getTag();
		holder.container.setBackgroundDrawable(DrawableUtils.getImageFromAssetsFile(ctx, "header_border_icon.png"));
		holder.icon.setImageBitmap(com.ixtanix.gfsys.util.DrawableUtils.getHeaderImageFromAssetsFile(ctx, pics[i]));
		if(lists.get(i)) {
			holder.checkIcon.setImageBitmap(com.ixtanix.gfsys.util.DrawableUtils.getHeaderImageFromAssetsFile(ctx, "prop_checked_icon.png"));
		} else {
			// Clearing the image matters because a recycled view may still show the check mark of
			// another position.
			holder.checkIcon.setImageDrawable(null);
		}
		// The handler is replaced on every bind so that it captures this position.
		holder.icon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				changeCheckStatus(i);
				if(onIconClickListener != null) {
					String path = pics[i];
					// For "header_icon_37.jpg" the prefix ends at index 12 and ".jpg" starts at
					// 14, giving "37" and then 37; digits are required, or parseInt throws.
					String s = path.substring(path.indexOf("header_icon_")+"header_icon_".length(), path.indexOf(".jpg"));
					onIconClickListener.onClick(path,Integer.parseInt(s));
				}
			}
		});
	}
	
	
	/**
	 * Rebuilds every flag rather than toggling, so clicking the already checked icon keeps it
	 * checked and any other one is unchecked.
	 */
	void changeCheckStatus(int j) {
		lists.clear();
		int length = pics.length;
		for(int i=0; i<length; i++) {
			if(i == j) {
				lists.add(true);
			} else {
				lists.add(false);
			}
		}
		notifyDataSetChanged();
	}

	private View newView() {
		HeaderChoiceViewHolder holder = new HeaderChoiceViewHolder(this);
		View itemLayout = getItemLayout(ctx, holder);
		// View ids are looked up by name at runtime, so the layout must define icon_01, icon_check
		// and linear01.
		holder.icon = (ImageView)itemLayout.findViewById(RUtils.getInstance(ctx).getId("icon_01"));
		holder.checkIcon = (ImageView)itemLayout.findViewById(RUtils.getInstance(ctx).getId("icon_check"));
		holder.container = (RelativeLayout) itemLayout.findViewById(RUtils.getInstance(ctx).getId("linear01"));
		itemLayout.setTag(holder);
		return itemLayout;
	}

	public View getItemLayout(Context ctx, HeaderChoiceViewHolder holder) {
		return LayoutInflater.from(ctx).inflate(RUtils.getInstance(ctx).getLayout("headerchoice_item"), null);
	}

	/**
	 * Clicks made before this is set still move the check mark but notify no one.
	 */
	public void setOnIconClickListener(HeaderChoiceDialog.OnIconClickListener onIconClickListener) {
		this.onIconClickListener = onIconClickListener;
	}
	
}
