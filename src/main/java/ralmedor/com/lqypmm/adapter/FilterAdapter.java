/*
 * Lists FilterModel entries as an icon and a title, starting with the first selected, and shows a
 * check mark on the row at selectedPosition.
 */
package ralmedor.com.lqypmm.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import ralmedor.com.lqypmm.R;
import ralmedor.com.lqypmm.entity.FilterModel;

public class FilterAdapter extends BaseCheckPositionAdapter<FilterModel, BaseViewHolder> {

	public FilterAdapter(List<FilterModel> data) {
		super(R.layout.item_filter, data);
		selectedPosition = 0;
	}

	@Override
	protected void convert(BaseViewHolder holder, FilterModel item) {
		holder.setImageResource(R.id.iv_cover, item.getIcon());
		holder.setText(R.id.tv_name, item.getTitle());
		// Visibility is set on every bind, so when selectPosition redraws the old row its mark is
		// cleared.
		holder.setVisible(R.id.iv_checked, selectedPosition == getItemPosition(item));
	}
}
