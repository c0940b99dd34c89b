package ralmedor.com.lqypmm.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * A plain text list that binds each string into a single text view.
 */
public class GuessAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

	public GuessAdapter() {
		super(2131427490);
	}

	@Override
	protected void convert(BaseViewHolder holder, String item) {
		holder.setText(2131231705, item);
	}
}
