/*
 * Lists articles of the chosen category and opens a search or an article after an ad. init and
 * category taps submit queries to a single-thread executor; each query stores DataRepository's
 * result in dataList and posts refreshList to the UI thread, which gives the list to
 * articleAdapter. Search (Enter key or icon) and article taps record pendingAction, keyword or
 * selectedModel and call showAd; onAdClosed later runs performPendingAction, which reads and then
 * clears them.
 */
package ralmedor.com.lqypmm.fragment;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ralmedor.com.lqypmm.R;
import ralmedor.com.lqypmm.activity.DbDetailActivity;
import ralmedor.com.lqypmm.activity.SearchActivity;
import ralmedor.com.lqypmm.ad.AdFragment;
import ralmedor.com.lqypmm.adapter.ArticleAdapter;
import ralmedor.com.lqypmm.adapter.CheckAdapter;
import ralmedor.com.lqypmm.data.DataRepository;
import ralmedor.com.lqypmm.entity.DataModel;

public class ArticleFragment extends AdFragment {


    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.category_list)
    RecyclerView checkList;

    @BindView(R.id.search)
    EditText search;

    @BindView(R.id.search_icon)
    QMUIAlphaImageButton qibSearch;

    /**
     * -1 means none; 1 means open SearchActivity with keyword.
     */
    private int pendingAction = -1;
    private String keyword;
    private String[] categories = new String[]{"喜剧", "动作", "奇幻", "动画", "战争"};
    private CheckAdapter checkAdapter;
    private ArticleAdapter articleAdapter;
    /**
     * Written on the loader thread by loadArticles and read by refreshList on the UI thread.
     */
    private List<DataModel> dataList;
    private DataModel selectedModel;
    // One worker for all queries: they run in tap order, so the last tapped category is shown last.
    private final ExecutorService loader = Executors.newSingleThreadExecutor();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_article;
    }

    @Override
    protected void init() {
        search.setOnKeyListener((v, keyCode, event) -> onSearchKey(v, keyCode, event));
        qibSearch.setOnClickListener(v -> onSearchClick(v));

        checkAdapter = new CheckAdapter(Arrays.asList(categories));
        checkList.setLayoutManager(new GridLayoutManager(activity, 5));
        checkList.setAdapter(checkAdapter);
        checkAdapter.setOnItemClickListener((adapter, view, position) -> onCategoryClick(adapter, view, position));

        articleAdapter = new ArticleAdapter();
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(articleAdapter);
        articleAdapter.setOnItemClickListener((adapter, view, position) -> onArticleClick(adapter, view, position));
        // The first category is queried on start; the other categories load only when tapped.
        fetchArticles(categories[0]);
    }


    private void onArticleClick(BaseQuickAdapter adapter, View view, int position) {
        selectedModel = articleAdapter.getItem(position);
        showAd();
    }

    private void refreshList() {
        articleAdapter.setNewInstance(dataList);
    }

    /**
     * Runs on the loader thread so the repository query stays off the UI thread; the adapter
     * update is posted back to it.
     */
    private void loadArticles(String category) {
        dataList = DataRepository.queryByCategory(category);
        activity.runOnUiThread(() -> {
            refreshList();
        });
    }

    private void fetchArticles(String category) {
        loader.submit(() -> {
            loadArticles(category);
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // shutdown stops new queries from being accepted but lets an already queued query finish.
        loader.shutdown();
    }

    @Override
    protected void onAdClosed() {
        super.onAdClosed();
        // rv.post runs the action on the main thread after the ad callback returns.
        rv.post(() -> {
            performPendingAction();
        });
    }

    // Runs after the ad: either opens the search for the keyword or the tapped article.
    private void performPendingAction() {
        // Only the value 1 leads to an action; selectedModel is used only when no search is
        // pending.
        if (pendingAction != -1) {
            if (pendingAction == 1) {
                SearchActivity.start(context, keyword);
                pendingAction = -1;
            }
        } else {
            if (selectedModel != null) {
                DbDetailActivity.start(context, selectedModel);
            }
        }
        // Both are cleared so a later onAdClosed with no new action does nothing.
        pendingAction = -1;
        selectedModel = null;
    }

    private boolean onSearchKey(View v, int keyCode, KeyEvent event) {
        // Acting only on ACTION_DOWN keeps one Enter press from starting the search twice (down
        // and up).
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            keyword = search.getText().toString();
            QMUIKeyboardHelper.hideKeyboard(search);
            if (TextUtils.isEmpty(keyword)) {
                showToast("未输入关键词");
            } else {
                pendingAction = 1;
                showAd();
            }
        }
        // Returning false leaves the key event unconsumed, so the EditText still gets it.
        return false;
    }

    private void onSearchClick(View v) {
        keyword = search.getText().toString();
        QMUIKeyboardHelper.hideKeyboard(search);
        // A blank keyword shows a toast and shows no ad.
        if (TextUtils.isEmpty(keyword)) {
            showToast("未输入关键词");
        } else {
            pendingAction = 1;
            showAd();
        }
    }

    private void onCategoryClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped category is highlighted first; its title string from the adapter becomes the
        // query.
        checkAdapter.selectPosition(position);
        fetchArticles(checkAdapter.getItem(position));
    }


}
