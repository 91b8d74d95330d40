/*
 * Shared base for the app's fragments. A subclass calls one of the initNFragment methods from
 * onCreateView with its inflated view. That call binds the @BindView and @OnClick members and
 * casts the hosting activity into the matching protected field. Only that one field is set and the
 * rest stay null, so a subclass must read the field that belongs to the init method it called. The
 * cast throws ClassCastException if the fragment is attached to a different activity type.
 */
package com.beldalia.zybst.Fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.beldalia.zybst.Activity.ArticleMainActivity;
import com.beldalia.zybst.Activity.MainActivity;
import com.beldalia.zybst.Activity.PzResultActivity;
import com.beldalia.zybst.Activity.ScOrLsActivity;
import com.beldalia.zybst.Activity.SearchIdiomActivity;
import com.beldalia.zybst.Activity.SearchWordActivity;

import me.jessyan.autosize.AutoSizeConfig;

public class BaseFragment extends Fragment {

    protected MainActivity mainActivity;
    protected SearchWordActivity searchWordActivity;
    protected SearchIdiomActivity searchIdiomActivity;
    protected ArticleMainActivity articleMainActivity;
    protected PzResultActivity pzResultActivity;
    protected ScOrLsActivity scOrLsActivity;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Binding has to happen before any bound view is touched; the AutoSizeConfig call switches on
     * its custom-fragment mode.
     */
    private void initPub(@android.support.annotation.NonNull View view){
        ButterKnife.bind(this,view);
        AutoSizeConfig.getInstance().setCustomFragment(true);
    }


    /**
     * For fragments hosted by MainActivity; the other variants differ only in which activity type
     * they cast to.
     */
    protected void initFragment(@android.support.annotation.NonNull View view){
        initPub(view);
        this.mainActivity = (MainActivity) getActivity();
    }

    protected void init2Fragment(@android.support.annotation.NonNull View view){
        initPub(view);
        this.searchWordActivity = (SearchWordActivity) getActivity();
    }

    protected void init3Fragment(@android.support.annotation.NonNull View view){
        initPub(view);
        this.searchIdiomActivity = (SearchIdiomActivity) getActivity();
    }



    protected void init4Fragment(@android.support.annotation.NonNull View view){
        initPub(view);
        this.articleMainActivity = (ArticleMainActivity) getActivity();
    }

    protected void init5Fragment(@android.support.annotation.NonNull View view){
        initPub(view);
        this.pzResultActivity = (PzResultActivity) getActivity();
    }

    protected void init6Fragment(@android.support.annotation.NonNull View view){
        initPub(view);
        this.scOrLsActivity = (ScOrLsActivity) getActivity();
    }


}
