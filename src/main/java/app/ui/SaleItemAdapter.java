/*
 * Drives one RecyclerView list whose row kind is fixed by the viewType passed to the constructor:
 * 0 for menu item tiles, 1 for menu group tabs, anything else for rows of the current sale.
 * onCreateViewHolder inflates and binds the layout for that kind, and onBindViewHolder fills each
 * row from the ContentValues at the same position in items. Sizes, colors, the number pattern,
 * preferences and logging come from helper, and selection state comes from selection. Callers must
 * set items, helper and selection before the list binds, because binding reads all three. A sale
 * row shows its own and its set components' discounts, an optional time-based fee from
 * calcOverCharge, a memo and its total.
 */
package app.ui;

import androidx.viewbinding.ViewBindings;

import androidx.recyclerview.widget.RecyclerView;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.tellevex.unionlite.R;

import app.ui.base.CustomActivity;
import app.binding.BillRowBinding;
import app.binding.GroupBinding;
import app.binding.ListItemBinding;
import app.order.FtoFragment;
import app.query.JsonValues;
import app.download.CommonUtil;
import app.download.SaleUtils;
import app.download.SalesDataUtils;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;

/**
 * Each instance serves a single row kind for its whole life. Modes 1 and 2+ build their bindings
 * by hand and fail fast when a required child view is absent.
 */
public final class SaleItemAdapter extends recycler.RecyclerAdapter<RecyclerView.ViewHolder> {
   /**
    * Only viewType is fixed here. items, helper and selection are public fields that must be
    * assigned afterwards.
    */
   public SaleItemAdapter(int viewType) {
      this.viewType = viewType;
   }

   /**
    * Untyped list. Every element is cast to ContentValues during binding, so any other element
    * type throws ClassCastException. Its size is the item count in every mode.
    */
   public ArrayList items;
   /**
    * Used for scaleFloat, getColor, numberFormat, preferences, repository and logAlert during
    * binding.
    */
   public CustomActivity helper;
   /**
    * Read in three ways: horizontalMenuCount picks tile text size in mode 0, lineCount marks the
    * active group in mode 1, and selectedPositions highlights sale rows.
    */
   public FtoFragment selection;

   // Extra charge once MM_BASETIME minutes have passed since OH_INDT:
   // MM_OVERAMT for every started MM_ADDTIME minutes.
   public static final String calcOverCharge(SaleItemAdapter adapter, ContentValues values) throws ParseException {
      // now is parsed below with the same 14-digit pattern, so SaleUtils has to return it in that
      // shape. Otherwise parse throws ParseException to the caller.
      String now = SaleUtils.formatNow(SaleUtils.INSTANCE, null, 3);
      DateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
      String inTime = values.getAsString("OH_INDT");
      // A missing OH_INDT starts the clock at now. With a non-negative MM_BASETIME the overage is
      // then zero or less, and the charge is "0".
      Date start = format.parse(inTime == null ? now : inTime);
      Date current = format.parse(now);
      Calendar calendar = Calendar.getInstance();
      calendar.setTime(start);
      // parseInt throws when MM_BASETIME is absent or not an integer. The sale-row binder catches
      // that and hides the fee views.
      calendar.add(Calendar.MINUTE, Integer.parseInt(values.getAsString("MM_BASETIME")));
      Date baseEnd = calendar.getTime();
      // Milliseconds elapsed past the end of the base period. Zero or less means the item is still
      // inside it.
      long overMillis = current.getTime() - baseEnd.getTime();
      String charge;
      if (overMillis <= 0L) {
          charge = "0";
      } else {
          int addTime = Integer.parseInt(values.getAsString("MM_ADDTIME"));
          int overAmount = Integer.parseInt(values.getAsString("MM_OVERAMT"));
          // Worked example: in at 12:00, MM_BASETIME 60, now 13:25, so the overage is 25 min. With
          // MM_ADDTIME 10 that is 2.5 units, ceil gives 3, and with MM_OVERAMT 1000 the result is
          // "3000". A partial second also counts: 20 min 1 s gives 3 units, but exactly 20 min
          // gives 2.
          charge = String.valueOf((int) Math.ceil(overMillis / 60000.0 / addTime) * overAmount);
      }
      return charge;
   }

   /**
    * Every branch counts the same list, so the count never depends on the mode.
    */
   @Override
   public final int getItemCount() {
      switch (viewType) {
          case 0:
              return this.items.size();
          case 1:
              return this.items.size();
          default:
              return this.items.size();
      }
   }

   // Row kind: 0 menu items, 1 menu groups, otherwise selected sale items.
   public final int viewType;

   /**
    * Dispatches on the adapter's fixed viewType, not on the holder. Each case casts the holder to
    * the class that onCreateViewHolder made for that mode. Every visibility change is made in both
    * directions because holders are reused across positions.
    */
   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      switch (viewType) {
          case 0: {
              // This holder type matches only mode 0, since onCreateViewHolder returns
              // ListItemHolder only there.
              ListItemHolder listHolder = (ListItemHolder) holder;
              ContentValues data = (ContentValues) this.items.get(position);
              SaleItemAdapter adapter = listHolder.adapter;
              // Text size for tiles: 0 horizontal menus gives 20, 2 gives 17, and any other count
              // gives 18, each passed through helper.scaleFloat and later truncated to int.
              int menuCount = adapter.selection.horizontalMenuCount;
              CustomActivity activity = adapter.helper;
              float scaledSize;
              if (menuCount == 0) {
                  scaledSize = activity.scaleFloat(20.0F);
              } else if (menuCount == 2) {
                  scaledSize = activity.scaleFloat(17.0F);
              } else {
                  scaledSize = activity.scaleFloat(18.0F);
              }

              ListItemBinding binding = listHolder.binding;
              ConstraintLayout clRootLayout = binding.contentLayout;
              CustomActivity.applyLayoutSize(adapter.helper, clRootLayout, null, null, 8, 8, 8, 8, null, 0, 0, 0, 0, 8070);
              TextView secondaryText = binding.secondaryText;
              int textSize = (int) scaledSize;
              // secondaryText and trailingText receive the scaled size computed above in the same
              // argument slot where the other text views get fixed values.
              CustomActivity.applyLayoutSize(adapter.helper, secondaryText, null, null, 9, 11, 9, null, textSize, 0, 0, 0, 0, 8006);
              TextView primaryText = binding.primaryText;
              CustomActivity.applyLayoutSize(adapter.helper, primaryText, null, null, 9, null, null, 5, 17, 0, 0, 0, 0, 7990);
              TextView trailingText = binding.trailingText;
              CustomActivity.applyLayoutSize(adapter.helper, trailingText, null, null, 9, null, null, 15, textSize, 0, 0, 0, 0, 7990);
              ImageView iconView = binding.iconView;
              CustomActivity.applyLayoutSize(adapter.helper, iconView, 22, 22, null, null, null, null, null, 0, 0, 0, 0, 8184);
              TextView titleView = binding.titleView;
              CustomActivity.applyLayoutSize(adapter.helper, titleView, null, null, null, 5, null, null, 15, 0, 0, 0, 0, 8046);
              View rootView = binding.root;
              // Rows whose MM_CODE equals 99999999 take a separate path: a different tile
              // background, one child shown and the texts cleared below. All other rows hide that
              // child and show another text view.
              if (!JsonValues.valueEquals(data, "MM_CODE", "99999999")) {
                  ((ConstraintLayout) rootView.findViewById(2131362021)).setVisibility(View.GONE);
                  ((TextView) rootView.findViewById(2131363868)).setVisibility(View.VISIBLE);
                  // MM_COLOR "1" to "10" each select a background. A missing, empty or unlisted
                  // value falls back to the same background as "1".
                  if (data.containsKey("MM_COLOR") && JsonValues.valueLength(data, "MM_COLOR") > 0) {
                      String color = data.get("MM_COLOR").toString();
                      switch (color) {
                          case "1":
                              ((ConstraintLayout) rootView.findViewById(2131362565)).setBackgroundResource(2131231165);
                              break;
                          case "2":
                              ((ConstraintLayout) rootView.findViewById(2131362565)).setBackgroundResource(2131231167);
                              break;
                          case "3":
                              ((ConstraintLayout) rootView.findViewById(2131362565)).setBackgroundResource(2131231168);
                              break;
                          case "4":
                              ((ConstraintLayout) rootView.findViewById(2131362565)).setBackgroundResource(2131231169);
                              break;
                          case "5":
                              ((ConstraintLayout) rootView.findViewById(2131362565)).setBackgroundResource(2131231170);
                              break;
                          case "6":
                              ((ConstraintLayout) rootView.findViewById(2131362565)).setBackgroundResource(2131231171);
                              break;
                          case "7":
                              ((ConstraintLayout) rootView.findViewById(2131362565)).setBackgroundResource(2131231172);
                              break;
                          case "8":
                              ((ConstraintLayout) rootView.findViewById(2131362565)).setBackgroundResource(2131231173);
                              break;
                          case "9":
                              ((ConstraintLayout) rootView.findViewById(2131362565)).setBackgroundResource(2131231174);
                              break;
                          case "10":
                              ((ConstraintLayout) rootView.findViewById(2131362565)).setBackgroundResource(2131231166);
                              break;
                          default:
                              ((ConstraintLayout) rootView.findViewById(2131362565)).setBackgroundResource(2131231165);
                              break;
                      }
                  } else {
                      ((ConstraintLayout) rootView.findViewById(2131362565)).setBackgroundResource(2131231165);
                  }
              } else {
                  ((ConstraintLayout) rootView.findViewById(2131362565)).setBackgroundResource(2131231162);
                  ((ConstraintLayout) rootView.findViewById(2131362021)).setVisibility(View.VISIBLE);
              }

              // Repeats the MM_CODE test so the text content follows the same branch as the layout
              // above.
              if (!JsonValues.valueEquals(data, "MM_CODE", "99999999")) {
                  // Spaces become non-breaking spaces so the TextView does not wrap the name
                  // between words.
                  secondaryText.setText(data.get("MM_LNM").toString().replace(" ", "\u00a0"));
                  // MM_OPENDIV "1" shows MM_SCOST as a formatted amount with the 원 suffix. Any
                  // other value shows a fixed label in place of a price.
                  if (JsonValues.valueEquals(data, "MM_OPENDIV", "1")) {
                      String cost = data.get("MM_SCOST").toString();
                      NumberFormat formater = new DecimalFormat(activity.numberFormat);
                      String formatted;
                      try {
                          // Commas are stripped first so an amount like "12,000" parses. Any parse
                          // failure, including an empty string, shows 0 in the same pattern.
                          formatted = formater.format(Double.parseDouble(cost.replace(",", "")));
                      } catch (Exception ex) {
                          formatted = formater.format(0L);
                      }
                      CommonUtil.setConcatText(formatted, "원", trailingText);
                  } else {
                      trailingText.setText("싯가");
                  }
              } else {
                  secondaryText.setText("");
                  trailingText.setText("");
              }
              return;
          }
          case 1: {
              // Holder made only in mode 1, with a GroupBinding built by hand.
              ItemViewHolder groupHolder = (ItemViewHolder) holder;
              // -1 is RecyclerView.NO_POSITION. For it nothing is rebound, and the holder keeps
              // its previous content.
              if (position != -1) {
                  ContentValues item = (ContentValues) this.items.get(position);
                  // The group at index selection.lineCount is drawn as active. For example, with
                  // lineCount 2 only the third tab gets the active color and indicator.
                  boolean activeGroup = position == this.selection.lineCount;
                  SaleItemAdapter adapter = groupHolder.adapter;
                  GroupBinding binding = groupHolder.binding;
                  ConstraintLayout base = binding.viewRootLayout;
                  CustomActivity.applyLayoutSize(adapter.helper, base, 120, null, null, null, null, null, null, 0, 0, 0, 0, 8188);
                  TextView groupName = binding.groupName;
                  CustomActivity.applyLayoutSize(adapter.helper, groupName, null, null, 5, null, 5, null, 17, 0, 0, 0, 0, 8022);
                  ImageView expandButton = binding.expandButton;
                  CustomActivity.applyLayoutSize(adapter.helper, expandButton, 22, 22, null, null, null, null, null, 0, 0, 0, 0, 8184);
                  TextView groupPriceText = binding.groupPriceText;
                  CustomActivity.applyLayoutSize(adapter.helper, groupPriceText, null, null, 6, null, 3, null, 15, 0, 0, 0, 0, 8022);
                  TextView divider = binding.divider;
                  CustomActivity.applyLayoutSize(adapter.helper, divider, 1, null, null, null, null, null, null, 0, 0, 0, 0, 8188);

                  try {
                      // The group name is padded with one space on each side.
                      groupName.setText(" " + item.get("TC_GRPNM") + " ");
                      View clMenuBack = binding.clMenuBack;
                      View selectedIndicator = binding.selectedIndicator;
                      // A group whose MG_CODE is 99999999 shows only clMenuBack and returns before
                      // any color is set. Later binds of normal groups undo this by resetting all
                      // three visibilities.
                      if (item.containsKey("MG_CODE") && Objects.equals(item.getAsString("MG_CODE"), "99999999")) {
                          groupName.setVisibility(View.GONE);
                          selectedIndicator.setVisibility(View.GONE);
                          clMenuBack.setVisibility(View.VISIBLE);
                          return;
                      }
                      // One of two color resources is chosen by activeGroup, and the indicator is
                      // visible only for the active group.
                      groupName.setTextColor(adapter.helper.getColor(activeGroup ? 2131100621 : 2131099699));
                      selectedIndicator.setVisibility(activeGroup ? View.VISIBLE : View.GONE);
                      clMenuBack.setVisibility(View.GONE);
                      groupName.setVisibility(View.VISIBLE);
                  } catch (Exception ex) {
                      groupName.setText("");
                  }
              }
              return;
          }
          default: {
              // Holder for sale rows, made for every viewType other than 0 and 1.
              SaleItemViewHolder rowHolder = (SaleItemViewHolder) holder;
              ContentValues detailData = (ContentValues) this.items.get(position);
              SaleItemAdapter adapter = rowHolder.adapter;
              CustomActivity activity = adapter.helper;
              BillRowBinding binding = rowHolder.binding;
              ConstraintLayout flDetailLayout = binding.ssiRootLayout;
              View addFeeBack = binding.addFeeBack;
              TextView addFeeAmount = binding.addFeeAmount;
              TextView addFeeLabel = binding.addFeeLabel;
              CustomActivity.applyLayoutSize(activity, flDetailLayout, null, null, null, 2, null, null, null, 0, 10, 0, 10, 5614);
              TextView itemName = binding.itemName;
              CustomActivity.applyLayoutSize(adapter.helper, itemName, null, null, 15, null, null, null, 15, 0, 0, 0, 0, 8054);
              TextView quantity = binding.quantity;
              CustomActivity.applyLayoutSize(adapter.helper, quantity, 40, null, null, null, null, null, 15, 0, 0, 0, 0, 8060);
              TextView totalAmount = binding.totalAmount;
              CustomActivity.applyLayoutSize(adapter.helper, totalAmount, 100, null, null, null, 15, null, 15, 0, 0, 0, 0, 8028);
              View setItemsBack = binding.setItemsBack;
              CustomActivity.applyLayoutSize(adapter.helper, setItemsBack, null, null, null, 12, null, null, 14, 0, 0, 0, 0, 8046);
              TextView setItemNames = binding.setItemNames;
              CustomActivity.applyLayoutSize(adapter.helper, setItemNames, null, null, 5, null, 10, null, 14, 0, 0, 0, 0, 8022);
              TextView setTotalAmount = binding.setTotalAmount;
              CustomActivity.applyLayoutSize(adapter.helper, setTotalAmount, null, null, null, null, null, null, 14, 0, 0, 0, 0, 8062);
              View discountBack = binding.discountBack;
              CustomActivity.applyLayoutSize(adapter.helper, discountBack, null, null, null, 10, null, null, 14, 0, 0, 0, 0, 8046);
              View discountLabel = binding.discountLabel;
              CustomActivity.applyLayoutSize(adapter.helper, discountLabel, null, null, 5, null, null, null, 14, 0, 0, 0, 0, 8054);
              ImageView discountIcon = binding.discountIcon;
              CustomActivity.applyLayoutSize(adapter.helper, discountIcon, 18, 18, 5, null, null, 2, null, 0, 0, 0, 0, 8112);
              TextView discountAmount = binding.discountAmount;
              CustomActivity.applyLayoutSize(adapter.helper, discountAmount, null, null, null, null, null, null, 14, 0, 0, 0, 0, 8062);
              View memoBack = binding.memoBack;
              CustomActivity.applyLayoutSize(adapter.helper, memoBack, null, null, null, 10, null, null, 14, 0, 0, 0, 0, 8046);
              View memoLabel = binding.memoLabel;
              CustomActivity.applyLayoutSize(adapter.helper, memoLabel, null, null, 5, null, null, null, 14, 0, 0, 0, 0, 8054);
              TextView memoText = binding.memoText;
              CustomActivity.applyLayoutSize(adapter.helper, memoText, null, null, 5, null, null, null, 14, 0, 0, 0, 0, 8054);

              // QTY "0" shows the repository's text in place of a count. Otherwise "x" is
              // prefixed, so QTY 3 shows "x3". QTY must be present, because toString is called
              // outside any try.
              boolean isPCSeat = Objects.equals(detailData.get("QTY").toString(), "0");
              if (isPCSeat) {
                  quantity.setText(activity.repository.emptyQuantityText());
              } else {
                  quantity.setText("x" + detailData.get("QTY"));
              }

              // The discount total starts at 0.0. ITEMDC is read with 0.0 as the base and BILLDC
              // with the running total as the base. Empty or null values are skipped.
              double totalDiscount = 0.0;
              if (detailData.get("ITEMDC") != null && !detailData.get("ITEMDC").equals("")) {
                  totalDiscount = JsonValues.addToDouble(detailData, "ITEMDC", 0.0);
              }

              if (detailData.get("BILLDC") != null && !detailData.get("BILLDC").equals("")) {
                  totalDiscount = JsonValues.addToDouble(detailData, "BILLDC", totalDiscount);
              }

              // Set views are hidden before the check so a holder reused from a set row does not
              // keep them for a plain row.
              setItemsBack.setVisibility(View.GONE);
              setItemNames.setVisibility(View.GONE);
              setTotalAmount.setVisibility(View.GONE);

              // Set menu: list the component names and add their discounts.
              try {
                  // SETITEMS holds a JSON array as text. An empty string or "[]" leaves the set
                  // views hidden. Text that is not an array makes Gson throw, and the catch below
                  // handles it.
                  if (detailData.containsKey("SETITEMS") && detailData.get("SETITEMS").toString().length() > 0) {
                      String setItems = detailData.get("SETITEMS").toString();
                      if (!Objects.equals(setItems, "[]")) {
                          Object setItemsValue = detailData.get("SETITEMS");
                          ArrayList setItemList = SalesDataUtils.toContentValuesList(com.google.gson.JsonParser.parseString(setItemsValue.toString()).getAsJsonArray());
                          if (!setItemList.isEmpty()) {
                              setItemsBack.setVisibility(View.VISIBLE);
                              setItemNames.setVisibility(View.VISIBLE);
                              setTotalAmount.setVisibility(View.VISIBLE);
                              Iterator iterator = setItemList.iterator();
                              String names = "";
                              while (iterator.hasNext()) {
                                  ContentValues setItemRow = (ContentValues) iterator.next();
                                  // Component names are joined with "/". For example, "Cola" and
                                  // "Fries" give "Cola/Fries", with spaces turned into
                                  // non-breaking spaces.
                                  if (names.length() == 0) {
                                      String setItemName = setItemRow.getAsString("MM_LNM");
                                      names = names + setItemName.replace(" ", "\u00a0");
                                  } else {
                                      String setItemName = setItemRow.getAsString("MM_LNM");
                                      names = names + "/" + setItemName.replace(" ", "\u00a0");
                                  }

                                  // Component discounts are added to the row total. For example,
                                  // components with ITEMDC 200 and 300 add 500 to the discount
                                  // line.
                                  if (setItemRow.containsKey("ITEMDC") && setItemRow.get("ITEMDC").toString().length() > 0) {
                                      totalDiscount += Double.parseDouble(setItemRow.get("ITEMDC").toString());
                                  }

                                  if (setItemRow.containsKey("BILLDC") && setItemRow.get("BILLDC").toString().length() > 0) {
                                      totalDiscount += Double.parseDouble(setItemRow.get("BILLDC").toString());
                                  }
                              }

                              setItemNames.setText(names);
                              // SETTOTAMT is read without a key check, so a missing value throws
                              // and falls into the catch below.
                              String setTotal = detailData.get("SETTOTAMT").toString();
                              NumberFormat formater = new DecimalFormat(activity.numberFormat);
                              String result;
                              try {
                                  result = formater.format(Double.parseDouble(setTotal.replace(",", "")));
                              } catch (Exception ex) {
                                  result = formater.format(0L);
                              }
                              setTotalAmount.setText(result + "원");
                          }
                      }
                  }
              } catch (Exception ex) {
                  activity.logAlert("선택상품.세트구성.오류: " + ex);
                  setItemsBack.setVisibility(View.GONE);
                  setItemNames.setVisibility(View.GONE);
                  setTotalAmount.setVisibility(View.GONE);
              }

              // Time-based extra charge, only when the time sale option is on.
              try {
                  // saleTimeDiv 0, or an absent key, which defaults to 0, turns the fee off for
                  // every row. Any other value enables it for rows whose MM_ITEMSALETYPE is "1".
                  SharedPreferences preferences = activity.preferences;
                  if (preferences.getInt("saleTimeDiv", 0) != 0) {
                      if (detailData.containsKey("MM_ITEMSALETYPE") && detailData.get("MM_ITEMSALETYPE").toString().length() > 0) {
                          if (Objects.equals(detailData.get("MM_ITEMSALETYPE").toString(), "1")) {
                              addFeeBack.setVisibility(View.VISIBLE);
                              addFeeLabel.setVisibility(View.VISIBLE);
                              addFeeAmount.setVisibility(View.VISIBLE);
                              addFeeLabel.setText("추가요금");
                              // calcOverCharge can throw ParseException or NumberFormatException.
                              // The outer catch logs it and hides the fee views.
                              String overCharge = calcOverCharge(adapter, detailData);
                              NumberFormat formater = new DecimalFormat(activity.numberFormat);
                              String result;
                              try {
                                  // The charge is plain digits, so stripping commas changes
                                  // nothing. For example, "3000" is formatted with
                                  // helper.numberFormat and then gets the 원 suffix.
                                  result = formater.format(Double.parseDouble(overCharge.replace(",", "")));
                              } catch (Exception ex) {
                                  result = formater.format(0L);
                              }
                              addFeeAmount.setText(result + "원");
                          } else {
                              addFeeBack.setVisibility(View.GONE);
                              // 8 is the value of View.GONE, so these literal calls hide the views
                              // the same way as the constant.
                              addFeeLabel.setVisibility(8);
                              addFeeAmount.setVisibility(8);
                          }
                      } else {
                          addFeeBack.setVisibility(8);
                          addFeeLabel.setVisibility(8);
                          addFeeAmount.setVisibility(8);
                      }
                  } else {
                      addFeeBack.setVisibility(8);
                      addFeeLabel.setVisibility(View.GONE);
                      addFeeAmount.setVisibility(View.GONE);
                  }
              } catch (Exception ex) {
                  activity.logAlert("추가요금 구성.오류: " + ex);
                  addFeeBack.setVisibility(View.GONE);
                  addFeeLabel.setVisibility(View.GONE);
                  addFeeAmount.setVisibility(View.GONE);
              }

              try {
                  // A present, non-empty MEMO shows the memo block. Otherwise the text is cleared
                  // and the block hidden. A failure here is only logged, leaving visibilities
                  // unchanged.
                  if (detailData.containsKey("MEMO") && !detailData.get("MEMO").equals("")) {
                      memoText.setText(detailData.get("MEMO").toString());
                      memoBack.setVisibility(View.VISIBLE);
                      memoLabel.setVisibility(View.VISIBLE);
                      memoText.setVisibility(View.VISIBLE);
                  } else {
                      memoText.setText("");
                      memoBack.setVisibility(View.GONE);
                      memoLabel.setVisibility(View.GONE);
                      memoText.setVisibility(View.GONE);
                  }
              } catch (Exception ex) {
                  activity.logAlert("메모 추가.오류: " + ex);
              }

              itemName.setText((detailData.containsKey("MM_TAXDIV") && Objects.equals(detailData.getAsString("MM_TAXDIV"), "2") ? "*"
                      : "").concat(detailData.get("MM_LNM").toString().replace(" ", "\u00a0")));
              totalAmount.setVisibility(View.VISIBLE);
              // The discount line appears only for a strictly positive total. Zero, or a negative
              // sum, hides it and clears its text.
              if (totalDiscount > 0.0) {
                  discountBack.setVisibility(View.VISIBLE);
                  discountLabel.setVisibility(View.VISIBLE);
                  discountIcon.setVisibility(View.VISIBLE);
                  discountAmount.setVisibility(View.VISIBLE);
                  Double discount = totalDiscount;
                  String pattern = activity.numberFormat;
                  NumberFormat formater = JsonValues.decimalFormat(pattern, "pattern", pattern);
                  String result;
                  try {
                      // The boxed Double prints as text like "800.0", or in exponent form like
                      // "1.0E7" for large values. parseDouble accepts both before formatting, so
                      // 800 shows as "- " followed by the formatted 800 and 원.
                      result = formater.format(Double.parseDouble(discount.toString().replace(",", "")));
                  } catch (Exception ex) {
                      result = formater.format(0L);
                  }
                  discountAmount.setText("- " + result + "원");
              } else {
                  discountBack.setVisibility(View.GONE);
                  discountLabel.setVisibility(View.GONE);
                  discountIcon.setVisibility(View.GONE);
                  discountAmount.setVisibility(View.GONE);
                  discountAmount.setText("");
              }

              // TOTAMT must be present and numeric without commas, because it is parsed outside
              // any try, unlike the other amounts.
              Double total = Double.parseDouble(detailData.get("TOTAMT").toString());
              String pattern = activity.numberFormat;
              NumberFormat formater = JsonValues.decimalFormat(pattern, "pattern", pattern);
              String result;
              try {
                  result = formater.format(Double.parseDouble(total.toString().replace(",", "")));
              } catch (Exception ex) {
                  result = formater.format(0L);
              }
              CommonUtil.setConcatText(result, "원", totalAmount);
              // selectedPositions is keyed by adapter position. Unselected rows reset to color 0,
              // which is transparent, so a reused holder loses an earlier highlight.
              boolean selected = adapter.selection.selectedPositions.containsKey(position);
              View rowRoot = binding.ssiRootLayout;
              if (selected) {
                  rowRoot.setBackgroundColor(activity.getColor(2131100633));
              } else {
                  rowRoot.setBackgroundColor(0);
              }
              return;
          }
      }
   }

   /**
    * The viewType argument is not consulted. The adapter's own viewType decides the layout, so
    * every holder in one adapter has the same class.
    */
   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      switch (this.viewType) {
          case 0: {
              ListItemBinding binding = ListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
              return new ListItemHolder(this, binding);
          }
          case 1: {
              // Modes 1 and 2+ inflate without attaching to the parent and then look up each
              // required child in a fixed order. missingId always holds the ID being checked, so
              // the failure message names the first child that is absent.
              View rootView = CommonUtil.inflateLayout(parent, "parent", 2131558562, parent, false);
              int missingId;
              bind: {
                  missingId = 2131362021;
                  ConstraintLayout clMenuBack = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131362021);
                  if (clMenuBack == null) {
                      break bind;
                  }
                  missingId = 2131363783;
                  TextView groupPriceText = (TextView) ViewBindings.findChildViewById(rootView, 2131363783);
                  if (groupPriceText == null) {
                      break bind;
                  }
                  missingId = 2131363784;
                  TextView divider = (TextView) ViewBindings.findChildViewById(rootView, 2131363784);
                  if (divider == null) {
                      break bind;
                  }
                  missingId = 2131363786;
                  ImageView expandButton = (ImageView) ViewBindings.findChildViewById(rootView, 2131363786);
                  if (expandButton == null) {
                      break bind;
                  }
                  missingId = 2131363787;
                  TextView groupName = (TextView) ViewBindings.findChildViewById(rootView, 2131363787);
                  if (groupName == null) {
                      break bind;
                  }
                  missingId = 2131365020;
                  View lineView = ViewBindings.findChildViewById(rootView, 2131365020);
                  if (lineView == null) {
                      break bind;
                  }
                  missingId = 2131365021;
                  View selectedIndicator = ViewBindings.findChildViewById(rootView, 2131365021);
                  if (selectedIndicator == null) {
                      break bind;
                  }
                  // Reached only when every lookup succeeded. The root is passed twice, matching
                  // the GroupBinding constructor's parameter list.
                  ConstraintLayout root = (ConstraintLayout) rootView;
                  GroupBinding groupBinding = new GroupBinding(root, clMenuBack, groupPriceText, divider, expandButton, groupName,
                          lineView, selectedIndicator, root);
                  return new ItemViewHolder(this, groupBinding);
              }
              // Reached only through a break, so missingId is the first absent child. Its resource
              // name goes into the NullPointerException message.
              String resourceName = rootView.getResources().getResourceName(missingId);
              throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
          }
          default: {
              // Sixteen children are required. BillRowBinding takes them positionally, so its
              // argument order must match its parameters, or the bind code would fill the wrong
              // views.
              View rootView = CommonUtil.inflateLayout(parent, "parent", 2131558564, parent, false);
              int missingId;
              bind: {
                  missingId = 2131363821;
                  TextView tvItemNmI = (TextView) ViewBindings.findChildViewById(rootView, 2131363821);
                  if (tvItemNmI == null) {
                      break bind;
                  }
                  missingId = 2131363822;
                  TextView tvItemNm = (TextView) ViewBindings.findChildViewById(rootView, 2131363822);
                  if (tvItemNm == null) {
                      break bind;
                  }
                  missingId = 2131363823;
                  TextView tvAddRate = (TextView) ViewBindings.findChildViewById(rootView, 2131363823);
                  if (tvAddRate == null) {
                      break bind;
                  }
                  missingId = 2131363824;
                  TextView tvMemo = (TextView) ViewBindings.findChildViewById(rootView, 2131363824);
                  if (tvMemo == null) {
                      break bind;
                  }
                  missingId = 2131363825;
                  TextView tvMemoI = (TextView) ViewBindings.findChildViewById(rootView, 2131363825);
                  if (tvMemoI == null) {
                      break bind;
                  }
                  missingId = 2131363826;
                  TextView tvItemPriceI = (TextView) ViewBindings.findChildViewById(rootView, 2131363826);
                  if (tvItemPriceI == null) {
                      break bind;
                  }
                  missingId = 2131363827;
                  ImageView ivAddRateI = (ImageView) ViewBindings.findChildViewById(rootView, 2131363827);
                  if (ivAddRateI == null) {
                      break bind;
                  }
                  missingId = 2131363828;
                  TextView tvAddRateI = (TextView) ViewBindings.findChildViewById(rootView, 2131363828);
                  if (tvAddRateI == null) {
                      break bind;
                  }
                  missingId = 2131363829;
                  TextView tvDcI = (TextView) ViewBindings.findChildViewById(rootView, 2131363829);
                  if (tvDcI == null) {
                      break bind;
                  }
                  missingId = 2131363831;
                  TextView tvMemoUpJ = (TextView) ViewBindings.findChildViewById(rootView, 2131363831);
                  if (tvMemoUpJ == null) {
                      break bind;
                  }
                  missingId = 2131363832;
                  TextView tvMemoUp = (TextView) ViewBindings.findChildViewById(rootView, 2131363832);
                  if (tvMemoUp == null) {
                      break bind;
                  }
                  missingId = 2131363864;
                  TextView tvDcJ = (TextView) ViewBindings.findChildViewById(rootView, 2131363864);
                  if (tvDcJ == null) {
                      break bind;
                  }
                  missingId = 2131363866;
                  TextView tvDc = (TextView) ViewBindings.findChildViewById(rootView, 2131363866);
                  if (tvDc == null) {
                      break bind;
                  }
                  missingId = 2131364490;
                  TextView tvMemoJ = (TextView) ViewBindings.findChildViewById(rootView, 2131364490);
                  if (tvMemoJ == null) {
                      break bind;
                  }
                  missingId = 2131364491;
                  TextView viewMemoBack = (TextView) ViewBindings.findChildViewById(rootView, 2131364491);
                  if (viewMemoBack == null) {
                      break bind;
                  }
                  missingId = 2131364492;
                  TextView viewMemoBackJ = (TextView) ViewBindings.findChildViewById(rootView, 2131364492);
                  if (viewMemoBackJ == null) {
                      break bind;
                  }
                  ConstraintLayout root = (ConstraintLayout) rootView;
                  BillRowBinding rowBinding = new BillRowBinding(root, tvItemNmI, tvItemNm, tvAddRate, tvMemo, tvMemoI,
                          tvItemPriceI, ivAddRateI, tvAddRateI, tvDcI, tvMemoUpJ, tvMemoUp, tvDcJ, tvDc, tvMemoJ,
                          viewMemoBack, viewMemoBackJ, root);
                  return new SaleItemViewHolder(this, rowBinding);
              }
              String resourceName = rootView.getResources().getResourceName(missingId);
              throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
          }
      }
   }

   /**
    * Modes 0 and 2 use the position as the ID. Mode 1 and any viewType above 2 defer to the
    * superclass.
    */
   @Override
   public long getItemId(int position) {
      switch (this.viewType) {
         case 0:
            return (long) position;
         case 2:
            return (long) position;
         default:
            return super.getItemId(position);
      }
   }

   /**
    * In mode 0 each position is its own view type. RecyclerView only hands a holder back to a
    * position of the same type, so tile holders are never shared between positions. The other
    * modes use the superclass value.
    */
   @Override
   public int getItemViewType(int position) {
      switch (this.viewType) {
         case 0:
            return position;
         default:
            return super.getItemViewType(position);
      }
   }

   /** A row was appended at position. */
   public final void onItemInserted(int position) {
      // Only notifies. The caller must already have put the new element into items at this
      // position so that getItemCount agrees.
      notifyItemInserted(position);
   }
}
