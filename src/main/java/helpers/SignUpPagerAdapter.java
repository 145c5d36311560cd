/*
 * Feeds ViewPager2 the sign-up pages from a list the caller fills. The page count is the list's
 * size, and page n is the list's nth fragment.
 */
package helpers;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The sign-up pages, shown in the order of the fragments list.
 */
public class SignUpPagerAdapter extends FragmentStateAdapter {
    /**
     * Must be filled before the pager asks for pages. A position past the end of the list throws
     * IndexOutOfBoundsException from get.
     */
    public final List<Fragment> fragments = new ArrayList<>();

    public SignUpPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
