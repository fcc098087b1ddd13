package myalbum;

import android.text.TextUtils;

import app.analytics.ApiFacade;
import app.analytics.AppConfigApi;
import app.analytics.UserApi;
import app.image.AppBasePresenter;
import app.threadpool.ThreadManager;
import app.view.contract.BaseView;

import callback.DownloadCallback;

import com.alibaba.fastjson.JSONObject;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.AlbumListP;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.bean.Album;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The signed-in user's photos (/api/albums): added ones are uploaded and saved (/api/albums/create),
 * deleted (/api/albums/delete) and put in a new order (/api/albums/rank).
 */
public class AlbumPresenter extends AppBasePresenter {

    public AlbumView view;
    public UserApi userApi;
    public AppConfigApi fileApi;
    public List<Album> albums = new ArrayList<>();
    /** The photos' ids in their new order, after a move not yet saved. */
    public String pendingMessage = "";

    public AlbumPresenter(AlbumView view) {
        this.view = view;
        userApi = ApiFacade.getWishApi();
        fileApi = ApiFacade.getGiftApi();
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    public int getMaxCount() {
        return 8;
    }

    public List<Album> getAlbumList() {
        return albums;
    }

    public Album getAlbum(int position) {
        return albums.get(position);
    }

    /**
     * The photos picked on this page and not saved yet.
     */
    public List<Album> getSelectedAlbums() {
        List<Album> selected = new ArrayList<>();
        for (Album album : albums) {
            if (album.isSelected()) {
                selected.add(album);
            }
        }
        return selected;
    }

    public boolean hasPendingEdit() {
        return !TextUtils.isEmpty(pendingMessage);
    }

    public String getPendingMessage() {
        return pendingMessage;
    }

    public void loadAlbums() {
        userApi.loadAlbum(String.valueOf(getUser2().getId()), new RequestDataCallback<AlbumListP>() {
            @Override
            public void dataCallback(AlbumListP result) {
                if (checkCallbackData(result, true) && result.isSuccess()) {
                    showAlbums(result);
                }
            }
        });
    }

    private void showAlbums(AlbumListP result) {
        albums.clear();
        if (result.getAlbums() != null) {
            albums.addAll(result.getAlbums());
        }
        view.onSelectionChanged(albums.isEmpty());
    }

    public boolean moveAlbum(int from, int to) {
        // only saved photos move, and the add cell stays last
        if (from < 0 || to < 0 || from >= albums.size() || to >= albums.size()
                || albums.get(from).isSelected() || albums.get(to).isSelected()) {
            return false;
        }
        Collections.swap(albums, from, to);
        List<String> ids = new ArrayList<>();
        for (Album album : albums) {
            if (!album.isSelected()) {
                ids.add(album.getId());
            }
        }
        pendingMessage = TextUtils.join(",", ids);
        return true;
    }

    /**
     * Saves the new order of the photos.
     */
    public void confirmPending() {
        view.showProgress();
        userApi.rankAlbums(pendingMessage, new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol result) {
                view.requestDataFinish();
                if (checkCallbackData(result, true)) {
                    view.showToast(result.getError_reason());
                    if (result.isErrorNone()) {
                        pendingMessage = "";
                    }
                }
            }
        });
    }

    public void deleteImage(final int position) {
        final Album album = albums.get(position);
        if (album.isSelected()) {
            // not saved yet: it only leaves the page
            albums.remove(album);
            view.hideProgress();
            view.onSelectionChanged(albums.isEmpty());
            return;
        }
        userApi.deleteAlbum(album.getId(), new RequestDataCallback<GeneralResultP>() {
            @Override
            public void dataCallback(GeneralResultP result) {
                view.requestDataFinish();
                if (checkCallbackData(result, true)) {
                    if (result.isSuccess()) {
                        albums.remove(album);
                        view.onSelectionChanged(albums.isEmpty());
                    } else {
                        view.showToast(result.getError_reason());
                    }
                }
            }
        });
    }

    /**
     * Uploads the picked photos one after the other and adds each to the album.
     */
    public void saveSelectedAlbums() {
        view.showProgress();
        saveNext();
    }

    private void saveNext() {
        List<Album> selected = getSelectedAlbums();
        if (selected.isEmpty()) {
            view.requestDataFinish();
            loadAlbums();
            return;
        }
        final Album album = selected.get(0);
        fileApi.uploadFile(album.getFile_url(), "album", new DownloadCallback() {
            @Override
            public void onResult(final String key, JSONObject data) {
                if (TextUtils.isEmpty(key)) {
                    failed("照片上传失败");
                    return;
                }
                ThreadManager.getInstance().getIoExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        final AlbumListP result = userApi.createAlbum(key);
                        ThreadManager.getInstance().getExecutor().execute(new Runnable() {
                            @Override
                            public void run() {
                                if (result == null || !result.isSuccess()) {
                                    failed(result == null ? "照片保存失败" : result.getError_reason());
                                    return;
                                }
                                album.setSelected(false);
                                saveNext();
                            }
                        });
                    }
                });
            }
        });
    }

    private void failed(final String reason) {
        ThreadManager.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                view.requestDataFinish();
                view.showToast(reason);
            }
        });
    }
}
