package adapter;

import java.util.ArrayList;

import app.ui.SpinnerAdapter;
import app.ui.base.CustomActivity;

/**
 * The name a settings or card screen uses for app.ui.SpinnerAdapter's plain list of texts.
 */
public final class SpinnerTypeAdapter extends SpinnerAdapter {
    public SpinnerTypeAdapter(CustomActivity activity, ArrayList<String> dataList) {
        super(activity, dataList);
    }
}
