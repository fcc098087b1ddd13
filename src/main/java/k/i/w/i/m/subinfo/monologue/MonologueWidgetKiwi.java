/*
 * Edits a free-text monologue. The widget's string parameter prefills the field, and a counter
 * follows the text length. On the back key the text is cleaned and handed to the activity as its
 * result. Cleaning trims the text and then strips every carriage return and line feed through
 * removeLineBreaks.
 */
package k.i.w.i.m.subinfo.monologue;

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

import com.app.activity.BaseWidget;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import k.i.w.i.m.editinfo.R;

public class MonologueWidgetKiwi extends BaseWidget implements BaseListView {

    public BaseListPresenter p;

    public EditText contentEdit;
    public TextView countView;

    public MonologueWidgetKiwi(Context context) {
        super(context);
    }

    public MonologueWidgetKiwi(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MonologueWidgetKiwi(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        String content = getParamStr();
        // An empty or missing parameter leaves the field blank and the counter as the layout set
        // it.
        if(!TextUtils.isEmpty(content)){
            contentEdit.setText(content);
            contentEdit.setSelection(contentEdit.getText().toString().length());
            countView.setText(getString(R.string.monologue_count,content.length()));
        }
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_monologue_kiwi);
        contentEdit = findViewById(R.id.et_monologue);
        countView = findViewById(R.id.tv_count);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and only returns the result through submitResult; nothing in this
        // widget calls finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            submitResult();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void addViewAction() {
        contentEdit.addTextChangedListener(textWatcher);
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
            // Counts characters after each change, so typing hello shows 5.
            countView.setText(getString(R.string.monologue_count, "" + s.length()));
        }
    };

    @Override
    public BasePresenter getPresenter() {
        if(null == p){
            p = new BaseListPresenter(this);
        }
        return p;
    }

    public void submitResult() {
        String inputText = contentEdit.getText().toString().trim();
        // Trimming comes first, so "  hi\nthere \n" becomes "hi\nthere" and then "hithere"; an
        // empty result is returned as "".
        if (!TextUtils.isEmpty(inputText)) {
            inputText = removeLineBreaks(inputText);
        }
        mActivity.setResult(inputText);
    }

    public String removeLineBreaks(String text) {
        if (text != null) {
            Pattern mpattern;
            // Matches a lone carriage return or line feed, so both halves of a CRLF pair are
            // removed. Nothing is put in their place, so adjoining lines run together.
            mpattern = Pattern.compile("\r|\n");
            Matcher mmatcher = mpattern.matcher(text);
            return mmatcher.replaceAll("");
        } else {
            // A null input yields an empty string.
            return "";
        }
    }
}
