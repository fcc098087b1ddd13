/*
 * Cycles through a list of ChatListDM entries in a ViewSwitcher, showing the avatar, name and last
 * message of one entry at a time with push-up animations. setData replaces the list and calls
 * start, which sets running and calls showNextItem. showNextItem fills the hidden child through
 * setText, flips to it, advances index and schedules itself again on SwitchHandler after
 * intervalMillis. setSwitcherLayout installs the factory that builds the children, each read as
 * avatar, name and content at child positions 0, 1 and 2. A tap opens the profile of the entry
 * shown last and removes it from the list.
 */
package com.bravatro.kiwi.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import app.analytics.ApiFacade;
import app.image.ImagePresenter;

import com.app.model.dao.bean.ChatListDM;
import com.app.model.form.UserForm;
import com.app.util.BaseUtil;
import com.app.util.MLog;
import com.bravatro.kiwi.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * description：消息垂直滚动
 */
public class TextSwitcherView extends ViewSwitcher {

    public List<ChatListDM> items = new ArrayList<>();

    /**
     * Position of the next entry to show, so the entry on screen is index - 1.
     */
    public int index = 0;
    public ImagePresenter imageLoader;
    public SwitchHandler switchHandler = new SwitchHandler(this);

    /**
     * Delay between switches: 3000 ms.
     */
    public long intervalMillis = 3000l;

    /**
     * Uses index - 1, the entry on screen: with three items and index 2 it opens items[1] and
     * removes it. Before anything has been shown, index - 1 is -1, so the tap is only logged.
     */
    public OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            int newIndex = index - 1;
            if (newIndex < 0 || newIndex >= items.size()) {
                MLog.d("jordan", "点击位置错误 newIndex:" + newIndex + " size:" + items.size());
                return;
            }
            ChatListDM listDM = items.get(newIndex);
            items.remove(newIndex);
            UserForm userinfo = new UserForm();
            userinfo.setUserid(listDM.getUserId());
            userinfo.setAvatar_url(listDM.getAvatar_url());
            ApiFacade.getAppHost().openUserDetail(userinfo);
        }
    };

    public TextSwitcherView(Context context) {
        this(context, null);
    }

    public TextSwitcherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAnimations(context);
        imageLoader = new ImagePresenter(-1);
    }

    /**
     * An empty list clears running and stops the chain. Otherwise index wraps to 0 at the end, so
     * two items show 0, 1, 0, 1. Pending messages are removed first, so only one chain of
     * scheduled switches exists at a time.
     */
    public final void showNextItem() {
        if (items.size() <= 0) {
            this.running = false;
            return;
        }
        if (index >= items.size()) {
            index = 0;
        }

        switchHandler.removeCallbacksAndMessages(null);
        setText(items.get(index));
        index++;
        switchHandler.sendEmptyMessageDelayed(0, intervalMillis);
    }

    public final void setAnimations(Context context) {
        setInAnimation(context, R.anim.push_up_in);
        setOutAnimation(context, R.anim.push_up_out);
    }

    public void stop() {
        this.running = false;
        switchHandler.removeCallbacksAndMessages(null);
    }

    public List<ChatListDM> getData() {
        if (items == null)
            items = new ArrayList<>();
        return items;
    }

    /**
     * Acts only when the list holds exactly one entry. With bt true it rewrites the current child
     * in place without animating; otherwise setText fills and flips to the other child. index
     * becomes 1, which wraps to 0 on the next tick, so the same entry keeps showing.
     */
    public void updateCurrentItem(boolean bt) {
        if (items.size() == 1) {
            if (bt) {
                ChatListDM listDM = items.get(0);
                ViewGroup nextView = (ViewGroup) getCurrentView();
                ImageView avatar = (ImageView) nextView.getChildAt(0);
                TextView name = (TextView) nextView.getChildAt(1);
                TextView content = (TextView) nextView.getChildAt(2);

                imageLoader.displayImageWithDefault(listDM.getAvatar_url(), avatar, BaseUtil.getDefaultAvatar(listDM.getSex()));
                name.setText(listDM.getShowName());
                String text = listDM.getLastContent();
                if (!TextUtils.isEmpty(text)) {
                    // Replaces every single-quoted color value with a fixed translucent white; the
                    // lazy match handles each attribute on its own, so two font tags keep their
                    // own markup but both get color='#CCFFFFFF'.
                    text = text.replaceAll("color='.+?'", "color='#CCFFFFFF'");
                    content.setText(Html.fromHtml(text));
                } else {
                    content.setText("");
                }
            } else {
                setText(items.get(0));
            }
            index = 1;
        }
    }

    public boolean running = false;

    /**
     * If already running it returns at once, so new data is picked up by the next scheduled switch
     * instead of starting a second chain.
     */
    public void start() {
        if (items.size() == 0) {
            stop();
            return;
        }
        if (running)
            return;

        this.running = true;
        showNextItem();
    }

    /**
     * Copies the entries into the existing list. For a single entry on a view that was not
     * running, start has already shown it and updateCurrentItem(false) sets it again.
     */
    public void setData(List<ChatListDM> data) {
        items.clear();
        items.addAll(data);
        start();
        updateCurrentItem(false);
    }

    /**
     * Holds the view through a WeakReference; every message, whatever its what value, calls
     * showNextItem, and any exception from it is printed, not thrown.
     */
    public class SwitchHandler extends Handler {

        public WeakReference<TextSwitcherView> viewRef;

        public SwitchHandler(TextSwitcherView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                if (viewRef.get() != null)
                    viewRef.get().showNextItem();
            } catch (Exception ec) {
                ec.printStackTrace();
            }
        }
    }

    public final void setSwitcherLayout(final int layoutId) {
        setFactory(new ViewFactory() {
            @Override
            public View makeView() {
                return LayoutInflater.from(getContext()).inflate(layoutId, null);
            }
        });
        setOnClickListener(clickListener);
    }

    /**
     * Fills the child that is not on screen, then showNext flips to it using the push-up
     * animations; showNext runs even when there is no next child.
     */
    public void setText(ChatListDM listDM) {
        ViewGroup nextView = (ViewGroup) getNextView();
        if (nextView != null) {
            ImageView avatar = (ImageView) nextView.getChildAt(0);
            TextView name = (TextView) nextView.getChildAt(1);
            TextView content = (TextView) nextView.getChildAt(2);

            imageLoader.displayImageWithDefault(listDM.getAvatar_url(), avatar, BaseUtil.getDefaultAvatar(listDM.getSex()));
            name.setText(listDM.getShowName());
            String text = listDM.getLastContent();
            if (!TextUtils.isEmpty(text)) {
                text = text.replaceAll("color='.+?'", "color='#CCFFFFFF'");
                content.setText(Html.fromHtml(text));
            } else {
                content.setText("");
            }
        }

        showNext();
    }

}
