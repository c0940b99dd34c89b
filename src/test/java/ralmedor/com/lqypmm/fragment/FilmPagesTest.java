/*
 * Robolectric tests for the launcher's film pages, plus static helpers that other screen tests
 * import. Each test gets a freshly set-up LauncherActivity whose fragment 0 is the TypeFragment
 * holding the article and type-child pages. Lists load off the main thread, so waitFor sleeps and
 * drains the main looper until a condition holds, and await applies it to a RecyclerView's adapter
 * data. tap calls an adapter's item click listener directly, and next pops the next started intent
 * and checks its target class. Loads are matched by count and category, so the expected slices of
 * DataRepository's models are fixed.
 */
package ralmedor.com.lqypmm.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.view.ImagePreviewActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import ralmedor.com.lqypmm.activity.DbDetailActivity;
import ralmedor.com.lqypmm.activity.LauncherActivity;
import ralmedor.com.lqypmm.activity.SearchActivity;
import ralmedor.com.lqypmm.activity.TypesActivity;
import ralmedor.com.lqypmm.adapter.ChoiceAdapter;
import ralmedor.com.lqypmm.data.DataRepository;
import ralmedor.com.lqypmm.entity.DataModel;

@RunWith(RobolectricTestRunner.class)
public class FilmPagesTest {
    private final LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
    private final TypeFragment type = (TypeFragment) launcher.getSupportFragmentManager().getFragments().get(0);
    private final List<DataModel> models = DataRepository.getModels();

    /**
     * Polls at most 300 times with 10 ms sleeps, about 3 s in all. It then asserts the condition,
     * so a timeout fails the test instead of passing silently.
     */
    public static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * The adapter is looked up once, the predicate sees its current data each round, and the final
     * list is returned for further checks.
     */
    public static List<DataModel> await(RecyclerView rv, Predicate<List<DataModel>> done) throws Exception {
        BaseQuickAdapter<DataModel, ?> adapter = (BaseQuickAdapter<DataModel, ?>) rv.getAdapter();
        waitFor(() -> done.test(adapter.getData()));
        return adapter.getData();
    }

    /**
     * Calls the listener held by the adapter instead of clicking a view, so the row need not be
     * laid out. Draining the looper afterwards runs any posted navigation.
     */
    public static void tap(RecyclerView rv, int position) {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        adapter.getOnItemClickListener().onItemClick(adapter, rv, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so successive calls walk the started
     * activities in order. If nothing was started, the null intent throws here.
     */
    public static Intent next(Activity from, Class<?> started) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(started.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Counts live threads whose names begin with pool-, the prefix used by the default thread
     * factory in Executors.
     */
    private static long poolThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("pool-")).count();
    }

    /**
     * A loaded category page holds 40 models, all of that category.
     */
    private static Predicate<List<DataModel>> only(String category) {
        return d -> d.size() == 40 && d.stream().allMatch(m -> m.category.equals(category));
    }

    @Test
    public void articleSearchNeedsKeywordThenOpensSearch() {
        ArticleFragment article = (ArticleFragment) type.getChildFragmentManager().getFragments().get(0);
        // With an empty field the search button only shows a toast, and no activity starts.
        article.qibSearch.performClick();
        assertEquals("未输入关键词", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(launcher).getNextStartedActivity());
        article.search.setText("影片2");
        // Pressing Enter in the field must run the same search and pass the keyword on as the
        // title extra.
        article.search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("影片2", next(launcher, SearchActivity.class).getStringExtra("title"));
    }

    @Test
    public void categoryTapChangesListAndArticleTapOpensDetail() throws Exception {
        ArticleFragment article = (ArticleFragment) type.getChildFragmentManager().getFragments().get(0);
        await(article.rv, only("喜剧"));
        // Switching category must not leave extra executor threads behind: the count after the
        // reload may not exceed the count before it.
        long pools = poolThreads();
        tap(article.checkList, 1);
        DataModel picked = await(article.rv, only("动作")).get(3);
        assertTrue(poolThreads() <= pools);
        tap(article.rv, 3);
        assertEquals(picked.title, ((DataModel) next(launcher, DbDetailActivity.class).getSerializableExtra("model")).title);
    }

    @Test
    public void typeChooserMovesPager() {
        // Tapping chooser item n moves the pager to page n and marks n as selected in the
        // ChoiceAdapter.
        tap(type.btnList, 1);
        assertEquals(1, type.pager.getCurrentItem());
        assertEquals(1, ((ChoiceAdapter) type.btnList.getAdapter()).selectedPosition);
        tap(type.btnList, 0);
        assertEquals(0, type.pager.getCurrentItem());
    }

    @Test
    public void typeChildPagesListTheirTypeAndTapOpensDetail() throws Exception {
        RecyclerView[] lists = new RecyclerView[2];
        for (int t = 0; t < 2; t++) {
            // Each page is selected before its list is read, so the pager has set it up and its
            // load has started.
            tap(type.btnList, 2 + t);
            lists[t] = ((TypeChildFragment) ((FragmentPagerAdapter) type.pager.getAdapter()).getItem(2 + t)).list1;
        }
        // Page 2 lists models 100 to 199. Page 3 lists the first ten models whose rating starts
        // with 9., in repository order.
        assertEquals(models.subList(100, 200), await(lists[0], d -> d.size() == 100));
        List<DataModel> rated = await(lists[1], d -> d.size() == 10);
        assertEquals(DataRepository.getModelsByKey("9.").subList(0, 10), rated);
        tap(lists[1], 2);
        assertEquals(rated.get(2).title, ((DataModel) next(launcher, DbDetailActivity.class).getSerializableExtra("model")).title);
    }

    @Test
    public void wallpaperGridPreviewsAndMoreOpensTypes() throws Exception {
        WallpaperFragment wall = (WallpaperFragment) launcher.getSupportFragmentManager().getFragments().get(1);
        // The banner has five real items, and the grid shows models 30 through 118, 89 items in
        // all.
        assertEquals(5, wall.banner.getRealCount());
        assertEquals(models.subList(30, 119), await(wall.rv, d -> d.size() == 89));
        wall.qib1.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, next(launcher, TypesActivity.class).getIntExtra("type", -1));
        tap(wall.rv, 0);
        String img = models.get(30).img;
        // Models 30 and 31 have different images, so a match proves the tapped row passed its own
        // image.
        assertNotEquals(models.get(31).img, img);
        assertEquals(img, next(launcher, ImagePreviewActivity.class).getStringExtra(ImagePreviewActivity.EXTRA_IMAGE));
        // The image path must name a file shipped in the app's assets, because open throws if the
        // asset is missing.
        launcher.getAssets().open(img.replace("file:///android_asset/", "")).close();
    }
}
