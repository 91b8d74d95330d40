/*
 * Robolectric tests of word lookup: the word tab's hot words, and SearchWordActivity opened with a
 * hotword extra or typed into by hand. Lookups go over HTTP to StandInServer, so the tests wait
 * with waitFor until the replies fill the dictionary views (res_fy, resbox, fy_list) and the
 * translation views (res_fy_youd, youd_fy_wrapper). Error cases stop the server or serve a 502
 * page, then restart it so later steps find it. Searches and favourites are checked as ScWordIdiom
 * rows of type dc, with lsorsc 1 for history and 2 for favourites. A final test checks the signed
 * query that FanyiTools builds.
 */
package com.beldalia.zybst;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldalia.zybst.Activity.MainActivity;
import com.beldalia.zybst.Activity.SearchWordActivity;
import com.beldalia.zybst.Bean.ScWordIdiom;
import com.beldalia.zybst.Tools.FanyiTools;
import com.beldalia.zybst.Tools.MD5;

import cn.wolfspider.autowraplinelayout.AutoWrapLineLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.util.concurrent.CountDownLatch;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(StandInRunner.class)
public class WordTest extends UiTestBase {

    /**
     * An empty hotword opens the screen for manual search, while a word starts its lookup at once.
     */
    private SearchWordActivity open(String hotword) {
        Robolectric.setupActivity(MainActivity.class);
        SearchWordActivity activity = Robolectric.buildActivity(SearchWordActivity.class,
                new Intent().putExtra("hotword", hotword)).setup().get();
        idle();
        return activity;
    }

    private static String text(SearchWordActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * lsorsc is passed as a string because LitePal's where arguments are all strings.
     */
    private static int dcRows(String word, int lsorsc) {
        return LitePal.where("word = ? and type = ? and lsorsc = ?", word, "dc", "" + lsorsc).find(ScWordIdiom.class).size();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void wordTabShowsHotWordsAndWordOfTheDay() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        click(activity, R.id.cdc);
        AutoWrapLineLayout hot = activity.findViewById(R.id.auto_wrap_line_layout);
        // Eight hot words, and the last sits lower than the first, so the layout wrapped them onto
        // more than one line.
        assertEquals(8, hot.getChildCount());
        assertTrue(hot.getChildAt(7).getTop() > hot.getChildAt(0).getTop());
        assertFalse(text2(activity, R.id.l_word_e).isEmpty());
        // The fourth hot word is hello, and clicking it passes it as the hotword.
        click(hot.getChildAt(3));
        assertEquals("hello", nextStarted(activity, SearchWordActivity.class).getStringExtra("hotword"));
        click(activity, R.id.search_btn);
        // The search button opens the word screen with an empty hotword, which is manual mode.
        assertEquals("", nextStarted(activity, SearchWordActivity.class).getStringExtra("hotword"));
    }

    private static String text2(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void englishWordShowsDictionaryAndTranslationAndIsKeptInHistory() throws Exception {
        final SearchWordActivity activity = open("hello");
        // Waits for both replies: the dictionary view shows a pronunciation and the translation
        // view echoes the word.
        waitFor(() -> text(activity, R.id.res_fy).contains("美：") && text(activity, R.id.intxt2).equals("hello"));
        assertEquals("hello", text(activity, R.id.intxt));
        assertTrue(((LinearLayout) activity.findViewById(R.id.resbox)).getChildCount() > 0);
        assertTrue(allText(activity.findViewById(R.id.fy_list)).contains("复数:hellos"));
        assertTrue(text(activity, R.id.res_fy_youd).contains("英:"));
        assertTrue(allText(activity.findViewById(R.id.youd_fy_wrapper)).contains("你好"));
        // One lookup saves exactly one history row for the word.
        assertEquals(1, dcRows("hello", 1));
    }

    @Test
    public void chineseWordShowsItsEnglish() throws Exception {
        final SearchWordActivity activity = open("苹果");
        waitFor(() -> allText(activity.findViewById(R.id.resbox)).contains("apple"));
        waitFor(() -> allText(activity.findViewById(R.id.youd_fy_wrapper)).contains("apple"));
    }

    @Test
    public void misspeltWordMissingServerAndErrorPageEachSayWhy() throws Exception {
        // A misspelt word gets the spelling message, while a stopped server and a 502 page both
        // get the network message, in both result views.
        final SearchWordActivity misspelt = open("helo");
        waitFor(() -> text(misspelt, R.id.res_fy).equals("未查询到，请检查拼写")
                && text(misspelt, R.id.res_fy_youd).equals("未查询到，请检查拼写"));
        StandInServer.stop();
        try {
            final SearchWordActivity offline = open("hello");
            waitFor(() -> text(offline, R.id.res_fy).equals("未查询到，请检查网络连接")
                    && text(offline, R.id.res_fy_youd).equals("未查询到，请检查网络连接"));
        } finally {
            StandInServer.start();
        }
        // A latch of zero is already open, so the error server answers at once.
        withErrorPage(new CountDownLatch(0), () -> {
            final SearchWordActivity failing = open("hello");
            waitFor(() -> text(failing, R.id.res_fy).equals("未查询到，请检查网络连接")
                    && text(failing, R.id.res_fy_youd).equals("未查询到，请检查网络连接"));
        });
    }

    @Test
    public void favouriteTogglesAndHistoryStaysCapped() throws Exception {
        Robolectric.setupActivity(MainActivity.class);
        // 21 history rows exist before the lookup. Afterwards there are still 21 and apple is one
        // of them, so 21 + 1 was cut back to 21.
        for (int i = 0; i < 21; i++) {
            ScWordIdiom row = new ScWordIdiom();
            row.setWord("w" + i);
            row.setType("dc");
            row.setLsorsc(1);
            row.save();
        }
        final SearchWordActivity activity = open("apple");
        waitFor(() -> text(activity, R.id.res_fy).contains("美："));
        assertEquals(21, LitePal.where("lsorsc = 1 and type = ?", "dc").find(ScWordIdiom.class).size());
        assertEquals(1, dcRows("apple", 1));
        // sc_btn adds a favourite row on the first click and removes it on the second; the history
        // row is separate.
        click(activity, R.id.sc_btn);
        assertEquals(1, dcRows("apple", 2));
        click(activity, R.id.sc_btn);
        assertEquals(0, dcRows("apple", 2));
    }

    @Test
    public void eachManualSearchShowsOnlyItsOwnResultAndBackFollowsTheMode() throws Exception {
        final SearchWordActivity manual = open("");
        EditText edit = manual.findViewById(R.id.editText);
        edit.setText("book");
        // Sending the search editor action starts a lookup of the typed text.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        final View result = manual.findViewById(R.id.resbox);
        waitFor(() -> result.isShown() && text(manual, R.id.res_fy).contains("美："));
        manual.onBackPressed();
        idle();
        // In manual mode back hides the result and keeps the screen open.
        assertFalse(result.isShown());
        edit.setText("run");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> result.isShown() && text(manual, R.id.res_fy).contains("rʌn"));
        // The second result must not still show text from the book result.
        assertFalse(allText(result).contains("书"));
        manual.onBackPressed();
        idle();
        assertFalse(manual.isFinishing());
        // With no result shown, back finishes the activity.
        manual.onBackPressed();
        assertTrue(manual.isFinishing());

        // Opened with a hot word, a single back finishes the screen.
        SearchWordActivity hot = open("book");
        hot.onBackPressed();
        assertTrue(hot.isFinishing());
    }

    @Test
    public void translationRequestIsSigned() {
        Uri url = Uri.parse(FanyiTools.getYoudUrl("http://fanyi.example/api", "苹果", "en", "k", "s"));
        assertEquals("苹果", url.getQueryParameter("q"));
        assertEquals("en", url.getQueryParameter("to"));
        // The salt is generated, so it is read back from the URL; the sign is the MD5 of key,
        // query, salt and secret joined in that order.
        assertEquals(MD5.md5("k" + "苹果" + url.getQueryParameter("salt") + "s"), url.getQueryParameter("sign"));
    }
}
