/*
 * Loads one article from the article server and writes it to LitePal as a history row and, on
 * request, a favourite row. onCreate reads the intent extras and sets the star icon from any
 * existing favourite row, then starts an OkHttp request. The network callback does not touch any
 * view. It posts a 200 message carrying the first result, or a 404, and the main-thread handler
 * fills in the text and only then writes history. The fetched ArticleResult stays in a field
 * because a favourite copies its title and content. isSc mirrors whether favourite rows exist.
 */
package com.beldalia.zybst.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beldalia.zybst.Bean.Article;
import com.beldalia.zybst.Bean.ArticleResult;
import com.beldalia.zybst.Bean.ScArticle;
import com.beldalia.zybst.MyApp;
import com.beldalia.zybst.R;
import com.beldalia.zybst.Tools.SystemTools;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.litepal.LitePal;

/**
 * Shows one article fetched by the "articleid" extra, records it in history (lsorsc 1) and
 * toggles it as a favourite (lsorsc 2). lang is stored as "1" for zh and "2" for en.
 */
public class ArticleContentActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.article_name)
    TextView article_name;
    @BindView(R.id.article_cont)
    TextView article_cont;
    @BindView(R.id.scimg)
    ImageView scimg;
    @BindView(R.id.sc_success)
    ImageView sc_success;
    @BindView(R.id.load_wrapper)
    ConstraintLayout load_wrapper;

    /**
     * A fresh MyApp object, not the running application. Only its initialised field values are
     * read, for the server URL.
     */
    private MyApp myApp;
    private String articleid;
    private String lang;
    /**
     * Set from the database in onCreate and flipped by every scAction call that does not return
     * early.
     */
    private Boolean isSc = false;
    /**
     * Stays null until a successful response is handled, so it doubles as the "loaded" flag for
     * saving.
     */
    private ArticleResult article;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_content);
        ButterKnife.bind(this);
        setDefaultBar(R.color.colorWhite);
        myApp = new MyApp();
        articleid = getIntent().getStringExtra("articleid");
        // Only an exact "en" gives "2". A missing extra, "zh" or any other value gives "1".
        lang = "en".equals(getIntent().getStringExtra("articlelang")) ? "2" : "1";
        // type 2 is a material, anything else an essay.
        title.setText(getIntent().getIntExtra("type", 1) == 2 ? "作文素材" : "作文详情");
        // If this article already has any favourite row, for example two rows with its id, the
        // size is greater than 0 and the filled icon is shown.
        isSc = LitePal.where("articleid = ? and lsorsc = 2", articleid).find(ScArticle.class).size() > 0;
        scimg.setImageDrawable(getResources().getDrawable(isSc ? R.drawable.scico1 : R.drawable.scico));
        getNetData();
    }

    private void getNetData() {
        // The overlay is hidden by the handler on both success and failure.
        loadShow(load_wrapper);
        Request request = new Request.Builder()
                .url(myApp.getZwurl() + "/souti/zuowen.php?id=" + articleid)
                .get()
                .build();
        // enqueue runs the callbacks off the main thread, so every result goes through the handler
        // instead of touching views.
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(404);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Article res = SystemTools.fromJson(response.body().string(), Article.class);
                // Success needs a non-null result, msg exactly "成功" and a non-empty result list.
                // An empty list takes the 404 path, and only element 0 is ever shown.
                if (res != null && "成功".equals(res.getMsg()) && res.getResult().size() > 0) {
                    Message message = handler.obtainMessage();
                    message.obj = res.getResult().get(0);
                    message.what = 200;
                    handler.sendMessage(message);
                } else {
                    handler.sendEmptyMessage(404);
                }
            }
        });
    }

    /**
     * Created with no looper argument while the activity is constructed, so it is bound to the
     * main thread and can update views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Runs before the branch so the overlay goes away whatever the outcome.
            loadHide(load_wrapper);
            if (msg.what == 200) {
                article = (ArticleResult) msg.obj;
                article_name.setText(article.getTitle());
                article_cont.setText(article.getContent());
                // History is written only after a successful load, so a failed fetch leaves no
                // row.
                addLsData();
            } else {
                article_cont.setText("文章加载失败，请检查网络连接");
            }
        }
    };

    /**
     * Same rule as the word history: at most one row of this lang, the oldest, removed per call
     * once it holds more than 20, and an article already in history is not saved again.
     */
    private void addLsData() {
        // Example: with 22 history rows of lang "1" sorted by id descending, 22 > 20 and the last
        // row, the smallest id, is deleted, leaving 21 before the new save.
        List<ScArticle> ls = LitePal.where("lsorsc = 1 and lang = ?", lang).order("id desc").find(ScArticle.class);
        if (ls.size() > 20) {
            LitePal.delete(ScArticle.class, ls.get(ls.size() - 1).getId());
        }
        // The duplicate check matches articleid only, not lang.
        ls = LitePal.where("lsorsc = 1 and articleid = ?", articleid).find(ScArticle.class);
        if (ls.size() == 0) {
            saveArticle(1);
        }
    }

    /**
     * Copies title and content from the article field, so callers must only run this after a
     * successful load.
     */
    private void saveArticle(int lsorsc) {
        ScArticle scArticle = new ScArticle();
        scArticle.setArticleid(articleid);
        scArticle.setTitle(article.getTitle());
        scArticle.setCont(article.getContent());
        scArticle.setLang(lang);
        scArticle.setLsorsc(lsorsc);
        scArticle.save();
    }

    @OnClick(R.id.sc_btn)
    public void scAction() {
        if (isSc) {
            scimg.setImageDrawable(getResources().getDrawable(R.drawable.scico));
            // Removes every favourite row for this id, so duplicate favourites go too.
            LitePal.deleteAll(ScArticle.class, "articleid = ? and lsorsc = 2", articleid);
        } else {
            // Nothing to save before the article has arrived.
            if (article == null) {
                return;
            }
            SystemTools.ScAnimator(sc_success);
            scimg.setImageDrawable(getResources().getDrawable(R.drawable.scico1));
            saveArticle(2);
        }
        // Placed after both branches. The early return above leaves the flag and icon unchanged.
        isSc = !isSc;
    }

    @OnClick(R.id.goback)
    public void goback() {
        finish();
    }
}
