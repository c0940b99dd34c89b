/*
 * Binds each string to tv_guess in the item_guess layout, one text per row, with no selection or
 * click handling.
 */
package ralmedor.com.lqypmm.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import ralmedor.com.lqypmm.R;

public class GuessAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

	public GuessAdapter() {
		super(R.layout.item_guess);
	}

	@Override
	protected void convert(BaseViewHolder holder, String item) {
		holder.setText(R.id.tv_guess, item);
	}
}
