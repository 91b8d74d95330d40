/*
 * Idiom lookup screen: as the user types, Cy rows whose pinyinfirst column starts with the typed
 * text are loaded through LitePal into a RecyclerView. A SearchIdiomResFragment is added hidden at
 * start-up and is shown with a keyword when the keyboard's search key is pressed, or at once when
 * the activity opens with a non-empty "hot_cy" extra. Public methods let other code show results,
 * set or read the state flags, reach the fragment helper and reset the page. The fragmentIsShow
 * and ishotin flags decide whether back hides the result fragment or closes the activity.
 */
package com.beldalia.zybst.Activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dq.gdt_sdk.AdManager;
import com.beldalia.zybst.Adapter.CyItemAdapter;
import com.beldalia.zybst.Bean.Cy;
import com.beldalia.zybst.Fragment.SearchIdiomResFragment;
import com.beldalia.zybst.R;
import com.beldalia.zybst.Tools.FragmentTools;
import com.beldalia.zybst.Tools.SystemTools;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class SearchIdiomActivity extends BaseActivity {

    @BindView(R.id.load_wrapper)
    ConstraintLayout load_wrapper;
    @BindView(R.id.title)
    TextView title_wrapper;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.cy_list)
    RecyclerView cy_list;

    private static final String TAG = "SearchIdiomActivity";
    /**
     * True only when the activity was opened with a non-empty hot_cy extra; back then closes the
     * activity instead of hiding the result fragment.
     */
    private Boolean ishotin = false;
    private String title = "成语速查";

    public Boolean getIshotin() {
        return ishotin;
    }

    private Context mcontext = this;
    private LinearLayoutManager linearLayoutManager;
    private CyItemAdapter cyItemAdapter;
    SearchIdiomResFragment searchIdiomResFragment = null;
    private FragmentTools fragmentTools = null;
    /**
     * Nothing in this class sets this to true; it becomes true only through setFragmentIsShow, and
     * onBackPressed clears it.
     */
    private Boolean fragmentIsShow = false;
    private FragmentManager fragmentManager = null;

    public FragmentTools getFragmentTools() {
        return fragmentTools;
    }

    public void setFragmentIsShow(Boolean fragmentIsShow) {
        this.fragmentIsShow = fragmentIsShow;
    }

    /**
     * setContentView must come before ButterKnife.bind, and binding before initData, because
     * initData uses the bound editText and cy_list.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_idiom);
        ButterKnife.bind(this);
        this.viewCompatibility();

        title_wrapper.setText(this.title);
        this.initData(this.getIntent().getStringExtra("hot_cy"));
        //显示横幅广告
        AdManager.getInstance().showNativeAd(this, (ViewGroup) this.findViewById(R.id._native_express_ad_show), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    private void viewCompatibility() {
        this.setDefaultBar(R.color.colorWhite);
    }

    /**
     * The adapter starts with an empty list, which the text watcher later fills. The result
     * fragment is created and hidden before any search, so ShowCyDataAction always has a fragment
     * to show.
     */
    private void initData(String hotword) {
        List<Cy> newCydatas = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(mcontext);
        cy_list.setLayoutManager(linearLayoutManager);
        cyItemAdapter = new CyItemAdapter(newCydatas, mcontext);
        // Keeps up to 300 off-screen item views cached instead of rebinding them while scrolling.
        cy_list.setItemViewCacheSize(300);
        cy_list.setAdapter(cyItemAdapter);

        //fragment初始化
        if (fragmentManager == null)
            fragmentManager = getSupportFragmentManager();
        fragmentTools = FragmentTools.getInstance(this, this.fragmentManager);
        // The fragment is created once; it is added to search_res_wrapper and hidden straight
        // away, so the first search only needs showFragment.
        if (this.searchIdiomResFragment == null) {
            this.searchIdiomResFragment = new SearchIdiomResFragment();
            fragmentTools.addFragment(R.id.search_res_wrapper, this.searchIdiomResFragment);
            fragmentTools.hideFragment(this.searchIdiomResFragment);
        }

        // No hot word means manual entry: the keyboard opens 500 ms later, and only in this mode
        // does the search key trigger a lookup.
        if (hotword.equals("")) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    SystemTools.showKeyboard(editText);
                }
            }, 500);
            editText.setOnEditorActionListener(enterListener);
        } else {
            // ishotin is set before the fragment is shown, so a back press from this point closes
            // the activity.
            ishotin = true;
            ShowCyDataAction(hotword);
        }
        // Registered in both modes, so editing the text always refreshes the prefix list, even
        // after a hot word.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The list is cleared first, so an empty keyword leaves it empty instead of
                // showing the previous matches.
                cyItemAdapter.setDatas(new ArrayList<Cy>());
                cyItemAdapter.notifyDataSetChanged();

                String keyword = editText.getText().toString();
                if (!keyword.equals("")) {
                    // For example, typing "yx" shows every Cy row whose pinyinfirst starts with
                    // "yx".
                    List<Cy> cydatas = queryCydata(keyword);
                    cyItemAdapter.setDatas(cydatas);
                    cyItemAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * Returns false for every action, so the editor still runs its own handling after the search
     * starts.
     */
    private TextView.OnEditorActionListener enterListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // 输入法的搜索键触发查询
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //隐藏键盘
                SystemTools.hideKeyboard(editText);
                String keyword = editText.getText().toString();
                ShowCyDataAction(keyword);
            }
            return false;
        }
    };

    /**
     * Only shows the fragment and passes the keyword on; fragmentIsShow is not changed here.
     */
    public void ShowCyDataAction(String keyword) {
        fragmentTools.showFragment(searchIdiomResFragment);
        searchIdiomResFragment.setData(keyword);
    }

    /**
     * Prefix match through SQL LIKE with keyword + "%": for "ab" the pattern is "ab%". A % or _
     * typed by the user acts as a wildcard.
     */
    private List<Cy> queryCydata(String keyword) {
        return LitePal.where("pinyinfirst like ?", keyword + "%").find(Cy.class);
    }

    public void hideKeyboard() {
        SystemTools.hideKeyboard(editText);
    }

    public ConstraintLayout getLoadObj() {
        return this.load_wrapper;
    }

    /**
     * setText("") fires the text watcher, which empties the adapter, before the list's child views
     * are removed.
     */
    public void cleanPage() {
        editText.setText("");
        cy_list.removeAllViews();
    }

    @OnClick(R.id.goback)
    public void goback() {
        this.finish();
    }

    /**
     * Back first hides a shown result fragment and clears the page, but only in manual-entry mode;
     * with a hot word, or with no fragment shown, it does the default back action.
     */
    @Override
    public void onBackPressed() {
        if (this.fragmentIsShow && !this.ishotin) {
            if (this.searchIdiomResFragment != null) {
                this.fragmentTools.hideFragment(this.searchIdiomResFragment);
                this.fragmentIsShow = false;
                this.cleanPage();
            }
        } else {
            super.onBackPressed();
        }
    }
}
