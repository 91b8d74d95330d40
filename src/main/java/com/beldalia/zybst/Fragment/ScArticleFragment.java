/*
 * Shows a screen of writing-material categories. Each category button calls searchSc with a fixed
 * tag string. searchSc wraps that tag in a one-entry list and asks articleMainActivity to open its
 * list page with it. The back button passes the back press to the same activity.
 */
package com.beldalia.zybst.Fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldalia.zybst.Bean.SearchArticleTj;
import com.beldalia.zybst.R;

import java.util.ArrayList;

public class ScArticleFragment extends BaseFragment {
    @BindView(R.id.title)
    TextView title_wrapper;
    /**
     * Shown in the title view each time onCreateView runs.
     */
    private String title = "作文素材";
    /**
     * Passed unchanged to searchSc by every category handler.
     */
    private String page = "0";
    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_article_sc, container, false);
        init4Fragment(view);
        title_wrapper.setText(title);
        return view;
    }

    @OnClick(R.id.goback)
    public void goback(){
        // articleMainActivity is used here and in searchSc, so both require it to be set before
        // any click.
        articleMainActivity.onBackPressed();
    }
    /**
     * For example, clicking sc_myjj calls searchSc with the tag "名言警句" and page "0"; the other
     * eight handlers differ only in their tag string.
     */
    @OnClick(R.id.sc_myjj)
    public void searchToMyjj(){
      searchSc("名言警句",page);
    }
    @OnClick(R.id.sc_hchj)
    public void searchToHchj(){
        searchSc("好词好句",page);
    }
     @OnClick(R.id.sc_ymdl)
    public void searchToYmdl(){
        searchSc("优美段落",page);
    }
    @OnClick(R.id.sc_sslj)
    public void searchToSslj(){
        searchSc("事实论据",page);
    }
    @OnClick(R.id.sc_cygs)
    public void searchToCygs(){
       searchSc("成语故事",page);
    }
    @OnClick(R.id.sc_zlgs)
    public void searchToZlgs(){
        searchSc("哲理故事",page);
    }

    @OnClick(R.id.sc_mrgs)
    public void searchToMrgs(){
        searchSc("名人故事",page);
    }
     @OnClick(R.id.sc_lsgs)
    public void searchToLsgs(){
        searchSc("历史故事",page);
    }
    @OnClick(R.id.sc_zksc)
    public void searchToZksc(){
         searchSc("中考素材",page);
    }

    /**
     * Only the tag pair is added to the list, so the list passed to showListPage holds exactly one
     * entry, with key "tag" and value q.
     */
    private void searchSc(String q,String page){
        ArrayList<SearchArticleTj> list = new ArrayList<>();
        SearchArticleTj tj = new SearchArticleTj("tag",q);
        SearchArticleTj tj2 = new SearchArticleTj("page",page);
        list.add(tj);
        articleMainActivity.showListPage(2,list);
    }
}
