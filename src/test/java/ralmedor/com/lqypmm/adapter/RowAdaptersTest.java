/*
 * Binds list adapters' rows into a real RecyclerView and reads single child views to check the
 * selection state, progress text, icons and sizes each adapter derives from its items. row creates
 * one RecyclerView in a FragmentActivity on first use and shares it across a test's calls. It
 * swaps in the adapter under test and forces a measure and layout at 1080 by 4000 px so the
 * requested position has a bound view holder. text and image call row for position 0, and of fills
 * an adapter through setList.
 */
package ralmedor.com.lqypmm.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.marvhong.videoeffect.stickers.TypefaceItem;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.quexin.pickmedialib.MediaModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import ralmedor.com.lqypmm.R;
import ralmedor.com.lqypmm.entity.BtnModel;
import ralmedor.com.lqypmm.entity.DataModel;
import ralmedor.com.lqypmm.entity.FilterModel;
import ralmedor.com.lqypmm.entity.PictureModel;
import ralmedor.com.lqypmm.entity.TaibenModel;

@RunWith(RobolectricTestRunner.class)
public class RowAdaptersTest {
    /**
     * Created on first use and then reused; the field belongs to the instance, so each test gets
     * its own list.
     */
    private RecyclerView list;

    private View row(BaseQuickAdapter<?, ?> adapter, int position, int id) {
        if (list == null) {
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            list = new RecyclerView(activity);
            list.setLayoutManager(new LinearLayoutManager(activity));
            activity.setContentView(list);
        }
        // Keeping the attached adapter lets a test reread the rows it just updated, for example
        // after selectPosition, without resetting the list.
        if (list.getAdapter() != adapter) {
            list.setAdapter(adapter);
        }
        // Forcing measure and layout binds the visible rows before the lookup. The 4000 px height
        // keeps the positions tested here inside the laid-out area, where
        // findViewHolderForAdapterPosition would otherwise return null.
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(4000, MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private String text(BaseQuickAdapter<?, ?> adapter, int id) {
        return ((TextView) row(adapter, 0, id)).getText().toString();
    }

    private int image(BaseQuickAdapter<?, ?> adapter, int id) {
        // Returns the resource id that the row's drawable was created from, as recorded by the
        // drawable's shadow.
        return shadowOf(((ImageView) row(adapter, 0, id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * setList receives a fixed-size Arrays.asList view, and the tests never add to or remove from
     * adapters filled here. The filter adapter, which has an item removed, is given a growable
     * ArrayList instead.
     */
    @SafeVarargs
    private static <T, A extends BaseQuickAdapter<T, ?>> A of(A adapter, T... items) {
        adapter.setList(Arrays.asList(items));
        return adapter;
    }

    @Test
    public void selectionRules() {
        FilterAdapter filters = new FilterAdapter(new ArrayList<>(Arrays.asList(
                new FilterModel(R.mipmap.ic_placeholder, "原图"), new FilterModel(R.mipmap.ic_placeholder, "黑白"))));
        // Position 0 starts out selected.
        assertEquals(View.VISIBLE, row(filters, 0, R.id.iv_checked).getVisibility());
        // selectPosition returns false for the position already selected and for index 2, past the
        // two items. It returns true when it moves the selection to 1.
        assertFalse(filters.selectPosition(0));
        assertFalse(filters.selectPosition(2));
        assertTrue(filters.selectPosition(1));
        assertEquals(View.INVISIBLE, row(filters, 0, R.id.iv_checked).getVisibility());
        assertEquals(View.VISIBLE, row(filters, 1, R.id.iv_checked).getVisibility());
        assertEquals("黑白", filters.getSelectedItem().getTitle());
        // Removing the selected row leaves no selected item.
        filters.removeAt(1);
        assertNull(filters.getSelectedItem());

        CompressVidAdapter videos = new CompressVidAdapter(new ArrayList<>(List.of(new MediaModel(2, "/v/a.mp4"))));
        // The progress label stays hidden until a progress value arrives.
        assertEquals(View.GONE, row(videos, 0, R.id.tv_content).getVisibility());
        // progress and texts are parallel arrays: 100 shows completion, -100 shows failure, and
        // other values show as a percentage, so 42 gives 压缩中 42%.
        int[] progress = {100, -100, 42};
        String[] texts = {"压缩完成~", "压缩失败！", "压缩中 42%"};
        for (int i = 0; i < 3; i++) {
            videos.updateProgress(0, progress[i]);
            assertEquals(texts[i], text(videos, R.id.tv_content));
        }

        int[] selected = {-1};
        // The first item is an empty path, which is drawn as the add icon. Clicking that row
        // reports position 0 through onPositionSelected.
        AlbumAdapter album = of(new AlbumAdapter(new PositionListener() {
            public void onPositionChanged(int position) {
            }

            public void onPositionSelected(int position) {
                selected[0] = position;
            }
        }), "", "/p/1.jpg");
        assertEquals(R.mipmap.ic_album_add, image(album, R.id.iv_cover));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(0, selected[0]);
    }

    @Test
    public void eachRowBindsItsItem() {
        DataModel film = new DataModel();
        film.directors = "导演";
        // Only directors is set on the film, yet row 0 of Article1Adapter must show 4 in its
        // number view.
        assertEquals("4", text(of(new Article1Adapter(), film), R.id.tv_num));
        assertEquals("导演", text(of(new CFAdapter(), film), R.id.tv_des));
        assertEquals("a", text(of(new ChooseAdapter(), "a"), R.id.tv_choose));
        assertEquals("a", text(of(new ChooseAdapter2(), "a"), R.id.tv_choose));
        assertEquals("a", text(of(new GuessAdapter(), "a"), R.id.tv_guess));
        // ColorAdapter and ImgPreviewAdapter are only checked to bind row 0. row throws if no
        // holder exists at that position.
        row(new ColorAdapter(), 0, R.id.iv_item);
        assertEquals(R.mipmap.ic_album_checked, image(new CompressAdapter(List.of(
                new BtnModel(R.mipmap.ic_album_checked, R.mipmap.ic_album_unchecked))), R.id.iv_option));
        assertEquals(R.mipmap.ic_audio, image(new EditImageTabAdapter(List.of(R.mipmap.ic_audio)), R.id.iv_item));
        assertEquals(R.mipmap.ic_audio, image(new StickerAdapter(List.of(R.mipmap.ic_audio)), R.id.iv_item));
        assertEquals(R.drawable.watermark_1, image(new WatermarkAdapter(), R.id.iv_item));
        // The color swatch must be 28 dp wide, converted to pixels with the list's display
        // density.
        assertEquals(QMUIDisplayHelper.dp2px(list.getContext(), 28),
                row(new FrameColorAdapter(List.of(Color.BLACK, Color.RED)), 0, R.id.v_color).getLayoutParams().width);
        // GraffitiColorAdapter is built with no list passed in, yet it has at least two rows, and
        // row 1 shows its ring.
        assertEquals(View.VISIBLE, row(new GraffitiColorAdapter(), 1, R.id.iv_ring).getVisibility());
        assertEquals(View.VISIBLE, row(of(new WatermarkColorAdapter(), Color.RED), 0, R.id.iv_select_mark).getVisibility());
        assertTrue(row(of(new WatermarkTypefaceAdapter(), new TypefaceItem("宋体", Typeface.SERIF)), 0, R.id.tv_name).isSelected());
        assertEquals(R.mipmap.ic_placeholder, image(of(new PictureAdapter(), new PictureModel("a", "/p/1.jpg")), R.id.iv_img));
        row(of(new ImgPreviewAdapter(), "/p/1.jpg"), 0, R.id.iv_preview);
        assertEquals(R.mipmap.ic_audio, image(of(new PlayerAudioAdapter(), new MediaModel(1, "/a/b.mp3")), R.id.iv_thumb));
        // A date equal to today's yyyy-MM-dd string is shown as 今日 instead of the date.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals("今日", text(of(new TaibenAdapter(), new TaibenModel("t", "c", today)), R.id.time));
        assertEquals("默认字体", text(new TypefaceAdapter(List.of("默认字体")), R.id.tv_name));
    }
}
