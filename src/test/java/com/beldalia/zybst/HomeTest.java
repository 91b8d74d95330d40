/*
 * Robolectric tests of the home screen and the photo features. They cover the home fragment's ads
 * and navigation buttons, and photo search from the camera result through PzResultActivity, with
 * history and favourite rows stored through LitePal. They also cover the empty-image case and
 * CustomCameraActivity's capture button and torch. The photo test runs in native graphics mode so
 * that a real PNG can be decoded.
 */
package com.beldalia.zybst;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.beldalia.zybst.Activity.CustomCameraActivity;
import com.beldalia.zybst.Activity.EnglishArticleActivity;
import com.beldalia.zybst.Activity.MainActivity;
import com.beldalia.zybst.Activity.PzResultActivity;
import com.beldalia.zybst.Activity.ScOrLsActivity;
import com.beldalia.zybst.Bean.ScPzst;
import com.beldalia.zybst.Tools.FileTools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(StandInRunner.class)
public class HomeTest extends UiTestBase {

    /**
     * Builds and sets up MainActivity, then lets queued work run.
     */
    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    @Test
    public void homeShowsAdsAndItsButtonsOpenTheirScreens() {
        MainActivity activity = start();
        // The home fragment is looked up by the tag mainFragment, and both of its ad containers
        // must have content.
        View home = activity.getSupportFragmentManager().findFragmentByTag("mainFragment").getView();
        assertTrue(((ViewGroup) home.findViewById(R.id._native_express_ad_show)).getChildCount() > 0);
        assertTrue(((ViewGroup) home.findViewById(R.id._banner_container)).getChildCount() > 0);
        click(activity, R.id.e_article_url);
        nextStarted(activity, EnglishArticleActivity.class);
        click(activity, R.id.goto_sc);
        // goto_sc opens ScOrLsActivity with type 1, and goto_ls opens it with type 2.
        assertEquals(1, nextStarted(activity, ScOrLsActivity.class).getIntExtra("type", 0));
        click(activity, R.id.goto_ls);
        assertEquals(2, nextStarted(activity, ScOrLsActivity.class).getIntExtra("type", 0));
        click(activity, R.id.z_article_url);
        // z_article_url does not start a screen; it makes the searchArticleFragment visible on the
        // same one.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("searchArticleFragment").isVisible());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void photoSearchRecognisesThePhotoAndKeepsHistoryAndFavourite() throws Exception {
        MainActivity activity = start();
        // The camera intent names its output file, and the test copies a sample question image
        // there itself, as the camera would.
        click(activity, R.id.pzst_btn);
        Intent camera = nextStarted(activity, CameraActivity.class);
        File photo = new File(camera.getStringExtra(CameraActivity.KEY_OUTPUT_FILE_PATH));
        InputStream in = getClass().getResourceAsStream("/question.png");
        Files.copy(in, photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
        Activity cameraScreen = Robolectric.buildActivity(CameraActivity.class, camera).setup().get();
        // The camera screen must report RESULT_OK for the prepared file.
        assertEquals(Activity.RESULT_OK, shadowOf(cameraScreen).getResultCode());
        // Passing that result back to MainActivity must start PzResultActivity.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        Intent result = nextStarted(activity, PzResultActivity.class);

        final PzResultActivity screen = Robolectric.buildActivity(PzResultActivity.class, result).setup().get();
        // pz_tmnr may not exist until the reply is shown, which is why the wait checks for null.
        waitFor(() -> {
            TextView answer = screen.findViewById(R.id.pz_tmnr);
            return answer != null && answer.getText().toString().contains("苹果");
        });
        // The same text must also contain the English word apples.
        assertTrue(((TextView) screen.findViewById(R.id.pz_tmnr)).getText().toString().contains("apples"));
        assertTrue(((ImageView) screen.findViewById(R.id.pz_img)).getDrawable() != null);
        // One history row (lsorsc 1), and its stored image path must point to a file that exists.
        List<ScPzst> history = LitePal.where("lsorsc = 1").find(ScPzst.class);
        assertEquals(1, history.size());
        assertTrue(new File(history.get(0).getImgsrc()).exists());

        // sc_btn toggles the favourite row (lsorsc 2): the first tap adds it and the second
        // removes it.
        click(screen, R.id.sc_btn);
        assertEquals(1, LitePal.where("lsorsc = 2").find(ScPzst.class).size());
        click(screen, R.id.sc_btn);
        assertEquals(0, LitePal.where("lsorsc = 2").find(ScPzst.class).size());
    }

    @Test
    public void photoSearchWithoutTextSaysSo() throws Exception {
        // An empty file gives recognition nothing to read, and the screen must say 未识别到文字.
        File blank = new File(Robolectric.setupActivity(MainActivity.class).getFilesDir(), "blank.jpg");
        Files.write(blank.toPath(), new byte[0]);
        final PzResultActivity screen = Robolectric.buildActivity(PzResultActivity.class,
                new Intent().putExtra("imgfile", blank.getAbsolutePath())).setup().get();
        waitFor(() -> screen.findViewById(R.id.pz_tmnr) != null);
        assertEquals("未识别到文字", ((TextView) screen.findViewById(R.id.pz_tmnr)).getText().toString());
    }

    @Test
    public void customCameraWritesThePhotoAndTheTorchFollowsItsIconUntilTheScreenCloses() {
        ActivityController<CustomCameraActivity> controller = Robolectric.buildActivity(CustomCameraActivity.class).setup();
        CustomCameraActivity camera = controller.get();
        // The old photo is deleted first, so its existence afterwards shows that the start button
        // wrote it.
        File photo = FileTools.getSaveFile(camera);
        photo.delete();
        click(camera, R.id.start);
        assertTrue(photo.exists());
        CameraManager cameras = (CameraManager) camera.getSystemService(Context.CAMERA_SERVICE);
        // Camera "0" is registered after setup but before the torch is first touched.
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        ImageButton torch = camera.findViewById(R.id.sdt_btn);
        click(torch);
        // Icon sdt_ico_k goes with the torch on and sdt_ico_g with it off, and each tap flips both
        // together.
        assertEquals(R.drawable.sdt_ico_k, shadowOf(torch.getDrawable()).getCreatedFromResId());
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        click(torch);
        assertEquals(R.drawable.sdt_ico_g, shadowOf(torch.getDrawable()).getCreatedFromResId());
        assertFalse(shadowOf(cameras).getTorchMode("0"));
        // The third tap leaves the torch on, and destroying the screen must switch it off.
        click(torch);
        controller.pause().stop().destroy();
        assertFalse(shadowOf(cameras).getTorchMode("0"));
    }
}
