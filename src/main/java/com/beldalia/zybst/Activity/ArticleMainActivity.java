/*
 * Hosts an article entry screen chosen by the "type" extra, over a shared result list, and loads
 * article lists from the zwurl server into it. onCreate reads the extras, and initData adds a
 * hidden ArticleListFragment plus the entry fragment for type 1, 2 or 3. Callers pass query pairs
 * to showListPage, which hides the entry fragment, shows the list and starts a request. Requests
 * run on OkHttp background threads and report back only through handler messages 200 (first page),
 * 209 (next page) and 404 (failure), so every view update happens on the main thread. While
 * is_list_fragment_show is true, a back press steps from the list back to the entry fragment.
 */
package com.beldalia.zybst.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentManager;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beldalia.zybst.Bean.Article;
import com.beldalia.zybst.Bean.ArticleResult;
import com.beldalia.zybst.Bean.SearchArticleTj;
import com.beldalia.zybst.Fragment.ArticleListFragment;
import com.beldalia.zybst.Fragment.NiceArticleFragment;
import com.beldalia.zybst.Fragment.ScArticleFragment;
import com.beldalia.zybst.Fragment.SearchArticleMainFragment;
import com.beldalia.zybst.MyApp;
import com.beldalia.zybst.R;
import com.beldalia.zybst.Tools.FragmentTools;
import com.beldalia.zybst.Tools.SystemTools;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ArticleMainActivity extends BaseActivity {
    @BindView(R.id.fragment_wrapper)
    FrameLayout fragment_wrapper;

    @BindView(R.id.load_wrapper)
    ConstraintLayout load_wrapper;


    private FragmentTools fragmentTools = null;
    private FragmentManager fragmentManager = null;

    /**
     * Selects the entry fragment and how handler results are routed: 1 fetches zuowenlist.php, 2
     * fetches sucailist.php, and 3 sends results to niceArticleFragment. A value of 0 (extra
     * missing) creates only the hidden list fragment.
     */
    private int page_type;
    /**
     * Read from the "leave" extra (0 if absent) and passed only to niceArticleFragment.setState
     * when type is 3.
     */
    private int leave;

    /**
     * Replaced, not appended to, by each 200 or 209 message with that response's result list.
     */
    private ArrayList<ArticleResult> data_list = new ArrayList<>();

    private ArticleListFragment articleListFragment;
    private SearchArticleMainFragment searchArticleMainFragment;
    private ScArticleFragment scArticleFragment;
    private NiceArticleFragment niceArticleFragment;

    private ArticleMainActivity articleMainActivity = this;


    /**
     * Query key/value pairs of the last request made through showListPage or getMoreNetData; null
     * until one of them runs.
     */
    private ArrayList<SearchArticleTj> tj_data ;


    private Boolean is_search_word_res = false;
    private String lang = "zh";
    private MyApp myApp;

    /**
     * Read by onBackPressed to choose between returning to the entry fragment and closing; only
     * setIs_list_fragment_show changes it.
     */
    Boolean is_list_fragment_show = false;



    public Boolean getIs_search_word_res() {
        return is_search_word_res;
    }

    public void setIs_search_word_res(Boolean is_search_word_res) {
        this.is_search_word_res = is_search_word_res;
    }

    public Boolean getIs_list_fragment_show() {
        return is_list_fragment_show;
    }

    public ArrayList<SearchArticleTj> getTj_data() {
        return tj_data;
    }

    public int getPage_type() {
        return page_type;
    }

    public String getLang() {
        return lang;
    }

    public void setIs_list_fragment_show(Boolean is_list_fragment_show) {
        this.is_list_fragment_show = is_list_fragment_show;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_main);
        ButterKnife.bind(this);
        viewCompatibility();
        Intent intent = getIntent();
        // Missing extras default to 0, which matches no case in initData.
        page_type = intent.getIntExtra("type",0);
        leave = intent.getIntExtra("leave",0);
        // getStringExtra returns null when "lang" is absent, replacing the "zh" default; that null
        // is later passed to setLang.
        lang = intent.getStringExtra("lang");

        // The request methods read myApp.getZwurl(), so they need onCreate to have passed the next
        // line.
        initData(page_type);
        myApp  = new MyApp();

    }
    private void viewCompatibility() {
        setDefaultBar(R.color.colorWhite);
    }
    private void initData(int page_type_i){
        // The null checks here and below keep a repeated call from adding the same fragments
        // twice.
        if(fragmentManager == null){
            fragmentManager = getSupportFragmentManager();
        }
        fragmentTools = FragmentTools.getInstance(this,fragmentManager);
        // The list fragment is added for every type and hidden at once, so showListPage can later
        // reveal it over the entry fragment without another add.
        if(articleListFragment == null){
            articleListFragment  = new ArticleListFragment();
            this.fragmentTools.addFragment(R.id.fragment_wrapper,articleListFragment);
            fragmentTools.hideFragment(articleListFragment);

        }
        // Only the entry fragment for this type is created; the other two fields stay null.
        switch (page_type_i){
            case 1:{
                if(searchArticleMainFragment == null){
                    searchArticleMainFragment = new SearchArticleMainFragment();
                    this.fragmentTools.addFragment(R.id.fragment_wrapper,searchArticleMainFragment);
                }
                break;
            }
            case 2:{
                if(scArticleFragment == null){
                    scArticleFragment = new ScArticleFragment();
                    this.fragmentTools.addFragment(R.id.fragment_wrapper,scArticleFragment);
                }
                break;
            }
            case 3:{
                if(niceArticleFragment == null){
                    niceArticleFragment = new NiceArticleFragment();
                    // The fragment receives leave before it is handed to addFragment.
                    niceArticleFragment.setState(leave);
                    this.fragmentTools.addFragment(R.id.fragment_wrapper,niceArticleFragment);
                }
                break;
            }
        }
    }

    /**
     * The page_type argument, not the field, picks the branch. For 1 and 2 the title is set, the
     * pairs are stored in tj_data and the first-page request starts. For 3 only the views are
     * swapped.
     */
    public void showListPage(int page_type, ArrayList<SearchArticleTj> tj_data_param){
        articleListFragment.removeAllData();
        if(page_type == 1){
            fragmentTools.hideFragment(searchArticleMainFragment);
            articleListFragment.setTitle("搜索结果");
            tj_data = tj_data_param;
            getNetData(tj_data_param);
        }else if(page_type == 2){
            fragmentTools.hideFragment(scArticleFragment);
            articleListFragment.setTitle("搜索结果");
            tj_data = tj_data_param;
            getSuCaiList(tj_data_param);
        }else if(page_type == 3){
            fragmentTools.hideFragment(niceArticleFragment);
        }
        // Shown for any page_type, including values with no branch, in which case no entry
        // fragment is hidden.
        fragmentTools.showFragment(articleListFragment);
    }

    @Override
    public void onBackPressed() {
        // With the list showing, back hides it and re-shows the entry fragment for types 1 and 2;
        // for other types no entry fragment is re-shown.
        if(is_list_fragment_show){
            fragmentTools.hideFragment(articleListFragment);
            if(page_type == 1){
                fragmentTools.showFragment(searchArticleMainFragment);
            }else if(page_type == 2){
                fragmentTools.showFragment(scArticleFragment);
            }
        }else{
            super.onBackPressed();
        }
    }
    public void goback(){
        finish();
    }


    /**
     * Created as the activity is built, so messages are handled on the main thread, where fragment
     * views may be touched. The loading view is hidden first for every message code.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {

            loadHide(load_wrapper);
            switch (msg.what){
                // First page from getNetData or getSuCaiList. For types 1 and 2 the list fragment
                // gets the data, lang and a full redraw; for type 3 the data goes to
                // niceArticleFragment.reSetUi.
                case 200:
                {
                    articleListFragment.hideErr();
                    Article article = (Article) msg.obj;
                    data_list =article.getResult();

                    if(page_type == 1  || page_type == 2){
                        articleListFragment.setDatas(data_list);
                        articleListFragment.setLang(lang);
                        articleListFragment.reSetUi();
                    }else if(page_type == 3){
                        niceArticleFragment.reSetUi(data_list);
                    }
                    break;
                }
                // Next page from getMoreNetData: reSetUiMore is used for type 1 and reSetUi2 for
                // type 3. A type 2 activity only clears the error view.
                case 209:{
                    articleListFragment.hideErr();
                    Article article = (Article) msg.obj;
                    data_list =article.getResult();

                    if(page_type == 1){
                        articleListFragment.setDatas(data_list);
                        articleListFragment.setLang(lang);
                        articleListFragment.reSetUiMore();
                    }else if(page_type == 3){
                        niceArticleFragment.reSetUi2(data_list);
                    }

                    break;
                }
                // Sent for a network failure, a null parsed Article, or a msg other than "成功".
                case 404:{
                    articleListFragment.showErr();
                    break;
                }
            }
        }
    };

    /**
     * Requests the next zuowenlist.php page with the given pairs, stores them in tj_data and
     * reports success as 209. Unlike getNetData it does not show the loading view, though the
     * handler hides it anyway.
     */
    public void getMoreNetData(ArrayList<SearchArticleTj> tj_data_param){
        tj_data = tj_data_param;
        String url  = myApp.getZwurl()+"/souti/zuowenlist.php?";
        // Each pair is appended as key=value& as given. For example, [(tag,a),(page,1)] gives
        // .../zuowenlist.php?tag=a&page=1& with a trailing ampersand.
        for (SearchArticleTj searchArticleTj:tj_data) {
            url += searchArticleTj.getTj_key()+"="+searchArticleTj.getTj_value()+"&";
        }
        // A new OkHttpClient is built for each call.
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
                    message.what = 209;
                    handler.sendMessage(message);
                }else{
                    Message message = handler.obtainMessage();
                    message.what = 404;
                    handler.sendMessage(message);
                }
            }
        });
    }


    /**
     * First-page request to zuowenlist.php. It shows the loading view, builds the URL the same way
     * as getMoreNetData and reports success as 200. It leaves tj_data to showListPage.
     */
    public void getNetData(ArrayList<SearchArticleTj> tj_data_param){
        loadShow(load_wrapper);
        String url  = myApp.getZwurl()+"/souti/zuowenlist.php?";
        for (SearchArticleTj searchArticleTj:tj_data_param) {
            url += searchArticleTj.getTj_key()+"="+searchArticleTj.getTj_value()+"&";
        }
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



    /**
     * Same flow as getNetData but against sucailist.php. The body is also parsed as Article and
     * success is also reported as 200, so the handler tells the two apart only by page_type.
     */
    public void getSuCaiList(ArrayList<SearchArticleTj> tj_data_param){
        loadShow(load_wrapper);
        String url  = myApp.getZwurl()+"/souti/sucailist.php?";
        for (SearchArticleTj searchArticleTj:tj_data_param) {
            url += searchArticleTj.getTj_key()+"="+searchArticleTj.getTj_value()+"&";
        }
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



}
