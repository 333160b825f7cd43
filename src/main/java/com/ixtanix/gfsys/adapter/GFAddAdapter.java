/*
 * Shows a list of players as rows built in code: avatar, level, name, up to five prop icons, win
 * rate, online status, a tip line and an add-friend button. getView reuses a row or builds one
 * through newView, which stores the row's child views in a ViewHolder tag; bindView then fills
 * that holder from the FriendEntry at that position. Pressing the button shows one progress dialog
 * and sends an "add" request through SocketClient. The JSON reply is handed to updateAdapter,
 * which stores the parsed FriendAddEntry in resp and posts to the handler. The handler closes the
 * dialog, marks the matching entry as a friend and redraws, or shows a toast.
 */
package com.ixtanix.gfsys.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtanix.chatsys.manger.ChatManager;
import com.ixtanix.gfsys.entry.FriendAddEntry;
import com.ixtanix.gfsys.entry.FriendEntry;
import com.ixtanix.gfsys.util.DrawableUtils;
import com.ixtanix.gfsys.util.ImageUtil;
import com.ixtanix.gfsys.util.ScreenUtils;
import com.ixtanix.gfsys.util.UIHelper;
import com.ixtanix.socket.SocketClient;
import com.ixtanix.protocol.SocialProtocol;
import com.ixtanix.passport.sdk.IPassPort;
import com.ixtanix.passport.sdk.entity.LoginMsg;
import com.ixtanix.passport.sdk.utils.JsonUtil;
import com.ixtanix.passport.sdk.utils.MProgressDialog;
import com.ixtanix.passport.sdk.utils.PDManager;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class GFAddAdapter extends BaseAdapter {

    /**
     * Backing list for every adapter method. A non-null list given to the constructor is kept by
     * reference, so addData and refreshData change the caller's list as well.
     */
    List<FriendEntry> lists = null;
    Activity          ctx   = null;
    /**
     * Picks which fields drive each row. When true, the boolean online flag and friend are used.
     * When false, the numeric status and the part and friend flags are used.
     */
    boolean           isSearch;

    /**
     * Set to true by the handler after an add succeeds, and never reset inside this class. Callers
     * read it through isAddGfSuccess.
     */
    boolean           isAddGfSuccess = false;
    /**
     * Holds the dialog that is showing, or null. Both dismissProDialog and the dialog's own
     * dismiss listener clear it, so showProgressDialog can open a new one next time.
     */
    MProgressDialog    progressDialog = null;
    /**
     * Last parsed reply. updateAdapter writes it and the handler reads it. Nothing clears it, so a
     * later message would see the previous reply.
     */
    FriendAddEntry    resp           = null;

    /**
     * A Handler built without a Looper runs handleMessage on the thread that created the adapter.
     * The message's what value is ignored, because the outcome is decided entirely from resp.
     */
    Handler           handler        = new Handler() {
                                         @Override
                                         public final void handleMessage(Message msg) {
                                             dismissProDialog();
                                             if (resp != null) {
                                                 // An add counts as successful only when result is
                                                 // true and code equals 200. Any other reply shows
                                                 // the server's msg text.
                                                 if (resp.result && resp.code == 200) {
                                                     UIHelper.showToast(ctx, "好友添加成功");
                                                     for (FriendEntry entry : lists) {
                                                         // The row is matched by turning its string id into a
                                                         // number, so userId "1024" matches actionId 1024.
                                                         // Only the first match is updated. Clearing part
                                                         // makes the row show "已添加对方为好友" with the button
                                                         // hidden in both modes.
                                                         if (Integer.parseInt(entry.userId) == resp.actionId) {
                                                             entry.friend = true;
                                                             entry.part = false;
                                                             break;
                                                         }
                                                     }
                                                     notifyDataSetChanged();
                                                     setAddGfSuccess(true);

                                                 } else {
                                                     UIHelper.showToast(ctx, resp.msg);
                                                 }
                                             } else {
                                                 // This branch runs when resp is still null, meaning
                                                 // updateAdapter stored no parsed reply.
                                                 UIHelper.showToast(ctx, "好友添加失败,请先检查网络..");
                                             }
                                         }
                                     };

    /**
     * A null list becomes an empty ArrayList, so getCount returns 0 and later addData calls have a
     * list to append to.
     */
    public GFAddAdapter(Activity ctx, List<FriendEntry> lists, boolean isSearch) {
        if (lists == null) {
            this.lists = new ArrayList<FriendEntry>();
        } else {
            this.lists = lists;
        }
        this.isSearch = isSearch;
        this.ctx = ctx;
    }

    /**
     * Rows are recycled, so every field, color and visibility on the holder is set again for each
     * bind. The click listeners are also replaced on each bind, so they capture the current item
     * rather than one from an earlier position.
     */
    private void bindView(final View view, int i) {
        final FriendEntry item = getItem(i);
        final ViewHolder holder = (ViewHolder) view.getTag();
        ImageLoader.getInstance().displayImage(item.icon, holder.avatarView, ImageUtil.getRoundImageOption(ctx));
        holder.nameText.setText(item.name);
        holder.rateText.setText("对战胜率: " + item.rate);
        // Resets the status color each time, because a recycled row keeps whatever color it was
        // last given.
        holder.statusText.setTextColor(Color.parseColor("#ffffff"));
        holder.levelText.setText(item.level);

        // Search mode reads the boolean online flag. A friend's row hides the button, and every
        // other row shows it as a system recommendation.
        if (isSearch) {
            if (item.online) {
                holder.statusText.setText("在线状态: 在线");
            } else {
                holder.statusText.setText("在线状态: 离线");
            }
            if (item.friend) {
                holder.tipText.setTextColor(Color.parseColor("#c6bcfd"));
                holder.tipText.setText("已添加对方为好友");
                holder.addButton.setVisibility(View.GONE);
            } else {
                holder.tipText.setText("系统推荐");
                holder.tipText.setTextColor(Color.parseColor("#88bdc9"));
                holder.addButton.setVisibility(View.VISIBLE);
            }

        } else {
            // Here status 0 means offline and 1 means online. Every other value, including
            // negative ones, is shown as "对战中".
            if (item.status == 0) {
                holder.statusText.setText("在线状态: 离线");
            } else if (item.status == 1) {
                holder.statusText.setText("在线状态: 在线");
            } else {
                holder.statusText.setText("在线状态: 对战中");
            }
            // part is checked before friend, so an entry with both flags set still shows the
            // "对方已加你为好友" tip and a visible add button.
            if (item.part) {
                holder.tipText.setTextColor(Color.parseColor("#c6bcfd"));
                holder.tipText.setText("对方已加你为好友");
                holder.addButton.setVisibility(View.VISIBLE);
            } else if (item.friend) {
                holder.tipText.setTextColor(Color.parseColor("#c6bcfd"));
                holder.tipText.setText("已添加对方为好友");
                holder.addButton.setVisibility(View.GONE);
            } else {
                holder.tipText.setText("系统推荐");
                holder.tipText.setTextColor(Color.parseColor("#88bdc9"));
                holder.addButton.setVisibility(View.VISIBLE);
            }
        }

        ImageView[] images = { holder.propIcon1, holder.propIcon2, holder.propIcon3, holder.propIcon4,
                holder.propIcon5 };
        String props = item.props;
        // props is split on "|". For example, "3|7" loads prop_icon_normal_3.png and
        // prop_icon_normal_7.png into the first two slots and clears slots three to five. Tokens
        // after the fifth are ignored. A null props value hides the whole icon strip.
        if (props != null) {
            holder.propsLayout.setVisibility(View.VISIBLE);
            String pros[] = props.split("\\|");
            for (int j = 0; j < 5; j++) {
                if (j + 1 > pros.length) {
                    // Clearing unused slots stops a recycled row from showing the previous
                    // player's icons.
                    images[j].setBackgroundDrawable(null);
                } else {
                    images[j].setBackgroundDrawable(DrawableUtils.getPropImageFromAssetsFile(ctx, "prop_icon_normal_"
                            + pros[j] + ".png"));
                }
            }
        } else {
            holder.propsLayout.setVisibility(View.GONE);
        }

        holder.avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
            }
        });
        holder.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Plays the click sound through ChatManager's listener when one is registered,
                // before any friend check.
                if (ChatManager.getInstances().getMusicClickListener() != null) {
                    ChatManager.getInstances().getMusicClickListener().onClick(1);
                }
                if (item.friend) {
                    UIHelper.showToast(ctx, "已添加对方为好友");
                } else {
                    // Without a login message nothing happens: no dialog opens and no request is
                    // sent.
                    LoginMsg loginMsg = IPassPort.DEFAULT.getLoginMsg(ctx);
                    if (loginMsg != null) {
                        showProgressDialog("正在添加好友,请稍后..");
                        // Sends the "add" action with the user's own id, then the target id both
                        // as a string and as an int. The reply is expected to come back through
                        // updateAdapter.
                        SocketClient.send(SocialProtocol.userActionRequest("add", loginMsg.id, item.userId,
                                Integer.parseInt(item.userId)));
                    }
                }
            }
        });
    }

    /**
     * Builds one row and its ViewHolder. getHaoYouListViewItemLayout fills the holder's text,
     * avatar and button fields directly, and the prop views are then found by id.
     */
    private View newView() {
        ViewHolder holder = new ViewHolder();
        View view = getHaoYouListViewItemLayout(ctx, holder);
        // Ids 1000 to 1004 and 1005 must match the setId calls in getHaoYouListViewItemLayout.
        // Changing one side without the other breaks the findViewById lookups.
        holder.propIcon1 = (ImageView) view.findViewById(1000);
        holder.propIcon2 = (ImageView) view.findViewById(1001);
        holder.propIcon3 = (ImageView) view.findViewById(1002);
        holder.propIcon4 = (ImageView) view.findViewById(1003);
        holder.propIcon5 = (ImageView) view.findViewById(1004);
        holder.propsLayout = (LinearLayout) view.findViewById(1005);
        view.setTag(holder);
        return view;
    }

    /**
     * Appends to the existing list and redraws, leaving current rows in place.
     */
    public void addData(List<FriendEntry> userChatRecordEntry) {
        lists.addAll(userChatRecordEntry);
        notifyDataSetChanged();
    }

    /**
     * Dismisses the dialog only if it is showing, and clears the field so the next add can open a
     * fresh dialog.
     */
    void dismissProDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public int getCount() {
        return lists.size();
    }

    /**
     * Builds the row tree. It is a horizontal LinearLayout wrapping a RelativeLayout 73dp tall
     * with 10dp side margins. Inside are four regions: avatar on the left, info to its right,
     * status in the center and actions on the right. Sizes go through dpToPxInt so they scale with
     * screen density.
     */
    public LinearLayout getHaoYouListViewItemLayout(Activity cxt, ViewHolder holder) {
        LinearLayout mainLayout = new LinearLayout(cxt);
        mainLayout.setOrientation(LinearLayout.HORIZONTAL);

        // item容器
        RelativeLayout itemLayout = new RelativeLayout(cxt);
        LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                ScreenUtils.dpToPxInt(cxt, 73));
        itemParams.leftMargin = ScreenUtils.dpToPxInt(cxt, 10);
        itemParams.rightMargin = ScreenUtils.dpToPxInt(cxt, 10);
        itemLayout.setLayoutParams(itemParams);
        itemLayout.setBackgroundDrawable(com.ixtanix.chatsys.util.DrawableUtils.get9ImageFromAssetsFile(cxt,
                "listview_item_bg.9.png"));

        // 头像容器
        RelativeLayout headerContainer = new RelativeLayout(cxt);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ScreenUtils.dpToPxInt(cxt, 65),
                ScreenUtils.dpToPxInt(cxt, 65));
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.leftMargin = ScreenUtils.dpToPxInt(cxt, 5);
        headerContainer.setLayoutParams(params);
        // RelativeLayout needs this id so the info panel's RIGHT_OF rule can place the panel
        // beside the avatar block.
        headerContainer.setId(1048578);
        holder.avatarView = new ImageView(cxt);
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(ScreenUtils.dpToPxInt(cxt, 53),
                ScreenUtils.dpToPxInt(cxt, 53));
        iconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        holder.avatarView.setLayoutParams(iconParams);

        // Added after the avatar, so this border image draws on top of it. The level badge is
        // added last and sits over both at the bottom-right corner.
        ImageView headIcon = new ImageView(cxt);
        RelativeLayout.LayoutParams headIconParams = new RelativeLayout.LayoutParams(ScreenUtils.dpToPxInt(cxt, 60),
                ScreenUtils.dpToPxInt(cxt, 60));
        headIconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        headIcon.setLayoutParams(headIconParams);
        headIcon.setBackgroundDrawable(com.ixtanix.chatsys.util.DrawableUtils.getImageFromAssetsFile(cxt,
                "header_border_icon.png"));

        holder.levelText = new TextView(cxt);
        RelativeLayout.LayoutParams levelIconParams = new RelativeLayout.LayoutParams(ScreenUtils.dpToPxInt(cxt, 25),
                ScreenUtils.dpToPxInt(cxt, 25));
        levelIconParams.bottomMargin = ScreenUtils.dpToPxInt(cxt, 3);
        levelIconParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        levelIconParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        holder.levelText.setLayoutParams(levelIconParams);
        holder.levelText.setTextColor(Color.parseColor("#c3c3c3"));
        holder.levelText.setTextSize(10);
        holder.levelText.setBackgroundDrawable(com.ixtanix.chatsys.util.DrawableUtils.getImageFromAssetsFile(cxt,
                "level_icon.png"));
        holder.levelText.setGravity(Gravity.CENTER);

        headerContainer.addView(holder.avatarView);
        headerContainer.addView(headIcon);
        headerContainer.addView(holder.levelText);
        itemLayout.addView(headerContainer);

        // 信息面板
        LinearLayout infoContainer = new LinearLayout(cxt);
        infoContainer.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams infoParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        infoParams.leftMargin = ScreenUtils.dpToPxInt(cxt, 10);
        infoParams.addRule(RelativeLayout.RIGHT_OF, headerContainer.getId());
        infoParams.addRule(RelativeLayout.CENTER_VERTICAL);
        infoContainer.setLayoutParams(infoParams);

        holder.nameText = new TextView(cxt);
        LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        holder.nameText.setLayoutParams(nameParams);
        holder.nameText.setTextColor(Color.WHITE);
        holder.nameText.setTextSize(11);

        // 道具容器
        LinearLayout propsContainer = new LinearLayout(cxt);
        propsContainer.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams propsParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        propsParams.topMargin = ScreenUtils.dpToPxInt(cxt, 5);
        propsContainer.setLayoutParams(propsParams);
        propsContainer.setId(1005);

        // 添加空的道具图标
        for (int i = 0; i < 5; i++) {
            RelativeLayout propContainer = new RelativeLayout(cxt);
            LinearLayout.LayoutParams propParams = new LinearLayout.LayoutParams(ScreenUtils.dpToPxInt(cxt, 28),
                    ScreenUtils.dpToPxInt(cxt, 28));
            propParams.leftMargin = propParams.rightMargin = ScreenUtils.dpToPxInt(cxt, 2);
            propContainer.setLayoutParams(propParams);

            ImageView prop = new ImageView(cxt);
            RelativeLayout.LayoutParams iParams = new RelativeLayout.LayoutParams(ScreenUtils.dpToPxInt(cxt, 28),
                    ScreenUtils.dpToPxInt(cxt, 28));
            iParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            prop.setLayoutParams(iParams);
            prop.setId(1000 + i);
            propContainer.addView(prop);

            propsContainer.addView(propContainer);
        }

        infoContainer.addView(holder.nameText);
        infoContainer.addView(propsContainer);
        itemLayout.addView(infoContainer);

        // 状态面板
        LinearLayout statuContainer = new LinearLayout(cxt);
        statuContainer.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams statuParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // CENTER_IN_PARENT puts the rate and status column in the middle of the row, whatever the
        // widths of the side panels.
        statuParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        statuContainer.setLayoutParams(statuParams);

        holder.rateText = new TextView(cxt);
        LinearLayout.LayoutParams rateParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        holder.rateText.setLayoutParams(rateParams);
        holder.rateText.setTextColor(Color.parseColor("#ffffff"));
        holder.rateText.setTextSize(11);

        holder.statusText = new TextView(cxt);
        LinearLayout.LayoutParams runParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        runParams.topMargin = ScreenUtils.dpToPxInt(cxt, 10);
        holder.statusText.setLayoutParams(runParams);
        holder.statusText.setTextSize(11);

        statuContainer.addView(holder.rateText);
        statuContainer.addView(holder.statusText);
        itemLayout.addView(statuContainer);

        // 操作区域
        LinearLayout operaContainer = new LinearLayout(cxt);
        operaContainer.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams operaParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        operaParams.rightMargin = ScreenUtils.dpToPxInt(cxt, 8);
        operaParams.leftMargin = ScreenUtils.dpToPxInt(cxt, 10);
        // Pins the tip and button column to the right edge. The 8dp right margin keeps it off the
        // background's border.
        operaParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        operaParams.addRule(RelativeLayout.CENTER_VERTICAL);
        operaContainer.setLayoutParams(operaParams);
        operaContainer.setGravity(Gravity.CENTER);

        holder.tipText = new TextView(cxt);
        LinearLayout.LayoutParams oparatTipParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        holder.tipText.setLayoutParams(oparatTipParams);
        holder.tipText.setTextSize(11);

        holder.addButton = new Button(cxt);
        LinearLayout.LayoutParams oparatButtonParams = new LinearLayout.LayoutParams(ScreenUtils.dpToPxInt(cxt, 75),
                ScreenUtils.dpToPxInt(cxt, 35));
        oparatButtonParams.topMargin = ScreenUtils.dpToPxInt(cxt, 10);
        holder.addButton.setLayoutParams(oparatButtonParams);
        holder.addButton.setBackgroundDrawable(com.ixtanix.chatsys.util.DrawableUtils.newSelector(cxt,
                "unbolck_btn_normal.png", "unbolck_btn_select.png"));
        // The button label is fixed. bindView changes only the button's visibility, never its
        // text.
        holder.addButton.setText("加好友");
        holder.addButton.setTextColor(Color.WHITE);
        holder.addButton.setTextSize(13);

        operaContainer.addView(holder.tipText);
        operaContainer.addView(holder.addButton);
        itemLayout.addView(operaContainer);

        mainLayout.addView(itemLayout);
        return mainLayout;
    }

    @Override
    public FriendEntry getItem(int position) {
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Builds a new row only when there is no recycled view. Either way, bindView then rewrites the
     * row for this position.
     */
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = newView();
        }
        bindView(view, position);
        return view;
    }

    public boolean isAddGfSuccess() {
        return isAddGfSuccess;
    }

    /**
     * Clears the list and then copies the new data in. Passing the adapter's own backing list
     * leaves it empty, because clear runs before addAll.
     */
    public void refreshData(List<FriendEntry> userChatRecordEntry) {
        lists.clear();
        lists.addAll(userChatRecordEntry);
        notifyDataSetChanged();
    }

    public void setAddGfSuccess(boolean isAddGfSuccess) {
        this.isAddGfSuccess = isAddGfSuccess;
    }

    /**
     * Takes effect on the next bind, and no redraw is triggered here, so callers need
     * notifyDataSetChanged for the rows already on screen to change.
     */
    public void setIsSearch(boolean isSearch) {
        this.isSearch = isSearch;
    }

    /**
     * Opens a dialog only when none is tracked, so repeated button presses while a request is
     * pending don't stack dialogs.
     */
    void showProgressDialog(String msg) {
        if (progressDialog == null) {
            progressDialog = PDManager.getInstance().showProgressDialog(ctx, msg);
            progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public final void onDismiss(DialogInterface dialog) {
                    progressDialog = null;
                }
            });
        }
    }

    /**
     * Parsing happens on the caller's thread. Posting to the handler puts the toast, the list
     * update and the dialog dismissal on the handler's thread, whichever thread calls this.
     */
    public void updateAdapter(final String json) {
        resp = JsonUtil.parseObject(json, FriendAddEntry.class);
        handler.sendEmptyMessage(100);
    }

}
