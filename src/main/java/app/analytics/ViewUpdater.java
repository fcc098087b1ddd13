/*
 * Collects static methods that each take a MainView first, followed by at most two values. Those
 * values use the same form and bean types that MainView's own methods accept. Many share a name
 * and parameter list with a MainView method, minus the leading view. Others, such as showSplash or
 * showLoginPage, have no method of that name in MainView. The class holds no fields, so calls
 * share no state.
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
 * The class is final, so it cannot be subclassed. Every member is static and is reached through
 * the class name, with the target view passed in.
 */
public final class ViewUpdater {
    /**
     * Same parameters as MainView.showUserOption, with the view placed first: a UserOptionP, then
     * a String.
     */
    public static void showUserOption(MainView v, UserOptionP o, String s) {}

    /**
     * The only method here taking an AlbumForm, matching MainView.showChatResult.
     */
    public static void showChatResult(MainView v, AlbumForm f) {}

    /**
     * No MainView method is named showSplash, and none is named showLoginPage or showFinishPage
     * further down.
     */
    public static void showSplash(MainView v) {}

    /**
     * Takes a Family and an int, the parameter types of MainView.showFamilyLevel, though MainView
     * has no showFamilyMember.
     */
    public static void showFamilyMember(MainView v, Family f, int n) {}

    /**
     * MainView has no method by this name, nor one named showFormPanel. Its UserForm methods are
     * showFormNew, showUserForm, showProfileForm, showFormError, showFormReview and
     * showReviewForm.
     */
    public static void showFormReset(MainView v, UserForm f) {}

    public static void showFormPanel(MainView v, UserForm f) {}

    /**
     * Takes the general Form type; in MainView the method taking a Form is showFormResult.
     */
    public static void showForm(MainView v, Form f) {}

    public static void showMenu(MainView v) {}

    public static void showHeaderText(MainView v, String t) {}

    /**
     * Uses int-then-String order, like MainView's showBadgeText and showStatusText; showCode below
     * takes the same pair.
     */
    public static void showIndexedText(MainView v, int i, String t) {}

    public static void showFormEmpty(MainView v) {}

    public static void showAccount(MainView v, String s) {}

    public static void showLiveRoom(MainView v, LiveRoomP p) {}

    public static void showRealPersonAuth(MainView v, RealPersonAuth r) {}

    public static void showWaiting(MainView v) {}

    /**
     * The only method here taking a RingPopupForm, matching MainView.showPayment.
     */
    public static void showPayment(MainView v, RingPopupForm f) {}

    public static void showSearchHint(MainView v) {}

    public static void showLoginPage(MainView v) {}

    public static void showFinishPage(MainView v) {}

    public static void showFamilyNotice(MainView v, Family f) {}

    public static void showFingerprint(MainView v) {}

    public static void showGiftCount(MainView v, int n) {}

    public static void showBlankState(MainView v) {}

    /**
     * Takes an InterAction, as do MainView.showInteraction and showInteractionItem;
     * showInteractionItem below is the name match.
     */
    public static void showInteractionResult(MainView v, InterAction a) {}

    public static void showLiveNotice(MainView v) {}

    public static void showAuthResult(MainView v) {}

    public static void showThrowBallDialog(MainView v, ThrowBallDialogInfo i) {}

    public static void showDownloadProgress(MainView v) {}

    /**
     * MainView's badge method that takes a User is named showUserBadgeInfo.
     */
    public static void showUserBadge(MainView v, User u) {}

    /**
     * MainView has no showToast; its method taking a single String message is showTip.
     */
    public static void showToast(MainView v, String s) {}

    public static void showShareText(MainView v, String s) {}

    public static void showSwitchButton(MainView v) {}

    public static void showEmptyVoice(MainView v) {}

    public static void showQuickReply(MainView v) {}

    public static void showVipPage(MainView v) {}

    public static void showCover(MainView v) {}

    public static void showEmoticons(MainView v) {}

    public static void showGroupInvite(MainView v, String s) {}

    public static void showFamilyDialog(MainView v, Family f) {}

    public static void showReviewForm(MainView v, UserForm f) {}

    public static void showUserAgreement(MainView v) {}

    public static void showTopicTitle(MainView v, String s) {}

    public static void showNoNetwork(MainView v) {}

    public static void showAvatar(MainView v, String s) {}

    /**
     * String then boolean, the parameters of MainView.setFlag.
     */
    public static void showFlag(MainView v, String s, boolean b) {}

    public static void showFamilyStatus(MainView v, Family f) {}

    public static void showFormReview(MainView v, UserForm f) {}

    public static void showLogoutPrompt(MainView v) {}

    /**
     * Takes an int. MainView's int-only methods are showPosition, showGiftCount, showLevel,
     * showStep and showPageIndex, and none is named showUnreadCount.
     */
    public static void showUnreadCount(MainView v, int n) {}

    public static void showVideoCall(MainView v) {}

    public static void showLikeState(MainView v) {}

    public static void showPageIndex(MainView v, int n) {}

    public static void showAvatarDefault(MainView v) {}

    public static void showFamilyDetail(MainView v, Family f) {}

    public static void showUserProfile(MainView v, User u) {}

    public static void showCategory(MainView v, String s) {}

    public static void showEmptyNote(MainView v) {}

    public static void showGroupEdit(MainView v, GroupChat g) {}

    /**
     * MainView takes a ShareParam in showShareResult and showShareCard; showShareCard below is the
     * name match.
     */
    public static void showShareDialog(MainView v, ShareParam s) {}

    public static void showInteractionItem(MainView v, InterAction a) {}

    public static void showRoom(MainView v, Room r) {}

    /**
     * Takes an int, unlike showLantaRen below, which takes a LantaRenBaseP; MainView has no
     * showLantaRenIndex.
     */
    public static void showLantaRenIndex(MainView v, int n) {}

    public static void showShareCard(MainView v, ShareParam s) {}

    public static void showSearchResult(MainView v, String s) {}

    public static void showMedal(MainView v) {}

    public static void showMainPage(MainView v) {}

    public static void showPritaDex(MainView v, PritaDex t) {}

    public static void showFooter(MainView v) {}

    public static void showLevel(MainView v, int n) {}

    public static void showUserCard(MainView v, User u) {}

    public static void showEmptyChat(MainView v) {}

    public static void showFamilyLantaRen(MainView v, FamilyLantaRenP f) {}

    public static void showErrorPage(MainView v) {}

    public static void showInviteShare(MainView v, String s) {}

    public static void showVideoForm(MainView v, VideoForm f) {}

    public static void showStatusLabel(MainView v, String s) {}

    public static void showLantaRen(MainView v, LantaRenBaseP b) {}

    public static void showFamilyCard(MainView v, Family f) {}

    public static void showNetworkError(MainView v) {}

    public static void showEmptyList(MainView v) {}

    public static void showRechargeEntry(MainView v) {}

    /**
     * No MainView method by this name takes a UserForm; showFormDetail below is the same case.
     */
    public static void showFormValidation(MainView v, UserForm f) {}

    public static void showGuide(MainView v) {}

    public static void showLoadMore(MainView v) {}

    public static void showConfirm(MainView v) {}

    public static void showRetry(MainView v) {}

    public static void showCodeText(MainView v, String s) {}

    public static void showGroupMembers(MainView v, GroupChat g) {}

    public static void showSettings(MainView v) {}

    /**
     * MainView's method for this is named showRefresh.
     */
    public static void showRefreshing(MainView v) {}

    /**
     * Same int-then-String order as showIndexedText above.
     */
    public static void showCode(MainView v, int i, String s) {}

    public static void showGiftMessage(MainView v, String s) {}

    /**
     * MainView has hideBanner and showFamilyBanner but no plain showBanner.
     */
    public static void showBanner(MainView v) {}

    public static void showEmptyRoom(MainView v) {}

    public static void showFormDetail(MainView v, UserForm f) {}

    public static void showCounter(MainView v) {}

    public static void showAddress(MainView v, String s) {}

    /**
     * MainView has no showChatList; its chat-related entries are showChatResult and showEmptyChat.
     */
    public static void showChatList(MainView v) {}
}
