/*
 * The home screen: six fragments in a ViewPager, with a TabLayout whose tab labels come from the
 * pager's adapter.
 */
package ralmedor.com.lqypmm.activity;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;

import ralmedor.com.lqypmm.R;
import ralmedor.com.lqypmm.adapter.FragmentAdapter;
import ralmedor.com.lqypmm.base.BaseActivity;
import ralmedor.com.lqypmm.base.BaseFragment;
import ralmedor.com.lqypmm.fragment.AllPlayerFrament;
import ralmedor.com.lqypmm.fragment.MineFragment;
import ralmedor.com.lqypmm.fragment.TypeFragment;
import ralmedor.com.lqypmm.fragment.VideoEditFragment;
import ralmedor.com.lqypmm.fragment.VideoFragment;
import ralmedor.com.lqypmm.fragment.WallpaperFragment;

/**
 * The main screen: one tab per page.
 */
public class LauncherActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void init() {
        // The titles list below is passed next to this one, so keep both the same length and in
        // the same order.
        ArrayList<BaseFragment> pages = new ArrayList<>(Arrays.asList(new TypeFragment(), new WallpaperFragment(),
                new VideoEditFragment(), new VideoFragment(), new AllPlayerFrament(), new MineFragment()));
        ArrayList<String> titles = new ArrayList<>(Arrays.asList("首页", "海报", "剪辑", "教学", "媒体", "我的"));
        ViewPager pager = findViewById(R.id.main_pager);
        pager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), pages, titles));
        // With the limit equal to the page count (6), the ViewPager keeps every page alive, so
        // switching tabs never destroys and re-creates a fragment's view.
        pager.setOffscreenPageLimit(pages.size());
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(pager);
    }
}
