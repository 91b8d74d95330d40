package com.beldalia.zybst;

import com.dq.gdt_sdk.AdApplication;

import org.litepal.LitePal;

/**
 * The application (AdApplication starts the analytics SDK) and the holder of the server and key
 * values that screens read through new MyApp().
 */
public class MyApp extends AdApplication {
    //作文服务器
    private String zwurl = "http://zw.example";
    //翻译接口及其密钥
    private String youdaoUrl = "http://fanyi.example/api";
    private String appKey = "YOUR_APP_KEY";
    private String appSecret = "YOUR_APP_SECRET";
    private String appid = "YOUR_APPID";
    private String sign = "YOUR_SIGN_KEY";

    @Override
    public void onCreate() {
        super.onCreate();
        LitePal.initialize(this);
    }

    public String getZwurl() {
        return zwurl;
    }

    public String getYoudaoUrl() {
        return youdaoUrl;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public String getAppid() {
        return appid;
    }

    public String getSign() {
        return sign;
    }
}
