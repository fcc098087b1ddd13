package com.app.activity;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.image.ImagePreviewPresenter;
import app.ui.adapter.ImagePreviewAdapter;
import app.user.form.UserIdForm;
import app.view.contract.DataView;
import androidx.recyclerview.widget.PagerSnapHelper;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.braletia.shape.AnsenTextView;
import com.app.base.R;
import com.app.util.MLog;
import com.app.views.WLinearLayoutManager;
import com.scwang.smart.refresh.horizontal.SmartRefreshHorizontal;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.threadpool.ThreadManager;

public final class ImagePreviewActivity extends BaseActivity implements DataView {
    private SmartRefreshHorizontal srl;
    private RecyclerView recyclerView;
    private ImagePreviewPresenter presenter;
    private float touchX;//用户触碰位置
    private AnsenTextView tvImgNum;


    @Override
    public void addViewAction() {
        super.addViewAction();
        SmartRefreshLayout smartRefreshLayout = srl;

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                MLog.d("imagep","onRefresh");
                if (presenter != null) {
                    presenter.loadNewer();
                }
            }
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                MLog.d("imagep","onLoadMore");
                if (presenter != null) {
                    presenter.loadOlder();
                }
            }
        });

        setLeftPic(R.mipmap.icon_back_black,v -> finish());
    }

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        if (presenter != null) {
            presenter.loadNewer();
        }
    }

    @SuppressLint("Range")
    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_image_preview);
        super.onCreateContent(savedInstanceState);
        try {
            if (presenter != null) {
                // getParam is expected to carry a UserIdForm; a cast failure is swallowed and
                // leads to finish below.
                presenter.setMsgSource((UserIdForm) getParam());
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        if(presenter == null || presenter.getMsgSource()==null){
            // finish does not return, so the views below are still set up for this instance.
            finish();
        }

        View findViewById = findViewById(R.id.recyclerview);
        recyclerView = (RecyclerView) findViewById;
        // Horizontal and reversed, so position 0 is at the right end; newer items inserted at the
        // front appear to the right of the current one.
        WLinearLayoutManager linearLayoutManager = new WLinearLayoutManager(this, RecyclerView.HORIZONTAL, true);
        RecyclerView recyclerView = this.recyclerView;

        recyclerView.setLayoutManager(linearLayoutManager);
        RecyclerView recyclerView2 = this.recyclerView;

        recyclerView2.setAdapter(new ImagePreviewAdapter(getPresenter()));

        // Snaps scrolling to one page per image.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        RecyclerView recyclerView4 = this.recyclerView;

        snapHelper.attachToRecyclerView(recyclerView4);

        View findViewById3 = findViewById(R.id.tv_img_num);
        this.tvImgNum = (AnsenTextView) findViewById3;
        View findViewById4 = findViewById(R.id.refreshLayout);
        SmartRefreshHorizontal smartRefreshHorizontal = (SmartRefreshHorizontal) findViewById4;
        this.srl = smartRefreshHorizontal;

        smartRefreshHorizontal.setEnableLoadMore(true);
        SmartRefreshLayout smartRefreshLayout = this.srl;

        smartRefreshLayout.setEnableRefresh(true);
    }

    public void onTotal(long totalCount) {
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void dataChange(boolean topRefreshFinish, boolean bottomRefreshFinish, int appendDataCount) {
        // Posted to the main thread through the thread manager's executor, where the refresh-layout
        // calls and adapter notifications below touch the views.
        ThreadManager.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public final void run() {

                if (topRefreshFinish) {
                    SmartRefreshLayout smartRefreshLayout = srl;

                    smartRefreshLayout.finishRefresh();
                }

                if (bottomRefreshFinish) {

                    SmartRefreshLayout smartRefreshLayout = srl;

                    smartRefreshLayout.finishLoadMore();
                }
                RecyclerView recyclerView = ImagePreviewActivity.this.recyclerView;

                if (recyclerView != null) {
                    if (appendDataCount > 0) {
                        RecyclerView.Adapter adapter = recyclerView.getAdapter();
                        if (adapter != null) {
                            // Appended items are reported as inserted at position 0, so newly
                            // loaded data must be placed at the start of the adapter's list.
                            adapter.notifyItemRangeInserted(0, appendDataCount);
                        }
                    } else {
                        RecyclerView.Adapter adapter2 = recyclerView.getAdapter();
                        if (adapter2 != null) {
                            // A count of zero or less falls back to a full refresh.
                            adapter2.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
    }

    @Override
    public ImagePreviewPresenter getPresenter() {
        if (presenter == null) {
            // Created lazily because onCreateContent and onAfterCreate only use the presenter when
            // it is non-null; calling getPresenter is what creates it.
            presenter = new ImagePreviewPresenter(this);
        }

        return presenter;
    }
}
