/*
 * Binds folder entries into a list whose first position is an add button rather than a folder.
 * Every later row hides the add controls and shows the folder name, its image and a checked or
 * unchecked mark, chosen by whether the entry is in the adapter's selection list.
 */
package ralmedor.com.lqypmm.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import ralmedor.com.lqypmm.R;

import java.util.ArrayList;

import ralmedor.com.lqypmm.entity.FolderModel;

/**
 * Recycler适配器
 */
public final class HomeAdapter extends BaseQuickAdapter<FolderModel, BaseViewHolder> {

    /**
     * Selection is tested with contains, so it goes by FolderModel's equals rather than by
     * position.
     */
    private ArrayList<FolderModel> selectedItems = new ArrayList<>();

    @Override
    protected void convert(BaseViewHolder holder, FolderModel item) {
        // The position is found by looking the item up in the data, so whichever entry sits at
        // index 0 becomes the add button and none of its fields are shown.
        if (getItemPosition(item) == 0) {//添加按钮
            holder.setGone(R.id.add,false);
            holder.setGone(R.id.add_label,false);
            holder.setGone(R.id.folder_content,true);
        } else {
            holder.setGone(R.id.add,true);
            holder.setGone(R.id.add_label,true);
            holder.setGone(R.id.folder_content,false);
           holder.setText(R.id.title, item.getName());//标题
            holder.setGone(R.id.iv_img, false);
            holder.setImageResource(R.id.iv_folder_check, (selectedItems.contains(item)) ? R.mipmap.ic_folder_checked : R.mipmap.ic_folder_unchecked);
        }
    }

    protected HomeAdapter() {
        super(0);
    }
}
