/*
 * Treats each Integer as a drawable resource id and sets it on iv_img; the protected constructor
 * gives BaseQuickAdapter layout id 0.
 */
package ralmedor.com.lqypmm.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import ralmedor.com.lqypmm.R;

public class EditFunAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

	@Override
	protected void convert(BaseViewHolder holder, Integer item) {
		holder.setImageResource(R.id.iv_img, item);
	}

	protected EditFunAdapter() {
		super(0);
	}
}
