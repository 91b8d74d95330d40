/*
 * Robolectric tests of idiom lookup: the idiom tab's hot idioms and idiom of the day,
 * SearchIdiomActivity turning typed initials into a list and a tapped idiom into a result page,
 * the not-found message, and favourite and back handling. Results are read from the fragment
 * tagged searchIdiomResFragment. History and favourite rows are counted in LitePal by word, type
 * cy and lsorsc.
 */
package com.beldalia.zybst;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.beldalia.zybst.Activity.MainActivity;
import com.beldalia.zybst.Activity.SearchIdiomActivity;
import com.beldalia.zybst.Bean.ScWordIdiom;

import cn.wolfspider.autowraplinelayout.AutoWrapLineLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(StandInRunner.class)
public class IdiomTest extends UiTestBase {

    /**
     * A non-empty hot_cy extra opens the screen straight on that idiom, and an empty one leaves it
     * waiting for input.
     */
    private SearchIdiomActivity open(String hotCy) {
        Robolectric.setupActivity(MainActivity.class);
        SearchIdiomActivity activity = Robolectric.buildActivity(SearchIdiomActivity.class,
                new Intent().putExtra("hot_cy", hotCy)).setup().get();
        idle();
        return activity;
    }

    private static View result(SearchIdiomActivity activity) {
        return activity.getSupportFragmentManager().findFragmentByTag("searchIdiomResFragment").getView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * lsorsc is passed as a string because every where argument is a string: 1 counts history rows
     * and 2 counts favourites.
     */
    private static int cyRows(String word, int lsorsc) {
        return LitePal.where("word = ? and type = ? and lsorsc = ?", word, "cy", "" + lsorsc).find(ScWordIdiom.class).size();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void idiomTabShowsHotIdiomsAndIdiomOfTheDay() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        click(activity, R.id.cysc);
        AutoWrapLineLayout hot = activity.findViewById(R.id.auto_wrap_line_layout_cy);
        // Eight hot idioms must wrap onto more than one line, so the last one sits lower than the
        // first.
        assertEquals(8, hot.getChildCount());
        assertTrue(hot.getChildAt(7).getTop() > hot.getChildAt(0).getTop());
        assertFalse(((TextView) activity.findViewById(R.id.l_cy_e)).getText().toString().isEmpty());
        click(hot.getChildAt(0));
        // Tapping the first hot idiom passes 一心一意, while the search button passes an empty hot_cy.
        assertEquals("一心一意", nextStarted(activity, SearchIdiomActivity.class).getStringExtra("hot_cy"));
        click(activity, R.id.search_btn_cy);
        assertEquals("", nextStarted(activity, SearchIdiomActivity.class).getStringExtra("hot_cy"));
    }

    @Test
    public void typingInitialsListsIdiomsAndATapShowsTheSiteResult() throws Exception {
        final SearchIdiomActivity activity = open("");
        ((EditText) activity.findViewById(R.id.editText)).setText("yxy");
        // Typing alone fills the list, with no search action needed.
        idle();
        RecyclerView list = activity.findViewById(R.id.cy_list);
        assertEquals(1, list.getAdapter().getItemCount());
        // The list is measured and laid out by hand at 480x800, so a view holder exists at
        // position 0 to click.
        list.getAdapter().notifyDataSetChanged();
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        click(list.findViewHolderForAdapterPosition(0).itemView);
        final View res = result(activity);
        // The result is ready once the pinyin arrives; the source line must start with 《三国志, and
        // the near and opposite words must be filled.
        waitFor(() -> text(res, R.id.cy_pinyin).equals("yī xīn yī yì"));
        assertEquals("一心一意", text(res, R.id.cy_name));
        assertTrue(text(res, R.id.cy_laiy).startsWith("《三国志"));
        assertTrue(res.findViewById(R.id.cy_jy_wrapper).isShown());
        assertFalse(text(res, R.id.cy_jy).isEmpty());
        assertFalse(text(res, R.id.cy_fy).isEmpty());
        // Showing the result records one history row.
        assertEquals(1, cyRows("一心一意", 1));
    }

    @Test
    public void unknownIdiomSaysNotFound() throws Exception {
        final SearchIdiomActivity activity = open("");
        EditText edit = activity.findViewById(R.id.editText);
        edit.setText("一心二用");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        final View res = result(activity);
        // A lookup that finds nothing shows 暂未找到数据 and stores no history row.
        waitFor(() -> text(res, R.id.cy_pinyin).equals("暂未找到数据"));
        assertEquals(0, cyRows("一心二用", 1));
        // A single character that matches nothing still shows itself as the name, along with the
        // not-found text.
        edit.setText("龘");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> text(res, R.id.cy_name).equals("龘") && text(res, R.id.cy_pinyin).equals("暂未找到数据"));
    }

    @Test
    public void favouriteTogglesAndBackFollowsTheMode() throws Exception {
        final SearchIdiomActivity hot = open("画蛇添足");
        final View res = result(hot);
        // The meaning text appearing shows that the result has loaded.
        waitFor(() -> text(res, R.id.cy_means).length() > 0);
        click(res.findViewById(R.id.sc_btn));
        assertEquals(1, cyRows("画蛇添足", 2));
        click(res.findViewById(R.id.sc_btn));
        assertEquals(0, cyRows("画蛇添足", 2));
        // When opened from a hot idiom, goback closes the whole screen.
        click(res.findViewById(R.id.goback));
        assertTrue(hot.isFinishing());

        SearchIdiomActivity manual = open("");
        EditText edit = manual.findViewById(R.id.editText);
        edit.setText("jjyw");
        // ShowCyDataAction is called directly to show a result without going through the list.
        manual.ShowCyDataAction("津津有味");
        idle();
        Fragment fragment = manual.getSupportFragmentManager().findFragmentByTag("searchIdiomResFragment");
        // In manual mode goback hides the result fragment and clears the input instead of closing
        // the screen.
        click(fragment.getView().findViewById(R.id.goback));
        assertTrue(fragment.isHidden());
        assertEquals("", edit.getText().toString());
        edit.setText("jjyw");
        manual.ShowCyDataAction("津津有味");
        idle();
        // Back does the same while a result is shown; only a second back, with nothing left to
        // hide, closes the screen.
        manual.onBackPressed();
        idle();
        assertTrue(fragment.isHidden());
        assertEquals("", edit.getText().toString());
        assertFalse(manual.isFinishing());
        manual.onBackPressed();
        assertTrue(manual.isFinishing());
    }
}
