/*
 * Shows topic search results in a vertical list. The fragment creates a TopicSearchPresenter
 * lazily, copies its two string fields into it, and starts loading when its content is created.
 */
package com.bravatro.kiwi.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.activity.BaseFragment;
import com.bravatro.kiwi.R;

import app.ui.adapter2.TopicAdapter;
import app.image.BasePresenter;
import app.presenter.TopicSearchPresenter;
import app.presenter.view.LoadingView;

public class TopicFragment extends BaseFragment implements LoadingView {

    TopicSearchPresenter presenter;
    String topicId;
    String keyword;
    private RecyclerView recyclerView;
    private TopicAdapter adapter;

    /**
     * Creates the presenter on the first call and returns that same instance afterwards, so every
     * caller shares one presenter bound to this fragment as its LoadingView.
     */
    @Override
    public BasePresenter getPresenter() {
        if (this.presenter == null) {
            this.presenter = new TopicSearchPresenter(this);
        }
        return this.presenter;
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        this.setContentView(R.layout.fragment_topic);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        // The list cannot lay out any items until a layout manager is set; this one stacks them
        // vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        presenter.setKeyword(topicId);
        presenter.setCategory(keyword);
        // Loading starts only after both fields have been copied into the presenter.
        presenter.loadTopics(0);
    }

    @Override
    public void showLoading(boolean isLoading) {
        // adapter is never assigned in this class, so the refresh is skipped while it is null.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void addViewAction() {

    }
}
