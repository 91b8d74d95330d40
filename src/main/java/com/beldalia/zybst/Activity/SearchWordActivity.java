/*
 * Word lookup screen: a word comes from the "hotword" extra or from the keyboard's search key and
 * is sent to two web services at once, the iciba dictionary and a Youdao translation request. Both
 * OkHttp callbacks run off the main thread and only post Message codes to the shared handler: 200,
 * 202 and 404 for the dictionary, 201 and 405 for the translation. The handler, on the main
 * thread, hides the loading view, fills the SearchWordResFragment and records dictionary hits in a
 * LitePal history table. The fragment is created and hidden during initData, before any request is
 * sent, because searchWordAction calls it at once.
 */
package com.beldalia.zybst.Activity;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dq.gdt_sdk.AdManager;
import com.beldalia.zybst.Bean.ScWordIdiom;
import com.beldalia.zybst.Bean.SearchWordResJin;
import com.beldalia.zybst.Bean.SearchWordResJinZh;
import com.beldalia.zybst.Bean.SearchWordResYoud;
import com.beldalia.zybst.Fragment.SearchWordResFragment;
import com.beldalia.zybst.MyApp;
import com.beldalia.zybst.R;
import com.beldalia.zybst.Tools.FanyiTools;
import com.beldalia.zybst.Tools.FragmentTools;
import com.beldalia.zybst.Tools.MD5;
import com.beldalia.zybst.Tools.SystemTools;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.litepal.LitePal;

public class SearchWordActivity extends BaseActivity {

    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.load_wrapper)
    ConstraintLayout load_wrapper;
    @BindView(R.id.title)
    TextView title;

    private static final String TAG = "SearchWordActivity";
    private MyApp myApp;
    private SearchWordResFragment searchWordResFragment = null;
    private FragmentTools fragmentTools = null;
    /**
     * Set to true by the handler for every dictionary message (200, 202, 404) and cleared when
     * back hides the fragment.
     */
    private Boolean fragmentIsShow = false;
    /**
     * True after a lookup started from the hotword extra; back then always closes the activity.
     */
    private Boolean isHotin = false;
    /**
     * Fixed once when the activity object is created, as the current time in milliseconds, and
     * reused for every Baidu signature from this instance.
     */
    private String salt = String.valueOf(System.currentTimeMillis());

    public Boolean getHotin() {
        return isHotin;
    }

    public void setFragmentIsShow(Boolean fragmentIsShow) {
        this.fragmentIsShow = fragmentIsShow;
    }

    public FragmentTools getFragmentTools() {
        return fragmentTools;
    }

    private FragmentManager fragmentManager = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_word);
        ButterKnife.bind(this);
        this.viewCompatibility();

        this.initData(this.getIntent().getStringExtra("hotword"));

        //添加横幅广告
        AdManager.getInstance().showNativeAd(this, (ViewGroup) this.findViewById(R.id._native_express_ad_show), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    /**
     * The fragment must exist before searchWordAction runs, since that method calls
     * searchWordResFragment.initData before any request.
     */
    private void initData(String hotword) {
        title.setText("单词搜索");
        myApp = new MyApp();

        if (fragmentManager == null)
            fragmentManager = getSupportFragmentManager();
        fragmentTools = FragmentTools.getInstance(this, this.fragmentManager);
        if (this.searchWordResFragment == null) {
            this.searchWordResFragment = new SearchWordResFragment();
            fragmentTools.addFragment(R.id.search_res_wrapper, this.searchWordResFragment);
            fragmentTools.hideFragment(this.searchWordResFragment);
        }

        // An empty hot word means manual entry: the keyboard opens after 500 ms, and only in this
        // mode is the search key listener set.
        if (hotword.equals("")) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    SystemTools.showKeyboard(editText);
                }
            }, 500);
            editText.setOnEditorActionListener(enterListener);
        } else {
            // isHotin is set after both requests are sent. Their replies reach the handler only
            // later on the main thread, so the flag is already true by the time the fragment is
            // shown.
            this.searchWordAction(hotword);
            this.searchWordActionFromYoudao(hotword);
            this.isHotin = true;
        }
    }

    private void viewCompatibility() {
        this.setDefaultBar(R.color.colorWhite);
    }


    /**
     * Reads the text once for each lookup, so both requests use the same word. Returns false so
     * the editor's default handling still runs.
     */
    private TextView.OnEditorActionListener enterListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // 输入法的搜索键触发查询
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchWordAction(editText.getText().toString());
                searchWordActionFromYoudao(editText.getText().toString());
            }
            return false;
        }
    };

    /**
     * Stores a history row (lsorsc = 1) for a word with the given type. A null word is ignored.
     */
    private void addLsData(String word, String type) {
        if (word != null) {
            // Ordered newest first by id. At most one row, the oldest, is removed per call, once
            // this type holds more than 20.
            List<ScWordIdiom> scWordIdioms = LitePal.where("lsorsc = 1 and type = ?", type).order("id desc").find(ScWordIdiom.class);
            // Trimming runs before the insert and removes only one row. With 20 rows, a new word
            // gives 21; the next call deletes the oldest (back to 20) and then adds one, so each
            // type stays at no more than 21 rows.
            if (scWordIdioms.size() > 20) {
                //删除最早的一条历史记录
                LitePal.delete(ScWordIdiom.class, scWordIdioms.get(scWordIdioms.size() - 1).getId());
            }

            // The duplicate check matches the word across all types. A word already in history is
            // not added again and keeps its old position, but the trim above still ran.
            scWordIdioms = LitePal.where("lsorsc = 1 and word = ?", word).find(ScWordIdiom.class);
            if (scWordIdioms.size() == 0) {
                ScWordIdiom addls = new ScWordIdiom();
                addls.setLsorsc(1);
                addls.setWord(word);
                addls.setType(type);
                addls.save();
            }
        }
    }

    /**
     * The fragment is reset with the word even when the word is empty; only a non-empty word sends
     * a request and shows the loading view, which the handler hides.
     */
    private void searchWordAction(final String word) {
        searchWordResFragment.initData(word);

        if (!word.equals("")) {
            //编码url参数
            String searchUrl_en = "http://dict-co.iciba.com/api/dictionary.php?w=" + Uri.encode(word) + "&key=YOUR_ICIBA_KEY&type=json";
            loadShow(this.load_wrapper);

            OkHttpClient okHttpClient_en = new OkHttpClient();
            final Request httpRequest_en = new Request.Builder().url(searchUrl_en).get().build();
            Call caller_en = okHttpClient_en.newCall(httpRequest_en);
            caller_en.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Message web_message = handler.obtainMessage();
                    web_message.what = 404;
                    handler.sendMessage(web_message);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The whole body is read on OkHttp's background thread; all UI work is left to
                    // the handler.
                    String result = response.body().string();
                    Message web_message = handler.obtainMessage();
                    // English input is parsed as SearchWordResJin and sent as 200; any other input
                    // is parsed as SearchWordResJinZh and sent as 202. A reply that is not such
                    // JSON is sent as 404.
                    if (SystemTools.isEnglish(word)) {
                        SearchWordResJin res = SystemTools.fromJson(result, SearchWordResJin.class);
                        web_message.what = res != null ? 200 : 404;
                        web_message.obj = res;
                        handler.sendMessage(web_message);
                    } else {
                        SearchWordResJinZh res = SystemTools.fromJson(result, SearchWordResJinZh.class);
                        web_message.what = res != null ? 202 : 404;
                        web_message.obj = res;
                        handler.sendMessage(web_message);
                    }
                }
            });

        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, the
     * main thread, so handleMessage can touch views. Every message, translation ones included,
     * hides the loading view first.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            loadHide(load_wrapper);
            switch (msg.what) {
                case 200:
                    SearchWordResJin resJin = (SearchWordResJin) msg.obj;
                    // The word name from the reply, not the typed text, is what goes into history
                    // under type "dc".
                    addLsData(resJin.getWord_name(), "dc");

                    if (searchWordResFragment != null) {
                        fragmentTools.showFragment(searchWordResFragment);
                        fragmentIsShow = true;
                        searchWordResFragment.setFanRes(resJin);
                    }

                    break;
                case 404:
                    // 网络请求出错
                    fragmentTools.showFragment(searchWordResFragment);
                    fragmentIsShow = true;
                    // A blank SearchWordResJin is passed so the fragment is still shown when the
                    // request fails or the reply cannot be parsed.
                    searchWordResFragment.setFanRes(new SearchWordResJin());
                    break;
                case 202:
                    SearchWordResJinZh resJinZh = (SearchWordResJinZh) msg.obj;
                    addLsData(resJinZh.getWord_name(), "dc");
                    fragmentTools.showFragment(searchWordResFragment);
                    fragmentIsShow = true;
                    searchWordResFragment.setFanResForJinZh(resJinZh);
                    break;
                // Translation results fill only the Youdao part of the fragment; they neither show
                // the fragment nor set fragmentIsShow.
                case 201:
                    SearchWordResYoud resYoud = (SearchWordResYoud) msg.obj;
                    searchWordResFragment.setFanResForYoud(resYoud);
                    break;
                case 405:
                    // 翻译请求出错
                    searchWordResFragment.setFanResForYoud(new SearchWordResYoud());
                    break;
            }
        }
    };

    /**
     * Picks the translation target language from the input: English input such as "apple" gives
     * "zh", and anything else gives "en".
     */
    private String checkWord(String word) {
        if (SystemTools.isEnglish(word)) {
            return "zh";
        } else {
            return "en";
        }
    }

    /**
     * Reads the word from editText rather than taking a parameter. The signature is the MD5 of
     * appid + word + salt + myApp.getSign(). The reply is only logged, and it is posted as 201
     * with no result object attached.
     */
    private void searchWordActionFromBaidu() {
        String word = this.editText.getText().toString();
        if (!word.equals("")) {
            final String to_Type = this.checkWord(word);
            /**
             * salt   获取系统时间戳
             *
             **/
            String sign = MD5.md5(this.myApp.getAppid() + word + salt + this.myApp.getSign());
            //编码url
            String searchUrl = "http://api.fanyi.baidu.com/api/trans/vip/translate?q=" + Uri.encode(word)
                    + "&from=auto&to=" + to_Type + "&" + "appid=" + this.myApp.getAppid() + "&salt=" + salt + "&sign=" + sign;
            OkHttpClient okHttpClient = new OkHttpClient();
            final Request httpRequest = new Request.Builder().url(searchUrl).get().build();
            Call caller = okHttpClient.newCall(httpRequest);

            caller.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Message msg = handler.obtainMessage();
                    msg.what = 405;
                    handler.sendMessage(msg);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String result = response.body().string();
                    Log.e(TAG, "onResponseBidu: " + result);
                    Message msg = handler.obtainMessage();
                    msg.what = 201;
                    handler.sendMessage(msg);
                }
            });
        }
    }

    /**
     * The request URL, including its parameters, is built by FanyiTools.getYoudUrl from the app's
     * Youdao URL, key and secret.
     */
    private void searchWordActionFromYoudao(String word) {
        if (!word.equals("")) {
            String to_Type = checkWord(word);
            String searchUrl = FanyiTools.getYoudUrl(this.myApp.getYoudaoUrl(), word, to_Type, this.myApp.getAppKey(), this.myApp.getAppSecret());
            OkHttpClient okHttpClient = new OkHttpClient();
            final Request httpRequest = new Request.Builder().url(searchUrl).get().build();
            Call caller = okHttpClient.newCall(httpRequest);

            caller.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Message msg = handler.obtainMessage();
                    msg.what = 405;
                    handler.sendMessage(msg);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String result = response.body().string();
                    Log.e(TAG, "onResponseyoudao: " + result);
                    SearchWordResYoud res = SystemTools.fromJson(result, SearchWordResYoud.class);
                    Message msg = handler.obtainMessage();
                    // A reply that does not parse as SearchWordResYoud is reported as 405, the
                    // same code as a network failure.
                    msg.what = res != null ? 201 : 405;
                    msg.obj = res;
                    handler.sendMessage(msg);

                }
            });
        }
    }

    @OnClick(R.id.goback)
    public void goback() {
        this.finish();
    }

    /**
     * Unlike the idiom screen, hiding the fragment here leaves the typed text in place.
     */
    @Override
    public void onBackPressed() {
        if (this.fragmentIsShow && !this.isHotin) {
            if (this.searchWordResFragment != null) {
                this.fragmentTools.hideFragment(this.searchWordResFragment);
                this.fragmentIsShow = false;
            }
        } else {
            super.onBackPressed();
        }
    }
}
