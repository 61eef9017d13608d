package actions;

import android.content.ContentValues;
import android.content.Intent;
import android.view.View;

import com.tellevex.unionlite.activity.ActivityMemoLite;

import java.util.ArrayList;
import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Clicks of the memo popup. 0 (a tap beside the controls) hides the keyboard. 1 switches between
 * choosing several memos ("m") and one ("s"), clearing the choice. 2 hands back the typed memo,
 * 3 the chosen memo names (joined with ","). The order page receives result 1119 with the cart
 * positions it sent ("index"), the memo ("data") and whether there is one ("regit").
 */
public final class MemoClickListener implements Function1<View, Unit> {
    public final ActivityMemoLite activity;
    public final int kind;

    public MemoClickListener(ActivityMemoLite activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(View view) {
        ActivityMemoLite activity = this.activity;
        switch (kind) {
            case 0:
                activity.hideKeyboard();
                break;
            case 1:
                activity.currentMode = "m".equals(activity.currentMode) ? "s" : "m";
                activity.itemMap.clear();
                activity.selectedIndex = -1;
                activity.logAlert("메모 선택 방식: " + activity.currentMode);
                if (activity.listAdapter != null) {
                    activity.listAdapter.notifyDataSetChanged();
                }
                break;
            case 2:
                returnMemo(activity.getBinding().memoInput.getText().toString().trim());
                break;
            default:
                returnMemo(chosenMemos());
        }
        return Unit.INSTANCE;
    }

    /** The names of the chosen rows: every marked row in "m" mode, the selected one otherwise. */
    private String chosenMemos() {
        ArrayList<Integer> positions = new ArrayList<>();
        if ("m".equals(activity.currentMode)) {
            for (Object key : activity.itemMap.keySet()) {
                positions.add(Integer.valueOf(String.valueOf(key)));
            }
            Collections.sort(positions);
        } else if (activity.selectedIndex >= 0) {
            positions.add(activity.selectedIndex);
        }
        StringBuilder memo = new StringBuilder();
        for (int position : positions) {
            if (position >= activity.itemList.size()) {
                continue;
            }
            String name = ((ContentValues) activity.itemList.get(position)).getAsString("COM_NAME");
            if (name == null || name.trim().isEmpty()) {
                continue;
            }
            if (memo.length() > 0) {
                memo.append(",");
            }
            memo.append(name.trim());
        }
        return memo.toString();
    }

    private void returnMemo(String memo) {
        activity.logAlert("메모 등록: " + memo);
        Intent result = new Intent();
        result.putExtra("index", activity.getIntent().getSerializableExtra("index"));
        result.putExtra("data", memo);
        result.putExtra("regit", !memo.isEmpty());
        activity.setResult(1119, result);
        activity.closeActivity();
    }
}
