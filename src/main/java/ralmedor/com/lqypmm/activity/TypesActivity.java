/*
 * init sets up a three-column grid with spacing and a WallpaperAdapter, then posts loadWallpapers
 * to the top bar's queue so data arrives after setup. loadWallpapers takes a slice of the shared
 * repository list and gives it to the adapter. A tap stores the item in selectedItem and
 * configures the shared ImagePreview instance with its image before starting the preview.
 */
package ralmedor.com.lqypmm.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.List;

import ralmedor.com.lqypmm.R;
import ralmedor.com.lqypmm.ad.AdActivity;
import ralmedor.com.lqypmm.adapter.WallpaperAdapter;
import ralmedor.com.lqypmm.data.DataRepository;
import ralmedor.com.lqypmm.decoration.GridSpaceItemDecoration;
import ralmedor.com.lqypmm.entity.DataModel;

/**
 * Three-column grid of wallpapers taken from a fixed slice of the repository. Tapping an item
 * opens it in ImagePreview.
 */
public class TypesActivity extends AdActivity {

    @BindView(R.id.top_bar)
    QMUITopBarLayout topBar;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.banner_view)
    FrameLayout bannerView;

    private WallpaperAdapter adapter;
    private List<DataModel> dataList;
    private DataModel selectedItem;

    private void onBackClick(View v) {
        finish();
    }

    private void onItemClick(BaseQuickAdapter quickAdapter, View v, int position) {
        selectedItem = adapter.getItem(position);
        // ImagePreview is a shared instance, so every tap sets the context, image and close
        // options again before start.
        ImagePreview preview = ImagePreview.getInstance();
        preview.setContext(activity);
        preview.setImage(selectedItem.img);
        preview.setShowCloseButton(true);
        preview.setEnableClickClose(true);
        preview.start();
    }

    private void refreshAdapter() {
        adapter.setNewInstance(dataList);
    }

    private void loadWallpapers() {
        // Indices 100 to 188, 89 items; the repository list needs at least 189 entries or subList
        // throws. The slice is a view onto the repository's list, not a copy.
        dataList = DataRepository.getModels().subList(100, 189);
        // This already runs on the UI thread through the posted call, so runOnUiThread runs
        // refreshAdapter immediately.
        runOnUiThread(this::refreshAdapter);
    }

    private void loadData() {
        topBar.post(this::loadWallpapers);
    }

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, TypesActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_types;
    }

    @Override
    protected void init() {
        Intent intent = getIntent();
        intent.getIntExtra("type", -1);
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        topBar.setTitle("更多海报");
        rv.setLayoutManager(new GridLayoutManager(context, 3));
        // Three columns to match the layout manager, with 20 dp and 10 dp converted to pixels for
        // this display.
        rv.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(context, 20), QMUIDisplayHelper.dp2px(context, 10)));
        adapter = new WallpaperAdapter();
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
        loadData();
    }

}
