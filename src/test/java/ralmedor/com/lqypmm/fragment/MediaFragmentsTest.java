/*
 * Robolectric tests that host each media fragment in a bare FragmentActivity and drive it by
 * clicks: the tutorial video list, the three-tab folder browser with its picker import, and the
 * local video list with its permission flow. The helpers share the activity, controller and
 * fragment fields, so host must run first in each test before view, row, data or click read them.
 * click idles the main looper after the tap and returns the next intent the activity started, so
 * each assertion sees exactly what that tap launched.
 */
package ralmedor.com.lqypmm.fragment;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.File;
import java.io.FileNotFoundException;
import java.time.Duration;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import cc.shinichi.library.view.ImagePreviewActivity;
import ralmedor.com.lqypmm.App;
import ralmedor.com.lqypmm.R;
import ralmedor.com.lqypmm.activity.PlayAudioActivity;
import ralmedor.com.lqypmm.activity.VideoActivity;
import ralmedor.com.lqypmm.activity.VideoPlayer;
import ralmedor.com.lqypmm.entity.VideoModel;
import ralmedor.com.lqypmm.entity.event.RefreshEvent;

@RunWith(RobolectricTestRunner.class)
public class MediaFragmentsTest {
    /**
     * Kept after setup so a test can drive the lifecycle later, as the permission test does with
     * pause and resume.
     */
    private ActivityController<FragmentActivity> controller;
    private FragmentActivity activity;
    private Fragment fragment;

    /**
     * setup takes the activity to resumed, and commitNow attaches the fragment at once, so
     * requireView works as soon as host returns; the idle then runs loads the fragment posted to
     * the main looper.
     */
    private void host(Fragment page) {
        activity = (controller = Robolectric.buildActivity(FragmentActivity.class).setup()).get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment = page).commitNow();
        idle();
    }

    /**
     * Runs only the tasks due at the current looper clock; delayed work needs idleFor, as the
     * picker import test uses.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Marks the permission granted on the shadow application, so the app's permission checks
     * return granted from then on.
     */
    private static void grant(String permission) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
    }

    private View view(int id) {
        return fragment.requireView().findViewById(id);
    }

    /**
     * Needs the row to be laid out already; otherwise the holder is null and this throws.
     */
    private View row(int list, int position) {
        return ((RecyclerView) view(list)).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Reads the list behind the adapter of R.id.rv, so counts reflect the data, not how many rows
     * are on screen.
     */
    private List<?> data() {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) view(R.id.rv)).getAdapter()).getData();
    }

    /**
     * Returns null when the click started no activity.
     */
    private Intent click(View view) {
        view.performClick();
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void videoFragmentListsTutorialsAndPlaysTheTappedOne() throws Exception {
        host(new VideoFragment());
        List<VideoModel> videos = VideoModel.getVideo(activity, "json/剪辑教学技巧.json");
        // The list holds 99 rows after the first load.
        assertEquals(99, data().size());
        // Row 0 plays the second JSON entry, and R.id.img plays the first, so rows begin at index
        // 1 while the first entry is shown apart.
        Intent play = click(row(R.id.rv, 0));
        assertEquals(VideoPlayer.class.getName(), play.getComponent().getClassName());
        assertEquals(videos.get(1).url, play.getStringExtra("path"));
        assertEquals(videos.get(0).url, click(view(R.id.img)).getStringExtra("path"));
        // AssetManager.open throws when the asset is missing, so this checks that the first
        // entry's thumbnail exists once the asset URL prefix is stripped to an asset path.
        activity.getAssets().open(videos.get(0).img.replace("file:///android_asset/", "")).close();
    }

    @Test
    public void tabsListTheirFoldersAndPicksAreCopiedIn() throws Exception {
        grant(WRITE_EXTERNAL_STORAGE);
        // The folders follow the tab order, as titles and opens do, so index i pairs a tab, its
        // folder and the activity its rows open.
        String[] dirs = {App.getInstance().getImageDir(), App.getInstance().getAudioDir(), App.getInstance().getVideoDir()};
        String[] titles = {"图片", "音频", "视频"};
        Class<?>[] opens = {ImagePreviewActivity.class, PlayAudioActivity.class, VideoPlayer.class};
        // One file in each folder, so each tab must list exactly one row.
        new File(dirs[0], "a.png").createNewFile();
        new File(dirs[1], "b.mp3").createNewFile();
        new File(dirs[2], "c.mp4").createNewFile();
        host(new AllPlayerFrament());
        // Each pass checks a tab's title, switches the list to that tab, and taps its single row
        // to confirm the matching viewer opens.
        for (int i = 0; i < 3; i++) {
            View tab = row(R.id.check_list, i);
            assertEquals(titles[i], ((TextView) tab.findViewById(R.id.title)).getText().toString());
            click(tab);
            assertEquals(1, data().size());
            assertEquals(opens[i].getName(), click(row(R.id.rv, 0)).getComponent().getClassName());
        }

        // The file that the Documents provider below serves, as a picked document would be.
        new File(activity.getFilesDir(), "d.mp4").createNewFile();
        // Registers Documents under the authority "documents", so the content URI given as the
        // picker's result resolves to it.
        Robolectric.setupContentProvider(Documents.class, "documents");
        click(view(R.id.add));
        // The add button must start its picker for a result, asking for video MIME types.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("video/*", request.intent.getType());
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://documents/d.mp4")));
        // Checked before any idling, so the copy into the video folder is done by the time
        // receiveResult returns.
        assertTrue(new File(dirs[2], "d.mp4").exists());
        // The list refresh is delayed, so the clock is moved on 500 ms; the loop ended on the
        // video tab, so the list now holds c.mp4 and d.mp4, which makes 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(2, data().size());
    }

    @Test
    public void playerVideoFragmentShowsAtMostEightLocalVideos() throws Exception {
        grant(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        // Ten files against a cap of eight shows the list is cut short, not merely showing all
        // there are.
        for (int i = 0; i < 10; i++) {
            new File(Environment.getExternalStorageDirectory(), i + ".mp4").createNewFile();
        }
        host(new PlayerVideoFragment());
        assertEquals(8, data().size());
        assertEquals(VideoPlayer.class.getName(), click(row(R.id.rv, 0)).getComponent().getClassName());
        assertEquals(VideoActivity.class.getName(), click(view(R.id.qib_refresh)).getComponent().getClassName());
    }

    @Test
    public void playerVideoFragmentWithoutPermissionAsksThenLoads() throws Exception {
        // No permission is granted here, so the fragment must show its empty view with the grant
        // button instead of the file.
        new File(Environment.getExternalStorageDirectory(), "a.mp4").createNewFile();
        host(new PlayerVideoFragment());
        View empty = view(R.id.empty_video);
        TextView button = empty.findViewById(com.qmuiteam.qmui.R.id.empty_view_button);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("去授权", button.getText().toString());
        click(button);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        // Granted before the result is delivered, because the shadow does not change grant state
        // when permissions are requested.
        grant(WRITE_EXTERNAL_STORAGE);
        // 0 is PackageManager.PERMISSION_GRANTED.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0});
        idle();
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(1, data().size());
        // A second file, then a resume and a RefreshEvent on the default EventBus; the test shows
        // only that after both the list holds 2 and the empty view stays hidden.
        new File(Environment.getExternalStorageDirectory(), "b.mp4").createNewFile();
        controller.pause().resume();
        EventBus.getDefault().post(new RefreshEvent());
        idle();
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(2, data().size());
    }

    /** Serves files of the app's files folder, as a document provider serves a picked file. */
    public static class Documents extends ContentProvider {
        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(new File(getContext().getFilesDir(), uri.getLastPathSegment()), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
