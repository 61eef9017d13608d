/*
 * Shows a dialog with three snapping number wheels for year, month and day, and keeps the chosen
 * date in the year, month and day fields. onCreateView inflates the layout and builds the binding.
 * onViewCreated clamps the stored date to the lists and builds each wheel through setupWheel,
 * which scrolls to the current value and reports the value under the snap point once scrolling
 * stops. DateSpinnerListener writes that value back, and a year or month change runs updateDays,
 * which rebuilds the day list and pushes it into the day wheel's adapter. The binding exists only
 * between onCreateView and onDestroyView.
 */
package app.customer;

import app.payment.SaleDownloadLambda;
import app.ui.NumberListAdapter;
import app.ui.click.ClickHandler;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;
import java.util.List;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearSnapHelper;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import v4.ButtonHolder;
import app.ui.swipe.SwipeDragCallback;

public final class DatePickerDialogFragment extends DialogFragment {
    /**
     * Set in onCreateView and cleared in onDestroyView; code that reads it calls checkNotNull and
     * throws when it is null.
     */
    public ButtonHolder binding;
    /**
     * Either given by the caller or rebuilt in onCreate; its target field is registered as this
     * dialog's target fragment.
     */
    public SaleDownloadLambda host;
    /**
     * Fixed year choices 1950 through 2020 inclusive, 71 entries; onViewCreated clamps year to the
     * first and last of them.
     */
    public final List<Integer> years;
    public final List<Integer> months;
    /**
     * Starts as 1 to 31 and is replaced with 1 to maxDay for the current year and month by
     * onViewCreated and updateDays.
     */
    public List<Integer> days;
    /**
     * The selection starts at year 1990, month 1, day 1; month counts from 1 here and is lowered
     * by one only when passed to Calendar.
     */
    public int year;
    public int month;
    public int day;
    /**
     * Adapter of the day wheel only, kept so updateDays can swap its items; it stays null until
     * onViewCreated runs, and updateDays skips the wheel while it is null.
     */
    public NumberListAdapter wheelAdapter;

    /**
     * The constructor the system calls when it recreates the dialog (rotation, process restore);
     * onCreate then gives the date to the form again, kept as the target fragment.
     */
    public DatePickerDialogFragment() {
        // With a null host the constructor skips setTargetFragment, and onCreate builds the host
        // from the restored target fragment instead.
        this(null);
    }

    public DatePickerDialogFragment(SaleDownloadLambda host) {
        this.host = host;
        // Registering the target lets getTargetFragment hand it back in onCreate when the dialog
        // is rebuilt through the no-argument constructor.
        if (host != null) setTargetFragment((Fragment) host.target, 0);
        this.years = CollectionsKt.toList(new IntRange(1950, 2020));
        this.months = CollectionsKt.toList(new IntRange(1, 12));
        this.days = CollectionsKt.toList(new IntRange(1, 31));
        this.year = 1990;
        this.month = 1;
        this.day = 1;
    }

    /**
     * Rebuilds the day list after a year or month change: a Calendar set to day 1 of that month
     * gives maxDay, days becomes 1 to maxDay, day is clamped into it, and the day wheel, if built,
     * gets the new list and scrolls to the clamped day. Example: day 31 with maxDay 30 leaves day
     * at 30, found at index 29.
     */
    public static final void updateDays(DatePickerDialogFragment picker) {
        int y4 = picker.year;
        int m4 = picker.month;
        Calendar cal = Calendar.getInstance();
        // Calendar months count from 0, hence month - 1; fixing the day at 1 keeps the set date
        // inside the chosen month, so the maximum is read for that month.
        cal.set(y4, m4 - 1, 1);
        int maxDay = cal.getActualMaximum(5);
        picker.days = CollectionsKt.toList(new IntRange(1, maxDay));
        picker.day = RangesKt.coerceIn(picker.day, 1, maxDay);
        NumberListAdapter adapter = picker.wheelAdapter;
        if (adapter != null) {
            List<Integer> newItems = picker.days;
            Intrinsics.checkNotNullParameter(newItems, "newItems");
            adapter.items = newItems;
            adapter.notifyDataSetChanged();
            // After clamping, the day is in 1 to maxDay, so indexOf finds it at day - 1; position
            // 0 is the fallback when it is absent.
            int index = picker.days.indexOf(picker.day);
            Integer target = (index >= 0) ? index : null;
            int position = target != null ? target.intValue() : 0;
            ButtonHolder binding = picker.binding;
            Intrinsics.checkNotNull(binding);
            RecyclerView rv = binding.dayWheel;
            RecyclerView.LayoutManager layoutManager = rv.getLayoutManager();
            LinearLayoutManager lm = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
            if (lm != null) {
                // The scroll is applied at once and again when DeferredAction runs on the view's
                // queue; that action scrolls once more and then posts a ScrollPostAction for the
                // same position.
                lm.scrollToPositionWithOffset(position, 0);
                rv.post(new DeferredAction(lm, position, rv, picker));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the no-argument path reaches here with host still null; the host is rebuilt from 2
        // and the restored target fragment.
        if (this.host == null) this.host = new SaleDownloadLambda(2, getTargetFragment());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching to the container; the root is returned below as the dialog's
        // content.
        View view = inflater.inflate(2131558431, container, false);

        // id always holds the ID being looked up, so the error below can name the first view that
        // is missing; each view that is found moves it on to the next ID.
        int id = 2131362619;
        // Only the reset text and the three wheels are passed to the binding with the root; the
        // other lookups only check that their views exist.
        TextView tvReset = (TextView) SwipeDragCallback.findDescendantView(view, 2131362619);
        if (tvReset != null) {
            id = 2131362766;
            if (SwipeDragCallback.findDescendantView(view, 2131362766) != null) {
                id = 2131362767;
                if (SwipeDragCallback.findDescendantView(view, 2131362767) != null) {
                    id = 2131362768;
                    if (SwipeDragCallback.findDescendantView(view, 2131362768) != null) {
                        id = 2131362769;
                        if (SwipeDragCallback.findDescendantView(view, 2131362769) != null) {
                            id = 2131362770;
                            if (SwipeDragCallback.findDescendantView(view, 2131362770) != null) {
                                id = 2131362771;
                                if (SwipeDragCallback.findDescendantView(view, 2131362771) != null) {
                                    id = 2131364344;
                                    if (SwipeDragCallback.findDescendantView(view, 2131364344) != null) {
                                        id = 2131364483;
                                        RecyclerView rvDay = (RecyclerView) SwipeDragCallback.findDescendantView(view, 2131364483);
                                        if (rvDay != null) {
                                            id = 2131364484;
                                            RecyclerView rvMonth = (RecyclerView) SwipeDragCallback.findDescendantView(view, 2131364484);
                                            if (rvMonth != null) {
                                                id = 2131364485;
                                                RecyclerView rvYear = (RecyclerView) SwipeDragCallback.findDescendantView(view, 2131364485);
                                                if (rvYear != null) {
                                                    id = 2131364970;
                                                    if (SwipeDragCallback.findDescendantView(view, 2131364970) != null) {
                                                        id = 2131364972;
                                                        if (SwipeDragCallback.findDescendantView(view, 2131364972) != null) {
                                                            id = 2131364978;
                                                            if (SwipeDragCallback.findDescendantView(view, 2131364978) != null) {
                                                                id = 2131364979;
                                                                if (SwipeDragCallback.findDescendantView(view, 2131364979) != null) {
                                                                    // The layout root must be a ConstraintLayout, or
                                                                    // this cast throws ClassCastException.
                                                                    ConstraintLayout root = (ConstraintLayout) view;
                                                                    this.binding = new ButtonHolder(root, tvReset, rvDay, rvMonth, rvYear);
                                                                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                                    return root;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached as soon as any lookup returns null; the resource name of that ID goes into the
        // exception message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references once the view is gone; updateDays and onViewCreated throw on
        // checkNotNull if they run after this with no new view.
        this.binding = null;
    }

    @Override
    public void onStart() {
        // The window settings are applied in onStart, where the dialog and its window exist; each
        // step is skipped when the dialog or window is null.
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Clearing the window background to transparent leaves only the inflated layout
                // drawn.
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            Window window2 = dialog2.getWindow();
            if (window2 != null) {
                window2.setLayout(-2, -2);
            }
        }
        Dialog dialog3 = getDialog();
        if (dialog3 != null) {
            Window window3 = dialog3.getWindow();
            if (window3 != null) {
                View decor = window3.getDecorView();
                if (decor != null) {
                    decor.setSystemUiVisibility(5894);
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Clamps the public date fields before the wheels are built; for example, year 2030
        // becomes 2020 and month 0 becomes 1.
        int newYear = this.year;
        int minY = ((Number) CollectionsKt.first(this.years)).intValue();
        int maxY = ((Number) CollectionsKt.last(this.years)).intValue();
        this.year = RangesKt.coerceIn(newYear, minY, maxY);

        int newMonth = this.month;
        int minM = ((Number) CollectionsKt.first(this.months)).intValue();
        int maxM = ((Number) CollectionsKt.last(this.months)).intValue();
        this.month = RangesKt.coerceIn(newMonth, minM, maxM);

        // The same day-list rebuild as in updateDays, but without touching an adapter, since none
        // exists yet.
        int cy = this.year;
        int cm = this.month;
        Calendar cal = Calendar.getInstance();
        cal.set(cy, cm - 1, 1);
        int maxDay = cal.getActualMaximum(5);
        this.days = CollectionsKt.toList(new IntRange(1, maxDay));

        int validDay = this.day;
        this.day = RangesKt.coerceIn(validDay, 1, maxDay);

        ButtonHolder binding = this.binding;
        Intrinsics.checkNotNull(binding);

        List<Integer> yearList = this.years;
        RecyclerView rvYear = binding.yearWheel;
        int currentYear = this.year;
        // Each wheel gets a DateSpinnerListener whose kind (0 year, 1 month, 2 day) picks which
        // field the settled value sets.
        setupWheel(rvYear, yearList, currentYear, new DateSpinnerListener(this, 0));

        List<Integer> monthList = this.months;
        RecyclerView rvMonth = binding.monthWheel;
        int currentMonth = this.month;
        setupWheel(rvMonth, monthList, currentMonth, new DateSpinnerListener(this, 1));

        List<Integer> dayList = this.days;
        RecyclerView rvDay = binding.dayWheel;
        int currentDay = this.day;
        // Only the day adapter is kept, because only the day list changes after setup.
        this.wheelAdapter = setupWheel(rvDay, dayList, currentDay, new DateSpinnerListener(this, 2));

        // The action button's click goes to a ClickHandler built from 7 and this fragment.
        binding.actionButton.setOnClickListener(new ClickHandler(7, this));
    }

    /**
     * Wires one wheel: a new adapter over items, a vertical LinearLayoutManager and a
     * LinearSnapHelper, then scrolls to defaultValue and calls onSelected with the snapped item
     * whenever scrolling goes idle. A value not in items scrolls to row 0; for example, 1949
     * against the year list gives index -1, so position 0. Returns the adapter so callers can
     * replace its items.
     */
    public final NumberListAdapter setupWheel(RecyclerView rv, List<Integer> items, int defaultValue, Function1 onSelected) {
        Intrinsics.checkNotNullParameter(items, "items");
        NumberListAdapter adapter = new NumberListAdapter();
        adapter.items = items;
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        LinearLayoutManager lm = new LinearLayoutManager(requireContext());
        rv.setAdapter(adapter);
        rv.setLayoutManager(lm);
        // Rows draw into the RecyclerView padding instead of being clipped at it.
        rv.setClipToPadding(false);
        snapHelper.attachToRecyclerView(rv);

        int index = items.indexOf(defaultValue);
        Integer targetIndex = (index >= 0) ? index : null;
        int position = targetIndex != null ? targetIndex.intValue() : 0;

        // The manager set just above is a LinearLayoutManager, so lm2 is lm here; the check
        // matches the one in updateDays.
        RecyclerView.LayoutManager layoutManager = rv.getLayoutManager();
        LinearLayoutManager lm2 = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
        if (lm2 != null) {
            lm2.scrollToPositionWithOffset(position, 0);
            rv.post(new DeferredAction(lm2, position, rv, this));
        }

        // The value under the snap line is handed on whenever the wheel comes to rest.
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Only the idle state reports a value, so a fling yields one value when it stops
                // rather than one for each row it passes.
                View snapped = newState == RecyclerView.SCROLL_STATE_IDLE ? snapHelper.findSnapView(lm) : null;
                if (snapped != null) {
                    // Reads adapter.items, not the list given at setup, so after updateDays swaps
                    // in a new day list the new list is indexed.
                    onSelected.invoke(adapter.items.get(lm.getPosition(snapped)));
                }
            }
        });
        return adapter;
    }
}
