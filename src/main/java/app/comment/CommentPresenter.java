/*
 * Drives an evaluation screen and reports every result through CommentView. initWithCommentId
 * stores the id and closes the dialog on the server, marking a timeout from a stored option; a
 * non-null close answer then triggers the option load. Loaded options go into allOptions, and
 * setLevel copies those of the chosen level into levelOptions with their selection cleared, which
 * the adapter displays. submitComment sends the selected ids with the level, and toggleFollow
 * follows or unfollows the user returned by the load.
 */
package app.comment;

import app.view.contract.BaseView;

import app.analytics.ApiFacade;
import app.analytics.DialogApi;
import app.analytics.UserApi;
import app.image.AppBasePresenter;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.CommentOptionListP;
import com.app.model.protocol.bean.Close;
import com.app.model.protocol.bean.CommentOption;
import com.app.model.protocol.bean.User;
import com.app.util.MLog;

import java.util.ArrayList;
import java.util.List;

import k.i.w.i.m.evaluate.R;

public class CommentPresenter extends AppBasePresenter {
    /**
     * Holds the options of every level from the last successful load. It is emptied on each
     * base-checked, error-free response.
     */
    public List<CommentOption> allOptions;//所有
    public DialogApi commentController;
    /**
     * Defaults to 5 and is reapplied after each load, so the chosen level survives a reload.
     */
    public int level = 5;
    /**
     * This is the same list object the adapter reads through getLevelOptions, so it is rebuilt in
     * place rather than replaced.
     */
    public List<CommentOption> levelOptions;
    /**
     * Set only by initWithCommentId, and it is the id that submitComment sends, so that call has
     * to come first.
     */
    public String commentId;
    public CommentView view;

    /**
     * Stays null until a load returns a user. toggleFollow guards against that case.
     */
    public User user;

    public CommentPresenter(CommentView commentView) {
        this.view = commentView;
        this.allOptions = new ArrayList<>();
        this.levelOptions = new ArrayList<>();
        // Comment calls and follow calls go through two separate API objects taken from the
        // facade.
        this.commentController = ApiFacade.getUserApi();
        this.userController = ApiFacade.getWishApi();
    }

    public User getTargetUser() {
        return this.user;
    }

    public void loadOptions(String commentId) {
        this.commentController.fetchCommentOptions(commentId, new RequestDataCallback<CommentOptionListP>() {
            @Override
            public void dataCallback(CommentOptionListP commentoptionListP) {
                // A non-zero error shows the server's reason and returns early. In that case the
                // options, the user and the view are all left unchanged.
                if (CommentPresenter.this.checkCallbackData(commentoptionListP, true)) {
                    if (commentoptionListP.getError() != 0) {
                        CommentPresenter.this.view.showToast(commentoptionListP.getError_reason());
                        return;
                    }
                    // allOptions is cleared before the emptiness check, so a missing or empty list
                    // empties it. levelOptions is only rebuilt when options exist, though, so it
                    // keeps its earlier entries.
                    CommentPresenter.this.allOptions.clear();
                    if (commentoptionListP.getComment_options() != null && commentoptionListP.getComment_options().size() > 0) {
                        CommentPresenter.this.allOptions.addAll(commentoptionListP.getComment_options());
                        // Re-filters with the current level. For example, with level 5 only
                        // options whose getLevel() is 5 go into levelOptions.
                        CommentPresenter.this.setLevel(CommentPresenter.this.level);
                    }
                    // A response without a user keeps the previously stored one.
                    if (commentoptionListP.getUser() != null)
                        CommentPresenter.this.user = commentoptionListP.getUser();
                    CommentPresenter.this.view.showOptions(commentoptionListP);
                }
            }
        });
    }

    public void closeComment(final String commentId, boolean timeout) {
        // The reason is an empty string unless the close is due to a timeout, in which case it is
        // "timeout".
        String reason = "";
        if (timeout)
            reason = "timeout";
        MLog.r("close(" + commentId + "," + timeout + ")");
        this.commentController.closeDialog(commentId, reason, new RequestDataCallback<Close>(true) {
            @Override
            public void dataCallback(Close close) {
                // A null body stops here, so no option load follows.
                if (close == null) {
                    return;
                }
                CommentPresenter.this.loadOptions(commentId);
            }
        });
    }

    /**
     * This is ArrayList.get, so a position at or beyond levelOptions.size() throws. The adapter
     * keeps positions under getItemCount.
     */
    public CommentOption getOption(int position) {
        return this.levelOptions.get(position);
    }

    public List<CommentOption> getLevelOptions() {
        return this.levelOptions;
    }

    public int getSelectedLevel() {
        return this.level;
    }

    /**
     * Every option in the new level has its selection cleared, so switching levels discards
     * earlier picks. refreshOptions is called even when no option matches.
     */
    public void setLevel(int level) {
        this.level = level;
        this.levelOptions.clear();
        for (int i = 0; i < this.allOptions.size(); i++) {
            CommentOption option = this.allOptions.get(i);
            if (option.getLevel() == level) {
                option.setSelect(false);
                this.levelOptions.add(option);
            }
        }
        this.view.refreshOptions();
    }

    /**
     * Builds a comma-terminated id list. For example, selected ids 3 and 7 give "3,7,", and no
     * selection gives an empty string.
     */
    public String getSelectedOptionIds() {
        String ids = "";
        for (int i = 0; i < this.levelOptions.size(); i++) {
            if (this.levelOptions.get(i).isSelect())
                ids = ids + this.levelOptions.get(i).getId() + ",";
        }
        return ids;
    }

    public void submitComment(String comment) {
        String ids = getSelectedOptionIds();
        this.commentController.commentDialog(this.commentId, comment, ids, this.level, new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol baseProtocol) {
                // requestDataFinish runs before any check, so the waiting state ends whatever the
                // outcome.
                CommentPresenter.this.view.requestDataFinish();
                if (CommentPresenter.this.checkCallbackData(baseProtocol, true)) {
                    // Once the base check passes, the server's reason is toasted and success is
                    // reported. No error code is tested here, unlike in loadOptions.
                    CommentPresenter.this.view.showToast(baseProtocol.getError_reason());
                    CommentPresenter.this.view.onCommentSuccess();
                }
            }
        });
    }

    public UserApi userController;

    public void initWithCommentId(String commentId) {
        this.commentId = commentId;
        // The option key is "videoCallId" followed by the comment id. A null result counts as
        // false, so the close is then sent without the timeout reason.
        Boolean close = (Boolean) getAppController().getObjectOption("videoCallId" + commentId, true);
        closeComment(commentId, (close == null) ? false : close.booleanValue());
    }

    public void followUser() {
        // This reads user without a null check; toggleFollow is the entry point that checks it.
        userController.follow(user.getId(), new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol baseProtocol) {
                if (CommentPresenter.this.checkCallbackData(baseProtocol, true)) {
                    view.showToast(baseProtocol.getError_reason());
                    // Local state flips only when this code is 0. unfollowUser tests getError
                    // instead, and neither method touches user on a non-zero value.
                    if (baseProtocol.getError_code() == 0) {
                        user.setFollowing(true);
                        view.onFollowSuccess();
                    }
                }
            }
        });
    }

    public void unfollowUser() {
        userController.unfollow(user.getId(), new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol baseProtocol) {
                if (CommentPresenter.this.checkCallbackData(baseProtocol, true)) {
                    view.showToast(baseProtocol.getError_reason());
                    if (baseProtocol.getError() == 0) {
                        user.setFollowing(false);
                        view.onUnfollowSuccess();
                    }
                }
            }
        });
    }

    /**
     * The choice rests on the cached following flag: true leads to unfollowUser and false to
     * followUser.
     */
    public void toggleFollow() {
        if (getTargetUser() == null) {
            view.showToast(R.string.get_user_info_fail);
            return;
        }
        if (user.isFollowing()) {
            unfollowUser();
        } else {
            followUser();
        }
    }

    @Override
    public BaseView getIView() {
        return view;
    }
}
