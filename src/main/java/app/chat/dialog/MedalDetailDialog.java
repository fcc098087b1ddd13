/*
 * Shows a medal detail popup with the medal's icon, name and description, in either an owned state
 * or a buy-gifts state. In the owned state, confirm just closes the dialog. Otherwise the medal's
 * gifts appear in a horizontal list with their total diamond price; confirm asks GiftSendPresenter
 * to load the gift list, and tapping one gift asks it to send that gift. The presenter reports
 * back through showRange, which updates the cached user's diamond amount, passes the percent to
 * OnDiamondExchangeListener and closes the dialog. bindMedal uses the presenter, so getPresenter
 * must have run before the constructor reaches it.
 */
package app.chat.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter2.GiftMedalAdapter;
import app.image.ImagePresenter;
import click.NormalClickListener;
import app.presenter.GiftSendPresenter;
import app.presenter.view.RangeView;

import com.app.dialog.BaseDialog;
import com.app.model.protocol.bean.Gift;
import com.app.model.protocol.bean.Medals;
import com.app.model.protocol.bean.User;
import com.bravatro.kiwi.R;

public class MedalDetailDialog extends BaseDialog implements RangeView {

    public ImagePresenter imageLoader;
    public ImageView medalIcon;
    public TextView titleView;
    public TextView descView;
    public TextView confirmButton;
    public ImageView closeButton;
    public OnDiamondExchangeListener callback;
    public GiftSendPresenter presenter;
    public RecyclerView recyclerView;
    public GiftMedalAdapter giftAdapter;
    public View rightLayout;
    public TextView statusView;
    /**
     * The current medal, which the confirm click reads to choose between closing and loading
     * gifts.
     */
    public Medals medals;
    public TextView diamondsView;
    public View diamondsLayout;

    public MedalDetailDialog(Context context, Medals medals, OnDiamondExchangeListener callback) {
        super(context, R.style.base_dialog);
        setContentView(R.layout.dialog_medal_detail);
        this.callback = callback;
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        imageLoader = new ImagePresenter(-1);
        closeButton = (ImageView) findViewById(R.id.iv_close);
        medalIcon = (ImageView) findViewById(R.id.iv_medal);
        titleView = (TextView) findViewById(R.id.tv_title);
        descView = (TextView) findViewById(R.id.tv_desc);
        confirmButton = (TextView) findViewById(R.id.tv_confirm);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        rightLayout = findViewById(R.id.rl_right);
        statusView = (TextView) findViewById(R.id.tv_status);
        diamondsLayout = findViewById(R.id.ll_diamonds);
        diamondsView = (TextView) findViewById(R.id.tv_diamonds);

        // Gifts scroll sideways; the right-hand layout appears as a scroll hint only when there
        // are more than three.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        giftAdapter = new GiftMedalAdapter();
        recyclerView.setAdapter(giftAdapter);
        giftAdapter.setListener(giftSelectListener);
        closeButton.setOnClickListener(clickListener);
        confirmButton.setOnClickListener(clickListener);
        // Runs last, so every view lookup above is done before any view is shown or hidden.
        bindMedal(medals);
    }

    public GiftMedalAdapter.OnGiftClickListener giftSelectListener = new GiftMedalAdapter.OnGiftClickListener() {
        @Override
        public void onGiftClick(Gift gift) {
            presenter.sendGift(gift);
        }
    };

    public NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {
            int id = v.getId();
            if (id == R.id.iv_close) {
                dismiss();
            } else if (id == R.id.tv_confirm) {
                // An owned medal closes on confirm. An unowned one asks the presenter to load
                // gifts, and the dialog is left open here.
                if (medals.isIs_possess()) {
                    dismiss();
                } else {
                    presenter.loadGiftList();
                }
            }
        }
    };

    @Override
    public GiftSendPresenter getPresenter() {
        if (presenter == null) {
            presenter = new GiftSendPresenter(this);
        }
        return presenter;
    }


    /**
     * Sets every optional view back to GONE and gives the description 150 px of bottom padding, so
     * bindMedal starts from the same blank state each time.
     */
    public void resetViews() {
        descView.setPadding(0, 0, 0, 150);
        setViewVisible2(recyclerView, false);
        setViewVisible2(statusView, false);
        setViewVisible2(confirmButton, false);
        setViewVisible2(rightLayout, false);
        setViewVisible2(diamondsLayout, false);
    }

    @Override
    public void showRange(int price, int percent) {
        // The price overwrites the cached user's diamond amount only when that user and its
        // diamond info exist; the callback and dismiss run either way.
        User user = presenter.getUser2();
        if (user != null && user.getDiamond_info() != null) {
            user.getDiamond_info().setAmount(price);
        }
        callback.onSelected(percent);
        dismiss();
    }

    public void bindMedal(Medals medals) {
        this.medals = medals;
        presenter.setMedals(medals);
        imageLoader.displayImageAsync(medals.getIcon_url(), medalIcon);
        titleView.setText(medals.getName());
        descView.setText(medals.getDescribe());
        resetViews();
        // There are three outcomes. An owned medal shows its status and a "确定" confirm with no
        // padding. An unowned gift medal with at least one gift shows the list, the total and the
        // light-up confirm with 30 px of padding. Anything else keeps the blank state from
        // resetViews, with no confirm button at all.
        if (medals.isIs_possess()) {
            setViewVisible2(statusView, true);
            setViewVisible2(confirmButton, true);
            confirmButton.setText("确定");
            statusView.setText(medals.getStatus_text());
            descView.setPadding(0, 0, 0, 0);
        } else if (!medals.isIs_possess() && medals.isGift() && medals.getGifts() != null && medals.getGifts().size() > 0) {
            confirmButton.setText("一键点亮");
            diamondsView.setText(String.valueOf(medals.getTotal_price()));
            giftAdapter.setGifts(medals.getGifts());
            descView.setPadding(0, 0, 0, 30);
            // For example, 4 gifts show the scroll hint and 3 do not.
            if (medals.getGifts().size() > 3) {
                //多的就可以滑动了
                setViewVisible2(rightLayout, true);
            }
            setViewVisible2(diamondsLayout,true);
            setViewVisible2(confirmButton, true);
            setViewVisible2(recyclerView, true);
        }
    }


    /**
     * A null-safe toggle that uses GONE rather than INVISIBLE, so hidden views take no layout
     * space.
     */
    public void setViewVisible2(View view, boolean visible) {
        if (view == null) return;
        if (visible) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    public interface OnDiamondExchangeListener {

        void onSelected(int percent);
    }
}
