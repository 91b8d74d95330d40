/*
 * Shows the word-search home screen: a row of fixed hot words, a knowledge card from a bundled
 * JSON asset, a search button and a native ad. Every entry point opens SearchWordActivity with a
 * "hotword" extra, which holds the tapped word or, for the search button, an empty string.
 * onCreateView builds the hot-word chips and reads the asset before returning the view, and
 * onViewCreated then places the ad in its container.
 */
package com.beldalia.zybst.Fragment;

import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.wolfspider.autowraplinelayout.AutoWrapLineLayout;

import com.dq.gdt_sdk.AdManager;
import com.google.gson.Gson;
import com.beldalia.zybst.Activity.SearchWordActivity;
import com.beldalia.zybst.Bean.CyLocation;
import com.beldalia.zybst.Bean.CyLocationList;
import com.beldalia.zybst.R;
import com.beldalia.zybst.Tools.SystemTools;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

public class SearchWordFragment extends BaseFragment {

    @BindView(R.id.l_word_e) TextView title_txt;
    @BindView(R.id.l_word_x) TextView knowledge_txt;
    @BindView(R.id.auto_wrap_line_layout) AutoWrapLineLayout auto_layout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_word, container, false);
        initFragment(view);
        // initData and readLocalData write to auto_layout, title_txt and knowledge_txt, so they
        // run after initFragment and before the view is returned.
        initData();
        readLocalData();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The ad is loaded into this container at full width and content height, centered.
        ViewGroup container = view.findViewById(R.id._native_express_ad_show);
        AdManager.getInstance().showNativeAd(getActivity(), container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initData(){
        //需要显示的数据
        String[] hotTxt = {"hot","bike","mother","hello","black","apple","food","basketball"};
        //解决多次添加重复数据问题
        auto_layout.removeAllViews();
        //添加新数据
        for(String txt : hotTxt){
            // Each chip uses mainActivity as its context. setPadding takes pixels, while
            // setTextSize(11) is in scaled pixels.
            TextView tv = new TextView(mainActivity);
            tv.setText(txt);
            auto_layout.addView(tv);
            tv.setPadding(15,7,15,7);
            tv.setTextSize(11);
            tv.setTextColor(getResources().getColor(R.color.colorblack2));
            tv.setBackground(getResources().getDrawable(R.drawable.shape_corner));
            //监听
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //搜索带参数
                    String txt = ((TextView) view).getText().toString();
                    Intent myIntent = new Intent(mainActivity, SearchWordActivity.class);
                    myIntent.putExtra("hotword", txt);
                    startActivity(myIntent);
                }
            });
        }
        // 设置填充模式
        auto_layout.setFillMode(1);
        //设置item之间的水平间距
        auto_layout.setHorizontalGap(5);
        //设置item之间的垂直间距
        auto_layout.setVerticalGap(10);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        // Only the status bar colour is restored when the screen is shown again.
        if(!hidden){
            mainActivity.setDefaultBar(R.color.colorWhite);
        }
    }

    @OnClick(R.id.search_btn)
    public void goToSearch(){
        Intent myIntent = new Intent(mainActivity, SearchWordActivity.class);
        myIntent.putExtra("hotword", "");
        startActivity(myIntent);
    }

    /**
     * Reads dc.json from the assets into one string, parses it with Gson into a CyLocationList and
     * shows the title and knowledge text of one entry.
     */
    private void readLocalData(){
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = getResources().getAssets();
            InputStream inputStream = assetManager.open("dc.json");
            InputStreamReader inputStreamReader=new InputStreamReader(inputStream);
            BufferedReader bufferedReader=new BufferedReader(inputStreamReader);
            String line;
            // readLine strips line breaks, so the lines are joined with nothing between them, and
            // JSON parsing does not need the breaks.
            while((line=bufferedReader.readLine())!=null){
                stringBuilder.append(line);
            }
            bufferedReader.close();
            inputStreamReader.close();
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        String result = stringBuilder.toString();
        Gson gson = new Gson();

        CyLocationList cyLocList = gson.fromJson(result, CyLocationList.class);
        List<CyLocation> dataList = cyLocList.getData();
        // The value from SystemTools.getInstallday is used directly as the list index, so it must
        // lie between 0 and the list size minus one, or get throws IndexOutOfBoundsException.
        CyLocation data = dataList.get(SystemTools.getInstallday(mainActivity));
        title_txt.setText(data.getTitle());
        knowledge_txt.setText(data.getKnowledge());
    }

}
