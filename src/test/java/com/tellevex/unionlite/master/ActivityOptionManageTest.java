/*
 * Checks the option group screen opened from the item registration screen: groups and their
 * choices are saved locally and on the server, attached to a new item, and later edited and
 * deleted. Choice values are written straight into the screen's optionItems list instead of being
 * typed into row fields. RecyclerViews are measured and laid out by hand so that their view
 * holders exist. Saves are awaited through the screen's pendingFlag, and results go back to the
 * item screen through Robolectric's receiveResult.
 */
package com.tellevex.unionlite.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.payment.OptionGroupLambda;
import app.touch.TouchItemCache;
import com.google.gson.JsonObject;
import com.tellevex.unionlite.R;
import com.tellevex.unionlite.activity.ActivityItemRegistration;
import com.tellevex.unionlite.activity.ActivityOptionManage;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** An option group with its choices is saved (MST_CHOICEMENU, DetailOptionData) and set to a new item (DetailOptionList). */
@RunWith(RobolectricTestRunner.class)
public class ActivityOptionManageTest {
    /**
     * A new fixture for each test instance, so each test gets its own database and server.
     */
    private final MasterFixture fx = new MasterFixture();

    @Before
    public void setUp() throws Exception {
        // Loads the two seeded groups into TouchItemCache, which the add intent below reads.
        fx.start();
    }

    @After
    public void tearDown() {
        // Clears the static caches and closes the database so the next test starts empty.
        fx.stop();
    }

    @Test
    public void optionGroupIsSavedAndSetToAnItem() {
        ContentValues group = (ContentValues) TouchItemCache.groupKeys.get(0);
        HashMap<String, String> map = new HashMap<>();
        for (String key : group.keySet()) map.put(key, String.valueOf(group.get(key)));
        // The same add intent as the item screen's own tests, but without a requestCode extra.
        Intent add = new Intent(ApplicationProvider.getApplicationContext(), ActivityItemRegistration.class)
                .putExtra("mode", "I").putExtra("parentType", "S").putExtra("categoryCode", group.getAsString("MG_CODE"))
                .putExtra("categoryitem", map).putExtra("returncd", 20003);
        ActivityItemRegistration item = Robolectric.buildActivity(ActivityItemRegistration.class, add).setup().get();
        // the option button of the item screen opens the option groups (RegistrationClickListener 7)
        item.getBinding().bodyLayout.performClick();
        // Pops the intent the item screen started; it is null, and the next line throws, if the
        // option button started nothing.
        Intent optionIntent = shadowOf(item).getNextStartedActivity();
        assertEquals(ActivityOptionManage.class.getName(), optionIntent.getComponent().getClassName());

        ActivityOptionManage options = Robolectric.buildActivity(ActivityOptionManage.class, optionIntent).setup().get();
        // Opens the group form before the name is typed; the edit-mode test below types without
        // this click.
        options.getBinding().optionEditButton.performClick();
        options.getBinding().menuNameField.setText("Size");
        // Each click adds one choice row, so two clicks give optionItems indexes 0 and 1, which
        // are filled below.
        options.getBinding().addQuantityButton.performClick();
        options.getBinding().addQuantityButton.performClick();
        // a choice row holds just its own views (drag handle, delete, name and price with their clear buttons) and its Flow
        RecyclerView choiceRows = options.getBinding().optionRecyclerView;
        // A RecyclerView that is never drawn has no view holders; measuring and laying it out at
        // 1280 by 800 creates rows for findViewHolderForAdapterPosition.
        choiceRows.measure(1280, 800);
        choiceRows.layout(0, 0, 1280, 800);
        assertEquals(7, ((ViewGroup) choiceRows.findViewHolderForAdapterPosition(0).itemView).getChildCount());
        String[][] choices = {{"Regular", "0"}, {"Large", "500"}};
        // Values are put into the row data directly, so the save reads them without any typing in
        // the row's fields.
        for (int i = 0; i < 2; i++) {
            ((ContentValues) options.optionItems.get(i)).put("MM_LNM", choices[i][0]);
            ((ContentValues) options.optionItems.get(i)).put("MS_PRICE", choices[i][1]);
        }
        options.getBinding().saveButton.performClick();
        // pendingFlag drops once the save, including the server's reply, is handled on the main
        // looper.
        MasterFixture.await(() -> !options.pendingFlag);

        // Ordering by MS_SERNO makes row 1 the second choice, "Large" at 500.
        ArrayList rows = fx.store.selectRows(" SELECT * FROM MST_CHOICEMENU WHERE MS_MENUNAME = ? ORDER BY MS_SERNO ", new String[]{"Size"});
        assertEquals(2, rows.size());
        assertEquals("500", ((ContentValues) rows.get(1)).getAsString("MS_PRICE"));
        // Both choice rows share one MS_MENUCODE, which is also the group's DetailOptionCode on
        // the server.
        String menuCode = ((ContentValues) rows.get(0)).getAsString("MS_MENUCODE");
        JsonObject sent = fx.serverRecord("DetailOptionData", "DetailOptionCode", menuCode);
        assertNotNull(sent);
        assertEquals(2, sent.getAsJsonArray("ItemDetailOptionData").size());

        // the group checked and chosen goes back to the item, which is saved with it
        for (ContentValues row : options.optionGroups) {
            // Marks only the saved group as checked, which is how the confirm below picks what
            // goes back to the item.
            if (menuCode.equals(row.getAsString("MS_MENUCODE"))) row.put("IS_CHECKED", "Y");
        }
        // the groups panel's two buttons show their words
        TextView newGroup = options.findViewById(R.id.text_01c8), select = options.findViewById(R.id.text_01c0);
        assertTrue(newGroup.isShown() && select.isShown());
        // The two labels are joined with a space into one string to compare.
        assertEquals("추가 선택", newGroup.getText() + " " + select.getText());
        options.getBinding().confirmButton.performClick();
        // Hands the option screen's result code and intent back to the item screen under the
        // intent that started it.
        shadowOf(item).receiveResult(optionIntent, shadowOf(options).getResultCode(), shadowOf(options).getResultIntent());
        item.getBinding().itemNameEdit.setText("Latte");
        item.getBinding().salePriceEdit.setText("4500");
        item.getBinding().emptyText.performClick();
        MasterFixture.await(item::isFinishing);
        ContentValues saved = fx.store.selectRow(" SELECT * FROM MST_ITEM WHERE MM_LNM = ? ", new String[]{"Latte"});
        // "2" marks an item that has options; items added by the fixture carry "1".
        assertEquals("2", saved.getAsString("MM_OPTDIV"));
        JsonObject itemSent = fx.serverRecord("ItemData", "ItemCode", saved.getAsString("MM_CODE"));
        assertEquals(menuCode, itemSent.getAsJsonArray("DetailOptionList").get(0).getAsJsonObject().get("DetailOptionCode").getAsString());
    }

    @Test
    public void aSavedGroupOpensForEditingByItsEditIcon() {
        // Opens the screen on its own in mode "E", with no item behind it.
        Intent open = new Intent(ApplicationProvider.getApplicationContext(), ActivityOptionManage.class).putExtra("mode", "E");
        ActivityOptionManage options = Robolectric.buildActivity(ActivityOptionManage.class, open).setup().get();
        options.getBinding().menuNameField.setText("Topping");
        options.getBinding().addQuantityButton.performClick();
        ((ContentValues) options.optionItems.get(0)).put("MM_LNM", "Berry");
        ((ContentValues) options.optionItems.get(0)).put("MS_PRICE", "800");
        options.getBinding().saveButton.performClick();
        MasterFixture.await(() -> !options.pendingFlag);
        // the group row's edit icon (CheckBoxViewHolder, DispatchClickListener 28) loads it into the form
        RecyclerView groups = options.getBinding().groupRecyclerView;
        groups.measure(1280, 800);
        groups.layout(0, 0, 1280, 800);
        // Clicks the edit icon of the first group row, which loads that group and its choices into
        // the form.
        groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_option_kind).performClick();
        assertEquals("옵션 그룹 수정 Topping", options.getBinding().titleView.getText() + " " + options.getBinding().menuNameField.getText());
        assertEquals("Berry", ((ContentValues) options.optionItems.get(0)).getAsString("MM_LNM"));
        // its choice renamed and saved: the group's choice item carries the new name
        ((ContentValues) options.optionItems.get(0)).put("MM_LNM", "Blueberry");
        options.getBinding().saveButton.performClick();
        MasterFixture.await(() -> !options.pendingFlag);
        // Choices are stored as MST_ITEM rows, so the join through MS_ITEMCODE gives the renamed
        // choice's name.
        assertEquals("Blueberry", fx.store.selectRow(" SELECT I.MM_LNM FROM MST_CHOICEMENU C JOIN MST_ITEM I ON C.MS_ITEMCODE = I.MM_CODE"
                + " WHERE C.MS_MENUNAME = ? ", new String[]{"Topping"}).getAsString("MM_LNM"));
        // opened again and deleted (its 확인): the form gives way to the group list, which no longer holds it
        groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_option_kind).performClick();
        // Calling the lambda with true acts as the confirm answer of the delete alert, without
        // starting an alert screen.
        new OptionGroupLambda(options, 2).invoke(true);
        // Waits for both the save to finish and the group list to empty, since the list can refill
        // after the flag drops.
        MasterFixture.await(() -> !options.pendingFlag && options.ogListItems.isEmpty());
        assertEquals(View.VISIBLE, options.getBinding().tagMngPanel.getVisibility());
        assertEquals(0, options.ogListItems.size());
    }
}
