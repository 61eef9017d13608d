package app.api;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding shared by several six-view rows (one class, several layouts): a root and five
 * views. The positional slots (firstView ... fifthView, divider) hold the five views in the order
 * they are passed; each constructor also fills the names its row's code reads.
 * <ul>
 * <li>address search row (MultiTypeAdapter 0): number, lot-number address, road address, zip, divider;</li>
 * <li>menu-group row (MultiTypeAdapter 3): code, image, name, the root again as the clickable content, line;</li>
 * <li>category summary row (SalesDetailAdapter 3): category, title, count, bottom line, top line;</li>
 * <li>table arrange row (TableListAdapter): content, delete icon, card layout, name, handle;</li>
 * <li>order-page group tab (app.order.ui.OrderItemAdapter 0): root, name, code, selected marker, click target.</li>
 * </ul>
 */
public final class ApiClient {
    public final Object root;
    public final Object firstView;
    public final Object secondView;
    public final Object thirdView;
    public final Object fourthView;
    public final Object fifthView;
    public final Object divider;

    // menu-group row
    public Object content;
    // category summary row
    public TextView categoryView;
    public TextView titleView;
    public TextView countView;
    public View bottomLine;
    public View topLine;
    // table arrange row
    public Object cardLayout;
    public Object contentView;
    public Object iconView;
    public Object rootLayout;
    public Object textView;
    public Object dividerView;
    public Object dragHandle;
    public Object actionView;
    // calendar day cell
    public Object clickLayout;
    // order-page group tab
    public Object groupRoot;
    public Object groupName;
    public Object groupCode;
    public Object selectedMarker;
    public Object clickTarget;

    private ApiClient(View root, View first, View second, View third, View fourth, View fifth, boolean positional) {
        this.root = root;
        this.firstView = first;
        this.secondView = second;
        this.thirdView = third;
        this.fourthView = fourth;
        this.fifthView = fifth;
        this.divider = fifth;
    }

    /** Address search row. */
    public ApiClient(ConstraintLayout root, TextView firstView, TextView secondView, TextView thirdView, TextView fourthView, View divider) {
        this(root, firstView, secondView, thirdView, fourthView, divider, true);
    }

    /** Menu-group row: the root also stands as the clickable content. */
    public ApiClient(ConstraintLayout root, TextView codeText, ImageView imageView, TextView nameText, ConstraintLayout content, View line) {
        this(root, codeText, imageView, nameText, content, line, true);
        this.content = content;
    }

    /** Category summary row. */
    public ApiClient(ConstraintLayout root, TextView categoryView, TextView titleView, TextView countView, View bottomLine, View topLine) {
        this(root, categoryView, titleView, countView, bottomLine, topLine, true);
        this.categoryView = categoryView;
        this.titleView = titleView;
        this.countView = countView;
        this.bottomLine = bottomLine;
        this.topLine = topLine;
    }

    /** Table arrange row: the content area is the drag handle (a short tap opens the editor), the icon deletes. */
    public ApiClient(ConstraintLayout cardLayout, View contentView, ImageView iconView, ConstraintLayout rootLayout, TextView textView, View dividerView) {
        this(cardLayout, contentView, iconView, rootLayout, textView, dividerView, true);
        this.cardLayout = cardLayout;
        this.contentView = contentView;
        this.iconView = iconView;
        this.rootLayout = rootLayout;
        this.textView = textView;
        this.dividerView = dividerView;
        this.dragHandle = contentView;
        this.actionView = iconView;
    }

    /** Order-page group tab. */
    public ApiClient(ConstraintLayout root, ConstraintLayout groupRoot, TextView groupName, TextView groupCode, View selectedMarker, View clickTarget) {
        this(root, groupRoot, groupName, groupCode, selectedMarker, clickTarget, true);
        this.groupRoot = groupRoot;
        this.groupName = groupName;
        this.groupCode = groupCode;
        this.selectedMarker = selectedMarker;
        this.clickTarget = clickTarget;
    }

    /** Sales calendar day cell (ItemListAdapter2): the day number and that day's sales; the whole cell is clickable. */
    public ApiClient(ConstraintLayout root, TextView dayText, TextView salesText) {
        this(root, dayText, salesText, null, null, null, true);
        this.rootLayout = root;
        this.clickLayout = root;
        this.textView = dayText;
        this.contentView = salesText;
    }
}
