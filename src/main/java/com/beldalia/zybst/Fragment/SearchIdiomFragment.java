/*
 * Shows the idiom search tab: hot idiom chips, a search button and one idiom of the day. initData
 * adds one TextView chip per entry of hot_cy_list to the wrapping layout. Each chip opens
 * SearchIdiomActivity with its own text as "hot_cy". readLocalData then parses cy.json from the
 * assets and shows the entry chosen by SystemTools.getInstallday. The search button opens the same
 * activity with an empty "hot_cy".
 */
package com.beldalia.zybst.Fragment;

import android.content.Intent;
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
import com.beldalia.zybst.Activity.SearchIdiomActivity;
import com.beldalia.zybst.Bean.CyLocation;
import com.beldalia.zybst.Bean.CyLocationList;
import com.beldalia.zybst.R;
import com.beldalia.zybst.Tools.SystemTools;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class SearchIdiomFragment extends BaseFragment{
    @BindView(R.id.l_cy_e)
    TextView title_txt;

    @BindView(R.id.l_cy_x)
    TextView knowledge_txt;
    @BindView(R.id.auto_wrap_line_layout_cy)
	AutoWrapLineLayout auto_wrapper;
    /**
     * Each entry becomes one chip, in this order.
     */
    private String[] hot_cy_list = {"一心一意","十万火急","天马行空","昙花一现","救死扶伤","国士无双","九霄云外","金戈铁马"};


	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_search_idiom, container,false);
		initFragment(view);
        initData();
		return view;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
        AdManager.getInstance().showNativeAd(getActivity(), (ViewGroup) view.findViewById(R.id._native_express_ad_show), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
	}

	@OnClick(R.id.search_btn_cy)
	public void goToSearchIdiom(){
		Intent intent = new Intent(mainActivity, SearchIdiomActivity.class);
		// An empty "hot_cy" marks a plain search, unlike a chip tap, which passes the chip's text.
		intent.putExtra("hot_cy","");
		mainActivity.startActivity(intent);
	}

	public void initData(){

		for(String cy_key:hot_cy_list){

            // Chips are created in code, so the styling below is all that sets their look.
            TextView textView = new TextView(mainActivity);
            textView.setText(cy_key);
            auto_wrapper.addView(textView);
            // setPadding takes pixels while setTextSize(float) takes sp, so the padding does not
            // scale with screen density the way the text does.
            textView.setPadding(15,7,15,7);
            textView.setTextSize(11);
            textView.setTextColor(getResources().getColor(R.color.colorblack2));
            textView.setBackground(getResources().getDrawable(R.drawable.shape_corner));
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the text back from the tapped view, so the same listener logic works
                    // for every chip.
                    String cy = ((TextView)v).getText().toString();
                    Intent intent = new Intent(mainActivity, SearchIdiomActivity.class);
                    intent.putExtra("hot_cy",cy);
                    startActivity(intent);
                }
            });

		}

		auto_wrapper.setFillMode(1);	//填充模式
		auto_wrapper.setHorizontalGap(5);   //子view的水平间距
		auto_wrapper.setVerticalGap(10);

        // Runs on every onCreateView, so the idiom of the day is chosen again each time the view
        // is rebuilt.
        readLocalData();
	}

	/**
	 * Only recolors the status bar when the tab is shown; nothing happens on hide.
	 */
	@Override
	public void onHiddenChanged(boolean hidden) {
		if(!hidden){
			mainActivity.setDefaultBar(R.color.colorWhite);
		}
	}


	@Override
	public void onResume() {
		super.onResume();
	}


    /**
     * Joins the asset's lines into one string without line breaks, which JSON allows. If opening
     * or reading fails, the trace is printed and parsing goes on with whatever was read, possibly
     * an empty string.
     */
    private void readLocalData(){

        StringBuilder builder = new StringBuilder();

        try {
            InputStream inputStream = getResources().getAssets().open("cy.json");
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);

            String line;
            while ((line = bufferedReader.readLine()) != null) {
                builder.append(line);
            }

            bufferedReader.close();
            inputStreamReader.close();
            inputStream.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
        String result = builder.toString();

        CyLocationList cyLocationList = new Gson().fromJson(result,CyLocationList.class);

        // The install-day value is used directly as an index into getData(); for example, 3
        // selects the fourth entry.
        CyLocation cyLocation = cyLocationList.getData().get(SystemTools.getInstallday(mainActivity));

        title_txt.setText(cyLocation.getTitle());
        knowledge_txt.setText(cyLocation.getKnowledge());
    }
}
