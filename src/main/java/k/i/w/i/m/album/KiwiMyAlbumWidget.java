/*
 * Manages the user's album as a four-column grid. Tapping the slot after the last album opens an
 * image picker, and tapping an album opens a menu to preview or delete it. Long-press drags items.
 * Picked images come back in onActivityResult as new selected Album entries in the presenter's
 * list, and onSelectionChanged then updates the save button and redraws the grid. selectedIndex
 * carries the tapped position from onImageClick to the preview and delete actions.
 */
package k.i.w.i.m.album;

import click.NormalClickListener;

import app.image.BasePresenter;

import myalbum.AlbumAdapter;
import myalbum.AlbumPresenter;
import myalbum.AlbumView;

import itemdrag.DragLongPressCallback;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.view.ChatViewUtils;
import app.model.Record;

import com.app.activity.BaseWidget;
import com.app.dialog.CategorySelectDialog;
import com.app.dialog.DialogUtils;
import com.app.dialog.GeneralDialog;
import com.app.model.protocol.bean.Album;
import com.app.util.PictureSelectUtil;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class KiwiMyAlbumWidget extends BaseWidget implements AlbumView{
    public RecyclerView albumList;
    public AlbumPresenter presenter;
    public AlbumAdapter adapter;

    /**
     * Position last tapped in onImageClick; previewImage and deleteConfirmListener read it later,
     * after the menu and dialog return.
     */
    public int selectedIndex;

    public KiwiMyAlbumWidget(Context context) {
        super(context);
    }

    public KiwiMyAlbumWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KiwiMyAlbumWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onImageClick(int position) {
        selectedIndex = position;
        // A position equal to the list size is one past the last album and is treated as the add
        // slot: with 3 albums, position 3 opens the picker.
        if (position == presenter.getAlbumList().size()) {
            selectMoreImages();
        } else {
            // The order of these three entries matches the positions handled in itemMenuListener:
            // 0 previews, 1 deletes, and 2 (cancel) has no branch, so it does nothing.
            List<Record> menuItems = new ArrayList<>();
            menuItems.add(new Record(getString(R.string.find_big_image)));
            menuItems.add(new Record(getString(R.string.delete_image)));
            menuItems.add(new Record(getString(R.string.cancel)));

            CategorySelectDialog menuDialog = new CategorySelectDialog(getContext(), menuItems);
            menuDialog.setListener(itemMenuListener);
            menuDialog.show();
        }
    }

    public NormalClickListener saveClickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {
            if (v.getId() == R.id.tv_save) {
                // Checks run in order: selected albums are saved first; only if there are none is
                // a pending edit with a non-empty message confirmed; otherwise finish is called.
                List<Album> albums = presenter.getSelectedAlbums();
                if (albums != null && albums.size() > 0) {
                        presenter.saveSelectedAlbums();
                } else if (presenter.hasPendingEdit() && !TextUtils.isEmpty(presenter.getPendingMessage())) {
                        presenter.confirmPending();
                } else {
                    finish();
                }
            }
        }
    };

    public CategorySelectDialog.ItemClickListener itemMenuListener = new CategorySelectDialog.ItemClickListener() {
        @Override
        public void onItemClick(int position, Record object) {
            if (position == 0) { //查看大图
                previewImage();
            } else if (position == 1) {//删除图片
                showDeleteDialog();
            }
        }
    };

    public final void previewImage() {
        PictureSelectUtil.preview(presenter.getAlbum(selectedIndex).getFile_url());
    }

    public final void showDeleteDialog() {
        GeneralDialog dialog = new GeneralDialog(getContext(), getString(R.string.confirm_delete_this_image),
                "delete", deleteConfirmListener);
        dialog.show();
    }

    public final void selectMoreImages() {
        // Asks only for the remaining room: a limit of 8 with 3 albums allows 5 more. Request code
        // 188 is the one onActivityResult matches.
        PictureSelectUtil.selectImage(presenter.getMaxCount() - presenter.getAlbumList().size(), true, false, true, 188);
    }

    public GeneralDialog.ButtonListener deleteConfirmListener = new GeneralDialog.ButtonListener() {
        @Override
        public void onConfirm(String data1, String data2) {
            showProgress();
            presenter.deleteImage(selectedIndex);
        }

        @Override
        public void onNegative(String data) {

        }

        @Override
        public void onDismiss(String action) {
            DialogUtils.showSuccess(this, action);
        }
    };

    @Override
    public void addViewAction() {
        setViewOnClick(R.id.tv_save, saveClickListener);
    }

    @Override
    public void finish() {
        mActivity.setResult();
    }

    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new AlbumPresenter(this);
        }
        return presenter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 188: //选择图片
                List<LocalMedia> result = PictureSelectUtil.getSelectResult(data);
                // Each picked image becomes an Album with the compressed path as preview and the
                // original path as file URL, marked selected so it counts for the save button.
                for (LocalMedia localMedia : result) {
                    Album album = new Album();
                    album.setPreview_url(localMedia.getCompressPath());
                    album.setFile_url(localMedia.getPath());
                    album.setSelected(true);
                    presenter.getAlbumList().add(album);
                    onSelectionChanged(presenter.getAlbumList().isEmpty());
                }
                break;
        }
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        // The adapter is handed the presenter, so the presenter must already exist here;
        // loadAlbums is called only once the adapter is attached to the grid.
        adapter = new AlbumAdapter(presenter);
        albumList.setAdapter(adapter);
        presenter.loadAlbums();
        String first = "示例";
        String second = "\t\t照片高清,背景明亮,本人靓照";
        // Combines the two strings into one label, passing the two colour codes and the sizes 15
        // and 11 in that order.
        setText(R.id.tv_example_title, ChatViewUtils.buildTwoColorText(first, second, "#333333", "#7E6F8F", 15, 11));
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_my_album_kiwi);
        albumList = findViewById(R.id.recyclerview);
        albumList.setLayoutManager(new GridLayoutManager(getContext(), 4, LinearLayoutManager.VERTICAL, false));

        // Long-press dragging is turned on by overriding isLongPressDragEnabled to return true.
        DragLongPressCallback callback = new DragLongPressCallback() {
            @Override
            public boolean isLongPressDragEnabled() {
                return true;
            }
        };
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(albumList);
    }

    @Override
    public void onSelectionChanged(boolean isEmpty) {
        List<Album> albums = presenter.getSelectedAlbums();
        // The save button is marked selected only while at least one album is selected; the lookup
        // is null-checked before either branch touches the view.
        if (findViewById(R.id.tv_save) != null) {
            if (albums != null && albums.size() > 0) {
                findViewById(R.id.tv_save).setSelected(true);
            } else {
                findViewById(R.id.tv_save).setSelected(false);
            }
        }

        // Skipped when called before onAfterCreate has created the adapter.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
