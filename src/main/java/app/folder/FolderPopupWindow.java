package app.folder;

import app.compat.DrawableHelper;
import app.folder.adapter.FolderAdapter;
import app.picture.PictureResultCallback;
import app.util.ArrowAnimator;
import app.util.ScreenUtil;
import app.util.ThemeUtil;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.R;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;

import java.util.List;

/**
 * 文件夹
 */
public class FolderPopupWindow extends PopupWindow {
    public View rootViewBg;
    public FolderAdapter folderAdapter;
    public RecyclerView folderList;
    public ImageView arrowView;
    public int maxHeight;
    public PictureSelectionConfig config;
    public int selectMode;
    public boolean isDismissing = false;
    public Context context;
    public View rootView;

    public View contentView;

    public Drawable arrowDownDrawable;
    public Drawable arrowUpDrawable;

    public FolderPopupWindow(Context context, PictureSelectionConfig config) {
        this.context = context;
        this.config = config;

        // Copied once here; every updateFolders passes it on to the adapter.
        this.selectMode = config.chooseMode;

        // Inflated before initViews, which looks up its child views in contentView.
        contentView = LayoutInflater.from(context).inflate(R.layout.picture_window_folder, null);
        setContentView(contentView);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        setAnimationStyle(R.style.PictureThemeWindowStyle);
        setFocusable(true);
        setOutsideTouchable(true);
        update();

        // Arrow icons come from Ul7 when it is set, then from the fixed wechat icons when hT43 is
        // true, else from gU89 and mj90 with theme attributes as fallback. A set Ul7 with a zero
        // id leaves that arrow null.
        if (config.style != null) {
            if (config.style.pictureTitleUpResId != 0) {
                arrowUpDrawable = DrawableHelper.getDrawableCompat(context, config.style.pictureTitleUpResId);
            }
            if (config.style.pictureTitleDownResId != 0) {
                arrowDownDrawable = DrawableHelper.getDrawableCompat(context, config.style.pictureTitleDownResId);
            }
        } else {
            if (config.isWeChatStyle) {
                arrowUpDrawable = DrawableHelper.getDrawableCompat(context, R.drawable.picture_icon_wechat_up);
                arrowDownDrawable = DrawableHelper.getDrawableCompat(context, R.drawable.picture_icon_wechat_down);
            } else {
                if (config.upResId != 0) {
                    arrowUpDrawable = DrawableHelper.getDrawableCompat(context, config.upResId);
                } else {
                    arrowUpDrawable = ThemeUtil.getThemeDrawable(context, R.attr.picture_arrow_up_icon);
                }
                if (config.downResId != 0) {
                    arrowDownDrawable = DrawableHelper.getDrawableCompat(context, config.downResId);
                } else {
                    arrowDownDrawable = ThemeUtil.getThemeDrawable(context, R.attr.picture_arrow_down_icon);
                }
            }
        }

        // Height cap for the list: 60% of screen height, e.g. 2000px gives 1200px.
        maxHeight = (int) (ScreenUtil.getScreenHeight(context) * 0.6);
        initViews();
    }

    public void setArrowView(ImageView arrowView) {
        this.arrowView = arrowView;
    }

    public List<LocalMediaFolder> getFolders() {
        return folderAdapter.getData();
    }

    public void updateFolders(List<LocalMediaFolder> folders) {
        folderAdapter.setSelectMode(selectMode);
        folderAdapter.bindData(folders);
        ViewGroup.LayoutParams lp = folderList.getLayoutParams();
        // More than 8 folders caps the list at maxHeight; 8 or fewer wrap their content.
        lp.height = folders != null && folders.size() > 8 ? maxHeight : ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * Check if the folder is empty
     */
    public boolean isFolderEmpty() {
        return folderAdapter.getData().size() == 0;
    }

    public void setImageEngine(PictureResultCallback imageEngine) {
        folderAdapter.setImageEngine(imageEngine);
    }

    @Override
    public void dismiss() {
        // Guards against re-entry while super.dismiss runs; the flag is cleared again once it
        // returns.
        if (isDismissing) {
            return;
        }
        rootViewBg.animate().alpha(0f).setDuration(50).start();
        // arrowView must be set through setArrowView before the popup is shown or dismissed.
        arrowView.setImageDrawable(arrowDownDrawable);
        ArrowAnimator.rotateArrow(arrowView, false);
        isDismissing = true;
        super.dismiss();
        isDismissing = false;
    }

    /**
     * 标记已选文件夹
     */
    public void markSelectedFolders(List<LocalMedia> images) {
        try {
            List<LocalMediaFolder> folders = folderAdapter.getData();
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
                        folder.setCheckedNum(1);
                        break;
                    }
                }
            }
            folderAdapter.bindData(folders);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public LocalMediaFolder getFolder(int position) {
        // Positions at or past the end return null.
        if (folderAdapter.getData().size() > 0 && position < folderAdapter.getData().size()) {
            return folderAdapter.getData().get(position);
        }
        return null;

    }

    public void initViews() {
        rootViewBg = contentView.findViewById(R.id.rootViewBg);
        folderAdapter = new FolderAdapter(config);
        folderList = contentView.findViewById(R.id.folder_list);
        folderList.setLayoutManager(new LinearLayoutManager(context));
        folderList.setAdapter(folderAdapter);
        rootView = contentView.findViewById(R.id.rootView);

        rootViewBg.setOnClickListener(this::onBgClick);
        // Below API 21, tapping rootView also dismisses the popup.
        if (Build.VERSION.SDK_INT < 21) {
            rootView.setOnClickListener(this::onRootClick);
        }
    }


    @Override
    public void showAsDropDown(View anchor) {
        try {
            // On API 24 the popup is placed by hand at the anchor's window y plus its height,
            // instead of the default drop-down.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
                int[] location = new int[2];
                anchor.getLocationInWindow(location);
                showAtLocation(anchor, Gravity.NO_GRAVITY, 0, location[1] + anchor.getHeight());
            } else {
                super.showAsDropDown(anchor);
            }
            isDismissing = false;
            arrowView.setImageDrawable(arrowUpDrawable);
            ArrowAnimator.rotateArrow(arrowView, true);
            // The dim background fades in over 250 ms after a 250 ms delay; dismiss fades it out
            // in 50 ms.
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
