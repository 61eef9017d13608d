package app.ui;

import java.util.ArrayList;

import app.ui.base.CustomActivity;

/**
 * The item registration screen's name for SpinnerAdapter with a row height (mode 1).
 */
public final class TextSpinnerAdapter extends SpinnerAdapter {
    public TextSpinnerAdapter(CustomActivity activity, ArrayList<String> dataList, int height, int extra) {
        super(activity, dataList, height, extra);
    }
}
