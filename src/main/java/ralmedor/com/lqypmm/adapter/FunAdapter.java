/*
 * Sets each Integer as an image resource on iv_img; the protected constructor supplies layout id 0
 * to BaseQuickAdapter.
 */
package ralmedor.com.lqypmm.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import ralmedor.com.lqypmm.R;

public class FunAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

	@Override
	protected void convert(BaseViewHolder holder, Integer item) {
		holder.setImageResource(R.id.iv_img, item);
	}

	protected FunAdapter() {
		super(0);
	}
}
