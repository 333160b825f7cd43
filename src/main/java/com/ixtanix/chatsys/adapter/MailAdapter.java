/*
 * Supplies list rows for mail entries kept in one shared list. Each getView call builds a full row
 * in code through getMailItemLayout, which stores the views it creates on a new MailHolder.
 * getView then writes the entry's icon URL, level, title, content text and a relative timestamp
 * into those views. Attached items arrive as two pipe-separated strings of ids and counts, and
 * each id-count pair becomes an icon-and-count cell in the holder's contentLayout. addData,
 * refreshData and resetData change the list and then call notifyDataSetChanged so the list view
 * reads getCount and getView again.
 */
package com.ixtanix.chatsys.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtanix.chatsys.entry.MailEntry;
import com.ixtanix.chatsys.util.DrawableUtils;
import com.ixtanix.gfsys.util.ImageUtil;
import com.ixtanix.gfsys.util.ScreenUtils;
import com.ixtanix.passport.sdk.entity.LoginMsg;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MailAdapter extends BaseAdapter {
	/**
	 * Backing list for the count, the items and the rows. It is the caller's own list object, not
	 * a copy, so edits made here through addData or refreshData also show up in the caller's list.
	 */
	List<MailEntry> lists = null;
	/**
	 * Activity used as the context for every view created in getView.
	 */
	Activity ctx = null;
	LoginMsg msg = null;

	/**
	 * A null list is replaced by a new empty ArrayList, so getCount and the mutators never meet
	 * null.
	 */
	public MailAdapter(Activity context, List<MailEntry> list) {
		if (list == null)
			list = new ArrayList<MailEntry>();

		lists = list;
		ctx = context;
	}

	/**
	 * Returns a relative label for a time in the past or the future. The gap to now is taken as an
	 * absolute value and sorted into seconds, minutes, hours or days; otherwise the time is shown
	 * as month-day hour:minute. A null date gives an empty string, and so does a parse failure,
	 * because the exception is only printed and result stays empty.
	 */
	public static String showTime(String date) {
		String result = "";
		long current = 0;
		if (date != null) {
			// A new formatter is made on every call, and the pattern needs both the date and the
			// time part, so input without the time part fails to parse.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			try {
				Date d = sdf.parse(date);
				current = System.currentTimeMillis();
				long old = d.getTime();
				// Math.abs makes a time ahead of the device clock read the same as one that is
				// equally far behind it.
				long diff = Math.abs(current - old);

				// 如果小於60秒
				if (diff < 60 * 1000) {
					long second = diff / 1000;
					result = second == 0 ? "刚刚" : second + "秒前";
				} else if (diff >= 60 * 1000 && diff < 60 * 60 * 1000) {
					long minute = diff / (60 * 1000);
					result = minute + "分钟前";
				} else if (diff >= 60 * 60 * 1000 && diff < 24 * 60 * 60 * 1000) {
					long hour = diff / (60 * 60 * 1000);
					result = hour + "小时前";
				} else if (diff >= 24 * 60 * 60 * 1000
						&& diff < 1702967296L) {
					long day = diff / (24 * 60 * 60 * 1000);
					result = day + "天前";
				} else {
					// This branch drops the year and formats the parsed instant in the device's
					// default time zone.
					sdf = new SimpleDateFormat("MM-dd HH:mm");
					result = sdf.format(old);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return result;
	};

	/**
	 * Appends to the end of the backing list. A null argument throws from addAll before the notify
	 * is reached.
	 */
	public void addData(List<MailEntry> list) {
		lists.addAll(list);
		MailAdapter.this.notifyDataSetChanged();
	}

	/**
	 * Returns the live backing list; after editing it, call refreshData() so the rows are redrawn.
	 */
	public List<MailEntry> getAdapterData() {
		return lists;
	}

	@Override
	public int getCount() {
		return lists.size();
	}

	@Override
	public MailEntry getItem(int position) {
		return lists.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Builds one row: a 73dp-high background bar holding a 65dp avatar stack (image, border and
	 * level badge), a title column, a text view, and a right-aligned area with the item cells and
	 * the timestamp text. Every view that getView writes to is stored on mailHolder, so this
	 * method must run before those writes.
	 */
	public LinearLayout getMailItemLayout(Activity activity,
			MailHolder mailHolder, MailEntry mailEntry) {

		// The outer wrapper gives the margins set on itemLayout a parent to apply against.
		LinearLayout parentLayout = new LinearLayout(activity);
		parentLayout.setOrientation(LinearLayout.HORIZONTAL);

		LinearLayout itemLayout = new LinearLayout(activity);
		itemLayout.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams itemLayoutParams = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,
				ScreenUtils.dpToPxInt(activity, 73));
		itemLayoutParams.leftMargin = ScreenUtils.dpToPxInt(activity, 10);
		itemLayoutParams.rightMargin = ScreenUtils.dpToPxInt(activity, 10);
		itemLayoutParams.gravity = Gravity.CENTER;
		itemLayout.setLayoutParams(itemLayoutParams);
		itemLayout.setBackgroundDrawable(DrawableUtils.get9ImageFromAssetsFile(
				activity, "listview_item_bg.9.png"));
		itemLayout.setGravity(Gravity.CENTER);

		RelativeLayout head = new RelativeLayout(activity);
		LinearLayout.LayoutParams headParams = new LinearLayout.LayoutParams(
				ScreenUtils.dpToPxInt(activity, 65),
				ScreenUtils.dpToPxInt(activity, 65));
		headParams.leftMargin = ScreenUtils.dpToPxInt(activity, 5);
		headParams.gravity = Gravity.CENTER;
		head.setLayoutParams(headParams);

		// Later children of head draw over earlier ones, so the border and the level badge are
		// added after the icon.
		mailHolder.icon = new ImageView(activity);

		RelativeLayout.LayoutParams iconIv = new RelativeLayout.LayoutParams(
				ScreenUtils.dpToPxInt(activity, 53),
				ScreenUtils.dpToPxInt(activity, 53));

		iconIv.addRule(RelativeLayout.CENTER_IN_PARENT);
		mailHolder.icon.setLayoutParams(iconIv);

		// 头像border
		mailHolder.itemView = new ImageView(activity);
		RelativeLayout.LayoutParams lvhead = new RelativeLayout.LayoutParams(
				ScreenUtils.dpToPxInt(activity, 60),
				ScreenUtils.dpToPxInt(activity, 60));
		lvhead.addRule(RelativeLayout.CENTER_IN_PARENT);
		mailHolder.itemView.setLayoutParams(lvhead);
		Drawable d1 = DrawableUtils.getImageFromAssetsFile(activity,
				"header_border_icon.png");
		mailHolder.itemView.setBackgroundDrawable(d1);

		// 头像上的等级
		mailHolder.counts = new TextView(activity);
		RelativeLayout.LayoutParams lvIv = new RelativeLayout.LayoutParams(
				ScreenUtils.dpToPxInt(activity, 25),
				ScreenUtils.dpToPxInt(activity, 25));
		lvIv.bottomMargin = ScreenUtils.dpToPxInt(activity, 3);
		lvIv.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		lvIv.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		mailHolder.counts.setLayoutParams(lvIv);
		mailHolder.counts.setTextColor(Color.parseColor("#c3c3c3"));
		mailHolder.counts.setTextSize(ScreenUtils.sp2px(activity, 4));
		Drawable d2 = DrawableUtils.getImageFromAssetsFile(activity,
				"level_icon.png");
		mailHolder.counts.setBackgroundDrawable(d2);
		mailHolder.counts.setGravity(Gravity.CENTER);

		head.addView(mailHolder.icon);
		head.addView(mailHolder.itemView);
		head.addView(mailHolder.counts);
		itemLayout.addView(head);

		LinearLayout nictime = new LinearLayout(activity);
		nictime.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams nictimeParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		nictimeParams.leftMargin = ScreenUtils.dpToPxInt(activity, 15);
		nictimeParams.gravity = Gravity.CENTER;
		nictime.setLayoutParams(nictimeParams);
		mailHolder.title = new TextView(activity);

		LinearLayout.LayoutParams nickNameParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		mailHolder.title.setLayoutParams(nickNameParams);
		mailHolder.title.setTextColor(Color.WHITE);
		mailHolder.title.setTextSize(11);
		nictime.addView(mailHolder.title);
		itemLayout.addView(nictime);

		mailHolder.time = new TextView(activity);
		LinearLayout.LayoutParams timeParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		timeParams.leftMargin = ScreenUtils.dpToPxInt(activity, 25);
		mailHolder.time.setLayoutParams(timeParams);
		mailHolder.time.setTextColor(Color.parseColor("#bcbaf3"));
		mailHolder.time.setTextSize(11);
		itemLayout.addView(mailHolder.time);

		LinearLayout contentLayout = new LinearLayout(activity);
		contentLayout.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams contentsParams = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		contentsParams.leftMargin = ScreenUtils.dpToPxInt(activity, 2);
		// Right gravity pushes the item cells and the timestamp text to the end of the row.
		contentLayout.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		contentLayout.setLayoutParams(contentsParams);

		mailHolder.contentLayout = new LinearLayout(activity);
		mailHolder.contentLayout.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams contentLayoutParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);

		mailHolder.contentLayout.setLayoutParams(contentLayoutParams);
		mailHolder.contentLayout.setGravity(Gravity.CENTER);

		// Item cells are built here from the entry itself, because every row is built from scratch
		// for its entry.
		String p_ids = mailEntry.pIds;
		String counts = mailEntry.counts;

		// Example: pIds 3|7 with counts 2|5 gives two cells, prop_icon_normal_3.png above x2 and
		// prop_icon_normal_7.png above x5. The pipe is escaped because split takes a regex. If the
		// two strings split into different lengths, no cells are added.
		if (p_ids != null && counts != null) {
			String[] pid_str = p_ids.split("\\|");
			String[] count_str = counts.split("\\|");
			if (pid_str.length == count_str.length) {
				for (int i = 0; i < pid_str.length; i++) {
					LinearLayout productsLayout = new LinearLayout(activity);
					productsLayout.setOrientation(LinearLayout.VERTICAL);
					LinearLayout.LayoutParams productsParams = new LinearLayout.LayoutParams(
							ScreenUtils.dpToPxInt(activity, 32),
							LayoutParams.MATCH_PARENT);
					productsParams.rightMargin = ScreenUtils.dpToPxInt(
							activity, 5);
					productsParams.leftMargin = ScreenUtils.dpToPxInt(activity,
							5);
					productsLayout.setLayoutParams(productsParams);
					productsLayout.setGravity(Gravity.CENTER);

					ImageView iconImageView = new ImageView(activity);
					LinearLayout.LayoutParams iconImageParams = new LinearLayout.LayoutParams(
							ScreenUtils.dpToPxInt(activity, 30),
							ScreenUtils.dpToPxInt(activity, 30));
					iconImageView.setLayoutParams(iconImageParams);
					iconImageView
							.setBackgroundDrawable(com.ixtanix.gfsys.util.DrawableUtils
									.getPropImageFromAssetsFile(activity,
											"prop_icon_normal_" + pid_str[i]
													+ ".png"));
					productsLayout.addView(iconImageView);

					// count
					TextView count = new TextView(activity);
					LinearLayout.LayoutParams countTvParams = new LinearLayout.LayoutParams(
							LayoutParams.WRAP_CONTENT,
							LayoutParams.WRAP_CONTENT);
					countTvParams.topMargin = ScreenUtils
							.dpToPxInt(activity, 3);
					count.setLayoutParams(countTvParams);
					count.setText("x" + count_str[i]);
					productsLayout.addView(count);

					mailHolder.contentLayout.addView(productsLayout);
				}
			}
		}
		contentLayout.addView(mailHolder.contentLayout);

		// getView puts the relative timestamp into this view.
		mailHolder.content = new TextView(activity);
		LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		contentParams.leftMargin = ScreenUtils.dpToPxInt(activity, 25);
		contentParams.rightMargin = ScreenUtils.dpToPxInt(activity, 25);
		mailHolder.content.setLayoutParams(contentParams);
		mailHolder.content.setTextSize(11);
		mailHolder.content.setTextColor(Color.parseColor("#e1eafe"));
		contentLayout.addView(mailHolder.content);
		itemLayout.addView(contentLayout);

		parentLayout.addView(itemLayout);

		return parentLayout;
	}

	@Override
	public View getView(int positon, View convertView, final ViewGroup parent) {
		MailEntry cp = (MailEntry) getItem(positon);
		MailHolder holder = new MailHolder(this);
		LinearLayout mailItemLayout = getMailItemLayout(ctx, holder, cp);
		mailItemLayout.setTag(holder);

		// The avatar goes through the shared ImageLoader with round-image options, so the picture
		// may appear after the row has been returned.
		ImageLoader.getInstance().displayImage(cp.icon, holder.icon,
				ImageUtil.getRoundImageOption(ctx));
		holder.counts.setText(cp.level);
		holder.title.setText(cp.title);
		// The view named time receives the entry's content text, and the next line puts the
		// relative time from cp.time into the view named content.
		holder.time.setText(cp.content);
		holder.content.setText(showTime(cp.time));

		String p_ids = cp.pIds;
		String counts = cp.counts;

		// The item area is shown whenever both strings are non-null, even if their lengths
		// differed and no cells were built.
		if (p_ids != null && counts != null) {
			holder.contentLayout.setVisibility(View.VISIBLE);
		} else {
			holder.contentLayout.setVisibility(View.GONE);
		}

		return mailItemLayout;
	}

	/**
	 * Redraws from the current list, for use after the list was changed through getAdapterData.
	 */
	public void refreshData() {
		notifyDataSetChanged();
	}

	/**
	 * Replaces the contents in place and keeps the same list object. A null argument throws only
	 * after the list has already been cleared.
	 */
	public void refreshData(List<MailEntry> mailEntrys) {
		lists.clear();
		lists.addAll(mailEntrys);
		MailAdapter.this.notifyDataSetChanged();
	}

	/**
	 * Empties the list, so getCount returns 0 and the list view shows no rows.
	 */
	public void resetData() {
		lists.clear();
		MailAdapter.this.notifyDataSetChanged();
	}

}
