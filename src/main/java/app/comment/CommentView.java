/*
 * Callbacks CommentPresenter uses to report submit, option-list and follow results back to its
 * screen.
 */
package app.comment;

import app.view.contract.BaseView;

import com.app.model.protocol.CommentOptionListP;

public interface CommentView extends BaseView {

    void onCommentSuccess();

    void refreshOptions();

    void showOptions(CommentOptionListP commentoptionListP);

    void onFollowSuccess();

    void onUnfollowSuccess();
}
