/*
 * Robolectric tests that drive the search, detail and category-grid screens and the film
 * repository, using the 200 models DataRepository returns. Screens are started with explicit
 * intents. The list helpers imported from FilmPagesTest tap rows through the adapter's click
 * listener and pop the next started intent, so a test can check both what a screen shows and where
 * it navigates. The repository test fixes the counts the screen tests rely on, such as model 200
 * being the only match for its own title.
 */
package ralmedor.com.lqypmm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ralmedor.com.lqypmm.fragment.FilmPagesTest.await;
import static ralmedor.com.lqypmm.fragment.FilmPagesTest.next;
import static ralmedor.com.lqypmm.fragment.FilmPagesTest.tap;
import static ralmedor.com.lqypmm.fragment.FilmPagesTest.waitFor;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cc.shinichi.library.view.ImagePreviewActivity;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ralmedor.com.lqypmm.R;
import ralmedor.com.lqypmm.adapter.ArticleAdapter;
import ralmedor.com.lqypmm.data.DataRepository;
import ralmedor.com.lqypmm.entity.DataModel;

@RunWith(RobolectricTestRunner.class)
public class FilmScreensTest {
    /**
     * Indexes are zero-based, so models.get(199) is the 200th film, whose title is 影片200.
     */
    private final List<DataModel> models = DataRepository.getModels();

    /**
     * Builds SearchActivity with the keyword as its title extra. It then advances the main looper
     * by 500 ms so work posted during setup has run before the list is read.
     */
    private SearchActivity search(String keyword) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("title", keyword);
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return activity;
    }

    @Test
    public void searchListsMatchesOrEmptyView() {
        SearchActivity found = search("影片200");
        assertEquals("影片200搜索结果", found.topBar.getTopBar().getTitleView().getText().toString());
        // Exactly one model matches. Tapping its row must pass its title on, and must pass its
        // movieContentType as the player's path extra.
        assertEquals(List.of(models.get(199)), ((ArticleAdapter) found.rv.getAdapter()).getData());
        tap(found.rv, 0);
        Intent play = next(found, VideoPlayer.class);
        assertEquals("影片200", play.getStringExtra("title"));
        assertEquals(models.get(199).movieContentType, play.getStringExtra("path"));

        // A keyword with no match leaves the adapter with no data, so it must show its empty
        // layout; the first child group of that layout holds the placeholder text.
        ArticleAdapter none = (ArticleAdapter) search("无此片").rv.getAdapter();
        assertTrue(none.hasEmptyView());
        ViewGroup empty = (ViewGroup) none.getEmptyLayout().getChildAt(0);
        assertEquals("暂无数据", ((TextView) empty.getChildAt(0)).getText().toString());
    }

    @Test
    public void detailShowsTheModel() {
        DataModel model = models.get(7);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DbDetailActivity.class).putExtra("model", model);
        DbDetailActivity detail = Robolectric.buildActivity(DbDetailActivity.class, intent).setup().get();
        // ids and texts are parallel arrays, and index i pairs a view with its expected text.
        // Model 7 carries the number 8 in its strings, just as models.get(199) is 影片200.
        int[] ids = {R.id.tv_detail_title, R.id.tv_detail_directors, R.id.tv_detail_actors, R.id.tv_detail_rating, R.id.tv_detail_des};
        String[] texts = {"影片8", "导演：导演8", "主演：演员8", "评分：" + model.rating, "影片8简介"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(texts[i], ((TextView) detail.findViewById(ids[i])).getText().toString());
        }
    }

    @Test
    public void typesGridTapPreviewsImage() throws Exception {
        TypesActivity types = Robolectric.buildActivity(TypesActivity.class).setup().get();
        // The grid fills asynchronously, so await polls until 89 rows arrive. Those rows must be
        // models 100 through 188, which makes row 4 model 104.
        assertEquals(models.subList(100, 189), await(types.rv, d -> d.size() == 89));
        tap(types.rv, 4);
        Intent intent = next(types, ImagePreviewActivity.class);
        assertEquals(models.get(104).img, intent.getStringExtra(ImagePreviewActivity.EXTRA_IMAGE));
        ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class, intent).setup().get();
        // The preview's image view is the first child of the first child of the content root.
        // waitFor fails the test if its drawable is still null when polling runs out.
        ImageView image = (ImageView) ((ViewGroup) ((ViewGroup) preview.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        waitFor(() -> image.getDrawable() != null);
    }

    @Test
    public void repositoryQueriesTheShippedData() {
        assertEquals(200, models.size());
        // 111 counts 影片1, 影片10 to 影片19 and 影片100 to 影片199, that is 1 + 10 + 100 titles.
        assertEquals(111, DataRepository.search("影片1").size());
        assertEquals(List.of(models.get(199)), DataRepository.search("影片200"));
        for (String category : new String[]{"喜剧", "动作", "奇幻", "动画", "战争"}) {
            List<DataModel> found = DataRepository.queryByCategory(category);
            assertTrue(found.size() > 0 && found.stream().allMatch(m -> m.category.equals(category)));
        }
        // The key "9." selects models whose rating starts with it, and 40 of the 200 do.
        List<DataModel> rated = DataRepository.getModelsByKey("9.");
        assertEquals(40, rated.size());
        assertTrue(rated.stream().allMatch(m -> m.rating.startsWith("9.")));
    }
}
