/*
 * Shows the signed-in user's profile page: nickname, badges, avatar, follow counts, wallet
 * entries, two menu grids and a banner. onCreateContent looks up the views, onAfterCreate attaches
 * the menu adapters, and onFirstLoad, onResume and visibility changes ask the presenter to load
 * the profile and banners. The presenter answers through showUser and showBanners, which fill the
 * views. Taps go through a single listener that opens pages through the presenter's runtime data.
 * The fans tip is toggled by a round trip on the default EventBus: updateFansTip posts an integer
 * that onEventMainThread receives.
 */
package k.i.w.i.m.person;

import helper.TabFragmentHelper;

import click.NormalClickListener;

import app.image.BasePresenter;
import app.image.ImagePresenter;

import app.profile.menu.MenuAdapter;
import app.profile.menu.ProfilePresenter;
import app.profile.menu.ProfileView;

import app.chat.view.ChatViewUtils;

import app.ui.adapter2.HomeBannerAdapter;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braletia.shape.AnsenTextView;
import com.app.activity.BaseActivity;
import com.app.activity.BaseFragment;
import com.app.model.protocol.bean.CustomBus;
import com.app.model.protocol.bean.RealPersonInfo;
import com.app.model.protocol.bean.TagInfo;
import com.app.model.protocol.bean.TaskGuide;
import com.app.model.protocol.bean.User;
import com.app.svga.AutoSvgaImageView;
import com.app.svga.SVGAImageView;
import com.app.util.BaseUtil;
import com.app.util.DisplayHelper;
import com.app.util.MLog;
import com.app.views.FrameAvatarView;
import com.app.views.WGridLayoutManager;
import com.bravatro.kiwi.view.UidTagView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PersonFragmentBear extends BaseFragment implements ProfileView {

    public ImageView backgroundImage;

    public TextView nicknameView;
    /**
     * Created lazily in getPresenter together with the presenter, using the default circular
     * avatar image as its placeholder.
     */
    public ImagePresenter imageLoader;
    public ImageView nobleIconView;
    public AutoSvgaImageView tagSvgaView;
    /**
     * Two constraint-layout Flow helpers that share the real-person, noble and nameplate badge
     * views; bindUserInfo decides which Flow references them.
     */
    public Flow topFlow;
    public Flow bottomFlow;
    public AnsenTextView profileView;
    public AnsenTextView avatarInReviewView;
    public ProfilePresenter presenter;
    public FrameAvatarView avatarView;
    public HomeBannerAdapter bannerAdapter;

    public RecyclerView menuRecycler;
    public RecyclerView topMenuRecycler;

    public MenuAdapter menuAdapter;
    public MenuAdapter topMenuAdapter;
    /**
     * Both are SVGA views; each one shows either a static image resource or an .svga asset loaded
     * by name.
     */
    public SVGAImageView realPersonView, nameGuideView;
    public Banner banner;
    public RelativeLayout headLayout;

    /**
     * Registered on each tappable view in addViewAction; it picks the action by view id, or by
     * identity for realPersonView, and reads the user through presenter.getUser2().
     */
    public NormalClickListener clickListener = new NormalClickListener() {
        @Override // NormalClickListener
        public void onNormalClick(View v) {
            if (v.getId() == R.id.iv_avatar) {
                presenter.getRuntimeData().openUserDetail(presenter.getUser2().getId());
            } else if (v.getId() == R.id.tv_profile) {
                // When the user has a task guide with a non-empty client URL, the profile button
                // opens that URL; otherwise it falls back to the user detail page.
                TaskGuide guide = presenter.getUser2().getTask_guide();
                if (guide != null && !TextUtils.isEmpty(guide.getMine_client_url())) {
                    presenter.getRuntimeData().openUrl(guide.getMine_client_url());
                } else {
                    presenter.getRuntimeData().openUserDetail(presenter.getUser2().getId());
                }
            } else if (v.getId() == R.id.tv_follow) {
                presenter.getRuntimeData().openRelationList("follow_fragment");
            } else if (v.getId() == R.id.tv_fans) {
                presenter.getRuntimeData().openRelationList("fans_fragment");
            } else if (v.getId() == R.id.tv_friends) {
                presenter.getRuntimeData().openRelationList("friends_fragment");
            } else if (v.getId() == R.id.tv_likes) {
                presenter.getRuntimeData().openRelationList("dear_friend_fragment");
            } else if (v == realPersonView) {
                RealPersonInfo realPersonInfo = presenter.getUser2().getReal_person_info();
                if (realPersonInfo == null) return;
                // A status of 0 or 1 is handled by showRealPersonStatus and stops here; only other
                // statuses open the verification client URL.
                if (showRealPersonStatus(realPersonInfo.getReal_person_status(), realPersonInfo.getReal_person_status_text()))
                    return;
                presenter.getRuntimeData().openUrl(realPersonInfo.getClient_url());
            } else if (v.getId() == R.id.tv_open_vip) {
                //开通vip
                if (presenter.getUser2() != null && !TextUtils.isEmpty(presenter.getUser2().getNoble_client_url())) {
                    presenter.getRuntimeData().openUrl(presenter.getUser2().getNoble_client_url());
                } else {
                    // Fallback route used when the user is null or has no noble client URL.
                    presenter.getRuntimeData().openUrl("url://m/users/my_noble");
                }

            } else if (v.getId() == R.id.svga_name_guide) {
                presenter.getRuntimeData().openEditInfo();
            } else if (v.getId() == R.id.svga_name_guide) {
                presenter.getRuntimeData().openEditInfo();
            } else if (v.getId() == R.id.rl_wallet) {
                // Wallet and account taps do nothing when the matching diamond or gold info is
                // absent.
                if (presenter.getUser2().getDiamond_info() != null) {
                    presenter.getRuntimeData().openUrl(presenter.getUser2().getDiamond_info().getRecharge_url());
                }
            } else if (v.getId() == R.id.rl_account) {
                if (presenter.getUser2().getGold_info() != null) {
                    presenter.getRuntimeData().openUrl(presenter.getUser2().getGold_info().getRecharge_url());
                }
            }
        }
    };

    /**
     * Returns true when the status is consumed: 1 does nothing more, and 0 shows the supplied text
     * as a toast. Any other value, for example 2, returns false so the caller goes on to open the
     * verification page.
     */
    public final boolean showRealPersonStatus(int realPersonStatus, String realPersonText) {
        if (realPersonStatus == 1) {
            return true;
        } else if (realPersonStatus == 0) {
            showToast(realPersonText);
            return true;
        }
        return false;
    }

    /**
     * Presenter callback that fills every user-driven view; it returns early for a null user or a
     * fragment that is no longer attached, so it never touches views of a detached fragment.
     */
    @Override
    public void showUser(User user) {
        if (user == null || !isAdded()) {
            return;
        }
        int avatarInReviewVisible = View.GONE;

        // The profile button is marked selected only when the user has a task guide, matching the
        // click branch that opens the guide URL.
        setSelected(profileView, user.getTask_guide() != null);

        //昵称、认证、贵族、铭牌图标，按数量分配到上下两个Flow
        bindUserInfo(user);

        // Despite its name, this value only controls the open-VIP entry, which is hidden for
        // nobles and shown for everyone else.
        int visibleForAvatarInReview = user.isNoble() ? View.GONE : View.VISIBLE;
        setVisibility(R.id.rl_open_vip_container, visibleForAvatarInReview);

        // An avatar_status of 0 shows the avatar-in-review label; any other status leaves it GONE.
        if (user.getAvatar_status() == 0) {
            avatarInReviewVisible = View.VISIBLE;
        }
        avatarInReviewView.setVisibility(avatarInReviewVisible);
        ChatViewUtils.setSvgaOrImage(tagSvgaView, user.getNameplate_url());
        //有头像框时调整审核中标签的底部边距
        if (user.getAvatar_frame_info() != null) {
            // With an avatar frame, the label's bottom margin becomes 7dp so it stays clear of the
            // frame.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) avatarInReviewView.getLayoutParams();
            lp.setMargins(0, 0, 0, DisplayHelper.dp2px(7));
            avatarInReviewView.setLayoutParams(lp);
        }

        avatarView.applyFrame(user.getAvatar_url(), BaseUtil.getDefaultAvatar(user.getSex()), user.getAvatar_frame_info(), false);
        UidTagView uidTagView = findViewById(R.id.uid_tag_view);
        uidTagView.setSingleMode(true);
        uidTagView.setCopyVisible(true);
        uidTagView.bindUser(user);
        // Each count is rendered as a grey label followed by the number in a second colour, with
        // text sizes 12 and 15 passed to the helper.
        setText(R.id.tv_follow, ChatViewUtils.buildTwoColorText("关注  ", user.getMy_follow_num(), "#999999", "#666666", 12, 15));
        setText(R.id.tv_fans, ChatViewUtils.buildTwoColorText("粉丝  ", user.getFollow_me_num(), "#999999", "#666666", 12, 15));
        setText(R.id.tv_friends, ChatViewUtils.buildTwoColorText("好友  ", user.getFriend_num(), "#999999", "#666666", 12, 15));

        // Any positive count of new followers shows the fans tip; zero or a negative count hides
        // it.
        boolean show_follow_tip = user.getNew_follow_me_num() > 0;
        updateFansTip(show_follow_tip);

        // Forwarded to the host activity through customBus below.
        customBus(new CustomBus(39));
        // The gold block fills the account entry, and its sub_title decides whether the wallet
        // warning is shown; a null gold info leaves these views as they were.
        if (user.getGold_info() != null) {
            setText(R.id.tv_wallet, user.getGold_info().getTitle());
            setText(R.id.tv_coins, user.getGold_info().getDescription());
            if (!TextUtils.isEmpty(user.getGold_info().getSub_title())) {
                setVisibility(R.id.tv_wallet_warning, View.VISIBLE);
                setText(R.id.tv_wallet_warning, user.getGold_info().getSub_title());
            } else {
                setVisibility(R.id.tv_wallet_warning, View.GONE);
            }

        }
        if (user.getDiamond_info() != null) {
            setText(R.id.tv_recharge, user.getDiamond_info().getTitle());
            setText(R.id.tv_diamond, user.getDiamond_info().getDescription());
        }

        //本地数据更新
        if (menuAdapter != null) {
            menuAdapter.notifyDataSetChanged();
        }
        if (topMenuAdapter != null) {
            topMenuAdapter.notifyDataSetChanged();
        }

        // The background image is only loaded and shown when the client config supplies a
        // non-empty self background URL; otherwise it keeps its previous state.
        if (presenter.getClientConfig() != null && !TextUtils.isEmpty(presenter.getClientConfig().getSelf_bg_url())) {
            imageLoader.displayImageAsync(presenter.getClientConfig().getSelf_bg_url(), backgroundImage);
            backgroundImage.setVisibility(View.VISIBLE);
        }
        // The three sections are made visible only after they have been filled.
        setVisibility(R.id.rl_top_menus, View.VISIBLE);
        setVisibility(R.id.rl_menus, View.VISIBLE);
        setVisibility(R.id.rl_info, View.VISIBLE);
    }

    /**
     * Posts the boxed integer 37 to show the fans tip or 38 to hide it; onEventMainThread in this
     * same fragment receives it.
     */
    public final void updateFansTip(boolean show) {
        if (show) {
            EventBus.getDefault().post(37);
        } else {
            EventBus.getDefault().post(38);
        }
    }

    /**
     * Counts the badges present and arranges the three badge views between the two Flows, then
     * updates the nickname and each badge's content and visibility.
     */
    public final void bindUserInfo(User user) {
        boolean haveRealPerson, haveNoble, haveNameplate, haveTag;
        updateNickname(user);
        haveNameplate = user.getTag()!=null;
        // A real-person badge is expected for verified users and for any user who is not a man,
        // for whom it becomes the verification prompt.
        haveRealPerson = user.isRealAuthPerson() || !user.isMan();
        haveNoble = !TextUtils.isEmpty(user.getNoble_icon_url());
        haveTag = haveNameplate;
        // All three ids are listed even when a badge is absent; absent badges are set GONE later
        // by the update methods.
        int[] idList = new int[]{realPersonView.getId(), nobleIconView.getId(), tagSvgaView.getId()};
        // For example, a verified user with a noble icon and no tag gives count = 1 + 0 + 1 = 2,
        // which takes the else branch.
        int count = haveNoble == true ? 1 : 0;
        count += haveNameplate ==true?1:0;
        count += haveRealPerson ==true ?1:0;
        //认证图标，贵族图标，铭牌只有不为空才会显示，因此是动态的。
        topFlow.removeView(realPersonView);
        topFlow.removeView(nobleIconView);
        topFlow.removeView(tagSvgaView);
        bottomFlow.removeView(realPersonView);
        bottomFlow.removeView(nobleIconView);
        bottomFlow.removeView(tagSvgaView);
        // First, every badge is taken off both Flows and then put back on topFlow, so each call
        // starts from the same layout whatever the previous user data was.
        topFlow.addView(realPersonView);
        topFlow.addView(nobleIconView);
        topFlow.addView(tagSvgaView);
        // With zero or one badge, only the present badge is moved one at a time. With zero,
        // nothing is moved after the addView calls above.
        if (count <= 1) {
            if (haveRealPerson) {
                MLog.d("zalbert", "haveRealPersonSvga");
                topFlow.removeView(realPersonView);
                bottomFlow.addView(realPersonView);
            }
            if (haveNoble) {
                MLog.d("zalbert", "haveNoble");
                topFlow.removeView(nobleIconView);
                bottomFlow.addView(nobleIconView);
            }
            if (haveTag) {
                MLog.d("zalbert", "haveTag");
                topFlow.removeView(tagSvgaView);
                bottomFlow.addView(tagSvgaView);
            }
        } else {
            MLog.d("zalbert", "count = "+ count);
            topFlow.removeView(realPersonView);
            topFlow.removeView(nobleIconView);
            topFlow.removeView(tagSvgaView);
            // With two or three badges, topFlow references none of them and bottomFlow's reference
            // list is replaced with all three ids.
            bottomFlow.setReferencedIds(idList);
        }
        // These run after the Flow placement and set each badge view's visibility and content.
        updateNobleIcon(user);
        updateTag(user.getTag());
        updateRealPersonView();
    }


    /**
     * Returns true when the badge is shown and false when it is hidden or the view is missing.
     */
    public final boolean updateRealPersonView() {
        if (realPersonView == null) {
            return false;
        }

        realPersonView.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams params = realPersonView.getLayoutParams();
        // Reads the presenter's current user instead of a parameter, so it reflects whatever
        // getUser2() holds at this point.
        User mySelf = presenter.getUser2();
        if (mySelf.isRealAuthPerson()) {
            realPersonView.setImageResource(R.mipmap.icon_main_auth);
            params.width = DisplayHelper.dp2px(42);
            params.height = DisplayHelper.dp2px(16);
        } else if (mySelf.isMan()) {
            setVisibility(realPersonView, View.GONE);
            return false;
        } else {
            realPersonView.setPadding(0, 0, 0, 0);
            realPersonView.loadSource("person_go_real_person.svga");
            params.width = DisplayHelper.dp2px(110);
            params.height = DisplayHelper.dp2px(19);
        }
        realPersonView.setLayoutParams(params);
        return true;
    }


    /**
     * Returns true when the nickname guide text is shown in place of the nickname, together with
     * its 70x23dp SVGA prompt.
     */
    public final boolean updateNickname(User u) {
        if (!TextUtils.isEmpty(u.getNickname_guide())) {
            setText(nicknameView, u.getNickname_guide());
            nicknameView.setTextColor(getResources().getColor(R.color.title_color));
            nameGuideView.setVisibility(View.VISIBLE);
            nameGuideView.loadSource("person_not_filled_nickname.svga");
            ViewGroup.LayoutParams params = nameGuideView.getLayoutParams();
            params.width = DisplayHelper.dp2px(70);
            params.height = DisplayHelper.dp2px(23);
            nameGuideView.setLayoutParams(params);

            return true;
        } else {
            nameGuideView.setVisibility(View.GONE);
            setText(nicknameView, u.getNickname());
            // A non-empty nickname_color is passed to Color.parseColor; otherwise the default
            // title colour is used.
            String nicknameColor = u.getNickname_color();
            if (!TextUtils.isEmpty(nicknameColor)) {
                nicknameView.setTextColor(Color.parseColor(nicknameColor));
            } else {
                nicknameView.setTextColor(getResources().getColor(R.color.title_color));
            }

            return false;
        }
    }


    /**
     * Shows the noble icon loaded asynchronously from its URL and returns true, or hides it and
     * returns false when the URL is empty.
     */
    public final boolean updateNobleIcon(User user) {
        if (!TextUtils.isEmpty(user.getNoble_icon_url())) {
            nobleIconView.setVisibility(View.VISIBLE);
            imageLoader.displayImageAsync(user.getNoble_icon_url(), nobleIconView);
            return true;
        } else {
            nobleIconView.setVisibility(View.GONE);
            return false;
        }
    }

    /**
     * Returns false and hides the nameplate view when there is no tag or no view.
     */
    public final boolean updateTag(TagInfo tag) {
        if (tagSvgaView == null || tag == null) {
            setVisibility(tagSvgaView, View.GONE);
            return false;
        }
        // SVGA tags are loaded by URL into the SVGA view itself; other tags go through the image
        // loader into the same view.
        setVisibility(tagSvgaView, View.VISIBLE);
        if (tag.isSvga()) {
            tagSvgaView.loadUrl(tag.getTag_url());
        } else {
            imageLoader.displayImageAsync(tag.getTag_url(), tagSvgaView);
        }
        return true;
    }


    /**
     * Presenter callback for banners; it does nothing once the banner has been destroyed and
     * nulled in onDestroy, and hides the banner for a null or empty list.
     */
    @Override
    public void showBanners(List<com.app.model.protocol.bean.Banner> list) {
        if (banner == null) {
            return;
        }
        if (list == null || list.size() < 1) {
            banner.setVisibility(View.GONE);
            return;
        }
        banner.setVisibility(View.VISIBLE);
        // The adapter is built only once, on the first non-empty list; later lists just replace
        // its data, so the lifecycle observer, indicator and click listener are each attached
        // once.
        if (bannerAdapter != null) {
            bannerAdapter.setBanners(list);
        } else {
            bannerAdapter = new HomeBannerAdapter(list, "person");
            banner.setAdapter(bannerAdapter);
            banner.addBannerLifecycleObserver(getActivity()).setIndicator(new CircleIndicator(getActivity()));
            bannerAdapter.setOnBannerListener((data, position) -> onBannerClick(data, position));
        }
    }

    /**
     * Opens the banner's redirect URL through the app controller's router, and only when that URL
     * is non-empty.
     */
    private void onBannerClick(com.app.model.protocol.bean.Banner adapter, int position) {
        if (null != banner && null != adapter && !TextUtils.isEmpty(adapter.getRedirect_url())) {
            presenter.getAppController().getRouter().openUrl(adapter.getRedirect_url());
        }
    }

    /**
     * Every target here shares clickListener, so any new clickable view also needs a matching
     * branch in onNormalClick.
     */
    @Override
    public void addViewAction() {
        setViewClickListener(avatarView, clickListener);
        setViewClickListener(R.id.tv_profile, clickListener);
        setViewClickListener(R.id.tv_follow, clickListener);
        setViewClickListener(R.id.tv_open_vip, clickListener);
        setViewClickListener(R.id.tv_fans, clickListener);
        setViewClickListener(R.id.tv_friends, clickListener);
        setViewClickListener(R.id.rl_wallet, clickListener);
        setViewClickListener(R.id.rl_account, clickListener);
        setViewClickListener(R.id.tv_likes, clickListener);
        setViewClickListener(realPersonView, clickListener);
        setViewClickListener(R.id.tv_nickname, clickListener);
        setViewClickListener(R.id.svga_name_guide, clickListener);
    }

    /**
     * Forwards only CustomBus instances to the host activity cast to BaseActivity; other objects,
     * or calls while no activity is attached, are dropped.
     */
    @Override
    public void customBus(Object obj) {
        if (obj instanceof CustomBus) {
            CustomBus bus = (CustomBus) obj;
            if (getActivity() != null) {
                ((BaseActivity) getActivity()).customBus(bus);
            }
        }
    }

    /**
     * Lazily creates the presenter and the image loader on the first call and returns the same
     * presenter afterwards.
     */
    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new ProfilePresenter(this);
        }
        if (imageLoader == null) {
            imageLoader = new ImagePresenter(R.mipmap.icon_circle_avatar_default);
        }
        return presenter;
    }

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        // Both menu grids have four columns and share the presenter; the boolean passed to
        // MenuAdapter tells the top grid apart from the bottom one.
        menuAdapter = new MenuAdapter(presenter, false);
        menuRecycler.setItemAnimator(null);
        menuRecycler.setHasFixedSize(true);
        menuRecycler.setLayoutManager(new WGridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false));
        menuRecycler.setAdapter(menuAdapter);

        topMenuAdapter = new MenuAdapter(presenter, true);
        topMenuRecycler.setLayoutManager(new WGridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false));
        topMenuRecycler.setItemAnimator(null);
        topMenuRecycler.setHasFixedSize(true);
        topMenuRecycler.setAdapter(topMenuAdapter);
    }

    /**
     * Inflates the layout, then caches the views that the other methods use through these fields.
     */
    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        // The content view is set before super.onCreateContent runs.
        setContentView(R.layout.fragment_person_bear);
        super.onCreateContent(savedInstanceState);
        setShowAd(false);
        // This registration is paired with the unregister call in onDestroy; without it the fans
        // tip events posted by updateFansTip would not arrive.
        EventBus.getDefault().register(this);

        avatarView = findViewById(R.id.iv_avatar);
        backgroundImage = findViewById(R.id.iv_persaon_bg);
        topFlow = findViewById(R.id.f_container_top);
        bottomFlow = findViewById(R.id.f_container_bottom);
        profileView = findViewById(R.id.tv_profile);
        menuRecycler = findViewById(R.id.rv_menus);
        topMenuRecycler = findViewById(R.id.rv_top_menus);
        smartRefreshLayout = findViewById(R.id.refreshLayout);
        nicknameView = findViewById(R.id.tv_nickname);
        nobleIconView = findViewById(R.id.iv_noble);
        tagSvgaView = findViewById(R.id.svga_tag);
        realPersonView = findViewById(R.id.svga_real_person);
        nameGuideView = findViewById(R.id.svga_name_guide);
        avatarInReviewView = findViewById(R.id.tv_avatar_in_review);
        headLayout = findViewById(R.id.rl_person_head);
        banner = findViewById(R.id.banner);
        // Attaches the head layout to TabFragmentHelper once the views are looked up.
        TabFragmentHelper.getInstance().attach(getActivity(), headLayout);
    }

    /**
     * The banner is destroyed and the field is nulled, so a late showBanners call returns early.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (banner != null) {
            banner.destroy();
            banner = null;
        }
        EventBus.getDefault().unregister(this);
    }


    /**
     * Receives the integers posted by updateFansTip: 38 makes the fans tip INVISIBLE, keeping its
     * space, and 37 makes it VISIBLE; other integers are ignored.
     */
    @Subscribe
    public void onEventMainThread(Integer event) {
        if (event == 38) {
            setVisibility(R.id.tv_fans_tip, View.INVISIBLE);
        } else if (event == 37) {
            setVisibility(R.id.tv_fans_tip, View.VISIBLE);
        }
    }

    /**
     * getPresenter runs first so the presenter exists before the first profile and banner loads,
     * and a progress indicator is shown while they load.
     */
    @Override
    public void onFirstLoad() {
        super.onFirstLoad();
        getPresenter();
        showProgress();
        presenter.loadUserProfile();
        presenter.loadBanners();
    }

    /**
     * Reloads the profile and banners each time the fragment becomes visible, but only once a
     * presenter exists.
     */
    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible && presenter != null) {
            presenter.loadUserProfile();
            presenter.loadBanners();
        }
    }

    /**
     * Also reloads both on each resume, so data changed on other pages appears on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.loadUserProfile();
        presenter.loadBanners();
    }

}
