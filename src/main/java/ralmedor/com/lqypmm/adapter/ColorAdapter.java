/*
 * Shows the ColorPalette colors as rounded swatches outlined in their own color; only the swatch
 * at selectedPosition is filled.
 */
package ralmedor.com.lqypmm.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import ralmedor.com.lqypmm.R;
import ralmedor.com.lqypmm.util.ColorPalette;

public class ColorAdapter extends BaseCheckPositionAdapter<Integer, BaseViewHolder> {

	public ColorAdapter() {
		super(R.layout.item_color, ColorPalette.getColors());
	}

	@Override
	protected void convert(BaseViewHolder holder, Integer item) {
		// Edits the view's background GradientDrawable in place, so that background has to be a
		// shape drawable or the cast throws.
		GradientDrawable gd = (GradientDrawable) holder.getView(R.id.iv_item).getBackground();
		gd.setStroke(SizeUtils.dp2px(1.0F), item);
		gd.setCornerRadius(SizeUtils.dp2px(15.0F));

		// Unselected swatches get a transparent fill, which leaves only the 1 dp outline.
		int color = getItemPosition(item) == selectedPosition ? item : Color.TRANSPARENT;
		gd.setColor(color);
	}
}
