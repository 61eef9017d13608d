package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.test.core.app.ApplicationProvider;

import com.tellevex.unionlite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {
    private LayoutInflater inflater() {
        Context context = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(),
                androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        return LayoutInflater.from(context);
    }

    /** The main screen layout keeps the ids the code uses as numbers, with the view types it casts to. */
    @Test
    public void mainScreenLayoutHasPinnedIdsAndViews() {
        assertEquals(0x7f0d002d, R.layout.activity_main_t);
        View view = inflater().inflate(2131558445, null, false);
        ConstraintLayout sideMenu = view.findViewById(0x7f0a018b);
        ImageView firstTab = view.findViewById(0x7f0a018e);
        TextView clock = view.findViewById(0x7f0a0193);
        FrameLayout container = view.findViewById(0x7f0a031a);
        FrameLayout overlay = view.findViewById(2131364729);
        assertNotNull(view.findViewById(2131365021));
        MainBinding binding = new MainBinding((ConstraintLayout) view, view.findViewById(0x7f0a017c),
                view.findViewById(0x7f0a017d), view.findViewById(0x7f0a0180), view.findViewById(0x7f0a0182),
                view.findViewById(0x7f0a0186), view.findViewById(0x7f0a0187), view.findViewById(0x7f0a0188),
                view.findViewById(0x7f0a0189), view.findViewById(0x7f0a018a), sideMenu, view.findViewById(0x7f0a018c),
                view.findViewById(0x7f0a018d), firstTab, view.findViewById(0x7f0a018f), view.findViewById(0x7f0a0190),
                view.findViewById(0x7f0a0191), view.findViewById(0x7f0a0192), clock, view.findViewById(0x7f0a0194),
                view.findViewById(0x7f0a0195), view.findViewById(0x7f0a019d), view.findViewById(0x7f0a0197), container,
                (ConstraintLayout) view, overlay);
        assertSame(sideMenu, binding.sideMenu);
        assertSame(firstTab, binding.firstTabLayout);
        assertSame(clock, binding.dateTimeText);
        assertSame(overlay, binding.overlayLayout);
        assertSame(view, binding.getRoot());
    }

    /** The settings tabs bind through MainBinding.inflate, nested tab bindings included. */
    @Test
    public void adminSettingsBindingInflates() {
        MainBinding binding = MainBinding.inflate(inflater(), null, false);
        assertNotNull(binding.btnTab7);
        assertNotNull(binding.icTabContent1.vanSpinner);
        assertNotNull(binding.icTabContent6.pushTypeSpinner);
        assertTrue(binding.root.findViewById(R.id.tabContent1) == binding.tabContent1);
    }

    /** The base activity's loading overlay row. */
    @Test
    public void textRowBindingInflates() {
        TextRowBinding binding = TextRowBinding.inflate(inflater());
        assertSame(binding.rootLayout, binding.contentLayout);
        binding.textView.setText("Loading");
        assertEquals("Loading", binding.textView.getText().toString());
    }
}
