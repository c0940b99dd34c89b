/*
 * Serves BaseFragment pages to a ViewPager2 through FragmentStateAdapter; the page count is the
 * size of the fragments list.
 */
package ralmedor.com.lqypmm.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

import ralmedor.com.lqypmm.base.BaseFragment;

/**
 * Fragment适配器
 */
public class FragmentAdapter2 extends FragmentStateAdapter {

	private ArrayList<BaseFragment> fragments;

	@Override
	public int getItemCount() {
		return fragments.size();
	}

	@NonNull
	@Override
	public Fragment createFragment(int position) {
		// Returns the instance already in the list instead of building a new fragment.
		return fragments.get(position);
	}

	protected FragmentAdapter2() {
		super((Fragment) null);
	}
}
