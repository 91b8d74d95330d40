/*
 * Loads one native express ad sized from the constructor's width and height, and places it in the
 * caller's container once the SDK reports it loaded. The constructor starts the request with this
 * object as the listener, so control comes back later through onADLoaded, which adds the first
 * returned view to the container and only then renders it. The loaded view is kept in a field so
 * destroy can release it and detach it from that same container. A failed load is only logged, and
 * the other callbacks do nothing.
 */
package com.dq.gdt_sdk;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

/**
 * Native ad 广告
 */

public class ADNative implements com.qq.e.ads.nativ.NativeExpressAD.NativeExpressADListener {
    /**
     * Log tag shared by the load-success and load-failure messages.
     */
    private  String _LOG_TAG="GDT_AD 广告";

    //定义要放置广告的父容器
    private ViewGroup _native_express_ad_show = null;

    //广告居中
    private int _native_ad_gravity= Gravity.CENTER;

    //使用的原生广告视图
    private com.qq.e.ads.nativ.NativeExpressADView _native_express_ad_view;

    /**
     * _App_x and _App_y become the ADSize given to the SDK, and the app and placement ids come
     * from the activity's string resources; loadAD(1) asks for a single ad, which is why
     * onADLoaded reads only index 0.
     */
    public ADNative(Activity _activity,ViewGroup _show, int _App_x, int _App_y, int _ad_x){

        //广告显示的母体
        _native_express_ad_show =_show;

        //生成广告对象
        //参数 广告的 上下文、设置 广告大小、  app id 、广告id、 广告加载的回调
        NativeExpressAD _native_express_ad = new  NativeExpressAD(_activity,
                new com.qq.e.ads.nativ.ADSize(_App_x, _App_y),
                _activity.getResources().getString(R.string.app_id),
                _activity.getResources().getString(R.string.native_express_pos_id),
                this);
        //开始加载广告
        _native_express_ad.loadAD(1);

    }

    @Override
    public void onADLoaded(List<NativeExpressADView> nativeExpressADViewList) {
        //加载成功
        Log.e(_LOG_TAG, "广告加载成功");
        //广告加载成功在回调中初始化广告数据，然后通过实例化
        // FrameLayout.LayoutParams 来控制广告视图的位置。
        FrameLayout.LayoutParams _params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT);

        // The centering takes effect when the container lays out children with
        // FrameLayout.LayoutParams, with the view wrapping its content.
        _params.gravity= _native_ad_gravity;
        // Only the first returned view is used, matching the single-ad request.
        _native_express_ad_view =nativeExpressADViewList.get(0);
        _native_express_ad_view.setLayoutParams(_params);

        // The view is attached to the container before render is called on it.
        _native_express_ad_show.addView(_native_express_ad_view);

        _native_express_ad_view.render();
    }

    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {

    }

    //加载失败
    @Override
    public void onNoAD(AdError adError) {
        // Nothing is added to the container and no retry is made; only the SDK's code and message
        // are logged.
        Log.e(_LOG_TAG, "Error code:" + adError.getErrorCode() + "   Error Message:" + adError.getErrorMsg());
    }

    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {
    }

    /**
     * 离开应用时回调
     *
     * @param nativeExpressADView
     */
    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
    }

    /**
     * 当landingPage打开时回调
     *
     * @param nativeExpressADView
     */
    @Override
    public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {
    }

    /**
     * 当landingPage关闭时回调
     *
     * @param nativeExpressADView
     */
    @Override
    public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {

    }

    public void destroy(){
        // The view field is set only in onADLoaded, so before a successful load there is nothing
        // to tear down.
        if(null != _native_express_ad_view){
            _native_express_ad_view.destroy();
            // Removed from the same container it was added to in onADLoaded.
            _native_express_ad_show.removeView(_native_express_ad_view);
        }
    }

}
