/*
 * Pages chat messages of one user for a full-screen image preview, ten at a time from ChatMsgDM.
 * loadNewer and loadOlder run their work on a background executor and stop scheduling once a page
 * comes back short, setting reachedLatest or reachedOldest. Newer messages are appended and older
 * ones prepended, both through the main executor, and then dataChange tells the view which
 * direction changed.
 */
package app.image;

import com.app.model.dao.bean.ChatMsgDM;
import com.app.util.MLog;

import java.util.ArrayList;
import java.util.List;

import app.view.contract.DataView;
import app.view.contract.BaseView;
import app.user.form.UserIdForm;
import app.threadpool.ThreadManager;
import util.ChatMsgUtil;

/**
 * 大图预览presenter
 */
public final class ImagePreviewPresenter extends AppBasePresenter {

    public final DataView getView() {
        return this.view;
    }

    public final UserIdForm getMsgSource() {
        return this.msgSource;
    }

    public final void setMsgSource(UserIdForm msgSource) {
        this.msgSource = msgSource;
    }

    /**
     * After the newest page was reached this only notifies the view; without a msgSource nothing
     * happens.
     */
    public final void loadNewer() {
        if (reachedLatest) {
            view.dataChange(true, false, 0);
        } else if (msgSource != null) {
            ThreadManager.getInstance().getBackgroundExecutor().execute(new LoadNewerTask(msgSource, this));
        }
    }

    public final int getMessageCount() {
        return messages.size();
    }

    /**
     * An empty list has no oldest message to page back from, so it is treated like reaching the
     * oldest.
     */
    public final void loadOlder() {
        if (messages == null || messages.isEmpty() || reachedOldest) {
            view.dataChange(false, true, 0);
        } else if (msgSource != null)
            ThreadManager.getInstance().getBackgroundExecutor().execute(new LoadOlderTask(msgSource, this));

    }

    /**
     * Returns null outside the range; for example -1 or getMessageCount() give null.
     */
    public final ChatMsgDM getMessageAt(int position) {
        return position >= 0 && position < messages.size() ? messages.get(position) : null;
    }

    /**
     * Runs on the ThreadManager executor, so dataChange is called off the caller's thread; the page
     * joins messages on the main thread, where the pager reads it, ahead of the view's update.
     */
    private static final class LoadNewerTask implements Runnable {
        @Override
        public final void run() {
            // Falls back to the current time when there is neither a start time nor a loaded
            // message.
            long time = System.currentTimeMillis();
            // with a known start time and nothing loaded yet, begin just after it; otherwise continue from the newest loaded message
            if (msgSource.getValue() > 0 && (presenter.messages == null || presenter.messages.isEmpty())) {
                // For example, a value of 1000 starts the query at 1001, just past the known
                // start.
                time = msgSource.getValue() + 1;
            } else if (presenter.messages.size() > 0) {
                time = presenter.messages.get(presenter.messages.size() - 1).getCreated_at();
            }
            List msgs = ChatMsgDM.getMsgsByType(msgSource.getUserId(), 2, time, 10, true);
            // A page shorter than 10, for example 7, marks the newest as reached so later calls
            // only notify.
            if (msgs == null || msgs.isEmpty() || msgs.size() < 10) {
                presenter.reachedLatest = true;
            }
            if (msgs.size() > 0) {
                ThreadManager.getInstance().getExecutor().execute(() -> presenter.messages.addAll(msgs));
            }
            MLog.d("imagepreview", "getPrePage " + msgs.size() + " time:" + time);
            presenter.getView().dataChange(true, false, 0);
        }

        LoadNewerTask(UserIdForm msgSource, ImagePreviewPresenter presenter) {
            this.msgSource = msgSource;
            this.presenter = presenter;
        }

        private final UserIdForm msgSource;
        private final ImagePreviewPresenter presenter;
    }

    private static final class LoadOlderTask implements Runnable {
        @Override
        public final void run() {
            // loadOlder schedules this only when messages is non-empty, so index 0 exists.
            long time = presenter.messages.get(0).getCreated_at();
            List msgs = ChatMsgDM.getMsgsByType(msgSource.getUserId(), 2, time, 10, false);
            if (msgs == null || msgs.isEmpty() || msgs.size() < 10) {
                presenter.reachedOldest = true;
            }
            if (msgs.size() > 0) {
                // Only older pages go through processMessages before they are joined.
                ChatMsgUtil.processMessages(msgs);
                ThreadManager.getInstance().getExecutor().execute(() -> presenter.messages.addAll(0, msgs));
            }
            MLog.d("imagepreview", " " + msgs.size() + " time:" + time);
            // The count of prepended messages is passed to the view.
            presenter.getView().dataChange(false, true, msgs.size());
        }

        LoadOlderTask(UserIdForm msgSource, ImagePreviewPresenter presenter) {
            this.msgSource = msgSource;
            this.presenter = presenter;
        }

        private final UserIdForm msgSource;
        private final ImagePreviewPresenter presenter;
    }


    @Override
    public BaseView getIView() {
        return this.view;
    }

    public ImagePreviewPresenter(DataView iView) {
        super();
        this.view = iView;
        messages = new ArrayList<>();
    }

    public final DataView view;
    public ArrayList<ChatMsgDM> messages;
    public UserIdForm msgSource;
    public boolean reachedLatest;
    public boolean reachedOldest;
}
