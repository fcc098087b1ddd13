package k.i.w.i.m.live.live.finish;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.activity.BaseWidget;
import com.app.model.protocol.bean.Room;
import com.app.model.protocol.bean.User;

import app.image.BasePresenter;
import click.NormalClickListener;
import k.i.w.i.m.live.R;
import tornelor.TorneLorAdapter;
import tornelor.TorneLorPresenter;
import tornelor.TorneLorView;

/**
 * 主播下播后的总结: 主播信息、直播时长、收益、观看人数和贡献榜
 */
public class TorneLorWidgetKiwi extends BaseWidget implements TorneLorView {
    public TorneLorPresenter presenter;
    public TorneLorAdapter adapter;

    public TorneLorWidgetKiwi(Context context) {
        super(context);
    }

    public TorneLorWidgetKiwi(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TorneLorWidgetKiwi(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new TorneLorPresenter(this);
        }
        return presenter;
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_finish_live_anchor_kiwi);
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new TorneLorAdapter(presenter);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        // 参数是刚结束的房间id, 没有就直接关闭
        String roomId = getParamStr();
        if (TextUtils.isEmpty(roomId)) {
            finish();
            return;
        }
        presenter.setRoomId(roomId);
        presenter.loadRoom();
    }

    @Override
    public void addViewAction() {
        setViewOnClick(R.id.tv_backhome, clickListener);
    }

    public NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {
            if (v.getId() == R.id.tv_backhome) {
                finish();
            }
        }
    };

    @Override
    public void showRoomInfo(Room room) {
        displayImageWithCacheable(R.id.iv_avatar, room.getAvatar_url(), R.mipmap.icon_default_avatar);
        setText(R.id.tv_nickname, room.getNickname());
        setText(R.id.tv_duration, room.getDuration_text());
        setText(R.id.tv_diamond, room.getDiamond_amount_text());
        setText(R.id.tv_user_num, room.getUser_num());
    }

    @Override
    public void showEmptyState(boolean isShow) {
        setVisibility(R.id.tv_empty, isShow ? VISIBLE : GONE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void openUserProfile(int position) {
        User user = presenter.getContributors().get(position);
        presenter.getRouter().openUserDetail(user.getId());
    }
}
