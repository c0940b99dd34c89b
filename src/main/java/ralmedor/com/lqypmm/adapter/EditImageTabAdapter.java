package ralmedor.com.lqypmm.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Each Integer in data is set directly as the tab's image resource id.
 */
public class EditImageTabAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

	public EditImageTabAdapter(List<Integer> data) {
		super(2131427510, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, Integer item) {
		helper.setImageResource(2131231135, item);
	}

}
