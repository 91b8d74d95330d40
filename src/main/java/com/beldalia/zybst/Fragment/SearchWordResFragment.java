/*
 * Shows the results of a word lookup and lets the user mark the word as a favourite. Each of the
 * three setFanRes methods takes one result bean and writes it into the views: it clears its list
 * containers, sets the header text, then adds one small TextView per meaning or word form.
 * initData stores the word. Each time the fragment becomes visible, onHiddenChanged looks that
 * word up in LitePal, then sets isSc and the star icon. scAction reads isSc and inserts or deletes
 * the matching row, so initData and a visible onHiddenChanged must come before the first tap.
 */
package com.beldalia.zybst.Fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dq.gdt_sdk.AdManager;
import com.beldalia.zybst.Bean.Means_zh;
import com.beldalia.zybst.Bean.Parts;
import com.beldalia.zybst.Bean.Parts_zh;
import com.beldalia.zybst.Bean.ScWordIdiom;
import com.beldalia.zybst.Bean.SearchWordResJin;
import com.beldalia.zybst.Bean.SearchWordResJinZh;
import com.beldalia.zybst.Bean.SearchWordResYoud;
import com.beldalia.zybst.Bean.Symbols;
import com.beldalia.zybst.Bean.Symbols_zh;
import com.beldalia.zybst.R;
import com.beldalia.zybst.Tools.SystemTools;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.litepal.LitePal;

public class SearchWordResFragment extends BaseFragment {
    /**
     * Whether a favourite row exists for word. onHiddenChanged sets it when the fragment is shown,
     * and scAction flips it after each change to the database.
     */
    private Boolean isSc;
    @BindView(R.id.resbox)
    LinearLayout resbox;
    @BindView(R.id.intxt)
    TextView intxt;
    @BindView(R.id.intxt2)
    TextView intxt2;
    @BindView(R.id.res_fy)
    TextView res_fy;
    @BindView(R.id.word_type)
    TextView word_type_txt;
    @BindView(R.id.fy_list)
    LinearLayout fy_list;
    @BindView(R.id.res_fy_youd)
    TextView res_fy_youd;
    @BindView(R.id.youd_fy_wrapper)
    LinearLayout youd_fy_wrapper;
    @BindView(R.id.sc_success)
    ImageView sc_success;
    @BindView(R.id.sc_btn)
    LinearLayout scbtn;
    @BindView(R.id.title)
    TextView title_wrapper;
    @BindView(R.id.scimg)
    ImageView scimg;
    /**
     * Header text that onCreateView puts into title_wrapper.
     */
    private String title = "英语词典";
    /**
     * The lookup key for the favourite queries and the row saved by scAction. It stays empty until
     * initData is called.
     */
    private String word = "";
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_word_res, container, false);
        init2Fragment(view);
        title_wrapper.setText(title);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Waits 500 ms after the activity is created, then shows an interstitial ad through
        // AdManager on the host activity.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AdManager.getInstance().showInterstitialAD(getActivity());
            }
        },500);
    }

    /**
     * Only stores the word and redraws nothing. The star icon catches up on the next
     * onHiddenChanged(false).
     */
    public void initData(String wd){
        word = wd;
    }

    @OnClick(R.id.goback)
    public void goback(){
        // When the activity has no fragment tools, the tap does nothing.
        if(searchWordActivity.getFragmentTools()!=null){
            //判断是否是热门搜索词打开
            if(searchWordActivity.getHotin()){
                searchWordActivity.onBackPressed();
            }else{
                // Hides the fragment instead of removing it, so its views and word survive for the
                // next lookup. setFragmentIsShow(false) keeps the activity's flag in step.
                searchWordActivity.getFragmentTools().hideFragment(this);
                searchWordActivity.setFragmentIsShow(false);
            }
        }
    }

    /**
     * 金山
     * @param res 金山词霸英文单词数据
     */
    public void setFanRes(SearchWordResJin res){
        //  原结果框中的内容清空。
        fy_list.removeAllViews();
        // Both containers are emptied first, so views from an earlier lookup do not pile up under
        // the new ones.
        resbox.removeAllViews();
        intxt.setText(res.getWord_name());
        String res_fy_txt = "";
        // A null symbols list gives the network message. Otherwise only the first symbols entry is
        // used.
        if(res.getSymbols()!=null){
            //设置原结果框中的中英音标
            Symbols symbols = res.getSymbols().get(0);
            // A missing UK phonetic gives the spelling message. Otherwise the line reads US first,
            // then UK, e.g. "美：a  英：b".
            if(symbols.getPh_en()!=null){
                res_fy_txt = "美：" + symbols.getPh_am() +"  英：" + symbols.getPh_en();
                //获取词性
                List<Parts> parts = symbols.getParts();
                String parts_str = "";
                if(parts!=null){
                    // Part names are joined with "&" and have none after the last one: "n." and
                    // "v." give "n.&v.". Each part's means get a trailing ";" each, so ["x","y"]
                    // gives "x;y;", in one TextView per part.
                    for(int i=0;i<parts.size();i++){
                        TextView textview = new TextView(searchWordActivity);
                        Parts part = parts.get(i);
                        if(i == (parts.size()-1)){
                            parts_str += part.getPart();
                        }else{
                            parts_str += part.getPart() + "&";
                        }
                        String[] means = part.getMeans();
                        String means_str = "";
                        for (String mean : means) {
                            means_str += mean + ";";
                        }
                        textview.setText(means_str);
                        textview.setTextColor(getResources().getColor(R.color.colorblack2));
                        textview.setTextSize(12);
                        resbox.addView(textview);
                    }
                }
                word_type_txt.setText(parts_str);
                //设置原结果框中的其他信息。
                LinkedHashMap<String, Object> exchange = (LinkedHashMap<String, Object>)res.getExchange();
                String exchange_str = "";
                    if(exchange!=null){
                        Object word_pl = exchange.get("word_pl");
                        if(!word_pl.equals("")){
                            exchange_str += "复数:" + ((ArrayList<String>) word_pl).get(0) + ";";
                        }
                        Object word_third = exchange.get("word_third");
                        if(!word_third.equals("")){
                            exchange_str += "第三人称单数:" + ((ArrayList<String>) word_third).get(0) + ";";
                        }
                        Object word_past = exchange.get("word_past");
                        if(!word_past.equals("")){
                            exchange_str += "过去式:" + ((ArrayList<String>) word_past).get(0) + ";";
                        }
                        // The first line collects plural, third person singular and past tense.
                        // For example, word_pl ["books"] with the others "" gives "复数:books;".
                        TextView exchange1 = new TextView(searchWordActivity);
                        fy_list.addView(exchange1);
                        exchange1.setText(exchange_str);
                        exchange1.setTextColor(getResources().getColor(R.color.colorblack2));
                        exchange1.setTextSize(12);
                        //第二行的字符串值
                        exchange_str = "";
                        Object word_ing = exchange.get("word_ing");
                        if(!word_ing.equals("")){
                            exchange_str += "现在分词:" + ((ArrayList<String>) word_ing).get(0) + ";";
                        }
                        Object word_done = exchange.get("word_done");
                        // Only word_done is also checked for null, so a map without that key still
                        // prints the second line.
                        if(word_done!=null && !word_done.equals("")){
                            exchange_str += "过去分词:" + ((ArrayList<String>) word_done).get(0) + ";";
                        }
                        TextView exchange2 = new TextView(searchWordActivity);
                        fy_list.addView(exchange2);
                        exchange2.setText(exchange_str);
                        exchange2.setTextColor(getResources().getColor(R.color.colorblack2));
                        exchange2.setTextSize(12);
                    }
                res_fy.setText(res_fy_txt);
            }else{
                res_fy.setText("未查询到，请检查拼写");
            }
        }else{
            res_fy.setText("未查询到，请检查网络连接");
        }
    }

    /**
     * 金山
     * @param res 金山词霸汉译英数据
     */
    public void setFanResForJinZh(SearchWordResJinZh res){
        fy_list.removeAllViews();
        resbox.removeAllViews();
        intxt.setText(res.getWord_name());
        //设置原结果框中的中英音标
        Symbols_zh symbols_zh = res.getSymbols().get(0);
        res_fy.setText(symbols_zh.getWord_symbol());
        ArrayList<Parts_zh> parts = symbols_zh.getParts();
        if(parts!=null&&parts.size()>0){
            ArrayList<Means_zh> means = parts.get(0).getMeans();
            if(means!=null&&means.size()>0){
                for (Means_zh mean : means) {
                    // Each meaning gets its own TextView in resbox.
                    String means_str = "";
                    means_str += mean.getWord_mean();
                    TextView textview = new TextView(searchWordActivity);
                    textview.setText(means_str);
                    textview.setTextColor(getResources().getColor(R.color.colorblack2));
                    textview.setTextSize(12);
                    resbox.addView(textview);
                }
            }else{
                res_fy.setText("未查询到，请检查拼写");
            }
        }else{
            res_fy.setText("未查询到，请检查拼写");
        }
    }
    /**
     * 有道智云
     * @param res 有道智云的数据
     */
    public void setFanResForYoud(SearchWordResYoud res){
        // This result has its own views (intxt2, res_fy_youd, youd_fy_wrapper), so it does not
        // touch the other setters' output. Only youd_fy_wrapper is cleared here.
        youd_fy_wrapper.removeAllViews();
        if(res!=null){
            // A null result shows the spelling message, a null query (no reply) the network
            // message, and a missing basic map (word not found) the spelling message.
            if(res.getQuery()!=null){
                String query = res.getQuery();
                // An empty query leaves intxt2 showing its previous text.
                if(!query.equals("")&&res.getQuery()!=null){
                    intxt2.setText(query);
                }
                String res_fy_txt = "";
                LinkedHashMap<String, Object> basic = res.getBasic();
                if(basic!=null){
                    Object ph_am = basic.get("us-phonetic");
                    // Either phonetic can be missing. Only a US value gives "美:x  ", and only a UK
                    // value gives "英:y".
                    if(ph_am!=null){
                        res_fy_txt = "美:" + (String) ph_am + "  ";
                    }
                    Object ph_en = basic.get("uk-phonetic");
                    if(ph_en!=null){
                        res_fy_txt += "英:" + (String) ph_en;
                    }
                    res_fy_youd.setText(res_fy_txt);
                    //词义详解
                    Object explains = basic.get("explains");
                    if(explains!=null){
                        // Each entry in the explains list becomes one TextView in youd_fy_wrapper.
                        ArrayList<String> explainslist = (ArrayList<String>)explains;
                        for(String expla:explainslist){
                            TextView strtv = new TextView(searchWordActivity);
                            strtv.setText(expla);
                            strtv.setTextColor(getResources().getColor(R.color.colorblack2));
                            strtv.setTextSize(12);
                            youd_fy_wrapper.addView(strtv);
                        }
                    }
                }else{
                    res_fy_youd.setText("未查询到，请检查拼写");
                }
            }else{
                res_fy_youd.setText("未查询到，请检查网络连接");
            }
        }else{
            res_fy_youd.setText("未查询到，请检查拼写");
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only when the fragment becomes visible. The ? placeholders bind word and "dc", and
        // lsorsc is fixed at 2.
        if(!hidden){
            List<ScWordIdiom> all = LitePal.where("word = ? and type = ? and lsorsc = 2", word,"dc").find(ScWordIdiom.class);
            // Any number of matching rows, duplicates included, counts as a favourite.
            if(all.size()>0){
                isSc = true;
                scimg.setImageDrawable(getResources().getDrawable(R.drawable.scico1));
            }else{
                isSc = false;
                scimg.setImageDrawable(getResources().getDrawable(R.drawable.scico));
            }
        }
    }
    @OnClick(R.id.sc_btn)
    public void scAction(){
        if(isSc){
            //取消收藏
            scimg.setImageDrawable(getResources().getDrawable(R.drawable.scico));
            // This removes only the word's favourite, the row that onHiddenChanged looks for.
            LitePal.deleteAll(ScWordIdiom.class,"word = ? and type = ? and lsorsc = 2",word,"dc");
        }else{
            //添加收藏
            SystemTools.ScAnimator(sc_success);
            scimg.setImageDrawable(getResources().getDrawable(R.drawable.scico1));
            // The saved word, type "dc" and lsorsc 2 must match the query in onHiddenChanged and
            // the delete above, or the star and the database drift apart.
            ScWordIdiom sc = new ScWordIdiom();
            sc.setWord(word);
            sc.setType("dc");
            sc.setLsorsc(2);
            sc.save();
        }
        // Flipped after the database change and without a new query, so the next tap does the
        // opposite action.
        isSc = !isSc;
    }

    /**
     * The handler does nothing. Registering it makes res_wrapper clickable, so it takes taps on
     * its area.
     */
    @OnClick(R.id.res_wrapper)
    public void cleanClick(){
    }

}
