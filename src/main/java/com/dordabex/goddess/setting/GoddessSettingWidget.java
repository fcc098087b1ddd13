/*
 * Shows and edits a user's do-not-disturb switch, video dating price and a menu list, handing
 * every user action to a presenter and receiving results back through the GoddessSettingView
 * callbacks. onCreateContent builds the views from the presenter's current user, asks for menus
 * and registers on the default EventBus. onDestroy unregisters it. Switch and row listeners are
 * attached separately in addViewAction. Turning the switch on must pass a confirmation dialog, and
 * choosing a price goes through a picker and then a confirmation dialog. An EventBus integer 26
 * re-reads the switch state from BaseRuntimeData.
 */
package com.dordabex.goddess.setting;

import app.image.BasePresenter;

import goddess.setting.GoddessSettingAdapter;
import goddess.setting.GoddessSettingPresenter;
import goddess.setting.GoddessSettingView;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.threadpool.ThreadManager;

import cn.qqtheme.framework.picker.SinglePicker;

import com.app.activity.BaseWidget;
import com.app.dialog.DialogUtils;
import com.app.dialog.GeneralDialog;
import com.app.model.BaseRuntimeData;
import com.app.model.protocol.UserOptionP;
import com.app.model.protocol.bean.TabMenu;
import com.app.model.protocol.bean.User;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GoddessSettingWidget extends BaseWidget implements GoddessSettingView {

    /**
     * Created lazily by getPresenter; onCreateContent dereferences it with no null check, so
     * getPresenter must already have run.
     */
    public GoddessSettingPresenter presenter;
    public SwitchButton disturbSwitch;
    /**
     * Reset each time the notice dialog opens and set by either dialog button; the dialog's
     * dismiss listener reads it to tell a button press from a plain close.
     */
    public boolean disturbConfirmed = false;
    public TextView priceStateText;
    public RecyclerView recyclerView;
    public GoddessSettingAdapter adapter;
    /**
     * Lets onResume skip the adapter refresh on the first resume, right after onCreateContent has
     * built the list.
     */
    public boolean firstResume = true;

    public GoddessSettingWidget(Context context) {
        super(context);
    }

    public GoddessSettingWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoddessSettingWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new GoddessSettingPresenter(this);
        }
        return presenter;
    }


    @Override
    public void onCreateContent() {

        loadLayout(R.layout.widget_goddess_setting);
        disturbSwitch = (SwitchButton) findViewById(R.id.sb_switch);
        User data = presenter.getUser2();
        // The no-event setter keeps this initial state from reaching checkedChangeListener, so no
        // dialog opens and no setDisturb call is made on creation.
        disturbSwitch.setCheckedImmediatelyNoEvent(data.getDisturb_status() == 1);
        priceStateText = (TextView) findViewById(R.id.tv_video_price_state);
        priceStateText.setText(data.getVideo_dating_price_text());
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // adapter is created and attached on the main thread
        ThreadManager.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                adapter = new GoddessSettingAdapter(presenter);
                recyclerView.setAdapter(adapter);
            }
        });
        // The result comes back through showMenus.
        presenter.loadMenus();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPriceSaved(String tag, User user) {
        // Looks the view up by id instead of using priceStateText; both point at the same
        // TextView.
        setText(R.id.tv_video_price_state, user.getVideo_dating_price_text());
    }

    @Override
    public void showUserInfo(User user) {

    }


    /**
     * Status 0 forces off, 1 forces on, 2 flips the current state, and any other value is ignored;
     * for example, a switch showing on with status 2 turns off. None of these fire the change
     * listener.
     */
    @Override
    public void showDisturbStatus(int aInt) {
        if (aInt == 0) {
            disturbSwitch.setCheckedImmediatelyNoEvent(false);
        } else if (aInt == 1) {
            disturbSwitch.setCheckedImmediatelyNoEvent(true);
        } else if (aInt == 2) {
            disturbSwitch.setCheckedImmediatelyNoEvent(!disturbSwitch.isChecked());
        }
    }

    @Override
    public void addViewAction() {
        disturbSwitch.setOnCheckedChangeListener(checkedChangeListener);
        findViewById(R.id.rl_cover_video).setOnClickListener(itemClickListener);
        findViewById(R.id.rl_video_price).setOnClickListener(itemClickListener);
        findViewById(R.id.rl_beauty_setting).setOnClickListener(itemClickListener);
    }

    @Override
    public void showMenus(List<TabMenu> tabMenuList) {
        // The list argument is not read here; the adapter is only told to redraw, and the call is
        // skipped while the adapter is still unset.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }

    public final void showDisturbNoticeDialog() {
        disturbConfirmed = false;
        // Confirm sends setDisturb(true); negative only unchecks the switch.
        Dialog dialog = new GeneralDialog(getContext(), getString(R.string.open_disturb_notice), "open_disturb", new GeneralDialog.ButtonListener() {
            @Override
            public void onConfirm(String balance, String itemId) {
                disturbConfirmed = true;
                presenter.setDisturb(true);
            }

            @Override
            public void onNegative(String itemId) {
                // Setting the flag first stops the dismiss listener from undoing the state again.
                disturbConfirmed = true;
                disturbSwitch.setCheckedImmediatelyNoEvent(false);
            }

            @Override
            public void onDismiss(String itemId) {
                DialogUtils.showSuccess(this, itemId);
            }
        });
        // Covers closing the dialog without either button, such as back or outside touch: the
        // switch goes back to off because no confirmation was given.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (!disturbConfirmed) {
                    disturbSwitch.setCheckedImmediatelyNoEvent(false);
                }
            }
        });
        dialog.show();
    }


    /**
     * Checking the switch only opens the confirmation dialog, and the request waits for its
     * confirm button; unchecking sends setDisturb(false) at once.
     */
    public CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                showDisturbNoticeDialog();
            } else {
                presenter.setDisturb(isChecked);
            }

        }
    };

    public View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.rl_cover_video) {
                // A cover status of 0 blocks the cover video screen and shows a toast instead.
                if (presenter.getUser2().getCover_status() != 0) {
                    presenter.getRouter().openCoverVideo();
                } else {
                    showToast("封面视频审核中");
                }
            } else if (v.getId() == R.id.rl_video_price) {
                presenter.loadDatingPrice();
            } else if (v.getId() == R.id.rl_beauty_setting) {
                presenter.openSettings();
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the user on every resume so that changes made on other screens reach this view.
        presenter.loadUser();
        if (!firstResume) {
            adapter.notifyDataSetChanged();
        }
        firstResume = false;

    }

    /**
     * A null list shows nothing. The preselected row is the last option whose text appears inside
     * the user's current price text. For example, options "10", "20", "200" with current text "200
     * per minute" match both "20" and "200", and the later "200" wins. With no match the picker
     * starts at index 0.
     */
    @Override
    public void showPriceOptions(final List<UserOptionP.Price> list) {
        if (list == null)
            return;
        List<String> options = new ArrayList<>();
        int select = 0;
        String text = presenter.getUser2().getVideo_dating_price_text();
        for (int i = 0; i < list.size(); i++) {
            UserOptionP.Price price = list.get(i);
            String priceText = price.getPrice_text();
            options.add(priceText);
            if (text.contains(priceText)) {
                select = i;
            }
        }
        // Grey cancel text is set but hidden, so the user picks only with the submit button.
        SinglePicker p = new SinglePicker<>(mActivity, options);
        p.setSelectedIndex(select);
        p.setLineSpaceMultiplier(3F);
        p.setDividerColor(0xFFAEAEAE);
        p.setCancelTextColor(0xFF999999);
        p.setCancelVisible(false);
        p.setSubmitTextColor(0xFF0071FB);
        p.setTextColor(0xFF333333);
        p.setTopLineVisible(true);
        p.setTopLineColor(0xFF999999);
        p.setOnItemPickListener(new SinglePicker.OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                // The picker index matches the list index because options were built in list
                // order.
                showVideoPriceConfirm(list.get(index));
            }
        });
        p.show();

    }

    public final void showVideoPriceConfirm(final UserOptionP.Price price) {
        String message, note;
        // A zero price asks about free dating and adds a note; any other price puts the number
        // into the question and leaves the note empty.
        if (price.getPrice() == 0) {
            message = "视频约会价格确定设置免费？";
            note = "设置免费后对方主动视频没收益";
        } else {
            message = "视频约会价格确定设置" + price.getPrice() + "钻石/分钟吗？";
            note = "";
        }
        GeneralDialog dialog = new GeneralDialog(mActivity, message, note, "", new GeneralDialog.ButtonListener() {
            @Override
            public void onConfirm(String balance, String itemId) {
                // Only the confirm button saves, under the "video_dating_price" key; the negative
                // button does nothing.
                presenter.setPrice("video_dating_price", price);
            }

            @Override
            public void onNegative(String itemId) {

            }

            @Override
            public void onDismiss(String itemId) {
                DialogUtils.showSuccess(this, itemId);
            }
        });
        dialog.setCancelText("再想想");
        dialog.show();
    }

    @Subscribe
    public void onEventMainThread(Integer it) {
        // Only code 26 is handled, and other integers are ignored.
        switch (it) {
            case 26:
                if (disturbSwitch != null) {
                    // Reads the status from BaseRuntimeData rather than the presenter, so the
                    // switch follows the globally held user.
                    disturbSwitch.setCheckedImmediatelyNoEvent(BaseRuntimeData.getInstance().getUser().getDisturb_status() == 1);
                }
                break;

        }
    }
}
