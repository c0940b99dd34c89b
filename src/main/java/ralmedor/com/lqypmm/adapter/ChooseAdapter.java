/*
 * Binds each string to the tv_choose text of an item_choose row, with no selection state or click
 * handling here.
 */
package ralmedor.com.lqypmm.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import ralmedor.com.lqypmm.R;

public class ChooseAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

	public ChooseAdapter() {
		super(R.layout.item_choose);
	}

	@Override
	protected void convert(BaseViewHolder holder, String item) {
		holder.setText(R.id.tv_choose, item);
	}
}
