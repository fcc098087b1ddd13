/*
 * Declares display callbacks that all return void and take at most two arguments. Each argument is
 * an int, a boolean, a String, or one form or protocol bean. Data flows only into the implementer,
 * since no method hands anything back. ViewUpdater's static methods take a MainView first, and
 * many of them share these names and parameter lists.
 */
package app.analytics;

import com.app.model.form.Form;
import com.app.model.form.UserForm;
import com.app.model.form.VideoForm;
import com.app.model.protocol.LiveRoomP;
import com.app.model.protocol.UserOptionP;
import com.app.model.protocol.bean.Family;
import com.app.model.protocol.bean.FamilyLantaRenP;
import com.app.model.protocol.bean.GroupChat;
import com.app.model.protocol.bean.InterAction;
import com.app.model.protocol.bean.RealPersonAuth;
import com.app.model.protocol.bean.Room;
import com.app.model.protocol.bean.ShareParam;
import com.app.model.protocol.bean.ThrowBallDialogInfo;
import com.app.model.protocol.bean.PritaDex;
import com.app.model.protocol.bean.User;
import com.app.model.protocol.bean.LantaRenBaseP;
import app.user.form.AlbumForm;
import app.user.form.RingPopupForm;

/**
 * An implementer must supply every method, since none has a default body; the public modifiers are
 * implied in an interface anyway.
 */
public interface MainView {
    /**
     * step is an int passed alongside the Family; showLevel and showStep take the same kind of int
     * on its own.
     */
    public void showFamilyLevel(Family myFamily, int step);

    /**
     * The only method with a boolean; targetView is a String, not a view object.
     */
    public void setFlag(String targetView, boolean value);

    /**
     * The only method taking the general Form type; the others take UserForm, VideoForm, AlbumForm
     * or RingPopupForm.
     */
    public void showFormResult(Form form);

    public void showWaiting();

    public void showChatResult(AlbumForm albumForm);

    public void showPayment(RingPopupForm ringPopupForm);

    public void showRetryButton();

    public void showHeaderText(String text);

    public void showCancel();

    public void showConfirm();

    /**
     * One of seven methods whose names do not start with show: hideKeyboard, hideFormDialog,
     * hideBanner, dismissProgress, dismissDialog, refreshPage and setFlag.
     */
    public void hideKeyboard();

    /**
     * Six methods take a Family: showFamilyLevel, showFamilyCard, showFamilyStatus,
     * showFamilyInvite, showFamilyRank and showFamilyBanner.
     */
    public void showFamilyCard(Family myFamily);

    /**
     * showShareResult and showShareCard both take a ShareParam.
     */
    public void showShareResult(ShareParam shareParam);

    public void showLiveRoom(LiveRoomP liveRoomP);

    public void showFormNew(UserForm userForm);

    public void dismissProgress();

    public void refreshPage();

    public void showFormEmpty();

    public void showLikeState();

    public void showLoadingMore();

    public void hideFormDialog();

    public void showDownloadProgress();

    public void showFingerprint();

    /**
     * Takes the UserOptionP together with a separate String message.
     */
    public void showUserOption(UserOptionP userOption, String courtesyCallMessage);

    public void showAvatarPicker();

    public void showRefresh();

    public void hideBanner();

    /**
     * Four methods take a User: showUserBadgeInfo, showUserProfile, showUserAvatar and
     * showUserName.
     */
    public void showUserBadgeInfo(User user);

    public void showErrorPage();

    public void showGroupEdit(GroupChat groupChat);

    public void showUserForm(UserForm userForm);

    public void showCodeText(String code);

    /**
     * showPosition and showPageIndex each take a bare int index.
     */
    public void showPosition(int index);

    public void showRealPersonAuth(RealPersonAuth realPersonAuth);

    public void showLiveNotice();

    public void showGroupMembers(GroupChat groupChat);

    public void showRetry();

    public void showEmptyState();

    public void showPritaDex(PritaDex action);

    public void dismissDialog();

    /**
     * Takes the same InterAction type as showInteraction.
     */
    public void showInteractionItem(InterAction action);

    public void showGiftPanel();

    public void showMenu();

    public void showTabs();

    public void showFilter(String text);

    public void showGiftCount(int giftCount);

    public void showMedal();

    public void showBalance(String balance);

    public void showLevel(int step);

    public void showFooter();

    public void showEmptyList();

    public void showUpgrade();

    public void showUpgradeDialog();

    public void showShareText(String shareTo);

    public void showActionSheet();

    public void showTitle(String title);

    public void showProgressBar();

    public void showInviteShare(String url);

    public void showFamilyStatus(Family myFamily);

    public void showLoadMore();

    public void showUrl(String url);

    public void showNickTag(String nickname);

    public void showEmptyBall();

    public void showRechargeEntry();

    public void showNoNetwork();

    public void showTopicTitle(String tagName);

    /**
     * Takes a FamilyLantaRenP, while showLantaRen takes a LantaRenBaseP.
     */
    public void showFamilyLantaRen(FamilyLantaRenP familyLantaRen);

    public void showProfileForm(UserForm userForm);

    /**
     * The int status comes before the String message, the same int-then-String order that
     * showBadgeText uses.
     */
    public void showStatusText(int status, String message);

    public void showGuide();

    public void showPhoneNumber(String phone);

    public void showFamilyInvite(Family myFamily);

    public void showSwitchButton();

    public void showGiftMessage(String message);

    public void showSuccess();

    public void showBadgeText(int index, String title);

    public void showFormError(UserForm userForm);

    public void showTip(String message);

    public void showFormReview(UserForm userForm);

    public void showDescription(String description);

    public void showCover();

    public void showEmoticons();

    public void showFamilyRank(Family myFamily);

    public void showCounter();

    public void showDialogButton();

    public void showPageIndex(int index);

    public void showLantaRen(LantaRenBaseP lantaRenBaseP);

    public void showRoom(Room room);

    public void showUserProfile(User user);

    public void showRoomName(String roomName);

    public void showReviewForm(UserForm userForm);

    public void showQuickReply();

    public void showEmptyChat();

    public void showLogoutPrompt();

    public void showFamilyBanner(Family myFamily);

    /**
     * The only method taking a VideoForm.
     */
    public void showVideoForm(VideoForm videoForm);

    public void showShareCard(ShareParam shareParam);

    public void showSearchBar();

    public void showNotification();

    public void showHint();

    public void showUserAvatar(User user);

    public void showStep(int step);

    public void showCaption(String caption);

    public void showUserName(User user);

    public void showThrowBallDialog(ThrowBallDialogInfo throwBallDialogInfo);

    public void showInteraction(InterAction action);

    public void showVipPage();

    /**
     * Takes no argument, like most of the entry and state methods above.
     */
    public void showPaymentList();
}
