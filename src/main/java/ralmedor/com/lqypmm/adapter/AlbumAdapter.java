/*
 * Shows a grid of image path strings in which position 0 is an add tile and every other position
 * loads its path with Glide. Clicks go through the one listener set in the constructor. When
 * select mode is off, or the add tile is tapped, the position goes to PositionListener. In select
 * mode the tapped path is toggled in selectedItems, the row is redrawn, and the new selection
 * count is reported.
 */
package ralmedor.com.lqypmm.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;

import ralmedor.com.lqypmm.R;

/**
 * 相册适配器
 */
public final class AlbumAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
	private final PositionListener listener;
	/**
	 * Holds selected paths by value, so two equal path strings count as one selection.
	 */
	private final ArrayList<String> selectedItems;
	private boolean selectMode;

	public AlbumAdapter(PositionListener listener) {
		super(R.layout.item_album, null);
		this.listener = listener;
		this.selectedItems = new ArrayList<>();
		setOnItemClickListener(new OnItemClickListener() {
			@Override
			public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
				// Position 0 never enters the selection, even in select mode.
				if (position == 0 || !AlbumAdapter.this.selectMode) {
					listener.onPositionSelected(position);
					return;
				}
				String item = getItem(position);
				// remove returns false when the path was not selected, so one call toggles: a
				// selected path is dropped and any other is added.
				if (!selectedItems.remove(item)) {
					selectedItems.add(item);
				}
				notifyItemChanged(position);
				listener.onPositionChanged(selectedItems.size());
			}
		});
	}

	@Override
	protected void convert(BaseViewHolder holder, String item) {
		// The add tile is chosen by finding this item's first index in the data, not by the
		// holder's bound position.
		if (getItemPosition(item) == 0) {
			holder.setImageResource(R.id.iv_cover, R.mipmap.ic_album_add);
			holder.setVisible(R.id.iv_checked, false);
		} else {
			Glide.with(getContext()).load(item).into((ImageView) holder.getView(R.id.iv_cover));
			holder.setVisible(R.id.iv_checked, this.selectMode);
			holder.setImageResource(R.id.iv_checked, this.selectedItems.contains(item) ? R.mipmap.ic_album_checked : R.mipmap.ic_album_unchecked);
		}
	}

	public final PositionListener getListener() {
		return this.listener;
	}
}
