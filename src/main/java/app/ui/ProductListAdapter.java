/*
 * Runs three different RecyclerView lists from one class, and the int given to the constructor
 * fixes which one: 0 shows cart lines as cards, 1 shows tiles with a name, price and thumbnail,
 * and any other value shows group tabs. Every row is a ContentValues in items. uiHelper supplies
 * the number pattern, colours, sizing and error logging, and selectedTracker supplies the selected
 * group index for tab mode. In modes 0 and 1 the view type equals the position, so a holder is
 * only reused for the position it was created for. onCreateViewHolder inflates and checks the
 * mode's layout, and onBindViewHolder fills it from the row, hiding rows whose code is "99999999".
 */
package app.ui;

import app.log.DebugLog;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import androidx.viewbinding.ViewBindings;

import androidx.recyclerview.widget.RecyclerView;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.google.android.material.imageview.ShapeableImageView;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import app.binding.GroupBinding;
import app.download.CommonUtil;
import app.download.SalesDataUtils;
import app.zenlelin.PrintManager;
import app.order.KioskOrderFragment;
import app.query.JsonValues;
import app.rollout.JsonParser;
import app.ui.base.CustomActivity;
import app.binding.ActivityTimeoutBinding;

public final class ProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** The cart card's activity (mode 0: its holders size their views with it) and the fragment its buttons report to, as ClickHandlers sets them. */
    public CustomActivity activity;
    public KioskOrderFragment listener;
    /**
     * Rows indexed by adapter position. Every branch casts an element to ContentValues, so nothing
     * else may be stored here, and the list must be assigned before the RecyclerView asks for a
     * count.
     */
    public ArrayList items;
    /**
     * Mode fixed at construction. It is not an Android view type: every override below switches on
     * it, and any value other than 0 or 1 takes the group-tab branch.
     */
    public final int viewType;
    /**
     * Read only in tab mode, where the row whose index equals its selectedGroupIndex is drawn as
     * selected; it must be set before such a row is bound.
     */
    public KioskOrderFragment selectedTracker;
    /**
     * Supplies the number pattern, colours, logAlert and the sizing context used while binding.
     * KiaViewHolder reads it in its constructor, so it must be set before tile holders are
     * created.
     */
    public CustomActivity uiHelper;

    /**
     * Only the mode is fixed here. Nothing in this class assigns items, uiHelper or
     * selectedTracker, so they must be set from outside before use.
     */
    public ProductListAdapter(int i) {
        this.viewType = i;
    }

    /**
     * All three modes report the size of items, so an empty list shows no rows.
     */
    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    /**
     * Modes 0 and 1 use the position itself as the id, so ids follow positions, not row contents;
     * tab mode keeps RecyclerView's default.
     */
    @Override
    public long getItemId(int i) {
        switch (this.viewType) {
            case 0:
                return i;
            case 1:
                return i;
            default:
                return super.getItemId(i);
        }
    }

    /**
     * Returning the position gives, for example, position 3 the view type 3, which card mode's
     * onCreateViewHolder uses to read items.get(3). Tab mode falls back to the default type, so
     * all tabs share one holder type.
     */
    @Override
    public int getItemViewType(int i) {
        switch (this.viewType) {
            case 0:
            case 1:
                return i;
            default:
                return super.getItemViewType(i);
        }
    }

    /**
     * Fills a holder from items.get(i) according to the mode. Each branch casts the holder to its
     * mode's class without checking, so the holder must come from this adapter's
     * onCreateViewHolder.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        switch (this.viewType) {
            case 0:
                CardViewHolder cardViewHolder = (CardViewHolder) holder;
                // A position of -1 leaves the card as it was.
                if (i != -1) {
                    Object obj = this.items.get(i);
                    ContentValues contentValues = (ContentValues) obj;
                    ProductListAdapter adapter = cardViewHolder.owner;
                    adapter.items.size();
                    DebugLog.log();
                    contentValues.toString();
                    DebugLog.log();
                    // d collects every discount on the line: the line's own ITEMDC and BILLDC
                    // here, plus those of each set component in the loop below.
                    double d = 0.0d;
                    // A key counts only when it is present and CommonUtil.getValueLength reports a
                    // length above zero. For example, ITEMDC 500 and BILLDC 300 give d = 800
                    // before any components are added.
                    if (contentValues.containsKey("ITEMDC") && CommonUtil.getValueLength(contentValues, "ITEMDC", "getAsString(...)") > 0) {
                        Number asDouble = contentValues.getAsDouble("ITEMDC");
                        d = 0.0d + asDouble.doubleValue();
                    }
                    if (contentValues.containsKey("BILLDC") && CommonUtil.getValueLength(contentValues, "BILLDC", "getAsString(...)") > 0) {
                        Number asDouble2 = contentValues.getAsDouble("BILLDC");
                        d += asDouble2.doubleValue();
                    }
                    // The three set views are hidden on every bind and shown again only when the
                    // line has a non-empty LINK, a SETITEMS entry and at least one parsed
                    // component. This keeps a rebound holder from showing set details it no longer
                    // has.
                    PrintManager printManager = cardViewHolder.binding;
                    TextView textView = (TextView) printManager.setLabel;
                    textView.setVisibility(View.GONE);
                    TextView textView2 = (TextView) printManager.setItems;
                    textView2.setVisibility(View.GONE);
                    TextView textView3 = (TextView) printManager.setPrice;
                    textView3.setVisibility(View.GONE);

                    try {
                        if (contentValues.containsKey("LINK") && contentValues.get("LINK").toString().length() > 0 && contentValues.containsKey("SETITEMS")) {
                            Object obj2 = contentValues.get("SETITEMS");
                            SharedPreferences sharedPreferences = SalesDataUtils.preferences;
                            // SETITEMS is parsed as a JSON array into one ContentValues per
                            // component. A malformed value throws into the outer catch, which
                            // hides the set views again.
                            ArrayList contentValuesList = SalesDataUtils.toContentValuesList(JsonParser.parse(obj2.toString()).getAsJsonArray());
                            if (!contentValuesList.isEmpty()) {
                                textView.setVisibility(View.VISIBLE);
                                textView2.setVisibility(View.VISIBLE);
                                textView3.setVisibility(View.VISIBLE);
                                String str = "";

                                Iterator it = contentValuesList.iterator();
                                while (it.hasNext()) {
                                    Object next = it.next();
                                    ContentValues contentValues2 = (ContentValues) next;
                                    // The first name is added bare and later ones after a slash.
                                    // Spaces become non-breaking spaces so that no single name
                                    // breaks across lines: "Cola Large" and "Fries" give "Cola
                                    // Large/Fries", with the space in the first name non-breaking.
                                    if (str.length() == 0) {
                                        String asString = contentValues2.getAsString("MM_LNM");
                                        str = str + StringsKt.replace(asString, " ", "\u00a0", false);
                                    } else {
                                        String asString2 = contentValues2.getAsString("MM_LNM");
                                        str = str + "/" + StringsKt.replace(asString2, " ", "\u00a0", false);
                                    }
                                    // Component discounts are parsed from their string form. If
                                    // one fails to parse, the outer catch hides the set views, but
                                    // d keeps whatever was already added before the failure.
                                    if (contentValues2.containsKey("ITEMDC") && contentValues2.get("ITEMDC").toString().length() > 0) {
                                        d += Double.parseDouble(contentValues2.get("ITEMDC").toString());
                                    }
                                    if (contentValues2.containsKey("BILLDC") && contentValues2.get("BILLDC").toString().length() > 0) {
                                        d += Double.parseDouble(contentValues2.get("BILLDC").toString());
                                    }
                                }
                                textView2.setText(str);
                                // SETTOTAMT is the set price. Commas are stripped before parsing,
                                // so with a pattern such as "#,##0" the value "12,000" shows as
                                // "12,000원"; a value that cannot be parsed shows as zero.
                                Object obj3 = contentValues.get("SETTOTAMT");
                                String obj4 = obj3.toString();
                                String numberFormat = adapter.uiHelper.numberFormat;

                                // The set price uses a DecimalFormat built directly from
                                // uiHelper's pattern, while the discount and total below go
                                // through JsonValues.decimalFormat.
                                DecimalFormat decimalFormat = new DecimalFormat(numberFormat);
                                try {
                                    obj4 = decimalFormat.format(Double.parseDouble(StringsKt.replace(obj3.toString(), ",", "", false)));
                                } catch (Exception e) {
                                    obj4 = decimalFormat.format(0L);
                                }
                                textView3.setText(obj4 + "원");
                            }
                        }
                    } catch (Exception e2) {
                        // Any failure in the set block is logged through uiHelper, and the line is
                        // still shown, just without set details.
                        adapter.uiHelper.logAlert("선택상품.세트구성.오류: " + e2);
                        textView.setVisibility(View.GONE);
                        textView2.setVisibility(View.GONE);
                        textView3.setVisibility(View.GONE);
                    }
                    TextView textView4 = (TextView) printManager.discountAmount;
                    TextView textView5 = (TextView) printManager.discountTitle;
                    TextView textView6 = (TextView) printManager.discountLabel;
                    // The discount row appears only for a positive total. For example, d = 1000
                    // becomes "1000.0" through Double.toString, parses back to 1000 and shows as
                    // "- 1,000원" with the pattern "#,##0".
                    if (d > 0.0d) {
                        textView5.setVisibility(View.VISIBLE);
                        textView6.setVisibility(View.VISIBLE);
                        textView4.setVisibility(View.VISIBLE);
                        String str2 = adapter.uiHelper.numberFormat;
                        NumberFormat decimalFormat2 = JsonValues.decimalFormat(str2, "pattern", str2);

                        String format2;
                        try {
                            format2 = decimalFormat2.format(Double.parseDouble(StringsKt.replace(Double.valueOf(d).toString(), ",", "", false)));
                        } catch (Exception e3) {
                            format2 = decimalFormat2.format(0L);
                        }
                        textView4.setText("- " + format2 + "원");
                    } else {
                        textView5.setVisibility(View.GONE);
                        textView6.setVisibility(View.GONE);
                        textView4.setVisibility(View.GONE);
                        textView4.setText("");
                    }
                    View child = (ConstraintLayout) printManager.cartRoot;
                    // MG_CODE "99999999" makes the card INVISIBLE rather than GONE, so it still
                    // takes up its space in the list; any other code, or no code, shows the card.
                    cardViewHolder.itemView.setVisibility(contentValues.containsKey("MG_CODE") && Intrinsics.areEqual(contentValues.getAsString("MG_CODE"), "99999999") ? View.INVISIBLE : View.VISIBLE);
                    // A spinning progress ring is shown while the photo loads. invalidateSelf
                    // after each setter redraws it with the new stroke width and radius.
                    CircularProgressDrawable progressDrawable = new CircularProgressDrawable(child.getContext());
                    progressDrawable.setStrokeWidth(4.0f);

                    progressDrawable.invalidateSelf();
                    progressDrawable.setCenterRadius(20.0f);
                    progressDrawable.invalidateSelf();

                    int color = adapter.uiHelper.getColor(2131100623);
                    progressDrawable.setColorSchemeColors(color);

                    progressDrawable.start();
                    Object obj6 = contentValues.get("MM_IMG1");
                    String str3;
                    // MM_IMG1 may be absent. A null or blank value makes Glide load a bundled
                    // drawable resource instead of the string.
                    if (obj6 != null) {
                        str3 = obj6.toString();
                    } else {
                        str3 = null;
                    }
                    // Glide is bound to the card's context, so the request follows that context's
                    // lifecycle.
                    RequestManager glide = Glide.with(child.getContext());
                    Object drawable = str3;
                    if (str3 == null || StringsKt.isBlank(str3)) {
                        drawable = Integer.valueOf(2131231245);
                    }
                    glide.getClass();
                    RequestBuilder<Drawable> requestBuilder = glide.load(drawable).placeholder(progressDrawable);
                    // CenterCrop runs before RoundedCorners(10), so the image is first cropped to
                    // the view's shape and then its corners are rounded.
                    RequestBuilder<Drawable> obj7 = requestBuilder.transform(new CenterCrop(), new RoundedCorners(10));

                    ImageView imageView = (ImageView) printManager.itemPhoto;
                    obj7.into(imageView);

                    // The name and quantity are copied as stored, without formatting.
                    String mmLnm = contentValues.getAsString("MM_LNM");
                    TextView textView7 = (TextView) printManager.itemName;
                    textView7.setText(mmLnm);
                    String qty = contentValues.getAsString("QTY");
                    TextView textView8 = (TextView) printManager.itemQuantity;
                    textView8.setText(qty);
                    // TOTAMT is formatted like the set price: commas are stripped, the value is
                    // parsed, formatted with uiHelper's pattern (zero if parsing fails) and "원" is
                    // appended.
                    String totamt = contentValues.getAsString("TOTAMT");
                    String str4 = adapter.uiHelper.numberFormat;
                    NumberFormat decimalFormat3 = JsonValues.decimalFormat(str4, "pattern", str4);

                    String format3;
                    try {
                        format3 = decimalFormat3.format(Double.parseDouble(StringsKt.replace(totamt, ",", "", false)));
                    } catch (Exception e4) {
                        format3 = decimalFormat3.format(0L);
                    }
                    StringBuilder sb = new StringBuilder();
                    sb.append(format3);
                    sb.append("원");
                    String totStr = sb.toString();
                    TextView textView9 = (TextView) printManager.totalAmount;
                    textView9.setText(totStr);
                }
                return;
            case 1:
                // This branch calls toString on the values of MM_CODE, MM_LNM and MM_OPENDIV, and
                // MM_SCOST when a price is shown, so each tile row must carry those keys.
                KiaViewHolder kiaViewHolder = (KiaViewHolder) holder;
                Object obj8 = this.items.get(i);
                ContentValues contentValues4 = (ContentValues) obj8;
                ActivityTimeoutBinding activityTimeoutBinding = kiaViewHolder.binding;
                Context context = activityTimeoutBinding.itemRoot.getContext();
                // Same progress ring and fallback image as card mode, but the thumbnail gets no
                // crop or corner transform.
                CircularProgressDrawable progressDrawable2 = new CircularProgressDrawable(context);
                progressDrawable2.setStrokeWidth(4.0f);

                progressDrawable2.invalidateSelf();
                progressDrawable2.setCenterRadius(20.0f);
                progressDrawable2.invalidateSelf();

                ProductListAdapter kiaAdapter2 = kiaViewHolder.adapter;
                int color2 = kiaAdapter2.uiHelper.getColor(2131100623);
                progressDrawable2.setColorSchemeColors(color2);

                progressDrawable2.start();
                Object obj10 = contentValues4.get("MM_IMG1");
                String str5;
                if (obj10 != null) {
                    str5 = obj10.toString();
                } else {
                    str5 = null;
                }
                RequestManager glide2 = Glide.with(activityTimeoutBinding.itemRoot.getContext());
                Object obj11 = str5;
                if (str5 == null || StringsKt.isBlank(str5)) {
                    obj11 = Integer.valueOf(2131231245);
                }
                glide2.getClass();
                RequestBuilder<Drawable> requestBuilder2 = glide2.load(obj11).placeholder(progressDrawable2);

                // The image request starts before the MM_CODE check, so tiles that end up hidden
                // still load their image.
                requestBuilder2.into(activityTimeoutBinding.thumbnail);
                Objects.toString(contentValues4.get("MM_CODE"));
                DebugLog.log();
                // MM_CODE "99999999" sets kiaRootLayout GONE, so unlike a hidden card it takes no
                // space.
                if (!Intrinsics.areEqual(contentValues4.get("MM_CODE").toString(), "99999999")) {
                    // VISIBLE is set back explicitly because an earlier bind of this holder may
                    // have hidden the layout.
                    activityTimeoutBinding.kiaRootLayout.setVisibility(View.VISIBLE);
                    Object obj13 = contentValues4.get("MM_LNM");
                    String nmStr = obj13.toString();
                    TextView textView12 = activityTimeoutBinding.itemName;
                    textView12.setText(StringsKt.replace(nmStr, " ", "\u00a0", false));
                    // Only MM_OPENDIV "1" shows a price. Any other value sets the layout GONE, so
                    // the row is not displayed even though its name was just written.
                    Object obj14 = contentValues4.get("MM_OPENDIV");
                    String str6 = "1";
                    if (Intrinsics.areEqual(obj14.toString(), str6)) {
                        // MM_SCOST is formatted the same way as card amounts: "3500" shows as
                        // "3,500원" with the pattern "#,##0".
                        Object obj15 = contentValues4.get("MM_SCOST");
                        String costStr = obj15.toString();
                        String str8 = kiaAdapter2.uiHelper.numberFormat;
                        DecimalFormat decimalFormat4 = new DecimalFormat(str8);

                        String format4;
                        try {
                            format4 = decimalFormat4.format(Double.parseDouble(StringsKt.replace(costStr, ",", "", false)));
                        } catch (Exception e5) {
                            format4 = decimalFormat4.format(0L);
                        }
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append(format4);
                        sb2.append("원");
                        String costStrFormatted = sb2.toString();
                        TextView textView13 = activityTimeoutBinding.itemPrice;
                        textView13.setText(costStrFormatted);
                    } else {
                        activityTimeoutBinding.kiaRootLayout.setVisibility(View.GONE);
                    }
                } else {
                    activityTimeoutBinding.kiaRootLayout.setVisibility(View.GONE);
                }
                return;
            default:
                // Tab mode applies all sizing again on every bind, unlike KiaViewHolder, which
                // sizes its views once in its constructor.
                OigaViewHolder oigaViewHolder = (OigaViewHolder) holder;
                if (i != -1) {
                    Object obj16 = this.items.get(i);
                    ContentValues contentValues6 = (ContentValues) obj16;
                    int selected = 0;
                    // selected is 1 only for the row equal to selectedTracker's
                    // selectedGroupIndex; an index of 2 highlights the third tab.
                    if (i == this.selectedTracker.selectedGroupIndex) {
                        selected = 1;
                    }
                    ProductListAdapter uiHelper = oigaViewHolder.adapter;
                    CustomActivity customActivity = uiHelper.uiHelper;
                    GroupBinding groupBinding = oigaViewHolder.binding;
                    // The root, name, mark icon, subtitle and separator each get their own
                    // applyLayoutSize call with the values below, before any text or visibility
                    // change.
                    ConstraintLayout constraintLayout = groupBinding.oigaRootLayout;
                    Integer valueOf3 = 180;
                    Integer valueOf5 = 80;
                    Integer valueOf6 = null;
                    Integer valueOf7 = null;
                    Integer valueOf8 = null;
                    Integer valueOf9 = null;
                    Integer valueOf10 = null;
                    CustomActivity.applyLayoutSize(customActivity, constraintLayout, valueOf3, valueOf5, valueOf6, valueOf7, valueOf8, valueOf9, valueOf10, 0, 0, 0, 0, 8184);
                    TextView textView16 = groupBinding.groupName;
                    Integer valueOf12 = 5;
                    Integer valueOf13 = 5;
                    Integer valueOf14 = 23;
                    CustomActivity.applyLayoutSize(customActivity, textView16, null, null, valueOf12, null, valueOf13, null, valueOf14, 0, 0, 0, 0, 8022);
                    ImageView imageView4 = groupBinding.markIcon;
                    Integer valueOf16 = 22;
                    Integer valueOf17 = 22;
                    CustomActivity.applyLayoutSize(customActivity, imageView4, valueOf16, valueOf17, null, null, null, null, null, 0, 0, 0, 0, 8184);
                    TextView textView19 = groupBinding.subTitle;
                    Integer valueOf18 = 6;
                    Integer valueOf19 = 3;
                    Integer valueOf20 = 15;
                    CustomActivity.applyLayoutSize(customActivity, textView19, null, null, valueOf18, null, valueOf19, null, valueOf20, 0, 0, 0, 0, 8022);
                    TextView textView21 = groupBinding.separator;
                    Integer valueOf22 = 1;
                    CustomActivity.applyLayoutSize(customActivity, textView21, valueOf22, null, null, null, null, null, null, 0, 0, 0, 0, 8188);

                    // Every read of the row happens inside this try. Any exception clears the name
                    // and leaves the other views as the previous bind left them.
                    try {
                        String obj17 = contentValues6.getAsString("TC_GRPNM");
                        TextView textView23 = groupBinding.groupName;
                        textView23.setText(obj17);
                        boolean containsKey = contentValues6.containsKey("MG_CODE");
                        View view4 = groupBinding.root;
                        View view5 = groupBinding.selectionLine;
                        // MG_CODE "99999999" keeps the tab's space but hides the tab and its
                        // selection line.
                        if (containsKey && Intrinsics.areEqual(contentValues6.getAsString("MG_CODE"), "99999999")) {
                            view4.setVisibility(View.INVISIBLE);
                            view5.setVisibility(View.GONE);
                        } else {
                            // A normal tab is made visible again because a rebound holder may have
                            // been hidden earlier, and extraView is hidden every time.
                            view4.setVisibility(View.VISIBLE);
                            textView23.setVisibility(View.VISIBLE);
                            groupBinding.extraView.setVisibility(View.GONE);
                            CustomActivity customActivity2 = uiHelper.uiHelper;
                            // The name colour depends only on selection: one colour resource when
                            // selected, another otherwise. The selection line is likewise shown
                            // only for the selected tab.
                            int colorRes = 2131100635;
                            if (selected != 0) {
                                colorRes = 2131100621;
                            }
                            int color5 = customActivity2.getColor(colorRes);
                            textView23.setTextColor(color5);
                            if (selected != 0) {
                                view5.setVisibility(View.VISIBLE);
                            } else {
                                view5.setVisibility(View.GONE);
                            }
                        }
                    } catch (Exception e6) {
                        groupBinding.groupName.setText("");
                    }
                }
                return;
        }
    }

    /**
     * Inflates the mode's layout and builds its binding by finding each required child in turn.
     * Card mode reads the row here; tile and tab mode read nothing from items.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.viewType) {
            case 0:
                // View types equal positions (see g), so the view type indexes the items.
                Object obj = this.items.get(i);
                ContentValues contentValues = (ContentValues) obj;
                // attachToRoot is false because RecyclerView attaches the item view itself.
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131558574, viewGroup, false);
                // missingId is updated before each lookup, so when a lookup returns null, the
                // error below names exactly the view that was not found.
                int missingId = 2131363824;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131363824);
                if (textView != null) {
                    missingId = 2131363825;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131363825);
                    if (textView2 != null) {
                        missingId = 2131363826;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, 2131363826);
                        if (textView3 != null) {
                            missingId = 2131363828;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, 2131363828);
                            if (textView4 != null) {
                                missingId = 2131363829;
                                TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, 2131363829);
                                if (textView5 != null) {
                                    missingId = 2131363830;
                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, 2131363830);
                                    if (textView6 != null) {
                                        missingId = 2131363877;
                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate, 2131363877);
                                        if (textView7 != null) {
                                            missingId = 2131363878;
                                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131363878);
                                            if (imageView != null) {
                                                missingId = 2131363879;
                                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, 2131363879);
                                                if (imageView2 != null) {
                                                    missingId = 2131363880;
                                                    TextView textView8 = (TextView) ViewBindings.findChildViewById(inflate, 2131363880);
                                                    if (textView8 != null) {
                                                        missingId = 2131363881;
                                                        TextView textView11 = (TextView) ViewBindings.findChildViewById(inflate, 2131363881);
                                                        if (textView11 != null) {
                                                            missingId = 2131363882;
                                                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, 2131363882);
                                                            if (imageView3 != null) {
                                                                missingId = 2131363883;
                                                                ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(inflate, 2131363883);
                                                                if (imageView5 != null) {
                                                                    // The inflated root fills both the first and the
                                                                    // last slot, so two fields of the binding refer to
                                                                    // the same view.
                                                                    PrintManager printManager = new PrintManager((ConstraintLayout) inflate, textView, textView2, textView3, textView4, textView5, textView6, textView7, imageView, imageView2, textView8, textView11, imageView3, imageView5, (ConstraintLayout) inflate);
                                                                    // For cards, the MG_CODE "99999999" check happens at
                                                                    // creation. Because each card type maps to one
                                                                    // index, this visibility stays with that index's
                                                                    // holder, and q sets it again on every bind.
                                                                    if (contentValues.containsKey("MG_CODE") && Intrinsics.areEqual(contentValues.getAsString("MG_CODE"), "99999999")) {
                                                                        ((ConstraintLayout) inflate).setVisibility(View.INVISIBLE);
                                                                    }
                                                                    return new CardViewHolder(this, printManager);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup failed; getResourceName turns the id into its
                // resource name for the message.
                String resourceName = inflate.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            // Tile mode ignores i, since every tile is built the same way and its row is read only
            // on bind.
            case 1:
                View inflate2 = CommonUtil.inflateLayout(viewGroup, "parent", 2131558576, viewGroup, false);
                int missingId2 = 2131363858;
                TextView textView9 = (TextView) ViewBindings.findChildViewById(inflate2, 2131363858);
                if (textView9 != null) {
                    missingId2 = 2131363859;
                    TextView textView10 = (TextView) ViewBindings.findChildViewById(inflate2, 2131363859);
                    if (textView10 != null) {
                        missingId2 = 2131363915;
                        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(inflate2, 2131363915);
                        if (shapeableImageView != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout) inflate2;
                            // As in card mode, the root ConstraintLayout fills two slots of the
                            // binding.
                            ActivityTimeoutBinding activityTimeoutBinding = new ActivityTimeoutBinding(constraintLayout, textView9, textView10, shapeableImageView, constraintLayout);
                            return new KiaViewHolder(this, activityTimeoutBinding);
                        }
                    }
                }
                String resourceName2 = inflate2.getResources().getResourceName(missingId2);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
            // Tab mode builds a GroupBinding from seven looked-up children plus the root, which
            // again fills two slots.
            default:
                View inflate3 = CommonUtil.inflateLayout(viewGroup, "parent", 2131558578, viewGroup, false);
                int missingId3 = 2131362021;
                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate3, 2131362021);
                if (constraintLayout2 != null) {
                    missingId3 = 2131363783;
                    TextView textView13 = (TextView) ViewBindings.findChildViewById(inflate3, 2131363783);
                    if (textView13 != null) {
                        missingId3 = 2131363784;
                        TextView textView14 = (TextView) ViewBindings.findChildViewById(inflate3, 2131363784);
                        if (textView14 != null) {
                            missingId3 = 2131363786;
                            ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate3, 2131363786);
                            if (imageView4 != null) {
                                missingId3 = 2131363787;
                                TextView textView15 = (TextView) ViewBindings.findChildViewById(inflate3, 2131363787);
                                if (textView15 != null) {
                                    ConstraintLayout constraintLayout3 = (ConstraintLayout) inflate3;
                                    missingId3 = 2131365020;
                                    View findDescendantView = ViewBindings.findChildViewById(inflate3, 2131365020);
                                    if (findDescendantView != null) {
                                        missingId3 = 2131365021;
                                        View findDescendantView2 = ViewBindings.findChildViewById(inflate3, 2131365021);
                                        if (findDescendantView2 != null) {
                                            GroupBinding groupBinding = new GroupBinding(constraintLayout3, constraintLayout2, textView13, textView14, imageView4, textView15, constraintLayout3, findDescendantView, findDescendantView2);
                                            return new OigaViewHolder(this, groupBinding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                String resourceName3 = inflate3.getResources().getResourceName(missingId3);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName3));
        }
    }
}
