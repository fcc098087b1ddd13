/*
 * Say-hello screen that shows users from SayHelloPresenter in a one-column list with
 * pull-to-refresh and load-more. Greeting a user opens a reused voice dialog; when the dialog
 * reports a user as done, that user leaves the list and the remaining free chat card count is
 * stored and shown in the host activity's hint. The host must be a SayHelloBaseActivityKiwi,
 * because the hint calls cast getActivity() to it. Results come back through onActivityResult:
 * code 28 fills the dialog's content and code 29 reloads the list.
 */
package k.i.w.i.m.sayhello;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.image.BasePresenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.app.activity.BaseWidget;
import com.app.model.protocol.bean.User;
import com.app.util.SpaceItemDecoration;
import com.app.util.Util;
import com.app.views.WGridLayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravatro.kiwi.dialog.SayVoiceHelloDialog;

import app.sayhello.UserListAdapter;
import app.sayhello.SayHelloPresenter;
import app.sayhello.SayHelloView;

public class SayHelloWidgetKiwi extends BaseWidget implements SayHelloView {

    public UserListAdapter adapter;
    public RecyclerView recyclerView;
    public SayHelloPresenter presenter;
    public SayVoiceHelloDialog helloDialog;


    public SayVoiceHelloDialog.VoiceCallback dialogListener = new SayVoiceHelloDialog.VoiceCallback() {
        @Override
        public void onUserVoiceSelected(User user, int num) {
            //去掉已选中的人
            presenter.getUserList().remove(user);
            //查看人数是否为空
            showEmptyState(presenter.getUserList().isEmpty());
            //整合聊天卡数量
            presenter.getCurrentRequest().setFree_chat_num(num);
            //设置聊天卡提示
            ((SayHelloBaseActivityKiwi) getActivity()).setHintText(buildFreeChatText(num));
        }

        @Override
        public void onCommonWordsClicked() {
            presenter.getRouter().openCommonWords();
        }
    };


    public SayHelloWidgetKiwi(Context context) {
        super(context);
    }

    public SayHelloWidgetKiwi(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SayHelloWidgetKiwi(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void addViewAction() {
        super.addViewAction();
    }

    @Override
    public void showGreet(int user_id, String greetTB) {
        // One dialog is kept and reused; the callback is set again on each call, then the dialog
        // is shown and bound to the user found by id.
        if (helloDialog == null)
            helloDialog = new SayVoiceHelloDialog(getContext());
        helloDialog.setCallback(dialogListener);
        helloDialog.show();
        User user = presenter.getUser(user_id);
        helloDialog.bindUser(user);
    }

    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new SayHelloPresenter(this);
        }
        return presenter;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case 28:
                // Code 28 passes the returned "str" extra to the dialog only when it is non-empty
                // and the dialog already exists.
                String path = data.getStringExtra("str");
                if (!TextUtils.isEmpty(path)) {
                    if (helloDialog != null)
                        helloDialog.setContent(path);
                }
                break;
            case 29:
                presenter.refresh();
                break;
        }
    }


    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        // A progress indicator is shown before the first refresh request.
        showProgress();
        presenter.refresh();
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_say_hello_kiwi);
        // Assigned to the inherited refresh field so the onRefresh and onLoadMore callbacks below
        // can fire.
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recyclerview);
        // With no item animator, notifyDataSetChanged redraws rows without change animations.
        recyclerView.setItemAnimator(null);
        WGridLayoutManager lim = new WGridLayoutManager(getActivity(), 1);
        recyclerView.setLayoutManager(lim);
        recyclerView.addItemDecoration(new SpaceItemDecoration(Util.dip2px(1), 0, 0));
        adapter = new UserListAdapter(presenter);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        presenter.loadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.refresh();
    }

    @Override
    public void showEmptyState(boolean isEmpty) {
        // Finishes the refresh or load-more state and passes whether the current request is on its
        // last page.
        requestDataFinish(presenter.getCurrentRequest().isLastPaged());
        if (adapter != null)
            adapter.notifyDataSetChanged();
        ((SayHelloBaseActivityKiwi) getActivity())
                .setHintText(buildFreeChatText(presenter.getCurrentRequest().getFree_chat_num()));
        if (isEmpty) {
            setVisibility(R.id.tv_empty, VISIBLE);
        } else {
            // INVISIBLE hides the empty view but keeps its space in the layout.
            setVisibility(R.id.tv_empty, INVISIBLE);
        }
    }

    /**
     * 构建聊天卡显示内容
     *
     * @param num 聊天卡数量
     */
    public SpannableString buildFreeChatText(int num) {
        // The count sits inside a font tag, so only the number is colored; for example, 3 gives
        // the label, a colored 3, and the unit.
        Spanned spanned = Html.fromHtml("剩余聊天卡 : " + "<font color='#FF2E2E'>" + num + "</font>" + " 张");
        SpannableString spannableString = new SpannableString(spanned);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(12, true);
        // One 12 dp size span covers the whole string, including the colored number.
        spannableString.setSpan(sizeSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

}
