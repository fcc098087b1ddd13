/*
 * A form for creating a room. onCreateContent finds the views that the listeners and onAfterCreate
 * later read, so it has to run first. onAfterCreate takes a LantaRenPrepare param, applies its
 * theme limits and checkbox defaults, then enters full-screen mode. Taps on the mode and category
 * views push a cover value and a room type into the lazily made LantaRenCreatePresenter. Commit
 * checks the trimmed theme and shows a confirm dialog. That dialog's callback calls
 * presenter.createRoom with the two checkbox flags, and onRoomCreated closes the widget 200 ms
 * later.
 */
package com.draviria.family.lantaren;

import app.image.BasePresenter;

import app.cybeza.LantaRenCreatePresenter;
import app.cybeza.LantaRenView;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import app.chat.dialog.ConfirmDialog;

import app.threadpool.ThreadManager;

import com.braletia.shape.AnsenEditText;
import com.braletia.shape.AnsenTextView;
import com.app.activity.BaseWidget;
import com.app.model.protocol.bean.FamilyLantaRenP;
import com.app.model.protocol.bean.LantaRenPrepare;
import com.draviria.family.R;

import app.callback3.ActionHandler;

public class CreateLantaRenWidget extends BaseWidget implements LantaRenView {

    public AnsenEditText themeEdit;
    public AnsenTextView commitView;
    public ImageView fullScreenSelectIcon;
    public ImageView familySelectIcon;
    public AnsenTextView fullScreenModeView;
    public AnsenTextView familyModeView;
    public CheckBox notificationCheckBox;
    public CheckBox touristCheckBox;

    /**
     * Fallback theme limits; onAfterCreate overwrites both with the prepare info values before any
     * input is checked.
     */
    public int themeMaxLength = 10;
    public int themeMinLength = 3;

  public   AnsenTextView generalTab ;
    public  AnsenTextView birthdayTab;

    public LantaRenCreatePresenter presenter;
    public LantaRenPrepare prepareInfo;

    public CreateLantaRenWidget(Context context) {
        super(context);
    }

    public CreateLantaRenWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CreateLantaRenWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void addViewAction() {
        super.addViewAction();
        setViewOnClick(R.id.iv_close, clickListener);
        setViewOnClick(R.id.tv_commit, clickListener);
        setViewOnClick(R.id.tv_model_full_screen, clickListener);
        setViewOnClick(R.id.tv_model_family, clickListener);
        setViewOnClick(R.id.tv_general, clickListener);
        setViewOnClick(R.id.tv_birthday, clickListener);

        // The watcher strips spaces while typing and cuts the theme to themeMaxLength, so
        // submitRoom only has to check the minimum.
        themeEdit.addTextChangedListener(themeWatcher);
    }

    //listener
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.iv_close) {
                finish();
            } else if (v.getId() == R.id.tv_commit) {
                submitRoom();
            } else if (v.getId() == R.id.tv_model_full_screen) {
                switchMode(true);
            } else if (v.getId() == R.id.tv_model_family) {
                switchMode(false);
            } else if (v.getId() == R.id.tv_general) {
                selectCategory(true);
            } else if (v.getId() == R.id.tv_birthday) {
                selectCategory(false);
            }
        }
    };
    //防止多次点击
    public static long lastClickTime;
    //提示框回调
    public ActionHandler confirmCallback = new ActionHandler() {
        // Runs on dialog confirmation and casts its argument to the theme string. The flags become
        // 1 for checked and 0 for unchecked. Both paths return false.
        @Override
        public boolean handle(Object obj) {
            // The presenter's running flag drops a second confirmation while a create request is
            // still in flight.
            if (presenter.running) return false;
            presenter.createRoom((String) obj, notificationCheckBox.isChecked() ? 1 : 0, touristCheckBox.isChecked() ? 1 : 0);
            return false;
        }

        @Override
        public void onResult(Object obj) {
            // Re-enables the commit button when the dialog is cancelled.
            commitView.setClickable(true);
        }
    };

    /**
     * 提交房间
     */
    public void submitRoom() {
        //重复点击
        long nowTime = System.currentTimeMillis();
        // A 500 ms debounce, and lastClickTime is only updated on a tap that gets through. Taps at
        // 1000, 1300 and 1600 ms: the 1300 tap is dropped, and the 1600 tap passes because it is
        // measured against 1000.
        if ((nowTime - lastClickTime) < 500) return;
        lastClickTime = nowTime;
        String theme = themeEdit.getText().toString().trim();
        // The length is measured after trimming, and an empty theme skips this check so it can
        // reach the "enter a theme" toast below. With a minimum of 3, "ab" gives the minimum toast
        // and "abc" opens the dialog.
        if (!TextUtils.isEmpty(theme) && theme.length() < themeMinLength) {
            showToast(String.format("最少输入%d个字", themeMinLength));
            return;
        }
        if (!TextUtils.isEmpty(theme)) {
            // Nothing is created here; creation happens only through confirmCallback once the
            // single-button, non-cancelable dialog is confirmed.
            ConfirmDialog dialog = new ConfirmDialog(getContext(), "提示", prepareInfo.getTips(), theme, confirmCallback);
            dialog.setCancelable(false);
            dialog.setSingleButtonMode(true);
            dialog.show();

        } else {
            showToast("请输入房间主题");
        }
    }


    public TextWatcher themeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Every ASCII space is removed by splitting and rejoining; tabs and other whitespace
            // stay. For "a b" the result is "ab". The setText call fires the watcher again, but
            // the new text has no space, so the recursion stops after one pass.
            if (s.toString().contains(" ")) {
                String[] str = s.toString().split(" ");
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < str.length; i++) {
                    sb.append(str[i]);
                }
                themeEdit.setText(sb.toString());
                themeEdit.setSelection(start);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // trim never returns null, so that check never triggers. The length is checked on the
            // trimmed text, but the cut is taken from the untrimmed text. With a maximum of 10,
            // eleven characters become the first ten, a toast appears and the cursor moves to the
            // end. The nested call made by setText sees length 10 and does nothing.
            String string = s.toString().trim();
            if (string == null) return;
            if (string.length() > themeMaxLength) {
                themeEdit.setText(s.subSequence(0, themeMaxLength));
                showToast(String.format("最多输入%d个字", themeMaxLength));
                themeEdit.setSelection(themeEdit.getText().length());
            }
        }
    };


    /**
     * 选择分类
     */
    public void selectCategory(boolean isGeneral) {
        // Exactly one tab is marked selected, and the presenter's type becomes "normal" or
        // "birthday" to match.
        birthdayTab.setSelected(!isGeneral);
        generalTab.setSelected(isGeneral);
        presenter.setRoomType(isGeneral ? "normal" : "birthday");

    }


    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new LantaRenCreatePresenter(this);
        }
        return presenter;
    }

    /**
     * 选择模式
     */
    public void switchMode(boolean isFull) {
        // Full mode shows the birthday tab and the tourist checkbox and sets the full-screen label
        // to 20 and the other to 13. Family mode hides both and swaps the sizes. A hidden tourist
        // checkbox is still read by confirmCallback.
        if (isFull) {
            fullScreenModeView.setSelected(true, true);
            familyModeView.setSelected(false, true);
            familySelectIcon.setVisibility(View.GONE);
            fullScreenSelectIcon.setVisibility(View.VISIBLE);
            birthdayTab.setVisibility(View.VISIBLE);
            setVisibility(touristCheckBox , View.VISIBLE);
            fullScreenModeView.setTextSize(20);
            familyModeView.setTextSize(13);
        } else {
            fullScreenModeView.setSelected(false, true);
            familyModeView.setSelected(true, true);
            familySelectIcon.setVisibility(View.VISIBLE);
            fullScreenSelectIcon.setVisibility(View.GONE);
            birthdayTab.setVisibility(View.GONE);
            setVisibility(touristCheckBox , View.GONE);
            fullScreenModeView.setTextSize(13);
            familyModeView.setTextSize(20);

        }
        // The cover value is "full" in full-screen mode and "inside" in family mode.
        presenter.setRoomCover(isFull ? "full" : "inside");
        // Each mode switch resets the highlight to the general tab and the presenter's category
        // to "normal".
        generalTab.setSelected(true, true);
        birthdayTab.setSelected(false, true);
        presenter.setRoomType("normal");

    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        // The widget cannot work without prepare info, so a missing or null param closes it right
        // away.
        this.prepareInfo = (LantaRenPrepare) getParam();
        if (prepareInfo == null) {
            finish();
            return;
        }
        // The prepare info's id is the family the room is created for.
        if(!TextUtils.isEmpty(prepareInfo.getId())){
            presenter.setRoomTitle(prepareInfo.getId());
        }
        // Server-supplied limits replace the defaults before the hint is built, so the hint shows
        // the real maximum.
        themeMinLength = prepareInfo.getTheme_min_length();
        themeMaxLength = prepareInfo.getTheme_max_length();
        themeEdit.setHint("创建主题，" + themeMaxLength + "字内～");
        // A default status of 1 pre-checks the box; any other value leaves it unchecked.
        notificationCheckBox.setChecked(prepareInfo.getDefault_notice_status() == 1);
        touristCheckBox.setChecked(prepareInfo.getDefault_visitor_pattern_status() == 1);

        // Entering full-screen mode sets the first cover and the "normal" type in the presenter,
        // so a room created without touching the mode views still has both values.
        switchMode(true);
    }

    @Override
    public void onCreateContent() {
        // Every view field used by the other methods is assigned here from the layout.
        loadLayout(R.layout.widget_create_voice_room);
        themeEdit = findViewById(R.id.et_voice_room_theme);
        notificationCheckBox = findViewById(R.id.cb_notification);
        touristCheckBox = findViewById(R.id.cb_tourists);
        fullScreenSelectIcon = findViewById(R.id.iv_select_model_full_screen);
        familySelectIcon = findViewById(R.id.iv_select_model_family);
        fullScreenModeView = findViewById(R.id.tv_model_full_screen);
        familyModeView = findViewById(R.id.tv_model_family);
        generalTab = findViewById(R.id.tv_general);
        birthdayTab = findViewById(R.id.tv_birthday);
        commitView = findViewById(R.id.tv_commit);
    }


    @Override
    public void onRoomCreated(FamilyLantaRenP createRoom) {
        // Finishing is delayed by 200 ms on the shared thread pool executor instead of happening
        // inside the callback.
        ThreadManager.getInstance().getExecutor().executeDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 200);
    }
}
