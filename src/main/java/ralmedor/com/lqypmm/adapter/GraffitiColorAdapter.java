/*
 * Shows the graffiti palette as round color dots, starting with the second entry selected, and
 * draws a ring only around the selected dot.
 */
package ralmedor.com.lqypmm.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import ralmedor.com.lqypmm.R;
import ralmedor.com.lqypmm.util.ColorPalette;

public class GraffitiColorAdapter extends BaseCheckPositionAdapter<Integer, BaseViewHolder> {

	public GraffitiColorAdapter() {
		super(R.layout.item_graffiti_color, ColorPalette.getGraffitiColors());
		selectedPosition = 1;
	}

	@Override
	protected void convert(BaseViewHolder helper, Integer item) {
		// The ring is toggled on every bind, and the dot is then tinted with the item color
		// through setColorFilter.
		helper.setVisible(R.id.iv_ring, getItemPosition(item) == selectedPosition);

		((QMUIRadiusImageView) helper.getView(R.id.qiv_color)).setColorFilter(item);
	}
}
