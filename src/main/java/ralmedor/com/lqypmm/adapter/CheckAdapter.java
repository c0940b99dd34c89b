/*
 * Lists plain strings with one selectable entry, starting at the first, and marks that entry
 * through the title view's selected state.
 */
package ralmedor.com.lqypmm.adapter;

import ralmedor.com.lqypmm.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class CheckAdapter extends BaseCheckPositionAdapter<String, BaseViewHolder> {

	public CheckAdapter(List<String> data) {
		super(R.layout.item_check, data);
		selectedPosition = 0;
	}

	@Override
	protected void convert(BaseViewHolder helper, String item) {
		helper.setText(R.id.title, item);

		// Set on every bind, so a recycled row loses a highlight it no longer holds.
		helper.getView(R.id.title).setSelected(selectedPosition == getItemPosition(item));
	}
}
