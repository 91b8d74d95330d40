/*
 * Singleton entry point for showing native, banner and interstitial ads. Native ads are tracked
 * per container in a map, so showing again in the same container first destroys the earlier
 * ADNative, and a detach listener destroys the ad and drops its entry when the container leaves
 * its window. Banner ads are added straight to the container at full screen width and are not
 * tracked; closeBannerAd simply clears the container. The interstitial is kept in a field so that
 * its own receive callback can show it once it has loaded.
 */
package com.dq.gdt_sdk;

import android.app.Activity;
import android.graphics.Point;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;

public class AdManager {

    //控制类
    private static AdManager _instance = null;
    //这个参数用于控制广告的显示 展示、回收 单一、重复显示
    private HashMap<ViewGroup,ADNative> _hm_ad_native = new HashMap<ViewGroup, ADNative>();

    private ViewGroup _native_express_ad_show;

    private UnifiedInterstitialAD mUnifiedInterstitialAD;

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static AdManager getInstance(){
        if(null ==_instance ){
            _instance = new AdManager();
        }
        return _instance;
    }

    //显示原生 广告
    public void showNativeAd(Activity _activity,ViewGroup _show, int _App_x, int _App_y, int _ad_x){
        //根据 传入的 ViewGroup 判断当前广告是否已经存在 存在则销毁
        if(null != _hm_ad_native.get(_show)){
            //存在
            _hm_ad_native.get(_show).destroy();
        }else{
            //容器离开窗口（页面关闭）时 销毁其广告并移除记录
            _show.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // The listener unregisters itself first, so it fires once per registration; a
                    // later show in this container finds no map entry and registers a fresh
                    // listener.
                    v.removeOnAttachStateChangeListener(this);
                    // Dropping the map entry and destroying the ad together releases the ad view
                    // along with the page.
                    _hm_ad_native.remove(v).destroy();
                }
            });
        }
        // The new ADNative starts loading at once, and putting it under the same key replaces any
        // destroyed predecessor, so the map holds at most one ad per container.
        ADNative _native_ad = new ADNative(_activity,_show,_App_x,_App_y,_ad_x);
        _hm_ad_native.put(_show,_native_ad);
    }

    //关闭
    public void closeBannerAd(ViewGroup _show){
        // Removes every child of the container, not only the banner, so other views placed in it
        // are cleared too.
        _show.removeAllViews();
    }


    //显示 横幅式广告
    public void showBannerAd(Activity _activity,ViewGroup _show){
        //生成广告对象
        UnifiedBannerView _bv = new UnifiedBannerView(_activity, _activity.getResources().getString(R.string.app_id),
                _activity.getResources().getString(R.string.banner_pos_id), new UnifiedBannerADListener() {
            //广告数据拉取成功
            @Override
            public void onADReceive() {
                Log.i("AD", "onADReceive");
            }

            //广告展示
            @Override
            public void onADExposure() {
                Log.i("AD", "onADExposure");
            }

            //广告消失
            @Override
            public void onADClosed() {
                Log.i("AD", "onADClosed");
            }

            //广告被点击
            @Override
            public void onADClicked() {
                Log.i("AD", "onADClicked");
            }

            @Override
            public void onADLeftApplication() {
                Log.i("AD", "onADLeftApplication");
            }

            @Override
            public void onADOpenOverlay() {
                Log.i("AD", "onADOpenOverlay");
            }


            /**
             * 广告关闭浮层
             */
            @Override
            public void onADCloseOverlay() {
                Log.i("AD", "onADCloseOverlay");

            }

            @Override
            public void onNoAD(AdError adError) {
                // A failed banner load is only logged, and the empty banner view stays in the
                // container.
                Log.i(
                        "AD",
                        "onADReceive msg: "
                                + String.format("onNoAD, error code: %d, error msg: %s",
                                adError.getErrorCode(), adError.getErrorMsg()));
            }
        });


        Point _pt_screen = new Point();

        // getSize writes the display size in pixels into the point.
        _activity.getWindowManager().getDefaultDisplay().getSize(_pt_screen);

        // The banner fills the screen width, with height set to width/6.4 rounded: a 1080 px wide
        // screen gives 1080/6.4 = 168.75, rounded to 169 px.
        _show.addView(_bv,new FrameLayout.LayoutParams(_pt_screen.x, Math.round(_pt_screen.x/6.4f)));

        //开始加载广告
        _bv.loadAD();
    }


    public void showInterstitialAD(Activity _activity){
        // Each call builds a new interstitial and overwrites the field; the listener reads the
        // field, so it shows whichever instance was created last.
        mUnifiedInterstitialAD = new UnifiedInterstitialAD(_activity, _activity.getResources().getString(R.string.app_id),
                _activity.getResources().getString(R.string.interteristal_pos_id), new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {

                Log.i("AD", "onADReceive 广告加载成功");
                // show is called from here rather than right after loadAD because the ad can only
                // be shown once it has been received.
                if (null != mUnifiedInterstitialAD) {
                    // 广告在插屏加载成功的时候展示插屏广告
                    mUnifiedInterstitialAD.show();
                }

            }

            @Override
            public void onADExposure() {
                Log.i("AD", "onADExposure");
            }

            @Override
            public void onADClicked() {
                Log.i("AD", "onADClicked");
            }

            @Override
            public void onADLeftApplication() {
                Log.i("AD", "onADLeftApplication");
            }

            @Override
            public void onADOpened() {
                Log.i("AD", "onADOpened");
            }

            @Override
            public void onADClosed() {
                Log.i("AD", "onADClosed");
            }

            @Override
            public void onNoAD(AdError adError) {
                Log.i(
                        "AD",
                        "onNoAD msg: "
                                + String.format("onNoAD, error code: %d, error msg: %s",
                                adError.getErrorCode(), adError.getErrorMsg()));
            }
        });

        //开始加载广告
        mUnifiedInterstitialAD.loadAD();
    }


}
