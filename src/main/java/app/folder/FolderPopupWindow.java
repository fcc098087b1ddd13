/*
 * Shows a full-width dropdown list of media folders for a picture selector. The constructor
 * inflates the layout, picks the up and down arrow icons, caps the list at 60% of screen height
 * and creates the folder adapter through initViews. Callers feed folders in through updateFolders
 * and markSelectedFolders. They must call setArrowView before showAsDropDown or dismiss, because
 * both swap and rotate that arrow. Showing fades the background in and points the arrow up;
 * dismissing fades it out and points it down.
 */
package app.folder;

import app.picture.PictureResultCallback;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.R;
import com.luck.picture.lib.adapter.PictureAlbumDirectoryAdapter;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;
import com.luck.picture.lib.tools.AnimUtils;
import com.luck.picture.lib.tools.AttrsUtils;
import com.luck.picture.lib.tools.ScreenUtils;

import java.util.List;

/**
 * 文件夹
 */
public class FolderPopupWindow extends PopupWindow {
    public View rootViewBg;
    public PictureAlbumDirectoryAdapter folderAdapter;
    public RecyclerView folderList;
    public ImageView arrowView;
    public int maxHeight;
    public PictureSelectionConfig config;
    public int selectMode;
    /**
     * True only while super.dismiss() runs, so a dismiss() reached again during that call returns
     * at once instead of repeating the animations.
     */
    public boolean isDismissing = false;
    public Context context;
    public View rootView;

    public View contentView;

    public Drawable arrowDownDrawable;
    public Drawable arrowUpDrawable;

    public FolderPopupWindow(Context context, PictureSelectionConfig config) {
        this.context = context;
        this.config = config;

        // The choose mode is copied once here and passed to the adapter on each updateFolders
        // call.
        this.selectMode = config.chooseMode;

        contentView = LayoutInflater.from(context).inflate(R.layout.picture_window_folder, null);
        setContentView(contentView);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        setAnimationStyle(R.style.PictureThemeWindowStyle);
        setFocusable(true);
        // With focus and outside touch both enabled, a touch outside the window closes it, in
        // addition to the background tap handled in initViews.
        setOutsideTouchable(true);
        update();

        // Arrow icons come from style when it is set, then from the fixed wechat icons when
        // isWeChatStyle is true, else from upResId and downResId with theme attributes as fallback.
        // A set style with a zero id leaves that arrow null.
        if (config.style != null) {
            if (config.style.pictureTitleUpResId != 0) {
                arrowUpDrawable = ContextCompat.getDrawable(context, config.style.pictureTitleUpResId);
            }
            if (config.style.pictureTitleDownResId != 0) {
                arrowDownDrawable = ContextCompat.getDrawable(context, config.style.pictureTitleDownResId);
            }
        } else {
            if (config.isWeChatStyle) {
                arrowUpDrawable = ContextCompat.getDrawable(context, R.drawable.picture_icon_wechat_up);
                arrowDownDrawable = ContextCompat.getDrawable(context, R.drawable.picture_icon_wechat_down);
            } else {
                if (config.upResId != 0) {
                    arrowUpDrawable = ContextCompat.getDrawable(context, config.upResId);
                } else {
                    arrowUpDrawable = AttrsUtils.getTypeValueDrawable(context, R.attr.picture_arrow_up_icon, R.drawable.picture_icon_arrow_up);
                }
                if (config.downResId != 0) {
                    arrowDownDrawable = ContextCompat.getDrawable(context, config.downResId);
                } else {
                    arrowDownDrawable = AttrsUtils.getTypeValueDrawable(context, R.attr.picture_arrow_down_icon, R.drawable.picture_icon_arrow_down);
                }
            }
        }

        // Cap for the list height: a 2000px screen gives 1200px. It is only applied when there are
        // more than eight folders.
        maxHeight = (int) (ScreenUtils.getScreenHeight(context) * 0.6);
        initViews();
    }

    public void setArrowView(ImageView arrowView) {
        this.arrowView = arrowView;
    }

    public List<LocalMediaFolder> getFolders() {
        return folderAdapter.getFolderData();
    }

    public void updateFolders(List<LocalMediaFolder> folders) {
        folderAdapter.setChooseMode(selectMode);
        folderAdapter.bindFolderData(folders);
        ViewGroup.LayoutParams lp = folderList.getLayoutParams();
        // Nine or more folders fix the list at maxHeight so that it scrolls; eight or fewer let it
        // wrap its content.
        lp.height = folders != null && folders.size() > 8 ? maxHeight : ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * Check if the folder is empty
     */
    public boolean isFolderEmpty() {
        return folderAdapter.getFolderData().size() == 0;
    }

    public void setImageEngine(PictureResultCallback imageEngine) {
        // Each album item click is forwarded to the callback's onSelected.
        folderAdapter.setOnAlbumItemClickListener(imageEngine::onSelected);
    }

    @Override
    public void dismiss() {
        if (isDismissing) {
            return;
        }
        // The background fades out over 50ms while the arrow is set back to its down icon and
        // rotated back.
        rootViewBg.animate().alpha(0f).setDuration(50).start();
        arrowView.setImageDrawable(arrowDownDrawable);
        AnimUtils.rotateArrow(arrowView, false);
        isDismissing = true;
        super.dismiss();
        isDismissing = false;
    }

    /**
     * 标记已选文件夹
     */
    public void markSelectedFolders(List<LocalMedia> images) {
        try {
            List<LocalMediaFolder> folders = folderAdapter.getFolderData();
            int size = folders.size();
            int imagesSize = images.size();
            // Every folder's mark is reset first, then set if any selected image matches its
            // getName(). A folder whose getBucketId() is -1 is marked whenever images is non-empty. On any
            // exception the error is logged and the adapter is not rebound.
            for (int i = 0; i < size; i++) {
                LocalMediaFolder folder = folders.get(i);
                folder.setCheckedNum(0);

                for (int j = 0; j < imagesSize; j++) {
                    LocalMedia media = images.get(j);
                    if (folder.getName().equals(media.getParentFolderName())
                            || folder.getBucketId() == -1) {
                        // The checked number works as a flag: it is set to 1 on the first matching
                        // image, not counted per match.
                        folder.setCheckedNum(1);
                        break;
                    }
                }
            }
            folderAdapter.bindFolderData(folders);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public LocalMediaFolder getFolder(int position) {
        // Returns null for an empty list or for a position at or past the end.
        if (folderAdapter.getFolderData().size() > 0 && position < folderAdapter.getFolderData().size()) {
            return folderAdapter.getFolderData().get(position);
        }
        return null;

    }

    public void initViews() {
        rootViewBg = contentView.findViewById(R.id.rootViewBg);
        folderAdapter = new PictureAlbumDirectoryAdapter(config);
        folderList = contentView.findViewById(R.id.folder_list);
        folderList.setLayoutManager(new LinearLayoutManager(context));
        folderList.setAdapter(folderAdapter);
        rootView = contentView.findViewById(R.id.rootView);

        rootViewBg.setOnClickListener(this::onBgClick);
        // Below API 21, a tap on the root view also closes the window.
        if (Build.VERSION.SDK_INT < 21) {
            rootView.setOnClickListener(this::onRootClick);
        }
    }


    @Override
    public void showAsDropDown(View anchor) {
        try {
            // On API 24 the window is placed at x 0, directly under the anchor, using the anchor's
            // window coordinates: an anchor at y 100 with height 48 puts the popup at y 148. Other
            // versions use the platform dropdown placement.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
                int[] location = new int[2];
                anchor.getLocationInWindow(location);
                showAtLocation(anchor, Gravity.NO_GRAVITY, 0, location[1] + anchor.getHeight());
            } else {
                super.showAsDropDown(anchor);
            }
            // Cleared here so that a dismiss after this show is not skipped.
            isDismissing = false;
            arrowView.setImageDrawable(arrowUpDrawable);
            AnimUtils.rotateArrow(arrowView, true);
            // The background starts fading in 250ms after showing and takes 250ms. An exception
            // anywhere in this sequence is logged and the remaining steps are skipped.
            rootViewBg.animate().alpha(1f).setDuration(250).setStartDelay(250).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onRootClick(View view) {
        dismiss();
    }

    private void onBgClick(View view) {
        dismiss();
    }
}
