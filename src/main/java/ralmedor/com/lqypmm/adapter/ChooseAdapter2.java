package ralmedor.com.lqypmm.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Same binding as ChooseAdapter, but with a different row layout.
 */
public class ChooseAdapter2 extends BaseQuickAdapter<String, BaseViewHolder> {

	public ChooseAdapter2() {
		super(2131427500);
	}

	@Override
	protected void convert(BaseViewHolder holder, String item) {
		holder.setText(2131231324, item);
	}
}
