/*
 * Shows seven privacy switches, each mirroring an integer flag on the user object from
 * presenter.getUser2(), where 1 means on. onCreateContent inflates the layout, finds the switches
 * and sets their states without firing events. addViewAction then attaches one shared listener
 * that turns a switch id into a key string and calls presenter.submitCheck. When onCheckResult
 * reports a failure, every switch is reloaded from the user object. onCreateContent dereferences
 * presenter, so it must be non-null by then; in this class only getPresenter assigns it.
 */
package k.i.w.i.m.noblesetting;

import app.image.BasePresenter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import com.app.activity.BaseWidget;
import com.app.model.protocol.bean.User;
import com.kyleduo.switchbutton.SwitchButton;

import k.i.w.i.m.mysetting.R;

import app.user.check.NobleSettingPresenter;
import app.user.check.NobleSettingView;

public class NobleSettingWidgetKiwi extends BaseWidget implements NobleSettingView {

    /**
     * Each switch shows checked only when its user flag equals exactly 1; 0 or any other value
     * shows it off.
     */
    public SwitchButton distanceSwitch;
    public SwitchButton accessRecordSwitch;
    public SwitchButton cupidSwitch;
    public SwitchButton guardianSwitch;
    public SwitchButton livingEnterSwitch;
    public SwitchButton throwBallSwitch;
    public SwitchButton rankingSwitch;

    public NobleSettingPresenter presenter;

    public NobleSettingWidgetKiwi(Context context) {
        super(context);
    }

    public NobleSettingWidgetKiwi(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NobleSettingWidgetKiwi(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_noble_setting_kiwi);
        distanceSwitch = findViewById(R.id.sb_hide_distance);
        accessRecordSwitch = findViewById(R.id.sb_hide_access_record);
        cupidSwitch = findViewById(R.id.sb_hide_cupid);
        guardianSwitch = findViewById(R.id.sb_hide_guardian);
        livingEnterSwitch = findViewById(R.id.sb_hide_living_enter);
        throwBallSwitch = findViewById(R.id.sb_hide_throw_ball);
        rankingSwitch = findViewById(R.id.sb_hide_ranking);
        // States are applied with setCheckedImmediatelyNoEvent, so loading them never reaches
        // checkedListener and never sends a submitCheck request; the listener is attached
        // separately in addViewAction.
        User user = presenter.getUser2();
        distanceSwitch.setCheckedImmediatelyNoEvent(user.getHidden_location() == 1);
        accessRecordSwitch.setCheckedImmediatelyNoEvent(user.getHidden_visit() == 1);
        cupidSwitch.setCheckedImmediatelyNoEvent(user.getClose_chat_matching() == 1);
        guardianSwitch.setCheckedImmediatelyNoEvent(user.getHidden_guard() == 1);
        livingEnterSwitch.setCheckedImmediatelyNoEvent(user.getHidden_enter() == 1);
        throwBallSwitch.setCheckedImmediatelyNoEvent(user.getClose_receive_ball() == 1);
        rankingSwitch.setCheckedImmediatelyNoEvent(user.getHidden_ranking() == 1);
    }

    @Override
    public void addViewAction() {
        distanceSwitch.setOnCheckedChangeListener(checkedListener);
        accessRecordSwitch.setOnCheckedChangeListener(checkedListener);
        cupidSwitch.setOnCheckedChangeListener(checkedListener);
        guardianSwitch.setOnCheckedChangeListener(checkedListener);
        livingEnterSwitch.setOnCheckedChangeListener(checkedListener);
        throwBallSwitch.setOnCheckedChangeListener(checkedListener);
        rankingSwitch.setOnCheckedChangeListener(checkedListener);
    }

    /**
     * One listener serves all seven switches: the view id selects the key string, and the new
     * checked state is passed on unchanged, e.g. turning the ranking switch on calls
     * submitCheck("hidden_ranking", true). An id outside this chain is ignored.
     */
    public CompoundButton.OnCheckedChangeListener checkedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (buttonView.getId() == R.id.sb_hide_distance) {
                //隐藏距离
                presenter.submitCheck("hidden_location", isChecked);
            } else if (buttonView.getId() == R.id.sb_hide_access_record) {
                //隐藏来访记录
                presenter.submitCheck("hidden_visit", isChecked);
            } else if (buttonView.getId() == R.id.sb_hide_cupid) {
                //关闭聊天匹配
                presenter.submitCheck("close_chat_matching", isChecked);
            } else if (buttonView.getId() == R.id.sb_hide_guardian) {
                //隐藏守护
                presenter.submitCheck("hidden_guard", isChecked);
            } else if (buttonView.getId() == R.id.sb_hide_living_enter) {
                //隐藏直播进场
                presenter.submitCheck("hidden_enter", isChecked);
            } else if (buttonView.getId() == R.id.sb_hide_throw_ball) {
                //关闭接收抛球
                presenter.submitCheck("close_receive_ball", isChecked);
            } else if (buttonView.getId() == R.id.sb_hide_ranking) {
                //排行榜不上榜
                presenter.submitCheck("hidden_ranking", isChecked);
            }
        }
    };

    /**
     * Creates the presenter on the first call and returns that same instance on later calls, so
     * every method here shares one presenter.
     */
    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new NobleSettingPresenter(this);
        }
        return presenter;
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        // The live-entry row is always made visible, while the throw-ball row is shown only when
        // getSex() returns 1 and is hidden for any other value. Its switch still exists and keeps
        // the state loaded in onCreateContent.
        setVisibility(R.id.rl_hide_living_enter, VISIBLE);
        if (presenter.getUser2().getSex() == 1) {
            setVisibility(R.id.rl_throw_ball, VISIBLE);
        } else {
            setVisibility(R.id.rl_throw_ball, GONE);
        }
    }

    @Override
    public void onCheckResult(String key, boolean value, boolean success) {
        if (success) {
            return;
        }

        User user = presenter.getUser2();

        distanceSwitch.setCheckedImmediatelyNoEvent(user.getHidden_location() == 1);
        accessRecordSwitch.setCheckedImmediatelyNoEvent(user.getHidden_visit() == 1);
        cupidSwitch.setCheckedImmediatelyNoEvent(user.getClose_chat_matching() == 1);
        guardianSwitch.setCheckedImmediatelyNoEvent(user.getHidden_guard() == 1);
        livingEnterSwitch.setCheckedImmediatelyNoEvent(user.getHidden_enter() == 1);
        throwBallSwitch.setCheckedImmediatelyNoEvent(user.getClose_receive_ball() == 1);
        rankingSwitch.setCheckedImmediatelyNoEvent(user.getHidden_ranking() == 1);
    }
}
