/*
 * Binds ArticleFragment's list, category grid, search field and search icon to its fields by id.
 * Utils.findRequiredViewAsType throws with the quoted field description when an id is missing or
 * has another view type; unbind does nothing.
 */
package ralmedor.com.lqypmm.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import ralmedor.com.lqypmm.R;

public class ArticleFragment_ViewBinding implements Unbinder {
    /**
     * Must run on the main thread, with source being the inflated fragment layout.
     */
    @UiThread
    public ArticleFragment_ViewBinding(ArticleFragment target, View source) {
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.checkList = Utils.findRequiredViewAsType(source, R.id.category_list, "field 'checkList'", RecyclerView.class);
        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
        target.qibSearch = Utils.findRequiredViewAsType(source, R.id.search_icon, "field 'qibSearch'", QMUIAlphaImageButton.class);
    }

    @Override
    public void unbind() {
    }
}
