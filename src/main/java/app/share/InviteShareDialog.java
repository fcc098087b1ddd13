/*
 * Bottom-sheet dialog that shares an invite link to WeChat, WeChat moments, QQ, a QR code or the
 * clipboard. On construction it shows progress and asks the presenter for share data. onShareLinks
 * keeps the whole response and picks one link at random, which the WeChat and QQ paths turn into a
 * ShareB. The WeChat path first loads the link icon as a bitmap through InviteBitmapCallback,
 * whose task shares and dismisses on the ThreadManager executor. A missing app also dismisses the
 * dialog, and dismiss releases the WeChat API and the image presenter.
 */
package app.share;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.analytics.ServiceFactory;
import app.image.ImagePresenter;

import app.chat.view.ChatViewUtils;

import app.threadpool.ThreadManager;

import wechat.WeChatApi;

import qq.QqApi;

import com.app.dialog.BaseDialog;
import com.app.dialog.GeneralDialog;
import com.app.model.ShareB;
import com.app.model.protocol.InviteShareP;
import com.app.model.protocol.bean.InviteShare;

import java.util.Random;

import k.i.w.i.m.share.R;

public class InviteShareDialog extends BaseDialog implements SharePosterView {
    public Activity activity;
    public WeChatApi wechatApi;
    public InvitePresenter presenter;
    public app.image.ImagePresenter lifecycleHelper;
    public QqApi qqApi;
    public InviteShareP inviteShareData;
    public InviteShare inviteShare;

    public InviteShareDialog(Activity context, String inviteCode) {
        super(context, R.style.bottom_dialog);
        setContentView(R.layout.dialog_share_link_layout_kiwi);
        // The full-width, content-height bottom layout is applied only when a window exists.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        this.activity = context;
        findViewById(R.id.iv_close).setOnClickListener(clickListener);
        findViewById(R.id.tv_share_to_wechat).setOnClickListener(clickListener);
        findViewById(R.id.tv_share_to_friend).setOnClickListener(clickListener);
        findViewById(R.id.tv_share_to_qq).setOnClickListener(clickListener);
        findViewById(R.id.tv_share_to_qr_code).setOnClickListener(clickListener);
        findViewById(R.id.tv_share_to_link).setOnClickListener(clickListener);
        // The presenter's callback calls requestDataFinish on this view when the response arrives.
        showProgress();
        presenter.requestShare(inviteCode);
    }

    /**
     * Routes clicks by view id; the two WeChat buttons differ only in the flag passed to
     * shareToWechat, false for the wechat button and true for the friend button.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.iv_close) {
                dismiss();
            } else if (v.getId() == R.id.tv_share_to_wechat) {
                shareToWechat(false);
            } else if (v.getId() == R.id.tv_share_to_friend) {
                shareToWechat(true);
            } else if (v.getId() == R.id.tv_share_to_qq) {
                shareToQq();
            } else if (v.getId() == R.id.tv_share_to_qr_code) {
                // The QR code and link buttons do nothing until onShareLinks has stored a
                // response.
                if (inviteShareData == null) return;
                // Shows the second comma-separated URL, or the only one when there is just one.
                String[] images = inviteShareData.getQrcode_url().split(",");
                new QrCodeDialog(activity, images.length > 1 ? images[1] : images[0]).show();
            } else if (v.getId() == R.id.tv_share_to_link) {
                if (inviteShareData == null) return;
                // Only a non-empty download URL is copied and confirmed with a single-button
                // dialog; an empty one does nothing visible.
                if (!TextUtils.isEmpty(inviteShareData.getDownload_url())) {
                    ChatViewUtils.copyToClipboard(inviteShareData.getDownload_url());
                    GeneralDialog dialog = new GeneralDialog(getContext(),
                            "复制成功",
                            "赶快发送给朋友下载赚钱吧",
                            "确定", "",
                            null);
                    dialog.setContentColor(0xFF666666);

                    dialog.show();
                }
            }
        }
    };

    /**
     * The WeChat API is created lazily and kept until dismiss releases it. Without a chosen
     * inviteShare nothing is sent and the dialog stays open.
     */
    public final void shareToWechat(boolean share2Mement) {
        if (wechatApi == null) {
            wechatApi = WeChatApi.getInstance(getContext());
        }

        if (!wechatApi.isInstalled()) {
            showToast(R.string.micro_channel_installed);
            dismiss();
            return;
        }

        // Marks the share as a link rather than an image; sending waits until the icon bitmap
        // reaches InviteBitmapCallback.
        final ShareB shareB = new ShareB();
        shareB.setMements(share2Mement);
        if (inviteShare != null) {
            shareB.setShareImg(false);
            shareB.setTitle(inviteShare.getTitle());
            shareB.setUrl(inviteShare.getDownload_url());
            shareB.setContent(inviteShare.getSlogan());
            shareB.setIcon(inviteShare.getIcon_url());
            ServiceFactory.imageLoader().loadBitmap(inviteShare.getIcon_url(), false, new InviteBitmapCallback(this, shareB, share2Mement));
        }
    }

    /**
     * The presenter is made once, but lifecycleHelper is replaced by a new ImagePresenter on each
     * call.
     */
    @Override
    public InvitePresenter getPresenter() {
        if (presenter == null) {
            presenter = new InvitePresenter(this);
        }
        lifecycleHelper = new ImagePresenter();
        return presenter;
    }

    /**
     * Reached from click handlers and from tasks on the ThreadManager executor, and synchronized
     * across them; nulling the WeChat API makes the next share fetch a new instance.
     */
    @Override
    public synchronized void dismiss() {
        super.dismiss();
        if (wechatApi != null) {
            wechatApi.release();
            wechatApi = null;
        }
        if (lifecycleHelper != null) {
            lifecycleHelper.onDestroy();
            lifecycleHelper = null;
        }
    }

    @Override
    public void onShareLinks(InviteShareP response) {
        // A missing or empty link list closes the dialog with a toast.
        if (response == null || response.getLinks() == null || response.getLinks().isEmpty()) {
            showToast("获取分享数据失败");
            dismiss();
        } else {
            inviteShareData = response;
            if (response.getLinks().size() > 1) {
                // nextInt(size) yields 0 to size-1 and the modulo by size+1 leaves it unchanged;
                // with 3 links the index is 0, 1 or 2.
                int index = new Random().nextInt(response.getLinks().size()) % (response.getLinks().size() + 1);
                inviteShare = response.getLinks().get(index);
            } else if (response.getLinks().size() == 1) {
                inviteShare = response.getLinks().get(0);
            }
        }
    }

    @Override
    public void onShareReady() {
        // Called after a successful bind; ShareHelper performs the dismissal.
        ShareHelper.dismissShare(this);
    }

    /**
     * Like the WeChat path but without the icon load or moments flag; the QQ API is kept across
     * calls and is not released by dismiss.
     */
    public final void shareToQq() {
        if (qqApi == null) {
            qqApi = QqApi.getInstance(getContext());
        }
        if (!qqApi.isInstalled()) {
            showToast(R.string.qq_uninstalled);
            dismiss();
            return;
        }
        final ShareB shareB = new ShareB();
        if (inviteShare != null) {
            shareB.setShareImg(false);
            shareB.setTitle(inviteShare.getTitle());
            shareB.setUrl(inviteShare.getDownload_url());
            shareB.setIcon(inviteShare.getIcon_url());
            shareB.setContent(inviteShare.getSlogan());
            // The QQ share is posted to the main thread, and the dialog closes there
            // afterwards.
            ThreadManager.getInstance().getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    // Runs as a task on the ThreadManager executor, then dismisses from that same
                    // task.
                    qqApi.share(shareB);
                    dismiss();
                }
            });
        }
    }
}
