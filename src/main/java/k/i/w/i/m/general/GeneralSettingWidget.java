/*
 * Shows the user's general settings as a vertical list of menus that are added through the
 * presenter. onCreateContent gives the new adapter the presenter, so getPresenter must already
 * have run. onAfterCreate then adds the menus for the current user and refreshes the whole list
 * once, and onItemChanged redraws a single row on request.
 */
package k.i.w.i.m.general;

import app.image.BasePresenter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.activity.BaseWidget;
import com.app.model.protocol.bean.GeneralMenu;
import com.app.model.protocol.bean.User;

import k.i.w.i.m.mysetting.R;

import generalsetting.GeneralSettingAdapter;
import generalsetting.GeneralSettingPresenter;
import generalsetting.InviteLinkAdapter;

public class GeneralSettingWidget extends BaseWidget implements InviteLinkAdapter {

    public GeneralSettingPresenter presenter;
    public RecyclerView menuView;
    public GeneralSettingAdapter adapter;


    public GeneralSettingWidget(Context context) {
        super(context);
    }

    public GeneralSettingWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GeneralSettingWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new GeneralSettingPresenter(this);
        }
        return presenter;
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_general_setting);
        menuView = findViewById(R.id.recyclerview);
        menuView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new GeneralSettingAdapter(presenter);
        menuView.setAdapter(adapter);
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        User user = presenter.getUser();
        if (user == null) {
            return;
        }

        // 男士
        if (presenter.getUser().isMan()) {
            // Only male users get this menu, and their stored status is passed through unchanged,
            // while the menus below fold their status to 0 or 1.
            presenter.addMenu(new GeneralMenu("动态点赞评论开启私信提醒","feed_notice_status",user.getFeed_notice_status(),
                    0));
        }

        // Any nonzero stored status counts as on: a gift_svga_status of 2, for example, becomes
        // state 1.
        presenter.addMenu(new GeneralMenu("礼物特效","gift_svga_status",
                user.getGift_svga_status() == 0 ? 0 : 1,1));
        // Mount effects follow the same rule; the effects-switch menu after it instead gives a
        // vivid user state 0 and any other user state 1.
        presenter.addMenu(new GeneralMenu("座驾特效","mount_svga_status",
                user.getMount_svga_status() == 0 ? 0 : 1 ,1));

        // 切换特效状态
        presenter.addMenu(new GeneralMenu("切换特效","special_effects_type",
                user.isVivid() ? 0 : 1,2));

        // The matching menu is added only when the presenter reports the feature available.
        if (presenter.isChatMatchingAvailable()) {
            presenter.addMenu(new GeneralMenu("丘比特牵线功能", "close_chat_matching",
                    user.getClose_chat_matching() == 0 ? 0 : 1, 3));
        }

        // Refreshes once after all menus are added rather than once per item.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemChanged(int position) {
        // Redraws only the row at position, and does nothing before onCreateContent has created
        // the adapter.
        if (adapter != null) {
            adapter.notifyItemChanged(position);
        }
    }
}
