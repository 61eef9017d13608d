package app.customer;

import app.payment.SaleDownloadLambda;
import app.ui.NumberListAdapter;
import app.ui.click.ClickHandler;
import androidx.viewbinding.ViewBindings;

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

import s0.H;
import s0.U;

import v4.ButtonHolder;

public final class DatePickerDialogFragment extends c0.n_2 {
    public ButtonHolder binding;
    public final SaleDownloadLambda host;
    public final List<Integer> years;
    public final List<Integer> months;
    public List<Integer> days;
    public int year;
    public int month;
    public int day;
    public NumberListAdapter wheelAdapter;

    public DatePickerDialogFragment(SaleDownloadLambda host) {
        this.host = host;
        // The year wheel is bounded by 1950 and 2020; N() bounds the year by the first and last
        // entries of this list.
        this.years = A6.m_2.k2(new U6.c_2(1950, 2020, 1));
        this.months = A6.m_2.k2(new U6.c_2(1, 12, 1));
        this.days = A6.m_2.k2(new U6.c_2(1, 31, 1));
        this.year = 1990;
        this.month = 1;
        this.day = 1;
    }

    /**
     * Rebuilds the day list for the current year and month and moves the day wheel to the current
     * day. Before N() sets wheelAdapter, only the fields change.
     */
    public static final void updateDays(DatePickerDialogFragment picker) {
        int y4 = picker.year;
        int m4 = picker.month;
        Calendar cal = Calendar.getInstance();
        // Calendar months count from 0, while month here counts from 1. The day is set to 1 so the
        // date is a real one whatever the month.
        cal.set(y4, m4 - 1, 1);
        // Field 5 is the day of month. February 2000 gives 29, February 1999 gives 28, and April
        // gives 30.
        int maxDay = cal.getActualMaximum(5);
        picker.days = A6.m_2.k2(new U6.c_2(1, maxDay, 1));
        picker.day = k7.k_2.j(picker.day, 1, maxDay);
        NumberListAdapter adapter = picker.wheelAdapter;
        if (adapter != null) {
            List<Integer> newItems = picker.days;
            O6.h.e(newItems, "newItems");
            adapter.items = newItems;
            adapter.h();
            int index = picker.days.indexOf(picker.day);
            // indexOf returns -1 when the day is not in the list, and the wheel then falls back to
            // position 0.
            Integer target = (index >= 0) ? index : null;
            int position = target != null ? target.intValue() : 0;
            ButtonHolder binding = picker.binding;
            // binding is null after D(), so this path must not run once the view is destroyed.
            O6.h.b(binding);
            RecyclerView rv = (RecyclerView) binding.dayWheel;
            U layoutManager = rv.getLayoutManager();
            LinearLayoutManager lm = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
            if (lm != null) {
                lm.i1(position, 0);
                // The scroll runs once now and again after the next layout pass, through the
                // posted DeferredAction.
                rv.post(new DeferredAction(lm, position, rv, picker));
            }
        }
    }

    @Override
    public View B(LayoutInflater inflater, ViewGroup container) {
        O6.h.e(inflater, "inflater");
        // Checks that every required view is present, in a fixed order. id always holds the view
        // being checked, so the exception names the first one that is missing.
        View view = inflater.inflate(2131558431, container, false);

        int id = 2131362619;
        TextView tvReset = (TextView) ViewBindings.findChildViewById(view, 2131362619);
        if (tvReset != null) {
            id = 2131362766;
            if (ViewBindings.findChildViewById(view, 2131362766) != null) {
                id = 2131362767;
                if (ViewBindings.findChildViewById(view, 2131362767) != null) {
                    id = 2131362768;
                    if (ViewBindings.findChildViewById(view, 2131362768) != null) {
                        id = 2131362769;
                        if (ViewBindings.findChildViewById(view, 2131362769) != null) {
                            id = 2131362770;
                            if (ViewBindings.findChildViewById(view, 2131362770) != null) {
                                id = 2131362771;
                                if (ViewBindings.findChildViewById(view, 2131362771) != null) {
                                    id = 2131364344;
                                    if (ViewBindings.findChildViewById(view, 2131364344) != null) {
                                        id = 2131364483;
                                        RecyclerView rvDay = (RecyclerView) ViewBindings.findChildViewById(view, 2131364483);
                                        if (rvDay != null) {
                                            id = 2131364484;
                                            RecyclerView rvMonth = (RecyclerView) ViewBindings.findChildViewById(view, 2131364484);
                                            if (rvMonth != null) {
                                                id = 2131364485;
                                                RecyclerView rvYear = (RecyclerView) ViewBindings.findChildViewById(view, 2131364485);
                                                if (rvYear != null) {
                                                    id = 2131364970;
                                                    if (ViewBindings.findChildViewById(view, 2131364970) != null) {
                                                        id = 2131364972;
                                                        if (ViewBindings.findChildViewById(view, 2131364972) != null) {
                                                            id = 2131364978;
                                                            if (ViewBindings.findChildViewById(view, 2131364978) != null) {
                                                                id = 2131364979;
                                                                if (ViewBindings.findChildViewById(view, 2131364979) != null) {
                                                                    ConstraintLayout root = (ConstraintLayout) view;
                                                                    // Only five of the checked views are kept in the
                                                                    // binding; the others are only required to exist.
                                                                    this.binding = new ButtonHolder(root, tvReset, rvDay, rvMonth, rvYear);
                                                                    O6.h.d(root, "getRoot(...)");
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
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void D() {
        super.D();
        // Any later use of binding has to happen before this point.
        this.binding = null;
    }

    @Override
    public void L() {
        super.L();
        // The dialog and its window are read again and null-checked before each step.
        Dialog dialog = this.v0;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
        }
        Dialog dialog2 = this.v0;
        if (dialog2 != null) {
            Window window2 = dialog2.getWindow();
            if (window2 != null) {
                // -2 is WRAP_CONTENT for both width and height.
                window2.setLayout(-2, -2);
            }
        }
        Dialog dialog3 = this.v0;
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
    public void N(View view, Bundle savedInstanceState) {
        O6.h.e(view, "view");
        // The year and month are bounded first, because the day list built below depends on both.
        int newYear = this.year;
        int minY = ((Number) A6.m_2.W1(this.years)).intValue();
        int maxY = ((Number) A6.m_2.c2(this.years)).intValue();
        this.year = k7.k_2.j(newYear, minY, maxY);

        int newMonth = this.month;
        int minM = ((Number) A6.m_2.W1(this.months)).intValue();
        int maxM = ((Number) A6.m_2.c2(this.months)).intValue();
        this.month = k7.k_2.j(newMonth, minM, maxM);

        int cy = this.year;
        int cm = this.month;
        Calendar cal = Calendar.getInstance();
        cal.set(cy, cm - 1, 1);
        int maxDay = cal.getActualMaximum(5);
        this.days = A6.m_2.k2(new U6.c_2(1, maxDay, 1));

        int validDay = this.day;
        // The day is bounded only after days has been rebuilt for the current year and month.
        this.day = k7.k_2.j(validDay, 1, maxDay);

        ButtonHolder binding = this.binding;
        O6.h.b(binding);

        List<Integer> yearList = this.years;
        RecyclerView rvYear = (RecyclerView) binding.yearWheel;
        int currentYear = this.year;
        setupWheel(rvYear, yearList, currentYear, new DateSpinnerListener(this, 0));

        List<Integer> monthList = this.months;
        RecyclerView rvMonth = (RecyclerView) binding.monthWheel;
        int currentMonth = this.month;
        setupWheel(rvMonth, monthList, currentMonth, new DateSpinnerListener(this, 1));

        List<Integer> dayList = this.days;
        RecyclerView rvDay = (RecyclerView) binding.dayWheel;
        int currentDay = this.day;
        // Only the day wheel's adapter is kept, because only its items change later; the year and
        // month lists are fixed.
        this.wheelAdapter = setupWheel(rvDay, dayList, currentDay, new DateSpinnerListener(this, 2));

        ((TextView) binding.actionButton).setOnClickListener(new ClickHandler(7, this));
    }

    /**
     * Wires one wheel to its items and scrolls it to defaultValue. A value missing from items
     * selects position 0.
     */
    public final NumberListAdapter setupWheel(RecyclerView rv, List<Integer> items, int defaultValue, N6.l_2 onSelected) {
        O6.h.e(items, "items");
        NumberListAdapter adapter = new NumberListAdapter();
        adapter.items = items;
        H snapHelper = new H(0);
        S();
        LinearLayoutManager lm = new LinearLayoutManager(1);
        rv.setAdapter(adapter);
        rv.setLayoutManager(lm);
        rv.setClipToPadding(false);
        // The snap helper is attached after the adapter and layout manager are in place.
        snapHelper.a(rv);

        int index = items.indexOf(defaultValue);
        Integer targetIndex = (index >= 0) ? index : null;
        int position = targetIndex != null ? targetIndex.intValue() : 0;

        U layoutManager = rv.getLayoutManager();
        // The layout manager was set just above, so this check always passes here.
        LinearLayoutManager lm2 = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
        if (lm2 != null) {
            lm2.i1(position, 0);
            // The scroll is repeated after layout, because the first one can run before the items
            // have been measured.
            rv.post(new DeferredAction(lm2, position, rv, this));
        }

        rv.j(new com.google.android.material.datepicker.j_2(snapHelper, adapter, onSelected));
        return adapter;
    }
}
