/*
 * Shows results for the keyword passed in the "search_title" extra, as tabs that each hold a
 * fragment from SearchResultTabPageAdapter. Here the search box only displays the keyword; tapping
 * it returns to SearchHistoryActivity and closes this screen.
 */
package com.allatia.julifang.search.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.allatia.julifang.R;
import com.allatia.julifang.common.JuliFangActivity;
import com.allatia.julifang.common.utils.AppManager;
import com.allatia.julifang.config.MapDateUtil;
import com.allatia.julifang.search.adapter.SearchResultTabPageAdapter;

/**
 * @describe :	搜索界面
 */
public class SearchResultActivity extends JuliFangActivity {

    @BindView(R.id.tb_search_result)
    SlidingTabLayout tabSearchResult;
    @BindView(R.id.vp_search_result)
    ViewPager vpSearchResult;
    @BindView(R.id.tv_search_cancel)
    TextView tvSearchCancel;
    @BindView(R.id.ed_history_search_content)
    EditText edHistorySearchContent;

    /**
     * The keyword from the launching intent, which is null when the extra is absent; it is handed
     * to every tab fragment.
     */
    private String searchTitle = null;

    /**
     * Goes back to SearchHistoryActivity through AppManager and then finishes this screen, so the
     * keyword is edited on the history screen.
     */
    @OnClick({R.id.ed_history_search_content})
    public void onClick() {
        AppManager.getAppManager().returnToActivity(SearchHistoryActivity.class);
        baseFinish();
    }

    /**
     * 初始化界面
     */
    private void initViews() {
        // Making the box non-focusable keeps the keyboard closed, so a tap reaches the click
        // handler instead of starting an edit.
        edHistorySearchContent.setFocusable(false);
        searchTitle = getIntent().getStringExtra("search_title");
        edHistorySearchContent.setText(searchTitle);
        tvSearchCancel.setVisibility(View.GONE);
        // Tab titles and their search types come from MapDateUtil. The tab
        // layout is attached only after the pager has its adapter.
        SearchResultTabPageAdapter adapter = new SearchResultTabPageAdapter(getSupportFragmentManager(),MapDateUtil.getSearchResultTable(context),searchTitle);
        vpSearchResult.setAdapter(adapter);
        tabSearchResult.setViewPager(vpSearchResult);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_result;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        initTitleBar();
        setTitle(getString(R.string.search_result));
    }
}
