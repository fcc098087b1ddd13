/*
 * Shows a bottom-sheet dialog with one live-room user's profile and the actions the viewer may
 * take on them. A caller gets the presenter through getPresenter, sets the mode flags, then calls
 * bindRoomInfo, which gives the presenter the user id and room id and refreshes it. The presenter
 * calls back through the UserDetailView methods to fill the views and report follow and mute
 * changes. The manage button opens an action menu, whose items open a confirm dialog. The
 * confirmed action then goes to the presenter.
 */
package app.live.userdetail;

import app.image.BasePresenter;
import app.image.ImagePresenter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.dialog.MedalAdapter;

import com.braletia.shape.AnsenImageView;
import com.braletia.shape.AnsenTextView;
import com.app.dialog.BaseDialog;
import com.app.dialog.CategorySelectDialog;
import com.app.dialog.DialogUtils;
import com.app.dialog.GeneralDialog;
import com.app.model.form.UserForm;
import com.app.model.protocol.LiveRoomP;
import com.app.model.protocol.bean.Forbidden;
import com.app.model.protocol.bean.Medals;
import com.app.model.protocol.bean.Room;
import com.app.model.protocol.bean.User;
import com.app.util.BaseUtil;
import com.bravatro.kiwi.view.DrawTextView;
import com.bravatro.kiwi.view.UidTagView;

import app.chat.view.ChatViewUtils;
import app.model.Record;

import java.util.ArrayList;
import java.util.List;

import k.i.w.i.m.live.R;
import k.i.w.i.m.user_tag_m.UserNameplateTagsView;

import app.ui.adapter2.TagInfoAdapter;

public class UserDetailDialog extends BaseDialog implements UserDetailView {

    /**
     * Created only in getPresenter, so every method that reads it, bindRoomInfo and the click
     * handlers included, needs that call to have happened first.
     */
    public UserDetailPresenter presenter;
    public FollowListener followListener;
    public AnsenImageView avatar;
    public View livePkView;
    public AnsenTextView age;
    public TextView nickName;
    public DrawTextView followState;
    public AnsenImageView guardAvatar;
    public ImageView guardAnonymousEye;
    public ImageView authIcon;
    public TextView lookDetails;
    public TextView manageButton;
    public View managerLine;
    public View followLine;
    /**
     * Set by bindUser and read by the medal-wall click, separate from the user the presenter
     * holds.
     */
    public User user;
    public ImagePresenter imageLoader;
    public Context context;

    public TextView privateChatButton;
    public RecyclerView bigTagsList;
    public RecyclerView medalList;
    public TextView medalTitle;
    public ImageView nobleBg;
    public ImageView avatarBg;

    /**
     * Set by bindRoomInfo; when true, bindUser shows the manage controls instead of chat and
     * details, the manage menu gets the operator item, and report opens the local reason list.
     */
    public boolean manager = false;

    public LinearLayout forbiddenContainer;
    public TextView forbiddenButton;
    public TextView forbiddenTip;
    public ImageView mountImage;

    /**
     * These three strings are both the labels of the action-menu records and the type passed to
     * each confirm dialog, so handleReasonAction and confirmListener both dispatch on them and
     * must stay in step.
     */
    public String kickOutAction = "kick_out";

    public String forbiddenAction = "forbidden";

    public String managerAction = "living_manger";

    public List<Record> reasonList;
    public CategorySelectDialog reasonDialog;
    /**
     * Receives picks from the action menu built in showActionMenuItems, not from the report
     * dialog, which sets its own listener.
     */
    public CategorySelectDialog.ItemClickListener reasonSelectListener = (position, item) -> handleReasonAction(position,item);
    public GeneralDialog confirmDialog;
    public GeneralDialog.ButtonListener confirmListener = new GeneralDialog.ButtonListener() {
        @Override
        public void onNegative(String type) {

        }

        @Override
        public void onConfirm(String type, String context) {
            if (TextUtils.equals(type, forbiddenAction)) {
                presenter.forbidUser();
            } else if (TextUtils.equals(type, managerAction)) {
                presenter.setManager();
            } else if (TextUtils.equals(type, kickOutAction)) {
                presenter.kickOut();
            }
        }

        @Override
        public void onDismiss(String context) {
            DialogUtils.showSuccess(this, context);
        }
    };
    /**
     * inPkMode and canOperate only change which bottom controls bindUser shows, so they must be
     * set before the user is bound.
     */
    public boolean inPkMode = false;
    public boolean canOperate = true;
    public View enterOtherLive;

    /**
     * When true, bindRoomInfo shows the follow-anchor bar in place of the usual bottom controls,
     * bindUser hides medals, big tags, guard avatar and auth icon, and a follow change closes the
     * dialog after a short delay.
     */
    public boolean followAnchorMode;

    public UserDetailDialog(Context context, User user) {
        super(context, R.style.bottom_dialog);
        // Noble users (level above 0) get a separate layout, so every findViewById below must find
        // its id in both layouts.
        setContentView(user.getNoble_level() > 0 ? R.layout.dialog_live_user_detail_noble_kiwi : R.layout.dialog_live_user_detail_kiwi);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        this.context = context;
        // A placeholder of -1 is passed to the image loader; getPresenter recreates the loader the
        // same way if it is ever null.
        imageLoader = new ImagePresenter(-1);
        avatarBg = findViewById(R.id.iv_avatar_bg);
        avatar = findViewById(R.id.iv_avatar);
        privateChatButton = findViewById(R.id.tv_private_chat);
        guardAvatar = findViewById(R.id.iv_guard_avatar);
        guardAnonymousEye = findViewById(R.id.iv_guard_anonymous_eye);
        authIcon = findViewById(R.id.iv_auth);
        nickName = findViewById(R.id.tv_nick_name);
        age = findViewById(R.id.tv_age);
        followState = findViewById(R.id.tv_follow_state);
        lookDetails = findViewById(R.id.tv_look_details);
        manageButton = findViewById(R.id.tv_manager);
        managerLine = findViewById(R.id.v_material_line_manager);
        followLine = findViewById(R.id.v_follow_line_material);
        mountImage = findViewById(R.id.iv_user_mount);

        forbiddenButton = findViewById(R.id.tv_forbidden);
        livePkView = findViewById(R.id.view_live_pk);
        enterOtherLive = findViewById(R.id.tv_enter_other_live);
        forbiddenTip = findViewById(R.id.tv_forbidden_tip);
        forbiddenContainer = findViewById(R.id.ll_forbidden);

        bigTagsList = findViewById(R.id.rv_big_tags);
        medalList = findViewById(R.id.rv_medal);
        medalTitle = findViewById(R.id.tv_medal_title);
        nobleBg = findViewById(R.id.iv_noble_bg);

        // tv_look_details gets the listener twice, through findViewById and through lookDetails;
        // the second call just replaces the first with the same listener.
        findViewById(R.id.tv_follow_state).setOnClickListener(onDetailClickListener);
        findViewById(R.id.tv_manager).setOnClickListener(onDetailClickListener);
        findViewById(R.id.tv_look_details).setOnClickListener(onDetailClickListener);
        findViewById(R.id.tv_report).setOnClickListener(onDetailClickListener);
        findViewById(R.id.atv_follow).setOnClickListener(onDetailClickListener);
        findViewById(R.id.tv_private_chat).setOnClickListener(onDetailClickListener);
        findViewById(R.id.view_medal_top_click).setOnClickListener(onDetailClickListener);
        forbiddenContainer.setOnClickListener(onDetailClickListener);
        enterOtherLive.setOnClickListener(onDetailClickListener);
        lookDetails.setOnClickListener(onDetailClickListener);

        // Only the level passed in is known here, so the badge is set now and set again by
        // bindUser when the loaded user arrives.
        bindNobleLevel(user.getNoble_level());
    }

    public View.OnClickListener onDetailClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Every branch reads the presenter's user, so clicks do nothing until the presenter
            // has loaded one.
            if (presenter.getUser() == null) {
                return;
            }
            if (v.getId() == R.id.tv_look_details) {
                if (manager || presenter.getUser() == null) {
                    return;
                }
                // Managers never open the full profile from here; the "fromlive" source marks
                // where the profile was opened from, and the dialog closes after routing.
                UserForm form = new UserForm(presenter.getUser().getId(), "", "fromlive");
                presenter.getRouter().openUserDetail(form);
                dismiss();
            } else if (v.getId() == R.id.tv_follow_state) {
                presenter.toggleFollow();
            } else if (v.getId() == R.id.tv_manager) {
                showActionMenuItems();
            } else if (v.getId() == R.id.atv_follow) {
                presenter.toggleFollow();
            } else if (v.getId() == R.id.tv_private_chat) {
                UserForm form = new UserForm();
                form.setUserid(presenter.getUser().getId());
                form.setAvatar_url(presenter.getUser().getAvatar_url());
                presenter.getRouter().openChat(form);
            } else if (v.getId() == R.id.tv_report) {
                if (presenter.getUser() == null) {
                    return;
                }
                // Managers choose a reason in this dialog and submit it at once; other viewers are
                // routed to the separate report screen.
                if (manager) {
                    showReportDialog(presenter.getUser().getId());
                } else {
                    presenter.getRouter().openReport(presenter.getUser().getId());
                }
            } else if (v.getId() == R.id.ll_forbidden) {
                // The forbid row shown to isKing viewers calls the presenter directly, without the
                // confirm dialog the manage menu uses.
                presenter.forbidUser();
            } else if (v.getId() == R.id.tv_enter_other_live) {
                if(presenter.getUser()==null){
                    return;
                }
                // Entering the user's own live room wraps them as a single-room list request, so
                // the room screen opens with just that room.
                LiveRoomP request = new LiveRoomP();
                List<Room> rooms = new ArrayList<>();
                rooms.add(presenter.getUser().toRoom());
                request.setRooms(rooms);
                presenter.getRouter().openLiveRoom(request);
                dismiss();
            } else if (v.getId() == R.id.view_medal_top_click) {
                UserForm form = new UserForm();
                // Uses the field set by bindUser rather than the presenter's user, so this needs
                // bindUser to have run.
                form.setUserid(user.getId());
                form.setSex(user.getSex());
                form.setNickName(user.getNickname());
                form.setAvatar_url(user.getAvatar_url());
                presenter.getRouter().openMedalWall(form);
            }
        }
    };

    public final void showReportDialog(int userId) {
        // The reason list and the dialog are built on first use and reused afterwards; each reason
        // carries a code string passed to submitReport, while the last record is built with a
        // color argument.
        if (reasonList == null) {
            reasonList = new ArrayList<>();
            Record politicalRecord = new Record("政治敏感", "7");
            reasonList.add(politicalRecord);
            Record coarseRecord = new Record("色情低俗", "4");
            reasonList.add(coarseRecord);
            Record advertisementRecord = new Record("垃圾广告", "1");
            reasonList.add(advertisementRecord);
            Record cursingRecord = new Record("诋毁辱骂", "6");
            reasonList.add(cursingRecord);
            Record swindleRecord = new Record("欺诈行为", "2");
            reasonList.add(swindleRecord);
            Record minorRecord = new Record("未成年", "5");
            reasonList.add(minorRecord);
            Record cancelRecord = new Record("取消", context.getResources().getColor(R.color.color_tab_text_unselect));
            reasonList.add(cancelRecord);

        }
        if (reasonDialog == null) {
            reasonDialog = new CategorySelectDialog(context, reasonList);
            reasonDialog.setListener((position, item) -> {
                // Items with an empty label only close the dialog; any other pick submits a report
                // with that label as the reason code.
                if (!TextUtils.isEmpty(item.getLabel())) {
                    presenter.submitReport("", userId, item.getLabel());
                }
                reasonDialog.dismiss();
            });
        }
        reasonDialog.show();
    }

    public void setFollowListener(FollowListener followListener) {
        this.followListener = followListener;
    }

    @Override
    public BasePresenter getPresenter() {
        // Lazily creates the presenter with this dialog as its view; all later presenter calls
        // depend on this having run.
        if (presenter == null) {
            presenter = new UserDetailPresenter(this);
        }
        if (imageLoader == null) {
            imageLoader = new ImagePresenter(-1);
        }
        return presenter;
    }

    @Override
    public void close() {
        dismiss();
    }

    public final void showForbiddenTip(String camType) {
        if (TextUtils.isEmpty(camType)) {
            // INVISIBLE rather than GONE keeps the tip's space, so the forbid row does not shift
            // when the text comes and goes.
            forbiddenTip.setVisibility(View.INVISIBLE);
        } else {
            forbiddenTip.setVisibility(View.VISIBLE);
            forbiddenTip.setText(camType);
        }
    }

    @Override
    public void showForbiddenState(User user, Forbidden forbidden) {
        // The selected state mirrors the user's forbidden flag, and the tip text comes from the
        // Forbidden result rather than from the user.
        forbiddenButton.setSelected(user.isForbidden());
        showForbiddenTip(forbidden.getPunish_free_num_text());
    }

    @Override
    public void bindUser(User user) {
        // Called each time the presenter has user data; it redraws every view from the user it is
        // given, so it can run more than once.
        this.user = user;

        UidTagView uidTagView = findViewById(R.id.uid_tag_view);
        uidTagView.setSingleMode(true);
        uidTagView.setCopyVisible(false);
        uidTagView.bindUser(user);

        {
            imageLoader.displayImageWithPlaceholder(user.getAvatar_url(), avatar, BaseUtil.getDefaultAvatar(user.getSex()));
            imageLoader.displayImageWithDefault(user.getNoble_frame_url(), avatarBg, BaseUtil.getDefaultAvatar(user.getSex()));
            // Nicknames are parsed as HTML, so markup in them is rendered rather than shown as
            // text.
            nickName.setText(Html.fromHtml(user.getNickname()));
            age.setText(String.valueOf(user.getAge()));
            // Sex 1 selects the age badge's alternate state; any other value clears it.
            age.setSelected(user.getSex()==1,true);
            bindNobleLevel(user.getNoble_level());
            followState.setSelected(user.isFollowing());
            if(user.isFollowing()){
                // Once followed, the follow button loses its drawables; unfollowing through
                // setSelected alone does not bring them back.
                followState.setCompoundDrawables(null,null,null,null);
            }

            authIcon.setVisibility(user.isRealAuthPerson() ? View.VISIBLE : View.GONE);
            // The guard is shown when the user does not hide it, or when the shown user's id
            // equals presenter.getUser2()'s id; the eye icon appears only for anonymous status 1.
            if (user.getGuard_info() != null && (!user.isHiddenMyGuard() || user.getId() == presenter.getUser2().getId())) {
                if (user.getGuard_info().getAvatar_url() != null) {
                    guardAvatar.setVisibility(View.VISIBLE);
                    imageLoader.displayImageWithPlaceholder(user.getGuard_info().getAvatar_url(), guardAvatar, BaseUtil.getDefaultAvatar(user.getSex()));
                } else {
                    guardAvatar.setVisibility(View.GONE);
                }
                if (user.getGuard_info().getAnonymous_status() == 1) {
                    setViewVisibility(guardAnonymousEye, View.VISIBLE);
                } else {
                    setViewVisibility(guardAnonymousEye, View.GONE);
                }
            } else {
                guardAvatar.setVisibility(View.GONE);
                guardAnonymousEye.setVisibility(View.GONE);
            }

            /*底部区域显示*/
            if (manager) {
                followLine.setVisibility(View.GONE);
                privateChatButton.setVisibility(View.GONE);
                lookDetails.setVisibility(View.GONE);
                managerLine.setVisibility(View.VISIBLE);
                manageButton.setVisibility(View.VISIBLE);
                // In PK mode, or when operating is off, a manager loses the whole bottom bar,
                // keeping only the report entry.
                if(isInPkMode()||!isCanOperate()){
                    findViewById(R.id.ll_bottom_container).setVisibility(View.GONE);
                    findViewById(R.id.v_line_bottom_top).setVisibility(View.GONE);
                    findViewById(R.id.tv_report).setVisibility(View.VISIBLE);
                }
            } else {
                if (isInPkMode()) {
                    followLine.setVisibility(View.VISIBLE);
                    privateChatButton.setVisibility(View.VISIBLE);
                    lookDetails.setVisibility(View.VISIBLE);
                    enterOtherLive.setVisibility(View.VISIBLE);
                    livePkView.setVisibility(View.VISIBLE);
                } else {
                    if (!isCanOperate()) {
                        followLine.setVisibility(View.VISIBLE);
                        privateChatButton.setVisibility(View.VISIBLE);
                        lookDetails.setVisibility(View.VISIBLE);
                        managerLine.setVisibility(View.GONE);
                        manageButton.setVisibility(View.GONE);
                    } else {
                        // An operator or emperor viewer gets the manage button here without the
                        // manager flag, but only when the shown user is not an anchor.
                        if ((presenter.getUser2().isIs_operator()||presenter.getUser2().isEmperor()) && !user.isAnchor()) {
                            followLine.setVisibility(View.VISIBLE);
                            privateChatButton.setVisibility(View.VISIBLE);
                            lookDetails.setVisibility(View.VISIBLE);
                            managerLine.setVisibility(View.VISIBLE);
                            manageButton.setVisibility(View.VISIBLE);
                        } else {
                            if (followAnchorMode) {
                                guardAvatar.setVisibility(View.GONE);
                                authIcon.setVisibility(View.GONE);
                            } else {
                                if (presenter.getUser2().isKing()) {
                                    findViewById(R.id.view_forbidden).setVisibility(View.VISIBLE);
                                    forbiddenContainer.setVisibility(View.VISIBLE);
                                    forbiddenButton.setSelected(user.isForbidden());
                                    showForbiddenTip(user.getPunish_free_num_text());
                                }
                                privateChatButton.setVisibility(View.VISIBLE);
                                followLine.setVisibility(View.VISIBLE);
                                lookDetails.setVisibility(View.VISIBLE);
                                managerLine.setVisibility(View.GONE);
                                manageButton.setVisibility(View.GONE);
                            }
                        }
                    }

                }

            }

            // The mount image is shown only when mount info exists with a non-empty image URL.
            if(user.getMount_info()!=null&&!TextUtils.isEmpty(user.getMount_info().getImage_url())){
                imageLoader.displayImageAsync(user.getMount_info().getImage_url(),mountImage);
                mountImage.setVisibility(View.VISIBLE);
            }
            List<Medals> medals = user.getMedals();
            // The title joins two styled parts, sized 14 and 11 with the given colors; with
            // medal_num 3 the second part is a new line followed by the count 3 inside the fixed
            // text.
            if (medals != null && medals.size() > 0 && !followAnchorMode) {
                String medalTitle = "荣耀殿堂";
                String medalCount = "\n已收集" + user.getMedal_num() + "枚";
                this.medalTitle.setText(ChatViewUtils.buildStyledText(
                        medalTitle,
                        medalCount,
                        "#E68B20",  // 第一部分颜色
                        "#C09C69",  // 第二部分颜色
                        14,
                        11,
                        true,
                        false));
                setViewVisibilityById(R.id.arl_medal, View.VISIBLE);
                MedalAdapter medalAdapter = new MedalAdapter(getContext(), medals);
                // A reversed horizontal layout stacked from the end lays the first medal at the
                // right edge.
                LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, true);
                manager.setStackFromEnd(true);
                medalList.setLayoutManager(manager);
                medalList.setAdapter(medalAdapter);
            }

            // 用户名牌
            UserNameplateTagsView userNameplateTagsView = findViewById(R.id.untv);
            // Nameplate tags are always passed on, unlike medals and big tags, which
            // followAnchorMode hides.
            userNameplateTagsView.setTags(user.getNameplate_urls());

            // 贵族大标签
            if (user.getNoble_big_tags() != null && user.getNoble_big_tags().size() > 0 && !followAnchorMode) {
                setViewVisibilityById(R.id.rv_big_tags, View.VISIBLE);
                TagInfoAdapter adapter = new TagInfoAdapter(user.getNoble_big_tags(), null);
                bigTagsList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                bigTagsList.setAdapter(adapter);
            } else {
                setViewVisibilityById(R.id.rv_big_tags, View.GONE);
            }

        }


    }

    public void bindRoomInfo(int userId, String roomId, boolean manager, boolean followAnchorMode) {
        // Sets the manager flag and hands ids to the presenter before refresh; the flags read by
        // bindUser should be set before the presenter delivers the user.
        this.manager = manager;
        presenter.setUserId(userId);
        presenter.setRoomId(roomId);
        presenter.refresh();
        this.followAnchorMode = followAnchorMode;
        findViewById(R.id.ll_bottom_follow_anchor_container).setVisibility(View.GONE);
        // Viewing one's own card: report and all bottom actions are hidden whatever mode is set.
        if (userId == presenter.getUser2().getId()) {
            findViewById(R.id.ll_bottom_container).setVisibility(View.GONE);
            findViewById(R.id.tv_report).setVisibility(View.GONE);
            findViewById(R.id.v_line_bottom_top).setVisibility(View.GONE);
        } else {
            // Follow-anchor mode swaps the normal bottom bar for the follow-anchor bar and hides
            // report, big tags and medals up front.
            if (followAnchorMode) {
                presenter.setUserId(userId);
                findViewById(R.id.ll_bottom_follow_anchor_container).setVisibility(View.VISIBLE);
                findViewById(R.id.ll_bottom_container).setVisibility(View.GONE);
                findViewById(R.id.tv_report).setVisibility(View.GONE);
                findViewById(R.id.v_line_bottom_top).setVisibility(View.GONE);
                findViewById(R.id.rv_big_tags).setVisibility(View.GONE);
                findViewById(R.id.arl_medal).setVisibility(View.GONE);
            } else {
                followState.setVisibility(View.VISIBLE);
                findViewById(R.id.ll_bottom_container).setVisibility(View.VISIBLE);
                findViewById(R.id.tv_report).setVisibility(View.VISIBLE);
                findViewById(R.id.v_line_bottom_top).setVisibility(View.VISIBLE);
            }
        }
    }

    public void bindNonFollowRoomInfo(int userId, String roomId, boolean manager) {
        // Same as bindRoomInfo with followAnchorMode turned off.
        bindRoomInfo(userId, roomId, manager, false);
    }


    @Override
    public void onFollowChanged(boolean followed) {
        // The outside listener hears the new state before this dialog updates its own button.
        if (followListener != null) {
            followListener.onFollowToggled(followed);
        }
        if (followState != null) {
            followState.setSelected(followed);
            if(followed){
                followState.setCompoundDrawables(null,null,null,null);
            }
            if (followAnchorMode) {
                // In follow-anchor mode a follow change closes the dialog 200 ms later, posted on
                // the follow button so it runs on that view's thread.
                followState.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                }, 200);
            }
        }

    }

    public void showKickConfirm() {
        if (presenter.getUser() == null) {
            return;
        }
        // The confirm text names the user; a kick tip from the user data, when non-empty, replaces
        // the fixed fallback tip.
        String content = "您确定将" + presenter.getUser().getNickname() + "踢出吗？";
        String contextTip;
        if (TextUtils.isEmpty(presenter.getUser().getKick_tip())) {
            contextTip = "踢出后，此用户本场直播间不可进入";
        } else {
            contextTip = presenter.getUser().getKick_tip();
        }
        // The kick action string is the confirm type, so confirmListener routes the confirmation
        // to presenter.kickOut.
        confirmDialog = new GeneralDialog(context, content, contextTip, "", "再想想", kickOutAction, confirmListener);
        confirmDialog.setContentColor(context.getResources().getColor(R.color.body_color));
        confirmDialog.show();
    }

    public void showForbiddenConfirm() {
        if (presenter.getUser() == null) {
            return;
        }
        String content;
        String contextTip;
        // The wording depends on the current forbidden flag: a forbidden user gets the restore
        // prompt, others the mute prompt, and each falls back to a fixed tip when forbidden_tip is
        // empty.
        if (presenter.getUser().isForbidden()) {
            content = "您确定将" + presenter.getUser().getNickname() + "恢复发言吗？";
            if (TextUtils.isEmpty(presenter.getUser().getForbidden_tip())) {
                contextTip = "恢复后，此用户可以继续在房间发言";
            } else {
                contextTip = presenter.getUser().getForbidden_tip();
            }
        } else {
            content = "您确定将" + presenter.getUser().getNickname() + "禁言吗？";
            if (TextUtils.isEmpty(presenter.getUser().getForbidden_tip())) {
                contextTip = "禁言后，此用户15分钟之内不可在此房间发言";
            } else {
                contextTip = presenter.getUser().getForbidden_tip();
            }
        }

        confirmDialog = new GeneralDialog(context, content, contextTip, "", "再想想", forbiddenAction, confirmListener);
        confirmDialog.show();
    }

    public void showSetManagerDialog() {
        if (presenter.getUser() == null) {
            return;
        }
        String content;
        // The prompt asks to revoke when the user is already an operator and to appoint them
        // otherwise; the content is also set as HTML.
        if (presenter.getUser().isIs_operator()) {
            content = "你确定要撤销该场控吗？";
        } else {
            content = "你确定要" + presenter.getUser().getNickname() + "设置为场控吗？";
        }
        confirmDialog = new GeneralDialog(context, content, managerAction, confirmListener);
        confirmDialog.setContentHtml(content);
        confirmDialog.setCancelText("再想想");
        confirmDialog.show();
    }

    public final void showActionMenuItems() {
        if (presenter.getUser() == null) {
            return;
        }
        List<Record> list = new ArrayList<>();
        // Only the manager flag adds the operator item; mute and kick items depend on the user's
        // own can_forbidden and can_kick flags and carry their count text or an empty string as a
        // subtitle.
        if (manager) {
            Record role = new Record(presenter.getUser().isIs_operator() ? "撤销场控" : "设为场控", managerAction, -1);
            list.add(role);
        }
        if (presenter.getUser().isCan_forbidden()) {
            Record forbidden = new Record(presenter.getUser().isForbidden() ? "解除禁言" : "禁言", forbiddenAction,-1,TextUtils.isEmpty(presenter.getUser().getPunish_free_num_text())?"":presenter.getUser().getPunish_free_num_text());
            list.add(forbidden);
        }
        if (presenter.getUser().isCan_kick()) {
            Record kickOut = new Record("踢出房间", kickOutAction,-1,!TextUtils.isEmpty(presenter.getUser().getKick_surplus_num_text())? presenter.getUser().getKick_surplus_num_text():"");
            list.add(kickOut);
        }
        // The cancel record's "cancle" label matches no action string, so picking it does nothing
        // in handleReasonAction.
        Record cancelRecord = new Record(context.getString(R.string.cancel), "cancle", -1);
        list.add(cancelRecord);
        // A new menu is built on every open, so the item labels always reflect the presenter's
        // current user.
        CategorySelectDialog menu = new CategorySelectDialog(context, list);
        menu.setListener(reasonSelectListener);
        menu.show();
    }

    private void handleReasonAction(int position, Record item) {
        // Picks from the action menu open the matching confirm dialog; the position is not used.
        if (TextUtils.equals(item.getLabel(), managerAction)) {
            showSetManagerDialog();
        } else if (TextUtils.equals(item.getLabel(), kickOutAction)) {
            showKickConfirm();
        } else if (TextUtils.equals(item.getLabel(), forbiddenAction)) {
            showForbiddenConfirm();
        }
    }

    public void setInPkMode(boolean inPkMode) {
        this.inPkMode = inPkMode;
    }

    public void bindNobleLevel(int noble_level) {
        // Sets the noble-level badge image on nobleBg; called from the constructor and from every
        // bindUser.
        ChatViewUtils.setUserCategoryIcon(noble_level, nobleBg);
    }

    public boolean isCanOperate() {
        return canOperate;
    }

    public void setCanOperate(boolean canOperate) {
        this.canOperate = canOperate;
    }

    public boolean isInPkMode() {
        return inPkMode;
    }

    public interface FollowListener {
        /**
         * Receives the follow state reported by the presenter, before the dialog redraws its
         * button.
         */
        void onFollowToggled(boolean newState);
    }
}
