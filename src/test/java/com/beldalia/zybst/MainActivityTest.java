/*
 * Robolectric tests of the main screen, each building MainActivity and running the main looper
 * before it asserts. They cover the first start (database copy, visible tab, permission request),
 * tab switching, recreation, the timed interstitial, the exit dialog and the daily English pager.
 * The daily English test reads the pager's pictures from StandInServer, then from a stopped
 * server, then from a 502 page. Rows saved through LitePal outlive an activity, so a second start
 * in the same test sees them. A test that stops StandInServer restarts it in a finally block so
 * the following steps still reach it.
 */
package com.beldalia.zybst;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.beldalia.zybst.Activity.EnglishArticleActivity;
import com.beldalia.zybst.Activity.MainActivity;
import com.beldalia.zybst.Bean.Cy;
import com.beldalia.zybst.Bean.ScWordIdiom;
import com.github.dfqin.grantor.PermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.CountDownLatch;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(StandInRunner.class)
public class MainActivityTest extends UiTestBase {
    /**
     * Index 0 is the home tab's fragment, the only one visible after start. The other four are
     * hidden, and tabsSwitchFragmentImagesAndStatusBar indexes into this order.
     */
    private static final String[] TAGS = {"mainFragment", "searchArticleFragment", "searchIdiomFragment",
            "everyDayEnglishFragment", "searchWordFragment"};

    /**
     * setup() drives the activity to resumed, and idle() then runs what it posted to the main
     * looper, so fragments and views are in place before any assertion.
     */
    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /**
     * Compares images by the resource id the drawable was loaded from, as Robolectric records it.
     * This only identifies drawables created from a resource.
     */
    private static int imageOf(ImageButton button) {
        return shadowOf(button.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void startShowsHomeTabCopiesDatabaseAndAsksPermissions() {
        MainActivity activity = start();
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApp);
        assertTrue(activity.getDatabasePath("zybst.db").exists());
        FragmentManager fm = activity.getSupportFragmentManager();
        assertTrue(fm.findFragmentByTag("mainFragment").isVisible());
        // Starts at 1 because index 0 is the visible home fragment.
        for (int i = 1; i < TAGS.length; i++) {
            assertTrue(TAGS[i], fm.findFragmentByTag(TAGS[i]).isHidden());
        }
        // The current tab's button is disabled and shows its _2 image; the tests use these two
        // states to tell which tab is selected.
        assertFalse(activity.findViewById(R.id.pzst).isEnabled());
        assertEquals(R.drawable.main_btn1_2, imageOf((ImageButton) activity.findViewById(R.id.pzst)));
        // nextStarted skips any other started intents until it finds the permission request.
        nextStarted(activity, PermissionActivity.class);

        // A row saved before the second start checks that starting again keeps the existing
        // database. The row is still there once, and the bundled idiom table is still readable by
        // its pinyinfirst column.
        ScWordIdiom kept = new ScWordIdiom();
        kept.setWord("hello");
        kept.setType("dc");
        kept.setLsorsc(1);
        kept.save();
        start();
        assertEquals(1, LitePal.where("word = ?", "hello").find(ScWordIdiom.class).size());
        assertEquals(1, LitePal.where("pinyinfirst = ?", "yxyy").find(Cy.class).size());
    }

    @Test
    public void tabsSwitchFragmentImagesAndStatusBar() {
        MainActivity activity = start();
        FragmentManager fm = activity.getSupportFragmentManager();
        // Parallel arrays: position i gives the button clicked, the tag expected visible, its
        // selected image and the status bar colour. For example, i = 1 clicks cysc and expects
        // searchIdiomFragment, main_btn3_2 and white. The image numbers do not follow button
        // order: mryy uses btn5 and cdc uses btn4.
        int[] tabs = {R.id.szw, R.id.cysc, R.id.mryy, R.id.cdc, R.id.pzst};
        String[] shown = {TAGS[1], TAGS[2], TAGS[3], TAGS[4], TAGS[0]};
        int[] on = {R.drawable.main_btn2_2, R.drawable.main_btn3_2, R.drawable.main_btn5_2, R.drawable.main_btn4_2, R.drawable.main_btn1_2};
        int[] bar = {R.color.colorWhite, R.color.colorWhite, R.color.colorWhite, R.color.colorWhite, R.color.colorcyan};
        for (int i = 0; i < tabs.length; i++) {
            click(activity, tabs[i]);
            for (String tag : TAGS) {
                // Visibility must equal whether this tag is the expected one, so exactly one
                // fragment shows per click.
                assertEquals(tag, tag.equals(shown[i]), fm.findFragmentByTag(tag).isVisible());
            }
            ImageButton button = activity.findViewById(tabs[i]);
            assertFalse(button.isEnabled());
            assertEquals(on[i], imageOf(button));
            assertEquals(activity.getResources().getColor(bar[i]), activity.getWindow().getStatusBarColor());
        }
        // pzst was clicked last, so szw is back on its _1 image, showing that leaving a tab resets
        // its image.
        assertEquals(R.drawable.main_btn2_1, imageOf((ImageButton) activity.findViewById(R.id.szw)));
    }

    @Test
    public void recreatedMainActivityReusesItsFragmentsAndKeepsItsTab() {
        // The controller is kept because recreate() needs it, and get() then returns the new
        // instance.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        click(controller.get(), R.id.cysc);
        controller.recreate();
        idle();
        MainActivity activity = controller.get();
        FragmentManager fm = activity.getSupportFragmentManager();
        // Five fragments after recreation means the restored fragments were reused; adding them
        // again would give ten.
        assertEquals(5, fm.getFragments().size());
        for (String tag : TAGS) {
            assertNotNull(tag, fm.findFragmentByTag(tag));
        }
        assertFalse(activity.findViewById(R.id.cysc).isEnabled());
        // Clicking home after recreation must still hide the restored idiom fragment, proving the
        // restored instances are the ones being switched.
        click(activity, R.id.pzst);
        assertTrue(fm.findFragmentByTag(TAGS[0]).isVisible());
        assertTrue(fm.findFragmentByTag(TAGS[2]).isHidden());
        assertEquals(R.drawable.main_btn1_2, imageOf((ImageButton) activity.findViewById(R.id.pzst)));
    }

    @Test
    public void timedBroadcastShowsInterstitialOnTheScreenInFront() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        // MainActivity goes to the background before another activity is built, so the dialog has
        // to attach to that front screen.
        main.pause().stop();
        EnglishArticleActivity front = Robolectric.buildActivity(EnglishArticleActivity.class).setup().get();
        // Advances the looper clock by 30 seconds so the timed broadcast fires without real
        // waiting.
        idleFor(30000);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        android.content.Context context = ad.getContext();
        // A dialog's context can be a chain of wrappers, so base contexts are unwrapped until an
        // Activity is reached.
        while (!(context instanceof android.app.Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        assertEquals(front, context);
        assertTrue(allText(ad.getWindow().getDecorView()).contains("AD"));
    }

    @Test
    public void backAsksBeforeExitAndShowsInterstitial() {
        MainActivity activity = start();
        activity.onBackPressed();
        idle();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(allText(exit.getWindow().getDecorView()).contains("确定要退出吗？"));
        // Half a second later a second dialog, the interstitial, must be the latest one while the
        // exit dialog is still open.
        idleFor(500);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad != exit && ad.isShowing());
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    /**
     * Native graphics mode decodes real bitmaps, so the loaded picture becomes a BitmapDrawable.
     * Its created-from id then tells the default resource from a downloaded image.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void dailyEnglishShowsAPicturePerDayOrTheDefault() throws Exception {
        MainActivity activity = start();
        click(activity, R.id.mryy);
        final ViewPager pager = activity.findViewById(R.id.img_show_wrapper);
        // The pager holds 30 pages, one per day.
        assertEquals(30, pager.getAdapter().getCount());
        android.view.View english = activity.getSupportFragmentManager().findFragmentByTag("everyDayEnglishFragment").getView();
        assertTrue(((android.view.ViewGroup) english.findViewById(R.id._banner_container)).getChildCount() > 0);
        final Fragment today = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        // waitFor keeps running the looper because the picture reply arrives on another thread.
        waitFor(() -> {
            ImageView img = today.getView().findViewById(R.id.img_box);
            return img.getDrawable() instanceof android.graphics.drawable.BitmapDrawable
                    && shadowOf(img.getDrawable()).getCreatedFromResId() != R.drawable.everydaydefault;
        });
        // With the server down the request fails and the first page must fall back to
        // everydaydefault. The finally block restarts the server even if waitFor gives up.
        StandInServer.stop();
        try {
            MainActivity offline = start();
            click(offline, R.id.mryy);
            final ViewPager offPager = offline.findViewById(R.id.img_show_wrapper);
            final Fragment first = ((android.support.v4.app.FragmentPagerAdapter) offPager.getAdapter()).getItem(0);
            waitFor(() -> {
                ImageView img = first.getView().findViewById(R.id.img_box);
                return img.getDrawable() != null && shadowOf(img.getDrawable()).getCreatedFromResId() == R.drawable.everydaydefault;
            });
        } finally {
            StandInServer.start();
        }
        // An error status shows the default picture, also once the user has left the screen.
        final CountDownLatch gate = new CountDownLatch(1);
        // The error server holds each reply until the gate opens. The activity is destroyed first,
        // so the 502 answer only arrives after the screen is gone.
        withErrorPage(gate, () -> {
            ActivityController<MainActivity> left = Robolectric.buildActivity(MainActivity.class).setup();
            click(left.get(), R.id.mryy);
            final ViewPager leftPager = left.get().findViewById(R.id.img_show_wrapper);
            // The ImageView is taken before destroy(), since the fragment's view may not be
            // reachable afterwards.
            final ImageView img = ((android.support.v4.app.FragmentPagerAdapter) leftPager.getAdapter()).getItem(0)
                    .getView().findViewById(R.id.img_box);
            left.pause().stop().destroy();
            gate.countDown();
            waitFor(() -> img.getDrawable() != null && shadowOf(img.getDrawable()).getCreatedFromResId() == R.drawable.everydaydefault);
        });
    }
}
