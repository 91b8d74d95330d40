/*
 * Serves a fixed list of EveryDayEnglishItemFragment pages to a ViewPager, one page per list
 * entry, in list order.
 */
package com.beldalia.zybst.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.beldalia.zybst.Fragment.EveryDayEnglishItemFragment;

import java.util.List;

public class EveryDayEnglishAdapter extends FragmentPagerAdapter {
    private List<EveryDayEnglishItemFragment> img_list;

    public EveryDayEnglishAdapter(FragmentManager fm, List<EveryDayEnglishItemFragment> img_list) {
        super(fm);
        this.img_list=img_list;
    }

    @Override
    public Fragment getItem(int i) {

        return img_list.get(i);
    }

    @Override
    public int getCount() {
        return img_list.size();
    }
    @Override
    public CharSequence getPageTitle(int position) {
        // The title is the fragment's simple class name, so every page of the same class gets the
        // same title.
        return img_list.get(position).getClass().getSimpleName();
    }
}
