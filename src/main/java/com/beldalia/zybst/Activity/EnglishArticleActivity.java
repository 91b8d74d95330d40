/*
 * Shows a list of English compositions fetched from zuowenlist.php, with three buttons that open
 * ArticleMainActivity at type 3 with leave 1, 2 and 3. initData sets up an empty ArticleJxAdapter
 * with language "en" and starts the request. The OkHttp callback posts 200 with the parsed
 * Article, or 404, and the handler replaces the adapter's data on the main thread. A failure shows
 * as an empty list.
 */
package com.beldalia.zybst.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

public class EnglishArticleActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView  title;
    @BindView(R.id.load_wrapper)
    ConstraintLayout load_wrapper;
    @BindView(R.id.jx_article_list_e)
    RecyclerView  article_list;

    /**
     * Created in initData before the request; only getZwurl is used from it.
     */
    private MyApp myApp;
    private LinearLayoutManager linearLayoutManager;
    private ArticleJxAdapter articleJxAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_english_article);
        ButterKnife.bind(this);
        viewCompatibility();
        initData();
    }
    private void viewCompatibility() {
        setDefaultBar(R.color.colorWhite);
    }
    private void initData(){
        title.setText("英语作文搜索");
        myApp = new MyApp();
        // The adapter starts with an empty list so the RecyclerView can be attached before data
        // arrives.
        ArrayList<ArticleResult> article_list_type_arr = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(this);
        articleJxAdapter = new ArticleJxAdapter(article_list_type_arr, this, 1);
        articleJxAdapter.setIs_first_banner_show(false);
        // Keeps up to 20 scrolled-off item views ready instead of sending them to the shared
        // recycled pool.
        article_list.setItemViewCacheSize(20);
        article_list.setLayoutManager(linearLayoutManager);
        article_list.setAdapter(articleJxAdapter);
        // The query is fixed: empty tag and title, yuyan=2 and page=0; this class requests no
        // other page.
        String url = myApp.getZwurl()+"/souti/zuowenlist.php?tag=&title=&yuyan=2&page=0";
        if(articleJxAdapter !=null){
            articleJxAdapter.setLang("en");
        }
        getNetData(url);
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Shows the loading view and fetches url asynchronously. The callback runs off the main
     * thread, so results reach the views only through handler.
     */
    private void  getNetData(String url){
        loadShow(load_wrapper);
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Message message = handler.obtainMessage();
                message.what = 404;
                handler.sendMessage(message);
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //http请求成功回调
                String str = response.body().string();
                Article article  = SystemTools.fromJson(str,Article.class);
                if(article != null && "成功".equals(article.getMsg())){
                    Message message = handler.obtainMessage();
                    message.obj = article;
                    message.what = 200;
                    handler.sendMessage(message);
                }else{
                    Message message = handler.obtainMessage();
                    message.what = 404;
                    handler.sendMessage(message);
                }
            }
        });

    }
    @OnClick(R.id.goback)
    public void goback(){
        finish();
    }


    /**
     * The three buttons differ only in the leave extra, which ArticleMainActivity hands to its
     * type-3 fragment; "en" becomes readable there through getLang.
     */
    @OnClick(R.id.aritcle_page_3_e)
    public void gotoArticlePage3(){
        Intent intent = new Intent(this,ArticleMainActivity.class);
        intent.putExtra("type",3);
        intent.putExtra("leave",1);
        intent.putExtra("lang","en");
        startActivity(intent);
    }

    @OnClick(R.id.aritcle_page_4_e)
    public void gotoArticlePage4(){
        Intent intent = new Intent(this,ArticleMainActivity.class);
        intent.putExtra("type",3);
        intent.putExtra("leave",2);
        intent.putExtra("lang","en");
        startActivity(intent);
    }
    @OnClick(R.id.aritcle_page_5_e)
    public void gotoArticlePage5(){
        Intent intent = new Intent(this,ArticleMainActivity.class);
        intent.putExtra("type",3);
        intent.putExtra("leave",3);
        intent.putExtra("lang","en");
        startActivity(intent);
    }


    /**
     * loadHide runs after every message, including codes other than 200 and 404.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 200:{
                    Article article = (Article) msg.obj;
                    reSetArticleList(article);
                    break;
                }
                case 404:{
                    // An empty Article is built so failure takes the same path and clears the
                    // list.
                    Article article = new Article("失败", 404, new ArrayList<ArticleResult>());
                    reSetArticleList(article);
                    break;
                }
            }
            loadHide(load_wrapper);
        }
    };

    /**
     * Replaces, rather than appends to, the adapter's data and redraws the whole list.
     */
    private void reSetArticleList(Article article){
        ArrayList<ArticleResult> article_list_datas = article.getResult();
        if(articleJxAdapter !=null){
            articleJxAdapter.setDatas(article_list_datas);
            articleJxAdapter.notifyDataSetChanged();
        }
    }

}
