package ralmedor.com.lqypmm.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class FunAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

	@Override
	protected void convert(BaseViewHolder holder, Integer item) {
		holder.setImageResource(2131231101, item);
	}

	protected FunAdapter() {
		super(0);
	}
}
