/*
 * Robolectric tests of ScOrLsActivity, which lists saved words, idioms, articles and photo
 * questions as favourites or history. Each test saves rows through LitePal, then opens the list
 * with a type extra. The category buttons and clicked items are checked by the activity started
 * next and by the database after a delete. The lsorsc column separates the two modes: open(1)
 * shows rows with 2, and open(2) shows rows with 1. Views are found by their visible text and
 * clicked through the nearest ancestor that holds a click listener.
 */
package com.beldalia.zybst;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldalia.zybst.Activity.ArticleContentActivity;
import com.beldalia.zybst.Activity.MainActivity;
import com.beldalia.zybst.Activity.PzResultActivity;
import com.beldalia.zybst.Activity.ScOrLsActivity;
import com.beldalia.zybst.Activity.SearchIdiomActivity;
import com.beldalia.zybst.Activity.SearchWordActivity;
import com.beldalia.zybst.Bean.ScArticle;
import com.beldalia.zybst.Bean.ScPzst;
import com.beldalia.zybst.Bean.ScWordIdiom;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(StandInRunner.class)
public class ScOrLsTest extends UiTestBase {

    /**
     * type dc puts the row under words and cy under idioms. lsorsc 2 lists it in favourites and 1
     * in history, as the assertions below show.
     */
    private static void word(String word, String type, int lsorsc) {
        ScWordIdiom row = new ScWordIdiom();
        row.setWord(word);
        row.setType(type);
        row.setLsorsc(lsorsc);
        row.save();
    }

    /**
     * The content is set to the title, and every article is saved as a favourite. lang "1" lists
     * under sc_type_zh and "2" under sc_type_en.
     */
    private static void article(String id, String title, String lang) {
        ScArticle row = new ScArticle();
        row.setArticleid(id);
        row.setTitle(title);
        row.setCont(title);
        row.setLang(lang);
        row.setLsorsc(2);
        row.save();
    }

    /**
     * Depth-first search returning the first shown TextView whose whole text matches. isShown()
     * skips views inside hidden parents, and the result is null if none matches.
     */
    private static View find(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the nearest view holding a click listener above the text. */
    private static void clickText(View root, String text) {
        View view = find(root, text);
        assertNotNull(text, view);
        // List rows carry the click listener rather than the TextView, so the search climbs
        // parents until one has a listener.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /**
     * MainActivity is set up first, as its start puts zybst.db in place before the list reads it.
     */
    private ScOrLsActivity open(int type) {
        Robolectric.setupActivity(MainActivity.class);
        // Type 1 opens favourites and 2 opens history, as the titles asserted in each test show.
        ScOrLsActivity activity = Robolectric.buildActivity(ScOrLsActivity.class, new Intent().putExtra("type", type)).setup().get();
        idle();
        return activity;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void favouritesListEachCategoryOpenItsItemAndDeleteBySwipeMenu() throws Exception {
        // The photo is copied into the app's files directory, and the row stores its absolute
        // path, so the list can decode a real bitmap under native graphics.
        File photo = new File(Robolectric.setupActivity(MainActivity.class).getFilesDir(), "pz_fav.png");
        Files.copy(getClass().getResourceAsStream("/question.png"), photo.toPath());
        // hello is a favourite and book a history row, so the word list must hold just one item.
        word("hello", "dc", 2);
        word("book", "dc", 1);
        word("一心一意", "cy", 2);
        article("1", "我的妈妈", "1");
        article("29", "My Family", "2");
        ScPzst pz = new ScPzst();
        pz.setImgsrc(photo.getAbsolutePath());
        pz.setTitle("小明有五个苹果");
        pz.setLsorsc(2);
        pz.save();

        ScOrLsActivity activity = open(1);
        assertEquals("我的收藏", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        View list = activity.findViewById(R.id.swipe_wrapper);

        click(activity, R.id.sc_type_word);
        assertTrue(list.isShown());
        assertEquals(1, ((RecyclerView) list).getAdapter().getItemCount());
        clickText(list, "hello");
        assertEquals("hello", nextStarted(activity, SearchWordActivity.class).getStringExtra("hotword"));
        // The first back only closes the open list; the activity stays.
        activity.onBackPressed();
        idle();
        assertFalse(list.isShown());

        click(activity, R.id.sc_type_cy);
        clickText(list, "一心一意");
        assertEquals("一心一意", nextStarted(activity, SearchIdiomActivity.class).getStringExtra("hot_cy"));
        click(activity, R.id.sc_type_zh);
        clickText(list, "我的妈妈");
        // An article saved with lang "1" opens with articlelang "zh".
        assertEquals("zh", nextStarted(activity, ArticleContentActivity.class).getStringExtra("articlelang"));
        click(activity, R.id.sc_type_en);
        clickText(list, "My Family");
        assertEquals("29", nextStarted(activity, ArticleContentActivity.class).getStringExtra("articleid"));

        click(activity, R.id.sc_type_pz);
        assertEquals(1, ((RecyclerView) list).getAdapter().getItemCount());
        assertTrue(((ImageView) list.findViewById(R.id.img_wrapper)).getDrawable() instanceof BitmapDrawable);
        // Deleting through the swipe menu empties the adapter and also removes the favourite row
        // from the database.
        clickText(list, "删除");
        assertEquals(0, ((RecyclerView) list).getAdapter().getItemCount());
        assertEquals(0, LitePal.where("lsorsc = 2").find(ScPzst.class).size());
        // The first back hides the list and the second finishes the activity.
        activity.onBackPressed();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void historyListsOnlyHistoryRows() {
        Robolectric.setupActivity(MainActivity.class);
        word("hello", "dc", 2);
        word("book", "dc", 1);
        ScOrLsActivity activity = open(2);
        assertEquals("历史记录", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        click(activity, R.id.sc_type_word);
        View list = activity.findViewById(R.id.swipe_wrapper);
        assertNotNull(find(list, "book"));
        // hello is a favourite, so the history list must not show it.
        assertEquals(null, find(list, "hello"));
        // The delete removes only the history row for book; the favourite hello row stays.
        clickText(list, "删除");
        assertEquals(0, LitePal.where("word = ?", "book").find(ScWordIdiom.class).size());
        assertEquals(1, LitePal.where("word = ?", "hello").find(ScWordIdiom.class).size());
    }
}
