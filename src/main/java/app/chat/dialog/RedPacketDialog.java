/*
 * A dialog that runs a red packet through three modes: composing and sending one, showing an
 * unopened packet to grab, and showing the grabbed, opened or timed-out result. The constructor
 * picks the mode from the packet it is given, and user actions go through one click listener to a
 * RedPacketPresenter. The presenter answers through the RedPacketView callbacks here, which swap
 * the layouts, update the shared redPacket field and close the dialog. Opening plays a scale
 * animation, then a one-turn rotation, and only after that shows the result and arms the timed
 * close in closeHandler.
 */
package app.chat.dialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import click.NormalClickListener;
import com.braletia.shape.AnsenTextView;
import com.app.dialog.BaseDialog;
import com.app.model.RuntimeData;
import com.app.model.protocol.bean.PopupList;
import com.app.model.protocol.bean.RedPacket;
import com.app.model.protocol.bean.User;
import com.app.util.DisplayHelper;
import com.app.util.MLog;
import com.app.views.LevelView;
import com.bravatro.kiwi.R;
import com.bravatro.kiwi.view.PopupListWindow;
import app.presenter.view.RedPacketView;
import app.image.BasePresenter;
import app.image.ImagePresenter;
import app.presenter.RedPacketPresenter;
import app.analytics.ServiceFactory;
import app.chat.view.ChatViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 抢红包弹窗
 */
public class RedPacketDialog extends BaseDialog implements RedPacketView {
    /**
     * Holds whichever animation is running: first the press scale, then the rotation that replaces
     * it. showRedPacketDetail and the rotation's repeat callback cancel it through this field.
     */
    public ObjectAnimator animator;

    public Context context;
    public ImageView bgImage;
    public View sendLayout;
    public View redPacketNumLayout;
    public AnsenTextView sendButton;
    public EditText diamondNumInput;
    public EditText redPacketNumInput;
    public EditText contentInput;

    public View timeOutLayout;
    public TextView timeOutContent;
    public TextView timeOutTips;

    public View topInfoLayout;
    public View userInfoContainer;
    public ImageView closeButton;

    public View noOpenLayout;
    public ImageView openButton;
    public View bgView;
    public TextView noOpenContent;

    public View openLayout;
    public TextView openContent;
    public TextView openDescription;
    public TextView valueText;
    public TextView openStatus;
    public TextView seeDetailButton;

    public ImagePresenter imageLoader;
    public ImageView avatarBg;
    public ImageView avatar;
    public ImageView authIcon;
    public TextView nickName;
    public LevelView fortuneLevel;
    public LevelView userLevel;
    public ImageView nobleIcon;

    public AnsenTextView applyJoinButton;
    public AnsenTextView giveGiftButton;

    public RedPacketPresenter presenter;
    /**
     * The packet the dialog shows. showRedPacketGrabbed replaces it with the server's version, and
     * showRedPacketOpened copies limits into it that submitRedPacket later checks.
     */
    public RedPacket redPacket;
    public PopupListWindow popupMenu;
    public TextView getConditionText;
    public TextView joinFamilyTip;

    /**
     * Binds every view first, then picks one of three layouts from the packet: send mode, the
     * time-out view for status 2 or 3, or the unopened view for any other status.
     */
    public RedPacketDialog(Context context, RedPacket redPacket) {
        super(context, R.style.base_dialog);
        releaseOnDismiss = true;
        setContentView(R.layout.dialog_red_packet_layout);

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // A dim amount of 0 leaves the screen behind the dialog undimmed.
        params.dimAmount = 0.f;
        window.setAttributes(params);
        this.context = context;

        imageLoader = new ImagePresenter();
        bgImage = findViewById(R.id.iv_bg);
        sendLayout = findViewById(R.id.rl_send_redpacket);
        redPacketNumLayout = findViewById(R.id.rl_redpacket_num);
        sendButton = findViewById(R.id.tv_send_redpacket);
        sendButton.setSelected(true, true);
        sendButton.setEnabled(true);
        diamondNumInput = findViewById(R.id.et_diamond_num);
        redPacketNumInput = findViewById(R.id.et_redpacket_num);
        contentInput = findViewById(R.id.et_redpacket_content);

        timeOutLayout = findViewById(R.id.rl_time_out);

        topInfoLayout = findViewById(R.id.fl_top_info);
        userInfoContainer = findViewById(R.id.ll_user_info_container);
        closeButton = findViewById(R.id.iv_close);

        noOpenLayout = findViewById(R.id.rl_no_open);
        openButton = findViewById(R.id.iv_open);
        bgView = findViewById(R.id.view_bg);
        noOpenContent = findViewById(R.id.tv_red_packet_no_open_content);
        timeOutContent = findViewById(R.id.tv_red_packet_time_out_content);
        timeOutTips = findViewById(R.id.tv_red_packet_time_out_tips);

        openLayout = findViewById(R.id.rl_open);
        openContent = findViewById(R.id.tv_red_packet_open_content);
        valueText = findViewById(R.id.tv_red_packet_value);
        openStatus = findViewById(R.id.tv_red_packet_open_status);
        seeDetailButton = findViewById(R.id.tv_red_packet_see_open_detail);
        openDescription = findViewById(R.id.tv_red_packet_open_description);

        avatarBg = findViewById(R.id.iv_avatar_bg);
        avatar = findViewById(R.id.iv_avatar);
        authIcon = findViewById(R.id.iv_auth);
        nickName = findViewById(R.id.tv_nick_name);
        fortuneLevel = findViewById(R.id.lv_fortune_level);
        userLevel = findViewById(R.id.lv_user_level);
        nobleIcon = findViewById(R.id.iv_noble);

        bgImage.setOnClickListener(clickListener);
        closeButton.setOnClickListener(clickListener);
        sendButton.setOnClickListener(clickListener);
        bgView.setOnClickListener(clickListener);
        openButton.setOnClickListener(clickListener);

        applyJoinButton = findViewById(R.id.atv_apply_join);
        applyJoinButton.setOnClickListener(clickListener);

        getConditionText = findViewById(R.id.tv_get_condition);
        getConditionText.setOnClickListener(clickListener);

        joinFamilyTip = findViewById(R.id.tv_join_family_tip);

        giveGiftButton = findViewById(R.id.tv_back_give_gift);
        giveGiftButton.setOnClickListener(clickListener);

        // A null packet closes the dialog at once. Returning here matters, because every later
        // line reads the packet.
        if (null == redPacket) {
            releaseOnDismiss = false;
            dismiss();
            return;
        } else {
            this.redPacket = redPacket;
            presenter.setRedPacket(redPacket);
        }

        // Send mode hides the close button, so the user can only leave by tapping outside, which
        // bindSendRedPacket allows.
        if (redPacket.isSendRedPacket()) {
            bindSendRedPacket(redPacket);
            setViewVisibility(closeButton, View.GONE);//发送红包没有关闭按钮
        } else if (redPacket.getStatus() == 2 || redPacket.getStatus() == 3) {
            showTimeOut();
            bindUserInfo();
        } else {
            bindNoOpen(redPacket);
            bindUserInfo();
        }

        // Runs for all three modes, so the detail button matches the packet's starting status.
        updateSeeDetailVisibility(redPacket);

        // An empty bottom tip hides the tip row. Otherwise the row shows the tip text as given.
        if (TextUtils.isEmpty(redPacket.getBottom_tip())) {
            joinFamilyTip.setVisibility(View.GONE);
        } else {
            joinFamilyTip.setVisibility(View.VISIBLE);
            joinFamilyTip.setText(redPacket.getBottom_tip());
        }
    }

    /**
     * Sets up the compose form. The packet count row is hidden for chat packets, and the
     * claim-condition row and the second background appear only for family or LantaRen packets.
     * presenter.loadPacket is expected to answer through showRedPacketOpened, which fills in the
     * limits and hints.
     */
    public final void bindSendRedPacket(RedPacket redPacket) {
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        presenter.loadPacket();

        //聊天红包 不提供发送个数输入框
        if (!redPacket.isFromChat()) {
            setViewVisibility(redPacketNumLayout, View.VISIBLE);
        }

        if (redPacket.isFromFamily() || redPacket.isFromLantaRen()) {
            setViewVisibilityById(R.id.ll_get_condition, View.VISIBLE);
        }

        setViewVisibility(sendLayout, View.VISIBLE);

        if (redPacket.isFromFamily() || redPacket.isFromLantaRen()) {
            bgImage.setImageResource(R.mipmap.icon_red_packet_bg_two);
        } else {
            bgImage.setImageResource(R.mipmap.icon_send_redpacket);
        }
        // Waits 300 ms so the focus and soft-keyboard request runs once the dialog window is
        // shown, not while it is still being attached.
        diamondNumInput.postDelayed(new Runnable() {
            @Override
            public void run() {
                diamondNumInput.requestFocus();
                InputMethodManager manager = (InputMethodManager) context
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                manager.showSoftInput(diamondNumInput, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 300);
        // The keyboard's Send action on the message field goes through the same submitRedPacket
        // check as the send button.
        contentInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    submitRedPacket();
                    handled = true;
                }
                return handled;
            }
        });
    }

    /**
     * Shows the unopened packet with its title. The dialog is made non-cancelable, so back and
     * outside taps do nothing and the user has to open it or press close.
     */
    public final void bindNoOpen(RedPacket redPacket) {
        if (redPacket == null) {
            releaseOnDismiss = false;
            if (context != null) {
                MLog.i("snn", "activity: " + context.getClass().getSimpleName());
            }
            MLog.i("snn", "RedPacketDialog: redPacket null");
            dismiss();
        }
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        setViewVisibility(noOpenLayout, View.VISIBLE);
        bgImage.setImageResource(R.mipmap.icon_red_packet_bg);
        noOpenContent.setText(redPacket.getTitle());
    }

    /**
     * Optional. When it is set, showRedPacketGrabbed reports to it. When it is null, the result is
     * posted on EventBus.
     */
    public RedPacketListener listener;

    public RedPacketDialog setListener(RedPacketListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * onRedPacketReady receives the grabbed packet. onGiveGift receives the sender's uid, nickname
     * and avatar when the return-gift button is pressed.
     */
    public interface RedPacketListener {
        void onRedPacketReady(RedPacket redPacket);

        void onGiveGift(int uid, String nickname, String avatar);
    }

    /**
     * Swaps the unopened layout for the time-out layout, using the title and description of the
     * current redPacket.
     */
    public void showTimeOut() {
        setViewVisibility(timeOutLayout, View.VISIBLE);
        setViewVisibility(noOpenLayout, View.GONE);
        timeOutContent.setText(redPacket.getTitle());
        timeOutTips.setText(redPacket.getDescription());
        bgImage.setImageResource(R.mipmap.icon_red_packet_timeout_bg);
    }

    /**
     * Shows the opened layout from the current redPacket. The nickname turns dark here because
     * this layout has a light background, while bindUserInfo uses a light color.
     */
    public void showOpened() {
        setViewVisibility(openLayout, View.VISIBLE);
        setViewVisibility(noOpenLayout, View.GONE);
        valueText.setVisibility(View.VISIBLE);

        bgImage.setImageResource(R.mipmap.icon_red_packet_open_bg);
        // The value line is hidden unless both the amount and the unit are present. For example,
        // amount "50" and unit "钻石" become "50\t钻石", with the amount at size 48 and the unit at
        // size 14.
        if (TextUtils.isEmpty(redPacket.getAmount()) || TextUtils.isEmpty(redPacket.getUnit_text())) {
            valueText.setVisibility(View.GONE);
        } else {
            valueText.setText(ChatViewUtils.buildTwoColorText(redPacket.getAmount() + "\t",
                    redPacket.getUnit_text(), "#C06700", "#B36D28", 48, 14));
        }
        nickName.setTextColor(Color.parseColor("#333333"));
        openContent.setText(redPacket.getTitle());
        openStatus.setText(redPacket.getDescription());

        // The return-gift button needs status 1, a family or LantaRen packet, and a viewer who is
        // not the sender (the sender id is compared with the current user's id).
        boolean isSelf = redPacket.getSender_id() == presenter.getUser2().getId();
        if (redPacket.getStatus() == 1
                && (redPacket.isFromFamily() || redPacket.isFromLantaRen())
                && !isSelf) {
            //显示回赠按钮
            giveGiftButton.setVisibility(View.VISIBLE);
        } else {
            giveGiftButton.setVisibility(View.GONE);
        }
    }

    /**
     * Stops the opening animation, then shows the server's reason and closes after 100 ms. A null
     * packet only stops the animation.
     */
    @Override
    public void showRedPacketDetail(RedPacket redPacket) {
        if (animator != null) {
            animator.cancel();
        }
        if (redPacket == null) {
            return;
        }
        releaseOnDismiss = false;
        showToast(redPacket.getError_reason());
        openButton.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 100);
    }

    /**
     * Fills the sender header from redPacket. The noble frame, noble icon and auth badge are set
     * only when their data is present, so they keep their layout defaults otherwise.
     */
    public void bindUserInfo() {
        setViewVisibility(topInfoLayout, View.VISIBLE);
        setViewVisibility(userInfoContainer, View.VISIBLE);

        imageLoader.displayImageAsync(redPacket.getAvatar_url(), avatar);

        if (!TextUtils.isEmpty(redPacket.getNoble_frame_url())) {
            imageLoader.displayImageAsync(redPacket.getNoble_frame_url(), avatarBg);
        }

        if (!TextUtils.isEmpty(redPacket.getNoble_icon_url())) {
            imageLoader.displayImageAsync(
                    redPacket.getNoble_icon_url(),
                    nobleIcon);
            setViewVisibility(nobleIcon, View.VISIBLE);
        }

        // Uses the fortune level if there is one, and falls back to the charm level when fortune
        // is null.
        fortuneLevel.setLevel(redPacket.getFortune_level_info() == null ?
                redPacket.getCharm_level_info() :
                redPacket.getFortune_level_info());
        userLevel.setLevel(redPacket.getLive_level_info());
        nickName.setText(redPacket.getNickname());
        nickName.setTextColor(Color.parseColor("#FFD5BD"));

        if (redPacket.isRealAuthPerson()) {
            setViewVisibility(authIcon, View.VISIBLE);
        }
    }

    /**
     * Hides the keyboard through diamondNumInput's window token. That input is bound in the
     * constructor, so this works in every mode.
     */
    @Override
    synchronized public void dismiss() {
        InputMethodManager imm = (InputMethodManager) getContext().
                getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(diamondNumInput.getWindowToken(), 0);
        super.dismiss();
        // Every dismiss, whatever the path, ends by reporting the "red" popup closed (status 0).
        ServiceFactory.userApi().fetchGeneralOld("red", 0, null);
    }

    /**
     * A single handler for all clickable views, told apart by view id.
     */
    public NormalClickListener clickListener =
            new NormalClickListener() {
                @Override
                public void onNormalClick(View view) {
                    // Every click clears releaseOnDismiss first, so a dismiss triggered by the
                    // user is a deliberate close.
                    releaseOnDismiss = false;
                    if (view.getId() == R.id.iv_open) {
                        joinFamilyTip.setVisibility(View.GONE);
                        presenter.receivePacket();
                        startScaleAnimation(openButton);
                    } else if (view.getId() == R.id.iv_close) {
                        // The presenter is asked to delete the packet on close only when its
                        // status is not 1.
                        if (redPacket != null && redPacket.getStatus() != 1) {
                            presenter.deletePacket();
                        }
                        // Drops any pending timed close so it cannot fire after this manual
                        // dismiss.
                        closeHandler.removeMessages(0);
                        dismiss();
                    } else if (view.getId() == R.id.view_bg) {
                        // The background view does not close an unopened packet with status 0 that
                        // is not in send mode. Any other packet closes.
                        if (redPacket.getStatus() == 0 &&
                                !redPacket.isSendRedPacket()) {
                            //不可关闭
                        } else {
                            dismiss();
                        }
                    } else if (view.getId() == R.id.tv_red_packet_see_open_detail) {
                        ServiceFactory.userApi().getRouter().openUrl(redPacket.getClient_url());
                        dismiss();
                    } else if (view.getId() == R.id.tv_send_redpacket) {
                        submitRedPacket();
                    } else if (view.getId() == R.id.atv_apply_join) {
                        //加入家族
                        RedPacket packet = presenter.getRedPacket();
                        // Acts only when the presenter's packet has a client URL. It posts the
                        // integer event 41, closes, and then opens that URL.
                        if (null != packet && !TextUtils.isEmpty(packet.getClient_url())) {
                            EventBus.getDefault().post(41);
                            dismiss();
                            presenter.getRuntimeData().openUrl(packet.getClient_url());
                        }
                    } else if (view.getId() == R.id.tv_get_condition) {
                        showConditionPopup(view);
                    } else if (view.getId() == R.id.tv_back_give_gift) {
                        //回赠
                        dismiss();
                        // The dialog closes before the listener check, so a missing listener still
                        // closes the dialog.
                        if (listener == null) {
                            return;
                        }
                        listener.onGiveGift(redPacket.getSender_id(), redPacket.getNickname(), redPacket.getAvatar_url());
                    }
                }
            };

    /**
     * Item positions match the order built in showConditionPopup: 0 is family-only and 1 is
     * everyone. The position is passed to presenter.setPacketType as is.
     */
    public AdapterView.OnItemClickListener popupItemListener =
            new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    if (popupMenu != null) {
                        popupMenu.dismiss();
                        popupMenu = null;
                    }
                    // Only positions 0 and 1 change the label. Any other position still reaches
                    // setPacketType.
                    if (i == 0) {
                        getConditionText.setText("加入家族可抢");
                    } else if (i == 1) {
                        getConditionText.setText("所有人可抢");
                    }
                    presenter.setPacketType(i);
                }
            };

    /**
     * A press effect: alpha and scale drop to 0.9 and step back up to 1 over 200 ms. When it ends,
     * the rotation starts.
     */
    public void startScaleAnimation(View view) {
        animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("alpha", 1f, 0.9f, 0.9f, 0.91f, 0.92f, 0.93f, 0.94f, 0.95f, 0.96f, 0.97f, 0.98f, 0.99f, 1f),
                PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.9f, 0.9f, 0.91f,
                        0.92f, 0.93f, 0.94f, 0.95f, 0.96f, 0.97f, 0.98f, 0.99f, 1f),
                PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.9f, 0.9f, 0.91f,
                        0.92f, 0.93f, 0.94f, 0.95f, 0.96f, 0.97f, 0.98f, 0.99f, 1f));
        animator.setDuration(200);
        animator.start();
        // This listener is added after start(), so onAnimationStart does nothing here, but
        // onAnimationEnd still fires.
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                //OPEN动画
                startRotation();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Spins the open button around the Y axis, 0 to 360 degrees in 700 ms. It replaces the
     * animator field, so later cancels stop this spin.
     */
    public void startRotation() {
        animator = ObjectAnimator.ofFloat(openButton, "rotationY", 0f, 360f);
        // The large repeat count keeps the spin going. animatorListener cancels it on the first
        // repeat, so one full turn of about 700 ms plays before the result appears.
        animator.setRepeatCount(1000);
        animator.setDuration(700);
        animator.start();
        animator.addListener(animatorListener);
    }

    /**
     * Counts rotation repeats. It starts at 0 and is only ever incremented, so every repeat
     * callback sees a value above 0.
     */
    public int repeatCount;
    public Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {

        }

        @Override
        public void onAnimationCancel(Animator animation) {
            MLog.i("ansen", "onAnimationCancel animation:" + animation);
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
            // The first repeat raises the count from 0 to 1. That passes the check, so the spin is
            // cancelled and the layout chosen from the status is shown.
            repeatCount++;
            if (repeatCount > 0) {
                if (animator != null) {
                    animator.cancel();
                }
                // Status 1 shows the opened view, 2 or 3 the time-out view, and 0 changes nothing.
                // Status 4 shows the opened view with the description in place of the value and
                // status, plus the join button with the server's label.
                if (redPacket.getStatus() == 1) {
                    showOpened();
                } else if (redPacket.getStatus() == 3
                        || redPacket.getStatus() == 2) {
                    showTimeOut();
                } else if (redPacket.getStatus() == 0) {
                    //不处理
                } else if (redPacket.getStatus() == 4) {
                    showOpened();
                    openDescription.setText(redPacket.getDescription());
                    openDescription.setVisibility(View.VISIBLE);
                    valueText.setVisibility(View.GONE);
                    openStatus.setVisibility(View.GONE);

                    applyJoinButton.setVisibility(View.VISIBLE);
                    applyJoinButton.setVisibility(View.VISIBLE);
                    applyJoinButton.setText(redPacket.getButton_content());
                }
            }
            // A positive show_seconds sets a delayed close. For example, 3 posts message 0 after
            // 3000 ms, and removing earlier messages keeps only one pending close.
            if (redPacket.getShow_seconds() > 0) {
                //恢复N秒关闭
                closeHandler.removeMessages(0);
                closeHandler.sendEmptyMessageDelayed(0, redPacket.getShow_seconds() * 1000);
            }
        }
    };

    /**
     * Message 0 is the timed close set in animatorListener. Other message codes are ignored.
     */
    public Handler closeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                MLog.i("ansen", "关闭弹窗");
                releaseOnDismiss = false;
                dismiss();
            }
        }
    };

    /**
     * The presenter's grab result. It makes the dialog closable, stores the returned packet,
     * passes it on, updates the user's diamond balance, and then either refreshes the detail
     * button or routes away.
     */
    @Override
    public void showRedPacketGrabbed(final RedPacket redPacket) {
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        openButton.setEnabled(true);
        this.redPacket = redPacket;

        // Family or LantaRen packets with status 4 are not reported to the listener. Every other
        // packet is.
        if (listener != null) {
            if ((redPacket.isFromFamily() || redPacket.isFromLantaRen()) &&
                    redPacket.getStatus() == 4) {
            } else {
                listener.onRedPacketReady(this.redPacket);
            }
        } else {
            // With no listener, an id of 0 is first filled from red_id, so EventBus subscribers
            // see a nonzero id whenever red_id has one.
            if (redPacket.getId() == 0) {
                redPacket.setId(redPacket.getRed_id());
            }
            EventBus.getDefault().post(redPacket);
        }

        //刷新用户信息的钻石数
        User meUser = presenter.getUser2();
        // Copies the packet's diamond_amount into the current user's diamond info, if it exists.
        if (meUser.getDiamond_info() != null) {
            meUser.getDiamond_info().setAmount(this.redPacket.getDiamond_amount());
        }

        if (redPacket.isFromFamily() || redPacket.isFromLantaRen() || redPacket.isFromGroup()) {
            //家族、语聊房和群的红包更新查看详情按钮
            updateSeeDetailVisibility(redPacket);
        } else {
            // For other sources, a status-1 result outside the "live" scene opens the packet's
            // client URL and closes the dialog. Otherwise the dialog stays open.
            if (!TextUtils.equals(redPacket.getScene(), "live") && redPacket.getStatus() == 1) {
                releaseOnDismiss = false;
                //根据返回跳到对应地方
                ServiceFactory.userApi().getRouter().
                        openUrl(redPacket.getClient_url());
                dismiss();
            }
        }
    }

    /**
     * Hides the soft keyboard using the given view's window token.
     */
    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getContext().
                getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Closes one second later, so the current view stays visible briefly before the dialog goes.
     */
    @Override
    public void hideRedPacket() {
        releaseOnDismiss = false;
        openButton.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 1000);
    }

    /**
     * Shows the server's error reason, syncs the user's diamond balance from the returned packet,
     * and closes straight away.
     */
    @Override
    public void showRedPacketError(RedPacket redPacket) {
        releaseOnDismiss = false;
        showToast(redPacket.getError_reason());

        //刷新用户信息的钻石数
        User meUser = presenter.getUser2();
        if (meUser.getDiamond_info() != null) {
            meUser.getDiamond_info().setAmount(redPacket.getDiamond_amount());
        }
        dismiss();
    }

    /**
     * Copies the amount and count limits into the dialog's own packet, because submitRedPacket
     * checks against that object and not the argument.
     */
    @Override
    public void showRedPacketOpened(RedPacket redPacket) {
        this.redPacket.setMin_amount(redPacket.getMin_amount());
        this.redPacket.setMin_number(redPacket.getMin_number());
        this.redPacket.setMax_amount(redPacket.getMax_amount());
        this.redPacket.setMax_number(redPacket.getMax_number());

        // For example, min_amount 100 gives the hint "100钻石起", and a count range of 1 to 10 gives
        // "1-10个".
        String amountHint = redPacket.getMin_amount() + "钻石起";
        String numberHint = redPacket.getMin_number() + "-" + redPacket.getMax_number() + "个";
        diamondNumInput.setHint(amountHint);
        redPacketNumInput.setHint(numberHint);
        if (!TextUtils.isEmpty(redPacket.getDefault_title())) {
            contentInput.setHint(redPacket.getDefault_title());
        }
    }

    /**
     * Turns the send button back on, in the same state the constructor sets, so the user can
     * submit again.
     */
    @Override
    public void showNoRedPacket() {
        if (sendButton != null) {
            sendButton.setSelected(true, true);
            sendButton.setEnabled(true);
        }
    }

    /**
     * Checks the form against redPacket's limits, locks the send button, and asks the presenter to
     * send. Both number fields are read with Integer.parseInt, so their text has to be a plain
     * integer in int range.
     */
    public void submitRedPacket() {
        // An empty amount counts as 0. For example, with min_amount 100, an empty field shows
        // "至少需100钻石" and stops.
        int amount = 0;
        if (!TextUtils.isEmpty(diamondNumInput.getText().toString())) {
            amount = Integer.parseInt(diamondNumInput.getText().toString());
        }
        if (amount < redPacket.getMin_amount()) {
            showToast("至少需" + redPacket.getMin_amount() + "钻石");
            return;
        }

        int number = 0;
        if (!TextUtils.isEmpty(redPacketNumInput.getText().toString())) {
            number = Integer.parseInt(redPacketNumInput.getText().toString());
        }
        // Chat packets always send a count of 1 and skip the range check. For other packets with
        // limits 1 to 10, an entry of 12 or an empty field (0) shows "红包个数不符合".
        if (redPacket.isFromChat()) {
            //聊天红包 个数只能为1
            number = 1;
        }

        if (!redPacket.isFromChat()) {
            if (number > redPacket.getMax_number() || number < redPacket.getMin_number()) {
                showToast("红包个数不符合");
                return;
            }
        }

        // An empty message falls back to the field's hint, which showRedPacketOpened sets to the
        // default title when the server gives one.
        String title = contentInput.getText().toString();
        if (TextUtils.isEmpty(title)) {
            title = contentInput.getHint().toString();
        }
        // The button stays locked until showNoRedPacket turns it back on.
        sendButton.setEnabled(false);
        sendButton.setSelected(false, true);
        presenter.openPacket(amount, number, title);
    }

    /**
     * Creates the presenter the first time it is requested and returns the same instance after
     * that.
     */
    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new RedPacketPresenter(this);
        }
        return presenter;
    }

    /**
     * Builds a new dialog for the same packet on the activity that RuntimeData reports as current.
     * Any exception thrown while doing so is logged and not rethrown.
     */
    @Override
    public void onReleased() {
        AppCompatActivity activity = RuntimeData.getInstance().getCurrentActivity();
        if (activity != null) {
            try {
                new RedPacketDialog(activity, redPacket).show();
            } catch (Exception e) {
                MLog.d("cody", "tryOnActivityDestroy  " + e.getMessage());
            }
        }
    }

    /**
     * Hides the keyboard so it does not cover the menu. The items are listed in the order that
     * popupItemListener maps by position.
     */
    public void showConditionPopup(View anchor) {
        hideKeyboard(anchor);
        List<PopupList> itemList = new ArrayList<>();
        itemList.add(new PopupList("加入家族可抢"));
        itemList.add(new PopupList("所有人可抢"));
        popupMenu = new PopupListWindow(getContext(), itemList, popupItemListener);
        // Opens the menu below the anchor, offset 10 dp on each axis.
        popupMenu.showAsDropDown(anchor, DisplayHelper.dp2px(10), DisplayHelper.dp2px(10));
    }

    /**
     * Group, family and LantaRen packets show the detail button at status 1 or 3. Any other packet
     * shows it only at status 3 and when it is not from live. The click listener is attached only
     * when the button is shown.
     */
    public final void updateSeeDetailVisibility(RedPacket redPacket) {
        if (redPacket.isFromGroup() || redPacket.isFromFamily() || redPacket.isFromLantaRen()) {
            if (redPacket.getStatus() == 1 || redPacket.getStatus() == 3) {
                seeDetailButton.setOnClickListener(clickListener);
                setViewVisibility(seeDetailButton, View.VISIBLE);
            } else {
                setViewVisibility(seeDetailButton, View.GONE);
            }
        } else {
            if (redPacket.getStatus() == 3 && !redPacket.isFromLive()) {
                seeDetailButton.setOnClickListener(clickListener);
                setViewVisibility(seeDetailButton, View.VISIBLE);
            } else {
                setViewVisibility(seeDetailButton, View.GONE);
            }
        }
    }
}
