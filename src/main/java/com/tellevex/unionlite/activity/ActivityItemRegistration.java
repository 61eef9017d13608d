/*
 * Runs the screen that registers a new item or edits an existing one, chosen by the "mode" intent
 * extra ("I" or "E"). onCreate does all the setup: it builds five help tooltips, fills the group
 * and sale-type spinners from TouchItemCache, and sets up the option list. It then loads option
 * rows from the database and copies the "selectitem" map into the form fields in edit mode, or
 * preselects a group from "categoryCode" otherwise. The fields hold that state for the click
 * listeners, text watchers and runnable wired here, and exitApplication or finishScreen close the
 * screen once a save is done.
 */
package com.tellevex.unionlite.activity;

import app.session2.BindingFactory;

import click.ActivityResultHandler;

import compat.IntentExtras;

import app.payment.RegistrationClickListener;
import app.payment.ItemRegistrationRunnable;
import app.payment.ItemRegistrationSaveClick;
import app.payment.ItemPriceTextWatcher;
import app.payment.ResourceHolder;
import app.payment.SpinnerSelectListener;

import app.ui.base.CustomActivity;

import app.ui.TextSpinnerAdapter;
import app.ui.MultiTypeAdapter;

import app.rollout.JsonParser;

import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.FormBinding;

import androidx.activity.result.contract.ActivityResultContracts;

import com.tellevex.common.util.filter.LayoutFilter;

import androidx.activity.result.ActivityResultLauncher;
/* Unused here: activityresult.RegisteredLauncher is a copy of AndroidX's result-registry internals, out of the build.
import activityresult.RegisteredLauncher;
*/

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import balloon.BalloonBuilder;
import balloon.BalloonController;

import recycler.AppResources;
import recycler.RecyclerAdapter;

import constraint.ConstraintEditor;

import lazy.LazyHolder;

import app.download.CommonUtil;
import app.query.QueryBuilder;
import app.touch.TouchItemCache;
import app.ui.swipe.SwipeDragCallback;

import app.log.DebugLog;
import app.text.StringUtils;
import collection.ListFactory;
import optiontouch.OptionTouchCallback;

/**
 * Holds the form state that onCreate fills and the listeners built there read back through the
 * public fields and accessors.
 */
public final class ActivityItemRegistration extends CustomActivity {

   public BalloonController barcodeTooltip;
   public BalloonController displayTooltip;
   public BalloonController profitTooltip;
   public BalloonController setTooltip;
   public BalloonController taxTooltip;
   public ContentValues categoryValues;
   /**
    * Starts at "00001" and is replaced by the "code" extra, then by the selected item's MM_CODE in
    * edit mode; onDestroy empties it.
    */
   public String itemCode;
   /**
    * "I" means register a new item and "E" means edit one; onCreate overwrites the default with
    * the required "mode" extra.
    */
   public String mode;
   public String tableName;
   /**
    * Holds MM_COLOR as read, untrimmed; the marker position comes from the trimmed value, so the
    * two can differ by whitespace.
    */
   public String selectedColor;
   public final String tag2;
   public String salesCostText;
   public final String screenLabel;
   /**
    * ContentValues rows of item groups; each row is read for MG_NAME and MG_CODE.
    */
   public final ArrayList groupRows;
   /**
    * Runs parallel to groupRows: index i here is the spinner position for groupRows row i, which
    * the MG_CODE lookups depend on.
    */
   public final ArrayList groupNames;
   /**
    * Labels for countrySpinner; position 0 matches MM_ITEMSALETYPE "0" and position 1 matches "1".
    */
   public final ArrayList saleTypeNames;
   /**
    * Whole part of MM_SCOST, e.g. "1500.0" becomes 1500; salesCostText keeps the raw string.
    */
   public int salesCost;
   /**
    * Registered in the constructor because AndroidX only accepts result registrations before the
    * activity reaches STARTED.
    */
   public final ActivityResultLauncher<Intent> resultLauncher4;
   public MultiTypeAdapter itemOptionAdapter;
   /**
    * Cleared in onDestroy; nothing in this class adds to it.
    */
   public final ArrayList pendingList;
   /**
    * The same list object serves as the option adapter's dataList, so rows added here are the rows
    * the adapter shows.
    */
   public final ArrayList optionList;
   /**
    * Set only in edit mode; getSelectedItem throws while it is still null.
    */
   public HashMap selectedItem;
   /**
    * Creates the view binding on first access, so getBinding can be called from the
    * constructor-registered callbacks and from onCreate alike.
    */
   public final LazyHolder binding5;
   /**
    * Shared as listener index 0 for the first save-click target and for labelFive's click
    * listener.
    */
   public static final int DEFAULT_INDEX = 0;

   /**
    * Only sets defaults; the intent is not readable yet, so the real mode and code are taken in
    * onCreate.
    */
   public ActivityItemRegistration() {
      this.tag2 = "ActivityItemRegistration";
      this.screenLabel = "[품목등록화면]";
      this.itemCode = "00001";
      this.mode = "I";
      this.tableName = "MST_ITEM";
      this.selectedColor = "1";
      this.salesCostText = "";
      this.groupRows = new ArrayList();
      this.groupNames = new ArrayList();
      this.saleTypeNames = new ArrayList();
      this.pendingList = new ArrayList();
      this.optionList = new ArrayList();
      // The result handler gets this activity so it can act on the screen when a launched activity
      // returns.
      this.resultLauncher4 = this.registerForActivityResult(
              new ActivityResultContracts.StartActivityForResult(),
              new ActivityResultHandler(10, this)
      );
      BindingFactory bindingFactory = new BindingFactory(6, this);
      this.binding5 = new LazyHolder(bindingFactory);
   }

   @Override
   public final ActivityResultLauncher<Intent> getActivityResultLauncher() {
      return this.resultLauncher4;
   }

   @Override
   public final String getScreenName() {
      return this.screenLabel;
   }

   @Override
   public final String getTag() {
      return this.tag2;
   }

   /**
    * Moves the color selection marker onto the given icon and hides the keyboard first so the
    * layout change is visible.
    */
   public final void setColorSelection(ImageView iconView) {
      this.hideKeyboard();
      DebugLog.trace();
      // footerLayout is the ConstraintLayout that contains the marker and the color icons, so the
      // edit is applied to it.
      ConstraintLayout bodyLayout = this.getBinding().footerLayout;

      // Pin the selection marker to all four sides of the chosen color icon
      ConstraintEditor set = new ConstraintEditor();
      // Starts from the layout's current constraints so only the four connections made below
      // change.
      set.copyFrom(bodyLayout);

      set.connect(
              3,
              iconView.getId(),
              3
      );

      set.connect(
              6,
              iconView.getId(),
              6
      );

      set.connect(
              7,
              iconView.getId(),
              7
      );

      set.connect(
              4,
              iconView.getId(),
              4
      );

      // Writes the edited constraints back onto footerLayout's children.
      set.applyTo(bodyLayout);
      // Clears the layout's own constraint set so the constraints just applied to the children
      // take effect in the next layout pass.
      bodyLayout.setConstraintSet(null);
      bodyLayout.requestLayout();
   }

   /**
    * Closes the screen once per pass: the overlayHidden flag gates it and is reset, so a second
    * call before finish completes does nothing.
    */
   public final void exitApplication() {
      boolean confirmPendingExit = overlayHidden;
      if (confirmPendingExit) {
         // Disabling the decor view stops further touches while the activity is finishing.
         getWindow().getDecorView().setEnabled(false);
         String message = "액티비티종료";
         logAlert(message);
         overlayHidden = false;
         hideKeyboard();
         // Re-applies the current user level through JsonParser before the activity ends.
         JsonParser.applyUserLevel(JsonParser.getUserLevel());
         finish();
         // Called after finish so the exit transition replaces the default one.
         applyTransition();
      }

   }

   /**
    * The first call creates the binding through binding5 and later calls return the same instance.
    */
   public final FormBinding getBinding() {
      return (FormBinding) this.binding5.getValue();
   }

   /**
    * Only valid in edit mode after onCreate has read the "selectitem" extra; in register mode it
    * throws IllegalStateException.
    */
   public final HashMap getSelectedItem() {
      HashMap hashMap = this.selectedItem;
      if (hashMap != null) return hashMap;
      throw new IllegalStateException("selectItem has not been initialized");
   }

   /**
    * Builds the whole screen in one pass. The binding and mode come first, then tooltips and
    * spinners, then the option list and listeners, then the mode-specific field fill, and last the
    * visibility of the time-sale fields.
    */
   @Override
   public final void onCreate(Bundle bundle) {

      super.onCreate(bundle);

      // The root view comes from the lazily created binding, so this is the first access that
      // builds it.
      setContentView(getBinding().rootLayout);

      String message = "액티비티오픈";
      logAlert(message);

      Intent intent = getIntent();

      // The "mode" extra is required; a launch without it throws NullPointerException here.
      this.mode = Objects.requireNonNull(intent.getStringExtra("mode"));

      if (mode.equals("I")) {
         getBinding().titleText.setVisibility(View.GONE);
      }

      // Added in the order the sale-type spinner positions follow: position 0, then position 1.
      this.saleTypeNames.add("일반판매상품");
      this.saleTypeNames.add("시간판매상품");


      // The five tooltips below differ only in text; each uses a left-aligned 15 sp font from
      // getViewFont, a centred arrow and autoDismiss false, so it stays until dismissed.
      BalloonBuilder tooltipBuilder = new BalloonBuilder(this);

      tooltipBuilder.initLayout();
      tooltipBuilder.initSize();
      String profitText = "손익 분석 페이지에서 예상 손익을 확인할 수 있으며\n부가세 제외된 가격으로 입력해 주세요.";
      tooltipBuilder.text = profitText;
      tooltipBuilder.initTextStyle();
      tooltipBuilder.textGravity = 8388611;
      tooltipBuilder.textSize = 15.0f;
      tooltipBuilder.typeface = getViewFont();
      tooltipBuilder.orientation = 2;
      tooltipBuilder.initArrow();
      tooltipBuilder.anchorPosition = 0.5f;
      tooltipBuilder.initColors();
      tooltipBuilder.initCorners();
      tooltipBuilder.initPadding();
      tooltipBuilder.initMargins();
      tooltipBuilder.initAnimation();
      // Ties the balloon to this activity's lifecycle through the builder.
      BalloonBuilder.initLifecycle(tooltipBuilder);
      tooltipBuilder.autoDismiss = false;

      profitTooltip = tooltipBuilder.build();

      BalloonBuilder taxTooltipBuilder = new BalloonBuilder(this);

      taxTooltipBuilder.initLayout();
      taxTooltipBuilder.initSize();
      String taxText = "상품 가격에 부가세 10% 포함여부를 선택합니다.\n(포함: 과세 상품, 미포함: 비과세 상품)";
      taxTooltipBuilder.text = taxText;
      taxTooltipBuilder.initTextStyle();
      taxTooltipBuilder.textGravity = 8388611;
      taxTooltipBuilder.textSize = 15.0f;
      taxTooltipBuilder.typeface = getViewFont();
      taxTooltipBuilder.orientation = 2;
      taxTooltipBuilder.initArrow();
      taxTooltipBuilder.anchorPosition = 0.5f;
      taxTooltipBuilder.initColors();
      taxTooltipBuilder.initCorners();
      taxTooltipBuilder.initPadding();
      taxTooltipBuilder.initMargins();
      taxTooltipBuilder.initAnimation();
      BalloonBuilder.initLifecycle(taxTooltipBuilder);
      taxTooltipBuilder.autoDismiss = false;

      taxTooltip = taxTooltipBuilder.build();

      BalloonBuilder displayBuilder = new BalloonBuilder(this);

      displayBuilder.initLayout();
      displayBuilder.initSize();
      String displayText = "결제 또는 주문 주문 내역 탭에\n해당 상품 노출여부를 선택합니다.";
      displayBuilder.text = displayText;
      displayBuilder.initTextStyle();
      displayBuilder.textGravity = 8388611;
      displayBuilder.textSize = 15.0f;
      displayBuilder.typeface = getViewFont();
      displayBuilder.orientation = 2;
      displayBuilder.initArrow();
      displayBuilder.anchorPosition = 0.5f;
      displayBuilder.initColors();
      displayBuilder.initCorners();
      displayBuilder.initPadding();
      displayBuilder.initMargins();
      displayBuilder.initAnimation();
      BalloonBuilder.initLifecycle(displayBuilder);
      displayBuilder.autoDismiss = false;

      displayTooltip = displayBuilder.build();

      BalloonBuilder barcodeTooltipBuilder = new BalloonBuilder(this);

      barcodeTooltipBuilder.initLayout();
      barcodeTooltipBuilder.initSize();
      String barcodeText = "스캔 앱을 통해 해당 상품의\n바코드 정보를 입력합니다.";
      barcodeTooltipBuilder.text = barcodeText;
      barcodeTooltipBuilder.initTextStyle();
      barcodeTooltipBuilder.textGravity = 8388611;
      barcodeTooltipBuilder.textSize = 15.0f;
      barcodeTooltipBuilder.typeface = getViewFont();
      barcodeTooltipBuilder.orientation = 2;
      barcodeTooltipBuilder.initArrow();
      barcodeTooltipBuilder.anchorPosition = 0.5f;
      barcodeTooltipBuilder.initColors();
      barcodeTooltipBuilder.initCorners();
      barcodeTooltipBuilder.initPadding();
      barcodeTooltipBuilder.initMargins();
      barcodeTooltipBuilder.initAnimation();
      BalloonBuilder.initLifecycle(barcodeTooltipBuilder);
      barcodeTooltipBuilder.autoDismiss = false;

      barcodeTooltip = barcodeTooltipBuilder.build();

      BalloonBuilder setTooltipBuilder = new BalloonBuilder(this);

      setTooltipBuilder.initLayout();
      setTooltipBuilder.initSize();
      String setText = "상품을 세트로 구성 진행합니다.\n필수/선택 상품으로 구성 가능합니다.";
      setTooltipBuilder.text = setText;
      setTooltipBuilder.initTextStyle();
      setTooltipBuilder.textGravity = 8388611;
      setTooltipBuilder.textSize = 15.0f;
      setTooltipBuilder.typeface = getViewFont();
      setTooltipBuilder.orientation = 2;
      setTooltipBuilder.initArrow();
      setTooltipBuilder.anchorPosition = 0.5f;
      setTooltipBuilder.initColors();
      setTooltipBuilder.initCorners();
      setTooltipBuilder.initPadding();
      setTooltipBuilder.initMargins();
      setTooltipBuilder.initAnimation();
      BalloonBuilder.initLifecycle(setTooltipBuilder);
      setTooltipBuilder.autoDismiss = false;

      setTooltip = setTooltipBuilder.build();
      // The help icons' click handler (RegistrationClickListener) reads the tooltips under these names.
      balloonCost = profitTooltip;
      // Aliases for the same controllers; showing or dismissing through either name acts on one
      // balloon.
      balloonTax = taxTooltip;
      balloonReceipt = displayTooltip;
      balloonBarcode = barcodeTooltip;
      balloonOption = setTooltip;


      // Register mode takes the label text from repository.registerTitle and edit mode from
      // editTitle, each formatted with the "상품 " prefix.
      if (Objects.equals(this.mode, "I")) {

         TextView labelOne = getBinding().labelOne;
         String label = getString(2131886604, "상품 ", this.repository.registerTitle());
         labelOne.setText(label);

      } else {

         TextView labelOne = getBinding().labelOne;
         String label = getString(2131886604, "상품 ", this.repository.editTitle());
         labelOne.setText(label);
      }


      // ==================== Group / Type spinner ====================
      this.groupRows.clear();
      // Copies a sorted snapshot of the cached group keys so later cache changes do not reach the
      // spinner.
      this.groupRows.addAll(TouchItemCache.copySorted(TouchItemCache.groupKeys));

      // The last row of the sorted copy is dropped from the spinner; with an empty cache last is
      // -1 and remove throws IndexOutOfBoundsException.
      int last = groupRows.size() - 1;
      this.groupRows.remove(last);
      this.groupNames.clear();

      // Builds groupNames in groupRows order so spinner positions and row indexes match one to
      // one.
      Iterator iterator = groupRows.iterator();
      while (iterator.hasNext()) {
         Object element = iterator.next();
         ContentValues cv = (ContentValues) element;
         String name = "MG_NAME";
         Object value = cv.get(name);
         String text2 = value.toString();
         groupNames.add(text2);
      }


      // Both spinners use TextSpinnerAdapter over these lists; the lists must be filled before
      // setAdapter, as they are here.
      TextSpinnerAdapter typeadapter2 = new TextSpinnerAdapter(this, this.groupNames, 0, 12);

      AdapterView adapterView = getBinding().typeSpinner;
      adapterView.setAdapter(typeadapter2);

      TextSpinnerAdapter saleTypeAdapter = new TextSpinnerAdapter(this, this.saleTypeNames, 0, 12);

      AdapterView saleSpinner = getBinding().countrySpinner;
      saleSpinner.setAdapter(saleTypeAdapter);

      // LayoutFilter serves as the RecyclerView's layout manager below.
      LayoutFilter layoutFilter = new LayoutFilter(1);

      ArrayList dataList = this.optionList;


      MultiTypeAdapter multiAdapter = new MultiTypeAdapter(5);

      multiAdapter.dataList = dataList;
      multiAdapter.host = this;
      // Stable ids let the adapter keep row identity when option rows are moved or inserted.
      multiAdapter.setStableIds(true);

      this.itemOptionAdapter = multiAdapter;
      MultiTypeAdapter adapter = this.itemOptionAdapter;


      // The touch callback wraps the option adapter, and AppResources attaches it to itemsList so
      // touch gestures on rows reach that adapter.
      OptionTouchCallback touchCallback = new OptionTouchCallback(adapter);

      AppResources adapter1 = new AppResources(touchCallback);
      adapter1.attachTo(getBinding().itemsList);

      RecyclerView recyclerView = getBinding().itemsList;


      // Tells RecyclerView that the list size can change, because option rows are added and
      // removed at runtime.
      recyclerView.setHasFixedSize(false);

      recyclerView.setLayoutManager(layoutFilter);
      recyclerView.setAdapter(this.itemOptionAdapter);


      // Setting no item animator turns off row animations for inserts, moves and changes.
      recyclerView.setItemAnimator(null);

      // Gives the adapter a handle to the same AppResources instance that was attached to
      // itemsList.
      itemOptionAdapter.owner = new ResourceHolder(adapter1);
      // Listens for sale-type changes; it is registered before the edit-mode fill below sets the
      // selection.
      getBinding().countrySpinner.setOnItemSelectedListener(new SpinnerSelectListener(1, this));


      String query = null;
      // An explicit "code" extra overrides the "00001" default in either mode.
      if (getIntent().hasExtra("code")) {
         Intent intent3 = getIntent();
         String extra = intent3.getStringExtra("code");
         Objects.requireNonNull(extra);
         this.itemCode = extra;
      }


      // Edit mode loads the item's existing set/option rows; the "code" extra must be present or
      // requireNonNull throws.
      if (Objects.equals(mode, "E")) {
         if (itemCode.length() > 0) {
            Intent intent2 = getIntent();
            String extra = intent2.getStringExtra("code");
            Objects.requireNonNull(extra);

            // The query is built from the shared preferences and the code extra, not from
            // itemCode.
            query = QueryBuilder.getSetMenuQuery(this.sharedPreferences, extra);

            ArrayList itemdata = database.selectRows(query, null);

            // optionList was empty until now, so the inserted range is 0 to its new size; 3 rows
            // loaded give notifyRangeInserted(0, 3).
            optionList.addAll(itemdata);

            optionList.toString();
            DebugLog.trace();

            RecyclerAdapter adapter12 = itemOptionAdapter;
            adapter12.notifyRangeInserted(0, optionList.size());
         }
      }

      // Four save-click targets share one listener class and are told apart by the index, 0 to 3.
      setClickListener(getBinding().avatarImage, new ItemRegistrationSaveClick(this, DEFAULT_INDEX));
      int secondTargetId = 1;
      setClickListener(getBinding().emptyText, new ItemRegistrationSaveClick(this, secondTargetId));
      int thirdTargetId = 2;
      setClickListener(getBinding().titleText, new ItemRegistrationSaveClick(this, thirdTargetId));
      int fourthTargetId = 3;
      {
         ConstraintLayout airBackgroundLayout = getBinding().airBackgroundLayout;
         setClickListener(airBackgroundLayout, new ItemRegistrationSaveClick(this, fourthTargetId));
      }

      {
         // One price watcher class serves codeEdit, searchEdit and noteEdit, with indexes 0, 1 and
         // 2.
         ItemPriceTextWatcher barcodeWatcher = new ItemPriceTextWatcher(this, 0);
         getBinding().codeEdit.addTextChangedListener(barcodeWatcher);
      }

      // RegistrationClickListener indexes 4 to 9 go to the photos, bodyLayout and labels;
      // labelFive, labelThree and labelFour reuse indexes 0 to 2.
      getBinding().photoTwo.setOnClickListener(new RegistrationClickListener(this, 4));
      {
         ItemPriceTextWatcher barcodeWatcher = new ItemPriceTextWatcher(this, 1);
         getBinding().searchEdit.addTextChangedListener(barcodeWatcher);
      }
      getBinding().photoThree.setOnClickListener(new RegistrationClickListener(this, 5));

      {
         ItemPriceTextWatcher barcodeWatcher = new ItemPriceTextWatcher(this, 2);
         getBinding().noteEdit.addTextChangedListener(barcodeWatcher);
      }
      getBinding().photoOne.setOnClickListener(new RegistrationClickListener(this, 6));

      getBinding().bodyLayout.setOnClickListener(new RegistrationClickListener(this, 7));
      getBinding().labelTwo.setOnClickListener(new RegistrationClickListener(this, 8));
      getBinding().labelSix.setOnClickListener(new RegistrationClickListener(this, 9));
      getBinding().labelFive.setOnClickListener(new RegistrationClickListener(this, DEFAULT_INDEX));
      getBinding().labelThree.setOnClickListener(new RegistrationClickListener(this, secondTargetId));
      getBinding().labelFour.setOnClickListener(new RegistrationClickListener(this, thirdTargetId));



      // The title is shown only in edit mode; the earlier hide in register mode is repeated here,
      // and edit mode makes it visible explicitly.
      if (Objects.equals(mode, "I")) {
         getBinding().titleText.setVisibility(View.GONE);
      } else {
         getBinding().titleText.setVisibility(View.VISIBLE);
      }


      // A "parentType" of "S" requires a "categoryitem" map extra, which is copied into
      // categoryValues.
      if (Objects.equals(getIntent().getStringExtra("parentType"), "S")) {
         Intent intent3 = getIntent();

         Serializable serialExtra = null;
         // On API 33 and up the type-checked extra read goes through IntentExtras; older releases
         // only have the untyped getSerializableExtra, so the type is checked by hand.
         if (Build.VERSION.SDK_INT >= 33) {
            Serializable serialExtra2 = IntentExtras.getCategoryItemExtra(intent3);
            serialExtra = serialExtra2;
         } else {
            String serializableKey = "categoryitem";
            Serializable serialExtra3 = intent3.getSerializableExtra(serializableKey);
            // Anything that is not a HashMap stays null and makes requireNonNull throw below.
            if (serialExtra3 instanceof HashMap) serialExtra = serialExtra3;
         }

         Objects.requireNonNull(serialExtra);
         HashMap categoryMap = (HashMap) serialExtra;

         // Copies the map into ContentValues key by key so that later database code can use it;
         // each key keeps its name.
         ContentValues contentValues = new ContentValues();

         Set keySet = categoryMap.keySet();
         Iterator keyIterator = keySet.iterator();
         while (keyIterator.hasNext()) {
            Object nextKey = keyIterator.next();
            String key = (String) nextKey;
            CommonUtil.putMapValue(categoryMap, key, contentValues, key);
         }

         this.categoryValues = contentValues;
      }


      // Edit mode fills every form field from the "selectitem" map. Missing or empty keys fall
      // back to "0", to the first radio button or to spinner position 0, and some text fields are
      // simply left blank.
      if (Objects.equals(mode, "E")) {

         Intent intent3 = this.getIntent();

         Serializable serialExtra = null;
         if (Build.VERSION.SDK_INT >= 33) {
            Serializable serialExtra2 = IntentExtras.getSelectItemExtra(intent3);
            serialExtra = serialExtra2;
         } else {
            String serializableKey = "selectitem";
            Serializable serialExtra3 = intent3.getSerializableExtra(serializableKey);

            if (serialExtra3 instanceof HashMap) {
               serialExtra = serialExtra3;
            }
         }

         Objects.requireNonNull(serialExtra);
         // The cast is sound because both branches above only let a HashMap through.
         this.selectedItem = (HashMap) serialExtra;


         // MM_CODE wins over the "code" extra for the code shown in noteText.
         boolean containsCode = this.getSelectedItem().containsKey("MM_CODE");
         if (containsCode) {
            Object itemCode = this.getSelectedItem().get("MM_CODE");
            this.itemCode = String.valueOf(itemCode);
         }


         TextView noteText = this.getBinding().noteText;

         noteText.setText(this.itemCode);


         // MM_LNM is cast to CharSequence, so the map must hold it as text.
         if (this.getSelectedItem().containsKey("MM_LNM")) {
            this.getBinding().codeEdit.setText((CharSequence) this.getSelectedItem().get("MM_LNM"));
         }


         // Fills searchEdit with the whole-number cost, or with "0" when MM_SCOST is absent or
         // blank after trimming.
         boolean containsMmScost = this.getSelectedItem().containsKey("MM_SCOST");

         if (containsMmScost) {
            String text = String.valueOf(this.getSelectedItem().get("MM_SCOST"));
            String key = "MM_SCOST";
            CharSequence sCostSelected = StringUtils.trim(text);
            if (sCostSelected.toString().length() > 0) {
               this.salesCostText = String.valueOf(this.getSelectedItem().get(key));
               // The value is parsed as a double and truncated, e.g. "1200.75" gives 1200; text
               // that is not a number throws NumberFormatException.
               this.salesCost = (int) Double.parseDouble(String.valueOf(getSelectedItem().get(key)));
               this.getBinding().searchEdit.setText(String.valueOf(this.salesCost));
            } else {
               this.getBinding().searchEdit.setText("0");
            }
         } else {

            this.getBinding().searchEdit.setText("0");
         }

         // MM_BCOST goes into noteEdit as stored, with no parsing, or "0" when absent or blank.
         boolean containsMmSupport = this.getSelectedItem().containsKey("MM_BCOST");

         if (containsMmSupport) {
            String text = String.valueOf(this.getSelectedItem().get("MM_BCOST"));
            String key = "MM_BCOST";
            CharSequence supportSelected = StringUtils.trim(text);
            if (supportSelected.toString().length() > 0) {
               this.getBinding().noteEdit.setText((CharSequence) this.getSelectedItem().get(key));
            } else {
               this.getBinding().noteEdit.setText("0");
            }

         } else {
            this.getBinding().noteEdit.setText("0");
         }

         // Only the value "2" checks secondaryRadio; any other value, including a null one (which
         // String.valueOf renders as "null"), checks primaryRadio.
         boolean containsMmTaxDiv = this.getSelectedItem().containsKey("MM_TAXDIV");

         if (containsMmTaxDiv) {
            Object text = this.getSelectedItem().get("MM_TAXDIV");
            String key = "MM_TAXDIV";
            int taxLength = String.valueOf(text).length();
            if (taxLength > 0) {
               Object key2 = this.getSelectedItem().get(key);
               if (String.valueOf(key2).equals("2")) {
                  this.getBinding().secondaryRadio.setChecked(true);
               } else {
                  this.getBinding().primaryRadio.setChecked(true);
               }
            } else {

               this.getBinding().primaryRadio.setChecked(true);
            }
         } else {

            this.getBinding().primaryRadio.setChecked(true);
         }

         // Same rule as MM_TAXDIV: "2" checks optionTwoRadio and everything else checks
         // optionOneRadio.
         boolean containsMmOpenDiv = this.getSelectedItem().containsKey("MM_OPENDIV");

         if (containsMmOpenDiv) {
            Object text = this.getSelectedItem().get("MM_OPENDIV");
            String key = "MM_OPENDIV";
            int openLength = String.valueOf(text).length();
            if (openLength > 0) {
               Object key2 = this.getSelectedItem().get(key);
               if (String.valueOf(key2).equals("2")) {
                  this.getBinding().optionTwoRadio.setChecked(true);
               } else {
                  this.getBinding().optionOneRadio.setChecked(true);
               }
            } else {

               this.getBinding().optionOneRadio.setChecked(true);
            }
         } else {
            this.getBinding().optionOneRadio.setChecked(true);
         }


         // A missing or empty MM_ORDERPRT checks optionThreeRadio. Otherwise the value is cast to
         // String and only "0" or "1" checks a radio, so any other value leaves both unchecked.
         boolean containsMmOrderPrint = this.getSelectedItem().containsKey("MM_ORDERPRT");

         if (containsMmOrderPrint && String.valueOf(this.getSelectedItem().get("MM_ORDERPRT")).length() > 0) {
            String key = "MM_ORDERPRT";
            String orderPrintValue = (String) this.getSelectedItem().get(key);
            if (orderPrintValue != null) {
               // A one-character string's hashCode is its character code, so 48 is "0" and 49 is
               // "1"; equals confirms the match after the hash test.
               int hashCode = orderPrintValue.hashCode();
               if (hashCode != 48) {
                  if (hashCode == 49 && orderPrintValue.equals("1")) {
                     this.getBinding().optionFourRadio.setChecked(true);
                     Objects.toString(this.getSelectedItem().get("MM_ORDERPRT"));
                     DebugLog.trace();
                  }

               } else if (orderPrintValue.equals("0")) {
                  this.getBinding().optionThreeRadio.setChecked(true);
                  Objects.toString(this.getSelectedItem().get("MM_ORDERPRT"));
                  DebugLog.trace();
               }
            }
         } else {
            this.getBinding().optionThreeRadio.setChecked(true);

            this.getSelectedItem().toString();
            DebugLog.trace();
         }


         // Values "1" to "10" move the marker onto colorIcon1 to colorIcon10; any other value
         // leaves the marker where the layout placed it.
         boolean containsMmColor = this.getSelectedItem().containsKey("MM_COLOR");

         if (containsMmColor) {
            Object text = this.getSelectedItem().get("MM_COLOR");
            String key = "MM_COLOR";
            int colorLength = String.valueOf(text).length();
            if (colorLength > 0) {
               this.selectedColor = String.valueOf(this.getSelectedItem().get(key));
               String colorValue = StringUtils.trim(String.valueOf(this.getSelectedItem().get(key))).toString();
               // 1567 is the hashCode of "10" (49 * 31 + 48), and 49 to 57 are "1" to "9", so each
               // case checks equals before acting.
               int hashCode = colorValue.hashCode();
               if (hashCode != 1567) {
                  switch (hashCode) {
                     case 49:
                        if (colorValue.equals("1")) this.setColorSelection(this.getBinding().colorIcon1);

                        break;
                     case 50:
                        if (colorValue.equals("2")) this.setColorSelection(this.getBinding().colorIcon2);
                        break;
                     case 51:
                        if (colorValue.equals("3")) this.setColorSelection(this.getBinding().colorIcon3);
                        break;
                     case 52:
                        if (colorValue.equals("4")) this.setColorSelection(this.getBinding().colorIcon4);
                        break;
                     case 53:
                        if (colorValue.equals("5")) this.setColorSelection(this.getBinding().colorIcon5);
                        break;
                     case 54:
                        if (colorValue.equals("6")) this.setColorSelection(this.getBinding().colorIcon6);
                        break;
                     case 55:
                        if (colorValue.equals("7")) this.setColorSelection(this.getBinding().colorIcon7);
                        break;
                     case 56:
                        if (colorValue.equals("8")) this.setColorSelection(this.getBinding().colorIcon8);
                        break;
                     case 57:
                        if (colorValue.equals("9")) this.setColorSelection(this.getBinding().colorIcon9);
                        break;
                     default:
                        break;
                  }

               } else if (colorValue.equals("10")) {
                  // This is the only two-character code the screen accepts.
                  this.setColorSelection(this.getBinding().colorIcon10);
               }

            }
         }


         // Selects the spinner position of the first group row whose MG_CODE matches MM_GRPCD;
         // with no match the spinner keeps its initial selection.
         boolean containsMmGroupCode = this.getSelectedItem().containsKey("MM_GRPCD");

         if (containsMmGroupCode) {
            Object text = this.getSelectedItem().get("MM_GRPCD");
            String key = "MM_GRPCD";
            int groupCodeLength = String.valueOf(text).length();
            if (groupCodeLength > 0) {
               if (!this.groupNames.isEmpty()) {
                  int size = this.groupRows.size();
                  // The loop index is also the spinner position, because groupNames was built in
                  // groupRows order.
                  for (int i = 0; i < size; i++) {
                     Object key2 = ((ContentValues) this.groupRows.get(i)).get("MG_CODE");

                     if (Objects.equals(key2.toString(), String.valueOf(this.getSelectedItem().get(key)))) {
                        this.getBinding().typeSpinner.setSelection(i);
                        break;
                     }
                  }

               } else {

                  this.getBinding().typeSpinner.setSelection(0);
               }
            } else {

               this.getBinding().typeSpinner.setSelection(0);
            }
         } else {

            this.getBinding().typeSpinner.setSelection(0);
         }


         // "1" selects position 1; "0", an empty value and any other value select position 0.
         boolean containsMmItemSaleType = this.getSelectedItem().containsKey("MM_ITEMSALETYPE");

         if (containsMmItemSaleType) {
            Object text = this.getSelectedItem().get("MM_ITEMSALETYPE");
            String key = "MM_ITEMSALETYPE";

            int saleTypeLength = String.valueOf(text).length();

            if (saleTypeLength > 0) {
               Objects.toString(this.getSelectedItem().get(key));

               DebugLog.trace();

               AdapterView spinner = this.getBinding().countrySpinner;

               String value = StringUtils.trim(
                       String.valueOf(this.getSelectedItem().get(key))
               ).toString();
               int selectedIndex = 0;

               if (!(value.equals("0"))) {
                  if (value.equals("1")) {
                     selectedIndex = 1;
                  }
               }
               spinner.setSelection(selectedIndex);
            } else {

               this.getBinding().countrySpinner.setSelection(0);
            }
         } else {

            this.getBinding().countrySpinner.setSelection(0);
         }


         // MM_BASETIME, MM_ADDTIME and MM_OVERAMT fill firstNameEdit, lastNameEdit and
         // middleNameEdit; with no value the field keeps its layout text.
         boolean containsMmBaseTime = this.getSelectedItem().containsKey("MM_BASETIME");

         if (containsMmBaseTime) {
            Object text = this.getSelectedItem().get("MM_BASETIME");
            String key = "MM_BASETIME";
            int baseTimeLength = String.valueOf(text).length();
            if (baseTimeLength > 0) {
               this.getBinding().firstNameEdit.setText(String.valueOf(this.getSelectedItem().get(key)));
            }
         }


         boolean containsMmAddTime = this.getSelectedItem().containsKey("MM_ADDTIME");

         if (containsMmAddTime) {
            Object text = this.getSelectedItem().get("MM_ADDTIME");
            String key = "MM_ADDTIME";
            int addTimeLength = String.valueOf(text).length();
            if (addTimeLength > 0) {
               this.getBinding().lastNameEdit.setText(String.valueOf(this.getSelectedItem().get(key)));
            }
         }


         boolean containsMmOverAmt = this.getSelectedItem().containsKey("MM_OVERAMT");

         if (containsMmOverAmt) {
            Object text = this.getSelectedItem().get("MM_OVERAMT");
            String key = "MM_OVERAMT";
            int overAmtLength = String.valueOf(text).length();
            if (overAmtLength > 0) {
               this.getBinding().middleNameEdit.setText(String.valueOf(this.getSelectedItem().get(key)));
            }
         }


         // A missing or empty MM_POINTDIV checks firstRadio; "1" checks firstRadio, "2" checks
         // secondRadio, and other values check neither.
         boolean containsMmPointDiv = this.getSelectedItem().containsKey("MM_POINTDIV");

         if (containsMmPointDiv && String.valueOf(this.getSelectedItem().get("MM_POINTDIV")).length() > 0) {
            String key = "MM_POINTDIV";
            String pointDivValue = (String) this.getSelectedItem().get(key);
            if (pointDivValue != null) {
               int hashCode = pointDivValue.hashCode();

               // As above, 49 and 50 are the hashCodes of "1" and "2".
               if (hashCode != 49) {
                  if (hashCode == 50 && pointDivValue.equals("2")) {
                     this.getBinding().secondRadio.setChecked(true);
                     Objects.toString(this.getSelectedItem().get("MM_POINTDIV"));

                     DebugLog.trace();
                  }

               } else if (pointDivValue.equals("1")) {
                  this.getBinding().firstRadio.setChecked(true);
                  Objects.toString(this.getSelectedItem().get("MM_POINTDIV"));

                  DebugLog.trace();
               }
            }
         } else {

            this.getBinding().firstRadio.setChecked(true);
         }

      } else {

         // Register mode can preselect a group through the "categoryCode" extra; an empty code
         // leaves the spinner untouched.
         if (getIntent().hasExtra("categoryCode")) {
            Intent intent2 = getIntent();

            String stringExtra3 = intent2.getStringExtra("categoryCode");
            Objects.requireNonNull(stringExtra3);

            if (stringExtra3.length() > 0) {
               if (!groupNames.isEmpty()) {
                  int size = groupRows.size();

                  // The extra is read again and null-checked on each pass, and the first MG_CODE
                  // that matches picks the spinner position.
                  for (int i = 0; i < size; i++) {
                     Object mgCode = ((ContentValues) groupRows.get(i)).get("MG_CODE");

                     String extra = mgCode.toString();

                     String categoryCode = getIntent().getStringExtra("categoryCode");
                     Objects.requireNonNull(categoryCode);
                     if (Objects.equals(extra, categoryCode)) {
                        getBinding().typeSpinner.setSelection(i);
                        break;
                     }


                  }
               } else {
                  getBinding().typeSpinner.setSelection(0);
               }
            }
         }
      }
      // Runs after the content is set so the system bars are hidden over the final layout.
      ConstraintLayout root = getBinding().rootLayout;
      this.hideSystemBars(this, root);

      // These are the sale-type spinner, the three time fields filled from MM_BASETIME, MM_ADDTIME
      // and MM_OVERAMT, and their label views.
      List excludeViews = ListFactory.fromArray(
              new View[]{getBinding().nameText, getBinding().countrySpinner, getBinding().emailText, getBinding().firstNameEdit, getBinding().phoneText, getBinding().lastNameEdit, getBinding().addressText, getBinding().middleNameEdit}
      );

      // Time-sale fields are only shown when time sales are enabled
      SharedPreferences sharedPreferences = this.sharedPreferences;
      // A missing key reads as 0, so the time-sale views are hidden by default; any non-zero value
      // shows them, e.g. 1 gives VISIBLE.
      int saleTimeDiv = sharedPreferences.getInt("saleTimeDiv", 0);
      boolean bln = saleTimeDiv == 0;

      Iterator viewIterator = excludeViews.iterator();

      while (viewIterator.hasNext()) {
         View i = (View) viewIterator.next();
         int viewVisibility = bln ? View.GONE : View.VISIBLE;
         i.setVisibility(viewVisibility);
      }

      // Applied to the group spinner once its adapter and selection are set.
      disablePopupFocus(getBinding().typeSpinner);

      View decorView = getWindow().getDecorView();
      ItemRegistrationRunnable runnable = new ItemRegistrationRunnable(this, 1);
      // Posting queues the runnable on the UI thread, so it runs after onCreate returns rather
      // than inside it.
      decorView.post(runnable);
   }

   /**
    * Empties the screen state and releases the view tree before the superclass tears the activity
    * down.
    */
   @Override
   public final void onDestroy() {
      this.itemCode = "";
      this.mode = "";
      this.tableName = "";
      this.selectedColor = "";
      this.groupRows.clear();
      this.groupNames.clear();
      this.pendingList.clear();
      // A failure while releasing the view tree is ignored so that super.onDestroy still runs.
      try {
         View page = this.getWindow().getDecorView();
         SwipeDragCallback.releaseViewTree(page);
      } catch (Exception ignored) {
      }

      // Only requests a collection; the runtime may ignore it.
      System.gc();
      super.onDestroy();
   }

   /** The item as it was before this edit (the "selectitem" extra). */
   public final HashMap originalItem() {
      // Throws IllegalStateException in register mode, like getSelectedItem.
      return getSelectedItem();
   }

   /** Closes the screen after a save (see exitApplication). */
   public final void finishScreen() {
      // Has no effect unless overlayHidden is true at the time of the call.
      exitApplication();
   }

   /** The help tooltips by icon (cost price, tax, receipt display, barcode, set/option), set with the others. */
   public BalloonController balloonCost;
   public BalloonController balloonTax;
   public BalloonController balloonReceipt;
   public BalloonController balloonBarcode;
   public BalloonController balloonOption;

   /** Puts the cursor in the field a failed save check names and opens the keyboard on it (focusDelayed). */
   public final void focusInput(android.widget.EditText input) {
      // Focus is requested right away and the keyboard is opened later by focusDelayed, after the
      // focus change has taken effect.
      input.requestFocus();
      focusDelayed(input);
   }
}
