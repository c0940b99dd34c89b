/*
 * Shows each TaibenModel as one text line: its content prefixed with the 台词 label. No other field
 * of the model is shown.
 */
package ralmedor.com.lqypmm.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import ralmedor.com.lqypmm.R;
import ralmedor.com.lqypmm.entity.TaibenModel;

public class SuspendTaibenAdapter extends BaseQuickAdapter<TaibenModel, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder holder, TaibenModel item) {
        holder.setText(R.id.tv_name, "台词:" + item.getContent());
    }

    protected SuspendTaibenAdapter() {
        super(0);
    }
}
