/*
 * Feeds a fixed list of BaseFragment pages to a ViewPager through FragmentPagerAdapter, with
 * optional tab titles. Page count and pages come straight from the fragments list.
 */
package ralmedor.com.lqypmm.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

import ralmedor.com.lqypmm.base.BaseFragment;

public class FragmentAdapter extends FragmentPagerAdapter {

	private ArrayList<BaseFragment> fragments;
	private ArrayList<String> titles;

	@Override
	public int getCount() {
		return fragments.size();
	}

	@NonNull
	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Nullable
	@Override
	public CharSequence getPageTitle(int position) {
		// Titles are used only when the list exists and matches the fragment count one for one;
		// with 3 fragments and 2 titles, every page falls back to the base title.
		if (titles != null && titles.size() == fragments.size()) {
			return titles.get(position);
		} else {
			return super.getPageTitle(position);
		}
	}

	protected FragmentAdapter() {
		super(null);
	}

	public FragmentAdapter(FragmentManager fm, ArrayList<BaseFragment> fragments, ArrayList<String> titles) {
		// BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach RESUMED, while
		// the other pages held by the pager stay at STARTED.
		super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
		this.fragments = fragments;
		this.titles = titles;
	}
}
