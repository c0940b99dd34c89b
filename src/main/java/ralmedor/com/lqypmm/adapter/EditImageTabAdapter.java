/*
 * Shows a row of tab icons from a list of drawable resource ids, setting each id on iv_item in the
 * item_edit_image_tab layout, with no selection state kept.
 */
package ralmedor.com.lqypmm.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import ralmedor.com.lqypmm.R;

public class EditImageTabAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

	public EditImageTabAdapter(List<Integer> data) {
		super(R.layout.item_edit_image_tab, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, Integer item) {
		helper.setImageResource(R.id.iv_item, item);
	}

}
