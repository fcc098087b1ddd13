/*
 * Builds the call dialog's top header, which shows the other party's avatar, nickname, age, ID and
 * noble badge, along with the call status text, the elapsed duration, the price, the profit and
 * warning tips and a recharge prompt. The constructor runs initViews, which looks up every child
 * view once, so the public setters guard against missing views. bindDialog is the main entry
 * point. It picks the other party from the dialog, decides whether the header is shown, and then
 * fills the header and toggles the status, duration and close views. A single click listener
 * routes the close icon to the registered CloseListener and routes the recharge prompt to the
 * host's recharge screen, using the Recharge last stored by setRecharge.
 */
package com.app.calldialog.view;

import app.image.ImagePresenter;

import app.analytics.ApiFacade;

import android.content.Context;
import android.os.Vibrator;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import click.NormalClickListener;

import com.braletia.shape.AnsenTextView;
import com.app.calldialog.R;
import com.app.model.protocol.bean.AgoraDialog;
import com.app.model.protocol.bean.Recharge;
import com.app.model.protocol.bean.User;
import com.app.util.BaseUtil;
import com.app.util.HtmlImageGetter;
import com.app.views.MarqueeTextView;

import app.beauty.presenter.CallDialogPresenter;
import app.videocall2.VideoChatDialog;

public class TopInfoView extends RelativeLayout {
    public ImageView avatarView;
    public TextView nicknameView;
    public AnsenTextView ageText;
    public AnsenTextView profitTipText;
    public AnsenTextView priceText;
    public TextView durationText;
    public TextView callTipText;
    public ImageView nobleIcon;
    public ImageView closeIcon;
    public TextView idText;
    public AnsenTextView balanceInsufficientText;
    public MarqueeTextView warningText;
    public Recharge recharge;
    public ImagePresenter imageLoader = null;
    public CloseListener closeListener = null;
    /**
     * The other party of the last bound dialog: the receiver when the local user placed the call,
     * otherwise the sender.
     */
    public User currentUser;

    public TopInfoView(Context context) {
        this(context, null);
    }

    public TopInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /**
     * A non-empty tip is parsed as HTML, with inline images resolved by HtmlImageGetter against
     * this text view, inside a runnable posted to the view, so the text arrives on a later UI pass
     * while the view becomes visible at once; a null or empty tip hides the view.
     */
    public void setProfitTip(final String profitTip) {
        if (profitTipText == null) {
            return;
        }
        if(!TextUtils.isEmpty(profitTip)){
            profitTipText.post(new Runnable() {
                @Override
                public void run() {
                    profitTipText.setText(Html.fromHtml(profitTip,
                            new HtmlImageGetter(profitTipText), null));
                }
            });
            profitTipText.setVisibility(View.VISIBLE);
        }else{
            profitTipText.setVisibility(View.GONE);
        }
    }

    /**
     * A null dialog or a missing other party returns early and leaves the header's visibility and
     * contents as they were.
     */
    public void bindDialog(AgoraDialog dialog) {
        if (dialog == null) {
            return;
        }
        if (dialog.isICall()) {
            // 由于我是自己，设置对方用户
            currentUser = dialog.getReceiver();
        } else {
            currentUser = dialog.getSender();// 我是对方，设置发送者为当前User
        }
        if (currentUser == null) {
            return;
        }
        // An accepted call is always shown, and a "fast" call also vibrates for 300 ms. An
        // unaccepted call is shown only for "fast" when the local user calls, or for throw_ball,
        // single, opposite or video_dating while isCall is true; otherwise the header is hidden
        // and nothing is filled. For example, fr "single", not accepted, with isCall false ends at
        // GONE.
        if (dialog.isAccept()) {
            setVisibility(VISIBLE);
            if (TextUtils.equals(dialog.getFr(), "fast")) {
                vibrate2(300, getContext());
            }
        } else {
            if (TextUtils.equals(dialog.getFr(), "fast")
                    && dialog.isICall()) {
                setVisibility(VISIBLE);
            } else if ((TextUtils.equals(dialog.getFr(),
                    "throw_ball")
                    || TextUtils.equals(dialog.getFr(),
                    "single") || TextUtils
                    .equals(dialog.getFr(),
                            "opposite") || TextUtils.equals(dialog.getFr(), "video_dating"))
                    && dialog.isCall()) {
                setVisibility(VISIBLE);
            } else {
                setVisibility(GONE);
                return;
            }
        }
        // The elapsed time comes from the static controller shared with VideoChatDialog; when it
        // is absent or empty, the duration text keeps its previous value, which starts as 00:00.
        CallDialogPresenter callPresenter = VideoChatDialog.callController;
        if (callPresenter != null) {
            String time =  callPresenter.formatElapsed();
            if(!TextUtils.isEmpty(time))
                setDuration(VideoChatDialog.callController.formatElapsed());
        }
        imageLoader
                .displayImageWithDefault(currentUser.getAvatar_url(), avatarView,
                        BaseUtil.getDefaultAvatar(currentUser.getSex()));
        nicknameView.setText(currentUser.getNickname());
        ageText.setText(currentUser.getAge() + "");
        ageText.setSelected(currentUser.isMan(), true);
        // Id文本
        if (idText != null) {
            idText.setText("ID:" + currentUser.getId());
        }
        // The badge image loads only for a non-empty URL, but the badge's visibility follows
        // isNoble separately.
        if (!TextUtils.isEmpty(currentUser.getNoble_icon_url())) {
            imageLoader.displayImageAsync(currentUser.getNoble_icon_url(),
                    nobleIcon);
        }

        nobleIcon.setVisibility(currentUser.isNoble() ? View.VISIBLE : View.GONE);
        // 通话状态文本以及关闭按钮的显示
        if (dialog.isAccept()) {// 用户已经接听
            callTipText.setVisibility(View.GONE);
            durationText.setVisibility(View.VISIBLE);
            closeIcon.setVisibility(View.VISIBLE);
        } else if (dialog.isCall() && dialog.isICall()) {
            callTipText.setVisibility(View.VISIBLE);
            durationText.setVisibility(View.GONE);
            closeIcon.setVisibility(View.GONE);
            // For the opposite source, the tip depends on whether a reverse user exists, and
            // otherwise names the audio or video invitation; other sources get a fixed waiting
            // message.
            if (TextUtils.equals("opposite",
                    dialog.getFr())) {
                if (dialog.hasReverseUser()) {
                    callTipText.setText("正在建立连接中...");
                } else {
                    callTipText.setText(getStringById(dialog.isAudio() ? R.string.invite_u_to_audio : R.string.invite_u_to_video));
                }
            } else {
                callTipText.setText("正在等待对方接受邀请...");
            }
        } else {
            // An empty dialog id while the local user calls shows the waiting message; an incoming
            // ringing call shows the invitation text; any other state leaves the status views
            // unchanged.
            if (TextUtils.isEmpty(dialog.getId()) && dialog.isICall()) {
                callTipText.setVisibility(View.VISIBLE);
                durationText.setVisibility(View.GONE);
                closeIcon.setVisibility(View.GONE);
                callTipText.setText("正在等待对方接受邀请...");
            } else if (dialog.isCall() && !dialog.isICall()) {
                callTipText.setVisibility(View.VISIBLE);
                durationText.setVisibility(View.GONE);
                closeIcon.setVisibility(View.GONE);
                callTipText.setText(getStringById(dialog.isAudio() ? R.string.invite_u_to_audio : R.string.invite_u_to_video));
            }
        }
        // The warning is applied only once per view (see setWarningTip), whereas the profit tip is
        // replaced on every bind.
        setWarningTip(dialog.getSystem_tip());
        setProfitTip(dialog.getRemind());
    }

    /**
     * The host's isAuthBlockDistrict flag chooses the layout, so either layout must contain the
     * ids that bindDialog uses without null checks.
     */
    public void initViews(Context context) {
        View layoutView;
        if(ApiFacade.getAppHost().isAuthBlockDistrict()){
            layoutView = LayoutInflater.from(context)
                    .inflate(R.layout.layout_top_info_au, this, true);
        } else {
            layoutView = LayoutInflater.from(context)
                    .inflate(R.layout.layout_top_info, this, true);
        }
        imageLoader = new ImagePresenter(-1);
        RelativeLayout userWrapper = layoutView.findViewById(R.id.rl_user);
        avatarView = layoutView.findViewById(R.id.iv_avatar);
        nicknameView = layoutView.findViewById(R.id.tv_nickname);
        ageText = layoutView.findViewById(R.id.tv_age);
        idText = layoutView.findViewById(R.id.tv_id);
        durationText = layoutView.findViewById(R.id.tv_duration);
        callTipText = layoutView.findViewById(R.id.tv_call_tip);
        nobleIcon = layoutView.findViewById(R.id.iv_noble);
        closeIcon = layoutView.findViewById(R.id.iv_dialog_close);
        profitTipText = layoutView.findViewById(R.id.tv_profit_tip);
        priceText = layoutView.findViewById(R.id.tv_price);
        durationText.setText("通话时长：00:00");
        balanceInsufficientText = layoutView
                .findViewById(R.id.tv_balance_insufficient);
        warningText = layoutView.findViewById(R.id.tv_warning_tip);
        AnsenTextView tvCallFreeRemind = layoutView.findViewById(R.id.tv_call_free_remind);
        // Both clickable views share clickListener, which tells them apart by view id.
        balanceInsufficientText.setOnClickListener(clickListener);
        closeIcon.setOnClickListener(clickListener);
    }

    /**
     * A null recharge makes the prompt INVISIBLE, keeping its space, and leaves the stored
     * recharge field unchanged.
     */
    public void setRecharge(Recharge recharge) {
        if (balanceInsufficientText == null) {
            return;
        }
        if (recharge != null) {
            this.recharge = recharge;
            balanceInsufficientText.setText(Html
                    .fromHtml(recharge.getContent()));
            balanceInsufficientText.setVisibility(VISIBLE);
        } else {
            balanceInsufficientText.setVisibility(INVISIBLE);
        }
    }

    public void setDuration(String duration) {
        if (durationText != null) {
            durationText.setText("通话时长：" + duration);
        }
    }

    public void setPrice(String price) {
        if (priceText == null) {
            return;
        }
        priceText.setText(price);
        priceText.setVisibility(TextUtils.isEmpty(price) ? GONE : VISIBLE);
    }

    /**
     * The warning is shown at most once: empty content is ignored without hiding it, and once the
     * view is visible, later content is dropped.
     */
    public void setWarningTip(String warningContent) {
        if (warningText == null) {
            return;
        }
        if (TextUtils.isEmpty(warningContent)) {
            return;
        }
        if (warningText.getVisibility() == VISIBLE) {
            return;
        }
        warningText.setText(Html.fromHtml(warningContent));
        warningText.setVisibility(VISIBLE);
    }

    public final String getStringById(int id) {
        return getContext().getString(id);
    }

    /**
     * Without a registered closeListener, both the close click and the recharge click are ignored.
     */
    public NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View view) {
            int id = view.getId();
            if (closeListener == null) {
                return;
            }
            if (id == R.id.iv_dialog_close) {
                closeListener.onClose();
            } else if (id == R.id.tv_balance_insufficient) {
                if (recharge == null) {
                    return;
                }
                ApiFacade.getAppHost().openRecharge(recharge);
            }
        }
    };

    /**
     * When the view is detached, marquee focus is turned off and ellipsizing is set to START,
     * which stops the warning text from scrolling.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (warningText != null) {
            warningText.setFocused(false);  // 设置滚动无效
            warningText.setEllipsize(TextUtils.TruncateAt.START);
        }
    }

    /**
     * The time is in milliseconds and is passed straight to the system vibrator.
     */
    public void vibrate2(int time, Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // 震动time毫秒
        vibrator.vibrate(time);
    }

    public void setCallBack(CloseListener listener) {
        this.closeListener = listener;
    }

    public interface CloseListener {
        void onClose();
    }

}
