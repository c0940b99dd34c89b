/*
 * Shows a list of color swatches and enlarges the selected one, tracking the choice by color value
 * rather than by position. selectColor switches the choice and redraws the old and new rows.
 * getSelectedColor exposes the current color.
 */
package ralmedor.com.lqypmm.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

import ralmedor.com.lqypmm.R;

public class FrameColorAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

	/**
	 * Starts as black, so a black entry in the data shows as selected before any call to
	 * selectColor.
	 */
	private int selectedColor = Color.BLACK;

	public FrameColorAdapter(List<Integer> data) {
		super(R.layout.item_frame_color, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, Integer item) {
		View view = helper.getView(R.id.v_color);

		view.setBackgroundColor(item);

		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
		// The selected swatch is enlarged to 28 and the others stay 24, both converted through
		// QMUIDisplayHelper.dp2px with the context.
		if (selectedColor == item) {
			layoutParams.width = layoutParams.height = QMUIDisplayHelper.dp2px(getContext(), 28);
		} else {

			layoutParams.width = layoutParams.height = QMUIDisplayHelper.dp2px(getContext(), 24);
		}
		// Assigning the params again makes the view lay itself out at the new size.
		view.setLayoutParams(layoutParams);
	}

	public int getSelectedColor() {
		return this.selectedColor;
	}

	public void selectColor(int position) {
		// The old row has to be found before selectedColor changes, because its position is
		// derived from that color.
		int pos = getItemPosition(selectedColor);
		selectedColor = getItem(position);
		notifyItemChanged(pos);
		notifyItemChanged(position);
	}

}
