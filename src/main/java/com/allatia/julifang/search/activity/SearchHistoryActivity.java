/*
 * Shows the search screen: a list of recent keywords stored on the device, and a list of hot
 * searches requested in onCreate through presenter.searchHistory and delivered to
 * searchHistoryHot. loadHistory fills historyList from a JSON string array in SharedPreferences
 * before the first refreshHistory. Each change to the list (a search, a single delete or clearing
 * all) is followed by saveHistory and refreshHistory, so the stored array and the tag layout stay
 * in step. search moves the keyword to the front, trims the list to MAX_HISTORY and then opens the
 * result screen.
 */
package com.allatia.julifang.search.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allatia.julifang.R;
import com.allatia.julifang.bean.HistoryBean;
import com.allatia.julifang.bean.SearchHotBean;
import com.allatia.julifang.common.JuliFangActivity;
import com.allatia.julifang.search.adapter.HistoryAdapter;
import com.allatia.julifang.search.adapter.SearchHotAdapter;
import com.allatia.julifang.search.presenter.impl.SearchHistoryHotPresenterImpl;
import com.allatia.julifang.search.view.SearchHistoryHotView;
import com.allatia.julifang.widget.TagFlowLineLayout;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史和热门搜索。历史关键词保存在本机（SharedPreferences），最近的在前；
 * 输入或点击关键词后打开SearchResultActivity（extra "search_title"）。
 * 长按历史标签显示删除按钮，右上角删除图标清空全部历史。
 */
public class SearchHistoryActivity extends JuliFangActivity<SearchHistoryHotView, SearchHistoryHotPresenterImpl> implements SearchHistoryHotView {
    private static final String PREFS = "search_history";
    private static final String KEY_HISTORY = "history";
    /**
     * search keeps at most this many keywords by dropping from the tail, so an 11th distinct
     * keyword pushes out the oldest entry.
     */
    private static final int MAX_HISTORY = 10;

    EditText edHistorySearchContent;
    TextView tvSearchCancel;
    ImageView ivSearchClose;
    RelativeLayout rlItemSearch;
    TagFlowLineLayout tfSearchHistory;
    RecyclerView tfSearchHot;
    TextView tvHotName;

    /**
     * The one list the history adapter reads; the positions passed to the tag listeners index into
     * it, so each change must be followed by refreshHistory.
     */
    private final List<HistoryBean> historyList = new ArrayList<>();
    private HistoryAdapter historyAdapter;
    private SearchHotAdapter hotAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_history;
    }

    @Override
    protected void initPresenter() {
        presenter = new SearchHistoryHotPresenterImpl();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before the request, because searchHistoryHot writes into hotAdapter
        // and tvHotName, which initView sets up.
        initView();
        presenter.searchHistory();
    }

    @Override
    protected void initView() {
        edHistorySearchContent.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action starts a search; returning true consumes it, so
            // the default editor action does not also run.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(edHistorySearchContent.getText().toString().trim());
                return true;
            }
            return false;
        });

        historyAdapter = new HistoryAdapter(historyList, context);
        // Tapping a tag's delete icon removes just that entry; tapping elsewhere on the tag
        // searches its text, which also moves it to the front.
        historyAdapter.setOnTagClickListener((v, position) -> {
            if (v.getId() == R.id.iv_search_item_close) {
                historyList.remove(position);
                saveHistory();
                refreshHistory();
            } else {
                search(historyList.get(position).getContent());
            }
        });
        // A long press on any tag shows the delete icon on every tag, not only the pressed one;
        // search hides them all again.
        historyAdapter.setOnTagLongClickListener((v, position) -> {
            for (HistoryBean bean : historyList) {
                bean.setClose(true);
            }
            refreshHistory();
        });
        // Loading must come before the first refresh so that the history header is visible when
        // saved keywords exist.
        loadHistory();
        refreshHistory();

        tfSearchHot.setLayoutManager(new LinearLayoutManager(context));
        hotAdapter = new SearchHotAdapter(R.layout.item_search_hot);
        tfSearchHot.setAdapter(hotAdapter);
        tvHotName.setVisibility(View.GONE);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search_cancel:
                hideSoftKeyboard();
                baseFinish();
                break;
            case R.id.iv_search_close:
                // 清空搜索历史
                historyList.clear();
                saveHistory();
                refreshHistory();
                break;
        }
    }

    @Override
    public void searchHistoryHot(List<SearchHotBean> data) {
        // The hot title is hidden for a null or empty list and shown otherwise.
        tvHotName.setVisibility(data == null || data.isEmpty() ? View.GONE : View.VISIBLE);
        hotAdapter.setList(data);
    }

    private void search(String keyword) {
        // After trimming, empty text is rejected with a toast, and nothing is stored or opened.
        if (keyword.isEmpty()) {
            toast("请输入搜索内容");
            return;
        }
        // Walking from the end lets removal by index skip no element, and every earlier copy of
        // the keyword is removed so it appears once, at the front; searching b in [a, b, c] gives
        // [b, a, c].
        for (int i = historyList.size() - 1; i >= 0; i--) {
            if (historyList.get(i).getContent().equals(keyword)) {
                historyList.remove(i);
            }
        }
        historyList.add(0, new HistoryBean(keyword, "", false));
        while (historyList.size() > MAX_HISTORY) {
            historyList.remove(historyList.size() - 1);
        }
        // Searching also ends delete mode on every tag.
        for (HistoryBean bean : historyList) {
            bean.setClose(false);
        }
        saveHistory();
        refreshHistory();
        hideSoftKeyboard();
        startActivity(new Intent(context, SearchResultActivity.class).putExtra("search_title", keyword));
    }

    private void refreshHistory() {
        rlItemSearch.setVisibility(historyList.isEmpty() ? View.GONE : View.VISIBLE);
        // Setting the adapter again is how the tag layout is redrawn after the list changes.
        tfSearchHistory.setAdapter(historyAdapter);
    }

    private void loadHistory() {
        // A missing key falls back to "[]", giving an empty list on first run; malformed stored
        // text is logged and keeps whatever entries were read before the error.
        String saved = getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_HISTORY, "[]");
        try {
            JSONArray array = new JSONArray(saved);
            for (int i = 0; i < array.length(); i++) {
                // Only the keyword text is stored, so the other HistoryBean fields are rebuilt as
                // "" and false.
                historyList.add(new HistoryBean(array.getString(i), "", false));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void saveHistory() {
        // Only the keyword strings are written, in list order, so the newest keyword is first
        // again on the next load; apply writes in the background.
        JSONArray array = new JSONArray();
        for (HistoryBean bean : historyList) {
            array.put(bean.getContent());
        }
        SharedPreferences.Editor editor = getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit();
        editor.putString(KEY_HISTORY, array.toString()).apply();
    }
}
