/*
 * Shows a scrollable list of ArticleResult rows inside ArticleMainActivity, and reads the host's
 * page type, search flag and query parameters. onCreateView binds the views, then initData builds
 * the adapter over the current datas list and wires pull-to-refresh and load-more. The host pushes
 * results in with setDatas, followed by reSetUi to replace the rows or reSetUiMore to append them;
 * setDatas alone does not redraw. Loading more raises the "page" entry of the host's tj_data by
 * one and asks the host to fetch, so the host owns the paging state and calls back into this
 * fragment with new rows.
 */
package com.beldalia.zybst.Fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dq.gdt_sdk.AdManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.beldalia.zybst.Adapter.ArticleJxAdapter;
import com.beldalia.zybst.Bean.ArticleResult;
import com.beldalia.zybst.Bean.SearchArticleTj;
import com.beldalia.zybst.R;

import java.util.ArrayList;

public class ArticleListFragment extends BaseFragment {
    @BindView(R.id.title)
    TextView title_wrapper_txt;

    @BindView(R.id.err_wrapper)
    LinearLayout err_wrapper;

    @BindView(R.id.article_list_wrappeer)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    /**
     * Current rows. This list is replaced whole by setDatas and removeAllData rather than changed
     * in place, so the adapter only sees a change once reSetUi or reSetUiMore hands it the list.
     */
    private ArrayList<ArticleResult> datas = new ArrayList<>();
    private ArticleJxAdapter articleJxAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * 1 when the host's page type is 1, otherwise 2; set in initData and passed to the adapter
     * constructor.
     */
    private int type = 1;

    public void setDatas(ArrayList<ArticleResult> datas) {
        this.datas = datas;
    }

    /**
     * Forwards to the adapter, which exists only after onCreateView has run initData.
     */
    public void setLang(String lang) {
        articleJxAdapter.setLang(lang);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_article_list, container, false);
        // init4Fragment must run first: it binds the @BindView fields and sets
        // articleMainActivity, and initData dereferences both.
        init4Fragment(view);
        initData();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AdManager.getInstance().showNativeAd(getActivity(),(ViewGroup) view.findViewById(R.id._native_express_ad_show),ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,Gravity.CENTER);
    }

    public void showErr(){
        err_wrapper.setVisibility(View.VISIBLE);
    }
    public void hideErr(){
        err_wrapper.setVisibility(View.GONE);
    }

    public void setTitle(String title) {
        title_wrapper_txt.setText(title);
    }

    public void removeAllData() {
        // A new empty list instead of clear(), so a list the host passed through setDatas is not
        // emptied; reSetUi then shows no rows.
        datas = new ArrayList<>();
        reSetUi();
    }

    public void initData() {
        if (articleMainActivity.getPage_type() == 1) {
            type = 1;
        } else {
            type = 2;
        }
        // The layout manager is kept across calls, while the adapter below is rebuilt each time
        // around the current datas.
        if (linearLayoutManager == null) {
            linearLayoutManager = new LinearLayoutManager(articleMainActivity);
        }
        articleJxAdapter = new ArticleJxAdapter(this.datas, articleMainActivity, type);
        recyclerView.setItemViewCacheSize(50);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(articleJxAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh fetches nothing; it only ends the spinner after 2000 ms.
                refreshLayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The load-more indicator closes on a 2000 ms timer, not when the new data
                // arrives.
                refreshLayout.finishLoadMore(2000);
                if (articleMainActivity != null) {
                    ArrayList<SearchArticleTj> tj_data = articleMainActivity.getTj_data();
                    if (tj_data != null) {
                        for (SearchArticleTj tj_item : tj_data) {
                            // Example: a page value of "3" becomes "4". Other keys are left as
                            // they are.
                            if (tj_item.getTj_key().equals("page")) {
                                tj_item.setTj_value((Integer.valueOf(tj_item.getTj_value()) + 1) + "");
                            }
                        }
                    }
                    // The host is called even when tj_data is null and receives that list as it
                    // came back.
                    articleMainActivity.getMoreNetData(tj_data);
                }
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden){
            // Keeps the host's flag in step with whether this list is on screen.
            articleMainActivity.setIs_list_fragment_show(false);
        }else{
            articleMainActivity.setIs_list_fragment_show(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void reSetUi() {
        if (articleJxAdapter != null) {
            // Replace path: the search flag is read from the host again, then the whole row set is
            // handed over.
            articleJxAdapter.setIs_search_res(articleMainActivity.getIs_search_word_res());
            articleJxAdapter.setDatas(this.datas);
            articleJxAdapter.notifyDataSetChanged();
        }
    }

    public void reSetUiMore() {
        if (articleJxAdapter != null) {
            // Append path: datas goes to addMoreData instead of setDatas, so the adapter decides
            // how the rows are merged.
            articleJxAdapter.addMoreData(this.datas);
            articleJxAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.goback})
    public void goback() {
        articleMainActivity.onBackPressed();
    }
}
