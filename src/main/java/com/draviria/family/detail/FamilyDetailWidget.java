/*
 * Widget for a family's detail page, filled in by a presenter that loads the family and calls back
 * into the view methods here. getPresenter creates the presenter lazily, and onCreateContent calls
 * presenter.init, so getPresenter must have run first. onCreateContent inflates the layout and
 * finds views, addViewAction wires one shared click listener and the scroll listener, and
 * onAfterCreate attaches the horizontal member list, whose adapter reads from the presenter. Data
 * is requested on every resume and on pull-to-refresh, and requestDataFinish closes the refresh
 * spinner once a request ends.
 */
package com.draviria.family.detail;

import helper.TabFragmentHelper;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import listener.ConfirmDialogListener;
import click.NormalClickListener;

import app.image.BasePresenter;
import app.image.ImagePresenter;

import familydetail.FamilyDetailPresenter;
import familydetail.FamilyDetailView;
import familydetail.MembersAdapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Size;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braletia.shape.AnsenTextView;
import com.app.activity.BaseWidget;
import com.app.dialog.ConfirmDialog;
import com.app.model.protocol.bean.Family;
import com.app.model.protocol.bean.FamilyLantaRenP;
import com.app.model.protocol.bean.Gift.GuideInfo;
import com.app.model.protocol.bean.Level;
import com.app.model.protocol.bean.MemberGroup;
import com.app.model.protocol.bean.ShareParam;
import com.app.model.protocol.bean.TagInfo;
import com.app.svga.SVGAImageView;
import com.app.util.BaseUtil;
import com.app.util.DisplayHelper;
import com.app.util.PictureSelectUtil;
import com.app.views.LevelView;
import com.draviria.family.R;
import com.luck.picture.lib.entity.LocalMedia;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class FamilyDetailWidget extends BaseWidget implements FamilyDetailView {

    public FamilyDetailPresenter presenter;
    public View titleView;
    public NestedScrollView scrollView;
    public RecyclerView recyclerMembers;
    public TextView dailyBonusView;
    public ImageView coverImage;
    public LevelView levelView;
    public SVGAImageView tagSvgaView;
    public ImageView patriarchAvatarImage;
    public ImageView patriarchNobleImage;
    public AnsenTextView patriarchAgeView;
    public ProgressBar levelProgress;
    public ImageView moreImage;
    public ImageView backImage;
    public MembersAdapter membersAdapter;
    public ImagePresenter imageLoader;
    /**
     * Scroll distance in pixels, converted from 240dp, over which the title bar fades from
     * transparent to opaque white.
     */
    public int scrollThreshold = DisplayHelper.dp2px(240);
    /**
     * Passed to showEditFamily when the patriarch edits the announcement.
     */
    public int descRequestCode = 21;
    /**
     * A RESULT_OK result with this request code closes the page in onActivityResult.
     */
    public int closeRequestCode = 22;
    /**
     * True only until the first onResume, which passes it to requestData and then clears it, so
     * later resumes and pull-to-refreshes pass false.
     */
    public boolean pendingRefresh = true;

    public FamilyDetailWidget(Context context) {
        super(context);
    }

    public FamilyDetailWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FamilyDetailWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The title stays GONE up to half the threshold and its white background alpha grows linearly
     * up to the full threshold. With a 720px threshold, scrollY 360 is still hidden, and scrollY
     * 540 shows the title with alpha 540/720*255 = 191. Past 720 the background is fully opaque.
     */
    public NestedScrollView.OnScrollChangeListener scrollListener =
            (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                int distance = Math.abs(scrollY);
                if (distance <= scrollThreshold / 2) {
                    titleView.setVisibility(GONE);
                } else {
                    titleView.setVisibility(VISIBLE);
                }

                if (distance <= scrollThreshold) {
                    // Integer division is avoided by casting to float first, so the scale runs
                    // from 0 to 1.
                    float scale = (float) distance / scrollThreshold;
                    int bgAlpha = (int) (scale * 255);
                    titleView.setBackgroundColor(Color.argb(bgAlpha, 255, 255, 255));
                } else {
                    titleView.setBackgroundColor(Color.argb(255, 255, 255, 255));
                }
            };

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_family_detail);
        // The widget's string parameter is taken as the family id and handed to the presenter
        // before any view lookup.
        String id = getParamStr();
        presenter.init(id);

        titleView = findViewById(R.id.rl_title);
        scrollView = findViewById(R.id.scrollview);
        recyclerMembers = findViewById(R.id.recyclerview_members);
        dailyBonusView = findViewById(R.id.tv_daily_bonus);
        coverImage = findViewById(R.id.iv_family_cover);
        levelView = findViewById(R.id.iv_family_level);
        tagSvgaView = findViewById(R.id.svga_tag);
        patriarchNobleImage = findViewById(R.id.iv_patriarch_noble);
        patriarchAgeView = findViewById(R.id.tv_patriarch_age);
        patriarchAvatarImage = findViewById(R.id.iv_patriarch_avatar);
        moreImage = findViewById(R.id.iv_more);
        levelProgress = findViewById(R.id.pb_level);
        backImage = findViewById(R.id.iv_back);
        // smartRefreshLayout is an inherited field, and requestDataFinish depends on it being set
        // here.
        smartRefreshLayout = findViewById(R.id.refreshLayout);
        smartRefreshLayout.setEnableRefresh(true);
        // Only pull-to-refresh is enabled; the page has no paging.
        smartRefreshLayout.setEnableLoadMore(false);

        TabFragmentHelper.getInstance().applyIcon(mActivity, backImage);
        TabFragmentHelper.getInstance().applyIcon(mActivity, moreImage);
    }

    public NormalClickListener clickListener = new NormalClickListener(){
        @Override
        public void onNormalClick(View v) {
            // This test stands outside the else-if chain below, but no later branch matches
            // iv_more, so only the member manager opens.
            if(v.getId() == R.id.iv_more){//打开成员管理
                openMemberManager();
            }
            if(v.getId() == R.id.rl_voice_room){
                // Without a loaded family or a voice room there is nothing to open. A voice room
                // with an empty redirect URL also does nothing.
                if(presenter.getFamily() == null || presenter.getFamily().getVoice_room() == null){
                    return;
                }
                FamilyLantaRenP family_voice_room = presenter.getFamily().getVoice_room();
                if(!TextUtils.isEmpty(family_voice_room.getRedirect_url())){
                    presenter.getNavigator().openUrl(family_voice_room.getRedirect_url());
                }
            }else if(v.getId() == R.id.iv_voice_room_guide){
                GuideInfo guide_info = presenter.getFamily().getGuide_info();
                if(guide_info != null){
                    if(!TextUtils.isEmpty(guide_info.getRedirect_url())){
                        presenter.openWeex(guide_info.getRedirect_url());
                    }
                }
            }else if(v.getId() == R.id.iv_back){
                finish();
            }else if(v.getId() == R.id.iv_members_right || v.getId() == R.id.rl_members_container){
                if(presenter.getFamily() == null){
                    return;
                }
                // Tourists cannot open the member list. openMemberManager applies the same rule.
                if(presenter.getFamily().isTourist()){//游客
                    return;
                }
                presenter.getNavigator().openMemberList(presenter.getFamily());
            }else if(v.getId() == R.id.tv_chat) {
                // If the family has not loaded yet, a bare Family carrying only the id is passed
                // on, so chat can open early. Integer.parseInt needs the id string to be a decimal
                // integer.
                Family family = presenter.getFamily();
                if (family == null) {
                    family = new Family();
                    family.setId(Integer.parseInt(presenter.getFamilyId()));
                }
                presenter.getNavigator().openGalnoRio(family);
            }else if(v.getId() == R.id.ll_announcement){
                editAnnouncement();
            }else if(v.getId() == R.id.rl_patriarch){
                openPatriarchProfile();
            }else if(v.getId() == R.id.tv_daily_bonus){
                // Sign-in is sent only for members; the button is also hidden for non-members in
                // showFamilyInfo.
                if(presenter.getFamily().isInFamily()) {
                    presenter.signIn();
                }
            }else if(v.getId() == R.id.tv_apply){
                presenter.applyToFamily();
            }else if(v.getId() == R.id.tv_share){
                // The share payload carries only the family id and the fixed type "family".
                ShareParam shareParam = new ShareParam();
                shareParam.setId(presenter.getFamilyId());
                shareParam.setType("family");
                presenter.getNavigator().showShareDialog(shareParam);
            }else if(v.getId() == R.id.iv_family_doubt){
                presenter.getNavigator().openUrl("url://m/product_channels/family_member_explain");
            }else if(v.getId() == R.id.all_tourist){//游客点击
                presenter.onTouristClick();
            }
        }
    };

    /**
     * Shared by every dialog from showTipDialog: confirming closes the page, whether the family
     * was dissolved or disbanded.
     */
    public ConfirmDialogListener confirmListener = new ConfirmDialogListener() {
        @Override
        public void confirm(Dialog dialog) {
            finish();
        }
    };

    @Override
    public void addViewAction() {
        // Every id registered below goes to the same clickListener, which branches on the view id.
        scrollView.setOnScrollChangeListener(scrollListener);
        setViewOnClick(R.id.iv_back, clickListener);
        setViewOnClick(R.id.iv_more, clickListener);
        setViewOnClick(R.id.iv_members_right, clickListener);
        setViewOnClick(R.id.rl_members_container, clickListener);
        setViewOnClick(R.id.ll_announcement, clickListener);
        setViewOnClick(R.id.tv_chat, clickListener);
        setViewOnClick(R.id.rl_patriarch, clickListener);
        setViewOnClick(R.id.tv_daily_bonus, clickListener);
        setViewOnClick(R.id.tv_apply, clickListener);
        setViewOnClick(R.id.tv_share, clickListener);
        setViewOnClick(R.id.iv_family_doubt, clickListener);
        setViewOnClick(R.id.iv_voice_room_guide, clickListener);
        setViewOnClick(R.id.all_tourist, clickListener);
        setViewOnClick(R.id.rl_voice_room, clickListener);
        // The widget itself is the refresh listener, so a pull reaches onRefresh.
        smartRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        // Members scroll horizontally. The adapter gets the presenter rather than a list, so
        // showFamilyInfo only has to call notifyDataSetChanged.
        recyclerMembers.setLayoutManager(
                new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        membersAdapter = new MembersAdapter(presenter);
        recyclerMembers.setAdapter(membersAdapter);
    }

    @Override
    public BasePresenter getPresenter() {
        // The presenter is created once and kept. The image loader is replaced each time this
        // method runs.
        if (null == presenter)
            presenter = new FamilyDetailPresenter(this);
        imageLoader = new ImagePresenter(-1);
        return presenter;
    }

    @Override
    public void onFamilyChanged(Family family) {
        // The passed family is not used. After a 200 ms delay the whole page reloads with false.
        requestDataDelayed(200);
    }

    @Override
    public void showFamilyInfo(Family d) {
        // A dissolved family shows only the status dialog and leaves the rest of the page
        // untouched. Confirming the dialog closes the page through confirmListener.
        if (d.isFamilyDissolution()) {
            showTipDialog(d.getStatus_text());
            return;
        }
        // The root view is shown only here, so a dissolved family never shows page content.
        setVisibility(R.id.root_view, VISIBLE);
        imageLoader.displayImageAsync(d.getAvatar_url(), coverImage);
        setText(R.id.tv_family_name, d.getName());
        setText(R.id.tv_family_id, "ID:" + d.getId());
        setText(R.id.tv_week_rank, String.valueOf(d.getWeek_rank()));
        setText(R.id.tv_rank, String.valueOf(d.getRank()));
        setText(R.id.tv_active, d.getActive_score_text());
        // tv_announcement is set to the patriarch description here, but the announcement block
        // further down overwrites it whenever that block is visible.
        setText(R.id.tv_patriarch_name, d.getPatriarch_info().getNickname());//族长名字
        setText(R.id.tv_patriarch_age, d.getPatriarch_info().getAge());//年龄
        setText(R.id.tv_announcement, d.getPatriarch_info().getDescription());//公告
        setText(patriarchAgeView, d.getPatriarch_info().getAge());//年龄
        patriarchAgeView.setSelected(d.getPatriarch_info().isMan(), true);
        setVisibility(R.id.tv_patriarch_age, VISIBLE);
        // The count label uses user_num, but is updated only when the members list is non-null.
        if (d.getMembers() != null) {
            setText(R.id.tv_family_members,//家族成员数量
                    String.format("家族成员(%d)", d.getUser_num()));
        }
        if (d.getPatriarch_info().isNoble()) {//贵族头像
            // A non-empty SVGA icon URL is preferred over the static noble icon.
            String icon = TextUtils.isEmpty(d.getPatriarch_info().getNoble_icon_svga_url()) ?
                    d.getPatriarch_info().getNoble_icon_url() :
                    d.getPatriarch_info().getNoble_icon_svga_url();
            imageLoader.displayImageAsync(icon, patriarchNobleImage);
        }
        //家族等级
        levelView.setLevel(d.getLevel_info());
        //族长头像
        imageLoader.displayImageAsync(d.getPatriarch_info().getAvatar_url(), patriarchAvatarImage);
        // Visibility follows the presenter's member list, the same list the adapter shows, not
        // d.getMembers().
        setVisibility(R.id.rl_members_container, presenter.getMembers().size() > 0);
        membersAdapter.notifyDataSetChanged();
        //每日签到
        setVisibility(dailyBonusView, d.isInFamily());
        setDailyBonusw(d.isSign_in());
        //公告
        if (TextUtils.isEmpty(d.getDescriptions()) && !d.isPatriarch()) {
            setVisibility(R.id.ll_announcement, GONE);
            setVisibility(R.id.tv_announcement_title, GONE);
        } else {
            setText(R.id.tv_announcement, TextUtils.isEmpty(d.getDescriptions()) ? "未设置" : d.getDescriptions());
            setVisibility(R.id.iv_announcement_right, presenter.getFamily().isPatriarch());
            setVisibility(R.id.ll_announcement, VISIBLE);
            setVisibility(R.id.tv_announcement_title, VISIBLE);
        }
        //底部按钮
        setBottomButton(d);
        updateLevelProgress(d.getLevel_info());
        //游客
        if(d.isTourist() && presenter.isTouristEnabled()){
            setVisibility(R.id.all_tourist, VISIBLE);
            setVisibility(R.id.iv_more, GONE);
            setVisibility(R.id.iv_members_right, GONE);
        }else{
            setVisibility(R.id.all_tourist, GONE);
            setVisibility(R.id.iv_more, VISIBLE);
            setVisibility(R.id.iv_members_right, VISIBLE);
        }
        //加载语音聊天室模块
        FamilyLantaRenP family_voice_room = d.getVoice_room();
        // An id of 0 counts as no voice room, the same as null.
        if(family_voice_room != null && family_voice_room.getId() != 0) {
            setVisibility(R.id.rl_voice_room, VISIBLE);
            // The tv_is_private label is shown when isIs_open() is true.
            setVisibility(R.id.tv_is_private, family_voice_room.isIs_open());
            imageLoader.displayImageAsync(family_voice_room.getAvatar_url(), findViewById(R.id.iv_voice_room_avatar));
            setText(R.id.tv_voice_room_name, family_voice_room.getTheme());
            setText(R.id.tv_voice_room_content, family_voice_room.getDescription());
        }else{
            setVisibility(R.id.rl_voice_room, GONE);
        }
        GuideInfo guide_info = d.getGuide_info();
        //引导图
        if(guide_info != null && !TextUtils.isEmpty(guide_info.getImage_url())){
            setVisibility(R.id.iv_voice_room_guide, VISIBLE);
            imageLoader.displayImageAsync(guide_info.getImage_url(), findViewById(R.id.iv_voice_room_guide));
        }else{
            setVisibility(R.id.iv_voice_room_guide, GONE);
        }
        TagInfo tagInfo = d.getTag();//标签
        // The tag is first made INVISIBLE, which keeps its space, and then shown only when tag
        // info exists.
        setVisibility(R.id.svga_tag, View.INVISIBLE);
        if(tagInfo != null){
            setVisibility(R.id.svga_tag, VISIBLE);
            if(tagInfo.isSvga()){
                tagSvgaView.loadUrl(tagInfo.getTag_url());
            }else{
                // A static tag is sized in dp from the width and height that BaseUtil reads from
                // its URL. If no size is found, the current layout size stays.
                Size imageSize = BaseUtil.getImageSizeByUrl(tagInfo.getTag_url());
                if(imageSize != null){
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tagSvgaView.getLayoutParams();
                    params.width = DisplayHelper.dp2px(imageSize.getWidth());
                    params.height = DisplayHelper.dp2px(imageSize.getHeight());
                    tagSvgaView.setLayoutParams(params);
                }
                displayImageWithCacheable(R.id.svga_tag, tagInfo.getTag_url(), -1);
            }
        }
    }

    /**
     * Members see the bottom action bar, and non-members see only the apply button.
     */
    private void setBottomButton(Family d) {
        if (d.isInFamily()) {
            setVisibility(R.id.ll_bottom, VISIBLE);
            setVisibility(R.id.tv_apply, GONE);
        } else {
            setVisibility(R.id.ll_bottom, GONE);
            setVisibility(R.id.tv_apply, VISIBLE);
        }
    }

    @Override
    public void onSignInSucceeded(Family d) {
        // After a sign-in the button, level progress and rank and activity texts update in place,
        // with no full reload.
        setDailyBonusw(true);
        updateLevelProgress(d.getLevel_info());
        setText(R.id.tv_week_rank, String.valueOf(d.getWeek_rank()));
        setText(R.id.tv_rank, String.valueOf(d.getRank()));
        setText(R.id.tv_active, d.getActive_score_text());
        // Posts the boxed integer 19 on the default EventBus, so subscribers elsewhere can react
        // to the sign-in.
        EventBus.getDefault().post(19);
    }

    @Override
    public void onFamilyQuit() {
        // The page does not close itself on quit. It only posts the boxed integer 41 on the
        // default EventBus.
        EventBus.getDefault().post(41);
    }

    @Override
    public void onMemberGroupChanged(MemberGroup memberGroup) {
        // A kicked user's data is reloaded with false. A disband shows a dialog whose confirm
        // closes the page. A rename updates both the cached family and the title.
        if (memberGroup.isKick()) {
            // After a kick the family is reloaded with false, so the page redraws with the new
            // membership.
            presenter.requestData(false);
        } else if (memberGroup.isDisband()) {
            //家族解散提醒
            showTipDialog(memberGroup.getContent());
        } else if (memberGroup.isUpdateName()) {
            // The cached family gets the new name too, so later screens opened from this page see
            // it.
            if (presenter.getFamily() != null) {
                presenter.getFamily().setName(memberGroup.getContent());
            }
            setText(R.id.tv_family_name, memberGroup.getContent());
        }
    }

    /**
     * Shows one confirm dialog with a "got it" button. Confirming closes the page through
     * confirmListener.
     */
    public final void showTipDialog(String content) {
        ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), content);
        confirmDialog.setConfirmText(getString(R.string.got_it));
        confirmDialog.setCallback(confirmListener);
        confirmDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // For request 15, each selected picture uses its cropped path when one exists. It is shown
        // at once in the cover and uploaded, so with several picks the last one stays on screen.
        if(requestCode == 15){
            List<LocalMedia> medias = PictureSelectUtil.getSelectResult(data);
            for (LocalMedia media : medias) {
                String localPath = media.getPath();
                if (!TextUtils.isEmpty(media.getCutPath())) {
                    localPath = media.getCutPath();
                }
                imageLoader.displayImageOnly(localPath, coverImage);
                presenter.uploadCover(localPath);
            }
        }else if(requestCode == closeRequestCode){
            finish();
        }
    }

    @Override
    public void requestDataFinish() {
        super.requestDataFinish();
        // Guards the case where a request ends before onCreateContent has assigned the refresh
        // layout.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
    }

    /**
     * 延迟刷新家族信息
     */
    public void requestDataDelayed(long millisecond) {
        // postDelayed runs the reload on the UI thread after the delay.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.requestData(false);
            }
        }, millisecond);
    }

    /**
     * Sets both the label and the background image, so the button always matches the sign-in
     * state.
     */
    public void setDailyBonusw(boolean isSign) {
        if (isSign) {
            dailyBonusView.setText("已签到");
            dailyBonusView.setBackgroundResource(R.mipmap.icon_family_daily_bonus_true);
        } else {
            dailyBonusView.setText("签到");
            dailyBonusView.setBackgroundResource(R.mipmap.icon_family_daily_bonus_false);
        }
    }

    public final void updateLevelProgress(Level level) {
        // A zero denominator would divide by zero, so a missing level or a zero fraction resets
        // the bar to 0. The description text is left unchanged in that case.
        if (level == null || level.getFraction() == 0) {
            levelProgress.setProgress(0);
            return;
        }
        setText(R.id.tv_pb_level, level.getDescriptions());
        long numerator = level.getMolecule();
        long denominator = level.getFraction();
        float divideTemp = (float) (numerator) / (float) (denominator);
        // The percentage is rounded up, so any progress above zero shows. For example, molecule 37
        // and fraction 150 give 24.67, which becomes 25.
        levelProgress.setProgress((int) Math.ceil(divideTemp * 100));
    }

    public final void editAnnouncement() {
        if (presenter.getFamily() == null) {
            return;
        }
        // Only the patriarch can edit. update_type is set on the shared family before the editor
        // opens, so the editor knows which field it is changing.
        if (presenter.getFamily().isPatriarch()) {
            presenter.getFamily().setUpdate_type("update_desc");
            presenter.getNavigator().showEditFamily(presenter.getFamily(), descRequestCode);//打开公告修改
        }
    }

    public final void openPatriarchProfile() {
        if (presenter.getFamily() == null) {
            return;
        }
        // The profile opens by the patriarch's id from the loaded family.
        presenter.getNavigator().openUserDetail(presenter.getFamily().getPatriarch_info().getId());
    }

    public final void openMemberManager() {
        if (presenter.getFamily() == null) {
            return;
        }
        if(presenter.getFamily().isTourist()){//游客
            return;
        }
        // The management screen receives the loaded family, and tourists are turned away first.
        presenter.getNavigator().openFamilyManagement(presenter.getFamily());
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull passes the current flag, which is false once the first resume has run.
        presenter.requestData(pendingRefresh);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the page reloads the data. Only the first load passes true, and the flag
        // is then cleared.
        presenter.requestData(pendingRefresh);
        pendingRefresh = false;
    }
}
