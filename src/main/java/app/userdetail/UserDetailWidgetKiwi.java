/*
 * Renders a user profile page and handles every action on it, for either the signed-in user's own
 * profile or someone else's. onCreateContent binds the views and addViewAction attaches the
 * listeners. onAfterCreate then reads the UserForm parameter and sets userId and isSelf, which
 * switch many click branches and visibilities. onResume and pull-to-refresh ask
 * UserProfilePresenter to load the user, and the presenter answers through the UserProfileView
 * callbacks (showUser, showFeeds, showAbilities, showAudioLikeNum and others) that fill each
 * section. The presenter, isSelf, dataLoaded and voicePlayer are shared by the click handlers and
 * render methods, and voice playback is released on pause, on destroy or when stopped.
 */
package app.userdetail;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import listener.ConfirmDialogListener;
import click.NormalClickListener;

import app.image.BasePresenter;
import app.image.ImagePresenter;

import com.alibaba.fastjson.JSONObject;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Size;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.braletia.chatinput.tagflow.FlowLayout;
import com.braletia.chatinput.tagflow.TagAdapter;
import com.braletia.chatinput.tagflow.UsefulExpressionsLayout;
import com.braletia.shape.AnsenTextView;
import com.app.activity.BaseWidget;
import com.app.dialog.CategorySelectDialog;
import com.app.dialog.ConfirmDialog;
import com.app.model.RuntimeData;
import com.app.model.form.UserForm;
import com.app.model.protocol.AbilitiesP;
import com.app.model.protocol.bean.Album;
import com.app.model.protocol.bean.DialogButton;
import com.app.model.protocol.bean.Dynamic;
import com.app.model.protocol.bean.Family;
import com.app.model.protocol.bean.Gift;
import com.app.model.protocol.bean.GuardInfo;
import com.app.model.protocol.bean.Level;
import com.app.model.protocol.bean.Medals;
import com.app.model.protocol.bean.Mount;
import com.app.model.protocol.bean.TagInfo;
import com.app.model.protocol.bean.TaskGuide;
import com.app.model.protocol.bean.User;
import com.app.model.protocol.bean.UserTag;
import com.app.svga.SVGAImageView;
import com.app.util.BaseUtil;
import com.app.util.DisplayHelper;
import com.app.util.DownloadUtil;
import com.app.util.SPManager;
import app.statusbar2.StatusBarHelper;
import com.app.util.Util;
import com.app.views.FrameAvatarView;
import com.app.views.LevelView;
import com.app.views.WLinearLayoutManager;
import com.luck.picture.lib.entity.LocalMedia;
import com.bravatro.giftview.GiftView;
import com.bravatro.kiwi.dialog.SayVoiceHelloDialog;
import com.bravatro.kiwi.view.UidTagView;
import com.bravatro.kiwi.view.WeekRankTagView;

import app.audio.AudioPlayer;
import app.chat.dialog.RemarkEditDialog;
import app.chat.view.ChatViewUtils;
import app.chat.view.TimeFormatter;
import app.chat.view.UiThreadHelper;
import app.feed.UserProfilePresenter;
import app.feed.UserProfileView;
import app.model.Record;
import app.ui.adapter2.AlbumPagerAdapter;
import app.user.form.AlbumForm;
import app.user.form.RingPopupForm;
import app.videocall.CallDialogManager;
import helper.TabFragmentHelper;
import svga.SvgaCallback;
import callback.DownloadCallback;
import permission.DeniedPermission;
import permission.PermissionCallback;
import permission.PermissionHelper;
import app.gift.GiftAdapter;
import ui.gift.GiftViewCallbacks;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户 详细页面，我的详细 信息
 */
public class UserDetailWidgetKiwi extends BaseWidget implements UserProfileView, GiftView.GiftViewCallback {

    public ImageView moreView;
    public ImageView redPacketView;
    public ImageView addDynamicView;
    public ImageView charmLevelView;
    public ImageView fortuneLevelView;
    public LevelView familyLevelView;
    public TextView familyNameView;
    public UsefulExpressionsLayout hobbiesTagsLayout;
    public UsefulExpressionsLayout infoTagsLayout;
    public NestedScrollView scrollView;
    /**
     * Header height converted from 240dp to pixels; scrollChangeListener hides the title bar up to
     * half of this scroll distance and fades it in until the full distance is reached.
     */
    public int headerHeight = DisplayHelper.dp2px(240);
    public RelativeLayout titleLayout;
    public AnsenTextView followButton;
    public ViewPager bannerPager;
    public ImageView nobleView;
    public AnsenTextView ageView;
    public SVGAImageView nameplateView;
    public ImageView userBgView;
    public ViewGroup pageIndicatorLayout;
    public GiftView giftView;
    public RecyclerView medalRecycler;
    public RecyclerView dynamicRecycler;
    public RecyclerView giftRecycler;
    public AnsenTextView voiceLengthView;
    public AnsenTextView voiceLikeNumView;
    public ImageView voiceLikeView;
    public ImageView voiceStatusView;
    public SVGAImageView accostGuideView;
    public SVGAImageView mountView;
    public View titleTopView;
    public SVGAImageView roomTagView;
    public SVGAImageView supperStarTagView;
    /**
     * Exactly five slots, filled in onCreateContent; showUser binds week_rank_tags entries to them
     * by index, and slots past the list length keep whatever they last showed.
     */
    public WeekRankTagView[] weekRankTagViews;

    public UserProfilePresenter presenter;
    public ImagePresenter imageLoader;
    public AlbumAdapter dynamicAdapter;
    public UserForm userForm;
    /**
     * Set in onAfterCreate by comparing the opened user id with the signed-in user's id; it
     * decides between edit actions on one's own page and social actions on another's.
     */
    public boolean isSelf;
    /**
     * Stays false until showUser has run once; the edit button on one's own profile ignores taps
     * before then, so the edit page is never opened against unloaded data.
     */
    public boolean dataLoaded = false;
    public int userId;
    public AlbumPagerAdapter albumAdapter;
    public SVGAImageView tagSvgaView;
    public ImageView lantaRenStatusView;
    public ImageView accostView;
    public RemarkEditDialog addRemarkDialog;
    public SayVoiceHelloDialog sayVoiceHelloDialog;

    /**
     * One handler for every view registered in addViewAction, dispatching on the view id; most
     * branches read presenter.getCurrentUser() and return early when no user has loaded yet.
     */
    public NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {
            // The three back views share one exit path: set the activity result, then finish,
            // which also clears the presenter's pending request callbacks before the widget
            // closes.
            if (v.getId() == R.id.iv_back
                    || v.getId() == R.id.view_top_left
                    || v.getId() == R.id.iv_title_back) {
                if (getActivity() != null) {
                    getActivity().setResult();
                }
                finish();
            } else if (v.getId() == R.id.tv_private_message) {
                // Builds a minimal chat form with only id and avatar; startPrivateChat, used by
                // the medal entries, also fills sex and nickname.
                if (presenter.getCurrentUser() != null) {
                    UserForm form = new UserForm();
                    form.setUserid(presenter.getCurrentUser().getId());
                    form.setAvatar_url(presenter.getCurrentUser().getAvatar_url());
                    presenter.getRouter().openChat(form);
                }
            } else if (v.getId() == R.id.tv_bottom_call) {
                // The call button opens nothing directly; loadAbilities makes the presenter answer
                // through showAbilities, which builds the menu of call types.
                presenter.loadAbilities();
            } else if (v.getId() == R.id.tv_bottom_gift) {
                if (presenter.getCurrentUser() == null) {
                    return;
                }
                // This view is the followButton: while the viewer does not follow the user, a tap
                // follows them, and only once following does a tap open the gift panel, with an
                // empty fr value.
                if (!presenter.getCurrentUser().isFollowing()) {
                    presenter.toggleFollow();
                } else {
                    if (giftView != null) {
                        giftView.setFr("");
                        giftView.updateLayout();
                        giftView.show();
                    }
                }
            } else if (v.getId() == R.id.iv_guard) {
                User user = presenter.getCurrentUser();
                // The guard area opens its link only when the guard info carries a non-empty click
                // URL; otherwise the tap does nothing.
                if (user != null && user.getGuard_info() != null && !TextUtils.isEmpty(user.getGuard_info().getClick_url())) {
                    presenter.openUrl(user.getGuard_info().getClick_url());
                    return;
                }
            } else if (v.getId() == R.id.rl_accost) {
                presenter.ringUser();
            } else if (v.getId() == R.id.iv_more) {
                // On one's own profile iv_more shows the edit icon set in onAfterCreate and opens
                // the edit page; on another's it opens the more-actions menu through
                // getUserFeedSealStatus.
                if (isSelf) {
                    if (!dataLoaded) {
                        return;
                    }
                    presenter.getRouter().openEditInfo();
                } else {
                    getUserFeedSealStatus();
                }
            } else if (v.getId() == R.id.iv_title_more) {
                getUserFeedSealStatus();
            } else if (v.getId() == R.id.iv_voice_status) {
                // On one's own profile, audio_status -1 or 2 means there is no usable recording,
                // so the tap opens the recording page; showUser shows the record icon for these
                // same two values.
                if (isSelf && presenter.getCurrentUser() != null
                        && (presenter.getCurrentUser().getAudio_status() == -1
                        || presenter.getCurrentUser().getAudio_status() == 2)) {
                    presenter.getRouter().openAudioTag();
                } else {
                    // Acts as a play/stop toggle: a playing player is released and nulled, and
                    // playVoice creates a new one next time. On other users' pages the choice is
                    // stored under "user_voice_auto_play", which autoPlayVoice reads on later
                    // visits.
                    if (voiceStatusView != null && voicePlayer != null && voicePlayer.isPlaying()) {
                        //stop
                        voiceStatusView.setImageResource(R.mipmap.icon_userdetail_voice_stop_kiwi);
                        voicePlayer.release();
                        voicePlayer = null;
                        if (!isSelf) {
                            SPManager.getInstance().putBoolean("user_voice_auto_play", false);
                        }
                    } else {
                        playVoice(true);
                        if (!isSelf) {
                            SPManager.getInstance().putBoolean("user_voice_auto_play", true);
                        }
                    }
                }
            } else if (v.getId() == R.id.rl_voice
                    || v.getId() == R.id.tv_voice_likenum
                    || v.getId() == R.id.tv_voice_lenth_time) {
                //like the voice
                if (isSelf && presenter.getCurrentUser() != null
                        && (presenter.getCurrentUser().getAudio_status() == -1
                        || presenter.getCurrentUser().getAudio_status() == 2)) {
                    presenter.getRouter().openAudioTag();
                } else {
                    // Status 0 ignores the like tap; on one's own profile showUser shows that
                    // status's text in place of the duration.
                    if (presenter.getCurrentUser() != null
                            && presenter.getCurrentUser().getAudio_status() == 0) {
                        return;
                    }
                    // The updated count comes back through showAudioLikeNum, which also plays the
                    // like animation.
                    presenter.loadAudioLike();
                }

            } else if (v.getId() == R.id.iv_mount_svga) {
                if (presenter.getCurrentUser() == null) {
                    return;
                }
                Mount mount = presenter.getCurrentUser().getMount_info();
                if (mount == null) {
                    return;
                }
                if (!TextUtils.isEmpty(mount.getClick_url())) {
                    presenter.getRouter().openUrl(mount.getClick_url());
                }

            } else if (v.getId() == R.id.rl_free_chat_num) {
                // The free chat card row sends a greeting through the presenter, which can answer
                // with showGreeting to open the voice greeting dialog.
                requestGifts();
            } else if (v.getId() == R.id.iv_redpacket) {
                // A task guide link takes priority; without one, one's own profile falls back to
                // the edit page and another user's page does nothing.
                TaskGuide taskGuide = presenter.getCurrentUser().getTask_guide();

                if (taskGuide != null
                        && !TextUtils.isEmpty(taskGuide.getProfile_client_url())) {
                    presenter.getRouter().openUrl(taskGuide.getProfile_client_url());
                } else if (isSelf) {
                    presenter.getRouter().openEditInfo();
                }
            } else if (v.getId() == R.id.iv_fortune_level) {
                if (presenter.getCurrentUser() == null) {
                    return;
                }
                // Level badges open their detail link only on one's own profile; on other profiles
                // the tap is ignored.
                if (isSelf) {
                    presenter.getRouter().openUrl(
                            presenter.getCurrentUser().getFortune_level_info().getClick_url());
                }

            } else if (v.getId() == R.id.iv_charm_level) {
                if (presenter.getCurrentUser() == null) {
                    return;
                }
                if (isSelf) {
                    presenter.getRouter().openUrl(
                            presenter.getCurrentUser().getCharm_level_info().getClick_url());
                }
            } else if (v.getId() == R.id.iv_add_dynamic) {
                presenter.getRouter().openCreateDynamic();
            } else if (v.getId() == R.id.ll_dynamic) {
                // Same split as dynamicItemListener: one's own dynamics page for self, otherwise
                // the ring popup built by showRingPopup.
                if (isSelf) {
                    presenter.getRouter().openMineDynamic();
                } else {
                    showRingPopup();
                }
            } else if (v.getId() == R.id.rl_hobbies) {
                if (presenter.getCurrentUser() == null) {
                    return;
                }
                if (isSelf) {
                    presenter.getRouter().openEditInfo();
                } else {
                    // Before opening another user's info page, the flag "AutoScroolPosition" is
                    // stored as true in app storage; the tag click listeners in setUserInfo and
                    // setPersonalTags do the same.
                    presenter.getAppController().putStorage("AutoScroolPosition", true);
                    presenter.getRouter().openEditInfo(presenter.getCurrentUser());
                }
            } else if (v.getId() == R.id.rl_info) {
                if (isSelf) {
                    presenter.getRouter().openEditInfo();
                } else {
                    if (presenter.getCurrentUser() != null) {
                        presenter.getRouter().openEditInfo(presenter.getCurrentUser());
                    }
                }
            } else if (v.getId() == R.id.rl_family) {
                if (presenter.getCurrentUser() != null
                        && presenter.getCurrentUser().getFamily() != null) {
                    // The numeric family id is turned into a string by appending ""; without a
                    // family, the family list opens with an empty argument.
                    presenter.getRouter().openFamilyDetail(presenter.getCurrentUser().getFamily().getId() + "");
                } else {
                    presenter.getRouter().openFamilyList("");
                }
            } else if (v.getId() == R.id.rl_medal_container) {
                // The medal container and each medal item (medalListener) both lead to a private
                // chat with the shown user.
                startPrivateChat();
            } else if (v.getId() == R.id.rl_gift) {
                if (presenter.getCurrentUser() != null) {
                    presenter.getRouter().openGiftWall(presenter.getCurrentUser());
                }
            }
        }
    };

    /**
     * A confirmed remark goes to the presenter; when it answers with refreshUser, the names are
     * redrawn and this dialog is dismissed and dropped.
     */
    public RemarkEditDialog.RemarkListener remarkListener = new RemarkEditDialog.RemarkListener() {
        @Override
        public void onRemarkConfirmed(String remark) {
            presenter.updateRemark(remark);
        }

        @Override
        public void cancel() {

        }
    };


    /**
     * The threshold checks the signed-in user's noble level, not the shown user's. At level 8 or
     * above the presenter fetches the feed seal status and answers through showBlockStatus; below
     * it the menu opens with -1, which adds no forbid item.
     */
    public void getUserFeedSealStatus() {
        if (presenter.getUser2().getNoble_level() >= 8) {
            presenter.loadStatus();
        } else {
            showMoreDialog(-1);
        }
    }

    /**
     * Loops over the album count and takes the indicator at each index, skipping nulls. For
     * example, position 2 of four albums gives dot 2 the selected image and dots 0, 1 and 3 the
     * normal one.
     */
    private void setImageBackground(int position) {
        for (int i = 0; i < presenter.getCurrentUser().getAlbums().size(); i++) {
            ImageView selectIcon = (ImageView) pageIndicatorLayout.getChildAt(i);
            if (selectIcon != null) {
                selectIcon.setBackgroundDrawable(null);
                if (i == position) {//选中
                    selectIcon.setImageResource(R.mipmap.icon_page_select_kiwi);
                } else {
                    selectIcon.setImageResource(R.mipmap.icon_page_normal_kiwi);
                }
            }
        }
    }

    public MedalAdapter.MedalClickListener medalListener = new MedalAdapter.MedalClickListener() {
        @Override
        public void onMedalClick(Medals medals) {
            startPrivateChat();
        }
    };

    /**
     * Mirrors the new follow state onto the bottom button after toggleFollow, using the same calls
     * as showUser.
     */
    @Override
    public void onFollowChanged(User user) {
        if (user.isFollowing()) {
            followButton.setSelected(true, true);
        } else {
            followButton.setSelected(false, true);
        }
    }

    @Override
    public void showBlockStatus(int status) {
        showMoreDialog(status);
    }

    /**
     * Takes at most the first two entries of each tag list: i = 0 and 1 are added, and at i = 2
     * the method returns. A null list adds nothing, and each entry is cast to String.
     */
    public void addTagItems(List<String> tagItems, UserTag userTag) {
        if (userTag.getList() != null) {
            for (int i = 0; i < userTag.getList().size(); i++) {
                if (i > 1) {
                    return;
                }
                tagItems.add((String) userTag.getList().get(i));
            }
        }
    }

    /**
     * Every gift in the grid opens the whole gift wall; the clicked position is not used.
     */
    public GiftAdapter.OnGiftClickListener giftItemListener = new GiftAdapter.OnGiftClickListener() {
        @Override
        public void onGiftClick(int position) {
            if (presenter.getCurrentUser() != null) {
                presenter.getRouter().openGiftWall(presenter.getCurrentUser());
            }
        }
    };

    /**
     * Confirming the sealed-account notice from showUser closes this profile page.
     */
    public ConfirmDialogListener confirmListener = new ConfirmDialogListener() {
        @Override
        public void confirm(Dialog dialog) {
            UserDetailWidgetKiwi.this.finish();
        }
    };

    public UserDetailWidgetKiwi(Context context) {
        super(context);
    }

    public UserDetailWidgetKiwi(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserDetailWidgetKiwi(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Gift panel events are handed to GiftViewCallbacks, together with this widget.
     */
    @Override
    public void onDismiss() {
        GiftViewCallbacks.onDismissed(this);
    }

    @Override
    public void showRingSent() {

    }

    @Override
    public void onGiftSent(Gift gift, String numStr) {
        GiftViewCallbacks.onGiftPicked(this, gift, numStr);
    }

    /**
     * After a voice greeting is chosen, the loaded user's free chat count is overwritten with num
     * and the free chat card row is hidden at once, without a reload.
     */
    public SayVoiceHelloDialog.VoiceCallback sayVoiceListener = new SayVoiceHelloDialog.VoiceCallback() {
        @Override
        public void onUserVoiceSelected(User user, int num) {
            presenter.getCurrentUser().setFree_chat_num(num);
            setVisibility(R.id.rl_free_chat_num, View.GONE);
        }

        @Override
        public void onCommonWordsClicked() {
            presenter.getRouter().openCommonWords();
        }
    };

    @Override
    public void showGreeting(String text) {
        showSayVoiceDialog(text);
    }

    /**
     * A new dialog is made on each call and kept in sayVoiceHelloDialog so that onActivityResult
     * with request code 28 can put returned text into it; the user is bound after show().
     */
    public final void showSayVoiceDialog(String message) {
        sayVoiceHelloDialog = new SayVoiceHelloDialog(getContext());
        sayVoiceHelloDialog.setCallback(sayVoiceListener);
        sayVoiceHelloDialog.show();
        sayVoiceHelloDialog.bindUser(presenter.getCurrentUser());

    }

    /**
     * Null whenever nothing is playing; the stop toggle, onPause and onDestroy release it and null
     * it, and playVoice creates it lazily.
     */
    public AudioPlayer voicePlayer;
    /**
     * Makes the automatic playback run at most once per widget, even though showUser runs again on
     * every resume and refresh.
     */
    public boolean firstAutoPlay = true;

    public final void autoPlayVoice() {//第一次进入的时候自动播放声音
        if (firstAutoPlay) {
            firstAutoPlay = false;
            // The preference defaults to true when it has never been written; playVoice(false)
            // passes false as needToast.
            if (SPManager.getInstance().getBoolean("user_voice_auto_play", true)) {
                playVoice(false);
            }
        }
    }

    /**
     * Passes the shown user's id, name, avatar and ring popup info to the router's user dynamic
     * page.
     */
    public void showRingPopup() {
        RingPopupForm form = new RingPopupForm();
        form.setUserid(userId);
        form.setNickName(presenter.getCurrentUser().getNickname());
        form.setAvatar_url(presenter.getCurrentUser().getAvatar_url());
        form.setRingPopupInfo(presenter.getCurrentUser().getRing_popup_info());
        presenter.getRouter().openUserDynamic(form);
    }

    public final void playVoice(boolean needToast) {
        int type = 0;
        // When the page was opened with from equal to "fromlive", that string resource becomes the
        // busy message code; otherwise the code is 0. If CallDialogManager reports busy, playback
        // is skipped entirely.
        if (userForm != null && TextUtils.equals(userForm.from, "fromlive")) {//是直播过来的
            type = R.string.video_audio_using;
        }
        if (CallDialogManager.getInstance().checkBusyWithCode(needToast, type)) {
            return;
        }
        // An existing player is reused; otherwise a new one is made with voicePlayerListener so
        // completion resets the icon.
        if (voicePlayer == null) {
            voicePlayer = new AudioPlayer(voicePlayerListener);
        }
        DownloadUtil.load(presenter.getCurrentUser().getAudio_url(), new DownloadCallback() {
            @Override
            public void onResult(final String path, JSONObject downloadResult) {
                if (!TextUtils.isEmpty(path) && voicePlayer != null && voiceStatusView != null)
                    voiceStatusView.post(new Runnable() {
                        @Override
                        public void run() {
                            if (voicePlayer != null) {
                                voicePlayer.startPlay(getContext(), "file://" + path, null, false, false, needToast);
                            }
                        }
                    });
            }
        });
        // The icon switches to the playing state at once, before the download finishes; onComplete
        // or a stop tap switches it back.
        if (voiceStatusView != null) {
            voiceStatusView.setImageResource(R.mipmap.icon_userdetail_voice_start_kiwi);
        }
    }


    public AudioPlayer.PlayListener voicePlayerListener = new AudioPlayer.PlayListener() {
        @Override
        public void onPause() {

        }

        @Override
        public void onPlay() {
        }

        // Only completion resets the icon to the stopped state; pause, error and progress events
        // change nothing.
        @Override
        public void onComplete() {
            voiceStatusView.setImageResource(R.mipmap.icon_userdetail_voice_stop_kiwi);
        }

        @Override
        public void onError(String str) {
        }

        @Override
        public void onProgress(int progress) {

        }
    };

    /**
     * Menu order: remark, optional forbid item, report, block, follow, cancel. Status 1 adds the
     * forbid text and 0 the unforbid text, both labelled "feed_forbidden" with the status as
     * extra; any other status, such as -1, adds neither. Block and follow texts flip with the
     * current state.
     */
    public final void showMoreDialog(int status) {
        if (presenter.getCurrentUser() == null) {
            return;
        }
        List<Record> records = new ArrayList<>();
        records.add(new Record(getString(R.string.add_remark), "add_remark", -1));
        if (status == 1) {
            records.add(new Record(getString(R.string.feed_forbidden), "feed_forbidden", -1, status));
        } else if (status == 0) {
            records.add(new Record(getString(R.string.feed_unforbidden), "feed_forbidden", -1, status));
        }
        records.add(new Record(getString(R.string.report), "report", -1));
        records.add(new Record(getString(presenter.getCurrentUser().isBlacking() ? R.string.remove_black_list : R.string.pull_black), "change_black", -1));
        records.add(new Record(getString(presenter.getCurrentUser().isFollowing() ? R.string.cancel_follow : R.string.follow), "change_follow", -1));
        records.add(new Record(getString(R.string.cancel), "cancle", -1));
        CategorySelectDialog dialog = new CategorySelectDialog(mActivity, records);
        dialog.setListener(actionDialogListener);
        dialog.show();
    }

    /**
     * Reached from the free chat card row; the presenter's reply arrives through showGreeting.
     */
    public final void requestGifts() {
        presenter.sendGreeting();
    }

    /**
     * Serves both the more-actions menu, whose labels are set in showMoreDialog, and the abilities
     * menu, whose labels come from DialogButton.getType(). The cancel label "cancle" matches no
     * branch here.
     */
    public CategorySelectDialog.ItemClickListener actionDialogListener = new CategorySelectDialog.ItemClickListener() {
        @Override
        public void onItemClick(int id, Record r) {
            if (TextUtils.equals(r.getLabel(), "report")) {
                presenter.getRouter().openReport(presenter.getCurrentUser().getId());
            } else if (TextUtils.equals(r.getLabel(), "change_black")) {
                presenter.toggleBlock();
            } else if (TextUtils.equals(r.getLabel(), "change_follow")) {
                presenter.toggleFollow();
            } else if ("video".equals(r.getLabel())) {

                // When the video button carries a tip popup, its error code is set to -2 and it
                // goes to checkCallbackData instead of asking for permissions; the audio branch
                // below follows the same rule.
                DialogButton dialogButton = presenter.findDialogButton("video");
                if (dialogButton != null && dialogButton.getTip_popup() != null) {
                    dialogButton.setError_code(-2);
                    presenter.checkCallbackData(dialogButton, false);
                    return;
                }
                // Otherwise audio and camera permission are requested, and
                // presenter.sendMessage("video") runs only when they are granted.
                checkPermissionThen("video");
            } else if ("audio".equals(r.getLabel())) {
                DialogButton dialogButton = presenter.findDialogButton("audio");
                if (dialogButton != null && dialogButton.getTip_popup() != null) {
                    dialogButton.setError_code(-2);
                    presenter.checkCallbackData(dialogButton, false);
                    return;
                }
                checkPermissionThen("audio");
            } else if (TextUtils.equals("add_remark", r.getLabel())) {
                if (presenter.getCurrentUser() == null) {
                    return;
                }
                addRemarkDialog = new RemarkEditDialog(getActivity(), presenter.getCurrentUser());
                addRemarkDialog.setListener(remarkListener);
                addRemarkDialog.show();
            } else if (TextUtils.equals("feed_forbidden", r.getLabel())) {
                // The extra holds the status passed to showMoreDialog, and likeFeed gets the
                // opposite: status 1 sends 0, status 0 sends 1.
                int feedSealStatus = (int) r.getExtra();
                presenter.likeFeed(feedSealStatus == 1 ? 0 : 1);
            }
        }
    };

    /**
     * Lazily creates the presenter and the image loader; onAfterCreate and showUser use both, so
     * they must exist before those run.
     */
    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new UserProfilePresenter(this);
        }
        if (imageLoader == null) {
            imageLoader = new ImagePresenter(-1);
        }
        return presenter;
    }

    @Override
    public void onCreateContent() {
        // The layout is inflated before any findViewById, and the status bar is made transparent
        // so the header image shows behind it.
        loadLayout(R.layout.user_detail_widget_kiwi);
        StatusBarHelper.setStatusBarColor(mActivity, android.R.color.transparent);
        moreView = findViewById(R.id.iv_more);
        redPacketView = findViewById(R.id.iv_redpacket);
        addDynamicView = findViewById(R.id.iv_add_dynamic);
        charmLevelView = findViewById(R.id.iv_charm_level);
        fortuneLevelView = findViewById(R.id.iv_fortune_level);
        familyLevelView = findViewById(R.id.iv_family_level);

        tagSvgaView = findViewById(R.id.svga_tag);
        lantaRenStatusView = findViewById(R.id.iv_voice_room_status);
        accostView = findViewById(R.id.iv_accost);
        familyNameView = findViewById(R.id.tv_family_name);

        hobbiesTagsLayout = findViewById(R.id.tag_hobbies);
        infoTagsLayout = findViewById(R.id.tag_info);
        scrollView = findViewById(R.id.scrollview);
        titleLayout = findViewById(R.id.rl_title);
        followButton = findViewById(R.id.tv_bottom_gift);
        bannerPager = findViewById(R.id.vp_banner);
        nobleView = findViewById(R.id.iv_noble);
        ageView = findViewById(R.id.tv_age);
        nameplateView = findViewById(R.id.svga_nameplate_tag);
        userBgView = findViewById(R.id.iv_user_bg);
        pageIndicatorLayout = findViewById(R.id.ll_page);
        AnsenTextView followView = findViewById(R.id.tv_follow);
        AnsenTextView followTitleView = findViewById(R.id.tv_follow_title);
        giftView = findViewById(R.id.giftview);
        // The gift panel reports back to this widget through the GiftViewCallback methods
        // (onDismiss, onGiftSent, onBagGiftUpdated).
        giftView.setCallback(this);
        medalRecycler = findViewById(R.id.rv_medal);
        dynamicRecycler = findViewById(R.id.rv_dynamic);
        giftRecycler = findViewById(R.id.rv_gift);
        voiceLengthView = findViewById(R.id.tv_voice_lenth_time);
        voiceLikeNumView = findViewById(R.id.tv_voice_likenum);
        voiceLikeView = findViewById(R.id.iv_voice_like);
        voiceStatusView = findViewById(R.id.iv_voice_status);
        accostGuideView = findViewById(R.id.svga_accost_guide);
        mountView = findViewById(R.id.iv_mount_svga);
        titleTopView = findViewById(R.id.rl_title_top);
        roomTagView = findViewById(R.id.svga_room_tag);
        supperStarTagView = findViewById(R.id.svga_supper_star_tag);
        weekRankTagViews = new WeekRankTagView[5];
        weekRankTagViews[0] = findViewById(R.id.wrtv_tag_zero);
        weekRankTagViews[1] = findViewById(R.id.wrtv_tag_one);
        weekRankTagViews[2] = findViewById(R.id.wrtv_tag_two);
        weekRankTagViews[3] = findViewById(R.id.wrtv_tag_three);
        weekRankTagViews[4] = findViewById(R.id.wrtv_tag_four);
        // Pull-to-refresh is on and load-more is off; a pull calls onRefresh, and
        // requestDataFinish stops the spinner.
        smartRefreshLayout = findViewById(R.id.refreshLayout);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(false);
        TabFragmentHelper.getInstance().attach(getActivity(), titleTopView);
    }

    @Override
    public void addViewAction() {
        // The scroll listener drives the fading title bar; every id below goes to the one
        // clickListener dispatcher.
        scrollView.setOnScrollChangeListener(scrollChangeListener);
        setViewOnClick(R.id.iv_redpacket, clickListener);
        setViewOnClick(R.id.iv_title_back, clickListener);
        setViewOnClick(R.id.iv_more, clickListener);
        setViewOnClick(R.id.iv_back, clickListener);
        setViewOnClick(R.id.iv_title_more, clickListener);
        setViewOnClick(R.id.tv_private_message, clickListener);
        setViewOnClick(R.id.rl_accost, clickListener);
        setViewOnClick(R.id.iv_guard, clickListener);
        setViewOnClick(R.id.rl_voice, clickListener);
        setViewOnClick(R.id.tv_voice_likenum, clickListener);
        setViewOnClick(R.id.tv_bottom_gift, clickListener);
        setViewOnClick(R.id.tv_bottom_call, clickListener);
        setViewOnClick(R.id.iv_voice_status, clickListener);
        setViewOnClick(R.id.tv_follow_title, clickListener);
        setViewOnClick(R.id.tv_follow, clickListener);
        setViewOnClick(R.id.iv_fortune_level, clickListener);
        setViewOnClick(R.id.iv_charm_level, clickListener);
        setViewOnClick(R.id.iv_add_dynamic, clickListener);
        setViewOnClick(R.id.ll_dynamic, clickListener);
        setViewOnClick(R.id.rl_hobbies, clickListener);
        setViewOnClick(R.id.rl_info, clickListener);
        setViewOnClick(R.id.rl_family, clickListener);
        setViewOnClick(R.id.rl_medal_container, clickListener);
        setViewOnClick(R.id.rl_gift, clickListener);
        setViewOnClick(R.id.iv_mount_svga, clickListener);
        setViewOnClick(R.id.rl_free_chat_num, clickListener);
        smartRefreshLayout.setOnRefreshListener(this);
        bannerPager.addOnPageChangeListener(pageChangeListener);
        // The pager adapter starts with null albums, and showUser fills it later; up to three
        // pages on each side are kept alive offscreen.
        albumAdapter = new AlbumPagerAdapter(mActivity, null);
        albumAdapter.setListener(albumListener);
        bannerPager.setOffscreenPageLimit(3);
        new GridLayoutManager(getContext(), 3);
        bannerPager.setAdapter(albumAdapter);
    }


    @Override
    public void onAfterCreate() {
        // A parameter that is not a UserForm, or a null one, ends the screen before userId, isSelf
        // or anything else is set.
        try {
            userForm = (UserForm) getParam();
        } catch (Exception e) {
            finish();
            return;
        }
        if (userForm == null) {
            finish();
            return;
        }

        userId = userForm.userid;
        isSelf = userId == presenter.getUser2().getId();

        // One's own profile hides the bottom chat/call/follow bar and the title-bar more button;
        // another's shows the bar.
        if (isSelf) {
            setImageResource(moreView, R.mipmap.icon_edit_profile_kiwi);
            setVisibility(R.id.ll_bottom, View.GONE);
            setVisibility(R.id.iv_title_more, View.GONE);
        } else {
            setImageResource(moreView, R.mipmap.icon_more_kiwi);
            setVisibility(R.id.ll_bottom, View.VISIBLE);
        }
        if (giftView != null) {
            // The gift panel is set up with the shown userId as its target.
            giftView.init(RuntimeData.getInstance().getContext(), userId, null, false);
        }
        if (accostView != null) {
            imageLoader.displayResource(R.mipmap.icon_accost_animation, accostView);
        }
        // Section title picked by isSelf: "我的动态" for one's own profile, "TA的动态" for another's.
        setText(R.id.tv_dynamic_title, isSelf ? "我的动态" : "TA的动态");
        LinearLayoutManager linearLayoutManager = new WLinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        dynamicRecycler.setLayoutManager(linearLayoutManager);
        dynamicAdapter = new AlbumAdapter(presenter);
        dynamicAdapter.setListener(dynamicItemListener);
        dynamicRecycler.setAdapter(dynamicAdapter);
        dynamicRecycler.addOnScrollListener(scrollListener);

    }

    /**
     * When scrolling settles and the last fully visible index is within one of the presenter's
     * feed count, the next page is loaded. For example, with 10 feeds and index 9: 10 − 9 = 1, so
     * it loads; with no item fully visible (index -1): 10 − (−1) = 11, so nothing loads.
     */
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int lastCompletelyVisibleItemPosition = manager.findLastCompletelyVisibleItemPosition();
            if ((presenter.listFeeds().size() - lastCompletelyVisibleItemPosition <= 1) && newState == RecyclerView.SCROLL_STATE_IDLE)
                presenter.loadMoreFeeds();

        }
    };

    /**
     * The presenter's data callbacks are cleared before the widget closes; every back path and the
     * key handler go through here.
     */
    @Override
    public void finish() {
        presenter.clearRequestDataCallbacks();
        super.finish();
    }

    /**
     * The back key finishes through the overridden finish, then still returns the base class
     * result.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Every resume shows progress and reloads the user, so changes made on the edit or other
     * opened pages appear on return; the album pager is redrawn too.
     */
    @Override
    public void onResume() {
        super.onResume();
        showProgress();
        presenter.loadUser(userId);
        if (albumAdapter != null)
            albumAdapter.notifyDataSetChanged();
    }

    /**
     * Leaving the page stops any playing voice and drops the player; the stopped icon is set as
     * background here.
     */
    @Override
    public void onPause() {
        super.onPause();
        voiceStatusView.setBackgroundResource(R.mipmap.icon_userdetail_voice_stop_kiwi);
        if (voicePlayer != null) {
            voicePlayer.release();
            voicePlayer = null;
        }
    }

    /**
     * The visit is reported before the presenter is destroyed; the gift panel and the player are
     * then released and nulled.
     */
    @Override
    public void onDestroy() {
        presenter.reportVisit();
        presenter.onDestroy();
        if (giftView != null) {
            giftView.release();
        }
        giftView = null;
        if (voicePlayer != null) {
            voicePlayer.release();
        }
        voicePlayer = null;
        super.onDestroy();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.loadUser(userId);
    }

    /**
     * Runs after each request and ends the pull-to-refresh animation if one is showing.
     */
    @Override
    public void requestDataFinish() {
        super.requestDataFinish();
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
    }

    /**
     * Main render for a loaded user, called by the presenter and by onActivityResult; it returns
     * at once if the activity can no longer be used, then fills each section from user.
     */
    @Override
    public void showUser(User user) {
        if (!Util.isActivityUseable(mActivity))
            return;
        if (redPacketView != null) {
            // The task icon shows only when the task guide has a non-empty icon URL and is hidden
            // otherwise.
            if (user.getTask_guide() != null && !TextUtils.isEmpty(user.getTask_guide().getProfile_icon_url())) {
                imageLoader.displayImageAsync(user.getTask_guide().getProfile_icon_url(),
                        redPacketView);
                redPacketView.setVisibility(View.VISIBLE);
            } else {
                redPacketView.setVisibility(View.GONE);
            }
        }
        // The praise count is shown as two-colour text (grey label, dark value, 13 size each) and
        // hidden when empty.
        if (!TextUtils.isEmpty(user.getPraise_num())) {
            setText(R.id.tv_like_num, ChatViewUtils.buildTwoColorText("获赞数：", user.getPraise_num(), "#999999", "#333333", 13, 13));
            setVisibility(R.id.tv_like_num, View.VISIBLE);
        } else {
            setVisibility(R.id.tv_like_num, View.GONE);
        }
        setVisibility(R.id.rl_user_info, View.VISIBLE);
        setName(user);

        ageView.setText(user.getAge());
        // A sex value of 1 selects the alternate state of the age badge.
        ageView.setSelected(user.getSex() == 1, true);
        ageView.setVisibility(View.VISIBLE);

        setVisibility(R.id.iv_real_name, user.isAuthIdCard());
        setVisibility(R.id.iv_auth, user.isRealAuthPerson());
        if (!TextUtils.isEmpty(user.getSub_noble_icon_url())) {
            imageLoader.displayImageAsync(user.getSub_noble_icon_url(), nobleView);
            setVisibility(nobleView, View.VISIBLE);
        } else {
            setVisibility(nobleView, View.GONE);
        }
        if (user.isFollowing()) {
            followButton.setSelected(true, true);
        } else {
            followButton.setSelected(false, true);
        }
        // City and location text are joined with "·": city "A" with location "B" gives "A·B", only
        // location gives "B", only city gives "A". When both are empty the row is left as it was.
        if (!TextUtils.isEmpty(user.getCity_name()) || !TextUtils.isEmpty(user.getLocation_text())) {
            StringBuilder builder = new StringBuilder();
            builder.append(TextUtils.isEmpty(user.getCity_name()) ? "" : user.getCity_name());
            if (!TextUtils.isEmpty(builder) && !TextUtils.isEmpty(user.getLocation_text())) {
                builder.append("·" + user.getLocation_text());
            } else if (!TextUtils.isEmpty(user.getLocation_text())) {
                builder.append(user.getLocation_text());
            }
            setText(R.id.tv_location, builder);
            setVisibility(R.id.tv_location, View.VISIBLE);
        }
        // Each level badge shows only when its info exists with a level above 0.
        if (user.getFortune_level_info() != null && user.getFortune_level_info().getLevel() > 0) {
            setVisibility(fortuneLevelView, View.VISIBLE);
            imageLoader.displayImageAsync(user.getFortune_level_info().getLevel_icon_url(), fortuneLevelView);
        } else {
            setVisibility(fortuneLevelView, View.GONE);
        }
        if (user.getCharm_level_info() != null && user.getCharm_level_info().getLevel() > 0) {
            setVisibility(charmLevelView, View.VISIBLE);
            imageLoader.displayImageAsync(user.getCharm_level_info().getLevel_icon_url(), charmLevelView);
        } else {
            setVisibility(charmLevelView, View.GONE);
        }
        setTagImage(roomTagView, user.getRoom_tag());
        setTagImage(supperStarTagView, user.getSupper_star_tag());

        //nameplate
        ChatViewUtils.setSvgaOrImage(nameplateView, user.getNameplate_url());
        //week rank tags
        List<TagInfo> week_rank_tags = user.getWeek_rank_tags();
        // Tags are bound by index into the five views from onCreateContent.
        if (week_rank_tags != null && week_rank_tags.size() > 0) {
            for (int i = 0; i < week_rank_tags.size(); i++) {
                weekRankTagViews[i].bindTagInfo(week_rank_tags.get(i));
            }
        }
        //uid tag
        UidTagView uidTagView = findViewById(R.id.uid_tag_view);
        uidTagView.setCopyVisible(true);
        uidTagView.bindUser(user);
        // With an audio URL the voice row, like count and divider show, with the icon in the
        // stopped state; on other users' pages the one-time autoplay is tried.
        if (!TextUtils.isEmpty(user.getAudio_url())) {
            setText(R.id.tv_voice_lenth_time, TimeFormatter.formatDuration(user.getAudio_duration()));
            voiceLikeView.setSelected(user.isIs_like_audio());
            voiceStatusView.setImageResource(R.mipmap.icon_userdetail_voice_stop_kiwi);
            setVisibility(R.id.tv_voice_likenum, View.VISIBLE);
            setVisibility(R.id.rl_voice_like, View.VISIBLE);
            setVisibility(R.id.rl_voice, View.VISIBLE);
            setVisibility(R.id.view_voice_line, View.VISIBLE);
            voiceLikeNumView.setText(String.valueOf(user.getAudio_like_num()));

            if (!isSelf) {
                autoPlayVoice();
            }
        }

        // On one's own profile a status other than 1 overrides the row above: 0 shows the status
        // text, -1 or 2 show the record icon and "录制", and the like controls and divider are
        // hidden.
        if (isSelf && user.getAudio_status() != 1) {
            setVisibility(R.id.rl_voice, View.VISIBLE);
            if (user.getAudio_status() == 0) {
                setText(voiceLengthView, user.getAudio_status_text());
            } else if (user.getAudio_status() == -1 || user.getAudio_status() == 2) {
                voiceStatusView.setImageResource(R.mipmap.icon_userdetail_voice_record_kiwi);
                setText(voiceLengthView, "录制");
            }
            setVisibility(voiceLengthView, View.VISIBLE);
            setVisibility(R.id.tv_voice_likenum, View.GONE);
            setVisibility(R.id.view_voice_line, View.GONE);
            setVisibility(R.id.rl_voice_like, View.GONE);

        }
        // The albums are copied into a new list for the adapter, and the indicator dots are
        // rebuilt: one 6dp dot per album, the first selected, with 6-pixel side margins. The dots
        // show only when there is more than one album; with none the plain background image shows.
        if (user.getAlbums() != null && user.getAlbums().size() > 0) {
            bannerPager.setVisibility(View.VISIBLE);
            userBgView.setVisibility(View.INVISIBLE);
            if (albumAdapter != null) {
                List<Album> albums = new ArrayList<>(user.getAlbums());
                albumAdapter.setAlbums(albums);
                pageIndicatorLayout.removeAllViews();

                for (int i = 0; i < albums.size(); i++) {
                    ImageView selectIcon = new ImageView(mActivity);
                    if (i == 0)// 默认选中第一项
                    {
                        selectIcon.setImageResource(R.mipmap.icon_page_select_kiwi);
                    } else {
                        selectIcon.setImageResource(R.mipmap.icon_page_normal_kiwi);
                    }
                    selectIcon.setLayoutParams(new ViewGroup.LayoutParams(DisplayHelper.dp2px(6), DisplayHelper.dp2px(6)));
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(DisplayHelper.dp2px(6), DisplayHelper.dp2px(6)));
                    lp.leftMargin = 6;
                    lp.rightMargin = 6;
                    pageIndicatorLayout.addView(selectIcon, lp);
                }
            }
            pageIndicatorLayout.setVisibility(user.getAlbums().size() > 1 ? View.VISIBLE : View.INVISIBLE);
        } else {
            bannerPager.setVisibility(View.INVISIBLE);
            pageIndicatorLayout.setVisibility(View.INVISIBLE);
            userBgView.setVisibility(View.VISIBLE);
        }
        //打招呼的动画
        if (accostGuideView != null && user.isGuide_ring() && !isSelf) {
            accostGuideView.setLoops(1);
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    accostGuideView.loadSource("svga_userdetail_accost_heart_guide.svga");
                }
            }, 3000);
        }
        setGuardInfo(user.getGuard_info());
        // The mount image shows only when an image URL is present; otherwise the view is left as
        // it was.
        if (user.getMount_info() != null && !TextUtils.isEmpty(user.getMount_info().getImage_url())) {
            imageLoader.displayImageAsync(user.getMount_info().getImage_url(), mountView);
            mountView.setVisibility(View.VISIBLE);
        }
        // From here the own-profile edit button responds (see the iv_more branch).
        dataLoaded = true;
        // A sealed account shows its status text in a notice whose confirm button closes the page
        // through confirmListener.
        if (user.isSealAccount()) {
            ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), user.getStatus_text());
            confirmDialog.setConfirmText(getString(R.string.got_it));
            confirmDialog.setCallback(confirmListener);
            confirmDialog.show();
        }
        // The free chat card row shows only for a count above 0; its text reads the count from the
        // presenter's current user, not from the user argument.
        setVisibility(R.id.rl_free_chat_num, user.getFree_chat_num() > 0);
        setText(R.id.tv_free_chat_num, "聊天卡X" + presenter.getCurrentUser().getFree_chat_num());
        if (!TextUtils.isEmpty(user.getMonologue())) {
            setText(R.id.tv_monologue, user.getMonologue());
            setVisibility(R.id.tv_monologue, View.VISIBLE);
        } else {
            setVisibility(R.id.tv_monologue, View.GONE);
        }
        // The remaining sections each hide themselves when their data is empty or null.
        setUserInfo(user);
        setPersonalTags(user);
        setFamily(user.getFamily());
        setMedal(user.getMedals());
        // The medal count is formatted as "已收集%d枚", so for example 3 gives "已收集3枚".
        setText(R.id.tv_medal_num, String.format("已收集%d枚", user.getMedal_num()));
        setGiftList(user.getUser_gifts());
    }

    /**
     * Opens chat with the shown user's id, sex, nickname and avatar; it reads getCurrentUser()
     * without a null check.
     */
    public final void startPrivateChat() {
        UserForm form = new UserForm();
        form.setUserid(presenter.getCurrentUser().getId());
        form.setSex(presenter.getCurrentUser().getSex());
        form.setNickName(presenter.getCurrentUser().getNickname());
        form.setAvatar_url(presenter.getCurrentUser().getAvatar_url());
        presenter.getRouter().openChat(form);
    }

    /**
     * Sets the count text at once, hides the heart, plays the like animation once, and shows the
     * heart selected when it ends; nothing happens without the animation view.
     */
    @Override
    public void showAudioLikeNum(String likeNum) {

        SVGAImageView svgLike = findViewById(R.id.svga_like);
        if (svgLike == null) {
            return;
        }
        voiceLikeNumView.setText(likeNum + "");
        voiceLikeView.setVisibility(View.INVISIBLE);

        svgLike.setCallback(new SvgaCallback() {
            @Override
            public void onFinished() {
                voiceLikeView.setVisibility(View.VISIBLE);
                voiceLikeView.setSelected(true);
            }

            @Override
            public void onStep(int progress, double percentage) {
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onRepeat() {
            }
        });


        svgLike.setLoops(1);
        svgLike.loadSource("svag_dynamic_like.svga");
    }

    /**
     * Opens the gift panel with fr "guard"; the bottom follow/gift button opens it with ""
     * instead.
     */
    @Override
    public void showGifts() { //展示赠送的礼物
        if (giftView != null) {
            giftView.setFr("guard");
            giftView.updateLayout();
            giftView.show();
        }
    }

    /**
     * The action menu opens only when the abilities list has at least one entry.
     */
    @Override
    public void showAbilities(AbilitiesP abilityP) {
        if (abilityP != null && abilityP.getDialog() != null && abilityP.getDialog().size() >= 1) {
            showActionDialog(abilityP.getDialog());
        }
    }

    /**
     * Each button becomes a black row. A lock icon is passed through setPosition, the price goes
     * in parentheses (price "10" gives "(10)"), and the type becomes the label that
     * actionDialogListener matches, such as "video" or "audio". A cancel row is appended last.
     */
    public void showActionDialog(List<DialogButton> dialogs) {
        List<Record> records = new ArrayList<>();
        for (DialogButton dialogButton : dialogs) {
            Record record = new Record(dialogButton.getTitle(), getResources().getColor(R.color.black_color));
            if (dialogButton.isIs_lock()) {
                record.setPosition(R.mipmap.icon_dialog_status_lock);
            }
            if (!TextUtils.isEmpty(dialogButton.getPrice_text())) {
                record.setSubtitle("(" + dialogButton.getPrice_text() + ")");
            }
            if (!TextUtils.isEmpty(dialogButton.getType())) {
                record.setLabel(dialogButton.getType());
            }
            records.add(record);
        }
        records.add(new Record("取消", getResources().getColor(R.color.other_color)));
        CategorySelectDialog dialog = new CategorySelectDialog(getContext(), records);
        dialog.setListener(actionDialogListener);
        dialog.show();
    }

    /**
     * The dynamic adapter is always notified. An empty page on another user's profile leaves the
     * section unchanged, while one's own profile carries on so the add button can show.
     */
    @Override
    public void showFeeds(List<Dynamic> dynamics, int curPage) {
        if (dynamicAdapter != null) {
            dynamicAdapter.notifyDataSetChanged();
        }
        if (dynamics == null || dynamics.size() == 0) {
            if (!isSelf) {
                return;
            }
            dynamics = new ArrayList<>();
        }
        if (isSelf) {
            ViewGroup.LayoutParams param = addDynamicView.getLayoutParams();
            // The add button is made square with side (screen width − 75dp) / 6; for a 1080px
            // screen at 3x density: (1080 − 225) / 6 = 142px.
            param.width = (DisplayHelper.getWidthPixels() - DisplayHelper.dp2px(75)) / 6;
            param.height = (DisplayHelper.getWidthPixels() - DisplayHelper.dp2px(75)) / 6;
            addDynamicView.setLayoutParams(param);
            setVisibility(R.id.iv_add_dynamic, View.VISIBLE);
        } else {
            setVisibility(R.id.iv_add_dynamic, View.GONE);
        }
        setVisibility(R.id.ll_dynamic, View.VISIBLE);

    }

    /**
     * Opens the album preview at the tapped position with the shown user's albums, id and
     * nickname.
     */
    public AlbumPagerAdapter.OnPagerAlbumClickListener albumListener = new AlbumPagerAdapter.OnPagerAlbumClickListener() {
        @Override
        public void onAlbumClick(int position) {
            List<Album> albums = presenter.getCurrentUser().getAlbums();
            List<LocalMedia> localMedia = new ArrayList<>();
            for (int i = 0; i < albums.size(); i++) {
                LocalMedia media = new LocalMedia();
                media.setMimeType("image/jpeg");
                media.setPath(albums.get(i).getFile_url());
                localMedia.add(media);
            }
            AlbumForm albumForm = new AlbumForm(presenter.getCurrentUser().getId(), "from_album", position, albums);
            albumForm.setNickname(presenter.getCurrentUser().getNickname());
            presenter.getRouter().openAlbumPreview(albumForm);
        }
    };


    public AlbumAdapter.AlbumClickListener dynamicItemListener = new AlbumAdapter.AlbumClickListener() {
        @Override
        public void onItemClick(int position) {
            if (isSelf) {
                presenter.getRouter().openMineDynamic();
            } else {
                showRingPopup();
            }
        }
    };

    /**
     * Called after a remark update; it redraws the names and closes the remark dialog.
     */
    @Override
    public void refreshUser(User user) {
        setName(user);
        if (addRemarkDialog != null) {
            addRemarkDialog.dismiss();
            addRemarkDialog = null;
        }

    }

    /**
     * The display name fills three title views; when a remark exists, the sub line shows "昵称："
     * followed by the real nickname.
     */
    public void setName(User user) {
        setText(R.id.tv_title_nickname_one, user.getShowName());
        setText(R.id.tv_title_nickname, user.getShowName());
        setText(R.id.tv_nickname, user.getShowName());
        if (TextUtils.isEmpty(user.getRemark())) {
            setVisibility(R.id.tv_sub_nickname, View.GONE);
        } else {
            setVisibility(R.id.tv_sub_nickname, View.VISIBLE);
            setText(R.id.tv_sub_nickname, "昵称：" + user.getNickname());
        }
    }

    /**
     * A null guard info makes the whole guard area invisible; otherwise its avatar, tag and
     * anonymous eye each show or hide by their own field.
     */
    public final void setGuardInfo(GuardInfo guardInfo) {
        if (guardInfo != null) {
            setVisibility(R.id.rl_guard, View.VISIBLE);
            if (!TextUtils.isEmpty(guardInfo.getAvatar_url())) {
                ImageView imageView = findViewById(R.id.iv_guard_avatar);
                imageLoader.displayImage(guardInfo.getAvatar_url(), imageView);
                setVisibility(R.id.iv_guard_avatar, View.VISIBLE);
            } else {
                setVisibility(R.id.iv_guard_avatar, View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(guardInfo.getDescribe_tag_url())) {
                setVisibility(R.id.iv_guard_tag, View.VISIBLE);
                ImageView imageView = findViewById(R.id.iv_guard_tag);
                imageLoader.displayImageAsync(guardInfo.getDescribe_tag_url(), imageView);
            } else {
                setVisibility(R.id.iv_guard_tag, View.INVISIBLE);
            }
            if (guardInfo.getAnonymous_status() == 1) {
                setVisibility(R.id.iv_anonymous_eye, View.VISIBLE);
            } else {
                setVisibility(R.id.iv_anonymous_eye, View.INVISIBLE);
            }

            SVGAImageView guardSvga = findViewById(R.id.iv_guard);
            // An SVGA URL plays once and then is replaced by the static frame image. Without one,
            // the frame image is shown directly. With neither, the default no-guard images are
            // shown.
            if (!TextUtils.isEmpty(guardInfo.getSvga_url())) {
                guardSvga.setLoops(1);
                guardSvga.setVisibility(View.VISIBLE);
                guardSvga.setCallback(new SvgaCallback() {
                    @Override
                    public void onFinished() {
                        imageLoader.displayImageAsync(guardInfo.getFrame_url(), guardSvga);
                        guardSvga.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onStep(int progress, double percentage) {

                    }

                    @Override
                    public void onPause() {

                    }

                    @Override
                    public void onRepeat() {

                    }
                });
                guardSvga.loadUrl(guardInfo.getSvga_url());
            } else if (!TextUtils.isEmpty(guardInfo.getFrame_url())) {
                imageLoader.displayImageAsync(guardInfo.getFrame_url(), guardSvga);
                guardSvga.setVisibility(View.VISIBLE);
            } else {
                setImageResource(R.id.iv_guard, R.mipmap.userdetail_no_guard_kiwi);
                setImageResource(R.id.iv_guard_tag, R.mipmap.userdetail_guard_tag_kiwi);
                guardSvga.setVisibility(View.VISIBLE);
                setVisibility(R.id.iv_guard_tag, View.VISIBLE);
            }
        } else {
            setVisibility(R.id.rl_guard, View.INVISIBLE);
        }
    }

    /**
     * The age row is always added first, so the list is never empty and the info section always
     * shows for a non-null user. Other rows follow only when their value is non-empty; the
     * hometown joins province and city with a space, so "P" and "C" give "P C".
     */
    private void setUserInfo(User user) {
        if (user == null) {
            return;
        }
        List<TagInfo> tagInfos = new ArrayList<>();
        tagInfos.add(new TagInfo("年龄", user.getAge_text()));
        String hometownStr = "";
        if (!TextUtils.isEmpty(user.getHome_province_name())) {
            hometownStr += user.getHome_province_name() + " ";
        }
        if (!TextUtils.isEmpty(user.getHome_city_name())) {
            hometownStr += user.getHome_city_name();
        }
        if (!TextUtils.isEmpty(user.getCity_name())) {
            tagInfos.add(new TagInfo("所在地", user.getCity_name()));
        }
        if (!TextUtils.isEmpty(hometownStr)) {
            tagInfos.add(new TagInfo("家乡", hometownStr));
        }
        if (!TextUtils.isEmpty(user.getOccupation())) {
            tagInfos.add(new TagInfo("职业", user.getOccupation()));
        }
        if (!TextUtils.isEmpty(user.getHeight_text())) {
            tagInfos.add(new TagInfo("身高", user.getHeight_text()));
        }
        if (!TextUtils.isEmpty(user.getWeight_text())) {
            tagInfos.add(new TagInfo("体重", user.getWeight_text()));
        }
        if (!TextUtils.isEmpty(user.getPhysique())) {
            tagInfos.add(new TagInfo("体型", user.getPhysique()));
        }
        if (!TextUtils.isEmpty(user.getAttractive_part())) {
            tagInfos.add(new TagInfo("魅力部位", user.getAttractive_part()));
        }
        if (!TextUtils.isEmpty(user.getIncome())) {
            tagInfos.add(new TagInfo("年收入", user.getIncome()));
        }

        if (!tagInfos.isEmpty()) {
            TagAdapter<TagInfo> adapter = new TagAdapter<TagInfo>(tagInfos) {
                @Override
                public View getView(FlowLayout parent, int position, TagInfo o) {
                    LinearLayout tv = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_user_detail_info_tags, hobbiesTagsLayout, false);
                    TextView itemView = tv.findViewById(R.id.tv_value);
                    itemView.setText(ChatViewUtils.buildTwoColorText(o.getTagtitle() + " ", o.getTagvalue(), "#9C9C9C", "#333333", 12, 12));
                    return tv;
                }
            };
            infoTagsLayout.setAdapter(adapter);
            infoTagsLayout.setOnTagClickListener(new UsefulExpressionsLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View ui, int position, FlowLayout parent) {
                    if (presenter.getCurrentUser() == null) {
                        return false;
                    }
                    if (isSelf) {
                        presenter.getRouter().openEditInfo();
                    } else {
                        presenter.getAppController().putStorage("AutoScroolPosition", true);
                        presenter.getRouter().openEditInfo(presenter.getCurrentUser());
                    }
                    return true;
                }
            });
            setVisibility(R.id.rl_info, View.VISIBLE);
        } else {
            setVisibility(R.id.rl_info, View.GONE);
        }
    }

    /**
     * Collects up to two entries from each of seven categories in this fixed order, so at most 14
     * tags; the section hides when none are found.
     */
    private void setPersonalTags(User user) {
        List<String> tagItems = new ArrayList<>();
        addTagItems(tagItems, user.getPersonal_tags());
        addTagItems(tagItems, user.getSports());
        addTagItems(tagItems, user.getMusics());
        addTagItems(tagItems, user.getFoots());
        addTagItems(tagItems, user.getMovies());
        addTagItems(tagItems, user.getBooks());
        addTagItems(tagItems, user.getTours());


        if (!tagItems.isEmpty()) {
            TagAdapter<String> adapter = new TagAdapter<String>(tagItems) {
                @Override
                public View getView(FlowLayout parent, int position, String o) {
                    LinearLayout tv = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_user_detail_hobbies_tags, hobbiesTagsLayout, false);
                    TextView itemView = tv.findViewById(R.id.tv_value);
                    itemView.setText(o);
                    return tv;
                }
            };
            hobbiesTagsLayout.setAdapter(adapter);
            hobbiesTagsLayout.setOnTagClickListener(new UsefulExpressionsLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View ui, int position, FlowLayout parent) {
                    if (presenter.getCurrentUser() == null) {
                        return false;
                    }
                    if (isSelf) {
                        presenter.getRouter().openEditInfo();
                    } else {
                        presenter.getAppController().putStorage("AutoScroolPosition", true);
                        presenter.getRouter().openEditInfo(presenter.getCurrentUser());
                    }
                    return true;
                }
            });
            setVisibility(R.id.rl_hobbies, View.VISIBLE);
        } else {
            setVisibility(R.id.rl_hobbies, View.GONE);
        }
    }

    /**
     * Fills the family card, or hides it when the user has no family.
     */
    private void setFamily(Family family) {
        if (family != null) {
            setVisibility(R.id.rl_family, View.VISIBLE);
            setText(R.id.tv_family, isSelf ? "我的家族" : "TA的家族");
            setText(R.id.tv_family_name, family.getName());
            setText(R.id.tv_family_num, ChatViewUtils.buildTwoColorText("人数 ", String.valueOf(family.getUser_num()), "#999999", "#333333", 11, 12));
            setText(R.id.tv_family_ranking, ChatViewUtils.buildTwoColorText("总排名 ", family.getRank(), "#999999", "#333333", 11, 12));
            Level level = new Level();
            level.setLevel(family.getLevel());
            level.setLevel_icon_url(family.getLevel_icon_url());
            familyLevelView.setLevel(level);
            FrameAvatarView avatarView = findViewById(R.id.iv_family_avatar);
            avatarView.setFrameTagWithFlag(family.getAvatar_url(), -1, family.getAvatar_frame_url(), false);
            TagInfo tag_info = family.getTag();
            // The tag view is hidden first and shown only when tag info exists. An SVGA tag loads
            // by URL; an image tag is resized in dp to the width and height read from its URL,
            // when those can be read.
            setVisibility(R.id.svga_tag, View.INVISIBLE);
            if (tag_info != null) {
                setVisibility(R.id.svga_tag, View.VISIBLE);
                if (tag_info.isSvga()) {
                    tagSvgaView.loadUrl(tag_info.getTag_url());
                } else {
                    Size size = BaseUtil.getImageSizeByUrl(tag_info.getTag_url());
                    if (size != null) {
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tagSvgaView.getLayoutParams();
                        layoutParams.width = DisplayHelper.dp2px(size.getWidth());
                        layoutParams.height = DisplayHelper.dp2px(size.getHeight());
                        tagSvgaView.setLayoutParams(layoutParams);
                    }
                    displayImageWithCacheable(R.id.svga_tag, tag_info.getTag_url(), -1);
                }
            }
            if (family.getVoice_room_status() == 1) {
                imageLoader.displayResource(R.mipmap.iocn_voice_room_status, lantaRenStatusView);
                setVisibility(lantaRenStatusView, View.VISIBLE);
            } else {
                setVisibility(lantaRenStatusView, View.GONE);
            }

            // The family name's width limit shrinks as badges are added: tag plus room status
            // gives 3 ems, tag only gives 5, no tag gives 7.
            if (tag_info != null && family.getVoice_room_status() == 1) {
                familyNameView.setMaxEms(3);
            } else if (tag_info != null) {
                familyNameView.setMaxEms(5);
            } else {
                familyNameView.setMaxEms(7);
            }

        } else {
            setVisibility(R.id.rl_family, View.GONE);
        }
    }

    /**
     * A new horizontal adapter is built on every render; a medal tap opens private chat.
     */
    private void setMedal(List<Medals> medals) {
        if (medals != null && medals.size() > 0) {
            setVisibility(R.id.rl_medal_container, View.VISIBLE);
            medalRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
            MedalAdapter adapter = new MedalAdapter(medals);
            adapter.setListener(medalListener);
            medalRecycler.setAdapter(adapter);
        } else {
            setVisibility(R.id.rl_medal_container, View.GONE);
        }
    }

    /**
     * Received gifts are shown in a four-column grid, with the section hidden when there are none.
     */
    public void setGiftList(List<Gift> gifts) {
        if (gifts != null && gifts.size() > 0) {
            giftRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            GiftAdapter adapter = new GiftAdapter(getActivity(), gifts);
            adapter.setClickListener(giftItemListener);
            giftRecycler.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            setVisibility(R.id.rl_gift, View.VISIBLE);
        } else {
            setVisibility(R.id.rl_gift, View.GONE);
        }
    }

    /**
     * After a bag gift, the panel is hidden, the user is reloaded so the gift list updates, and
     * the gift is sent to userId through UiThreadHelper.
     */
    @Override
    public void onBagGiftUpdated(Gift mData) {
        if (giftView != null) {
            giftView.setVisibility(View.GONE);
        }
        presenter.loadUser(userId);
        UiThreadHelper.sendGift(mData, null, null, userId);
    }

    /**
     * Asks for audio and camera permission; only a grant sends the call type to the presenter, and
     * a denial does nothing.
     */
    public final void checkPermissionThen(final String message) {
        PermissionHelper.getHelper().requestAudioAndCameraChecked(new PermissionCallback() {
            @Override
            public void onPermissionsGranted(int requestCode) {
                presenter.sendMessage(message);
            }

            @Override
            public void onForceDenied(int requestCode) {
            }

            @Override
            public void onPermissionsDenied(int requestCode, List<DeniedPermission> deniedPermissions) {
            }
        });
    }

    /**
     * A null tag or view returns without changing visibility; otherwise the view is shown and
     * loads an SVGA or a static image by the tag's type.
     */
    public final void setTagImage(SVGAImageView svgaImageView, TagInfo tagInfo) {
        if (tagInfo == null || svgaImageView == null) {
            return;
        }

        if (tagInfo.isSvga()) {
            setVisibility(svgaImageView, View.VISIBLE);
            svgaImageView.loadUrl(tagInfo.getTag_url());
        } else {
            setVisibility(svgaImageView, View.VISIBLE);
            imageLoader.displayImageAsync(tagInfo.getTag_url(), svgaImageView);
        }
    }

    /**
     * Only RESULT_OK is handled: code 26 redraws from the signed-in user, code 16 reloads the
     * shown user, and code 28 puts the returned "str" text into the open greeting dialog.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 26) {
            showUser(presenter.getUser2());
        } else if (requestCode == 16) {
            presenter.loadUser(userId);
        } else if (requestCode == 28) {
            String greeting = data.getStringExtra("str");
            if (!TextUtils.isEmpty(greeting) && sayVoiceHelloDialog != null) {
                sayVoiceHelloDialog.setContent(greeting);
            }
        }
    }

    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


        }

        // Moves the selected dot to the new album page.
        @Override
        public void onPageSelected(int position) {
            setImageBackground(position);


        }
    };
    /**
     * Uses the absolute scroll offset. With a 720px header: scroll 300 is at or below 360, so the
     * title is hidden (alpha about 0.42); scroll 500 makes it visible with alpha about 0.69; past
     * 720 alpha stays 1.
     */
    public NestedScrollView.OnScrollChangeListener scrollChangeListener = new NestedScrollView.OnScrollChangeListener() {
        @Override
        public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            int distance = Math.abs(scrollY);
            if (distance <= headerHeight / 2) {
                titleLayout.setVisibility(View.GONE);
            } else {
                titleLayout.setVisibility(View.VISIBLE);
            }
            if (distance <= headerHeight) {
                float scale = (float) distance / headerHeight;
                titleLayout.setAlpha(scale);
            } else {
                titleLayout.setAlpha(1f);
            }
        }
    };

}
