/*
 * Tracks which local music files are selected and drives the scan, selection and save steps for an
 * InviteLinkAdapter view. Two maps keyed by file path hold the state. selectedMusics is the full
 * selection, seeded from storage by loadSavedMusic. visibleMusics holds the tracks selected since
 * the last scan and is the map the view is told about. A scan runs as a background task, keeps
 * tracks longer than 20 seconds, reloads the stored selection and then reports to the view;
 * confirmSelection saves at most ten tracks as JSON and hands them back to the view.
 */
package app.selrilia.activity;

import medialoader.MediaScanner;

import app.view.contract.BaseView;

import android.text.TextUtils;

import com.luck.picture.lib.thread.PictureThreadUtils;
import app.image.AppBasePresenter;
import com.app.model.RuntimeData;
import com.app.model.protocol.bean.LocalMusic;
import com.app.util.MusicManageUtil;
import com.app.util.SPManager;
import com.app.util.SPUtilKeyManage;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.luck.picture.lib.tools.SdkVersionUtils;

import json.JsonUtil;

import musiclist.InviteLinkAdapter;

public class MusicSelectPresenter extends AppBasePresenter {
    public InviteLinkAdapter view;
    //已选音乐
    public HashMap<String, LocalMusic> selectedMusics;
     /**
      * Cleared at the end of every scan, so it holds only tracks selected since then.
      */
     public HashMap<String, LocalMusic> visibleMusics;
    public List<LocalMusic> musicList;

    public MusicSelectPresenter(InviteLinkAdapter view){
        this.view = view;
        selectedMusics = new HashMap<>();
        visibleMusics = new HashMap<>();
    }
    @Override
    public BaseView getIView() {
        return view;
    }
    public void removeMusic(LocalMusic localMusic){
        if (localMusic != null) {
            selectedMusics.remove(localMusic.getPath());
            visibleMusics.remove(localMusic.getPath());
            view.onSelectionChanged(visibleMusics);
        }
    }
    public void loadSavedMusic(){
        // Clearing first drops any selection not yet confirmed; since this runs after each scan, a
        // rescan resets selectedMusics to the stored list.
        selectedMusics.clear();
        // 读取音乐
        musicList = MusicManageUtil.Companion.getInstance().getMusicFormSP();
        if (musicList != null) {
            // Paths are keys, so duplicate paths in the stored list collapse into one entry, and
            // the later one wins.
            for (LocalMusic item : musicList) {
                selectedMusics.put(item.getPath(), item);
            }
        }
    }
    public void selectMusic(LocalMusic localMusic){
        if (localMusic != null) {
            // The same path replaces the earlier entry, so selecting a track twice keeps one entry
            // holding the latest object.
            selectedMusics.remove(localMusic.getPath());
            selectedMusics.put(localMusic.getPath(), localMusic);
            visibleMusics.remove(localMusic.getPath());
            visibleMusics.put(localMusic.getPath(), localMusic);
            view.onSelectionChanged(visibleMusics);
        }
    }
    /**
     * 扫描手机中的所有歌曲
     */
    public void scanLocalMusic() {
        List<LocalMusic> localMedia = new ArrayList<>();
        final PictureSelectionConfig config = PictureSelectionConfig.getCleanInstance();
        config.chooseMode = 3;
        // The scan runs in doInBackground and its folders arrive in onSuccess; the list filled
        // there is the one passed to onScanFinished.
        PictureThreadUtils.executeByIo(new PictureThreadUtils.SimpleTask<List<LocalMediaFolder>>() {

            @Override
            public List<LocalMediaFolder> doInBackground() {
                return new MediaScanner(RuntimeData.getInstance().getContext(), config).scan();
            }

            @Override
            public void onSuccess(List<LocalMediaFolder> data) {
                if (null != data && data.size() > 0) {
                    // Only the first folder returned is read.
                    LocalMediaFolder localMediaFolder = data.get(0);
                    boolean          isAndroidQ       = SdkVersionUtils.isQ();
                    for (LocalMedia item : localMediaFolder.getData()) {
                        // Strict limit in milliseconds: 20000 is skipped and 20001 is kept.
                        if (item.getDuration() > 20000L) {
                            // When isQ holds, the path is replaced by the Q path if it is present,
                            // otherwise by the real path.
                            if (isAndroidQ) {
                                if (!TextUtils.isEmpty(item.getAndroidQToPath())) {
                                    item.setPath(item.getAndroidQToPath());
                                } else {
                                    item.setPath(item.getRealPath());
                                }
                            }
                            localMedia.add(new LocalMusic(item.getFileName(), item.getDuration(), item.getPath()));
                        }
                    }
                } else {
                    // An empty list still reaches onScanFinished below.
                    view.showToast("手机上没有扫描到可以用的音乐哦～");
                }
                visibleMusics.clear();

                loadSavedMusic();
                view.onSelectionChanged(visibleMusics);
                view.onScanFinished(localMedia);
            }
        });
    }

    public void confirmSelection(){
        // Checked against the whole selection: 11 tracks are refused with a toast and nothing is
        // saved, while 10 are saved.
        if (selectedMusics.size() > 10) {
            view.showToast("列表最大储存10首音乐");
        } else {
            List<LocalMusic> list = getSelectedList();
            String json =JsonUtil.toJSONString(list);
            SPManager.getInstance().putString(SPUtilKeyManage.getUserKey("_MUSIC_DATA"), json);
            view.onSelectionConfirmed(list);
        }
    }
    public void startScan(){
        scanLocalMusic();
    }
    public final List<LocalMusic> getSelectedList() {
        // A new list on each call; its order follows HashMap iteration, not the order of
        // selection.
        return new ArrayList<>(selectedMusics.values());
    }
}
