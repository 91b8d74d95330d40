/*
 * Home screen inside MainActivity. Each bound click either opens another activity or switches the
 * host to a Chinese article view, and one click starts a camera capture whose picture goes to
 * PzResultActivity. onCreateView binds the views and starts fetching an OCR access token, and
 * hasGotToken is set when that fetch succeeds. The camera writes to the path from
 * FileTools.getSaveFile, and a RESULT_OK return with the matching request code passes that same
 * path on, so both calls must resolve to the same file. Ads are added once the view exists, and
 * becoming visible sets the host's status bar colour.
 */
package com.beldalia.zybst.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.OnClick;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.dq.gdt_sdk.AdManager;
import com.beldalia.zybst.Activity.EnglishArticleActivity;
import com.beldalia.zybst.Activity.PzResultActivity;
import com.beldalia.zybst.Activity.ScOrLsActivity;
import com.beldalia.zybst.R;
import com.beldalia.zybst.Tools.FileTools;

import okhttp3.MediaType;

public class MainFragment extends BaseFragment {


    public static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private static final String TAG = "MainFragment";

    /**
     * Matched in onActivityResult to tell the camera's return apart from other results.
     */
    private static final int REQUEST_CODE_GENERAL_BASIC = 106;

    /**
     * Starts false, becomes true only in the OCR token callback, and is read by checkTokenStatus.
     */
    private boolean hasGotToken = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_main, container, false);
        super.initFragment(v);
        initAccessToken();
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AdManager.getInstance().showNativeAd(getActivity(),(ViewGroup) view.findViewById(R.id._native_express_ad_show),ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,Gravity.CENTER);
        AdManager.getInstance().showBannerAd(getActivity(),(ViewGroup) view.findViewById(R.id._banner_container));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            mainActivity.setDefaultBar(R.color.colorcyan);
        }
    }


    @OnClick({R.id.goto_search_article_en})
    public void gotoSearchArticleEn() {
        Intent intent = new Intent(mainActivity, EnglishArticleActivity.class);
        mainActivity.startActivity(intent);
    }

    @OnClick({R.id.goto_sc})
    public void gotoSc(){
        Intent intent = new Intent(mainActivity, ScOrLsActivity.class);
        // The type extra selects what ScOrLsActivity opens: 1 here, 2 in gotoLs.
        intent.putExtra("type",1);
        mainActivity.startActivity(intent);
    }

    @OnClick({R.id.goto_ls})
    public void gotoLs(){
        Intent intent = new Intent(mainActivity, ScOrLsActivity.class);
        intent.putExtra("type",2);
        mainActivity.startActivity(intent);
    }

    @OnClick({R.id.goto_search_article_zh})
    public void gotoSearchArticleZh(){
        // The language is set on the host before it switches views.
        mainActivity.setArticleLang("zh");
        mainActivity.gotoSzw();
    }

    @OnClick({R.id.main_pzst})
    public void pzst(){
        Intent intent = new Intent(mainActivity, CameraActivity.class);
        // The camera writes its picture to this path. onActivityResult computes the same path
        // again instead of reading it from the returned intent.
        intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                FileTools.getSaveFile(getContext()).getAbsolutePath());
        intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_GENERAL);
        // Started from the fragment rather than the activity, so the result comes back to this
        // fragment's onActivityResult.
        startActivityForResult(intent, REQUEST_CODE_GENERAL_BASIC);
    }

    private boolean checkTokenStatus() {
        // Shows a long toast while no token has been received; the return value tells the caller
        // whether OCR can be used.
        if (!hasGotToken) {
            Toast.makeText(getContext(), "token还未成功获取", Toast.LENGTH_LONG).show();
        }
        return hasGotToken;
    }
    private void initAccessToken() {
        // The request is asynchronous, so the listener fires later. On error, hasGotToken stays
        // false and only a log line is written.
        OCR.getInstance(getContext()).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                hasGotToken = true;
            }
            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
                Log.e("onError: ", "licence方式获取token失败");
            }
        }, getContext());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture, or a result for any other request code, starts nothing.
        if (requestCode == REQUEST_CODE_GENERAL_BASIC && resultCode == Activity.RESULT_OK) {
            String imgfilepath = FileTools.getSaveFile(getContext()).getAbsolutePath();
            Intent intent = new Intent(mainActivity,PzResultActivity.class);
            intent.putExtra("imgfile",imgfilepath);
            mainActivity.startActivity(intent);
        }
    }

    private void initVariable() {

    }
}
