/*
 * Lets the user edit a nickname taken from a UserOptionP parameter, with a clear button, a live
 * character count and a length cap from the options, and returns the result to the activity when
 * Back is pressed. The text watcher toggles the clear icon and updates the count on every change.
 * onClick empties the field, which in turn fires the watcher. submitNickname falls back to the
 * original nickname when the field is blank.
 */
package bear.editinfo.auth.subinfo.nickname;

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

import bear.editinfo.auth.R;

import app.presenter.base.BaseListPresenter;
import app.presenter.base.BaseListView;

import com.app.activity.BaseWidget;
import com.app.model.protocol.UserOptionP;

public class NicknameWidgetAuth extends BaseWidget implements BaseListView, View.OnClickListener {

    public BaseListPresenter presenter;
    public EditText nicknameEdit;
    public TextView countView;
    /**
     * Nickname as received in the parameter; returned as the result when the user leaves the field
     * blank, and null when no options were passed.
     */
    public String nickname;
    public UserOptionP userOption;

    public NicknameWidgetAuth(Context context) {
        super(context);
    }

    public NicknameWidgetAuth(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NicknameWidgetAuth(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addViewAction() {
        nicknameEdit.addTextChangedListener(textWatcher);
        findViewById(R.id.iv_clear).setOnClickListener(this);
    }


    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new BaseListPresenter(this);
        }
        return presenter;
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        // With a null parameter or an empty nickname the field stays empty and the count is not
        // set here.
        userOption = (UserOptionP) getParam();
        if (userOption != null) {
            nickname = userOption.getNickname();
            if(!TextUtils.isEmpty(nickname)) {
                nicknameEdit.setText(nickname);
                // Installed after setText, so a prefilled nickname longer than the cap is kept
                // whole; the cap only applies to later edits.
                nicknameEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(userOption.getNickname_max_limit())});
                nicknameEdit.setSelection(nicknameEdit.getText().toString().length());
                countView.setText(getString(R.string.nickname_count,nickname.length()));
            }
        }
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_nick_name_auth);
        nicknameEdit = findViewById(R.id.et_nickname);
        countView = findViewById(R.id.tv_count);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back submits instead of just closing, and consumes the key.
            submitNickname();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // The clear icon shows only while there is text; emptying the field through onClick
            // also hides it via this callback.
            if (TextUtils.isEmpty(charSequence)) {
                setVisibility(R.id.iv_clear, View.GONE);
            }else{
                setVisibility(R.id.iv_clear, View.VISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Counts raw characters including spaces, while submitNickname trims, so "  ab " shows
            // 5 but is submitted as "ab".
            countView.setText(getString(R.string.nickname_count, (s.length() + "")));
        }
    };



    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.iv_clear){
            nicknameEdit.setText("");
        }
    }

    public void submitNickname() {
        String newNickname = nicknameEdit.getText().toString();
        // A blank entry, such as only spaces, is not submitted: the original nickname is returned
        // instead, and a toast saying the nickname can't be empty is posted 200 ms later.
        if (TextUtils.isEmpty(newNickname.trim())) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    showToast("昵称不能为空");
                }
            }, 200);
            mActivity.setResult(nickname);
            return;
        }

        // Only surrounding spaces are removed; inner spaces are kept.
        mActivity.setResult(newNickname.trim());
    }
}
