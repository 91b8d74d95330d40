/*
 * Lists saved items, as favourites or history, by category. onCreate adds one ScWordListFragment
 * hidden, and every category click reuses it. showList reinitialises it with a composed title and
 * a category code, then shows it over the buttons. listIsShow tracks whether the list is visible,
 * so the back key hides the list before closing the screen.
 */
package com.beldalia.zybst.Activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beldalia.zybst.Fragment.ScWordListFragment;
import com.beldalia.zybst.R;
import com.beldalia.zybst.Tools.FragmentTools;

/**
 * Favourites ("type" 1) or history ("type" 2). Each category button fills ScWordListFragment with
 * its code (words 1, articles zh 2, photo searches 3, articles en 4, idioms 5) and shows it.
 */
public class ScOrLsActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;

    /**
     * Read once from the intent and exposed through getType for code holding this activity.
     */
    private int type;
    private ScWordListFragment scWordListFragment;
    private FragmentTools fragmentTools;
    private Boolean listIsShow = false;

    /**
     * Returns the favourites-or-history flag as read in onCreate.
     */
    public int getType() {
        return type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sc_or_ls);
        ButterKnife.bind(this);
        setDefaultBar(R.color.colorWhite);
        // Defaults to 1 when the extra is missing, and any value other than 1 gives the history
        // title.
        type = getIntent().getIntExtra("type", 1);
        title.setText(type == 1 ? "我的收藏" : "历史记录");
        fragmentTools = FragmentTools.getInstance(this, getSupportFragmentManager());
        scWordListFragment = new ScWordListFragment();
        fragmentTools.addFragment(R.id.sc_list_wrapper, scWordListFragment);
        // Stays hidden until a category button is pressed.
        fragmentTools.hideFragment(scWordListFragment);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //重新获取FragmentTools实例
        fragmentTools = FragmentTools.getInstance(this, getSupportFragmentManager());
    }

    private void showList(String name, int code) {
        // initData runs before showFragment so the list is filled when it appears. For example,
        // type 1 with the word button gives the title "我的收藏·单词" and code 1.
        scWordListFragment.initData(title.getText() + "·" + name, code);
        fragmentTools.showFragment(scWordListFragment);
        // Lets onBackPressed know the list covers the buttons.
        listIsShow = true;
    }

    @OnClick(R.id.sc_type_word)
    public void showWord() {
        showList("单词", 1);
    }

    @OnClick(R.id.sc_type_cy)
    public void showCy() {
        showList("成语", 5);
    }

    @OnClick(R.id.sc_type_zh)
    public void showArticleZh() {
        showList("语文作文", 2);
    }

    @OnClick(R.id.sc_type_en)
    public void showArticleEn() {
        showList("英语作文", 4);
    }

    @OnClick(R.id.sc_type_pz)
    public void showPzst() {
        showList("拍照搜题", 3);
    }

    @OnClick(R.id.goback)
    public void goback() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back closes the open list first, then the screen.
        if (listIsShow) {
            fragmentTools.hideFragment(scWordListFragment);
            listIsShow = false;
        } else {
            super.onBackPressed();
        }
    }
}
