package ralmedor.com.lqypmm.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import ralmedor.com.lqypmm.entity.FilterModel;

public class FilterAdapter extends BaseCheckPositionAdapter<FilterModel, BaseViewHolder> {

	public FilterAdapter(List<FilterModel> data) {
		super(2131427511, data);
		// The first filter starts selected.
		selectedPosition = 0;
	}

	@Override
	protected void convert(BaseViewHolder holder, FilterModel item) {
		holder.setImageResource(2131231136, item.getIcon());
		holder.setText(2131231740, item.getTitle());
		// The check marker shows only on the selected filter; every other row hides it.
		holder.setVisible(2131231137, selectedPosition == getItemPosition(item));
	}
}
