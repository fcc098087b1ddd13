/*
 * Lists saved quick phrases with paging, pull-to-refresh and swipe-to-delete. The lazily created
 * presenter owns the words. The swipe menu creator adds a delete button only to words that are not
 * system words, and the menu click listener passes the row position to the presenter for deletion.
 * Choosing a word sets it as the activity result, caches it under KIWI_COMMON_WORDS_ADAPTER and
 * posts the integer 59 on the default EventBus. Every resume reloads page one.
 */
package k.i.w.i.m.commonwords;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.image.BasePresenter;

import commonwords.CommonWordsAdapter;
import commonwords.CommonWordsPresenter;
import commonwords.CommonWordsView;

import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import cache.DataCache;

import com.app.activity.BaseWidget;
import com.app.model.protocol.bean.FastWord;
import com.app.util.MLog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.greenrobot.eventbus.EventBus;

/**
 * 常用语
 */
public class KiwiCommonWordsWidget extends BaseWidget implements CommonWordsView {

    public SwipeRecyclerView recyclerView;
    public CommonWordsPresenter presenter;
    public CommonWordsAdapter adapter;
    public SwipeMenuCreator swipeMenuCreator = (leftMenu, rightMenu, viewType) -> {
        // Looks up the word with the viewType the library passes; null or system words get no menu
        // item, so their rows cannot be swiped to delete.
        FastWord fastWord = presenter.getFastWord(viewType);
        if (fastWord == null || fastWord.isIs_system()) {
            return;
        }

        SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity()).setBackgroundColorResource(R.color.red_color)
                .setText(R.string.delete)
                .setTextColor(getResources().getColor(R.color.white_normal))
                .setWidth(getResources().getDimensionPixelSize(R.dimen.dp_70))
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        rightMenu.addMenuItem(deleteItem);

    };

    /**
     * RecyclerView的Item的Menu点击监听。
     */
    public OnItemMenuClickListener itemMenuClickListener = (menuBridge, adapterPosition) -> {
        // The menu is closed before deleting; index 0 is the delete item, the only one the creator
        // adds.
        menuBridge.closeMenu();
        int menuPosition = menuBridge.getPosition();
        switch (menuPosition) {
            case 0: {
                presenter.deleteWord(adapterPosition);
            }
            default:
                break;
        }

    };

    public KiwiCommonWordsWidget(Context context) {
        super(context);
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_common_words_kiwi);
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        recyclerView.setOnItemMenuClickListener(itemMenuClickListener);
        smartRefreshLayout = findViewById(R.id.refreshLayout);
        // The presenter must already exist here, since the adapter is given the field as it
        // stands.
        adapter = new CommonWordsAdapter(presenter);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        presenter.loadNextPage();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.loadFirstPage();
    }

    @Override
    public void onWordSelected(FastWord fastWord) {
        // Returns early when there is no word or no host activity, so nothing is set, cached or
        // posted.
        if (fastWord == null || mActivity == null) {
            return;
        }
        MLog.d("zhangsan", "fastWord:" + fastWord + "mActivity:" + mActivity);
        mActivity.setResult(fastWord.getContent());
        //缓存选中的常用语并发出通知
        DataCache.getInstance()
                .put("KIWI_COMMON_WORDS_ADAPTER", fastWord);
        EventBus.getDefault().post(59);

    }

    @Override
    public void onListLoaded(boolean isSuccess) {
        // isSuccess is not read: the refresh finishes and the list redraws whether or not the load
        // succeeded.
        requestDataFinish(presenter.getListData()
                .isLastPaged());

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void addViewAction() {
        super.addViewAction();
    }

    @Override
    public BasePresenter getPresenter() {
        if (null == presenter) {
            presenter = new CommonWordsPresenter(this);
        }
        return presenter;
    }


    public KiwiCommonWordsWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KiwiCommonWordsWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Apart from pull-to-refresh, this is the widget's only first-page load, so the list is
        // fetched again each time the page resumes.
        presenter.loadFirstPage();
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
    }


}
