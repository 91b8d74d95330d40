/*
 * Shows a web page in a WebView with a back button and hands file downloads to the system
 * DownloadManager. onCreate runs four steps in order: the views are looked up first because later
 * steps use them, then the URL is read from the "url" intent extra with a built-in fallback, then
 * the back button is wired and the WebView is configured and loaded. Each download is saved in the
 * app's external files directory under the folder named by PublicData.STR_LOAD_FILE, and its
 * generated file name is appended to PublicData.LOST_APK_DOWNLOAD.
 */
package com.dq.gdt_sdk;

import android.app.DownloadManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

public class ADWebViewActivity extends AdActivity {
    private WebView _ad_webview;
    private ImageView _image_back;
    private TextView _title;
    private String _web_url;
    private String _ad_tag="AD_WEBVIW";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        initEvent();
        initWebView();
    }



    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the superclass tear-down runs.
        _ad_webview.destroy();
        super.onDestroy();
    }

    private void initView(){
        setContentView(R.layout.activity_web_mode);
        _title = findViewById(R.id._title);
        _image_back =findViewById(R.id._img_back);
        _ad_webview =findViewById(R.id._ad_webview);
    }

    private void initData(){
        //获取url
        _web_url= getIntent().getStringExtra("url");

        // Without a "url" extra the built-in default page is loaded instead of null.
        if(null == _web_url){
            _web_url="http://ads.example:6810/ad/getad";
        }
        Log.e(_ad_tag,_web_url);
    }

    private void initEvent(){
        //设置返回事件
        _image_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back image closes the activity rather than stepping back through WebView
                // history.
                finish();
            }
        });
    }


    private void initWebView(){
        WebSettings _webSettings =_ad_webview.getSettings();
        _webSettings.setJavaScriptEnabled(true);
        // File URL access is switched off in all three forms, while JavaScript and DOM storage
        // stay on for the loaded page.
        _webSettings.setAllowFileAccess(false);
        _webSettings.setAllowFileAccessFromFileURLs(false);
        _webSettings.setAllowUniversalAccessFromFileURLs(false);
        _webSettings.setSupportZoom(true);
        //允许JS自动打开窗口
        _webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Each load bypasses the cache, so the page is always fetched fresh.
        _webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        _webSettings.setDomStorageEnabled(true);

        // A plain WebViewClient keeps link navigation inside this WebView instead of passing it to
        // an outside browser.
        _ad_webview.setWebViewClient(new WebViewClient());
        //文件下载
        _ad_webview.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                DownloadManager downloadManager=(DownloadManager)getSystemService(DOWNLOAD_SERVICE);
                //连接
                DownloadManager.Request urlRequest =new DownloadManager.Request(Uri.parse(url));
                // The MIME type is fixed to the Android package type whatever the server reported,
                // though the reported type still feeds the file name guess below.
                urlRequest.setMimeType("application/vnd.android.package-archive");
                //下载通知栏显示
                urlRequest.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                urlRequest.setVisibleInDownloadsUi(true);
                //生成下载文件名
                String fileName =System.currentTimeMillis()+ URLUtil.guessFileName(url,contentDisposition,mimetype);
                //制定下载路径
                urlRequest.setDestinationInExternalFilesDir(ADWebViewActivity.this,PublicData.STR_LOAD_FILE,fileName);

                //添加到下载列表
                PublicData.LOST_APK_DOWNLOAD.add(fileName);

                // The file name is the current millisecond time put in front of the guessed name,
                // e.g. 1234 and "app.apk" give "1234app.apk", so repeat downloads of one URL get
                // distinct names; the name is recorded before the request is queued.
                downloadManager.enqueue(urlRequest);
            }
        });

        // Loading starts only after the settings, the client and the download listener are in
        // place.
        _ad_webview.loadUrl(_web_url);
    }
}
