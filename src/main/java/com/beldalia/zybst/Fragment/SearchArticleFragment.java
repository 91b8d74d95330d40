/*
 * Shows a tab with a list of essay articles and buttons that open ArticleMainActivity in different
 * modes. onCreateView inflates the layout, and initVariable puts an empty ArticleJxAdapter on the
 * RecyclerView. Each time the fragment becomes visible, onHiddenChanged builds a fixed list URL,
 * and getNetData fetches it asynchronously with OkHttp. The OkHttp callback posts either code 200
 * with the parsed Article or code 404 to handler. handler then replaces the adapter's data and
 * hides the loading indicator. lang is set through setLang and goes into most of the launch
 * intents.
 */
package com.beldalia.zybst.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dq.gdt_sdk.AdManager;
import com.beldalia.zybst.Activity.ArticleMainActivity;
import com.beldalia.zybst.Adapter.ArticleJxAdapter;
import com.beldalia.zybst.Bean.Article;
import com.beldalia.zybst.Bean.ArticleResult;
import com.beldalia.zybst.MyApp;
import com.beldalia.zybst.R;
import com.beldalia.zybst.Tools.SystemTools;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SearchArticleFragment extends BaseFragment{
    @BindView(R.id.jx_article_list)
    RecyclerView article_list;


    //设置中间的图标布局
    @BindView(R.id.ico_button_wrapper)
    LinearLayout ico_button_wrapper;

    //设置标题
    @BindView(R.id.title_cy)
    TextView title_cy;

    private LinearLayoutManager linearLayoutManager;

    private MyApp myApp;

    private ArticleJxAdapter articleJxAdapter;

    /**
     * Sent as the "lang" extra by gotoArticlePage1, 3, 4 and 5; gotoArticlePage2 always sends "zh"
     * instead.
     */
    private String lang = "zh";

    /**
     * setLangUi writes to bound views, so this must not be called before the views are bound, or
     * ico_button_wrapper is still null.
     */
    public void setLang(String lang) {
        this.lang = lang;
        setLangUi(lang);
    }

    /**
     * The lang argument is not read: every call shows the icon row and sets the same title text.
     */
    public void setLangUi(String lang){
        ico_button_wrapper.setVisibility(View.VISIBLE);
        title_cy.setText("作文搜索");
    }

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_search_article, container,false);
		initFragment(v);
        initVariable();
		return v;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
        AdManager.getInstance().showBannerAd(getActivity(), (ViewGroup) view.findViewById(R.id._banner_container));
	}

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Configures article_list, so it has to run after the views are bound; the adapter starts with
     * an empty list that reSetArticleList replaces later.
     */
    private void initVariable(){
        myApp = new MyApp();
        ArrayList<ArticleResult> articleResults = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(mainActivity);
        articleJxAdapter = new ArticleJxAdapter(articleResults,mainActivity,1);
        articleJxAdapter.setIs_first_banner_show(false);
        article_list.setItemViewCacheSize(20);//这里缓存20个
        article_list.setLayoutManager(linearLayoutManager);
        article_list.setAdapter(articleJxAdapter);
    }

    @OnClick(R.id.search_btn_article)
    public void gotoArticlePage1(){
        Intent intent = new Intent(mainActivity, ArticleMainActivity.class);
        // "type" picks the mode of ArticleMainActivity: 1 here, 2 for btn_article_sc, and 3 for
        // the three nice buttons, which add "leave" 1, 2 or 3.
        intent.putExtra("type",1);
        intent.putExtra("lang",lang);
        mainActivity.startActivity(intent);
    }

    @OnClick(R.id.btn_article_sc)
    public void gotoArticlePage2(){
        Intent intent = new Intent(mainActivity, ArticleMainActivity.class);
        intent.putExtra("type",2);
        intent.putExtra("lang","zh");
        mainActivity.startActivity(intent);
    }

    @OnClick(R.id.btn_article_nice1)
    public void gotoArticlePage3(){
        Intent intent = new Intent(mainActivity, ArticleMainActivity.class);
        intent.putExtra("type",3);
        intent.putExtra("leave",1);
        intent.putExtra("lang",lang);
        mainActivity.startActivity(intent);
    }


    @OnClick(R.id.btn_article_nice2)
    public void gotoArticlePage4(){
        Intent intent = new Intent(mainActivity, ArticleMainActivity.class);
        intent.putExtra("type",3);
        intent.putExtra("leave",2);
        intent.putExtra("lang",lang);
        mainActivity.startActivity(intent);
    }

    @OnClick(R.id.btn_article_nice3)
    public void gotoArticlePage5(){
        Intent intent = new Intent(mainActivity, ArticleMainActivity.class);
        intent.putExtra("type",3);
        intent.putExtra("leave",3);
        intent.putExtra("lang",lang);
        mainActivity.startActivity(intent);
    }


    /**
     * Runs whenever the hidden state changes; every switch back to visible sends a new request and
     * replaces the list.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            //判断fragment是否显示（false就是显示）
            mainActivity.setDefaultBar(R.color.colorWhite);

            // Always asks for page 0 with empty tag and title and yuyan=1, whatever lang holds;
            // the adapter is likewise set to "zh".
            String weizhi = "/souti/zuowenlist.php?tag=&title=&yuyan=1&page=0";

            // myApp is the MyApp instance created in initVariable, so this needs initVariable to
            // have run first.
            String url = myApp.getZwurl() + weizhi;

            if(articleJxAdapter!=null){
                articleJxAdapter.setLang("zh");
            }

            getNetData(url);
        }
    }


    /**
     * Shows the loading indicator and then sends an asynchronous GET. OkHttp runs the callbacks
     * off the main thread, so both outcomes reach the views only through handler. Each call
     * creates a new OkHttpClient.
     */
    private void getNetData(String url){

        mainActivity.loadShow(mainActivity.getLoadObj());

        OkHttpClient client = new OkHttpClient();
        //创建一个Request
        final Request request = new Request.Builder()
                .url(url)
                .get()
                .build();
        //3.创建一个call对象,参数就是Request请求对象
        Call call = client.newCall(request);
        //4.请求加入调度，重写回调方法
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //请求失败执行的方法
                Message message = handler.obtainMessage();
                message.what=404;
                handler.sendMessage(message);
            }
            // A non-2xx response still arrives here; it counts as a failure only if parsing fails
            // or msg differs. If reading the body throws IOException, the exception leaves this
            // callback.
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //请求成功执行的方法
                String result = response.body().string();
                //成功解析
                Article article = SystemTools.fromJson(result,Article.class);

                // Only a parsed Article whose msg equals "成功" is success. A null from fromJson,
                // any other msg, or a transport failure all become code 404.
                if(article != null && "成功".equals(article.getMsg())){

                    Message message = handler.obtainMessage();
                    message.obj = article;
                    message.what=200;
                    handler.sendMessage(message);
                }else{

                    Message message = handler.obtainMessage();
                    message.what=404;
                    handler.sendMessage(message);
                }
            }
        });
    }

    /**
     * The no-argument Handler uses the Looper of the thread that creates the fragment. Both codes
     * end by hiding the loading indicator, which pairs each loadShow in getNetData with one
     * loadHide.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            //在此可执行相关的ui方法
            switch (msg.what){
                case 200:
                    Article article = (Article) msg.obj;
                    reSetArticleList(article);
                    break;
                case 404:
                    // On failure the list is emptied by an Article with an empty result, rather
                    // than keeping the earlier items.
                    Article article2 = new Article("失败",404,new ArrayList<ArticleResult>());
                    reSetArticleList(article2);
                    break;
            }
            mainActivity.loadHide(mainActivity.getLoadObj());
        }
    };


    /**
     * Swaps in the whole result list and redraws every row; nothing happens if the adapter was
     * never created.
     */
    private void reSetArticleList(Article article){

        ArrayList<ArticleResult> articleResults = article.getResult();

        if(articleJxAdapter!=null){
            articleJxAdapter.setDatas(articleResults);
            articleJxAdapter.notifyDataSetChanged();
        }
    }
}
