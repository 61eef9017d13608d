package app.ui.drag;

import app.touch.ItemTouchCallback;
import optiontouch.OptionTouchCallback;

/**
 * The option screen's name for optiontouch.OptionTouchCallback (drag sorting of its option list).
 */
public final class ItemMoveCallback extends OptionTouchCallback {
    public ItemMoveCallback(ItemTouchCallback adapter) {
        super(adapter);
    }
}
