package adapter;

import java.util.ArrayList;

import app.ui.SpinnerAdapter;
import app.ui.base.CustomActivity;

/**
 * The settings popup's name for app.ui.SpinnerAdapter with a row height (mode 1).
 */
public final class SpinnerListAdapter extends SpinnerAdapter {
    public SpinnerListAdapter(CustomActivity activity, ArrayList<String> dataList, int height, int extra) {
        super(activity, dataList, height, extra);
    }
}
