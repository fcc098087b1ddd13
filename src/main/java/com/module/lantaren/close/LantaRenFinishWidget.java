/*
 * Shows the summary screen for a finished room. onCreateContent takes the widget's parameter
 * string as the room id and passes it to the presenter. It also sets up a horizontal rank list.
 * onAfterCreate then asks the presenter to load the detail, which comes back through showDetail.
 * showDetail fills in the name and avatar, and then shows either the stats and rank list or an
 * empty image, depending on the viewer's role. The close button writes the room id to storage,
 * posts an event and closes the widget.
 */
package com.module.lantaren.close;

import app.image.BasePresenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.view.ChatViewUtils;

import com.app.activity.BaseWidget;
import com.app.model.protocol.bean.LantaRenDetail;
import com.module.lantaren.R;

import org.greenrobot.eventbus.EventBus;

import voiceroomfinish.FinishPresenter;
import voiceroomfinish.FinishView;
import voiceroomfinish.RankListAdapter;

public class LantaRenFinishWidget extends BaseWidget implements FinishView{
    /**
     * Created lazily by getPresenter. onCreateContent, onAfterCreate and the close handler use it
     * without a null check, so getPresenter must have run before any of them.
     */
    public FinishPresenter presenter;
    public RecyclerView rankView;
    public RankListAdapter adapter;

    public LantaRenFinishWidget(Context context) {
        super(context);
    }

    public LantaRenFinishWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LantaRenFinishWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addViewAction() {
        super.addViewAction();
        // The room id is written under the hide_family_close_lantaren_id storage key before the
        // Integer 54 is posted on the default EventBus, so the value is already stored when the
        // event goes out.
        setViewOnClick(R.id.tv_close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.getAppController().putStorage("hide_family_close_lantaren_id",presenter.getRoomId());
                EventBus.getDefault().post(54);
                finish();
            }
        });
    }

    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new FinishPresenter(this);
        }
        return presenter;
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        presenter.loadDetail();
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_voice_room_finish);
        // With no id the widget closes at once, before the presenter gets a room id or the rank
        // list is set up.
        String id = getParamStr();
        if (TextUtils.isEmpty(id)) {
            finish();
            return;
        }
        presenter.setRoomId(id);

        rankView = findViewById(R.id.rv_rank);
        // Horizontal and not reversed, so rank entries run left to right.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),RecyclerView.HORIZONTAL,false);
        rankView.setLayoutManager(layoutManager);
        // The adapter is built around the presenter, and the field is kept so that showDetail can
        // tell it to redraw.
        rankView.setAdapter(adapter = new RankListAdapter(presenter));
    }

    @Override
    public void showDetail(LantaRenDetail lantaRenDetail) {
        // A null detail leaves every view as it was.
        if (lantaRenDetail == null) {
            return;
        }
        setText(R.id.tv_name,lantaRenDetail.getTheme());
        imagePresenter.displayImageAsync(lantaRenDetail.getAvatar_url(),(ImageView) findViewById(R.id.iv_avatar));
        // Only roles 1 and 2 see the stats. Any other role value shows the empty image and hides
        // both the info group and the rank group.
        if (lantaRenDetail.getRole() == 1 || lantaRenDetail.getRole() == 2) {
            setVisibility(R.id.iv_empty,View.GONE);
            setVisibility(R.id.g_info,View.VISIBLE);
            // Each stat is the value, a newline, then a label, passed with two colours and the
            // sizes 18 and 12. For example, a user_num of 5 becomes "5\n" followed by its label.
            setText(R.id.tv_active_score, ChatViewUtils.buildTwoColorText(lantaRenDetail.getActive_score_text()+"\n",
                    "增加活跃", "#333333","#AFAFAF",18,12));
            setText(R.id.tv_user_num,ChatViewUtils.buildTwoColorText(lantaRenDetail.getUser_num()+"\n",
                    "开播人数", "#333333","#AFAFAF",18,12));
            setText(R.id.tv_duration,ChatViewUtils.buildTwoColorText(lantaRenDetail.getDuration_text()+"\n",
                    "开播时间", "#333333","#AFAFAF",18,12));
            // The rank group shows only when the contribute rank list is non-null and has at least
            // one entry.
            setVisibility(R.id.g_rank,lantaRenDetail.getContribute_rank() != null && !lantaRenDetail.getContribute_rank().isEmpty());
            if (adapter != null) {
                // No list is handed over here; the adapter was built with the presenter and is
                // only told to redraw.
                adapter.notifyDataSetChanged();
            }
        }
        else{
            setVisibility(R.id.iv_empty,View.VISIBLE);
            setVisibility(R.id.g_info,View.GONE);
            setVisibility(R.id.g_rank,View.GONE);
        }
    }

}
