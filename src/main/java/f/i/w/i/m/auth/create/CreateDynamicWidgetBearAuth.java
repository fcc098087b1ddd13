/*
 * Implements a widget for composing and publishing a post made of text plus either images or a
 * video. It inflates a text box with a character counter and a three-column media grid, and both
 * the grid adapter and every publish step go through one DynamicPublishPresenter, which holds the
 * media list and the loaded configuration. Tapping the grid's trailing slot opens an action dialog
 * whose rows lead to the camera, the image picker or the video picker. Picked media return through
 * onActivityResult, are appended to the presenter's list and the grid is refreshed. submitDynamic
 * validates the input before handing the text to the presenter; success finishes the widget and an
 * upload failure shows a delayed toast.
 */
package f.i.w.i.m.auth.create;

import app.image.BasePresenter;

import permission.PermissionCallback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.audio.AudioControl;
import app.videocall.CallDialogManager;
import app.model.Record;
import app.user.form.RingPopupForm;

import com.app.activity.BaseWidget;
import com.app.dialog.CategorySelectDialog;
import com.app.model.protocol.bean.Dynamic;
import com.app.util.PictureSelectUtil;
import com.luck.picture.lib.PictureVideoPlayActivity;
import com.luck.picture.lib.entity.LocalMedia;

import f.i.w.i.m.auth.R;

import java.util.ArrayList;
import java.util.List;

import app.dynamic.publish.DynamicPublishView;
import app.dynamic.publish.DynamicPublishPresenter;

import app.dynamic.publish.MediaGridAdapter;

import permission.DeniedPermission;
import permission.PermissionHelper;

import com.app.util.BaseUtil;

public class CreateDynamicWidgetBearAuth extends BaseWidget implements DynamicPublishView {
    /**
     * Created lazily by getPresenter and shared with the grid adapter, the pickers and the publish
     * calls.
     */
    public DynamicPublishPresenter presenter;

    public RecyclerView mediaList;
    public MediaGridAdapter mediaAdapter;

    public EditText contentInput;
    public TextView wordCountView;
    public RingPopupForm param;

    /**
     * Set and cleared only by the AudioControl built in initData.
     */
    public String voicePath;
    public long voiceDuration;


    /**
     * Built in initData; its positions must match the row order produced by buildActionItems.
     */
    public CategorySelectDialog.ItemClickListener chooseListener;
    public View.OnClickListener deleteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The delete button only hides itself, which through setDeleteVisible also resets the
            // presenter's publish type to 0.
            int i = v.getId();
            if (i == R.id.tv_delete) {
                setDeleteVisible(false);

            }
        }
    };
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reads the field rather than s and trims it, so "  hi " shows "2/100字"; text that is
            // empty after trimming leaves the previous count on screen.
            String content = contentInput.getText().toString().trim();

            if (!TextUtils.isEmpty(content)) {
                if (wordCountView != null) {
                    wordCountView.setText(String.format("%d/100字", content.length()));
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Every constructor runs initData after super, so chooseListener exists however the widget is
     * created.
     */
    public CreateDynamicWidgetBearAuth(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initData();
    }

    public CreateDynamicWidgetBearAuth(Context context, AttributeSet attrs) {
        super(context, attrs);

        initData();
    }

    public CreateDynamicWidgetBearAuth(Context context) {
        super(context);

        initData();
    }

    @Override
    public void onCreateContent() {
        // The views must be looked up after loadLayout; initRecycler also depends on this to find
        // the recycler view.
        loadLayout(R.layout.widget_create_dynamic_bear_auth);

        contentInput = (EditText) findViewById(R.id.et_content);
        wordCountView = (TextView) findViewById(R.id.tv_word_length);

        initRecycler();
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        try {
            // A failed cast is only logged and leaves param null, which hides the delete button
            // below.
            param = (RingPopupForm) getParam();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (param != null) {
            setDeleteVisible(true);
        } else {
            setDeleteVisible(false);
        }

        // Runs after setDeleteVisible, so the presenter is created here only if it does not exist
        // yet.
        loadDraft();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker leaves the list untouched and skips the grid refresh.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Results for request code 14 are appended and also set the publish type to 1; code 15
        // only appends.
        if (requestCode == 14) {
            List<LocalMedia> selectList = PictureSelectUtil.getSelectResult(data);
            for (LocalMedia localMedia : selectList) {
                presenter.getMediaList().add(localMedia);
            }
            presenter.setPublishType(1);

        } else if (requestCode == 15) {
            List<LocalMedia> selectList = PictureSelectUtil.getSelectResult(data);
            for (LocalMedia localMedia : selectList) {
                presenter.getMediaList().add(localMedia);
            }
        } else if (requestCode == 909) {
            // Unlike the other two branches, a null or empty result returns early, before the grid
            // refresh.
            List<LocalMedia> selectList = PictureSelectUtil.getSelectResult(data);
            if (null == selectList || selectList.size() <= 0) {
                return;
            }
            // Only the first selected item is kept.
            LocalMedia media = selectList.get(0);
            presenter.getMediaList().add(media);
        }

        // Runs after every OK result, including codes matched by no branch. The flag is true when
        // the list is empty, and this widget's updateEmptyState ignores it.
        updateEmptyState(presenter.getMediaList().isEmpty());
    }

    /**
     * 初始化,准备数据
     */
    private void initData() {
        // created but never kept
        new AudioControl() {
            @Override
            public boolean isPlaying() {
                // Reports playing whenever no call is in progress.
                return !(CallDialogManager.getInstance().isBusyNow());
            }

            @Override
            public void stop() {
                voicePath = "";
                voiceDuration = 0;
            }

            @Override
            public void play(String path) {

            }

            @Override
            public void playWithDuration(String path, long duration) {
                // Storing the recording triggers publishing straight away, and submitDynamic reads
                // the text box itself.
                voicePath = path;
                voiceDuration = duration;
                submitDynamic();
            }

            @Override
            public void setVolume(int d) {
                // Used here to report a recording shorter than d seconds, and it discards the
                // duration.
                showToast("请录制" + d + "秒以上的语音");
                voiceDuration = 0;
            }

            @Override
            public void pause() {
                voiceDuration = 0;
            }
        };
        chooseListener = new CategorySelectDialog.ItemClickListener() {
            @Override
            public void onItemClick(int position, Record item) {
                if (position == 0) {
                    // 权限校验
                    if (CallDialogManager.getInstance().isBusyNow()) {
                        return;
                    }
                    // The camera opens only when permission is granted; both denial callbacks are
                    // empty, so a refusal does nothing visible.
                    PermissionHelper.getHelper().requestCamera(new PermissionCallback() {
                        @Override
                        public void onForceDenied(int requestCode) {
                        }

                        @Override
                        public void onPermissionsGranted(int requestCode) {
                            openCamera();
                        }

                        @Override
                        public void onPermissionsDenied(int requestCode, List<DeniedPermission> deniedPermissions) {

                        }
                    }, true);
                } else if (position == 1) {
                    selectImage();
                } else if (position == 2) {
                    // When images are already in the list, the dialog row at position 2 is "取消",
                    // and this check returns before the video picker opens.
                    if (presenter.hasImageMedia()) {
                        showToast("视频和图片不能同时发布");
                        return;
                    }
                    selectVideo();
                }
            }
        };
    }

    /**
     * 初始化列表
     */
    public final void initRecycler() {
        mediaList = (RecyclerView) findViewById(R.id.recyclerview);
        // Three columns, scrolling vertically.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false);
        mediaList.setLayoutManager(layoutManager);

        // The adapter receives whatever the presenter field holds at this moment.
        mediaAdapter = new MediaGridAdapter(presenter);
        mediaList.setAdapter(mediaAdapter);
    }

    /**
     * 加载草稿
     */
    public final void loadDraft() {
        if (presenter == null) {
            getPresenter();
        }
        presenter.loadConfiguration();
    }

    public final void selectImage() {
        // Asks only for the remaining slots: with a maximum of 9 and 4 items already chosen, up to
        // 5 can be picked.
        PictureSelectUtil.selectImage((presenter.getMaxImageCount() - presenter.getMediaList().size()), false, false);
    }

    public final void selectVideo() {
            // Does nothing until the configuration has loaded; the minimum duration comes from the
            // configuration and the maximum from the presenter.
            if (presenter != null && presenter.getConfiguration() != null) {
            PictureSelectUtil.selectVideo(
                    1,
                    false,
                    presenter.getConfiguration().getMin_video_duration(),
                    presenter.getMaxVideoDuration(),
                    30
            );
        }
    }

    public void openCamera() {
        PictureSelectUtil.openCamera();
    }

    @Override
    public BasePresenter getPresenter() {
        // Returns one instance per widget, so loadDraft and the base widget share it.
        if (presenter == null) {
            presenter = new DynamicPublishPresenter(this);
        }

        return presenter;
    }

    @Override
    public void updateEmptyState(boolean isNeedAddItem) {
        // The flag is ignored and the whole grid is redrawn.
        if (mediaAdapter != null) {
            mediaAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onMediaRemoved(int position) {

    }

    @Override
    public void onConfigLoaded() {

    }

    public List<Record> buildActionItems() {
        List<Record> items = new ArrayList<>();
        // Row order is significant: indices 0, 1 and 2 are the positions chooseListener handles.
        items.add(new Record("拍照", this.getContext().getResources().getColor(R.color.black_color)));
        items.add(new Record("照片", this.getContext().getResources().getColor(R.color.black_color)));
        if (! presenter.hasImageMedia()) {
            // The video row is left out when images are present, moving "取消" up to index 2; the
            // label shows the limit, e.g. "(小于15s)" when the maximum is 15.
            items.add(new Record("视频", this.getContext().getResources().getColor(R.color.black_color), "(小于" + presenter.getMaxVideoDuration() + "s)"));
        }
        items.add(new Record("取消", this.getContext().getResources().getColor(R.color.other_color)));

        return items;
    }

    @Override
    public void previewMedia(int position) {
        // 添加媒体
        if (position == presenter.getMediaList().size()) {
            CategorySelectDialog categorySelectDialog= new CategorySelectDialog(getContext(), buildActionItems());
            categorySelectDialog.setListener(chooseListener);

            categorySelectDialog.show();
            return;
        }

        LocalMedia media = presenter.getMedia(position);
        if (media == null) {
            return;
        }

        // Only the exact type "video/mp4" opens the player; every other type goes to the picture
        // preview with the whole list.
        if (TextUtils.equals(media.getMimeType(), "video/mp4")) {
            // Playback is skipped while a call is in progress.
            if (CallDialogManager.getInstance().isBusyNow()) {
                return;
            }

            // 播放器
            Intent intent = new Intent(getActivity(), PictureVideoPlayActivity.class);
            intent.putExtra("videoPath", media.getPath());
            intent.putExtra("isExternalPreviewVideo", true);
            getActivity().startActivity(intent);
        } else {
            PictureSelectUtil.preview(position, presenter.getMediaList());
        }
    }

    public void submitDynamic() {
        if (contentInput == null) return;
        // Repeated taps in quick succession are dropped.
        if (BaseUtil.isFastDoubleClick()) return;

        String content = contentInput.getText().toString().trim();
        // A video post is published as it is.
        if (presenter.hasVideoMedia()) {
            presenter.publish(content);
            return;
        }

        // A post with no media is refused with a toast.
        if (presenter.getMediaList().size() == 0) {
            showToast("发动态需图片哦～");
            return;
        }

        presenter.publish(content);
    }

    @Override
    public void onPublishSuccess(Dynamic dynamic) {
        // Closes the widget once the presenter reports success.
        finish();
    }

    @Override
    public void addViewAction() {
        // Relies on contentInput having been found in onCreateContent.
        contentInput.addTextChangedListener(textWatcher);

        setViewOnClick(R.id.tv_delete, deleteClickListener);
    }

    @Override
    public void onUploadFailed() {
        // The toast is posted 200 ms later rather than shown at once.
        postDelayed(() -> showNetworkError(), 200);
    }

    private void showNetworkError() {
        showToast("呀！网络不稳定，发布失败了呢！稍后再试试吧～");
    }

    public void setDeleteVisible(boolean visible) {
        if (visible) {
            setVisibility(R.id.tv_delete, View.VISIBLE);
        } else {
            setVisibility(R.id.tv_delete, View.GONE);
            // Hiding the button also sets the publish type to 0, so the presenter must exist when visible
            // is false.
            presenter.setPublishType(0);
        }
    }
}
