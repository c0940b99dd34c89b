/*
 * Checks that the launcher's TabLayout and ViewPager stay in step. Selecting each of the six tabs
 * in turn must move the pager to that index and leave a fragment of the expected class at the same
 * index, with its view created and resumed. The main looper is drained after each selection so the
 * page change and fragment transactions have run before they are checked.
 */
package ralmedor.com.lqypmm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ralmedor.com.lqypmm.R;
import ralmedor.com.lqypmm.fragment.AllPlayerFrament;
import ralmedor.com.lqypmm.fragment.MineFragment;
import ralmedor.com.lqypmm.fragment.TypeFragment;
import ralmedor.com.lqypmm.fragment.VideoEditFragment;
import ralmedor.com.lqypmm.fragment.VideoFragment;
import ralmedor.com.lqypmm.fragment.WallpaperFragment;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    @Test
    public void eachTabShowsItsPage() {
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        ViewPager pager = activity.findViewById(R.id.main_pager);
        // Order matters: index i of this array is the class expected both for tab i and for
        // fragment i.
        Class<?>[] pages = {TypeFragment.class, WallpaperFragment.class, VideoEditFragment.class,
                VideoFragment.class, AllPlayerFrament.class, MineFragment.class};
        assertEquals(pages.length, tabs.getTabCount());
        for (int i = 0; i < pages.length; i++) {
            tabs.getTabAt(i).select();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, pager.getCurrentItem());
            // Reading fragment i relies on the fragment manager listing the pages in tab order, so
            // a different order fails the class check.
            Fragment page = activity.getSupportFragmentManager().getFragments().get(i);
            assertEquals(pages[i], page.getClass());
            assertNotNull(page.getView());
            assertEquals(true, page.isResumed());
        }
    }
}
