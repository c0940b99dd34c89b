/*
 * A single-choice string list that starts with the first entry selected; the chosen row gets a
 * selected title and a visible option icon.
 */
package ralmedor.com.lqypmm.adapter;

import android.view.View;

import ralmedor.com.lqypmm.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ChoiceAdapter extends BaseCheckPositionAdapter<String, BaseViewHolder> {

	public ChoiceAdapter(List<String> data) {
		super(R.layout.item_choice, data);
		selectedPosition = 0;
	}

	@Override
	protected void convert(BaseViewHolder helper, String item) {
		helper.setText(R.id.title, item);
		if (selectedPosition == getItemPosition(item)) {
			helper.getView(R.id.title).setSelected(true);
			helper.getView(R.id.iv_option).setVisibility(View.VISIBLE);
		} else {
			helper.getView(R.id.title).setSelected(false);
			// INVISIBLE rather than GONE keeps the icon's space, so row text does not shift when
			// the selection moves.
			helper.getView(R.id.iv_option).setVisibility(View.INVISIBLE);
		}
	}
}
