/*
 * Serves ViewPager2 pages from two public lists that callers fill. Page count and page creation
 * use only fragments; a title at index i belongs with fragments[i].
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

/** Pages of a ViewPager2 as two parallel lists: the fragments and their titles. */
public final class TabPagerAdapter extends FragmentStateAdapter {
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    public final ArrayList<String> titles = new ArrayList<>();

    public TabPagerAdapter(@NonNull Fragment host) {
        super(host);
    }

    public TabPagerAdapter(@NonNull FragmentActivity host) {
        super(host);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Hands back the stored instance instead of building a new one. A position outside the
        // list throws IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
