/*
 * Builds the feedback form: a three-column grid of feedback types, a three-column grid of attached
 * images, a text box with a character counter, and a submit button. The widget holds no lists of
 * its own. The types, the selected type and the picked media all live in the FeedbackPresenter,
 * which both adapters also receive, so the view only refreshes its grids and counters after the
 * presenter's lists change. Picker results arrive through onActivityResult. A submit click goes to
 * uploadImagesAndSubmit, and onSubmitSuccess closes the screen.
 */
package k.i.w.i.m.feedback;

import app.image.BasePresenter;

import feedback.FeedbackImageAdapter;
import feedback.FeedbackOptionAdapter;
import feedback.FeedbackPresenter;
import feedback.FeedbackView;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.activity.BaseWidget;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.bean.FeedBackType;
import com.app.util.PictureSelectUtil;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class FeedBackWidgetKiwi extends BaseWidget implements FeedbackView {

    public RecyclerView typeList;
    public RecyclerView imageList;
    public EditText contentEdit;
    public TextView countView;
    public TextView commitView;
    public TextView imageNumberView;

    public FeedbackImageAdapter imageAdapter;
    public FeedbackPresenter presenter;

    /**
     * Trimmed text from the last submit click; only the commit listener sets it.
     */
    public String content;

    public FeedBackWidgetKiwi(Context context) {
        super(context);
    }

    public FeedBackWidgetKiwi(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FeedBackWidgetKiwi(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.feedback_widget_kiwi);
        contentEdit = findViewById(R.id.et_feedback);
        countView = findViewById(R.id.tv_count);
        commitView = findViewById(R.id.tv_commit);
        imageNumberView = findViewById(R.id.tv_image_number);
    }


    @Override
    public void onAfterCreate() {
        // setImageNumber and initFeedbackTypes both read presenter, so getPresenter must already
        // have created it. The types are added before the option adapter is built on the same
        // presenter.
        super.onAfterCreate();
        setImageNumber(0);
        initFeedbackTypes();
        typeList = findViewById(R.id.recyclerview_type);
        typeList.setLayoutManager(new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false));
        typeList.setAdapter(new FeedbackOptionAdapter(presenter));

        initImageList();
    }

    @Override
    public void addViewAction() {
        commitView.setOnClickListener(commitClickListener);
        contentEdit.addTextChangedListener(contentWatcher);
    }


    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new FeedbackPresenter(this);
        }
        return presenter;
    }

    @Override
    public void onSubmitSuccess(BaseProtocol baseProtocol) {
        // Without an activity there is nothing to finish. The close is posted 200 ms later on the
        // calling thread's looper instead of running at once.
        if (mActivity == null) {
            return;
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 200);
    }

    /**
     * set the hint of how many images are selected
     */
    public void setImageNumber(int imageCount) {
        // Shows the count, a slash and the presenter's limit. refreshImages and onImageRemoved
        // pass the current media count.
        imageNumberView.setText(imageCount + "/" + presenter.getMaxImageCount());
    }

    /**
     * init the types for the feed back
     */
    public final void initFeedbackTypes() {
        presenter.getCommentTypes().add(new FeedBackType("feature", getString(R.string.feature_suggestions)));
        presenter.getCommentTypes().add(new FeedBackType("bug", getString(R.string.bug_suggestions)));
        presenter.getCommentTypes().add(new FeedBackType("content", getString(R.string.content_suggestions)));
        presenter.getCommentTypes().add(new FeedBackType("experience", getString(R.string.experience_suggestions)));
        presenter.getCommentTypes().add(new FeedBackType("other", getString(R.string.other_suggestions)));

        // The first entry, feature, is preselected. Calling this method again would append the
        // five types a second time.
        presenter.setSelectedType(presenter.getCommentTypes().get(0));
    }

    /**
     * init list to show the images
     */
    public void initImageList() {
        imageList = findViewById(R.id.recyclerview_image);
        imageList.setLayoutManager(new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false));
        imageAdapter = new FeedbackImageAdapter(presenter);
        imageList.setAdapter(imageAdapter);
    }

    //the slot after the last image opens the image picker, other slots preview the image
    @Override
    public void onImageClick(int position) {
        // The adapter's extra slot sits at index size. With two images, positions 0 and 1 preview
        // an image and position 2 opens the picker.
        if (position == presenter.getMediaList().size()) {
            openImagePicker();
        } else {
            PictureSelectUtil.preview(position, presenter.getMediaList());
        }
    }

    /**
     * open the image picker
     */
    public final void openImagePicker() {
        // Only the remaining room is requested. If the limit were 9 and 4 images were attached,
        // the picker would allow 5 more.
        PictureSelectUtil.selectImage(
                presenter.getMaxImageCount() - presenter.getMediaList().size(),
                true, false);
    }

    public void refreshImages() {
        imageAdapter.notifyDataSetChanged();
        setImageNumber(presenter.getMediaList().size());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks change nothing. Only request code 15 appends picked media, but any OK
        // result refreshes the grid and the counter.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 15:
                List<LocalMedia> medias = PictureSelectUtil.getSelectResult(data);
                for (LocalMedia media : medias) {
                    presenter.getMediaList().add(media);
                }
                break;
        }
        refreshImages();
    }


    @Override
    public void onImageRemoved() {
        setImageNumber(presenter.getMediaList().size());
    }


    /**
     * listener for the commit button click
     */
    public View.OnClickListener commitClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_commit) {
                content = contentEdit.getText().toString().trim();
                // Length is checked after trimming, so text that is 5 characters once its spaces
                // are removed is rejected with a toast. Nothing shorter than 8 is sent.
                if (TextUtils.isEmpty(content) || content.length() < 8) {
                    showToast(R.string.no_less_8);
                    return;
                }
                presenter.uploadImagesAndSubmit(content);
            }
        }
    };

    /**
     * show the count of current text
     */
    public TextWatcher contentWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Past 240 characters the counter keeps its last value and a toast appears on every
            // further change. The text itself is not shortened here.
            if (s.length() <= 240) {
                countView.setText(s.length() + "/240");
            } else {
                showToast("最大限制为240");
            }
        }
    };


}
