/*
 * Screen for reporting a user, built as a widget over ReportPresenter, which holds the form,
 * complaint types, selected media, image limit and the upload. The user enters an explanation with
 * a live length counter, picks a complaint tag, adds images from the picker and a phone number,
 * and chooses whether to also block the user. onCreateContent binds the views and reads presenter,
 * so getPresenter must have run first; addViewAction needs explainEdit from onCreateContent. On
 * success the block choice goes back to the calling activity as the IS_BLACK extra.
 */
package k.i.w.i.m.report;

import app.image.BasePresenter;

import app.report.ui.ComplainType;
import app.report.ui.MediaAdapter;
import app.report.ui.ReportPresenter;
import app.report.ui.ReportView;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braletia.chatinput.tagflow.FlowLayout;
import com.braletia.chatinput.tagflow.UsefulExpressionsLayout;
import com.braletia.chatinput.tagflow.TagAdapter;
import com.app.activity.BaseWidget;
import com.app.model.form.UserForm;
import com.app.util.PictureSelectUtil;
import com.kyleduo.switchbutton.SwitchButton;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class ReportWidgetKiwi extends BaseWidget implements ReportView, View.OnClickListener {

    public EditText explainEdit;
    public TextView imageNumberText;
    public RecyclerView imageRecycler;
    public SwitchButton blackSwitch;
    public MediaAdapter imageAdapter;
    public ReportPresenter presenter;

    public UsefulExpressionsLayout tagLayout;
    public TextView phoneText;

    public ReportWidgetKiwi(Context context) {
        super(context);
    }

    public ReportWidgetKiwi(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReportWidgetKiwi(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addViewAction() {
        setViewOnClick(R.id.tv_report, this);
        explainEdit.addTextChangedListener(explainWatcher);
    }

    /**
     * Only updates the counter text to the current length over 50, for example "abc" gives "3/50";
     * it does not trim or block input.
     */
    public TextWatcher explainWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (TextUtils.isEmpty(s)) {
                setText(R.id.tv_explain_length, "0/50");
            } else {
                setText(R.id.tv_explain_length, s.length() + "/50");
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Lazily creates the presenter once; the other methods read the presenter field directly and
     * would fail if this had not been called.
     */
    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new ReportPresenter(this);
        }
        return presenter;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any non-OK result, including a cancelled picker, leaves the list and counter unchanged.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            // Request code 15 appends every picked item to the presenter's list and fixes the
            // limit at 4.
            case 15:
                List<LocalMedia> localMedias = PictureSelectUtil.getSelectResult(data);
                for (LocalMedia localMedia : localMedias) {
                    presenter.getMediaList().add(localMedia);
                }
                presenter.setMaxCount(4);
                break;
        }
        // Runs for every OK result, not only code 15, so the grid and counter always resync with
        // the list.
        setEmptyState(presenter.getMediaList().isEmpty());
    }


    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        // Without a UserForm there is nothing to report, so the screen closes before any list
        // setup.
        UserForm form = (UserForm) getParam();
        if (form == null) {
            finish();
            return;
        }
        presenter.setForm(form);
        // Shows "0/limit" before any media is added; it needs imageNumberText from
        // onCreateContent.
        setReportImageNumber(0);
        imageRecycler = findViewById(R.id.recyclerview);
        GridLayoutManager lim = new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false);
        imageRecycler.setLayoutManager(lim);
        imageAdapter = new MediaAdapter(getContext(), presenter);
        imageRecycler.setAdapter(imageAdapter);
        // For family reports the block row is hidden and the switch is unchecked, so submit sends
        // 0 and the result carries IS_BLACK false.
        if (TextUtils.equals(form.getFrom(), "report_family")) {//家族   隐藏拉黑功能
            setVisibility(R.id.rl_black, GONE);
            blackSwitch.setCheckedNoEvent(false);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_report:
                submitReport();
                break;
            default:
                break;
        }
    }

    /**
     * 数据变化时刷新适配器
     */
    @Override
    public void setEmptyState(boolean flag) {
        // The adapter is null until onAfterCreate has run, so only the counter updates before
        // then.
        if (imageAdapter != null)
            imageAdapter.notifyDataSetChanged();
        setReportImageNumber(presenter.getMediaList().size());
    }


    @Override
    public void onCreateContent() {
        loadLayout(R.layout.report_widget_kiwi);
        explainEdit = findViewById(R.id.et_explain);
        imageNumberText = findViewById(R.id.tv_report_image_number);
        blackSwitch = findViewById(R.id.sb_meanwhile_pull_black);
        // Blocking is on by default; setCheckedNoEvent changes the state without firing the
        // switch's listener.
        blackSwitch.setCheckedNoEvent(true);
        TextView tagText = findViewById(R.id.tv_report_explain);
        phoneText = findViewById(R.id.et_phone);
        tagLayout = findViewById(R.id.tfl_tag_view);
        List<ComplainType> datas = presenter.getComplainTypes();
        TagAdapter tagAdapter = new TagAdapter<ComplainType>(datas) {

            @Override
            public View getView(FlowLayout parent, int position, ComplainType data) {
                LinearLayout lay = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_report_reason, tagLayout, false);
                TextView textView = lay.findViewById(R.id.tv_content);
                textView.setText(data.getName());
                textView.setSelected(data.isSelected());
                return lay;
            }
        };
        tagLayout.setAdapter(tagAdapter);
        tagLayout.setOnTagClickListener(new UsefulExpressionsLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The presenter records the selection, and notifyDataChanged rebuilds the tags so
                // getView reads each isSelected again.
                presenter.selectType(position);
                tagAdapter.notifyDataChanged();
                return true;
            }
        });
    }

    @Override
    public void onSubmitSuccess() {
        // After 200 ms the widget sets RESULT_OK with the switch state and closes; the no-argument
        // Handler posts to the current thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                intent.putExtra("IS_BLACK", blackSwitch.isChecked());
                mActivity.setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }, 200);
    }

    /**
     * 设置举报图片数量
     */
    public void setReportImageNumber(int imageCount) {
        imageNumberText.setText(imageCount + "/" + presenter.getMaxCount());
    }

    @Override
    public void showPreview(int i) {
        // An index equal to the list size is the slot after the last image, so it opens the
        // picker; lower indexes preview that image.
        if (i == presenter.getMediaList().size()) {
            selectImages();
        } else {
            PictureSelectUtil.preview(i, presenter.getMediaList());
        }
    }

    @Override
    public void onMediaRemoved(int i) {
        if (presenter.getMediaList().isEmpty()) {
            findViewById(R.id.tv_report).setSelected(false);
        }
    }

    /**
     * 调用相册
     */
    public final void selectImages() {
        // Asks only for the remaining room, for example a limit of 4 with 1 image picked requests
        // 3.
        PictureSelectUtil.selectImage(presenter.getMaxCount() - presenter.getMediaList().size(), true, false);
    }

    /**
     * 提交被举报用户的信息
     */
    public void submitReport() {
        String explain = explainEdit.getText().toString().trim();
        String phone = phoneText.getText().toString().trim();
        presenter.setReportMobile(phone);
        // The explanation and phone are trimmed; the switch becomes 1 when checked and 0 when not.
        presenter.uploadAndReport(explain, blackSwitch.isChecked() ? 1 : 0);
    }
}
