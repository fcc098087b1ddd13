/*
 * Shows a PK ranking in two tabs, chosen by the RankPresenter's my-rank flag. bindRanking hands
 * the event type, fight and starting tab to the presenter before show, and show loads the ranking.
 * The presenter calls back setEmptyVisible to redraw the list, and showUserDialog to open a user's
 * profile. updateTabs keeps the tab highlight and the send-gift prompt in step with the
 * presenter's state, and GiftListener is told when the user taps the send-gift button.
 */
package k.i.w.i.m.live.dialog.pk_rank;

import app.image.BasePresenter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.braletia.shape.AnsenTextView;
import com.app.dialog.BaseDialog;
import com.app.model.RuntimeData;
import com.app.model.protocol.bean.LiveFight;
import com.app.model.protocol.bean.User;
import com.app.util.Util;
import com.app.views.WLinearLayoutManager;

import k.i.w.i.m.live.R;

import app.presenter.PkEventType;

import app.live.userdetail.UserDetailDialog;

import rank.RankAdapter;
import rank.RankPresenter;
import rank.RankView;

public class LivePKRankingDialog extends BaseDialog implements RankView {

    private TextView emptyView;
    private RecyclerView rankList;
    private RankAdapter rankAdapter;
    private AnsenTextView myRankTab, otherRankTab;
    /**
     * Created on first use by getPresenter. The tab clicks, show and updateTabs read this field
     * directly.
     */
    private RankPresenter presenter;
    private UserDetailDialog userDialog;

    public interface GiftListener {
        void onSendGift();
    }

    private AnsenTextView tipView, sendGiftView;
    private ImageView closeView;
    private GiftListener listener;
    private View.OnClickListener clickListener = v -> {
        int id = v.getId();
        if (id == R.id.tv_my_rank) {
            // Switching tabs only flips the presenter flag and reloads the ranking. The highlight
            // changes in updateTabs, which runs from setEmptyVisible and show.
            presenter.setMyRank(true);
            presenter.loadRanking();
        } else if (id == R.id.tv_other_rank) {
            presenter.setMyRank(false);
            presenter.loadRanking();
        } else if (id == R.id.tv_send_gift) {
            // The dialog is dismissed before the listener is told, so it is already closing when
            // onSendGift runs.
            dismiss();
            if (null != listener) {
                listener.onSendGift();
            }
        } else if (id == R.id.iv_close) {
            dismiss();
        }
    };

    public LivePKRankingDialog(Context context) {
        super(context, R.style.bottom_dialog);
        setContentView(R.layout.dialog_live_pk_ranking);
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.CENTER;
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
        // Back press and outside taps close this dialog.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        myRankTab = findViewById(R.id.tv_my_rank);
        otherRankTab = findViewById(R.id.tv_other_rank);
        rankList = findViewById(R.id.rv_rank);
        rankList.setLayoutManager(new WLinearLayoutManager(context));
        rankAdapter = new RankAdapter(presenter);
        rankList.setAdapter(rankAdapter);
        rankList.setItemAnimator(null);
        rankList.setHasFixedSize(true);
        emptyView = findViewById(R.id.tv_empty);
        tipView = findViewById(R.id.tv_tip);
        sendGiftView = findViewById(R.id.tv_send_gift);
        closeView = findViewById(R.id.iv_close);
        bindClicks();
    }


    /**
     * Set by bindRanking. When true it suppresses the send-gift prompt in updateTabs and is also
     * passed on to the user detail dialog.
     */
    private boolean hideGift = false;

    /**
     * Must run before show, because show loads the ranking for the fight and tab stored here.
     */
    public void bindRanking(PkEventType pkEventType, LiveFight fight, boolean myRank, boolean hideGift) {
        this.hideGift = hideGift;
        presenter.setPkEventType(pkEventType);
        presenter.setFight(fight, myRank);
    }

    @Override
    public void showUserDialog(User user) {
        AppCompatActivity activity = RuntimeData.getInstance().getCurrentActivity();
        // Without a usable current activity, no profile dialog is built.
        if (!Util.isActivityUseable(activity)) {
            return;
        }
        userDialog = new UserDetailDialog(activity, user);
        LiveFight fight = presenter.getFight();
        // the opponent's profile opens in PK mode
        if (fight != null && presenter.isInPk()) {
            // A user id of 0 or less never matches. For example, if the fight's other user id is
            // 1234, that user opens in PK mode while the presenter is in PK, and opens normally
            // otherwise.
            if (user.getId() > 0 && user.getId() == fight.getOther_user_id()) {
                userDialog.setInPkMode(true);
            }
        }
        // Actions in the profile are allowed only while the my-rank tab is active.
        userDialog.setCanOperate(presenter.isMyRank());
        userDialog.bindRoomInfo(user.getId(), presenter.getRoomId(), hideGift, false);
        userDialog.show();
    }

    private void bindClicks() {
        myRankTab.setOnClickListener(clickListener);
        otherRankTab.setOnClickListener(clickListener);
        sendGiftView.setOnClickListener(clickListener);
        closeView.setOnClickListener(clickListener);
        // The root view has a listener but no matching branch, so a tap on it does nothing.
        findViewById(R.id.rl_root).setOnClickListener(clickListener);
    }

    @Override
    public void setEmptyVisible(boolean empty) {
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        // Tabs and the prompt are refreshed after each load, so they match the presenter's current
        // flag and gift count.
        updateTabs();
        if (null != rankAdapter) {
            rankAdapter.notifyDataSetChanged();
        }
    }

    private void updateTabs() {
        myRankTab.setSelected(presenter.isMyRank());
        otherRankTab.setSelected(!presenter.isMyRank());
        int gift = presenter.getGiftCount();
        // send-gift prompt only on the own ranking when nothing has been given yet
        if (gift <= 0 && presenter.isMyRank() && !hideGift && presenter.canSendGift()) {
            // For example, a gift count of 0 on the my-rank tab, with hideGift false and
            // canSendGift true, shows both views. A count of 3, the other tab, or hideGift true
            // hides them.
            sendGiftView.setVisibility(View.VISIBLE);
            tipView.setVisibility(View.VISIBLE);
        } else {
            sendGiftView.setVisibility(View.GONE);
            tipView.setVisibility(View.GONE);
        }
    }

    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new RankPresenter(this);
        }
        return presenter;
    }

    @Override
    public synchronized void show() {
        super.show();
        // The ranking is requested first and the tabs are updated right away, so the highlight is
        // right before any data arrives.
        presenter.loadRanking();
        updateTabs();
    }

    public void setListener(GiftListener listener) {
        this.listener = listener;
    }

    public void resetRanking() {
        // Hides the prompt and redraws the list without loading again. The prompt can return on
        // the next updateTabs.
        sendGiftView.setVisibility(View.GONE);
        tipView.setVisibility(View.GONE);
        if (null != rankAdapter) {
            rankAdapter.notifyDataSetChanged();
        }
    }

}
