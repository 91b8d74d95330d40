/*
 * Shows saved photo results as image rows loaded from the disk paths stored in each ScPzst.
 * Tapping an image opens PzResultActivity with that same path, so the result screen receives the
 * file path rather than the decoded bitmap.
 */
package com.beldalia.zybst.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.beldalia.zybst.Activity.PzResultActivity;
import com.beldalia.zybst.Bean.ScPzst;
import com.beldalia.zybst.R;
import com.beldalia.zybst.Tools.BitmapTools;

import java.util.ArrayList;

public class ScListForPzstAdapter extends RecyclerView.Adapter<ScListForPzstAdapter.VH> {
    private ArrayList<ScPzst> data;
    private Context mcontext;

    /**
     * Swaps the list reference only; notify the adapter afterwards so the rows and their click
     * targets match.
     */
    public void setData(ArrayList<ScPzst> data) {
        this.data = data;
    }

    public ScListForPzstAdapter(ArrayList<ScPzst> data, Context mcontext) {
        this.data = data;
        this.mcontext=mcontext;
    }
    public static class VH extends RecyclerView.ViewHolder{

        public ImageView  imageView;
        public VH(@NonNull View itemView) {
            super(itemView);
            imageView=itemView.findViewById(R.id.img_wrapper);


        }
    }
    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view=LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_sc_pzst_item,viewGroup,false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VH vh, final int i) {
        // getDiskBitmap runs on every bind, on the thread that binds rows, so scrolling back to a
        // row decodes its file again; nothing is cached here.
        Bitmap bitmap_file = BitmapTools.getDiskBitmap(data.get(i).getImgsrc());
        // A null decode clears the ImageView, so a recycled row shows no earlier photo.
        if (bitmap_file!=null){
            vh.imageView.setImageBitmap(bitmap_file);
        }else{
            vh.imageView.setImageDrawable(null);
        }
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent pz_intent=new Intent(mcontext, PzResultActivity.class);
                // The path is read from data at click time by the bound position, so it reflects
                // whatever list setData installed last.
                pz_intent.putExtra("imgfile",data.get(i).getImgsrc());
                mcontext.startActivity(pz_intent);
            }
        });

    }
    @Override
    public int getItemCount() {
        return data.size();
    }



}
