/*
 * Binds a list of ArticleResult records into rows of the hot-article layout, showing the title,
 * the tags joined with "·", a count line and the cleaned content text. The list is held by
 * reference and can be swapped with setDatas or extended with addMoreData. Neither method notifies
 * the RecyclerView, so callers must do that themselves. Tapping a row opens ArticleContentActivity
 * with the article id, plus the lang, type and search flag the adapter holds when the tap happens.
 */
package com.beldalia.zybst.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beldalia.zybst.Activity.ArticleContentActivity;
import com.beldalia.zybst.Bean.ArticleResult;
import com.beldalia.zybst.R;
import com.beldalia.zybst.Tools.SystemTools;

import java.util.ArrayList;

public class ArticleJxAdapter extends RecyclerView.Adapter<ArticleJxAdapter.VH> {
    private ArrayList<ArticleResult> datas;
    private Boolean is_search_res = false;
    private Boolean is_first_banner_show = true;
    private  int type;
    private Activity mainActivity;
    private String lang;
    /**
     * type is passed on unchanged as the "type" extra of every article intent; lang stays null
     * until setLang is called.
     */
    public ArticleJxAdapter(ArrayList<ArticleResult> datas, Activity mainActivity,int type) {
        this.datas = datas;
        this.mainActivity=mainActivity;
        this.type=type;
    }

    public void setIs_first_banner_show(Boolean is_first_banner_show) {
        this.is_first_banner_show = is_first_banner_show;
    }

    public void setIs_search_res(Boolean is_search_res) {
        this.is_search_res = is_search_res;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setDatas(ArrayList<ArticleResult> datas) {
        this.datas = datas;
    }
    /**
     * Appends to the list object currently held, which is the caller's own list; a null argument
     * makes addAll throw NullPointerException.
     */
    public  void addMoreData(ArrayList<ArticleResult> addmoredata){
        this.datas.addAll(addmoredata);
    }
    public static class VH extends RecyclerView.ViewHolder{

        public TextView article_title;
        public TextView article_sc;
        public TextView article_jianj;
        public VH(@NonNull View itemView) {
            super(itemView);
            article_title=itemView.findViewById(R.id.article_title);
            article_sc=itemView.findViewById(R.id.article_sc);
            article_jianj=itemView.findViewById(R.id.article_jianj);


        }
    }
    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view=LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_hot_article_item,viewGroup,false);

        return new VH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VH vh, final int i) {
        vh.article_title.setText(datas.get(i).getTitle());
        String tags = datas.get(i).getTag();
        // split keeps interior empty pieces, so "a,,b" becomes "a··b·" in the loop below and
        // "a··b" after trimming; a null tag string throws here.
        String[] split = tags.split(",");
        String tags_res="";
        for (String s:split){
            tags_res+=s+"·";
        }
        // only every fifth item (except the first) keeps its ad container
        if ((i+1)%5!=0 || i==0){

            ViewGroup container =vh. itemView.findViewById(R.id._native_express_ad_show);

            container.removeAllViews();
        }
        // Drops the trailing "·". An empty tag string yields "", and so do tags of commas alone,
        // which split to no element.
        String tags_res_item = tags_res.isEmpty() ? "" : tags_res.substring(0, tags_res.length() -1);
        vh.article_sc.setText(tags_res_item+" | "+datas.get(i).getId()+"人已收藏");
        String new_jianj_for_article= SystemTools.replaceBlank(datas.get(i).getContent());
        // Copied to a final local so the listener keeps this item's id; rebinding the holder
        // installs a new listener with the new id.
        final String id = datas.get(i).getId();
        vh.article_jianj.setText(new_jianj_for_article);
        // lang, type and is_search_res are read when the row is clicked, not when it is bound, so
        // setter calls made after binding still reach the intent.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent article_cont_intent=new Intent(mainActivity,ArticleContentActivity.class);
                article_cont_intent.putExtra("articleid",id);
                article_cont_intent.putExtra("articlelang",lang);
                article_cont_intent.putExtra("type",type);
                article_cont_intent.putExtra("is_serach_res",is_search_res);
                mainActivity.startActivity(article_cont_intent);

            }
        });

    }



    @Override
    public int getItemCount() {
        return datas.size();
    }



}
