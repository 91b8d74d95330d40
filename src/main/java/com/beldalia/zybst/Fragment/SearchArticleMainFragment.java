/*
 * Shows the search input screen hosted by articleMainActivity. It sets the title, opens the
 * keyboard half a second after creation, and listens for the keyboard's search action. On that
 * action, beginSearch builds three query conditions (title, yuyan, page) and passes them to
 * articleMainActivity.showListPage. goback also just delegates to articleMainActivity.
 */
package com.beldalia.zybst.Fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dq.gdt_sdk.AdManager;
import com.beldalia.zybst.Bean.SearchArticleTj;
import com.beldalia.zybst.R;
import com.beldalia.zybst.Tools.SystemTools;

import java.util.ArrayList;

public class SearchArticleMainFragment extends BaseFragment {
	@BindView(R.id.title)
	TextView title_wrapper;

	@BindView(R.id.editText)
	EditText editText;

	private String title = "作文搜索";

	/**
	 * Holds the most recently submitted text; each search overwrites it.
	 */
	private String word_key = "";

	/**
	 * Stays "0" here, so every search starts from the first page.
	 */
	private String page = "0";

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_search_article_main, container,false);
		// title_wrapper and editText are used right after init4Fragment, so they must be set by
		// the time it returns.
		init4Fragment(view);
		title_wrapper.setText(title);
		initData();
		return view;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AdManager.getInstance().showNativeAd(getActivity(), (ViewGroup) view.findViewById(R.id._native_express_ad_show), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
	}

	@OnClick(R.id.goback)
	public void goback() {
		articleMainActivity.goback();
	}

	public void initData(){
		//弹出键盘
		Handler handler = new Handler();
		// The keyboard is requested 500 ms later, after onCreateView has already returned the
		// view.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				SystemTools.showKeyboard(editText);
			}
		},500);
		editText.setOnEditorActionListener(enterListener);
	}

	private TextView.OnEditorActionListener enterListener = new TextView.OnEditorActionListener() {
		@Override
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			// Returning false leaves the editor's default handling in place.
			if(actionId==EditorInfo.IME_ACTION_SEARCH){
				beginSearch();
			}
			return false;
		}
	};

	private void beginSearch(){


		articleMainActivity.setIs_search_word_res(true);

		// An empty field still runs a search, with an empty title condition.
		word_key = editText.getText().toString();

		SystemTools.hideKeyboard(editText);

		// The typed text is URL-encoded before it goes into the condition.
		SearchArticleTj titleTj = new SearchArticleTj("title",SystemTools.getURLEncoderString(word_key));
		SearchArticleTj langTj ;
		// Any language other than "zh" maps to yuyan "2"; a null from getLang would throw here.
		if(articleMainActivity.getLang().equals("zh")){
			langTj = new SearchArticleTj("yuyan","1");
		}else{
			langTj = new SearchArticleTj("yuyan","2");
		}
		SearchArticleTj pageTj = new SearchArticleTj("page",page);

		ArrayList<SearchArticleTj> searchArticleTjs = new ArrayList<>();
		searchArticleTjs.add(titleTj);
		searchArticleTjs.add(langTj);
		searchArticleTjs.add(pageTj);

		articleMainActivity.showListPage(1,searchArticleTjs);
	}

}
