/*
 * Lists saved words and idioms as single text rows and, on tap, opens the matching search screen
 * for the entry. The entry's type decides the target: "dc" goes to SearchWordActivity and "cy" to
 * SearchIdiomActivity, each receiving the word under its own extra key.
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

import com.beldalia.zybst.Activity.SearchIdiomActivity;
import com.beldalia.zybst.Activity.SearchWordActivity;
import com.beldalia.zybst.Bean.ScWordIdiom;
import com.beldalia.zybst.R;

import java.util.ArrayList;

public class ScListAdapter extends RecyclerView.Adapter<ScListAdapter.VH> {
    private ArrayList<ScWordIdiom> data;
    private Context mcontext;

    /**
     * Replaces the list reference without notifying the adapter; call a notify method afterwards.
     */
    public void setData(ArrayList<ScWordIdiom> data) {
        this.data = data;
    }

    public ScListAdapter(ArrayList<ScWordIdiom> data,Context mcontext) {
        this.data = data;
        this.mcontext=mcontext;
    }
    public static class VH extends RecyclerView.ViewHolder{

        public TextView textView;
        public VH(@NonNull View itemView) {
            super(itemView);
            textView=itemView.findViewById(R.id.cont_txt);


        }
    }
    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view=LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_sc_word_item,viewGroup,false);

        return new VH(view) ;
    }

    @Override
    public void onBindViewHolder(@NonNull VH vh, final int i) {
        vh.textView.setText(data.get(i).getWord());
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The item is looked up at click time by the bound position i, so a list replaced
                // via setData in between is read at that same index. A null type throws
                // NullPointerException, and any type other than "dc" or "cy" makes the tap do
                // nothing.
                if (data.get(i).getType().equals("dc")){
                    Intent word_intent=new Intent(mcontext,SearchWordActivity.class);
                    word_intent.putExtra("hotword",data.get(i).getWord());
                    mcontext.startActivity(word_intent);

                }else if(data.get(i).getType().equals("cy")){
                    Intent cy_intent=new Intent(mcontext,SearchIdiomActivity.class);
                    cy_intent.putExtra("hot_cy",data.get(i).getWord());
                    mcontext.startActivity(cy_intent);
                }
            }
        });

    }
    @Override
    public int getItemCount() {
        return data.size();
    }



}
