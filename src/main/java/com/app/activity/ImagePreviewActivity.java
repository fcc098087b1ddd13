/*
 * Horizontal, page-snapping image viewer that pulls its images through ImagePreviewPresenter.
 * onCreateContent gives the presenter the UserIdForm parameter as its message source, finishing
 * when the presenter is not yet created or has no source, and sets up the horizontal list, snap
 * helper and horizontal refresh layout; onAfterCreate then asks for newer items. Pull-to-refresh
 * maps to loadNewer and load-more to loadOlder, and the presenter reports back through dataChange,
 * which ends the refresh animations and notifies the adapter. The presenter field is filled only
 * by getPresenter, and presenter calls are skipped while it is null.
 */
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

import androidx.recyclerview.widget.RecyclerView;

import com.braletia.shape.AnsenTextView;
import com.app.base.R;
import com.app.util.MLog;
import com.app.views.WLinearLayoutManager;
import com.scwang.smart.refresh.horizontal.SmartRefreshHorizontal;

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
        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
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

        // The back icon closes the screen.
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
                // A parameter that is not a UserIdForm throws ClassCastException, which is caught
                // here, so the source stays unset and the check below closes the screen.
                presenter.setMsgSource((UserIdForm) getParam());
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        if(presenter == null || presenter.getMsgSource()==null){
            // finish() does not return early, so the view setup below still runs before the
            // activity closes.
            finish();
        }

        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        WLinearLayoutManager linearLayoutManager = new WLinearLayoutManager(this, RecyclerView.HORIZONTAL, true);
        recyclerView.setLayoutManager(linearLayoutManager);
        // getPresenter creates the presenter here if nothing created it earlier.
        recyclerView.setAdapter(new ImagePreviewAdapter(getPresenter()));

        // Each fling settles on a single image.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);

        this.tvImgNum = (AnsenTextView) findViewById(R.id.tv_img_num);
        SmartRefreshHorizontal smartRefreshHorizontal = (SmartRefreshHorizontal) findViewById(R.id.refreshLayout);
        this.srl = smartRefreshHorizontal;

        // Both edges are enabled: refresh leads to loadNewer and load-more to loadOlder.
        smartRefreshHorizontal.setEnableLoadMore(true);
        srl.setEnableRefresh(true);
    }

    /**
     * The total count is ignored.
     */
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

                // Only the animation that the presenter reports as finished is ended; the other
                // keeps running.
                if (topRefreshFinish) {
                    srl.finishRefresh();
                }

                if (bottomRefreshFinish) {

                    srl.finishLoadMore();
                }
                RecyclerView recyclerView = ImagePreviewActivity.this.recyclerView;

                if (recyclerView != null) {
                    // A positive count inserts positions 0 to count-1, e.g. 5 new images animate
                    // in at 0–4 and existing items shift by 5; zero or a negative count rebinds
                    // the whole list.
                    if (appendDataCount > 0) {
                        RecyclerView.Adapter adapter = recyclerView.getAdapter();
                        if (adapter != null) {
                            adapter.notifyItemRangeInserted(0, appendDataCount);
                        }
                    } else {
                        RecyclerView.Adapter adapter = recyclerView.getAdapter();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
    }

    @Override
    public ImagePreviewPresenter getPresenter() {
        // Created once on first call and reused afterwards.
        if (presenter == null) {
            presenter = new ImagePreviewPresenter(this);
        }

        return presenter;
    }
}
