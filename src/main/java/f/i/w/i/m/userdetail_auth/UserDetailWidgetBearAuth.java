/*
 * Shows one user's profile page inside a widget. onCreateContent inflates the layout and looks up
 * the views, addViewAction wires the click, scroll and pager listeners, and onAfterCreate reads
 * the UserForm parameter, decides whether the profile is the viewer's own and sets up the
 * horizontal feed list. Each onResume or pull-to-refresh asks the presenter to load the user. The
 * presenter then calls back into showUser, showFeeds, showAudioLikeNum and the other view methods,
 * which fill the page. The isSelfProfile flag steers many branches: own-profile taps lead to edit
 * screens, while other profiles get the bottom chat/gift/follow bar, the more menu and voice
 * auto-play. A single AudioPlayer field is created on demand for the voice intro and released on
 * pause, on destroy or on a second tap.
 */
package f.i.w.i.m.userdetail_auth;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import listener.ConfirmDialogListener;
import click.NormalClickListener;

import app.image.BasePresenter;
import app.image.ImagePresenter;

import com.alibaba.fastjson.JSONObject;

import svga.SvgaCallback;

import callback.DownloadCallback;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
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
import com.app.model.protocol.bean.Album;
import com.app.model.protocol.bean.DialogButton;
import com.app.model.protocol.bean.Dynamic;
import com.app.model.protocol.bean.Gift;
import com.app.model.protocol.bean.Mount;
import com.app.model.protocol.bean.TagInfo;
import com.app.model.protocol.bean.User;
import com.app.model.protocol.bean.UserTag;
import com.app.svga.SVGAImageView;
import com.app.util.DisplayHelper;
import com.app.util.DownloadUtil;
import com.app.util.SPManager;
import app.statusbar2.StatusBarHelper;
import com.app.util.Util;
import com.app.views.WLinearLayoutManager;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravatro.giftview.GiftView;
import com.bravatro.kiwi.dialog.SayVoiceHelloDialog;
import com.bravatro.kiwi.view.UidTagView;

import java.util.ArrayList;
import java.util.List;

import app.user.form.AlbumForm;
import app.user.form.RingPopupForm;
import app.userdetail2.UserDetailPresenter;
import app.userdetail2.UserDetailView;
import app.ui.adapter2.AlbumPagerAdapter;
import app.audio.AudioPlayer;
import app.chat.dialog.RemarkEditDialog;
import app.model.Record;
import permission.PermissionHelper;
import permission.PermissionCallback;
import permission.DeniedPermission;
import app.chat.view.ChatViewUtils;
import app.chat.view.TimeFormatter;
import app.chat.view.UiThreadHelper;
import ui.gift.GiftViewCallbacks;
import app.videocall.CallDialogManager;
import helper.TabFragmentHelper;

/**
 * Acts as the UserDetailView that the presenter reports to, and as the GiftView callback for the
 * embedded gift panel.
 */
public class UserDetailWidgetBearAuth extends BaseWidget implements UserDetailView, GiftView.GiftViewCallback {
    public ViewPager bannerPager;
    public AlbumAuthAdapter dynamicAdapter;
    public RecyclerView dynamicList;
    public GiftView giftView;
    public NestedScrollView scrollView;
    public RelativeLayout titleBar;
    public UserDetailPresenter presenter;
    /**
     * Id of the profile being shown, copied from the UserForm in onAfterCreate; every loadUser
     * call and the gift panel use it.
     */
    public int targetUserId;
    public AlbumPagerAdapter albumPagerAdapter;
    public ImageView voiceLikeIcon;
    public AnsenTextView voiceLikeCountText;
    public ImageView voiceStatusIcon;
    public ImageView userBgImage;
    public ViewGroup albumIndicatorContainer;
    public UsefulExpressionsLayout hobbiesTagsLayout;
    public UsefulExpressionsLayout infoTagsLayout;
    /**
     * True when the target id equals presenter.getUser2().getId(); decided once in onAfterCreate
     * and read by click handlers, showUser and showFeeds.
     */
    public boolean isSelfProfile;
    public View titleTopView;
    public AudioPlayer audioPlayer;
    /**
     * Lets autoPlayVoiceOnce act only on the first showUser that has an audio URL, so reloads on
     * resume or refresh do not restart the voice.
     */
    public boolean isFirstVoiceCheck = true;
    /**
     * Scroll distance in pixels over which the title bar fades in; the bar stays hidden for the
     * first half of it.
     */
    public int scrollThreshold = DisplayHelper.dp2px(240);
    public AnsenTextView ageText;
    /**
     * Set at the end of showUser; until then the own-profile edit icon ignores taps, so editing
     * cannot open before user data has been shown.
     */
    public boolean isDataLoaded = false;
    public ImagePresenter dynamicPaging;
    public ImageView moreIcon;
    public ImageView addDynamicIcon;
    /**
     * Only read in onActivityResult for request 28, and only when non-null.
     */
    public SayVoiceHelloDialog voiceHelloDialog;
    /**
     * One listener serves every view registered in addViewAction and dispatches on the view id;
     * several branches return early while presenter.getUser25() is null.
     */
    public NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {
            // finish is overridden below to call presenter.notifyDynamicChanged before closing.
            if (v.getId() == R.id.iv_back || v.getId() == R.id.view_top_left || v.getId() == R.id.iv_title_back) {
                if (getActivity() != null) {
                    getActivity().setResult();
                }
                finish();
            } else if (v.getId() == R.id.rl_goto_chat) {
                if (presenter.getUser25() != null) {
                    // The chat screen gets only the target's id and avatar URL, copied into a new
                    // UserForm.
                    UserForm form = new UserForm();
                    form.setUserid(presenter.getUser25().getId());
                    form.setAvatar_url(presenter.getUser25().getAvatar_url());
                    presenter.getRouter().openChat(form);
                }
            } else if (v.getId() == R.id.tv_bottom_gift) {
                if (presenter.getUser25() == null) {
                    return;
                }
                if (giftView != null) {
                    // showGiftsPage sets fr to guard, so the value is reset here before the panel
                    // is laid out and shown.
                    giftView.setFr("");
                    giftView.updateLayout();
                    giftView.show();
                }
            } else if (v.getId() == R.id.tv_bottom_follow) {
                if (presenter.getUser25() == null) {
                    return;
                }
                presenter.toggleFollow();
            } else if (v.getId() == R.id.iv_more) {
                // On the own profile this icon carries the edit image set in onAfterCreate; on
                // others it builds the more menu through getUserFeedSealStatus.
                if (isSelfProfile) {
                    if (!isDataLoaded) {
                        return;
                    }
                    presenter.getRouter().openEditInfo();
                } else {
                    getUserFeedSealStatus();
                }
            } else if (v.getId() == R.id.iv_title_more) {
                getUserFeedSealStatus();
            } else if (v.getId() == R.id.iv_voice_status) {
                // On the own profile an audio_status of -1 or 2 is the state in which showUser
                // draws the record image, so the tap opens the audio tag screen instead of
                // playback.
                if (isSelfProfile && presenter.getUser25() != null && (presenter.getUser25().getAudio_status() == -1 || presenter.getUser25().getAudio_status() == 2)) {
                    presenter.getRouter().openAudioTag();
                    return;
                }
                // Acts as a toggle. A playing voice is released and the field cleared, so the next
                // tap gets a fresh player from playVoice. The auto-play preference is written only
                // on other users' profiles; the key is global, not per user, so stopping one voice
                // turns auto-play off for later profiles too.
                if (voiceStatusIcon != null && audioPlayer != null && audioPlayer.isPlaying()) {
                    voiceStatusIcon.setImageResource(R.mipmap.icon_userdetail_voice_stop_kiwi);
                    audioPlayer.release();
                    audioPlayer = null;
                    if (!isSelfProfile) {
                        SPManager.getInstance().putBoolean("user_voice_auto_play", false);
                    }
                } else {
                    playVoice(true);
                    if (!isSelfProfile) {
                        SPManager.getInstance().putBoolean("user_voice_auto_play", true);
                    }
                }
            } else if (v.getId() == R.id.rl_voice || v.getId() == R.id.tv_voice_likenum || v.getId() == R.id.tv_voice_lenth_time) {
                // Same own-profile record check as the status icon; after it, a status of 0
                // returns without liking.
                if (isSelfProfile && presenter.getUser25() != null && (presenter.getUser25().getAudio_status() == -1 || presenter.getUser25().getAudio_status() == 2)) {
                    presenter.getRouter().openAudioTag();
                    return;
                }
                if (presenter.getUser25() != null && presenter.getUser25().getAudio_status() == 0) {
                    return;
                }
                presenter.likeAudio();
            } else if (v.getId() == R.id.iv_mount_svga) {
                if (presenter.getUser25() == null) {
                    return;
                }
                Mount mount = presenter.getUser25().getMount_info();
                if (mount == null) {
                    return;
                }
                // A mount without a click URL does nothing when tapped.
                if (!TextUtils.isEmpty(mount.getClick_url())) {
                    presenter.getRouter().openUrl(mount.getClick_url());
                }
            } else if (v.getId() == R.id.iv_add_dynamic) {
                presenter.getRouter().openCreateDynamic();
            } else if (v.getId() == R.id.ll_dynamic) {
                // Own profile opens the viewer's own feed list; any other profile goes through
                // showDynamicPublish, which needs a loaded user.
                if (isSelfProfile) {
                    presenter.getRouter().openMineDynamic();
                } else {
                    showDynamicPublish();
                }
            } else if (v.getId() == R.id.rl_hobbies) {
                if (presenter.getUser25() == null) {
                    return;
                }
                if (isSelfProfile) {
                    presenter.getRouter().openEditInfo();
                } else {
                    // The AutoScroolPosition flag is stored only when opening another user's info;
                    // the tag click listeners below do the same.
                    presenter.getAppController().putStorage("AutoScroolPosition", true);
                    presenter.getRouter().openEditInfo(presenter.getUser25());
                }
            } else if (v.getId() == R.id.rl_info) {
                if (isSelfProfile) {
                    presenter.getRouter().openEditInfo();
                } else {
                    if (presenter.getUser25() != null) {
                        presenter.getRouter().openEditInfo(presenter.getUser25());
                    }
                }
            }
        }
    };
    /**
     * Pages the horizontal feed list. When scrolling stops and the last completely visible
     * position is within one of the end of presenter.getFeeds(), it asks for more. Example: with
     * 10 feeds and position 9, 10 - 9 = 1, so loadMoreFeeds runs on idle; at position 7 the gap is
     * 3 and nothing happens.
     */
    public RecyclerView.OnScrollListener dynamicScrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // The cast holds because onAfterCreate installs a WLinearLayoutManager, which is
            // assigned to a LinearLayoutManager variable there. RecyclerView returns -1 when no
            // item is fully visible, so an empty feed list gives 0 - (-1) = 1 and still triggers a
            // load.
            int posList = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
            if (presenter.getFeeds().size() - posList <= 1) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    presenter.loadMoreFeeds();
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };
    /**
     * Tapping any feed item routes the same way as the ll_dynamic row.
     */
    public AlbumAuthAdapter.OnPhotoClickListener dynamicActionListener = new AlbumAuthAdapter.OnPhotoClickListener() {
        @Override
        public void onItemClick(int position) {
            if (isSelfProfile) {
                presenter.getRouter().openMineDynamic();
            } else {
                showDynamicPublish();
            }
        }
    };
    /**
     * Dispatches on the Record label built in showMoreMenu. The cancle entry matches no branch, so
     * choosing it triggers nothing here.
     */
    public CategorySelectDialog.ItemClickListener moreMenuListener = new CategorySelectDialog.ItemClickListener() {
        @Override
        public void onItemClick(int position, Record data) {
            if (TextUtils.equals(data.getLabel(), "report")) {
                // Relies on getUser25() being non-null, which showMoreMenu already required to
                // build its labels.
                presenter.getRouter().openReport(presenter.getUser25().getId());
            } else if (TextUtils.equals(data.getLabel(), "change_black")) {
                presenter.toggleBlacklist();
            } else if (TextUtils.equals(data.getLabel(), "change_follow")) {
                presenter.toggleFollow();
            } else if ("video".equals(data.getLabel())) {
                // When the presenter holds a video button with a tip popup, the button is marked
                // with error code -2 and handed to checkCallbackData instead of asking for
                // permissions. Only without such a popup is camera and audio permission requested.
                DialogButton button = presenter.findDialogButton("video");
                if (button != null && button.getTip_popup() != null) {
                    button.setError_code(-2);
                    presenter.checkCallbackData(button, false);
                    return;
                }
                requestRecordPermission("video");
            } else if ("audio".equals(data.getLabel())) {
                DialogButton button = presenter.findDialogButton("audio");
                if (button != null && button.getTip_popup() != null) {
                    button.setError_code(-2);
                    presenter.checkCallbackData(button, false);
                    return;
                }
                requestRecordPermission("audio");
            } else if (TextUtils.equals("add_remark", data.getLabel())) {
                if (presenter.getUser25() == null) {
                    return;
                }
                remarkDialog = new RemarkEditDialog(getActivity(), presenter.getUser25());
                remarkDialog.setListener(remarkCallback);
                remarkDialog.show();
            } else if (TextUtils.equals("feed_forbidden", data.getLabel())) {
                // The extra is the feedStatus that showMoreMenu stored in this record, and it is
                // inverted before sending. Example: status 1 shows the ban entry, and choosing it
                // sends 0; status 0 sends 1.
                int status = ((Integer) data.getExtra());
                if (status == 1) {
                    status = 0;
                } else {
                    status = 1;
                }
                presenter.changeFeedStatus(status);
            }
        }
    };
    /**
     * Kept in a field so showUserInfo can dismiss it once the presenter reports the updated name.
     */
    public RemarkEditDialog remarkDialog;
    /**
     * A confirmed remark goes to the presenter; cancelling does nothing.
     */
    public RemarkEditDialog.RemarkListener remarkCallback = new RemarkEditDialog.RemarkListener() {
        @Override
        public void onRemarkConfirmed(String remark) {
            presenter.setRemark(remark);
        }

        @Override
        public void cancel() {
        }
    };
    /**
     * Confirming the sealed-account dialog from showUser closes the page.
     */
    public ConfirmDialogListener sealDialogCallback = new ConfirmDialogListener() {
        @Override
        public void confirm(Dialog dialog) {
            finish();
        }
    };
    /**
     * Only onComplete reacts, by resetting the icon to the stop image. The player is not released
     * here, and playVoice reuses a non-null player.
     */
    public AudioPlayer.PlayListener audioPlayerListener = new AudioPlayer.PlayListener() {
        @Override
        public void onPlay() {

        }

        @Override
        public void onPause() {

        }

        @Override
        public void onComplete() {
            voiceStatusIcon.setImageResource(R.mipmap.icon_userdetail_voice_stop_kiwi);
        }

        @Override
        public void onProgress(int progress) {

        }

        @Override
        public void onError(String msg) {

        }
    };
    public SVGAImageView accostGuideSvga;
    /**
     * Opens the album preview with the loaded user's id, full album list, tapped index and
     * nickname, tagged from_album.
     */
    public AlbumPagerAdapter.OnPagerAlbumClickListener albumClickListener = new AlbumPagerAdapter.OnPagerAlbumClickListener() {
        @Override
        public void onAlbumClick(int index) {
            List<Album> albumList = presenter.getUser25().getAlbums();
            List<LocalMedia> localMedia = new ArrayList<>();
            for (int i = 0; i < albumList.size(); i++) {
                LocalMedia media = new LocalMedia();
                media.setMimeType("image/jpeg");
                media.setPath(albumList.get(i).getFile_url());
                localMedia.add(media);
            }
            AlbumForm form = new AlbumForm(presenter.getUser25().getId(), "from_album", index, albumList);
            form.setNickname(presenter.getUser25().getNickname());
            presenter.getRouter().openAlbumPreview(form);
        }
    };
    /**
     * Only page selection matters: it moves the highlighted indicator dot.
     */
    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            setImageBackground(position);
        }
    };
    /**
     * Fades the title bar in with scroll depth. Example with a threshold of 720 px: at scrollY 300
     * (at most 360) the bar is GONE even though its alpha becomes 0.42. At 540 it shows at alpha
     * 0.75, and past 720 alpha stays 1. The bar therefore first appears at half opacity.
     */
    public NestedScrollView.OnScrollChangeListener scrollChangeListener = new NestedScrollView.OnScrollChangeListener() {
        @Override
        public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            // Taking the absolute value treats negative offsets like positive ones.
            int verticalScroll = Math.abs(scrollY);
            if (verticalScroll <= scrollThreshold / 2) {
                titleBar.setVisibility(GONE);
            } else {
                titleBar.setVisibility(VISIBLE);
            }
            if (verticalScroll <= scrollThreshold) {
                titleBar.setAlpha((float) verticalScroll / (float) scrollThreshold);
            } else {
                titleBar.setAlpha(1f);
            }
        }
    };
    public AnsenTextView voiceLengthText;

    {
        new SayVoiceHelloDialog.VoiceCallback() {
            @Override
            public void onCommonWordsClicked() {
                presenter.getRouter().openCommonWords();
            }

            @Override
            public void onUserVoiceSelected(User user, int index) {
                presenter.getUser25().setFree_chat_num(index);
            }
        };
    }

    public UserDetailWidgetBearAuth(Context context) {
        super(context);
    }

    public UserDetailWidgetBearAuth(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserDetailWidgetBearAuth(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Fills the whole page from a loaded user and runs on every load, so each view is set both
     * ways rather than only shown. It returns early when Util.isActivityUseable reports mActivity
     * unusable.
     */
    @Override
    public void showUser(User user) {
        if (!Util.isActivityUseable(mActivity)) {
            return;
        }
        if (!TextUtils.isEmpty(user.getPraise_num())) {
            setText(R.id.tv_like_num, ChatViewUtils.buildTwoColorText("", user.getPraise_num(), "", "", 13, 13));
            setVisibility(R.id.tv_like_num, VISIBLE);
        } else {
            setVisibility(R.id.tv_like_num, GONE);
        }
        setVisibility(R.id.rl_user_info, VISIBLE);
        setName(user);
        // The follow button is shown only while the viewer is not yet following.
        setVisibility(R.id.tv_bottom_follow, !user.isFollowing());
        ageText.setText(user.getAge());
        ageText.setSelected(user.getSex() == 1, true);
        ageText.setVisibility(VISIBLE);
        setVisibility(R.id.iv_real_name, user.isAuthIdCard());
        setVisibility(R.id.iv_auth, user.isRealAuthPerson());
        // The city name with location_text appended directly, e.g. X and Y give XY. If the city is
        // empty the text is empty even when location_text is set, yet the visibility check below
        // looks at both fields.
        setText(R.id.tv_location, TextUtils.isEmpty(user.getCity_name()) ? "" : user.getCity_name() + (TextUtils.isEmpty(user.getLocation_text()) ? "" : user.getLocation_text()));
        if (TextUtils.isEmpty(user.getCity_name()) && TextUtils.isEmpty(user.getLocation_text())) {
            setVisibility(R.id.tv_location, GONE);
        } else {
            setVisibility(R.id.tv_location, VISIBLE);
        }
        UidTagView uidTagView = (UidTagView) findViewById(R.id.uid_tag_view);
        uidTagView.setSingleMode(true);
        uidTagView.setShowNormal(true);
        uidTagView.setCopyVisible(true);
        uidTagView.bindUser(user);

        // Any user with an audio URL gets the voice row and like counter; auto-play is tried only
        // on other users' profiles.
        if (!TextUtils.isEmpty(user.getAudio_url())) {
            setText(R.id.tv_voice_lenth_time, TimeFormatter.formatDuration(user.getAudio_duration()));
            voiceLikeIcon.setSelected(user.isIs_like_audio());
            voiceStatusIcon.setImageResource(R.mipmap.icon_userdetail_voice_stop_kiwi);
            setVisibility(R.id.tv_voice_likenum, VISIBLE);
            setVisibility(R.id.rl_voice_like, VISIBLE);
            setVisibility(R.id.rl_voice, VISIBLE);
            setVisibility(R.id.view_voice_line, VISIBLE);
            voiceLikeCountText.setText(String.valueOf(user.getAudio_like_num()));
            if (!isSelfProfile) {
                autoPlayVoiceOnce();
            }
        }
        // Runs after the audio URL block so its hides win. On the own profile with any status
        // other than 1, the row stays visible but the like count, separator and like area are
        // hidden. Status 0 shows the status text, while -1 or 2 shows the record icon with an
        // empty length label.
        if (isSelfProfile && user.getAudio_status() != 1) {
            setVisibility(R.id.rl_voice, VISIBLE);
            if (user.getAudio_status() == 0) {
                setText(voiceLengthText, user.getAudio_status_text());
            } else if (user.getAudio_status() == -1 || user.getAudio_status() == 2) {
                voiceStatusIcon.setImageResource(R.mipmap.icon_userdetail_voice_record_kiwi);
                setText(voiceLengthText, "");
            }
            setVisibility(voiceLengthText, VISIBLE);
            setVisibility(R.id.tv_voice_likenum, GONE);
            setVisibility(R.id.view_voice_line, GONE);
            setVisibility(R.id.rl_voice_like, GONE);
        }
        // With albums, the banner replaces the background image. Without them, both the banner and
        // the dots become INVISIBLE rather than GONE.
        if (user.getAlbums() != null && user.getAlbums().size() > 0) {
            bannerPager.setVisibility(VISIBLE);
            userBgImage.setVisibility(View.INVISIBLE);
            if (albumPagerAdapter != null) {
                // The adapter receives its own ArrayList copy of the user's albums.
                List<Album> albums = new ArrayList<>(user.getAlbums());
                albumPagerAdapter.setAlbums(albums);
                // The dots are rebuilt from scratch because showUser runs on every resume; without
                // removeAllViews each reload would add another set. The first dot starts selected
                // to match page 0.
                albumIndicatorContainer.removeAllViews();
                for (int i = 0; i < albums.size(); i++) {
                    ImageView imageView = new ImageView(mActivity);
                    if (i == 0) {
                        imageView.setImageResource(R.mipmap.icon_page_select_kiwi);
                    } else {
                        imageView.setImageResource(R.mipmap.icon_page_normal_kiwi);
                    }
                    imageView.setLayoutParams(new ViewGroup.LayoutParams(DisplayHelper.dp2px(6), DisplayHelper.dp2px(6)));
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(DisplayHelper.dp2px(6), DisplayHelper.dp2px(6)));
                    // The margins are raw pixels, while the size goes through dp2px.
                    params.leftMargin = 6;
                    params.rightMargin = 6;
                    albumIndicatorContainer.addView(imageView, params);
                }
            }
            // A single album shows no dots.
            albumIndicatorContainer.setVisibility(user.getAlbums().size() > 1 ? VISIBLE : GONE);
        } else {
            bannerPager.setVisibility(View.INVISIBLE);
            albumIndicatorContainer.setVisibility(View.INVISIBLE);
            userBgImage.setVisibility(VISIBLE);
        }
        if (accostGuideSvga != null) {
            // The accost guide animation plays one loop, 3 seconds after load, only on another
            // user's profile flagged guide_ring.
            if (user.isGuide_ring() && !isSelfProfile) {
                accostGuideSvga.setLoops(1);
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        accostGuideSvga.loadSource("svga_userdetail_accost_heart_guide.svga");
                    }
                }, 3000);
            }
        }
        isDataLoaded = true;
        // A sealed account gets a dialog with its status text, and confirming it closes the page
        // through sealDialogCallback.
        if (user.isSealAccount()) {
            ConfirmDialog dialog = new ConfirmDialog(getContext(), user.getStatus_text());
            dialog.setConfirmText(getString(R.string.got_it));
            dialog.setCallback(sealDialogCallback);
            dialog.show();
        }
        if (!TextUtils.isEmpty(user.getMonologue())) {
            setText(R.id.tv_monologue, user.getMonologue());
            setVisibility(R.id.tv_monologue, VISIBLE);
        } else {
            setVisibility(R.id.tv_monologue, GONE);
        }
        // The info and hobby tag blocks are rebuilt last, from the same user.
        setUserInfo(user);
        setPersonalTags(user);
    }

    /**
     * Called after a remark change: it refreshes the three name labels and dismisses and drops the
     * remark dialog.
     */
    @Override
    public void showUserInfo(User user) {
        setName(user);
        if (remarkDialog != null) {
            remarkDialog.dismiss();
            remarkDialog = null;
        }
    }

    /**
     * Opens the gift panel with fr set to guard, unlike the bottom gift button.
     */
    @Override
    public void showGiftsPage() {
        if (giftView != null) {
            giftView.setFr("guard");
            giftView.updateLayout();
            giftView.show();
        }
    }

    /**
     * Collects up to two tags from each of seven groups: personal tags, sports, musics, foots,
     * movies, books and tours, so at most 14 chips. addTagItems dereferences each UserTag, so none
     * of these getters may return null.
     */
    private void setPersonalTags(User user) {
        List<String> tagItems = new ArrayList<>();

        // 添加个人标签
        addTagItems(tagItems, user.getPersonal_tags());

        // 添加兴趣爱好
        addTagItems(tagItems, user.getSports());
        addTagItems(tagItems, user.getMusics());
        addTagItems(tagItems, user.getFoots());

        // 添加其他兴趣
        addTagItems(tagItems, user.getMovies());
        addTagItems(tagItems, user.getBooks());
        addTagItems(tagItems, user.getTours());

        // With no tags at all the whole hobbies row is hidden instead of showing an empty flow
        // layout.
        if (!tagItems.isEmpty()) {
            TagAdapter<String> adapter = new TagAdapter<String>(tagItems) {
                @Override
                public View getView(com.braletia.chatinput.tagflow.FlowLayout parent, int position, String text) {
                    // Inflated against the flow layout without attaching, so the chip gets that
                    // parent's layout params and the adapter decides placement.
                    LinearLayout tagView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_user_detail_info_tags_auth, hobbiesTagsLayout, false);
                    ((TextView) tagView.findViewById(R.id.tv_value)).setText(text);
                    return tagView;
                }
            };
            hobbiesTagsLayout.setAdapter(adapter);
            // Chip taps route like the rl_hobbies row; returning false when no user is loaded
            // leaves the tap unhandled.
            hobbiesTagsLayout.setOnTagClickListener(new UsefulExpressionsLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, com.braletia.chatinput.tagflow.FlowLayout parent) {
                    if (presenter.getUser25() == null) {
                        return false;
                    }
                    if (isSelfProfile) {
                        presenter.getRouter().openEditInfo();
                    } else {
                        presenter.getAppController().putStorage("AutoScroolPosition", true);
                        presenter.getRouter().openEditInfo(presenter.getUser25());
                    }
                    return true;
                }
            });
            setVisibility(R.id.rl_hobbies, VISIBLE);
        } else {
            setVisibility(R.id.rl_hobbies, GONE);
        }
    }

    /**
     * Builds the info chips in a fixed order. Age text always comes first, then city, home,
     * occupation, height, weight, physique, attractive part and income, each only when non-empty.
     */
    private void setUserInfo(User user) {
        if (user == null) {
            return;
        }
        List<TagInfo> tagItems = new ArrayList<>();
        tagItems.add(new TagInfo("", user.getAge_text()));
        // Home joins the province and city with a space. Example: A and B give "A B", B alone
        // gives "B", and A alone gives "A " with a trailing space.
        String home = "";
        if (!TextUtils.isEmpty(user.getHome_province_name())) {
            home = user.getHome_province_name() + " ";
        }
        if (!TextUtils.isEmpty(user.getHome_city_name())) {
            home += user.getHome_city_name();
        }
        if (!TextUtils.isEmpty(user.getCity_name())) {
            tagItems.add(new TagInfo("", user.getCity_name()));
        }
        if (!TextUtils.isEmpty(home)) {
            tagItems.add(new TagInfo("", home));
        }
        if (!TextUtils.isEmpty(user.getOccupation())) {
            tagItems.add(new TagInfo("", user.getOccupation()));
        }
        if (!TextUtils.isEmpty(user.getHeight_text())) {
            tagItems.add(new TagInfo("", user.getHeight_text()));
        }
        if (!TextUtils.isEmpty(user.getWeight_text())) {
            tagItems.add(new TagInfo("", user.getWeight_text()));
        }
        if (!TextUtils.isEmpty(user.getPhysique())) {
            tagItems.add(new TagInfo("", user.getPhysique()));
        }
        if (!TextUtils.isEmpty(user.getAttractive_part())) {
            tagItems.add(new TagInfo("", user.getAttractive_part()));
        }
        if (!TextUtils.isEmpty(user.getIncome())) {
            tagItems.add(new TagInfo("", user.getIncome()));
        }
        if (!tagItems.isEmpty()) {
            TagAdapter<TagInfo> adapter = new TagAdapter<TagInfo>(tagItems) {
                @Override
                public View getView(com.braletia.chatinput.tagflow.FlowLayout parent, int position, TagInfo text) {
                    // Each chip renders its title, a space and its value through buildTwoColorText
                    // at size 12.
                    LinearLayout tagView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_user_detail_info_tags_auth, hobbiesTagsLayout, false);
                    ((TextView) tagView.findViewById(R.id.tv_value)).setText(ChatViewUtils.buildTwoColorText(text.getTagtitle() + " ", text.getTagvalue(), "", "", 12, 12));
                    return tagView;
                }
            };
            infoTagsLayout.setAdapter(adapter);
            infoTagsLayout.setOnTagClickListener(new UsefulExpressionsLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, com.braletia.chatinput.tagflow.FlowLayout parent) {
                    if (presenter.getUser25() == null) {
                        return false;
                    }
                    if (isSelfProfile) {
                        presenter.getRouter().openEditInfo();
                    } else {
                        presenter.getAppController().putStorage("AutoScroolPosition", true);
                        presenter.getRouter().openEditInfo(presenter.getUser25());
                    }
                    return true;
                }
            });
            setVisibility(R.id.rl_info, VISIBLE);
        } else {
            setVisibility(R.id.rl_info, GONE);
        }
    }

    /**
     * Example: a group of five entries contributes indices 0 and 1 only, and a group whose list is
     * null contributes nothing.
     */
    public void addTagItems(List<String> tagItems, UserTag tags) {
        if (tags.getList() != null) {
            // at most the first two entries of each tag group
            for (int i = 0; i < tags.getList().size(); i++) {
                if (i > 1) {
                    break;
                }
                tagItems.add(tags.getList().get(i));
            }
        }
    }

    /**
     * Opens the target's feed screen with the id, nickname, avatar and ring popup info. Callers do
     * not check getUser25(), so it must already be loaded.
     */
    public void showDynamicPublish() {
        RingPopupForm form = new RingPopupForm();
        form.setUserid(targetUserId);
        form.setNickName(presenter.getUser25().getNickname());
        form.setAvatar_url(presenter.getUser25().getAvatar_url());
        form.setRingPopupInfo(presenter.getUser25().getRing_popup_info());
        presenter.getRouter().openUserDynamic(form);
    }

    /**
     * Receives a feed status from the presenter and opens the more menu with it, so the menu can
     * offer ban or unban.
     */
    @Override
    public void setStatus(int data) {
        showMoreMenu(data);
    }

    /**
     * The adapter is refreshed first because it reads its data through the presenter. On another
     * user's profile an empty list returns before the section is shown. The own profile continues,
     * so the add button and section appear even with no feeds.
     */
    @Override
    public void showFeeds(List<Dynamic> list, int allNum) {
        if (dynamicAdapter != null) {
            dynamicAdapter.notifyDataSetChanged();
        }
        if (list == null || list.size() == 0) {
            if (!isSelfProfile) {
                return;
            }
            list = new ArrayList<>();
        }
        if (isSelfProfile) {
            ViewGroup.LayoutParams params = addDynamicIcon.getLayoutParams();
            // Sizes the add button as a square one sixth of the screen width less 75dp. Example:
            // 1080 px wide at 3x density gives (1080 - 225) / 6 = 142 px.
            params.width = (DisplayHelper.getWidthPixels() - DisplayHelper.dp2px(75)) / 6;
            params.height = (DisplayHelper.getWidthPixels() - DisplayHelper.dp2px(75)) / 6;
            addDynamicIcon.setLayoutParams(params);
            setVisibility(R.id.iv_add_dynamic, VISIBLE);
        } else {
            setVisibility(R.id.iv_add_dynamic, GONE);
        }
        setVisibility(R.id.ll_dynamic, VISIBLE);
    }

    @Override
    public void onFollowStateChanged(User user) {
        setVisibility(R.id.tv_bottom_follow, !user.isFollowing());
    }

    /**
     * Hides the static like icon while the like SVGA plays once, then shows it again in the
     * selected state when the animation finishes. Nothing happens if the layout has no svga_like
     * view.
     */
    @Override
    public void showAudioLikeNum(String num) {
        SVGAImageView icon = (SVGAImageView) findViewById(R.id.svga_like);
        if (icon == null) {
            return;
        }
        voiceLikeCountText.setText(num + "");
        voiceLikeIcon.setVisibility(View.INVISIBLE);
        icon.setCallback(new SvgaCallback() {
            @Override
            public void onFinished() {
                voiceLikeIcon.setVisibility(View.VISIBLE);
                voiceLikeIcon.setSelected(true);
            }

            @Override
            public void onPause() {

            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int frame, double percentage) {

            }
        });
        icon.setLoops(1);
        icon.loadSource("svag_dynamic_like.svga");
    }

    /**
     * Runs once the views exist. The album adapter starts with no albums, and showUser fills it on
     * each load.
     */
    @Override
    public void addViewAction() {
        scrollView.setOnScrollChangeListener(scrollChangeListener);
        setViewOnClick(R.id.iv_title_back, clickListener);
        setViewOnClick(R.id.iv_more, clickListener);
        setViewOnClick(R.id.iv_back, clickListener);
        setViewOnClick(R.id.iv_title_more, clickListener);
        setViewOnClick(R.id.rl_goto_chat, clickListener);
        setViewOnClick(R.id.rl_voice, clickListener);
        setViewOnClick(R.id.tv_voice_likenum, clickListener);
        setViewOnClick(R.id.tv_bottom_gift, clickListener);
        setViewOnClick(R.id.tv_bottom_follow, clickListener);
        setViewOnClick(R.id.iv_voice_status, clickListener);
        setViewOnClick(R.id.tv_follow_title, clickListener);
        setViewOnClick(R.id.tv_follow, clickListener);
        setViewOnClick(R.id.iv_add_dynamic, clickListener);
        setViewOnClick(R.id.ll_dynamic, clickListener);
        setViewOnClick(R.id.rl_hobbies, clickListener);
        setViewOnClick(R.id.rl_info, clickListener);
        setViewOnClick(R.id.rl_gift, clickListener);
        setViewOnClick(R.id.iv_mount_svga, clickListener);

        // The widget itself is the refresh listener, so a pull triggers onRefresh and
        // requestDataFinish ends the spinner.
        smartRefreshLayout.setOnRefreshListener(this);
        bannerPager.addOnPageChangeListener(pageChangeListener);
        albumPagerAdapter = new AlbumPagerAdapter(mActivity, null);
        albumPagerAdapter.setListener(albumClickListener);
        // Keeps three pages on each side of the current one alive, so nearby album pages are not
        // recreated while swiping.
        bannerPager.setOffscreenPageLimit(3);
        new GridLayoutManager(getContext(), 3);
        bannerPager.setAdapter(albumPagerAdapter);
    }

    /**
     * The page needs a UserForm parameter. A failed cast or a null value closes it at once, before
     * any field that depends on the target id is set.
     */
    @Override
    public void onAfterCreate() {
        try {
            UserForm form = (UserForm) getParam();
            userForm = form;
        } catch (Exception e) {
            finish();
            return;
        }
        if (userForm == null) {
            finish();
            return;
        }
        targetUserId = userForm.userid;
        // Compares the target with the id of presenter.getUser2() to decide own-profile mode.
        if (targetUserId == presenter.getUser2().getId()) {
            isSelfProfile = true;
        } else {
            isSelfProfile = false;
        }

        if (isSelfProfile) {
            // Own profile: the more icon becomes an edit icon and the bottom action bar and title
            // more button are hidden.
            setImageResource(moreIcon, R.mipmap.icon_edit_profile_kiwi);
            setVisibility(R.id.ll_bottom, GONE);
            setVisibility(R.id.iv_title_more, GONE);
        } else {
            setImageResource(moreIcon, R.mipmap.icon_more_kiwi);
            setVisibility(R.id.ll_bottom, VISIBLE);
        }
        if (giftView != null) {
            // The gift panel is bound to the target id here, after the id is known.
            giftView.init(RuntimeData.getInstance().getContext(), targetUserId, null, false);
        }
        setText(R.id.tv_dynamic_title, isSelfProfile ? "" : "");
        // The feed strip scrolls horizontally. Its adapter is built on the presenter, and
        // dynamicScrollListener pages it.
        LinearLayoutManager googleMeetManager = new WLinearLayoutManager(getContext());
        googleMeetManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        dynamicList.setLayoutManager(googleMeetManager);
        dynamicAdapter = new AlbumAuthAdapter(presenter);
        dynamicAdapter.setListener(dynamicActionListener);
        dynamicList.setAdapter(dynamicAdapter);
        dynamicList.addOnScrollListener(dynamicScrollListener);
    }

    /**
     * Inflates the layout and caches the views that the other lifecycle methods and listeners use,
     * so those methods depend on this lookup having run.
     */
    @Override
    public void onCreateContent() {
        loadLayout(R.layout.user_detail_widget_bear_auth);
        StatusBarHelper.setStatusBarColor(mActivity, android.R.color.transparent);
        moreIcon = (ImageView) findViewById(R.id.iv_more);
        addDynamicIcon = (ImageView) findViewById(R.id.iv_add_dynamic);
        hobbiesTagsLayout = (UsefulExpressionsLayout) findViewById(R.id.tag_hobbies);
        infoTagsLayout = (UsefulExpressionsLayout) findViewById(R.id.tag_info);
        scrollView = (NestedScrollView) findViewById(R.id.scrollview);
        titleBar = (RelativeLayout) findViewById(R.id.rl_title);
        bannerPager = (ViewPager) findViewById(R.id.vp_banner);
        ageText = (AnsenTextView) findViewById(R.id.tv_age);
        userBgImage = (ImageView) findViewById(R.id.iv_user_bg);
        albumIndicatorContainer = (ViewGroup) findViewById(R.id.ll_page);
        AnsenTextView followText = (AnsenTextView) findViewById(R.id.tv_follow);
        AnsenTextView followTitle = (AnsenTextView) findViewById(R.id.tv_follow_title);
        giftView = (GiftView) findViewById(R.id.giftview);
        giftView.setCallback(this);
        dynamicList = (RecyclerView) findViewById(R.id.rv_dynamic);
        voiceLengthText = (AnsenTextView) findViewById(R.id.tv_voice_lenth_time);
        voiceLikeCountText = (AnsenTextView) findViewById(R.id.tv_voice_likenum);
        voiceLikeIcon = (ImageView) findViewById(R.id.iv_voice_like);
        voiceStatusIcon = (ImageView) findViewById(R.id.iv_voice_status);
        accostGuideSvga = (SVGAImageView) findViewById(R.id.svga_accost_guide);
        titleTopView = findViewById(R.id.rl_title_top);
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        // Pull-to-refresh reloads the user, while load-more is disabled because feed paging goes
        // through the horizontal list's scroll listener.
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(false);
        TabFragmentHelper.getInstance().attach(getActivity(), titleTopView);
    }

    /**
     * Reports the visit before releasing anything. Clearing audioPlayer makes a pending download
     * callback in playVoice skip playback.
     */
    @Override
    public void onDestroy() {
        presenter.reportVisit();
        if (giftView != null) {
            giftView.release();
        }
        giftView = null;
        if (audioPlayer != null) {
            audioPlayer.release();
        }
        audioPlayer = null;
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Leaving the page stops the voice. Because the field is cleared, a download that finishes
     * afterwards will not start playing.
     */
    @Override
    public void onPause() {
        super.onPause();
        voiceStatusIcon.setImageResource(R.mipmap.icon_userdetail_voice_stop_kiwi);
        if (audioPlayer != null) {
            audioPlayer.release();
            audioPlayer = null;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.loadUser(targetUserId);
    }

    /**
     * Shows progress and reloads the user on each resume, so data edited on other screens appears
     * on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        showProgress();
        presenter.loadUser(targetUserId);
        if (albumPagerAdapter != null) {
            albumPagerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void requestDataFinish() {
        super.requestDataFinish();
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
    }

    /**
     * The three title and name labels show the display name. When a remark exists, the sub label
     * below shows the plain nickname.
     */
    public void setName(User user) {
        setText(R.id.tv_title_nickname_one, user.getShowName());
        setText(R.id.tv_title_nickname, user.getShowName());
        setText(R.id.tv_nickname, user.getShowName());
        if (TextUtils.isEmpty(user.getRemark())) {
            setVisibility(R.id.tv_sub_nickname, GONE);
        } else {
            setVisibility(R.id.tv_sub_nickname, VISIBLE);
            setText(R.id.tv_sub_nickname, "" + user.getNickname());
        }
    }

    /**
     * Hides the gift panel, reloads the user to refresh counts, then sends the gift to the target
     * through UiThreadHelper.
     */
    @Override
    public void onBagGiftUpdated(Gift gift) {
        if (giftView != null) {
            giftView.setVisibility(GONE);
        }
        presenter.loadUser(targetUserId);
        UiThreadHelper.sendGift(gift, null, null, targetUserId);
    }

    /**
     * Creates the presenter and the paging helper lazily on first request and returns the same
     * presenter afterwards.
     */
    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new UserDetailPresenter(this);
        }
        if (dynamicPaging == null) {
            dynamicPaging = new ImagePresenter(-1);
        }
        return presenter;
    }

    /**
     * Notifies the presenter before closing; every back path and the seal dialog go through here.
     */
    @Override
    public void finish() {
        presenter.notifyDynamicChanged();
        super.finish();
    }

    @Override
    public void onDismiss() {
        GiftViewCallbacks.onDismissed(this);
    }

    @Override
    public void onGiftSent(Gift gift, String type) {
        GiftViewCallbacks.onGiftPicked(this,gift, type);
    }

    public UserForm userForm;

    /**
     * Only the first call can auto-play. The preference defaults to true when it has never been
     * written; playVoice is called with from set to false, unlike a tap.
     */
    public final void autoPlayVoiceOnce() {
        if (isFirstVoiceCheck) {
            isFirstVoiceCheck = false;
            if (SPManager.getInstance().getBoolean("user_voice_auto_play", true)) {
                playVoice(false);
            }
        }
    }

    /**
     * Builds the more menu. Example: feedStatus 1 adds the ban entry, 0 adds the unban entry, and
     * any other value, such as -1 from getUserFeedSealStatus, adds neither. Follow and blacklist
     * labels depend on the loaded user, which must be non-null.
     */
    public final void showMoreMenu(int feedStatus) {
        List<Record> list = new ArrayList<>();
        // 添加备注
        list.add(new Record(getString(R.string.add_remark), "add_remark", -1));
        // 禁封
        if (feedStatus == 1) {
            list.add(new Record(getString(R.string.feed_forbidden), "feed_forbidden", -1, feedStatus));
        } else if (feedStatus == 0) {
            list.add(new Record(getString(R.string.feed_unforbidden), "feed_forbidden", -1, feedStatus));
        }
        // 举报
        list.add(new Record(getString(R.string.report), "report", -1));
        // 加入黑名单/移出黑名单
        list.add(new Record(getString(presenter.getUser25().isBlacking() ? R.string.remove_black_list : R.string.pull_black), "change_black", -1));
        // 关注/取消关注
        list.add(new Record(getString(presenter.getUser25().isFollowing() ? R.string.cancel_follow : R.string.follow), "change_follow", -1));
        // 取消
        list.add(new Record(getString(R.string.cancel), "cancle", -1));

        CategorySelectDialog dialog2 = new CategorySelectDialog(mActivity, list);
        dialog2.setListener(moreMenuListener);
        dialog2.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled. Request 26 redraws from presenter.getUser2()
        // without a network load, 16 reloads the target, and 28 forwards a non-empty str extra to
        // an open voice hello dialog.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 26) {
            showUser(presenter.getUser2());
        } else if (requestCode == 16) {
            presenter.loadUser(targetUserId);
        } else if (requestCode == 28) {
            String str = data.getStringExtra("str");
            if (!TextUtils.isEmpty(str)) {
                if (voiceHelloDialog != null) {
                    voiceHelloDialog.setContent(str);
                }
            }
        }
    }

    /**
     * Asks for audio and camera permission and sends the given message type only when granted;
     * denial and forced denial are ignored.
     */
    public final void requestRecordPermission(String type) {
        PermissionHelper.getHelper().requestAudioAndCameraChecked(new PermissionCallback() {
            @Override
            public void onPermissionsGranted(int requestCode) {
                presenter.sendMessage(type);
            }

            @Override
            public void onPermissionsDenied(int requestCode, List<DeniedPermission> deniedList) {

            }

            @Override
            public void onForceDenied(int requestCode) {

            }
        });
    }

    public void getUserFeedSealStatus() {
        if (presenter.getUser25() == null) {
            return;
        }
        // Viewers with noble level 8 or above ask the presenter via checkDynamicStatus. Lower
        // levels, e.g. 7, open the menu at once with -1, which omits the ban entry.
        if (presenter.getUser2().getNoble_level() >= 8) {
            presenter.checkDynamicStatus();
        } else {
            showMoreMenu(-1);
        }
    }

    /**
     * The from flag is true for taps and false for auto-play and is passed to both the busy check
     * and the player. The busy tip text is used only when the page was opened with from equal to
     * fromlive, otherwise 0.
     */
    public final void playVoice(boolean from) {
        int busyTipResId = (userForm != null && TextUtils.equals(userForm.from, "fromlive")) ? R.string.video_audio_using : 0;
        if (CallDialogManager.getInstance().checkBusyWithCode(from, busyTipResId)) {
            return;
        }
        // Reuses an existing player, for example after a completed clip.
        if (audioPlayer == null) {
            audioPlayer = new AudioPlayer(audioPlayerListener);
        }
        DownloadUtil.load(presenter.getUser25().getAudio_url(), new DownloadCallback() {
            @Override
            public void onResult(String localPath, JSONObject result) {
                // The download result may arrive on another thread, so playback is posted to the
                // icon's UI thread. The player is checked again at run time because onPause or
                // onDestroy may have cleared it meanwhile.
                if (!TextUtils.isEmpty(localPath) && audioPlayer != null && voiceStatusIcon != null) {
                    voiceStatusIcon.post(new Runnable() {
                        @Override
                        public void run() {
                            if (audioPlayer != null) {
                                // The downloaded local path is turned into a file URI before
                                // playing.
                                audioPlayer.startPlay(UserDetailWidgetBearAuth.this.getContext(), "file://" + localPath, null, false, false, from);
                            }
                        }
                    });
                }
            }
        });
        // The icon switches to the playing image right away, before the download completes.
        if (voiceStatusIcon != null) {
            voiceStatusIcon.setImageResource(R.mipmap.icon_userdetail_voice_start_kiwi);
        }
    }

    /**
     * Highlights the dot at the selected page and resets the others. The null check covers dots
     * that were never built. Example: with three albums and index 1, child 1 gets the select image
     * and children 0 and 2 the normal one.
     */
    private void setImageBackground(int index) {
        for (int j = 0; j < presenter.getUser25().getAlbums().size(); j++) {
            ImageView imageView = (ImageView) albumIndicatorContainer.getChildAt(j);
            if (imageView != null) {
                imageView.setBackgroundDrawable(null);
                if (j == index) {
                    imageView.setImageResource(R.mipmap.icon_page_select_kiwi);
                } else {
                    imageView.setImageResource(R.mipmap.icon_page_normal_kiwi);
                }
            }
        }
    }
}
