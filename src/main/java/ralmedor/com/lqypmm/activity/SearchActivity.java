/*
 * Lists repository search results for a keyword passed under the "title" extra. Tapping a row
 * opens VideoPlayer with the item's title and content type. Loading is staged: init posts
 * loadResults to the top bar's queue, which runs the search and posts refreshAdapter 500 ms later
 * to hand the results to the adapter. The adapter's empty layout is shown until data arrives or
 * when the search finds nothing.
 */
package ralmedor.com.lqypmm.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.List;

import ralmedor.com.lqypmm.R;
import ralmedor.com.lqypmm.ad.AdActivity;
import ralmedor.com.lqypmm.adapter.ArticleAdapter;
import ralmedor.com.lqypmm.data.DataRepository;
import ralmedor.com.lqypmm.entity.DataModel;

public class SearchActivity extends AdActivity {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.top_bar)
    QMUITopBarLayout topBar;

    private ArticleAdapter adapter;
    private String keyword;
    /**
     * Starts as an empty list, which DataRepository.search then replaces.
     */
    private List<DataModel> results = new ArrayList<>();

    private void onBackClick(View v) {
        finish();
    }

    private void onItemClick(BaseQuickAdapter quickAdapter, View v, int position) {
        // The item is read from the adapter at the tapped position, so it matches what is on
        // screen.
        DataModel item = adapter.getItem(position);
        VideoPlayer.Companion.start(activity, item.title, item.movieContentType);
    }

    private void refreshAdapter() {
        adapter.setNewInstance(results);
    }

    private void loadResults() {
        results = DataRepository.search(keyword);
        // The search runs at once, but the adapter gets the new list only 500 ms later.
        topBar.postDelayed(this::refreshAdapter, 500);
    }

    private void loadData() {
        topBar.post(this::loadResults);
    }

    public static void start(Context context, String keyword) {
        Intent intent = new Intent(context, SearchActivity.class);
        // The keyword is stored under the key "title", and init reads it back from the same key.
        intent.putExtra("title", keyword);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void init() {
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        rv.setLayoutManager(new LinearLayoutManager(activity));

        Intent intent = getIntent();
        keyword = intent.getStringExtra("title");
        intent.getIntExtra("type", -1);
        // A missing extra leaves keyword null, and the concatenation then shows the text "null"
        // before the suffix.
        topBar.setTitle(keyword + "搜索结果");
        adapter = new ArticleAdapter();
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setEmptyView(R.layout.empty);
        loadData();
    }

}
