/*
 * Shows the signed-in user's profile header (avatar, nickname, UID, follow, fan and friend counts,
 * a real-person badge) above a four-column menu grid. onCreateContent inflates the layout and
 * finds the views. onAfterCreate attaches a MenuAdapter built from the presenter. onFirstLoad
 * makes sure the presenter exists and starts the profile and menu loads, and the presenter sends
 * the user back through showUser. The profile reloads on every resume and each time the fragment
 * becomes visible, and the status bar colour switches with visibility. Header taps go to the
 * presenter's router or copy the UID.
 */
package com.draviria.personauth;

import click.NormalClickListener;

import app.image.BasePresenter;
import app.image.ImagePresenter;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braletia.shape.AnsenImageView;
import com.app.activity.BaseFragment;
import com.app.model.protocol.bean.User;
import app.statusbar2.StatusBarHelper;
import com.module.person.R;

import app.chat.view.ChatViewUtils;

import app.profile.menu.MenuAdapter;
import app.profile.menu.ProfilePresenter;
import app.profile.menu.ProfileView;

public class PersonBearAuthFragment extends BaseFragment implements ProfileView {
    public ProfilePresenter presenter;
    public ImagePresenter avatarLoader;
    public RecyclerView topMenuList;
    public MenuAdapter menuAdapter;
    public AnsenImageView avatarView;
    public TextView nickNameView;
    public ImageView authIcon;
    /**
     * The string keys passed to openRelationList choose which relation list the router opens.
     */
    public NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {
            if (v.getId() == R.id.iv_avatar) {//头像
                presenter.getRouter().openUserDetail(presenter.getUser().getId());
            } else if (v.getId() == R.id.tv_follow) {//关注
                presenter.getRouter().openRelationList("follow_fragment");
            } else if (v.getId() == R.id.tv_fans) {//粉丝
                presenter.getRouter().openRelationList("fans_fragment");
            } else if (v.getId() == R.id.tv_friends) {//好友
                presenter.getRouter().openRelationList("friends_fragment");
            } else if (v.getId() == R.id.tv_copy_uid) {//复制uid
                ChatViewUtils.copyToClipboard(presenter.getUser().getId() + "");
                showToast(R.string.copy_success);
            }
        }
    };

    @Override
    public void addViewAction() {
        // The avatar is registered by its view object, and the other rows by id.
        setViewClickListener(avatarView, clickListener);
        setViewClickListener(R.id.tv_follow, clickListener);
        setViewClickListener(R.id.tv_fans, clickListener);
        setViewClickListener(R.id.tv_friends, clickListener);
        setViewClickListener(R.id.tv_copy_uid, clickListener);
    }


    @Override
    public void showUser(User user) {
        // A null user returns early, so the header keeps whatever it showed before.
        if (user == null) {
            return;
        }
        avatarLoader.displayImageWithDefault(user.getAvatar_url(), avatarView, R.mipmap.icon_circle_avatar_default);
        setText(R.id.tv_nickname, user.getNickname());
        // Labels are drawn at 13 and counts at 15, except the UID, which uses 13 for both so it
        // matches its label.
        setText(R.id.tv_uid, buildCountText("UID:", String.valueOf(user.getId()), 13, 13));
        setText(R.id.tv_follow, buildCountText("关注   ", user.getMy_follow_num(), 13, 15));
        setText(R.id.tv_fans, buildCountText("粉丝   ", user.getFollow_me_num(), 13, 15));
        setText(R.id.tv_friends, buildCountText("好友   ", user.getFriend_num(), 13, 15));
        // This is a second nickname view (tv_nick_name, not tv_nickname). An empty nickname leaves
        // its earlier text in place.
        if (!TextUtils.isEmpty(user.getNickname())) {
            setText(nickNameView, user.getNickname());
        }
        // A colour string from the user is applied when non-empty. Otherwise the title colour
        // resets it, so a colour from an earlier user does not stay.
        if (!TextUtils.isEmpty(user.getNickname_color())) {
            nickNameView.setTextColor(Color.parseColor(user.getNickname_color()));
        } else {
            nickNameView.setTextColor(getResources().getColor(R.color.title_color));
        }

        // GONE removes the badge's space entirely, so the nickname row closes up when the user is
        // not verified.
        if (user.isRealAuthPerson()) {
            setVisibility(authIcon, View.VISIBLE);
        } else {
            setVisibility(authIcon, View.GONE);
        }
    }

    @Override
    public BasePresenter getPresenter() {
        // The presenter and the avatar loader are created together on the first call and reused
        // after that. The avatar loader gets the same default image that showUser passes.
        if (presenter == null) {
            presenter = new ProfilePresenter(this);
        }
        if (avatarLoader == null) {
            avatarLoader = new ImagePresenter(R.mipmap.icon_circle_avatar_default);
        }
        return presenter;
    }


    /**
     * Colours and sizes the label and the count separately with dip-based spans. For "关注   "
     * (length 5) and "12", characters [0,5) get #999999 at 13 and [5,7) get #666666 at 15. An
     * empty count gives a zero-length second span. EXCLUSIVE_EXCLUSIVE keeps text added at either
     * edge out of each span.
     */
    public final SpannableStringBuilder buildCountText(String name, String count, int nameSize, int countSize) {
        int nameLen = name.length();
        int countLen = TextUtils.isEmpty(count) ? 0 : count.length();
        SpannableStringBuilder ssb = new SpannableStringBuilder(name + count);
        ForegroundColorSpan fcs = new ForegroundColorSpan(Color.parseColor("#999999"));
        ForegroundColorSpan fcs2 = new ForegroundColorSpan(Color.parseColor("#666666"));
        ssb.setSpan(fcs, 0, nameLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(fcs2, nameLen, nameLen + countLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置字体大小
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(nameSize, true);
        AbsoluteSizeSpan ass2 = new AbsoluteSizeSpan(countSize, true);
        ssb.setSpan(ass, 0, nameLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(ass2, nameLen, nameLen + countLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        menuAdapter = new MenuAdapter(presenter, true);
        // Four columns, laid out top to bottom.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false);
        topMenuList.setLayoutManager(layoutManager);
        topMenuList.setAdapter(menuAdapter);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_bear_person_auth);
        super.onCreateContent(savedInstanceState);
        // The views are looked up only after setContentView, so findViewById can find them in the
        // inflated layout.
        avatarView = (AnsenImageView) findViewById(R.id.iv_avatar);
        topMenuList = (RecyclerView) findViewById(R.id.rv_top_menus);
        nickNameView = (TextView) findViewById(R.id.tv_nick_name);
        authIcon = (ImageView) findViewById(R.id.iv_auth);
        TextView copyUid = (TextView) findViewById(R.id.tv_copy_uid);
    }

    @Override
    public void onFirstLoad() {
        super.onFirstLoad();
        // Makes sure presenter and avatarLoader exist before the loads below use them. The
        // progress indicator is shown before the requests start.
        getPresenter();
        showProgress();
        presenter.loadUserProfile();
        presenter.loadTopMenus();
        // Guarded because the grid adapter exists only after onAfterCreate has run.
        if (menuAdapter != null) {
            menuAdapter.notifyDataSetChanged();
        }
        setVisibility(R.id.rl_info, View.VISIBLE);

        StatusBarHelper.setStatusBarColor(getActivity(), R.color.picture_color_transparent, true);
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // When visible, the profile is refreshed and the transparent status bar (flag true) is
        // applied again. When hidden, white with flag false is restored, so other screens do not
        // keep this fragment's style.
        if (isVisible) {
            presenter.loadUserProfile();
            StatusBarHelper.setStatusBarColor(getActivity(), R.color.picture_color_transparent, true);
        } else {
            StatusBarHelper.setStatusBarColor(getActivity(), R.color.white_normal, false);
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        // Also refreshes on resume, so counts changed on another screen show when the user
        // returns. Together with the visibility handler, one return can start two loads.
        presenter.loadUserProfile();
    }
}
