/*
 * Shows saved entries from the LitePal database in one swipeable list. The entries are words or
 * idioms, articles, or pzst entries, each filtered by an lsorsc value of 1 or 2. The adapters are
 * built once per view in setData. initData then picks a show method from the activity type and a
 * data type code. That method queries the matching table newest first, sets its adapter on the
 * list and refills the shared backing list in place. usedatatype records which list is showing, so
 * a right-swipe delete removes the row from the right table and list. setData must run before
 * initData, because the show methods use the adapters and swipe_wrapper.
 */
package com.beldalia.zybst.Fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldalia.zybst.Adapter.ScListAdapter;
import com.beldalia.zybst.Adapter.ScListForArticleAdapter;
import com.beldalia.zybst.Adapter.ScListForPzstAdapter;
import com.beldalia.zybst.Bean.ScArticle;
import com.beldalia.zybst.Bean.ScPzst;
import com.beldalia.zybst.Bean.ScWordIdiom;
import com.beldalia.zybst.R;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class ScWordListFragment extends BaseFragment {
    @BindView(R.id.title)
    TextView title_wrapper;
    @BindView(R.id.swipe_wrapper)
    SwipeRecyclerView swipe_wrapper;
    /**
     * The three backing lists are passed to the adapters at construction. The show methods clear
     * and refill them rather than replacing them.
     */
    private ArrayList<ScWordIdiom> data_list = new ArrayList<>();
    private ArrayList<ScArticle> article_list = new ArrayList<>();
    private ArrayList<ScPzst> pzst_list = new ArrayList<>();
    ScListAdapter scListAdapter;
    /**
     * Stays 0 until a show method runs, then is 1 for words or idioms, 2 for articles and 3 for
     * pzst. While it is 0, the delete menu does nothing.
     */
    private int usedatatype = 0;
    ScListForArticleAdapter scListForArticleAdapter;
    ScListForPzstAdapter scListForPzstAdapter;
    private String title = "";
    LinearLayoutManager linearLayoutManager;
    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
       // init6Fragment runs before setData, and setData calls methods on swipe_wrapper, so the
       // fragment's views must be bound by the time setData runs.
       View view =  inflater.inflate(R.layout.fragment_sc_word_list,container,false);
       init6Fragment(view);
       setData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
/**
 * Records the last code passed to initData: 1 and 5 select word kinds, 2 and 4 select article
 * languages, and 3 selects pzst.
 */
private int data_type;
    //初始化数据结构
    private void setData(){
        // The layout manager is created once per fragment instance and reused if the view is
        // created again.
        if (linearLayoutManager == null)
        linearLayoutManager = new LinearLayoutManager(scOrLsActivity);
        // The adapters are rebuilt on every onCreateView, each over the same backing list as
        // before.
        scListForArticleAdapter = new ScListForArticleAdapter(article_list,scOrLsActivity);
        scListAdapter = new ScListAdapter(data_list,scOrLsActivity);
        scListForPzstAdapter = new ScListForPzstAdapter(pzst_list,scOrLsActivity);
        swipe_wrapper.setLayoutManager(linearLayoutManager);
        swipe_wrapper.setOnItemMenuClickListener(mItemMenuClickListener);
        swipe_wrapper.setSwipeMenuCreator(mSwipeMenuCreator);
    }
    /**
     * Activity type 1 reads rows with lsorsc 2, and type 2 reads rows with lsorsc 1. For example,
     * type 1 with data_type 4 calls showArticleData(2,2), which lists articles with lang "2" and
     * lsorsc 2. Any other type or code only stores title and data_type. The title is shown later,
     * in onHiddenChanged.
     */
    public void initData(String title ,int data_type){
        this.title = title;
        this.data_type = data_type;
        //收藏页面
        if (scOrLsActivity.getType() == 1){
            if (data_type == 1){
                showWordData(1,2);
            } else if (data_type == 2){
                showArticleData(1,2);
            } else if (data_type == 4){
                showArticleData(2,2);
            } else if (data_type == 5){
                showWordData(2,2);
            } else if (data_type == 3){
                showPzstData(2);
            }
        } else if (scOrLsActivity.getType() == 2){ //历史
            if (data_type == 1){
                showWordData(1,1);
            } else if (data_type == 2){
                showArticleData(1,1);
            } else if (data_type == 4){
                showArticleData(2,1);
            } else if (data_type == 5){
                showWordData(2,1);
            } else if (data_type == 3){
                showPzstData(1);
            }
        }
    }
/**
 * lsOrSc 1 selects rows with lsorsc = 1 and any other value selects lsorsc = 2, newest id first.
 */
public void showPzstData(int lsOrSc){
    List<ScPzst> list;
    if (lsOrSc == 1) {
        list = LitePal.where("lsorsc = 1")
                .order("id desc")
                .find(ScPzst.class);
    } else{
        list = LitePal.where("lsorsc = 2")
                .order("id desc")
                .find(ScPzst.class);
    }
    //原理就是刷新数据结构。
    swipe_wrapper.setAdapter(scListForPzstAdapter);
    usedatatype = 3;
    pzst_list.clear();
    for (ScPzst sp:list) {
        pzst_list.add(sp);
    }
    scListForPzstAdapter.setData(pzst_list);
    scListForPzstAdapter.notifyDataSetChanged();
}
    /**
     * kind 1 reads rows of type "dc" and any other kind reads "cy". lsOrSc is turned into a string
     * for the second placeholder; for example, showWordData(2,1) matches type "cy" with lsorsc
     * "1".
     */
    public void showWordData(int kind,int lsOrSc){
        List<ScWordIdiom> list;
        if (kind == 1){
            list = LitePal.where("type = ? and lsorsc = ?", "dc",""+lsOrSc)
                    .order("id desc")
                    .find(ScWordIdiom.class);
        } else {
         list = LitePal.where("type = ? and lsorsc = ?", "cy",""+lsOrSc)
                    .order("id desc")
                    .find(ScWordIdiom.class);
        }
        //原理就是刷新数据结构。
        swipe_wrapper.setAdapter(scListAdapter);
        usedatatype = 1;
        data_list.clear();
        for (ScWordIdiom sp:list) {
            data_list.add(sp);
        }
        scListAdapter.setData(data_list);
        scListAdapter.notifyDataSetChanged();
    }
    /**
     * lang 1 queries lang "1" and any other value queries "2", with the same lsorsc filter and
     * newest-first order as the other show methods.
     */
    public void showArticleData(int lang,int lsOrSc){
        List<ScArticle> list;
        if (lang == 1){
            list = LitePal.where("lang = ? and lsorsc = ?", "1",""+lsOrSc)
                    .order("id desc")
                    .find(ScArticle.class);
        } else {
            list = LitePal.where("lang = ? and lsorsc = ?", "2",""+lsOrSc)
                    .order("id desc")
                    .find(ScArticle.class);
        }
        swipe_wrapper.setAdapter(scListForArticleAdapter);
        article_list.clear();
        usedatatype = 2;
        for (ScArticle sp:list) {
            article_list.add(sp);
        }
        scListForArticleAdapter.setData(article_list);
        scListForArticleAdapter.notifyDataSetChanged();
    }
    @Override
    public void onHiddenChanged(final boolean hidden) {
        // The title is set on the title view only when the fragment becomes visible, not when it
        // is hidden.
        super.onHiddenChanged(hidden);
        if (!hidden)
        title_wrapper.setText(title);
    }

    @OnClick(R.id.swipe_wrapper)
    public void cleanClick(){}

    //滑动删除
    private SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            // The menu width is the dp_70 dimension converted to pixels.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);
            SwipeMenuItem deleteItem = new SwipeMenuItem(scOrLsActivity)
                    .setBackground(R.color.colorAccent)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // Only a right-side menu is created, so a menu click can only come from
            // RIGHT_DIRECTION.
            rightMenu.addMenuItem(deleteItem);// 在Item右侧添加一个菜单。
        }
    };
    /**
     * Item的Menu点击。
     */
    private OnItemMenuClickListener mItemMenuClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            // The menu is closed before its row is deleted from the list.
            menuBridge.closeMenu();
           int direction = menuBridge.getDirection();
            int menuPosition = menuBridge.getPosition();

                if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                // position indexes the list that usedatatype marks as showing. The row is deleted
                // from the database by its id first, then removed from the list at the same
                // position, so the list and the table stay in step. For example, position 0 in the
                // word list deletes the newest word shown.
                if (usedatatype == 1){
                    int id = data_list.get(position).getId();
                    Log.e("id",""+id);
                    LitePal.delete(ScWordIdiom.class,id);
                    data_list.remove(position);
                    scListAdapter.notifyDataSetChanged();
                } else if (usedatatype == 2){
                    int id = article_list.get(position).getId();
                    Log.e("id",""+id);
                    LitePal.delete(ScArticle.class,id);
                    article_list.remove(position);
                    scListForArticleAdapter.notifyDataSetChanged();
                } else if (usedatatype == 3){
                    // For pzst rows, the id is read and deleted inline, then the same removal and
                    // refresh steps follow as for the other two kinds.
                    LitePal.delete(ScPzst.class,pzst_list.get(position).getId());
                    pzst_list.remove(position);
                    scListForPzstAdapter.notifyDataSetChanged();
                }
                }
            }

    };
}
