/*
 * Shows a paged list of excellent compositions for one school level, with a filter panel for
 * grade, word count and style. setState picks the level before the view is built; onCreateView
 * then sets up the list and calls setData, which fills the shared data list with tag, language and
 * page parameters and asks articleMainActivity for the first page. Tapping a filter header opens a
 * grid of options built by showErTj; choosing one stores it, closes the grid and has searchTjData
 * rebuild data from the three choices. Load more bumps the page entry in data, and results come
 * back through reSetUi or reSetUi2.
 */
package com.beldalia.zybst.Fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.beldalia.zybst.Tools.SystemTools;

import java.util.ArrayList;

public class NiceArticleFragment extends BaseFragment {


    private int state;//1是小学，2是初中，3是高中

    /**
     * Must be called before onCreateView, which passes state to setData; the default 0 matches no
     * level, so setData then sends no request and leaves the title unchanged.
     */
    public void setState(int state) {
        this.state = state;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_article_nice,container,false);
        init4Fragment(view);


        // The layout manager and adapter live in fields and are only built on the first
        // onCreateView, so a recreated view reattaches the same adapter and its loaded rows.
        if (linearLayoutManager==null) {
            linearLayoutManager = new LinearLayoutManager(articleMainActivity);
        }

        if (articleJxAdapter==null) {
            articleJxAdapter = new ArticleJxAdapter(new ArrayList<ArticleResult>(),articleMainActivity,1);
            articleJxAdapter.setLang(articleMainActivity.getLang());
        }

        refreshLayoutnice.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull to refresh reloads nothing; it only closes the header after a 2000 ms
                // delay.
                refreshlayout.finishRefresh(2000);
            }
        });

        // Pages the list that setData or searchTjData last sent.
        refreshLayoutnice.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The footer is closed on a delay first; the request below runs regardless, and
                // reSetUi2 closes it again when results arrive.
                refreshLayoutnice.finishLoadMore(2000);
                if (data.size()>0){
                    for (SearchArticleTj item:data){
                        // The page entry is found by key, so this works for both setData's order
                        // (tag, yuyan, page) and searchTjData's (page, yuyan, tag). The value is
                        // edited in place, so repeated loads go 0, 1, 2 and so on until setData or
                        // searchTjData rebuild the list.
                        if (item.getTj_key().equals("page")){
                            item.setTj_value((Integer.valueOf(item.getTj_value())+1)+"");
                        }
                    }
                    articleMainActivity.getMoreNetData(data);
                }
            }
        });

        // Keeps up to 60 off-screen item views cached instead of rebinding them on scroll.
        nice_article_list.setItemViewCacheSize(60);
        nice_article_list.setLayoutManager(linearLayoutManager);
        nice_article_list.setAdapter(articleJxAdapter);

        setData(state);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Puts a native ad into the _native_express_ad_show container, full width, content height,
        // centred.
        AdManager.getInstance().showNativeAd(getActivity(), (ViewGroup) view.findViewById(R.id._native_express_ad_show), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @BindView(R.id.title) TextView title_box;
    public void setData(int len_){
        // The language code is 1 when the activity language is zh and 2 for anything else.
        lang=articleMainActivity.getLang().equals("zh")?"1":"2";
        // Clearing first means an unmatched level leaves data empty, so load more then sends
        // nothing either.
        data.clear();
        if (len_==1) {
            title_box.setText("小学优秀作文");
            // The tag is the level's grade and exam labels joined with | and passed through
            // SystemTools.getURLEncoderString; page starts at 0.
            String py_tmp = SystemTools.getURLEncoderString("一年级|二年级|三年级|四年级|五年级|六年级|小升初");
            SearchArticleTj tag=new SearchArticleTj("tag",py_tmp);
            SearchArticleTj yuyan=new SearchArticleTj("yuyan",lang);
            SearchArticleTj page=new SearchArticleTj("page","0");
            data.add(tag);data.add(yuyan);data.add(page);
            articleMainActivity.getNetData(data);
        }else if (len_==2) {
            title_box.setText("初中优秀作文");
            String py_tmp = SystemTools.getURLEncoderString("初一|初二|初三|中考");
            SearchArticleTj tag=new SearchArticleTj("tag",py_tmp);
            SearchArticleTj yuyan=new SearchArticleTj("yuyan",lang);
            SearchArticleTj page=new SearchArticleTj("page","0");
            data.add(tag);data.add(yuyan);data.add(page);
            articleMainActivity.getNetData(data);
        }else if (len_==3) {
            title_box.setText("高中优秀作文");
            String py_tmp = SystemTools.getURLEncoderString("高一|高二|高三|高考");
            SearchArticleTj tag=new SearchArticleTj("tag",py_tmp);
            SearchArticleTj yuyan=new SearchArticleTj("yuyan",lang);
            SearchArticleTj page=new SearchArticleTj("page","0");
            data.add(tag);data.add(yuyan);data.add(page);
            articleMainActivity.getNetData(data);
        }
    }


    public void tjReset(){
        // Closes the panel and its overlay and drops the option rows; chosen values and the labels
        // written into the headers stay.
        zhez_bg.setVisibility(View.GONE);
        tjBtnStateSet(tj_nj);
        erj_wrapper.removeAllViews();
        erj_wrapper.setVisibility(View.GONE);
    }

    public void tjBtnStateSet(ConstraintLayout select){
        // Each header returns to the idle icon and colour; the caller highlights its own header
        // afterwards.
        tj_nj_ico.setImageDrawable(getResources().getDrawable(R.drawable.clickico1_1));
        tj_zs_ico.setImageDrawable(getResources().getDrawable(R.drawable.clickico1_1));
        tj_tc_ico.setImageDrawable(getResources().getDrawable(R.drawable.clickico1_1));
        tj_nj_txt.setTextColor(getResources().getColor(R.color.colorblack2));
        tj_zs_txt.setTextColor(getResources().getColor(R.color.colorblack2));
        tj_tc_txt.setTextColor(getResources().getColor(R.color.colorblack2));
    }

    private String[] nj_data=new String[]{"一年级","二年级","三年级","四年级","五年级","六年级","初一","初二","初三","高一","高二","高三","不限"};
    private String[] zs_data=new String[]{"200字以下","200字","300字","400字","500字","600字","800字","1000字以上","不限"};
    private String[] tc_data=new String[]{"写人","写景","叙事","状物","读后感","日记","书信","小说","议论文","说明文","不限"};

    // An untouched grade is 不限, the screen's level, as the panel highlights it.
    private String nj_tj="不限",zs_tj="",tc_tj="";


    //清空具体条件; the next tap on any header opens its panel.
    @OnClick(R.id.tj_clean)
    public void cleanTj(){
        tjReset();
        now_show_btn=null;
    }

    private String page="0";
    private ArrayList<SearchArticleTj> data=new ArrayList<SearchArticleTj>();
    private String lang="1";

    @BindView(R.id.tj_nj)
    ConstraintLayout tj_nj;
    @BindView(R.id.tj_nj_ico)
    ImageView tj_nj_ico;
    @BindView(R.id.tj_nj_txt)
    TextView tj_nj_txt;
    @OnClick(R.id.tj_nj)
    public void setNj(){
        tjBtnStateSet(tj_nj);
        tjReset();
        // Highlighting after tjReset matters, as tjReset turns every header back to idle.
        tj_nj_ico.setImageDrawable(getResources().getDrawable(R.drawable.clickico1_2));
        tj_nj_txt.setTextColor(getResources().getColor(R.color.colorcyan3));

        String[] nj_tmp;
        // Builds the grade options for the level with one spare slot at the end for 不限: level 1
        // copies six grades into seven slots, levels 2 and 3 copy three into four, starting from
        // index 6 and 9 respectively.
        if (state==1){
            nj_tmp=new String[7];
            for (int i=0;i<6;i++){
                nj_tmp[i]=nj_data[i];
            }
        }else if (state==2){
            nj_tmp=new String[4];
            for (int i=0;i<3;i++){
                nj_tmp[i]=nj_data[i+6];
            }
        }else if (state==3){
            nj_tmp=new String[4];
            for (int i=0;i<3;i++){
                nj_tmp[i]=nj_data[i+9];
            }
        }else {
            nj_tmp=new String[(nj_data.length-1)];
            for (int i=0;i<nj_data.length-1;i++){
                nj_tmp[i]=nj_data[i];
            }
        }
        nj_tmp[nj_tmp.length-1]=nj_data[nj_data.length-1];//给结尾赋“不限”

        // The grid is drawn before the toggle check, so a second tap on the same header draws it
        // and then cleanTj removes it at once; a tap on another header just swaps the grid.
        showErTj(nj_tmp,1);
        if (now_show_btn==null){
            now_show_btn=tj_nj;
        }else {
            if (now_show_btn.equals(tj_nj)){
                cleanTj();
                now_show_btn=null;
            }else {
                now_show_btn=tj_nj;
            }
        }
    }
    @BindView(R.id.tj_zs)
    ConstraintLayout tj_zs;
    @BindView(R.id.tj_zs_ico)
    ImageView tj_zs_ico;
    @BindView(R.id.tj_zs_txt)
    TextView tj_zs_txt;
    @OnClick(R.id.tj_zs)
    public void setZs(){
        tjBtnStateSet(tj_zs);
        tjReset();
        tj_zs_ico.setImageDrawable(getResources().getDrawable(R.drawable.clickico1_2));
        tj_zs_txt.setTextColor(getResources().getColor(R.color.colorcyan3));
        showErTj(zs_data,2);

        if (now_show_btn==null){
            now_show_btn=tj_zs;
        }else {
            if (now_show_btn.equals(tj_zs)){
                cleanTj();
                now_show_btn=null;
            }else {
                now_show_btn=tj_zs;
            }
        }
    }
    @BindView(R.id.tj_tc)
    ConstraintLayout tj_tc;
    @BindView(R.id.tj_tc_ico)
    ImageView tj_tc_ico;
    @BindView(R.id.tj_tc_txt)
    TextView tj_tc_txt;
    @OnClick(R.id.tj_tc)
    public void setTc(){
        tjBtnStateSet(tj_tc);
        tjReset();
        tj_tc_ico.setImageDrawable(getResources().getDrawable(R.drawable.clickico1_2));
        tj_tc_txt.setTextColor(getResources().getColor(R.color.colorcyan3));
        showErTj(tc_data,3);
        if (now_show_btn==null){
            now_show_btn=tj_tc;
        }else {
            if (now_show_btn.equals(tj_tc)){
                cleanTj();
                now_show_btn=null;
            }else {
                now_show_btn=tj_tc;
            }
        }
    }

    /**
     * The header whose panel is open, or null when none is; setNj, setZs and setTc compare against
     * it to decide between opening and closing.
     */
    private ConstraintLayout now_show_btn;

    @BindView(R.id.zhez_bg)
    LinearLayout zhez_bg;
    @BindView(R.id.erj_wrapper)
    LinearLayout erj_wrapper;
    public void showErTj(String[] tmp,int type){
        zhez_bg.setVisibility(View.VISIBLE);
        erj_wrapper.setVisibility(View.VISIBLE);
        // Pads the options with blank strings to a multiple of three so every row has three cells:
        // seven options become nine, two of them blank.
        int len=tmp.length,nan_len;
        if (len%3!=0){
            nan_len=len+(3-len%3);
        }else {
            nan_len=len;
        }
        String[] nan_tmp=new String[nan_len];
        for (int i=0;i<nan_len;i++){
            if (i<len){
                nan_tmp[i]=tmp[i];
            }else {
                nan_tmp[i]="";
            }
        }

        LinearLayout vl=null;
        for (int i=0;i<nan_tmp.length;i++){
            // Every third cell starts a new row with 33 left and top margin, appended to
            // erj_wrapper; i starts at 0, so vl is set before the first cell.
            if (i%3==0){
                vl = new LinearLayout(articleMainActivity);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);

                lp.leftMargin=33;
                lp.topMargin=33;

                vl.setLayoutParams(lp);
                erj_wrapper.addView(vl);//外部加入内容
            }

            TextView article_one=new TextView(articleMainActivity);
            article_one.setText(nan_tmp[i]);
            // The highlighted cell is the stored choice for this panel's type, or the 不限 cell
            // while that choice is still empty, as word count and style are at first.
            if (type==1){
                if (nj_tj.equals("")){
                    if (nan_tmp[i].equals("不限")){
                        article_one.setTextColor(getResources().getColor(R.color.colorcyan3));
                    }else {
                        article_one.setTextColor(getResources().getColor(R.color.colorblack2));
                    }
                }else {
                    if (nj_tj.equals(nan_tmp[i])){
                        article_one.setTextColor(getResources().getColor(R.color.colorcyan3));
                    }else {
                        article_one.setTextColor(getResources().getColor(R.color.colorblack2));
                    }
                }
            }else if (type==2){
                if (zs_tj.equals("")){
                    if (nan_tmp[i].equals("不限")){
                        article_one.setTextColor(getResources().getColor(R.color.colorcyan3));
                    }else {
                        article_one.setTextColor(getResources().getColor(R.color.colorblack2));
                    }
                }else {
                    if (zs_tj.equals(nan_tmp[i])){
                        article_one.setTextColor(getResources().getColor(R.color.colorcyan3));
                    }else {
                        article_one.setTextColor(getResources().getColor(R.color.colorblack2));
                    }
                }
            }else if (type==3){
                if (tc_tj.equals("")){
                    if (nan_tmp[i].equals("不限")){
                        article_one.setTextColor(getResources().getColor(R.color.colorcyan3));
                    }else {
                        article_one.setTextColor(getResources().getColor(R.color.colorblack2));
                    }
                }else {
                    if (tc_tj.equals(nan_tmp[i])){
                        article_one.setTextColor(getResources().getColor(R.color.colorcyan3));
                    }else {
                        article_one.setTextColor(getResources().getColor(R.color.colorblack2));
                    }
                }
            }
            article_one.setTextSize(10);
            article_one.setGravity(Gravity.CENTER);
            // Blank padding cells get a white background and no listener, so they fill the row
            // without reacting to taps.
            if (!nan_tmp[i].equals("")) {
                article_one.setBackground(getResources().getDrawable(R.drawable.shape_corner));
                article_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TextView fn=(TextView)view;
                        fn.setTextColor(getResources().getColor(R.color.colorcyan3));
                        // type is the value passed to showErTj, so each listener writes to the
                        // panel that created it: the choice field and the header label both take
                        // the tapped text.
                        if (type == 1) {
                            nj_tj = fn.getText().toString();
                            tj_nj_txt.setText(fn.getText().toString());
                        } else if (type == 2) {
                            zs_tj = fn.getText().toString();
                            tj_zs_txt.setText(fn.getText().toString());
                        } else if (type == 3) {
                            tc_tj = fn.getText().toString();
                            tj_tc_txt.setText(fn.getText().toString());
                        }
                        // adshow goes to 1 on the first pick after the fragment was last hidden;
                        // onHiddenChanged puts it back to 0.
                        if (adshow == 0) {
                            adshow = 1;
                        }
                        // The panel closes before the new search is sent, and searchTjData reads
                        // the choice stored just above.
                        cleanTj();
                        searchTjData();

                    }
                });
            }else {
                article_one.setBackground(getResources().getDrawable(R.color.colorWhite));
            }


            if (vl!=null){
                vl.addView(article_one);//内部加入textView
                // addView has already given the cell layout params from vl, which this copy
                // constructor needs; width 0 with weight 1 splits the row into three equal
                // columns, 72 high with a 33 right margin.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(article_one.getLayoutParams());
                lp.width=0;
                lp.weight=1;
                lp.height=72;
                lp.rightMargin=33;
                article_one.setLayoutParams(lp);
            }
        }
    }

    public void searchTjData(){
        String tj="";
        // The filtered list becomes data, so load more pages it.
        ArrayList<SearchArticleTj> searchArticleTjs=data;
        // Clearing also discards the page count reached by earlier load more calls.
        searchArticleTjs.clear();
        // page is never reassigned in this class, so a filtered search starts at page "0".
        SearchArticleTj curPage=new SearchArticleTj("page",page);
        SearchArticleTj curLang=new SearchArticleTj("yuyan",lang);
        if (!nj_tj.equals("")){
            // A grade of 不限 expands to the level's whole label list, as setData uses, while a
            // specific grade is sent alone; word count and style are added as their label, 不限
            // included.
            if (nj_tj.equals("不限")){
                if (state==1){
                    tj+="一年级|二年级|三年级|四年级|五年级|六年级|小升初,";
                }else if (state==2){
                    tj+="初一|初二|初三|中考,";
                }else if (state==3){
                    tj+="高一|高二|高三|高考,";
                }
            }else {
                tj+=nj_tj+",";
            }
        }
        if (!zs_tj.equals("")){
            tj+=zs_tj+",";
        }
        if (!tc_tj.equals("")){
            tj+=tc_tj+",";
        }
        // Each part ends in a comma and the last one is cut off, so 三年级 with 300字 gives 三年级,300字
        // before encoding.
        tj=SystemTools.getURLEncoderString(tj.substring(0,tj.length()-1));
        SearchArticleTj curTag=new SearchArticleTj("tag",tj);
        // The order here is page, yuyan, tag, the reverse of setData.
        searchArticleTjs.add(curPage);
        searchArticleTjs.add(curLang);
        searchArticleTjs.add(curTag);
        articleMainActivity.getNetData(searchArticleTjs);
    }

    //点击屏蔽的部分的点击事件空方法
    @OnClick(R.id.clean)
    public void cleanClick(){
    }
    private int adshow=0;


    private ArticleJxAdapter articleJxAdapter;
    @BindView(R.id.nice_article_list)
    RecyclerView nice_article_list;
    private LinearLayoutManager linearLayoutManager;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only hiding resets adshow; showing again leaves it as it is.
        if (hidden){
            adshow=0;
        }
    }

    @OnClick(R.id.goback)
    public void goback(){
        // Back navigation is left to the activity.
        articleMainActivity.goback();
    }
    @BindView(R.id.refreshLayoutnice)
    RefreshLayout refreshLayoutnice;
    /**
     * Replaces the adapter rows with a first page of results.
     */
    public void reSetUi(ArrayList<ArticleResult> resultData){
        articleJxAdapter.setDatas(resultData);
        articleJxAdapter.notifyDataSetChanged();
    }
    public void reSetUi2(ArrayList<ArticleResult> resultData){
        // Appends a further page and marks the load more as finished successfully.
        refreshLayoutnice.finishLoadMore(true);
        articleJxAdapter.addMoreData(resultData);
        articleJxAdapter.notifyDataSetChanged();
    }



}
