/*
 * Adapter serving two lists chosen by type: memo names bound through LinearRowHolder, and options
 * bound through CheckBoxViewHolder. Both read rows from items as ContentValues and cast activity
 * to the screen that owns the list, so items and activity must be set before RecyclerView asks for
 * a count or binds. Memo rows are highlighted from the activity's mode, its selection map or
 * selected index, and the theme preference, and each gets a MemoSelectListener. Option rows are
 * resized on every bind, then filled from keys of their ContentValues.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

import android.content.ContentValues;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.base.CustomActivity;
import app.binding.CacheRequest;
import app.download.CommonUtil;
import app.binding.GroupBinding;
import app.query.JsonValues;

import com.tellevex.unionlite.R;
import com.tellevex.unionlite.activity.ActivityMemoLite;
import com.tellevex.unionlite.activity.ActivityOptionManage;

import java.util.ArrayList;
import app.ui.swipe.SwipeDragCallback;

public final class ListItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // 0: memo name list, any other value: option list
    public final int type;

    /**
     * Rows as ContentValues. The constructor leaves this null, so getItemCount throws until it is
     * assigned.
     */
    public ArrayList items;

    /**
     * Must be an ActivityMemoLite when type is 0 and an ActivityOptionManage otherwise, because
     * the bind code casts to those classes.
     */
    public CustomActivity activity;

    /**
     * The type stays fixed for the adapter's life; items and activity are filled in afterwards
     * through the public fields.
     */
    public ListItemAdapter(int i) {
        super();
        this.type = i;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.type) {
            case 0: {
                View viewInflate = CommonUtil.inflateLayout(parent, "parent", 2131558620, parent, false);

                // A missing comName view fails at once, with the resource name in the message,
                // instead of leaving a null to fail during binding.
                TextView txtViewComMemo = (TextView) SwipeDragCallback.findDescendantView(viewInflate, R.id.comName);
                if (txtViewComMemo != null) {

                    GroupBinding groupBinding1 = new GroupBinding((LinearLayout) viewInflate, 15, txtViewComMemo);

                    return new LinearRowHolder(this, groupBinding1);
                }
                String strConcat = "Missing required view with ID: ";
                throw new NullPointerException(strConcat.concat(viewInflate.getResources().getResourceName(R.id.comName)));
            }
            default: {
                View viewInflate2 = CommonUtil.inflateLayout(parent, "parent", 2131558664, parent, false);
                // i2 always holds the id currently being looked up, so whichever lookup fails
                // first is the one named in the exception below.
                int i2 = R.id.chbBtn;
                CheckBox checkBox = (CheckBox) SwipeDragCallback.findDescendantView(viewInflate2, R.id.chbBtn);
                if (checkBox != null) {
                    i2 = R.id.img_option_kind;
                    ImageView imageView = (ImageView) SwipeDragCallback.findDescendantView(viewInflate2, R.id.img_option_kind);
                    if (imageView != null) {
                        // The root is cast only after the checkbox and image lookups succeed, and
                        // it must be a ConstraintLayout.
                        ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate2;
                        i2 = R.id.lblOptionCnt;
                        TextView textView = (TextView) SwipeDragCallback.findDescendantView(viewInflate2, R.id.lblOptionCnt);
                        if (textView != null) {
                            i2 = R.id.lblOptionList;
                            TextView textView2 = (TextView) SwipeDragCallback.findDescendantView(viewInflate2, R.id.lblOptionList);
                            if (textView2 != null) {
                                i2 = R.id.lblOptionName;
                                TextView textView3 = (TextView) SwipeDragCallback.findDescendantView(viewInflate2, R.id.lblOptionName);
                                if (textView3 != null) {
                                    i2 = R.id.memberEditLine;
                                    View lineView = SwipeDragCallback.findDescendantView(viewInflate2, R.id.memberEditLine);
                                    if (lineView != null) {

                                        CacheRequest cacheRequest1 = new CacheRequest(constraintLayout, checkBox, imageView, textView, textView2, textView3, lineView);

                                        return new CheckBoxViewHolder(this, cacheRequest1);
                                    }
                                }
                            }
                        }
                    }
                }
                String strConcat2 = "Missing required view with ID: ";
                throw new NullPointerException(strConcat2.concat(viewInflate2.getResources().getResourceName(i2)));
            }
        }
    }

    @Override
    public int getItemViewType(int i) {
        switch (this.type) {
            // Only a type of exactly 1 returns the position as the view type. Each position then
            // has its own view type, so holders are not reused across positions.
            // onCreateViewHolder ignores viewType, so every type still yields the same holder
            // class.
            case 1:
                return i;
            default:
                return super.getItemViewType(i);
        }
    }

    @Override
    public long getItemId(int i) {
        switch (this.type) {
            // For type 1 the id is the position itself, e.g. row 3 has id 3. Other types fall back
            // to the default, which RecyclerView treats as having no stable id.
            case 1:
                return i;
            default:
                return super.getItemId(i);
        }
    }

    @Override
    public final int getItemCount() {
        // Both branches return the same size; a null items list throws NullPointerException here.
        switch (this.type) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        View.OnClickListener clickListener;
        switch (this.type) {
            case 0:
                LinearRowHolder linearRowHolder = (LinearRowHolder) holder;
                // Each row must be ContentValues with a non-null COM_NAME, because its value is
                // converted with toString and set as the text after the listener is attached.
                Object item = this.items.get(i);
                ContentValues contentValues = (ContentValues) item;
                ListItemAdapter listItemAdapter = linearRowHolder.adapter;
                ActivityMemoLite activityMemoLite = (ActivityMemoLite) listItemAdapter.activity;
                // Sizing is reapplied on every bind rather than once, when the holder is created.
                CustomActivity.applyLayoutSize(activityMemoLite, (TextView) linearRowHolder.binding.nameText, null, 50, 1, 1, 1, 1, 22, 15, 0, 0, 0, 6658);
                ActivityMemoLite activityMemoLite2 = (ActivityMemoLite) listItemAdapter.activity;
                // In mode "m" several rows can be highlighted, each found in itemMap by its
                // position as a string key (row 4 is looked up as "4"). In any other mode only the
                // row equal to selectedIndex is highlighted.
                if (Intrinsics.areEqual(activityMemoLite2.currentMode, "m")) {
                    if (activityMemoLite2.itemMap.containsKey(String.valueOf(i))) {
                        // A themeType of 1, which is also the default when the preference is
                        // unset, picks one highlight background; any other value picks the other.
                        // The text colour is the same in both.
                        if (activityMemoLite2.sharedPreferences.getInt("themeType", 1) == 1) {
                            ((TextView) linearRowHolder.binding.nameText).setBackgroundColor(activityMemoLite2.getColor(2131099751));
                            ((TextView) linearRowHolder.binding.nameText).setTextColor(activityMemoLite2.getColor(2131100653));
                        } else {
                            ((TextView) linearRowHolder.binding.nameText).setBackgroundColor(activityMemoLite2.getColor(2131099750));
                            ((TextView) linearRowHolder.binding.nameText).setTextColor(activityMemoLite2.getColor(2131100653));
                        }
                    } else {
                        // Rows that are not highlighted get a transparent background (0) and a
                        // text colour chosen by theme. Both are reset because a recycled holder
                        // may still carry a previous row's highlight.
                        if (activityMemoLite2.sharedPreferences.getInt("themeType", 1) == 1) {
                            ((TextView) linearRowHolder.binding.nameText).setBackgroundColor(0);
                            ((TextView) linearRowHolder.binding.nameText).setTextColor(activityMemoLite2.getColor(2131099728));
                        } else {
                            ((TextView) linearRowHolder.binding.nameText).setBackgroundColor(0);
                            ((TextView) linearRowHolder.binding.nameText).setTextColor(activityMemoLite2.getColor(2131099719));
                        }
                    }
                    // The last argument tells MemoSelectListener which mode the row was bound in:
                    // 0 for "m", 1 for any other mode.
                    clickListener = new MemoSelectListener(listItemAdapter, i, 0);
                } else {
                    if (activityMemoLite2.selectedIndex == i) {
                        if (activityMemoLite2.sharedPreferences.getInt("themeType", 1) == 1) {
                            ((TextView) linearRowHolder.binding.nameText).setBackgroundColor(activityMemoLite2.getColor(2131099751));
                            ((TextView) linearRowHolder.binding.nameText).setTextColor(activityMemoLite2.getColor(2131100653));
                        } else {
                            ((TextView) linearRowHolder.binding.nameText).setBackgroundColor(activityMemoLite2.getColor(2131099750));
                            ((TextView) linearRowHolder.binding.nameText).setTextColor(activityMemoLite2.getColor(2131100653));
                        }
                    } else {
                        if (activityMemoLite2.sharedPreferences.getInt("themeType", 1) == 1) {
                            ((TextView) linearRowHolder.binding.nameText).setBackgroundColor(0);
                            ((TextView) linearRowHolder.binding.nameText).setTextColor(activityMemoLite2.getColor(2131099728));
                        } else {
                            ((TextView) linearRowHolder.binding.nameText).setBackgroundColor(0);
                            ((TextView) linearRowHolder.binding.nameText).setTextColor(activityMemoLite2.getColor(2131099719));
                        }
                    }
                    clickListener = new MemoSelectListener(listItemAdapter, i, 1);
                }
                ((TextView) linearRowHolder.binding.nameText).setOnClickListener(clickListener);
                ((TextView) linearRowHolder.binding.nameText).setText(contentValues.get("COM_NAME").toString());
                break;
            default:
                // Option rows are resized on every bind, then their checkbox, menu name, count
                // badge and CHOICE_LIST text are filled from the row.
                CheckBoxViewHolder checkBoxViewHolder = (CheckBoxViewHolder) holder;
                Object item2 = this.items.get(i);
                ContentValues contentValues2 = (ContentValues) item2;
                ListItemAdapter listItemAdapter2 = checkBoxViewHolder.adapter;
                ActivityOptionManage activityOptionManage = (ActivityOptionManage) listItemAdapter2.activity;
                CacheRequest cacheRequest = checkBoxViewHolder.binding;
                CustomActivity.applyLayoutSize(activityOptionManage, (CheckBox) cacheRequest.checkBox, 40, 40, 10, null, null, null, null, 5, 5, 5, 5, 4336);
                Integer margin10 = 10;
                Integer textSize17 = 17;
                CustomActivity.applyLayoutSize((ActivityOptionManage) listItemAdapter2.activity, (TextView) cacheRequest.menuNameText, null, null, margin10, margin10, null, null, textSize17, 0, 0, 0, 0, 8038);
                Integer height26 = 26;
                Integer textSize12 = 12;
                CustomActivity.applyLayoutSize((ActivityOptionManage) listItemAdapter2.activity, (TextView) cacheRequest.countText, null, height26, null, null, null, null, textSize12, 12, 0, 12, 0, 6778);
                Integer margin10b = 10;
                Integer textSize16 = 16;
                CustomActivity.applyLayoutSize((ActivityOptionManage) listItemAdapter2.activity, (TextView) cacheRequest.choiceListText, null, null, null, margin10b, null, margin10b, textSize16, 0, 0, 0, 0, 7982);
                Integer size44 = 44;
                Integer margin10c = 10;
                CustomActivity.applyLayoutSize((ActivityOptionManage) listItemAdapter2.activity, (ImageView) cacheRequest.kindImage, size44, size44, null, null, margin10c, null, null, 2, 2, 2, 2, 4312);
                CustomActivity.applyLayoutSize((ActivityOptionManage) listItemAdapter2.activity, (View) cacheRequest.divider, null, 1, null, null, null, null, null, 0, 0, 0, 0, 8186);
                // The checkbox shows only while the activity's mode is "E". It is checked only
                // when IS_CHECKED exists and JsonValues.valueEquals matches it with "Y", so a
                // missing key reads as unchecked.
                ActivityOptionManage activityOptionManage2 = (ActivityOptionManage) listItemAdapter2.activity;
                ((CheckBox) cacheRequest.checkBox).setVisibility(Intrinsics.areEqual(activityOptionManage2.mode, "E") ? View.VISIBLE : View.GONE);
                ((CheckBox) cacheRequest.checkBox).setChecked(contentValues2.containsKey("IS_CHECKED") && JsonValues.valueEquals(contentValues2, "IS_CHECKED", "Y"));
                ((TextView) cacheRequest.menuNameText).setText(contentValues2.getAsString("MS_MENUNAME"));
                // An MS_SETTYPE of 0 selects one badge background, colour and format string; a
                // missing key, a null or any other value falls to the else branch. In both
                // branches MS_SETCNT goes through String.valueOf, so a missing count shows as
                // "null".
                Integer asInteger;
                if (contentValues2.containsKey("MS_SETTYPE") && (asInteger = contentValues2.getAsInteger("MS_SETTYPE")) != null
                        && asInteger.intValue() == 0) {
                    ((TextView) cacheRequest.countText).setBackgroundResource(2131231265);
                    ((TextView) cacheRequest.countText).setTextColor(activityOptionManage2.getColor(2131099777));
                    ((TextView) cacheRequest.countText).setText(activityOptionManage2.getString(2131886604,
                            String.valueOf(contentValues2.getAsInteger("MS_SETCNT")), "\uac1c \ud544\uc218"));
                } else {
                    ((TextView) cacheRequest.countText).setBackgroundResource(2131231336);
                    ((TextView) cacheRequest.countText).setTextColor(activityOptionManage2.getColor(2131099699));
                    ((TextView) cacheRequest.countText).setText(activityOptionManage2.getString(2131886600, "\ucd5c\ub300 ",
                            String.valueOf(contentValues2.getAsInteger("MS_SETCNT")), "\uac1c \uc120\ud0dd"));
                }
                ((TextView) cacheRequest.choiceListText).setText(contentValues2.getAsString("CHOICE_LIST"));
                break;
        }
    }
}
