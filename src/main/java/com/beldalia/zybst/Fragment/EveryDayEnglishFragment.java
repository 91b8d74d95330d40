/*
 * Builds a swipeable pager of daily images covering the last imgcount days, hosted in
 * MainActivity. initData computes one dated image URL per day and wraps each in an
 * EveryDayEnglishItemFragment, which loads its own image. The pager holds those children through
 * the child fragment manager. Becoming visible resets the host's status bar colour, and setArg
 * stores a string in a private preference file.
 */
package com.beldalia.zybst.Fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.dq.gdt_sdk.AdManager;
import com.beldalia.zybst.Adapter.EveryDayEnglishAdapter;
import com.beldalia.zybst.Bean.EveryDayEnglishBean;
import com.beldalia.zybst.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class EveryDayEnglishFragment extends BaseFragment {
    private EveryDayEnglishBean everyDayEnglishBean;

    @BindView(R.id.img_show_wrapper)
    ViewPager img_wrapper;


    private String dateString = "";
    private String imgsrc = "";
    private Bitmap bimage = null;
    /**
     * Number of pages, one per day counted back from today.
     */
    private int imgcount = 30;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_everyday_english, container, false);
        super.initFragment(v);
        initData();
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AdManager.getInstance().showBannerAd(getActivity(),(ViewGroup) view.findViewById(R.id._banner_container));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            mainActivity.setDefaultBar(R.color.colorWhite);
        }
    }


    private void initData() {
        ArrayList<EveryDayEnglishItemFragment> arrayList = new ArrayList<>();
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        // The yyyy-MM-dd pattern sets both the date inside each image file name and the format of
        // dateString.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        this.dateString = simpleDateFormat.format(date);
        // one page per day, going back from today
        for (int i = 0; i < this.imgcount; i++) {
            // Resetting to today before subtracting i keeps each offset counted from today. With
            // imgcount 30, i runs from 0 to 29, so page 0 is today and page 29 is 29 days earlier.
            // Calendar carries month and year boundaries.
            calendar.setTime(date);
            calendar.add(Calendar.DAY_OF_MONTH, -i);
            String everyday_img_url = "http://cdn.iciba.com/web/news/longweibo/imag/" + simpleDateFormat.format(calendar.getTime()) + ".jpg";
            EveryDayEnglishItemFragment fragment = EveryDayEnglishItemFragment.getInstance(everyday_img_url);
            arrayList.add(fragment);
        }
        // The child manager ties the page fragments to this fragment's lifecycle rather than to
        // the activity's.
        FragmentManager fragmentManager = this.getChildFragmentManager();
        EveryDayEnglishAdapter everyDayEnglishAdapter = new EveryDayEnglishAdapter(fragmentManager, arrayList);
        // Keeps two pages on each side of the current one alive, so nearby images stay loaded
        // while swiping.
        this.img_wrapper.setOffscreenPageLimit(2);
        this.img_wrapper.setAdapter(everyDayEnglishAdapter);

    }

    public void setArg(String k, String v) {
        // getContext is null once the fragment is detached, so this only works while it is
        // attached; apply writes in the background.
        SharedPreferences sp = getContext().getSharedPreferences("everydayenglish", Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sp.edit();
        ed.putString(k, v);
        ed.apply();
    }
}
