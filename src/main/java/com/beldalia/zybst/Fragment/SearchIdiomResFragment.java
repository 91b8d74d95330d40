/*
 * Looks up one Chinese idiom by scraping a web dictionary and shows its pinyin, meaning, synonyms,
 * antonyms and source, while keeping history and favourite rows of ScWordIdiom in LitePal. setData
 * stores the idiom in cy and starts getDataByJsoup on a new thread, which scrapes the search page
 * and, on an exact name match, has getDataByJsoupForSecond scrape the detail page on a further
 * thread. Both threads report only through handler, with what 209 carrying a WebCy or 400 for
 * failure, and handleMessage does all view work. Each time the fragment is shown, onHiddenChanged
 * reads the favourite state into isSc, which scAction then toggles, so scAction depends on that
 * call having run first.
 */
package com.beldalia.zybst.Fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dq.gdt_sdk.AdManager;
import com.beldalia.zybst.Bean.ScWordIdiom;
import com.beldalia.zybst.Bean.WebCy;
import com.beldalia.zybst.R;
import com.beldalia.zybst.Tools.SystemTools;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.litepal.LitePal;

public class SearchIdiomResFragment extends BaseFragment {

    @BindView(R.id.cy_name)     TextView cy_name;       //成语名称
    @BindView(R.id.cy_pinyin)   TextView cy_pinyin;     //成语拼音
    @BindView(R.id.cy_means)    TextView cy_means;      //成语意思
    @BindView(R.id.cy_jy)       TextView cy_jy;         //近义词
    @BindView(R.id.cy_fy)       TextView cy_fy;         //反义词
    @BindView(R.id.cy_laiy)     TextView cy_laiy;        //成语出处
    @BindView(R.id.cy_jy_wrapper)   LinearLayout cy_jy_wrapper;    //近义词
    @BindView(R.id.cy_fy_wrapper)   LinearLayout cy_fy_wrapper;    //反义词
    @BindView(R.id.cy_dy_txt)    TextView cy_dy_txt;
    @BindView(R.id.title)       TextView title_wrapper;

    @BindView(R.id.scimg) ImageView scimg;
    @BindView(R.id.sc_success) ImageView sc_success;

    private String keyArr[] = {"YOUR_API_KEY"};
    private String title = "成语词典";
    private int arr_index = 1;
    private String cy = "";
    private Boolean isSc;
    private int err_codeArr[] = {10001, 10002,10003,10009,10012};

    /**
     * Created with no Looper argument, so it binds to the thread that constructs the fragment and
     * handleMessage runs there; the worker threads touch views only through these messages. Every
     * message hides the activity's loading view first.
     */
    private Handler handler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            searchIdiomActivity.loadHide(searchIdiomActivity.getLoadObj());
            WebCy cyobj = new WebCy();
            // Any code other than 209 counts as a failure. One search can post several messages,
            // and each one redraws the screen, so the last one handled decides what stays shown.
            switch (msg.what){
                default:
                    //请求失败
                    reSetUI(false,cyobj);
                    break;
                case 209:
                    // History is recorded only for successful lookups, using the current value of
                    // cy.
                    addLsData(cy,"cy");
                    cyobj = (WebCy) msg.obj;
                    reSetUI(true,cyobj);
                    break;
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_idiom_res, container, false);
        init3Fragment(view);
        title_wrapper.setText(title);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Posts through a fresh Handler so the interstitial is requested 500 ms after
        // onActivityCreated returns.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                AdManager.getInstance().showInterstitialAD(getActivity());
            }
        }, 500);
    }

    /**
     * An empty query is ignored and leaves cy and the screen as they were; q must not be null,
     * since equals is called on it.
     */
    public void setData(String q){
        if(!q.equals("")){
            cy = q;
            getDataByJsoup(cy);
        }
    }

    /**
     * Saves str as a history row of the given type, first trimming the oldest history row of that
     * type when more than 20 exist.
     */
    private void addLsData(String str,String type){
        // History rows use lsorsc 1 and favourites use lsorsc 2. This check counts history rows of
        // the given type only.
        // Newest first, so the oldest history row is the last.
        List<ScWordIdiom> ls = LitePal.where("lsorsc = 1 and type = ?",type).order("id desc").find(ScWordIdiom.class);
        // Only one row is removed per call: 21 rows become 20, and the insert below may make them
        // 21 again, so a type's history stays at 21 rows at most once these calls have filled it.
        if(ls.size() > 20){
            LitePal.delete(ScWordIdiom.class,ls.get(ls.size() - 1).getId());
        }
        // The duplicate check filters on word only, not on type, so a word already in history
        // under any type is not added again and its old row keeps its place in the newest-first
        // order.
        ls = LitePal.where("lsorsc = 1 and word = ?",str).find(ScWordIdiom.class);
        if(ls.size() == 0){
            ScWordIdiom ls_sc = new ScWordIdiom();
            ls_sc.setLsorsc(1);
            ls_sc.setWord(str);
            ls_sc.setType(type);
            ls_sc.save();
        }
    }

    /**
     * On success it fills the views from cyobj but titles them with cy rather than the scraped
     * name. On failure it shows the not-found text and hides the synonym, antonym and source
     * sections.
     */
    private void reSetUI(Boolean issuccess,WebCy cyobj){
        if(issuccess){
            cy_name.setText(cy);
            if(cyobj != null){
                // Pinyin and explanation are replaced only when non-empty, so an empty scraped
                // value leaves whatever text these views held before.
                if(!cyobj.getCy_pinyin().equals("") && cyobj.getCy_pinyin() != null)        cy_pinyin.setText(cyobj.getCy_pinyin());
                if(!cyobj.getCy_jieshi().equals("") && cyobj.getCy_jieshi() != null)        cy_means.setText(cyobj.getCy_jieshi());
                // Any non-null value, even an empty string, makes the synonym section visible.
                if(cyobj.getCy_jinyici() != null){
                    cy_jy_wrapper.setVisibility(View.VISIBLE);
                    cy_jy.setText(cyobj.getCy_jinyici());
                }
                // The source text and cy_dy_txt are updated only under the antonym check, so they
                // appear whenever an antonym string was parsed.
                if(cyobj.getCy_fanyi() != null){
                    cy_fy_wrapper.setVisibility(View.VISIBLE);
                    cy_fy.setText(cyobj.getCy_fanyi());
                    cy_dy_txt.setVisibility(View.VISIBLE);
                    cy_laiy.setText(cyobj.getCy_chuchu());
                }
            }
        }else{
            cy_name.setText(cy);
            cy_pinyin.setText("暂未找到数据");
            cy_means.setText("");
            cy_jy_wrapper.setVisibility(View.GONE);
            cy_fy_wrapper.setVisibility(View.GONE);
            cy_dy_txt.setVisibility(View.GONE);
            cy_laiy.setText("");
        }
    }

    /**
     * The bound click listener makes res_wrapper clickable, so taps on it are consumed here
     * instead of reaching views beneath it. The handler does nothing else.
     */
    @OnClick(R.id.res_wrapper)
    public void cleanClick(){

    }

    private void getDataByJsoupForSecond(String url){
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Runs on its own thread because Jsoup's get blocks, for at most 5000 ms.
                    // Fields are read by paragraph position inside the first div.msg_con: 0 name,
                    // 1 pinyin, 2 explanation, 3 source, 4 example, 5 synonyms, 6 antonyms. A
                    // failed fetch or a page without these paragraphs is sent as a 400.
                    Connection con = Jsoup.connect(url).timeout(5000);
                    Document doc = con.get();
                    Elements msg_con = doc.select("div.msg_con");
                    // get(0) throws IndexOutOfBoundsException when the page has no div.msg_con,
                    // and the catch below reports that as a 400.
                    Elements p_list = msg_con.get(0).select("p");
                    if(p_list.size() > 0){
                        WebCy object = new WebCy();
                        object.setCy_name(p_list.get(0).text());
                        object.setCy_pinyin(p_list.get(1).text());
                        object.setCy_jieshi(p_list.get(2).text());
                        object.setCy_chuchu(p_list.get(3).text());
                        object.setCy_shili(p_list.get(4).text());
                        object.setCy_fanyi(p_list.get(6).text());
                        object.setCy_jinyici(p_list.get(5).text());
                        // obtainMessage ties the message to handler, and the WebCy travels in obj
                        // for the 209 branch of handleMessage to cast back.
                        Message msg = handler.obtainMessage();
                        msg.what = 209;
                        msg.obj = object;
                        handler.sendMessage(msg);
                    }else{
                        handler.sendEmptyMessage(400);
                    }
                } catch (IOException | IndexOutOfBoundsException e) {
                    handler.sendEmptyMessage(400);
                    e.printStackTrace();
                }

            }
        }).start();

    }

    /**
     * Searches for str and passes the href of the link whose text equals str to
     * getDataByJsoupForSecond, appended to the site root.
     */
    private void getDataByJsoup(String str){
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The query is URL-encoded before being appended. Each ul.bar_item is one hit:
                    // an exact name match starts the detail fetch, and every other hit sends a
                    // 400. One search can therefore post several messages. A page with no
                    // ul.bar_item is sent as a 400 too.
                    String url = "http://cy.babihu.com/edata/searchcy?w=" + SystemTools.getURLEncoderString(str);
                    Connection con = Jsoup.connect(url).timeout(5000);
                    Document doc = con.get();
                    Elements ul = doc.select("ul.bar_item");
                    for (Element ele:ul) {
                        //地址 标题
                        String name = ele.select("a").text();
                        String href = ele.select("a").attr("href");
                        // This is an exact string comparison, so link text that differs from the
                        // query by even one character counts as a miss.
                        if(name.equals(str)){
                            // Starts another thread and returns at once, so the loop goes on to
                            // the remaining hits without waiting for the detail result.
                            getDataByJsoupForSecond("http://cy.babihu.com/" + href);
                        }else
                        {
                            Message msg = handler.obtainMessage();
                            msg.what = 400;
                            handler.sendMessage(msg);
                        }
                        Log.e("TAG","Jsoup ======>>" + name + href);
                    }
                    if(ul.isEmpty()){
                        handler.sendEmptyMessage(400);
                    }

                } catch (IOException e) {
                    Message msg = handler.obtainMessage();
                    msg.what = 400;
                    handler.sendMessage(msg);
                    e.printStackTrace();
                }

            }
        }).start();

    }

    private void getNetData(String url,String cy){
        String cy_url = "http://cy.5156edu.com/html4/z3207m8950j922.html";
        OkHttpClient client = new OkHttpClient();
        //创建一个Request
        final Request request = new Request.Builder()
                .url(cy_url)
                .get().build();

        //new call
        Call call = client.newCall(request);
        //请求加入调度
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Message msg = handler.obtainMessage();
                msg.what = 400;
                handler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //获得返回体
                response.body().string();
            }
        });
    }


    /**
     * With getIshotin true it defers to the activity's back handling. Otherwise it hides this
     * fragment, marks it as not shown and clears the activity's page. Nothing happens when
     * getFragmentTools returns null.
     */
    @OnClick(R.id.goback)
    public void goback(){
        if(searchIdiomActivity.getFragmentTools() != null){
            if(searchIdiomActivity.getIshotin()){
                searchIdiomActivity.onBackPressed();
            }else {
                searchIdiomActivity.getFragmentTools().hideFragment(this);
                searchIdiomActivity.setFragmentIsShow(false);
                searchIdiomActivity.cleanPage();
            }

        }
    }

    /**
     * Syncs isSc and the favourite icon with the database for the current cy each time the
     * fragment becomes visible. A setData that changes cy while the fragment stays visible does
     * not run this check again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            List<ScWordIdiom> ls = LitePal.where("word = ? and type = ? and lsorsc = 2",cy,"cy").find(ScWordIdiom.class);
            searchIdiomActivity.hideKeyboard();
            searchIdiomActivity.setFragmentIsShow(true);
            if(ls.size() > 0){
                isSc = true;
                scimg.setImageDrawable(getResources().getDrawable(R.drawable.scico1));
            }else {
                isSc = false;
                scimg.setImageDrawable(getResources().getDrawable(R.drawable.scico));
            }
        }
    }

    /**
     * Changes the database row and the icon first, then flips isSc so the next tap does the
     * opposite. isSc must already have been set by onHiddenChanged, since unboxing a null Boolean
     * throws.
     */
    @OnClick(R.id.sc_btn)
    public void scAction(){
        if(isSc){
            scimg.setImageDrawable(getResources().getDrawable(R.drawable.scico));
            // Deletes only this word's idiom favourite, the row that onHiddenChanged looks for.
            LitePal.deleteAll(ScWordIdiom.class,"word = ? and type = ? and lsorsc = 2",cy,"cy");
        }else {
            // The success animation plays only when a favourite is added.
            SystemTools.ScAnimator(sc_success);
            scimg.setImageDrawable(getResources().getDrawable(R.drawable.scico1));
            //存入本地收藏数据库
            ScWordIdiom ls_sc = new ScWordIdiom();
            ls_sc.setWord(cy);
            ls_sc.setType("cy");
            ls_sc.setLsorsc(2);
            ls_sc.save();
        }
        isSc = !isSc;
    }
}
