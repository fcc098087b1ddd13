/*
 * Builds a post from text, media items, an optional topic and an optional voice recording, then
 * asks the presenter to publish it. The presenter owns the media list, the image limit, the topic
 * type and the loaded configuration; the widget appends picked items to that list and refreshes
 * the grid adapter. The record view reports a finished recording through voiceListener, which
 * stores its path and duration and starts publishing. Video cannot be combined with images or
 * voice, and the options dialog and its click handler both enforce this. On leaving, an unfinished
 * recording is reset and the fields are re-read from the record view.
 */
package k.i.w.i.m.createdynamic;

import app.audio.AudioControl;

import app.image.BasePresenter;

import app.dynamic.create.DynamicCreatePresenter;
import app.dynamic.create.DynamicCreateView;
import app.dynamic.create.DynamicMediaAdapter;

import app.model.Record;

import permission.DeniedPermission;
import permission.PermissionCallback;
import permission.PermissionHelper;

import app.videocall.CallDialogManager;

import com.app.util.BaseUtil;

import app.user.form.RingPopupForm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braletia.shape.AnsenTextView;
import com.app.activity.BaseWidget;
import com.app.dialog.CategorySelectDialog;
import com.app.model.protocol.bean.Dynamic;
import com.app.model.protocol.bean.PritaDex;
import com.app.util.PictureSelectUtil;
import com.luck.picture.lib.PictureVideoPlayActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.bravatro.kiwi.view.VoiceRecordView;

import java.util.ArrayList;
import java.util.List;

import k.i.w.i.m.KiwiTopicListDialog;
import k.i.w.i.m.dynamiclist.R;

/**
 * 创建动态
 */
public class KiwiCreateDynamicWidget extends BaseWidget implements DynamicCreateView {
    /**
     * Holds the shared state; the widget keeps no copy of the media list or topic.
     */
    public DynamicCreatePresenter presenter;
    public EditText contentEdit;
    public TextView wordLengthText;
    public DynamicMediaAdapter mediaAdapter;
    public RecyclerView mediaList;
    public VoiceRecordView voiceRecordView;
    /**
     * Milliseconds taken from the record view and compared after dividing by 1000, e.g. 3000 means
     * at least 3 seconds.
     */
    public int minRecordTime;
    /**
     * Together with recordingSeconds, this is the last known recording; an empty path or zero
     * seconds means no voice unless the view itself is still recording or finished.
     */
    public String recordingPath;
    public long recordingSeconds;
    public TextView recordWarningText;
    public KiwiTopicListDialog topicDialog;
    /**
     * Optional launch parameter that presets the topic.
     */
    public RingPopupForm editParam;
    public AnsenTextView addTopicText;
    public AnsenTextView topicText;

    public KiwiCreateDynamicWidget(Context context) {
        super(context);
    }

    public KiwiCreateDynamicWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KiwiCreateDynamicWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void openMediaPreview(int position) {
        // The adapter places an add slot after the items, so a position equal to the list size
        // (e.g. 2 with two items) opens the options dialog instead of a preview.
        if (position == presenter.getMediaList().size()) {
            CategorySelectDialog dialog = new CategorySelectDialog(getContext(), buildMediaOptions());
            dialog.setListener(popupListener);
            dialog.show();
        } else {
            LocalMedia media = presenter.getMedia(position);
            if (null == media) {
                return;
            }
            // Only the "video/mp4" type goes to the video player; anything else opens the image
            // preview at that position.
            if (TextUtils.equals(media.getMimeType(), "video/mp4")) {
                if (CallDialogManager.getInstance().isBusyNow()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), PictureVideoPlayActivity.class);
                intent.putExtra("videoPath", media.getPath());
                intent.putExtra("isExternalPreviewVideo", true);
                getActivity().startActivity(intent);
            } else {
                PictureSelectUtil.preview(position, presenter.getMediaList());
            }
        }
    }

    /**
     * 初始化显示动态数据列表
     */
    public final void initRecyclerView(){
        mediaList = (RecyclerView) findViewById(R.id.recyclerview);
        // Three-column vertical grid.
        mediaList.setLayoutManager(new GridLayoutManager(getContext(), 3,
                RecyclerView.VERTICAL, false));
        mediaAdapter = new DynamicMediaAdapter(presenter);
        mediaList.setAdapter(mediaAdapter);
    }

    /**
     * 加载页面上的数据
     */
    public final void loadPresenterData(){
        // Creates the presenter on demand so the configuration load always has an instance.
        if (presenter == null) {
            getPresenter();
        }
        presenter.loadConfiguration();
    }

    @Override
    public void onPublishSuccess(Dynamic dynamic) {
        finish();
    }


    @Override
    public void setEmptyState(boolean showEmpty) {
        // Created once and reused; it is refilled with the presenter's topics on every show.
        if (null == topicDialog) {
            topicDialog = new KiwiTopicListDialog(getContext());
        }
        topicDialog.showTopics(presenter.getTopicList());
        topicDialog.setTopicSelectListener(topicSelectListener);
        topicDialog.show();
    }


    @Override
    public void addViewAction() {
        contentEdit.addTextChangedListener(textWatcher);
        voiceRecordView.setVoiceListener(voiceListener);
        setViewOnClick(R.id.tv_topic,topicClickListener);
        setViewOnClick(R.id.tv_add_topic,topicClickListener);
        setViewOnClick(R.id.tv_delete,topicClickListener);
    }

    @Override
    public void notifyItemRemoved(int index) {
        // Any removal shows the recording area again, undoing the hide done for request code 14.
        setVisibility(R.id.cl_record_container, View.VISIBLE);
    }

    @Override
    public void onUploadFailed() {
        // The failure toast is posted 200 ms later, not shown at once.
        this.postDelayed(this::showPublishFailed, 200);
    }


    private void showPublishFailed() {
        showToast("呀！网络不稳定，发布失败了呢！稍后再试试吧～");
    }

    public View.OnClickListener topicClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The topic label and the add button both reload topics; delete clears the topic and
            // resets the publish type to 0.
            if(v.getId() == R.id.tv_topic || v.getId() == R.id.tv_add_topic){
                // 处理选择话题
                presenter.loadTopics();
            }else if(v.getId() == R.id.tv_delete){
                // 对应话题删除
                updateTopicView(false);
            }
        }
    };

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Counts the trimmed text, e.g. "  hi " shows "2/100字"; empty text leaves the previous
            // count on screen.
            String s1 = contentEdit.getText().toString().trim();
            if (!TextUtils.isEmpty(s1) && wordLengthText != null) {
                wordLengthText.setText(String.format("%d/100字", s1.length()));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    public final KiwiTopicListDialog.TopicSelectListener topicSelectListener = new KiwiTopicListDialog.TopicSelectListener() {
        @Override
        public void onTopicSelected(PritaDex topic) {
            // A null selection is treated as clearing the topic.
            if (null != topic) {
                setText(topicText, topic.getName());
                presenter.setPublishType(topic.getId());
                updateTopicView(true);
            } else {
                updateTopicView(false);
            }
        }
    };

    /**
     * 语音录制相关处理
     */

    public AudioControl voiceListener = new AudioControl() {
        @Override
        public void play(String path) {
        }

        @Override
        public void playWithDuration(String path, long duration) {
            // Stores the path and duration the record view reports, then immediately tries to
            // publish.
            recordingPath = path;
            recordingSeconds = duration;
            publishDynamic();
        }

        @Override
        public void stop() {
            // Clearing both fields leaves hasRecordedVoice to rely on the view's own state.
            recordingPath = "";
            recordingSeconds = 0;
        }

        @Override
        public boolean isPlaying() {
            // True only while no call is busy.
            return !CallDialogManager.getInstance().isBusyNow();
        }

        @Override
        public void pause() {
            recordingSeconds = 0;
        }

        @Override
        public void setVolume(int minSecond) {
            // Shows the minimum-length toast and drops the duration.
            showToast("请录制" + minSecond + "秒以上的语音");
            recordingSeconds = 0;
        }
    };


    public CategorySelectDialog.ItemClickListener popupListener = new CategorySelectDialog.ItemClickListener() {
        @Override
        public void onItemClick(int position, Record record) {
            // Positions follow buildMediaOptions: 0 camera, 1 photo, and 2 video when that option
            // is listed.
            if (position == 0) {
                if (CallDialogManager.getInstance().isBusyNow()) {
                    return;
                }
                // The camera opens only after the permission is granted; a denial does nothing
                // here.
                PermissionHelper.getHelper().requestCamera(new PermissionCallback() {
                    @Override
                    public void onPermissionsGranted(int requestCode) {
                        openCamera();
                    }

                    @Override
                    public void onPermissionsDenied(int requestCode, List<DeniedPermission> permission) {
                    }

                    @Override
                    public void onForceDenied(int requestCode) {
                    }
                }, true);
            } else if (position == 1) {
                pickImage();
            } else if (position == 2) {
                // These are the same two conditions that leave video out of buildMediaOptions,
                // checked again with a toast.
                if (presenter.hasImage()) {
                    showToast("视频和图片不能同时发布");
                    return;
                }
                if (hasRecordedVoice()) {
                    showToast("视频和语音不能同时发布");
                    return;
                }
                pickVideo();
            }
        }
    };


    public final void pickImage() {
        // Asks only for the remaining slots, e.g. a limit of 9 with 3 items present requests 6.
        PictureSelectUtil.selectImage(presenter.getImageLimit() - presenter.getMediaList().size(),false,false);
    }

    public void openCamera() {
        PictureSelectUtil.openCamera();
    }

    public final void pickVideo() {
        // The minimum video duration comes from the configuration, so nothing happens until it has
        // loaded.
        if (null == presenter || null == presenter.getDynamicConfiguration()) {
            return;
        }
        // One video, bounded by the configured minimum and the presenter's maximum.
        PictureSelectUtil.selectVideo(1, false, presenter.getDynamicConfiguration().getMin_video_duration(), presenter.getMaxVideoDuration(),30);
    }


    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new DynamicCreatePresenter(this);
        }
        return presenter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick changes nothing.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Appends every result, lowers the limit to 1 and hides the recording area.
        if (requestCode == 14) {
            List<LocalMedia> result = PictureSelectUtil.getSelectResult(data);
            for (LocalMedia item : result) {
                presenter.getMediaList().add(item);
            }
            presenter.setImageLimit(1);
            setVisibility(R.id.cl_record_container, View.GONE);
        } else if (requestCode == 15) {
            List<LocalMedia> result = PictureSelectUtil.getSelectResult(data);
            for (LocalMedia item : result) {
                presenter.getMediaList().add(item);
            }
        } else if (requestCode == 909) {
            // For this code only the first item is kept, and an empty result is ignored.
            List<LocalMedia> result = PictureSelectUtil.getSelectResult(data);
            if (null == result || result.size() <= 0) {
                return;
            }
            LocalMedia media = result.get(0);
            presenter.getMediaList().add(media);
        }
        // The grid is refreshed after every successful pick.
        updateAddButton(presenter.getMediaList().isEmpty());
    }



    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        try {
            // A failed cast is only logged; editParam then stays null and the topic is cleared.
            editParam = (RingPopupForm) getParam();
        } catch (Exception e) {
            e.printStackTrace();
        }if (editParam != null) {
            setText(topicText, editParam.getLabel());
            presenter.setPublishType(editParam.getRingType());
            updateTopicView(true);
        } else {
            updateTopicView(false);
        }
        // The warning string resource is rendered as HTML.
        recordWarningText.setText(Html.fromHtml(getResources().getString(R.string.create_dynamic_waring)));
        loadPresenterData();
        // The minimum is read from the view once creation has finished.
        minRecordTime = voiceRecordView.getShortTime();
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_create_dynamic_kiwi);
        contentEdit = (EditText) findViewById(R.id.et_content);
        wordLengthText = (TextView) findViewById(R.id.tv_word_length);
        voiceRecordView = (VoiceRecordView) findViewById(R.id.voice_record_view);
        topicText = (AnsenTextView)findViewById(R.id.tv_topic);
        addTopicText = (AnsenTextView)findViewById(R.id.tv_add_topic);
        recordWarningText = (TextView) findViewById(R.id.tv_record_warring);
        initRecyclerView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != voiceRecordView) {
            voiceRecordView.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != voiceRecordView) {
            // A recording still in progress is reset; the path and whole seconds are then copied
            // from the view, e.g. 4500 ms becomes 4.
            if (voiceRecordView.isRecording()) {
                voiceRecordView.resetRecord();
            }
            recordingPath = voiceRecordView.getRecordingFilePath();
            recordingSeconds = voiceRecordView.getRecordingTime() / 1000;
        }
    }

    @Override
    public void onConfigLoaded() {
        if (null == voiceRecordView || null == presenter.getDynamicConfiguration()) {
            return;
        }
        // The configured durations are in seconds and the view takes milliseconds.
        voiceRecordView.setMaxAudioTime(presenter.getMaxAudioDuration() * 1000);
        voiceRecordView.setMinAudioTime(presenter.getDynamicConfiguration().getMin_audio_duration() * 1000);
    }


    public final boolean hasRecordedVoice() {
        // Voice counts when both fields are set, or when the view is recording or finished even
        // though the fields are still empty.
        if (TextUtils.isEmpty(recordingPath)||recordingSeconds == 0) {
            if (null != voiceRecordView && (voiceRecordView.isRecording() || voiceRecordView.isRecordFinished())) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public void updateAddButton(boolean showAddButton) {
        // The flag is not used; the call only refreshes the adapter.
        if (null != mediaAdapter) {
            mediaAdapter.notifyDataSetChanged();
        }
    }

    public void updateTopicView(boolean showWithText) {
        // True shows the topic label and delete button and hides the add button; false reverses
        // this and resets the publish type to 0.
        if (showWithText) {
            setVisibility(addTopicText, View.GONE);
            setVisibility(topicText, View.VISIBLE);
            setVisibility(R.id.tv_delete, View.VISIBLE);
        } else {
            setVisibility(addTopicText, View.VISIBLE);
            setVisibility(topicText, View.GONE);
            setVisibility(R.id.tv_delete, View.GONE);
            presenter.setPublishType(0);
        }
    }

    public List<Record> buildMediaOptions() {
        List<Record> list = new ArrayList<>();
        list.add(new Record("拍照", getContext().getResources().getColor(R.color.black_color)));
        list.add(new Record("照片", getContext().getResources().getColor(R.color.black_color)));
        // Video is left out when voice or an image exists, which moves "取消" to position 2.
        if (!hasRecordedVoice() && !presenter.hasImage()) {
            // The note shows the maximum video length, e.g. 15 gives "(小于15s)".
            list.add(new Record("视频", getContext().getResources().getColor(R.color.black_color), "(小于" + presenter.getMaxVideoDuration() + "s)"));
        }
        list.add(new Record("取消", getContext().getResources().getColor(R.color.other_color)));
        return list;
    }


    /**
     * 发布动态
     */
    public void publishDynamic() {
        if (null == contentEdit) {
            return;
        }
        // Repeated taps within a short window are ignored.
        if (BaseUtil.isFastDoubleClick()) {
            return;
        }
        String content = contentEdit.getText().toString().trim();
        // A post with a video skips the media-count check and the voice handling.
        if (presenter.hasVideo()) {
            presenter.publish(content);
        } else if (presenter.getMediaList().size() == 0) {	//发动态需图片哦～
            showToast("发动态需图片哦～");
        } else {
            if (null != voiceRecordView) {
                // A recording in progress is stopped first; if it is shorter than the minimum,
                // publishing stops here.
                if (voiceRecordView.isRecording()) {
                    voiceRecordView.stopRecording();
                    recordingSeconds = voiceRecordView.getRecordingTime() / 1000;
                    if (recordingSeconds < minRecordTime / 1000) {
                        return;
                    }
                }
                // A saved recording below the minimum is discarded; otherwise the path and seconds
                // are refreshed from the view.
                if (recordingSeconds < minRecordTime / 1000 && !TextUtils.isEmpty(recordingPath)){
                    recordingSeconds = 0;
                    recordingPath = "";
                }else {
                    recordingPath = voiceRecordView.getRecordingFilePath();
                    recordingSeconds = voiceRecordView.getRecordingTime() / 1000;
                }
            }
            // Voice is attached only when hasRecordedVoice confirms it.
            if (hasRecordedVoice()) {
                presenter.publishWithDuration(content, recordingPath, recordingSeconds);
            } else {
                presenter.publish(content);
            }
        }
    }

}
