/*
 * Lets the user pick, preview, clear and upload one cover video, while showing example videos and
 * the allowed duration range. The presenter holds the picked media and the user options, and the
 * widget mirrors them in views. After creation it fetches examples and options. If the stored user
 * has both a cover URL and a preview URL, it shows that cover with the play icon and the close
 * button. The close button's visibility acts as the state flag: hidden means a tap on the content
 * area opens the video picker, and visible means the tap plays the current video. A pick comes
 * back through onActivityResult, and commit uploads only a newly picked video.
 */
package k.i.w.i.m.covervideo;

import app.image.BasePresenter;
import app.image.ImagePresenter;

import app.videocall.CallDialogManager;

import cover.video.CoverVideoPresenter;
import cover.video.ExampleAdapter;
import cover.video.ExampleView;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.activity.BaseWidget;
import com.app.model.form.VideoForm;
import com.app.model.protocol.UserOptionP;
import com.app.model.protocol.bean.TipPopup;
import com.app.model.protocol.bean.User;
import com.app.model.protocol.bean.VideoExample;
import com.app.util.PictureSelectUtil;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 *  上传封面视频
 */
public class KiwiCoverVideoWidget extends BaseWidget implements ExampleView {
    /**
     * Built in onCreateContent around the presenter; it is refreshed each time user options
     * arrive.
     */
    public ExampleAdapter adapter;
    public CoverVideoPresenter presenter;
    /**
     * 图片加载器
     */
    public ImagePresenter coverLoader;
    public RecyclerView examplesList;
    /**
     * Path of the cover already saved on the account; empty when there is none or after close;
     * played only when no newly picked media exists.
     */
    public String videoPath = "";
    public ImageView addButton;
    public ImageView contentImage;
    public TextView closeText;

    public KiwiCoverVideoWidget(Context context) {
        super(context);
    }

    public KiwiCoverVideoWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KiwiCoverVideoWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onExampleSelected(int index) {
        // The example's video URL and preview image travel together in a VideoForm to the player
        // route.
        VideoExample video = presenter.getExample(index);
        VideoForm form = new VideoForm(video.getCover_video_url(), video.getPreview_image_url());
        presenter.getRouter().openVideo(form);
    }

    @Override
    public void showTip(TipPopup tip) {
        presenter.getRouter().showTipPopup(tip);
    }

    @Override
    public void showUserOption(UserOptionP option) {
        adapter.notifyDataSetChanged();
        // The duration rule is shown in red, e.g. a minimum of 5 and a maximum of 30 render as
        // "5-30" seconds.
        setText(R.id.tv_cover_video_text_three, Html.fromHtml("3.视频时长<font color=\"#FA5656\">"+ option.getMin_duration()+"-" + option.getMax_duration() +"</font>秒，画面清晰，视频优质，审核成功率越高哦；"));
    }

    @Override
    public void onCoverSaved() {
        finish();
    }

    @Override
    public void addViewAction() {
        setViewOnClick(R.id.fl_content, clickListener);
        setViewOnClick(R.id.tv_commit, clickListener);
        setViewOnClick(R.id.tv_close, clickListener);
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.fl_content) {
                // The options carry the duration limits the picker needs, so taps are ignored
                // until they have loaded.
                if (null == presenter.getUserOption()) {
                    return;
                }
                // A hidden close button means no video is shown, so the picker opens for a single
                // video bounded by the minimum and maximum duration.
                if (closeText.getVisibility() != View.VISIBLE) {
                    PictureSelectUtil.selectVideo(1, false, presenter.getUserOption().getMin_duration(), presenter.getUserOption().getMax_duration(),presenter.getUserOption().getMax_duration());

                } else {
                    // No playback while a call is busy.
                    if (CallDialogManager.getInstance().isBusyNow()) {
                        return;
                    }
                    // A newly picked video takes priority over the saved cover path.
                    if (null != presenter.getMedia()) {
                        PictureSelectUtil.playVideo(presenter.getMedia().getPath());

                    } else {
                        PictureSelectUtil.playVideo(videoPath);
                    }
                }
            } else if (v.getId() == R.id.tv_commit) {
                // Upload needs newly picked media; an already saved cover alone does not count.
                if (null == presenter.getMedia()) {
                    showToast("请您选择封面视频");
                    return;
                }
                presenter.uploadCover();
            }else if(v.getId() == R.id.tv_close){
               // Returns to the empty state by forgetting both the saved path and the picked
               // media, so the next tap opens the picker again.
               addButton.setImageResource(R.mipmap.icon_cover_video_add_kiwi);
               setVisibility(R.id.tv_close,View.INVISIBLE);
               videoPath = "";
               presenter.setMedia(null);
               contentImage.setVisibility(View.INVISIBLE);
            }
        }
    };

    @Override
    public BasePresenter getPresenter() {
        // Both objects are created once; later calls return the same presenter.
        if (presenter == null) {
            presenter = new CoverVideoPresenter(this);
        }
        if (coverLoader == null) {
            coverLoader = new ImagePresenter(-1);
        }
        return presenter;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Only the first picked item is used; a null or empty result leaves the screen unchanged.
        if (requestCode == 14) {
            List<LocalMedia> result = PictureSelectUtil.getSelectResult(data);
            if (null != result && result.size() > 0) {
                LocalMedia media = result.get(0);
                presenter.assignMedia(media);
                coverLoader.displayImageOnly(media.getPath(), contentImage);
                addButton.setImageResource(R.mipmap.icon_content_play_cover_kiwi);
                setVisibility(R.id.tv_close,View.VISIBLE);
                contentImage.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        // Both requests start before the stored user is read; options arrive later through
        // showUserOption.
        presenter.fetchExamples();
        presenter.fetchAbilities();
        User user = presenter.getUser2();
        // Both URLs are required: the cover URL is used for playback and the preview URL for the
        // thumbnail.
        if(!TextUtils.isEmpty(user.getCover_url())&&!TextUtils.isEmpty(user.getCover_preview_url())){
            videoPath = user.getCover_url();
            coverLoader.displayImageAsync(user.getCover_preview_url(),contentImage);
            addButton.setImageResource(R.mipmap.icon_content_play_cover_kiwi);
            setVisibility(R.id.tv_close,View.VISIBLE);
            contentImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.cover_video_widget_kiwi);
        examplesList = (RecyclerView) findViewById(R.id.tv_examples);
        examplesList.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false));
        adapter = new ExampleAdapter(presenter);
        examplesList.setAdapter(adapter);
        addButton = (ImageView) findViewById(R.id.iv_add);
        contentImage = (ImageView) findViewById(R.id.iv_content);
        closeText = (TextView) findViewById(R.id.tv_close); 
    }

}
