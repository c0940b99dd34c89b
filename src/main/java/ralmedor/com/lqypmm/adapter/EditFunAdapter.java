package ralmedor.com.lqypmm.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Each Integer item is used directly as a drawable resource id.
 */
public class EditFunAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

	@Override
	protected void convert(BaseViewHolder holder, Integer item) {
		holder.setImageResource(2131231101, item);
	}

	protected EditFunAdapter() {
		super(0);
	}
}
