/*
 * Adds a single-selection index to BaseQuickAdapter for subclasses that highlight one row.
 * selectPosition moves the index and redraws the old and new rows. Subclasses compare
 * selectedPosition with the item's position in convert.
 */
package ralmedor.com.lqypmm.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class BaseCheckPositionAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {

	/**
	 * As an int field this starts at 0 unless a subclass constructor sets another start.
	 */
	public int selectedPosition;

	public BaseCheckPositionAdapter(int layoutResId) {
		super(layoutResId);
	}

	public BaseCheckPositionAdapter(int layoutResId, List<T> data) {
		super(layoutResId, data);
	}

	public T getSelectedItem() {
		// An index out of range, such as -1 or one past the data size, gives null instead of
		// throwing.
		if (selectedPosition >= 0 && selectedPosition < getDefItemCount()) {
			return getItem(selectedPosition);
		}
		return null;
	}

	public boolean selectPosition(int position) {
		if (selectedPosition == position) {
			return false;
		}
		// Rejects positions past the last row; with 5 rows, position 5 returns false and leaves
		// the selection as it was.
		if (position > getItemCount() - 1) {
			return false;
		}
		int oldSelectedPosition = selectedPosition;
		selectedPosition = position;
		// Both rows are notified so the old one drops its highlight and the new one gains it.
		notifyItemChanged(oldSelectedPosition);
		notifyItemChanged(selectedPosition);
		return true;
	}

}
