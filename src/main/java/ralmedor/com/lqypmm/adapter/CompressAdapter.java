/*
 * Shows BtnModel options as icons with the first one selected. Each row switches between its
 * selected and normal image resources depending on whether it holds selectedPosition.
 */
package ralmedor.com.lqypmm.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import ralmedor.com.lqypmm.R;
import ralmedor.com.lqypmm.entity.BtnModel;

public class CompressAdapter extends BaseCheckPositionAdapter<BtnModel, BaseViewHolder> {

	public CompressAdapter(List<BtnModel> data) {
		super(R.layout.item_compress, data);
		selectedPosition = 0;
	}

	@Override
	protected void convert(BaseViewHolder helper, BtnModel item) {
		ImageView iv = helper.getView(R.id.iv_option);
		// Both resource ids come from the model, so each option carries its own pair.
		iv.setImageResource(selectedPosition == getItemPosition(item) ? item.imgSel : item.imgNor);
	}
}
