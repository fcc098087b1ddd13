/*
 * Shows a bottom sheet that fetches invite share links for the ShareParam's type and id, then
 * shares a chosen link to WeChat, WeChat Moments, QQ, a family invite, or the router's share
 * sheet. onShareLinks stores one link as inviteShare. The WeChat and QQ buttons only build a share
 * once that link is set; before then they do nothing past the install check. WeChat sharing runs
 * in steps: it loads the icon bitmap, attaches it in a background task, and only then calls the
 * SDK. dismiss releases the WeChat API and the image loader and clears both fields.
 */
package app.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.app.dialog.BaseDialog;
import com.app.model.BaseRuntimeData;
import com.app.model.ShareB;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.InviteShareP;
import com.app.model.protocol.bean.InviteShare;
import com.app.model.protocol.bean.ShareParam;
import com.app.model.protocol.bean.User;
import com.app.util.MLog;

import java.util.Random;

import app.image.ImagePresenter;
import k.i.w.i.m.share.R;
import qq.QqApi;
import app.analytics.ServiceFactory;
import app.threadpool.ThreadManager;
import wechat.WeChatApi;

/**
 * Description 分享相关的dialog
 */
public class ShareDialog extends BaseDialog implements SharePosterView {
    /**
     * Built lazily by getPresenter and used to request links, bind invite codes, and reach the
     * router.
     */
    public InvitePresenter presenter;
    public QqApi qqApi;
    /**
     * Both SDK wrappers are fetched on the first tap of their button. The WeChat one is released
     * and nulled in dismiss, so a later tap fetches it again.
     */
    public WeChatApi weChatApi;
    public ShareParam shareParam;
    /**
     * Stays null until onShareLinks succeeds.
     */
    public InviteShare inviteShare;
    public ImagePresenter imageLoader;

    /**
     * A type of "live" picks the live layout; any other type, including null, picks the family
     * layout.
     */
    public ShareDialog(Activity context, ShareParam shareParam) {
        super(context, R.style.bottom_dialog);
        this.shareParam = shareParam;
        if ("live".equals(shareParam.getType())) {
            setContentView(R.layout.dialog_share_live_kiwi);
        } else {
            setContentView(R.layout.dialog_share_family_kiwi);
        }
        // Anchors the sheet to the bottom of the screen at full width and content height.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
            wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(wl);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        findViewById(R.id.tv_share_to_wechat).setOnClickListener(clickListener);
        findViewById(R.id.tv_share_to_wechat_friend).setOnClickListener(clickListener);
        findViewById(R.id.tv_share_to_qq).setOnClickListener(clickListener);
        findViewById(R.id.tv_share_to_family).setOnClickListener(clickListener);
        findViewById(R.id.tv_share_to_friends).setOnClickListener(clickListener);
        // The progress indicator shows until the share links arrive in onShareLinks.
        showProgress();
        presenter.requestInviteShare(shareParam.getType(), shareParam.getId());
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_share_to_wechat) {
                // 微信好友
                shareWeChat(false);
            } else if (v.getId() == R.id.tv_share_to_wechat_friend) {
                // 微信朋友圈
                shareWeChat(true);
            } else if (v.getId() == R.id.tv_share_to_qq) {
                // QQ
                shareQq();
            } else if (v.getId() == R.id.tv_share_to_family) {
                // 分享到家族
                shareFamily();
            } else if (v.getId() == R.id.tv_share_to_friends) {
                // Sharing to friends hands the whole ShareParam to the router's share sheet and then
                // closes the dialog.
                if (shareParam == null) {
                    return;
                }
                presenter.getRouter().showShareSheet(shareParam);
                dismiss();
            }
        }

        // Runs only when the ShareParam has a non-empty id and a logged-in user with a non-zero id
        // exists. If the user owns the room, the invite code is bound with an empty owner id.
        // Otherwise the room owner's id is sent as a string, for example room_user_id 42 becomes
        // "42".
        public final void shareFamily() {
            if (!TextUtils.isEmpty(shareParam.getId())) {
                // 获取当前的登录用户信息
                User loginUser = BaseRuntimeData.getInstance().getUser();
                if (loginUser == null) {
                    return;
                }
                if (loginUser.getId() == 0) {
                    return;
                }
                if (loginUser.getId() == shareParam.getRoom_user_id()) {
                    // 分享的是自己的直播间
                    MLog.d("user.getId():" + loginUser.getId() + "shareParam.getId():" + shareParam.getId());
                    presenter.bindInviteCode("family", "");
                } else {
                    // 分享的不是自己直播间房主的直播间
                    MLog.d("user.getId():" + loginUser.getId() + "shareParam.getRoom_user_id():" + shareParam.getRoom_user_id());
                    presenter.bindInviteCode("family", shareParam.getRoom_user_id() + "");
                }
            }
        }
    };

    /**
     * isMement true targets WeChat Moments and false targets a friend chat. If WeChat is missing,
     * the dialog shows a toast and closes. Otherwise the share text comes from inviteShare and the
     * share waits for the icon bitmap to reach BitmapCallback.
     */
    public final void shareWeChat(boolean isMement) {
        if (weChatApi == null) {
            weChatApi = WeChatApi.getInstance(getContext());
        }
        if (!weChatApi.isInstalled()) {
            showToast(R.string.micro_channel_installed);
            dismiss();
            return;
        }
        final ShareB share = new ShareB();
        share.setMements(isMement);
        if (this.inviteShare != null) {
            share.setShareImg(false);
            share.setTitle(this.inviteShare.getTitle());
            share.setUrl(this.inviteShare.getDownload_url());
            share.setContent(this.inviteShare.getSlogan());
            share.setIcon(this.inviteShare.getIcon_url());
            ServiceFactory.imageLoader().loadBitmap(inviteShare.getIcon_url(), false, new BitmapCallback(this, share, isMement));
        }
    }

    /**
     * The presenter is created only once, but each call replaces imageLoader with a new
     * ImagePresenter.
     */
    @Override
    public InvitePresenter getPresenter() {
        if (presenter == null) {
            presenter = new InvitePresenter(this);
        }
        imageLoader = new ImagePresenter();
        return presenter;
    }

    /**
     * Clearing weChatApi here matters for later callbacks: a CompressTask that runs after
     * dismissal sees null and skips the WeChat call.
     */
    @Override
    public synchronized void dismiss() {
        super.dismiss();
        if (weChatApi != null) {
            weChatApi.release();
            weChatApi = null;
        }
        if (imageLoader != null) {
            imageLoader.onDestroy();
            imageLoader = null;
        }
    }

    /**
     * A null or empty link list shows a failure toast and closes the dialog. Otherwise one link is
     * kept for the share buttons.
     */
    @Override
    public void onShareLinks(InviteShareP p) {
        if (p == null || p.getLinks() == null || p.getLinks().isEmpty()) {
            showToast("获取分享数据失败");
            this.dismiss();
        } else {
            if (p.getLinks().size() > 1) {
                Random random = new Random();
                // nextInt(size) already yields 0 to size-1, and the modulo by size+1 leaves that
                // unchanged. For example, three links give index 0, 1 or 2.
                int i = random.nextInt(p.getLinks().size()) % (p.getLinks().size() + 1);
                this.inviteShare = p.getLinks().get(i);
            } else if (p.getLinks().size() == 1) {
                this.inviteShare = p.getLinks().get(0);
            }
        }
    }

    /**
     * Mirrors shareWeChat but skips the bitmap step. The text share is sent through the thread
     * pool and the dialog closes after qqApi.share returns.
     */
    public final void shareQq() {
        if (qqApi == null) {
            qqApi = QqApi.getInstance(getContext());
        }
        if (!qqApi.isInstalled()) {
            showToast(R.string.qq_uninstalled);
            dismiss();
            return;
        }
        final ShareB share = new ShareB();

        if (this.inviteShare != null) {
            share.setShareImg(false);
            share.setTitle(this.inviteShare.getTitle());
            share.setUrl(this.inviteShare.getDownload_url());
            share.setIcon(this.inviteShare.getIcon_url());
            share.setContent(this.inviteShare.getSlogan());
            // The QQ share is posted to the main thread and closes the dialog once the call returns.
            ThreadManager.getInstance().getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    qqApi.share(share);
                    dismiss();
                }
            });
        }
    }

    /**
     * Carries the prepared share and the Moments flag from shareWeChat until the icon bitmap
     * arrives. dataCallback passes the bitmap to a CompressTask on the thread pool.
     */
    class BitmapCallback extends RequestDataCallback<Bitmap> {

        private final ShareDialog dialog;
        private final ShareB share;
        private final boolean isMement;

        BitmapCallback(ShareDialog dialog, ShareB share, boolean isMement) {
            this.dialog = dialog;
            this.share = share;
            this.isMement = isMement;
        }

        @Override
        public void dataCallback(final Bitmap o) {
            ThreadManager.getInstance().getExecutor().execute(new CompressTask(this, o));
        }

        private class CompressTask implements Runnable {
            private final BitmapCallback callback;
            private final Bitmap source;

            CompressTask(BitmapCallback callback, Bitmap source) {
                this.callback = callback;
                this.source = source;
            }

            @Override
            public void run() {
                // If the bitmap is null, nothing is shared and the dialog stays open. If weChatApi
                // was cleared by an earlier dismiss, the share is skipped but dismiss still runs.
                if (source != null && callback.share != null) {
                    callback.share.setCompress_bitmap(source);
                    if (weChatApi != null)
                        weChatApi.share(isMement, callback.share);
                    dialog.dismiss();
                }
            }
        }
    }

    /**
     * Called once a family invite has been bound; it confirms with a toast and closes the sheet.
     */
    @Override
    public void onShareReady() {
        showToast("分享成功！");
        dismiss();
    }
}
