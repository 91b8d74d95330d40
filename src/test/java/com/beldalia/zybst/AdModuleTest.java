/*
 * Robolectric tests of the ad module as the app uses it. They check AdManager filling native and
 * banner containers, showing an interstitial and removing native ads when their screen is
 * destroyed. They check the splash screen counting down and calling back, or sending the user to
 * settings when a permission is refused. They also check ADWebViewActivity loading a URL and
 * handing downloads to DownloadManager. nextCalls counts splash callbacks, and JUnit gives each
 * test its own instance, so it starts at 0 in every test.
 */
package com.beldalia.zybst;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dq.gdt_sdk.ADWebViewActivity;
import com.dq.gdt_sdk.AdManager;
import com.dq.gdt_sdk.AdSplashCompatActivity;
import com.dq.gdt_sdk.MySplashAdLisener;
import com.dq.gdt_sdk.PublicData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(StandInRunner.class)
public class AdModuleTest extends UiTestBase {
    private int nextCalls = 0;

    @Test
    public void adManagerFillsNativeAndBannerShowsInterstitialAndLetsClosedScreensGo() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        FrameLayout nativeBox = new FrameLayout(activity);
        FrameLayout bannerBox = new FrameLayout(activity);
        AdManager.getInstance().showNativeAd(activity, nativeBox, -1, -2, 0);
        AdManager.getInstance().showBannerAd(activity, bannerBox);
        idle();
        assertTrue(allText(nativeBox).contains("AD"));
        assertTrue(allText(bannerBox).contains("AD"));
        // A second request for the same container must still leave one child, so the earlier
        // native ad is replaced rather than stacked.
        AdManager.getInstance().showNativeAd(activity, nativeBox, -1, -2, 0);
        idle();
        assertEquals(1, nativeBox.getChildCount());
        AdManager.getInstance().showInterstitialAD(activity);
        idle();
        // The interstitial is expected as a dialog, and it is checked through the latest dialog
        // Robolectric recorded.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // A screen that closes takes its native ads with it.
        ActivityController<Activity> closing = Robolectric.buildActivity(Activity.class).setup();
        FrameLayout closingBox = new FrameLayout(closing.get());
        closing.get().setContentView(closingBox);
        AdManager.getInstance().showNativeAd(closing.get(), closingBox, -1, -2, 0);
        idle();
        assertEquals(1, closingBox.getChildCount());
        // No idle runs between destroy and the check, so the native ad must be removed while the
        // screen is being destroyed.
        closing.pause().stop().destroy();
        assertEquals(0, closingBox.getChildCount());
    }

    /**
     * Builds a set-up splash screen, puts a skip label inside a new container, and asks for a 3000
     * ms splash into it. The arrays carry the created views back to the caller, and the listener
     * adds one to nextCalls each time the splash moves on.
     */
    private AdSplashCompatActivity splash(FrameLayout[] box, TextView[] skip) {
        ActivityController<AdSplashCompatActivity> controller = Robolectric.buildActivity(AdSplashCompatActivity.class).setup();
        AdSplashCompatActivity activity = controller.get();
        box[0] = new FrameLayout(activity);
        skip[0] = new TextView(activity);
        activity.setContentView(box[0]);
        box[0].addView(skip[0]);
        activity.fetchSplashAD(box[0], skip[0], 3000, new MySplashAdLisener() {
            @Override
            public void splashANext() {
                nextCalls++;
            }
        });
        idle();
        return activity;
    }

    @Test
    public void splashCountsDownThenCallsNext() {
        // Granting all three permissions first is what separates this path from the
        // refused-permission test below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION);
        FrameLayout[] box = new FrameLayout[1];
        TextView[] skip = new TextView[1];
        splash(box, skip);
        assertTrue(allText(box[0]).contains("AD"));
        // After one second the label must show a countdown starting with 点击跳过, and the callback
        // must not have fired yet.
        idleFor(1000);
        assertTrue(skip[0].getText().toString().startsWith("点击跳过"));
        assertEquals(View.VISIBLE, skip[0].getVisibility());
        assertEquals(0, nextCalls);
        // Six more seconds is well past the 3000 ms asked for, and the callback must have fired
        // exactly once.
        idleFor(6000);
        assertEquals(1, nextCalls);
    }

    @Test
    public void splashWithoutPermissionsSendsTheUserToSettings() {
        FrameLayout[] box = new FrameLayout[1];
        TextView[] skip = new TextView[1];
        AdSplashCompatActivity activity = splash(box, skip);
        // Without granted permissions, the splash asks for exactly three permissions in one
        // request.
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(3, asked.length);
        // Only the first of the three results is denied, and that is enough: the screen must open
        // the application-details settings page and finish.
        activity.onRequestPermissionsResult(1024, asked, new int[]{PackageManager.PERMISSION_DENIED, 0, 0});
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void webViewLoadsGivenOrDefaultUrlAndEnqueuesDownloads() {
        ADWebViewActivity given = Robolectric.buildActivity(ADWebViewActivity.class,
                new Intent().putExtra("url", "http://ads.example/page")).setup().get();
        WebView web = given.findViewById(R.id._ad_webview);
        assertEquals("http://ads.example/page", shadowOf(web).getLastLoadedUrl());
        // PublicData.LOST_APK_DOWNLOAD is static and may already hold entries from earlier tests,
        // so the check compares against its size before the download.
        int before = PublicData.LOST_APK_DOWNLOAD.size();
        // Firing the web view's download listener must both record the download and enqueue one
        // DownloadManager request.
        shadowOf(web).getDownloadListener().onDownloadStart("http://ads.example/app.apk", "ua", "", "application/vnd.android.package-archive", 10);
        assertEquals(before + 1, PublicData.LOST_APK_DOWNLOAD.size());
        DownloadManager dm = (DownloadManager) given.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(dm).getRequestCount());
        // The back image finishes the screen.
        click(given, R.id._img_back);
        assertTrue(given.isFinishing());

        // Without a url extra, the activity loads its built-in default address.
        ADWebViewActivity plain = Robolectric.setupActivity(ADWebViewActivity.class);
        assertEquals("http://ads.example:6810/ad/getad", shadowOf((WebView) plain.findViewById(R.id._ad_webview)).getLastLoadedUrl());
    }
}
