/*
 * Binds each string to tv_choose like ChooseAdapter, but inflates the item_choose2 layout for each
 * row.
 */
package ralmedor.com.lqypmm.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import ralmedor.com.lqypmm.R;

public class ChooseAdapter2 extends BaseQuickAdapter<String, BaseViewHolder> {

	public ChooseAdapter2() {
		super(R.layout.item_choose2);
	}

	@Override
	protected void convert(BaseViewHolder holder, String item) {
		holder.setText(R.id.tv_choose, item);
	}
}
