/*
 * Lets the user edit a free-text monologue, prefilled from the string parameter, with a live
 * character count, and hands the result back to the activity when Back is pressed. Before
 * setResult, the text is trimmed and stripped of carriage returns and line feeds. The presenter is
 * a plain list presenter created on first request.
 */
package bear.editinfo.auth.subinfo.monologue;

import app.presenter.base.BaseListPresenter;
import app.presenter.base.BaseListView;

import app.image.BasePresenter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import bear.editinfo.auth.R;

import com.app.activity.BaseWidget;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MonologueWidgetAuth extends BaseWidget implements BaseListView {
    public EditText editText;
    public TextView countView;
    public BaseListPresenter presenter;


    public MonologueWidgetAuth(Context context) {
        super(context);
    }

    public MonologueWidgetAuth(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MonologueWidgetAuth(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addViewAction() {
        editText.addTextChangedListener(textWatcher);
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
        // Only a non-empty parameter prefills the field; the cursor is then moved to the end and
        // the count shows the parameter's length.
        String content = getParamStr();
        if(!TextUtils.isEmpty(content)) {
            editText.setText(content);
            editText.setSelection(editText.getText().toString().length());
            countView.setText(getString(R.string.monologue_count,content.length()));
        }
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_monologue_auth);
        editText = findViewById(R.id.et_monologue);
        countView = findViewById(R.id.tv_count);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back submits the current text instead of just closing, and consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            submitContent();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Counts every character including spaces and line breaks, while submitContent trims
            // and removes breaks, so "a\nb" shows 3 here but is submitted as "ab".
            countView.setText(getString(R.string.monologue_count, (s.length() + "")));
        }
    };

    public String removeLineBreaks(String input) {
        if (input != null) {
            // Each \r and \n is dropped on its own, so "a\r\nb" becomes "ab"; the pattern is
            // compiled on every call, and null input yields an empty string.
            Pattern p = Pattern.compile("\r|\n");
            Matcher m = p.matcher(input);

            return m.replaceAll("");
        }

        return "";
    }


    public void submitContent() {

        // Trimming first removes leading and trailing breaks; the emptiness check only skips the
        // regex, so an empty or all-whitespace field still submits an empty string.
        String content = editText.getText().toString().trim();
        if (!TextUtils.isEmpty(content)) {
            content = this.removeLineBreaks(content);
        }
        mActivity.setResult(content);
    }


}
