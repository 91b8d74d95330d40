/*
 * Pages a list of PzAnswerFragment instances in a ViewPager, titling page i with mTitle[i].
 */
package com.beldalia.zybst.Adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.beldalia.zybst.Fragment.PzAnswerFragment;

import java.util.ArrayList;

public class PzAnswerAdapter extends FragmentPagerAdapter{
    /**
     * The empty list created here is replaced by the constructor's argument before any use.
     */
    private ArrayList<PzAnswerFragment> mFragments=new ArrayList<>();
    private String[] mTitle ;
    public PzAnswerAdapter(FragmentManager fm,ArrayList<PzAnswerFragment> mFragments,String[] mTitle) {
        super(fm);
        this.mFragments=mFragments;
        this.mTitle=mTitle;

    }

    @Override
    public Fragment getItem(int i) {
        return mFragments.get(i);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // mTitle must have at least getCount() entries; a shorter array throws
        // ArrayIndexOutOfBoundsException for the pages that lack a title.
        return mTitle[position];
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
