/*
 * Hosts four child pages in a pager that cannot be swiped, switched only by taps in a horizontal
 * list of titles. Child pages report selections through onModelSelected. The model is held while
 * an ad shows, then onAdClosed opens DbDetailActivity for it and clears it. A title tap's position
 * is used directly as the pager index, so the order of titles and the order of pages in initPages
 * must agree.
 */
package ralmedor.com.lqypmm.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUIViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ralmedor.com.lqypmm.R;
import ralmedor.com.lqypmm.activity.DbDetailActivity;
import ralmedor.com.lqypmm.ad.AdFragment;
import ralmedor.com.lqypmm.adapter.ChoiceAdapter;
import ralmedor.com.lqypmm.util.ModelSelectListener;
import ralmedor.com.lqypmm.base.BaseFragment;
import ralmedor.com.lqypmm.entity.DataModel;

/**
 * Four pages switched by a horizontal chooser. Selections arriving through ModelSelectListener pass
 * through an ad before DbDetailActivity opens.
 */
public class TypeFragment extends AdFragment implements ModelSelectListener {
    @BindView(R.id.btn_list)
    RecyclerView btnList;
    @BindView(R.id.pager)
    QMUIViewPager pager;

    private ChoiceAdapter choiceAdapter;
    /**
     * Set by onModelSelected and cleared inside the runnable posted by onAdClosed.
     */
    private DataModel selectedModel;
    /**
     * Filled by initPages, which runs before the title adapter is created.
     */
    private ArrayList<BaseFragment> pages;
    /**
     * Order must match pages in initPages: 0 is ArticleFragment, 1 is PlayerVideoFragment, 2 and 3
     * are TypeChildFragment of type 0 and 1.
     */
    private String[] titles = new String[]{"影视解说", "播放器", "推荐", "高分"};


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_type;
    }

    @Override
    protected void init() {
        // Pages are built first so the pager has its adapter before any title tap can move it.
        initPages();
        choiceAdapter = new ChoiceAdapter(Arrays.asList(titles));
        btnList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        btnList.setAdapter(choiceAdapter);

        choiceAdapter.setOnItemClickListener((adapter, view, position) -> {
            // selectPosition marks the tapped title. setCurrentItem with false jumps to the same
            // index without a scroll animation.
            choiceAdapter.selectPosition(position);
            pager.setCurrentItem(position, false);
        });

    }

    @Override
    protected void onAdClosed() {
        // Runs on the UI thread through btnList's queue. selectedModel is cleared every time, so
        // each selection opens at most one detail screen.
        btnList.post(() -> {
            if (selectedModel != null) {
                DbDetailActivity.start(mContext, selectedModel);
            }
            selectedModel = null;
        });
    }

    @Override
    public void onModelSelected(DataModel model) {
        selectedModel = model;
        showAd();
    }

    private void initPages() {
        pages = new ArrayList<>();
        pages.add(new ArticleFragment());
        pages.add(new PlayerVideoFragment());
        // Each child gets its own Bundle, and TypeChildFragment reads "type" from it in init.
        for (int type = 0; type < 2; type++) {
            Bundle args = new Bundle();
            args.putInt("type", type);
            TypeChildFragment child = new TypeChildFragment();
            child.setArguments(args);
            pages.add(child);
        }
        // Using the child fragment manager makes these pages children of this fragment. That is
        // how TypeChildFragment finds this fragment through getParentFragment as its
        // ModelSelectListener.
        pager.setAdapter(new FragmentPageAdapter(getChildFragmentManager(),pages));
        // With swiping off, the pager moves only on title taps, so the highlighted title stays in
        // step with the visible page.
        pager.setSwipeable(false);
    }

    /**
     * Returns the prebuilt fragments by position rather than creating new ones; getCount is the
     * list size, four here.
     */
    private class FragmentPageAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> fragments;

        public FragmentPageAdapter(@NonNull FragmentManager fm,List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

    }
}
