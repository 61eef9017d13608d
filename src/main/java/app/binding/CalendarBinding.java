/*
 * Binds the calendar layout into one holder. Because the class extends KioskOrderBinding, the same
 * holder also serves where that type is expected. bind looks up, under the root, every field
 * except root and paymentHolder, in declaration order. It builds a nested MemberBinding as soon as
 * that included view is found, and it throws a NullPointerException naming the first missing id.
 * The fields are public and not final, so callers may replace any of them after binding. The
 * no-argument constructor leaves every field null so that they can be filled in this way.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.tellevex.unionlite.R;

/** View binding for layout calendar (written by hand, as the build has no view-binding generator). */
/** Also the kiosk order page's binding (KioskOrderFragment), so it is that page's KioskOrderBinding too. */
public final class CalendarBinding extends binding.KioskOrderBinding {
    /**
     * bind sets this to the inflated top view itself, and getRoot returns it. On an instance made
     * by the no-argument constructor, it stays null until assigned.
     */
    public ConstraintLayout root;
    public TextView gradeText;
    public TextView nameText;
    public TextView phoneText;
    public TextView birthDateText;
    public ImageView firstImage;
    public View dividerView;
    public TextView subText;
    public ImageView secondImage;
    public ImageView thirdImage;
    public TextView timeoutText;
    public TextView storeNameText;
    public ImageView homeButton;
    /**
     * A nested binding built by MemberBinding.bind on the view with id cartBinding. Its views come
     * from that subtree, not from this class's own lookups.
     */
    public MemberBinding cartBinding;
    public RecyclerView groupRecycler;
    public RecyclerView itemRecycler;
    /**
     * Typed Object and never looked up. bind passes null here, so it stays null unless a caller
     * assigns it.
     */
    public Object paymentHolder;
    public TextView quantityText;
    public TextView totalText;
    public ConstraintLayout cartButton;
    public CheckBox salesCheckBox;
    public CheckBox returnCheckBox;
    public TextView titleText;
    public RecyclerView recyclerView;
    /**
     * The four navigation views are plain View, so only View methods, such as setting click
     * listeners, are available without a cast.
     */
    public View prevButton;
    public View nextButton;
    public View yearNextButton;
    public View yearPrevButton;
    public ConstraintLayout layout;
    public TextView sumText;

    /**
     * Leaves every field at Java's default of null. getRoot returns null until root is assigned.
     */
    public CalendarBinding() {
    }

    /**
     * Stores each argument as given, with no checks. bind checks every argument except
     * paymentHolder before calling this constructor.
     */
    public CalendarBinding(ConstraintLayout root, TextView gradeText, TextView nameText, TextView phoneText, TextView birthDateText, ImageView firstImage, View dividerView, TextView subText, ImageView secondImage, ImageView thirdImage, TextView timeoutText, TextView storeNameText, ImageView homeButton, MemberBinding cartBinding, RecyclerView groupRecycler, RecyclerView itemRecycler, Object paymentHolder, TextView quantityText, TextView totalText, ConstraintLayout cartButton, CheckBox salesCheckBox, CheckBox returnCheckBox, TextView titleText, RecyclerView recyclerView, View prevButton, View nextButton, View yearNextButton, View yearPrevButton, ConstraintLayout layout, TextView sumText) {
        this.root = root;
        this.gradeText = gradeText;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.birthDateText = birthDateText;
        this.firstImage = firstImage;
        this.dividerView = dividerView;
        this.subText = subText;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.timeoutText = timeoutText;
        this.storeNameText = storeNameText;
        this.homeButton = homeButton;
        this.cartBinding = cartBinding;
        this.groupRecycler = groupRecycler;
        this.itemRecycler = itemRecycler;
        this.paymentHolder = paymentHolder;
        this.quantityText = quantityText;
        this.totalText = totalText;
        this.cartButton = cartButton;
        this.salesCheckBox = salesCheckBox;
        this.returnCheckBox = returnCheckBox;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.prevButton = prevButton;
        this.nextButton = nextButton;
        this.yearNextButton = yearNextButton;
        this.yearPrevButton = yearPrevButton;
        this.layout = layout;
        this.sumText = sumText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CalendarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static CalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the calendar layout's own root. With true, the parent would
        // be returned, and bind would search and cast the wrong view.
        View root = inflater.inflate(R.layout.calendar, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent. The shorter overloads pass false and
            // never get here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CalendarBinding bind(@NonNull View bindingRoot) {
        int id;
        // id is assigned before each lookup, so on a break it holds the id that failed. For
        // example, if birthDateText is missing, the first three lookups succeed, the block is left
        // at the fourth, and the message names birthDateText. Nothing after it is looked up.
        missingId: {
            id = R.id.gradeText;
            TextView gradeText = ViewBindings.findChildViewById(bindingRoot, id);
            if (gradeText == null) {
                break missingId;
            }
            id = R.id.nameText;
            TextView nameText = ViewBindings.findChildViewById(bindingRoot, id);
            if (nameText == null) {
                break missingId;
            }
            id = R.id.phoneText;
            TextView phoneText = ViewBindings.findChildViewById(bindingRoot, id);
            if (phoneText == null) {
                break missingId;
            }
            id = R.id.birthDateText;
            TextView birthDateText = ViewBindings.findChildViewById(bindingRoot, id);
            if (birthDateText == null) {
                break missingId;
            }
            id = R.id.firstImage;
            ImageView firstImage = ViewBindings.findChildViewById(bindingRoot, id);
            if (firstImage == null) {
                break missingId;
            }
            id = R.id.dividerView;
            View dividerView = ViewBindings.findChildViewById(bindingRoot, id);
            if (dividerView == null) {
                break missingId;
            }
            id = R.id.subText;
            TextView subText = ViewBindings.findChildViewById(bindingRoot, id);
            if (subText == null) {
                break missingId;
            }
            id = R.id.secondImage;
            ImageView secondImage = ViewBindings.findChildViewById(bindingRoot, id);
            if (secondImage == null) {
                break missingId;
            }
            id = R.id.thirdImage;
            ImageView thirdImage = ViewBindings.findChildViewById(bindingRoot, id);
            if (thirdImage == null) {
                break missingId;
            }
            id = R.id.timeoutText;
            TextView timeoutText = ViewBindings.findChildViewById(bindingRoot, id);
            if (timeoutText == null) {
                break missingId;
            }
            id = R.id.storeNameText;
            TextView storeNameText = ViewBindings.findChildViewById(bindingRoot, id);
            if (storeNameText == null) {
                break missingId;
            }
            id = R.id.homeButton;
            ImageView homeButton = ViewBindings.findChildViewById(bindingRoot, id);
            if (homeButton == null) {
                break missingId;
            }
            // The included view is found first and only then bound as a MemberBinding. Any
            // exception thrown inside MemberBinding.bind ends this bind before the later lookups
            // run.
            id = R.id.cartBinding;
            View cartBindingView = ViewBindings.findChildViewById(bindingRoot, id);
            if (cartBindingView == null) {
                break missingId;
            }
            MemberBinding cartBinding = MemberBinding.bind(cartBindingView);
            id = R.id.groupRecycler;
            RecyclerView groupRecycler = ViewBindings.findChildViewById(bindingRoot, id);
            if (groupRecycler == null) {
                break missingId;
            }
            id = R.id.itemRecycler;
            RecyclerView itemRecycler = ViewBindings.findChildViewById(bindingRoot, id);
            if (itemRecycler == null) {
                break missingId;
            }
            id = R.id.quantityText;
            TextView quantityText = ViewBindings.findChildViewById(bindingRoot, id);
            if (quantityText == null) {
                break missingId;
            }
            id = R.id.totalText;
            TextView totalText = ViewBindings.findChildViewById(bindingRoot, id);
            if (totalText == null) {
                break missingId;
            }
            // findChildViewById is generic, so the cast happens at this assignment. A view of
            // another type with this id throws ClassCastException here rather than breaking to the
            // missing-view message.
            id = R.id.cartButton;
            ConstraintLayout cartButton = ViewBindings.findChildViewById(bindingRoot, id);
            if (cartButton == null) {
                break missingId;
            }
            id = R.id.salesCheckBox;
            CheckBox salesCheckBox = ViewBindings.findChildViewById(bindingRoot, id);
            if (salesCheckBox == null) {
                break missingId;
            }
            id = R.id.returnCheckBox;
            CheckBox returnCheckBox = ViewBindings.findChildViewById(bindingRoot, id);
            if (returnCheckBox == null) {
                break missingId;
            }
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(bindingRoot, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(bindingRoot, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.prevButton;
            View prevButton = ViewBindings.findChildViewById(bindingRoot, id);
            if (prevButton == null) {
                break missingId;
            }
            id = R.id.nextButton;
            View nextButton = ViewBindings.findChildViewById(bindingRoot, id);
            if (nextButton == null) {
                break missingId;
            }
            id = R.id.yearNextButton;
            View yearNextButton = ViewBindings.findChildViewById(bindingRoot, id);
            if (yearNextButton == null) {
                break missingId;
            }
            id = R.id.yearPrevButton;
            View yearPrevButton = ViewBindings.findChildViewById(bindingRoot, id);
            if (yearPrevButton == null) {
                break missingId;
            }
            id = R.id.layout;
            ConstraintLayout layout = ViewBindings.findChildViewById(bindingRoot, id);
            if (layout == null) {
                break missingId;
            }
            id = R.id.sumText;
            TextView sumText = ViewBindings.findChildViewById(bindingRoot, id);
            if (sumText == null) {
                break missingId;
            }
            // The null in the seventeenth argument fills paymentHolder. The cast needs the
            // calendar layout's root to be a ConstraintLayout, or it throws ClassCastException.
            return new CalendarBinding((ConstraintLayout) bindingRoot, gradeText, nameText, phoneText, birthDateText, firstImage, dividerView, subText, secondImage, thirdImage, timeoutText, storeNameText, homeButton, cartBinding, groupRecycler, itemRecycler, null, quantityText, totalText, cartButton, salesCheckBox, returnCheckBox, titleText, recyclerView, prevButton, nextButton, yearNextButton, yearPrevButton, layout, sumText);
        }
        String missingName = bindingRoot.getResources().getResourceName(id);
        // Only the first missing id is reported. After adding that view, a second missing one
        // shows up only on the next bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
