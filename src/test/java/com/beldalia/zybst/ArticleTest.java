/*
 * Robolectric tests of the essay features: the essay tab on MainActivity, ArticleMainActivity in
 * its search (type 1), material (type 2) and good-essay (type 3) modes, EnglishArticleActivity and
 * ArticleContentActivity. Each test drives the UI and then polls with waitFor until a list reaches
 * the item count the replies should produce. It then checks rows, the intents that were started,
 * error and loading views, and the history and favourite rows stored through LitePal.
 */
package com.beldalia.zybst;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.beldalia.zybst.Activity.ArticleContentActivity;
import com.beldalia.zybst.Activity.ArticleMainActivity;
import com.beldalia.zybst.Activity.EnglishArticleActivity;
import com.beldalia.zybst.Activity.MainActivity;
import com.beldalia.zybst.Bean.ScArticle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;

import java.util.concurrent.CountDownLatch;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(StandInRunner.class)
public class ArticleTest extends UiTestBase {

    /**
     * Sets up MainActivity first, then an ArticleMainActivity whose type, leave and lang extras
     * pick its mode, level and language. Queued work runs before the activity is returned.
     */
    private ArticleMainActivity open(int type, int leave, String lang) {
        Robolectric.setupActivity(MainActivity.class);
        ArticleMainActivity activity = Robolectric.buildActivity(ArticleMainActivity.class,
                new Intent().putExtra("type", type).putExtra("leave", leave).putExtra("lang", lang)).setup().get();
        idle();
        return activity;
    }

    /**
     * Counts adapter items rather than laid-out children, so rows scrolled out of view still
     * count.
     */
    private static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /** Each laid-out row's tag line holds the tag. */
    private static void assertRowsTagged(RecyclerView list, String tag) {
        // A list with no laid-out rows would pass the loop without checking anything, so at least
        // one row is required.
        assertTrue(list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            // The article_sc line of each row must contain the tag.
            assertTrue(((TextView) list.getChildAt(i).findViewById(R.id.article_sc)).getText().toString().contains(tag));
        }
    }

    private static void scrollToEnd(RecyclerView list) {
        // The large distance reaches the last row whatever the list length, and that is what
        // starts a load more.
        list.scrollBy(0, 100000);
        idle();
    }

    @Test
    public void essayTabListsLatestEssaysAndOpensThem() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        click(main, R.id.szw);
        final RecyclerView list = main.findViewById(R.id.jx_article_list);
        // The essay tab's first page holds ten essays.
        waitFor(() -> count(list) == 10);
        click(list.getChildAt(0));
        Intent article = nextStarted(main, ArticleContentActivity.class);
        // The first row opens essay "1" with language zh.
        assertEquals("1", article.getStringExtra("articleid"));
        assertEquals("zh", article.getStringExtra("articlelang"));
        // The search button opens type 1, the material button type 2, and btn_article_nice3 opens
        // leave 3.
        click(main, R.id.search_btn_article);
        assertEquals(1, nextStarted(main, ArticleMainActivity.class).getIntExtra("type", 0));
        click(main, R.id.btn_article_sc);
        assertEquals(2, nextStarted(main, ArticleMainActivity.class).getIntExtra("type", 0));
        click(main, R.id.btn_article_nice3);
        assertEquals(3, nextStarted(main, ArticleMainActivity.class).getIntExtra("leave", 0));
    }

    @Test
    public void essaySearchListsMatchesLoadsMoreAndBackReturns() throws Exception {
        ArticleMainActivity activity = open(1, 0, "zh");
        EditText edit = activity.findViewById(R.id.editText);
        edit.setText("我的");
        // 我的 narrows the list to six matches. An empty search then brings back the first page of
        // ten, and scrolling to the end appends a second page of ten.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        final RecyclerView list = activity.findViewById(R.id.article_list_wrappeer);
        waitFor(() -> count(list) == 6);
        edit.setText("");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> count(list) == 10);
        scrollToEnd(list);
        waitFor(() -> count(list) == 20);
        // Back from the result list returns to the search box instead of closing the screen.
        activity.onBackPressed();
        idle();
        assertFalse(list.isShown());
        assertTrue(edit.isShown());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void essaySearchShowsTheErrorViewWithoutServer() throws Exception {
        final ArticleMainActivity activity = open(1, 0, "zh");
        // StandInServer is stopped only for this search and is started again in finally, so later
        // tests still find it running.
        StandInServer.stop();
        try {
            EditText edit = activity.findViewById(R.id.editText);
            edit.setText("春");
            edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            waitFor(() -> activity.findViewById(R.id.err_wrapper).isShown());
        } finally {
            StandInServer.start();
        }
    }

    @Test
    public void articleScreensReportAnErrorPageAsAFailure() throws Exception {
        // All four screens are exercised in one withErrorPage block. The search must show its
        // error view, the two list screens must hide their loading views, and the content screen
        // must show text containing 失败.
        withErrorPage(new CountDownLatch(0), () -> {
            final ArticleMainActivity search = open(1, 0, "zh");
            EditText edit = search.findViewById(R.id.editText);
            edit.setText("春");
            edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            waitFor(() -> search.findViewById(R.id.err_wrapper).isShown());

            final MainActivity main = Robolectric.setupActivity(MainActivity.class);
            click(main, R.id.szw);
            // The loading view being hidden shows that the failed load has finished.
            waitFor(() -> !main.getLoadObj().isShown());
            final EnglishArticleActivity english = Robolectric.setupActivity(EnglishArticleActivity.class);
            waitFor(() -> !english.findViewById(R.id.load_wrapper).isShown());
            final ArticleContentActivity content = Robolectric.buildActivity(ArticleContentActivity.class,
                    new Intent().putExtra("articleid", "1").putExtra("articlelang", "zh")).setup().get();
            waitFor(() -> ((TextView) content.findViewById(R.id.article_cont)).getText().toString().contains("失败"));
        });
    }

    @Test
    public void materialCategoryListsItsMaterials() throws Exception {
        ArticleMainActivity activity = open(2, 0, "zh");
        // The sc_lsgs category lists three materials, each tagged 历史故事.
        click(activity, R.id.sc_lsgs);
        final RecyclerView list = activity.findViewById(R.id.article_list_wrappeer);
        waitFor(() -> count(list) == 3);
        // The extra idle lets the rows lay out before their tag lines are read.
        idle();
        assertRowsTagged(list, "历史故事");
    }

    @Test
    public void goodEssaysFilterByGradeAndLoadMore() throws Exception {
        ArticleMainActivity activity = open(3, 1, "zh");
        // Level 1 titles the good-essay fragment 小学优秀作文.
        assertEquals("小学优秀作文", ((TextView) activity.getSupportFragmentManager().findFragmentByTag("niceArticleFragment")
                .getView().findViewById(R.id.title)).getText().toString());
        final RecyclerView list = activity.findViewById(R.id.nice_article_list);
        waitFor(() -> count(list) == 10);
        scrollToEnd(list);
        waitFor(() -> count(list) == 20);

        // tj_nj opens the erj_wrapper panel. The third option in its first row is 三年级, and picking
        // it closes the panel and narrows the list to four essays tagged with that grade.
        click(activity, R.id.tj_nj);
        ViewGroup panel = activity.findViewById(R.id.erj_wrapper);
        assertTrue(panel.isShown());
        TextView third = (TextView) ((ViewGroup) panel.getChildAt(0)).getChildAt(2);
        assertEquals("三年级", third.getText().toString());
        click(third);
        assertFalse(panel.isShown());
        waitFor(() -> count(list) == 4);
        idle();
        assertRowsTagged(list, "三年级");

        // Kind and grade together (","), then 不限 grade: every primary grade ("|").
        click(activity, R.id.tj_tc);
        // After tj_tc the panel's first row holds kind options. The second of them, combined with
        // the chosen 三年级, leaves one essay.
        click(((ViewGroup) panel.getChildAt(0)).getChildAt(1));
        waitFor(() -> count(list) == 1);
        click(activity, R.id.tj_nj);
        // The grade panel's third row starts with 不限. Picking it keeps the chosen kind and widens
        // the list to four essays, all tagged 写景.
        TextView any = (TextView) ((ViewGroup) panel.getChildAt(2)).getChildAt(0);
        assertEquals("不限", any.getText().toString());
        click(any);
        waitFor(() -> count(list) == 4);
        idle();
        assertRowsTagged(list, "写景");
    }

    /** Scrolls to the end, which must start a load more, and waits for its reply. */
    private static void loadMore(RecyclerView list) throws Exception {
        // The refresh layout is the list's parent, and its last child is the load-more footer.
        ViewGroup refresh = (ViewGroup) list.getParent();
        list.scrollBy(0, 100000);
        final View footer = refresh.getChildAt(refresh.getChildCount() - 1);
        // The footer must be showing right after the scroll and then hide once the reply arrives.
        assertTrue(footer.isShown());
        waitFor(() -> !footer.isShown());
        idle();
    }

    @Test
    public void goodEssaysUntouchedGradeMeansTheLevelAndFilteredListsLoadTheirOwnMore() throws Exception {
        ArticleMainActivity activity = open(3, 1, "zh");
        final RecyclerView list = activity.findViewById(R.id.nice_article_list);
        waitFor(() -> count(list) == 10);
        // tj_zs opens the word-count options, and the third option of the second row is 600字.
        click(activity, R.id.tj_zs);
        ViewGroup panel = activity.findViewById(R.id.erj_wrapper);
        TextView words600 = (TextView) ((ViewGroup) panel.getChildAt(1)).getChildAt(2);
        assertEquals("600字", words600.getText().toString());
        click(words600);
        waitFor(() -> count(list) == 3);
        idle();
        assertRowsTagged(list, "600字");
        // A load more on the filtered list of three must not append other essays, so the count
        // stays at three.
        loadMore(list);
        assertEquals(3, count(list));

        // A choice from the third row, with grade still untouched, lists a full page of ten.
        click(activity, R.id.tj_zs);
        assertTrue(panel.isShown());
        click(((ViewGroup) panel.getChildAt(2)).getChildAt(2));
        waitFor(() -> count(list) == 10);
        loadMore(list);
        // Rows are bound one by one through the adapter instead of read from the screen, because
        // only a few are laid out. Twenty distinct titles show that the second page brought new
        // essays rather than repeating the first.
        java.util.Set<String> titles = new java.util.HashSet<>();
        for (int i = 0; i < count(list); i++) {
            RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(i));
            list.getAdapter().bindViewHolder(row, i);
            titles.add(((TextView) row.itemView.findViewById(R.id.article_title)).getText().toString());
        }
        assertEquals(20, titles.size());
    }

    @Test
    public void englishEssaysListEnglishAndOpenLevels() throws Exception {
        Robolectric.setupActivity(MainActivity.class);
        EnglishArticleActivity activity = Robolectric.setupActivity(EnglishArticleActivity.class);
        final RecyclerView list = activity.findViewById(R.id.jx_article_list_e);
        // The English screen lists eight essays.
        waitFor(() -> count(list) == 8);
        idle();
        // A space in the first summary is taken as the sign of English text.
        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.article_jianj)).getText().toString().contains(" "));
        click(list.getChildAt(0));
        assertEquals("en", nextStarted(activity, ArticleContentActivity.class).getStringExtra("articlelang"));
        click(activity, R.id.btn_article_nice2);
        Intent level = nextStarted(activity, ArticleMainActivity.class);
        // btn_article_nice2 opens level 2 with language en.
        assertEquals(2, level.getIntExtra("leave", 0));
        assertEquals("en", level.getStringExtra("lang"));
    }

    @Test
    public void articleContentIsShownKeptInHistoryAndFavourited() throws Exception {
        Robolectric.setupActivity(MainActivity.class);
        final ArticleContentActivity activity = Robolectric.buildActivity(ArticleContentActivity.class,
                new Intent().putExtra("articleid", "29").putExtra("articlelang", "en").putExtra("type", 1)).setup().get();
        waitFor(() -> ((TextView) activity.findViewById(R.id.article_name)).getText().toString().equals("My Family"));
        assertTrue(((TextView) activity.findViewById(R.id.article_cont)).getText().length() > 60);
        // Opening the essay records one history row (lsorsc 1), and English is stored as lang "2".
        assertEquals(1, LitePal.where("articleid = ? and lsorsc = 1 and lang = ?", "29", "2").find(ScArticle.class).size());
        // sc_btn toggles the favourite row (lsorsc 2): the first tap adds it and the second
        // removes it.
        click(activity, R.id.sc_btn);
        assertEquals(1, LitePal.where("articleid = ? and lsorsc = 2", "29").find(ScArticle.class).size());
        click(activity, R.id.sc_btn);
        assertEquals(0, LitePal.where("articleid = ? and lsorsc = 2", "29").find(ScArticle.class).size());

        // Unknown id 999 must end in a content text containing 失败.
        final ArticleContentActivity missing = Robolectric.buildActivity(ArticleContentActivity.class,
                new Intent().putExtra("articleid", "999").putExtra("articlelang", "zh")).setup().get();
        waitFor(() -> ((TextView) missing.findViewById(R.id.article_cont)).getText().toString().contains("失败"));
    }
}
