/*
 * Shows the files of one of three app folders in a three-column grid and lets the user add files
 * or open one. A tab tap sets tabIndex, and reloadList loads that folder through MediaUtils, whose
 * callback hands the list to playerAdapter. Adding goes through pickLauncher: picked files are
 * copied into the folder that matches the request code, then a delayed RefreshEvent comes back
 * into refresh and reloads the tab. selectedIndex and selectedMedia hold the pending add or open
 * between the tap and onAdClosed.
 */
package ralmedor.com.lqypmm.fragment;

import android.Manifest;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hjq.permissions.XXPermissions;

import cc.shinichi.library.ImagePreview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.FileUtils;
import com.quexin.pickmedialib.MediaModel;
import com.quexin.pickmedialib.MediaUtils;
import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.PickerMediaParameter;
import com.quexin.pickmedialib.PickerMediaResult;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ralmedor.com.lqypmm.App;
import ralmedor.com.lqypmm.R;
import ralmedor.com.lqypmm.activity.PlayAudioActivity;
import ralmedor.com.lqypmm.activity.VideoPlayer;
import ralmedor.com.lqypmm.ad.AdFragment;
import ralmedor.com.lqypmm.adapter.CheckAdapter;
import ralmedor.com.lqypmm.adapter.PlayerAdapter;
import ralmedor.com.lqypmm.decoration.GridSpaceItemDecoration;
import ralmedor.com.lqypmm.entity.event.RefreshEvent;

/**
 * Media tabs with a grid of files. Add and item taps first show an ad, then run in
 * performPendingAction, which onAdClosed calls.
 */
public class AllPlayerFrament extends AdFragment {

    @BindView(R.id.top_bar)
    QMUITopBarLayout topBar;

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.check_list)
    RecyclerView checkList;


    @BindView(R.id.fl)
    FrameLayout fl;

    @BindView(R.id.add)
    QMUIAlphaImageButton qibAdd;


    /**
     * -1 means no add is pending; onAddClick sets 0, and performPendingAction treats any other
     * value as a request to open the picker.
     */
    private int selectedIndex = -1;
    /**
     * Item tapped before the ad; performPendingAction reads it only while selectedIndex is -1.
     */
    private MediaModel selectedMedia;
    private CheckAdapter checkAdapter;
    private PlayerAdapter playerAdapter;
    /**
     * Index of the chosen tab; it picks the folder in reloadList and the picker kind and request
     * code in performPendingAction.
     */
    private int tabIndex = 0;
    /**
     * Title order must match tab indices 0, 1 and 2 as used in reloadList and
     * performPendingAction.
     */
    private String[] tabTitles = {"图片", "音频", "视频"};
    /**
     * Registered in onAttach because AndroidX requires result launchers to be registered before
     * the fragment is created.
     */
    private ActivityResultLauncher<PickerMediaParameter> pickLauncher;

    @Override
    protected void init() {
        // A feed ad is placed into the fl container before the lists are set up.
        showFeedAd(fl);
        qibAdd.setOnClickListener(v -> onAddClick(v));
        checkList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        checkAdapter = new CheckAdapter(Arrays.asList(tabTitles));
        checkList.setAdapter(checkAdapter);
        checkAdapter.setOnItemClickListener((adapter, view, position) -> onTabClick(adapter, view, position));

        playerAdapter = new PlayerAdapter();
        rv.setLayoutManager(new GridLayoutManager(activity, 3));
        // The spacing decoration is given 3 columns to match the GridLayoutManager span; the two
        // gaps are converted from 20 dp and 12 dp to pixels.
        rv.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(context, 20), QMUIDisplayHelper.dp2px(context, 12)));
        rv.setAdapter(playerAdapter);
        playerAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        // The empty layout appears while the adapter has no items, for example before loading
        // finishes or when permission is missing.
        playerAdapter.setEmptyView(R.layout.empty);
        // Loads tab 0 (tabIndex starts at 0) on first display.
        reloadList();
    }

    /**
     * Each loaded callback ends the loading indicator that onPickResult may have shown and
     * replaces the adapter's items with the new list.
     */
    private void onAudiosLoaded(ArrayList list) {

        hideLoading();
        playerAdapter.setNewInstance(list);

    }

    private void onVideosLoaded(ArrayList list) {

        hideLoading();
        playerAdapter.setNewInstance(list);
    }

    private void onImagesLoaded(ArrayList list) {
        hideLoading();
        playerAdapter.setNewInstance(list);
    }

    // Copies the picked files into the app's media folder for the request code, then refreshes the list.
    private void onPickResult(PickerMediaResult result) {

        // An unpicked result (picker cancelled) does nothing: no loading indicator, no copy, no
        // refresh.
        if (result.isPicked()) {
            showLoading("");
            switch (result.getRequestCode()) {
                case 0:
                    // Each file keeps its original name in the destination folder, and the copied
                    // path is passed to scanFile.
                    for (MediaModel media : result.getResultData()) {
                        FileUtils.copyFile(media.getPath(), App.getInstance().getImageDir() + "/" + media.getName());
                        MediaUtils.scanFile(activity, App.getInstance().getImageDir() + "/" + media.getName());
                    }
                    break;
                case 1:
                    for (MediaModel media : result.getResultData()) {
                        FileUtils.copyFile(media.getPath(), App.getInstance().getAudioDir() + "/" + media.getName());
                        MediaUtils.scanFile(activity, App.getInstance().getAudioDir() + "/" + media.getName());
                    }
                    break;
                case 2:
                    for (MediaModel media : result.getResultData()) {
                        FileUtils.copyFile(media.getPath(), App.getInstance().getVideoDir() + "/" + media.getName());
                        MediaUtils.scanFile(activity, App.getInstance().getVideoDir() + "/" + media.getName());
                    }
                    break;
            }

            // After 500 ms a RefreshEvent is posted; refresh then reloads the current tab, and the
            // loaded callback hides the loading indicator.
            topBar.postDelayed(() -> {
                EventBus.getDefault().post(new RefreshEvent());
            }, 500);
        }
    }

    /**
     * Runs on the main thread whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshEvent event) {
        reloadList();
    }

    private void loadAudios() {
        MediaUtils.loadAudios(activity, App.getInstance().getAudioDir(), list -> onAudiosLoaded(list));
    }

    /**
     * Nothing loads unless XXPermissions.isGranted returns true for one of the two storage
     * permissions. The adapter then keeps its current items.
     */
    private void reloadList() {
        // Either storage permission is enough; requireActivity throws if the fragment is not
        // attached.
        if (XXPermissions.isGranted(requireActivity(), Manifest.permission.MANAGE_EXTERNAL_STORAGE) || XXPermissions.isGranted(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // Tab 0 lists the image folder, 1 the audio folder and 2 the video folder.
            switch (tabIndex) {
                case 0:
                    loadImages();
                    break;
                case 1:
                    loadAudios();
                    break;
                case 2:
                    loadVideos();
                    break;
            }
        }
    }

    private void loadVideos() {
        MediaUtils.loadVideos(activity, App.getInstance().getVideoDir(), false, list -> onVideosLoaded(list));
    }


    private void loadImages() {
        MediaUtils.loadImages(activity, App.getInstance().getImageDir(), list -> onImagesLoaded(list));
    }

    // Runs after the ad: either opens the picker for the current tab or opens the tapped item.
    private void performPendingAction() {
        // Request codes 0, 1 and 2 equal tabIndex, so onPickResult copies into the folder of the
        // tab that launched the picker; at most 9 files can be picked.
        if (selectedIndex != -1) {
            PickerMediaParameter parameter;
            switch (tabIndex) {
                case 0:
                    parameter = new PickerMediaParameter();
                    parameter.pickImage();
                    parameter.setMaxCount(9);
                    parameter.setRequestCode(0);
                    pickLauncher.launch(parameter);
                    break;
                case 1:
                    parameter = new PickerMediaParameter();
                    parameter.pickAudio();
                    parameter.setMaxCount(9);
                    parameter.setRequestCode(1);
                    pickLauncher.launch(parameter);
                    break;
                case 2:
                    parameter = new PickerMediaParameter();
                    parameter.pickVideo();
                    parameter.setMaxCount(9);
                    parameter.setRequestCode(2);
                    pickLauncher.launch(parameter);
                    break;
            }

        } else {
            // Media type 0 opens a full-screen image preview, 1 the audio player screen and 2 the
            // video player; with no selection nothing opens.
            if (selectedMedia != null)
                switch (selectedMedia.getType()) {
                    case 0:
                        ImagePreview preview = ImagePreview.getInstance();
                        preview.setContext(activity);
                        preview.setImage(selectedMedia.getPath());
                        preview.setShowCloseButton(true);
                        // Tapping the image does not close the preview; only the close button
                        // enabled above does.
                        preview.setEnableClickClose(false);
                        preview.start();
                        break;
                    case 1:
                        PlayAudioActivity.start(context, selectedMedia);
                        break;
                    case 2:
                        VideoPlayer.Companion.start(activity, selectedMedia.getName(), selectedMedia.getPath());
                        break;
                }
        }
        // Both are cleared so a later onAdClosed with no new tap does nothing.
        selectedIndex = -1;
        selectedMedia = null;
    }

    /**
     * Always stores 0; which picker opens is decided by tabIndex when the action runs after the
     * ad.
     */
    private void onAddClick(View v) {
        selectedIndex = 0;
        showAd();
    }

    private void onTabClick(BaseQuickAdapter adapter, View view, int position) {
        // tabIndex must change before reloadList, which reads it to choose the folder.
        tabIndex = position;
        reloadList();
        checkAdapter.selectPosition(position);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // selectedIndex stays -1 here, so performPendingAction takes the open-item branch.
        selectedMedia = playerAdapter.getItem(position);
        showAd();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The result callback sends picked files to onPickResult.
        pickLauncher = registerForActivityResult(new PickerMediaContract(), result -> onPickResult(result));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_player;
    }

    @Override
    protected void onAdClosed() {

        // Posting to topBar runs the pending action on the main thread after the ad callback has
        // returned.
        topBar.post(
                () -> {
                    performPendingAction();
                }
        );
    }

}
