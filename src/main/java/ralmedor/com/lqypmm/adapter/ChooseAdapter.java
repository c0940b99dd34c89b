package ralmedor.com.lqypmm.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * A plain text list; it differs from ChooseAdapter2 only in the row layout it inflates.
 */
public class ChooseAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

	public ChooseAdapter() {
		super(2131427499);
	}

	@Override
	protected void convert(BaseViewHolder holder, String item) {
		holder.setText(2131231324, item);
	}
}
