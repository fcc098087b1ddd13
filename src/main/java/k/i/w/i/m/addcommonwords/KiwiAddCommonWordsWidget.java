/*
 * Shows an editable text box for one phrase with a live character count, and hands a non-blank
 * phrase to a lazily created CommonWordsPresenter. onCreateContent inflates the layout and binds
 * wordsInput and countView, and addViewAction, onAfterCreate and the watcher all use those fields,
 * so they depend on it having run first. onAfterCreate pre-fills the box from the parameter
 * string, and after that each edit refreshes the count through wordsTextWatcher.
 */
package k.i.w.i.m.addcommonwords;

import addwords.CommonWordsView;
import addwords.CommonWordsPresenter;

import app.image.BasePresenter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.app.activity.BaseWidget;

import k.i.w.i.m.commonwords.R;

public class KiwiAddCommonWordsWidget extends BaseWidget implements CommonWordsView{
    public EditText wordsInput;
    public TextView countView;
    public CommonWordsPresenter presenter;

    public KiwiAddCommonWordsWidget(Context context) {
        super(context);
    }

    public KiwiAddCommonWordsWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KiwiAddCommonWordsWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void closeView() {
        finish();
    }

    @Override
    public void addViewAction() {
        wordsInput.addTextChangedListener(wordsTextWatcher);
    }

    /**
     * Creates the presenter on the first call and returns the same instance afterwards; saveWord
     * reads the field directly, so it relies on this having been called before.
     */
    @Override
    public BasePresenter getPresenter() {
        if(presenter == null) {
            presenter = new CommonWordsPresenter(this);
        }
        return presenter;
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        String text = getParamStr();
        if (!TextUtils.isEmpty(text)) {
            wordsInput.setText(text);
            // Moves the cursor to the end of the pre-filled text, for example to index 5 for a
            // five-character string.
            wordsInput.setSelection(wordsInput.getText().toString().length());
            countView.setText(getString(R.string.commondwords_count, text.length()));
        }
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_add_commonwords_kiwi);
        wordsInput = (EditText) findViewById(R.id.et_commondwords);
        countView = (TextView) findViewById(R.id.tv_count);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                closeWidget();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public TextWatcher wordsTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after every edit, including the pre-fill in onAfterCreate, so the count always
            // matches the current length, for example 0 after the box is emptied.
            countView.setText(getString(R.string.commondwords_count, String.valueOf(s.length())));
        }
    };

    public void saveWord() {
        String word = wordsInput.getText().toString();
        // Trimming only affects the check: a text of only spaces is rejected, while a text such as
        // " hi " is passed on with its spaces.
        if (TextUtils.isEmpty(word.trim())) {
            showToast("常用语不能为空");
            return;
        }
        presenter.addWord(word);
    }

    public void closeWidget() {
        finish();
    }
}
