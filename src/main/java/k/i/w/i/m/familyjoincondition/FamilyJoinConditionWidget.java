/*
 * Edits a family's join rule: mode 0 lets anyone apply, mode 1 requires a fortune level, a charm
 * level or both. onAfterCreate takes the Family parameter, closes the widget if it is null, hands
 * the family to FamilyLimitPresenter, pre-fills the two fields with any positive limits and
 * selects the stored mode. The mode buttons update the presenter and set limitChanged. Confirm
 * validates and parses both fields, sets both limits and calls saveLimits. onFamilyUpdated then
 * closes the widget after 500 ms, and isLimitChanged exposes the flag.
 */
package k.i.w.i.m.familyjoincondition;

import app.image.BasePresenter;

import app.family3.FamilyView;
import app.family3.FamilyLimitPresenter;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import com.app.activity.BaseWidget;
import com.app.model.protocol.bean.Family;

/**
 * 家族加入条件
 */
public class FamilyJoinConditionWidget extends BaseWidget implements FamilyView {

    public FamilyLimitPresenter presenter;

    public EditText richValueEdit;
    public EditText charmValueEdit;
    /**
     * Set by either mode button and by text edits while the family is in mode 1; read through
     * isLimitChanged.
     */
    public boolean limitChanged;

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_family_join_condition);
        richValueEdit = findViewById(R.id.et_rich_value);
        charmValueEdit = findViewById(R.id.et_charm_value);
    }

    @Override
    public void addViewAction() {
        setViewOnClick(R.id.tv_all, clickListener);
        setViewOnClick(R.id.rl_limit, clickListener);
        setViewOnClick(R.id.tv_confirm, clickListener);
        charmValueEdit.addTextChangedListener(textWatcher);
        richValueEdit.addTextChangedListener(textWatcher);
    }

    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new FamilyLimitPresenter(this);
        }
        return presenter;
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        Family family = (Family) getParam();
        if (family == null) {
            finish();
            return;
        }
        // setFamily must come before the setText calls below. The text watcher reads
        // presenter.getFamily(), and those pre-fills fire it; when limit_join is 1 they also set
        // limitChanged.
        presenter.setFamily(family);
        // A limit of zero or below is shown as an empty field, which confirm turns back into 0.
        if (family.getLimit_fortune_level() > 0) {
            richValueEdit.setText(family.getLimit_fortune_level() + "");
        } else {
            richValueEdit.setText("");
        }
        if (family.getLimit_charm_level() > 0) {
            charmValueEdit.setText(family.getLimit_charm_level() + "");
        } else {
            charmValueEdit.setText("");
        }
        selectJoinMode(family.getLimit_join());
    }

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The check uses the family's limit_join as held by the presenter, not
            // presenter.getJoinLimit, which the mode buttons set.
            if (presenter.getFamily().getLimit_join() == 1) {
                updateConditionText();
                limitChanged = true;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_all) {
                selectJoinMode(0);
                limitChanged = true;
                presenter.setJoinLimit(0);
            } else if (v.getId() == R.id.rl_limit) {
                selectJoinMode(1);
                limitChanged = true;
                presenter.setJoinLimit(1);
            } else if (v.getId() == R.id.tv_confirm) {
                String richValue = richValueEdit.getText().toString().trim();
                String charmValue = charmValueEdit.getText().toString().trim();
                // Blocks saving only in limited mode with both fields empty. With one field
                // filled, e.g. rich "5" and charm "", the fortune limit is 5 and the charm limit
                // is 0.
                if (TextUtils.isEmpty(richValue)
                        && TextUtils.isEmpty(charmValue) && presenter.getJoinLimit() == 1) {
                    showToast("限制条件不能为空");
                    return;
                }
                if (!TextUtils.isEmpty(richValue)) {
                    // parseInt throws NumberFormatException on text that is not an int, such as a
                    // value above 2147483647.
                    presenter.setFortuneLevelLimit(Integer.parseInt(richValue));
                } else {
                    presenter.setFortuneLevelLimit(0);
                }
                if (!TextUtils.isEmpty(charmValue)) {
                    presenter.setCharmLevelLimit(Integer.parseInt(charmValue));
                } else {
                    presenter.setCharmLevelLimit(0);
                }
                presenter.saveLimits();
            }
        }
    };

    /**
     * Values other than 0 and 1 change nothing. Mode 0 hides the input rows but keeps their text,
     * and confirm still parses and saves it.
     */
    public void selectJoinMode(int mode) {
        if (mode == 0) {
            setSelected(R.id.tv_all, true);
            setSelected(R.id.tv_limit, false);

            setText(R.id.tv_condition, "当前加入家族条件：允许所有人申请加入");
            setVisibility(R.id.ll_rich_value, View.GONE);
            setVisibility(R.id.ll_charm_value, View.GONE);
        } else if (mode == 1) {
            setSelected(R.id.tv_all, false);
            setSelected(R.id.tv_limit, true);
            updateConditionText();
            setVisibility(R.id.ll_rich_value, View.VISIBLE);
            setVisibility(R.id.ll_charm_value, View.VISIBLE);
        }
    }

    /**
     * Picks one of four texts: both levels on two lines, only the fortune level, only the charm
     * level, or empty when both fields are blank. For example, rich "3" with charm "" shows only
     * the fortune condition with 3.
     */
    public final void updateConditionText() {
        String richValue = richValueEdit.getText().toString().trim();
        String charmValue = charmValueEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(richValue) && !TextUtils.isEmpty(charmValue)) {
            setText(R.id.tv_condition, "当前加入家族条件：男性财富值满" + richValue + "级；\n女性魅力值满" + charmValue +"级");
        } else if (!TextUtils.isEmpty(richValue)) {
            setText(R.id.tv_condition, "当前加入家族条件：男性财富值满" + richValue + "级");
        }  else if (!TextUtils.isEmpty(charmValue)) {
            setText(R.id.tv_condition, "当前加入家族条件：女性魅力值满" + charmValue + "级");
        } else {
            setText(R.id.tv_condition, "");
        }
    }

    @Override
    public void onFamilyUpdated(Family family) {
        // Waits 500 ms after the presenter reports the saved family, then closes the widget.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 500);
    }

    public boolean isLimitChanged() {
        return limitChanged;
    }

    public FamilyJoinConditionWidget(Context context) {
        super(context);
    }

    public FamilyJoinConditionWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FamilyJoinConditionWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


}
