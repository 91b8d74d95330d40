/*
 * Shows idioms as name-and-pinyin rows and routes a tapped row's name back to the hosting
 * SearchIdiomActivity through ShowCyDataAction. The name travels through the row view's tag, which
 * onBindViewHolder resets on every bind, so a recycled row reports its current item.
 */
package com.beldalia.zybst.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beldalia.zybst.Activity.SearchIdiomActivity;
import com.beldalia.zybst.Bean.Cy;
import com.beldalia.zybst.R;

import java.util.List;

public class CyItemAdapter extends RecyclerView.Adapter<CyItemAdapter.VH> {
    /**
     * Only swaps the list reference; the caller must notify the adapter for rows to redraw.
     */
    public void setDatas(List<Cy> datas) {
        this.datas = datas;
    }

    private List<Cy> datas;
    private Context mcontext;
    private SearchIdiomActivity searchIdiomActivity;

    /**
     * mcontext must be a SearchIdiomActivity; any other Context makes the cast throw
     * ClassCastException when the adapter is built.
     */
    public CyItemAdapter(List<Cy> datas,Context mcontext) {
        this.datas = datas;
        this.mcontext=mcontext;
        searchIdiomActivity= (SearchIdiomActivity) mcontext;
    }
    public static class VH extends RecyclerView.ViewHolder{

        public TextView cy_name;
        public TextView cy_piny;
        public VH(View itemView) {
            super(itemView);
            cy_name=itemView.findViewById(R.id.cy_cont);
            cy_piny=itemView.findViewById(R.id.cy_piny);


        }
    }
    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view=LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_cy_list,viewGroup,false);

        return new VH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VH vh, int i) {
        vh.cy_name.setText(datas.get(i).getName());
        vh.cy_piny.setText(datas.get(i).getPinyin());
        vh.itemView.setTag(datas.get(i).getName());
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the tag rather than datas, so the name sent is the one shown in the row
                // even if datas is swapped before the next bind.
                searchIdiomActivity.ShowCyDataAction(view.getTag().toString());

            }
        });

    }



    @Override
    public int getItemCount() {
        return datas.size();
    }



}
