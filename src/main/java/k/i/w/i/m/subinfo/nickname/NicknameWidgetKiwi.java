/*
 * Edits the user's nickname, starting from the UserOptionP passed as the widget parameter. The
 * field is prefilled with the current nickname and capped at the option's maximum length. A
 * counter tracks the length, and a clear icon shows only while the field has text. On back, a
 * non-blank entry is returned trimmed as the activity result; a blank one brings a toast and
 * returns the original nickname.
 */
package k.i.w.i.m.subinfo.nickname;

import app.image.BasePresenter;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.activity.BaseWidget;
import com.app.model.protocol.UserOptionP;

import k.i.w.i.m.editinfo.R;

import app.presenter.base.BaseListPresenter;
import app.presenter.base.BaseListView;

public class NicknameWidgetKiwi extends BaseWidget implements BaseListView, View.OnClickListener {

    public BaseListPresenter p;

    public EditText nicknameEdit;
    public TextView countView;

    public UserOptionP userOption;
    /**
     * Kept as the fallback result; it stays null when no UserOptionP parameter was given.
     */
    public String originalNickname;

    public NicknameWidgetKiwi(Context context) {
        super(context);
    }

    public NicknameWidgetKiwi(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NicknameWidgetKiwi(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        userOption = (UserOptionP) getParam();
        if (null == userOption)
            return;

        originalNickname  = userOption.getNickname();
        // The length filter is set only in this branch, so an empty original nickname leaves the
        // field without it.
        if(!TextUtils.isEmpty(originalNickname)){
            nicknameEdit.setText(originalNickname);
            nicknameEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(userOption.getNickname_max_limit())});
            nicknameEdit.setSelection(nicknameEdit.getText().toString().length());
            countView.setText(getString(R.string.nickname_count, originalNickname.length()));
        }
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_nick_name_kiwi);
        nicknameEdit = findViewById(R.id.et_nickname);
        countView = findViewById(R.id.tv_count);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is consumed so the nickname is always handed back through submitNickname.
            submitNickname();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void addViewAction() {
        nicknameEdit.addTextChangedListener(textWatcher);
        findViewById(R.id.iv_clear).setOnClickListener(this);
    }

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Hides the clear icon for empty text and shows it otherwise, so the icon goes away
            // once the clear button empties the field.
            if (TextUtils.isEmpty(s)){
                setVisibility(R.id.iv_clear, View.GONE);
            }
            else {
                setVisibility(R.id.iv_clear, View.VISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            countView.setText(getString(R.string.nickname_count, "" + s.length()));
        }
    };

    @Override
    public BasePresenter getPresenter() {
        if(null == p){
            p = new BaseListPresenter(this);
        }
        return p;
    }

    public void submitNickname() {
        String newNickname = nicknameEdit.getText().toString();
        // Blank means whitespace only: "   " is rejected, while "  Bob " is returned as "Bob".
        if (TextUtils.isEmpty(newNickname.trim())) {
            // The toast is delayed 200 ms through the view's postDelayed, while the original
            // nickname is set as the result straight away.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    showToast("昵称不能为空");
                }
            }, 200);
            mActivity.setResult(originalNickname);
        } else {
            mActivity.setResult(newNickname.trim());
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_clear) {
            // Emptying the text fires the watcher, which hides this icon and sets the counter to
            // 0.
            nicknameEdit.setText("");
        }
    }
}
