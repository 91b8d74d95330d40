/*
 * Shows saved articles in the same hot-article row layout used for article results, filling the
 * title, a count line and the content text from each ScArticle. Tapping a row opens
 * ArticleContentActivity for that article with a language code and a fixed type of 1.
 */
package com.beldalia.zybst.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beldalia.zybst.Activity.ArticleContentActivity;
import com.beldalia.zybst.Bean.ScArticle;
import com.beldalia.zybst.R;

import java.util.ArrayList;

public class ScListForArticleAdapter extends RecyclerView.Adapter<ScListForArticleAdapter.VH>{
    private ArrayList<ScArticle>  data;
    private Context mcontext;

    public void setData(ArrayList<ScArticle> data) {
        this.data = data;
    }

    public ScListForArticleAdapter(ArrayList<ScArticle> data, Context mcontext) {
        this.data = data;
        this.mcontext=mcontext;
    }
    /**
     * These view ids match those in adapter_hot_article_item, the layout inflated below.
     */
    public static class VH extends RecyclerView.ViewHolder{

        public TextView titleview;
        public TextView scview;
        public TextView contview;
        public VH(@NonNull View itemView) {
            super(itemView);
            titleview=itemView.findViewById(R.id.article_title);
            scview=itemView.findViewById(R.id.article_sc);
            contview=itemView.findViewById(R.id.article_jianj);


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

        vh.titleview.setText(data.get(i).getTitle());
        // getArticleid() supplies the number placed before the "人收藏" suffix.
        vh.scview.setText(data.get(i).getArticleid()+"人收藏");
        vh.contview.setText(data.get(i).getCont());
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent article_cont_intent = new Intent(mcontext, ArticleContentActivity.class);
                // The item is fetched again at click time by the captured position, so a list
                // swapped via setData is read at that index.
                article_cont_intent.putExtra("articleid", data.get(i).getArticleid());
                // A stored lang of "1" maps to "zh"; every other value maps to "en", and a null
                // lang throws NullPointerException.
                article_cont_intent.putExtra("articlelang", data.get(i).getLang().equals("1") ? "zh" : "en");
                // Unlike ArticleJxAdapter, no "is_serach_res" extra is added here.
                article_cont_intent.putExtra("type", 1);
                mcontext.startActivity(article_cont_intent);

            }
        });

    }
    @Override
    public int getItemCount() {
        return data.size();
    }



}
