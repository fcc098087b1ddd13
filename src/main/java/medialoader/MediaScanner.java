package medialoader;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 同步扫描本地音频: 在调用线程查询媒体库(与PictureSelector的LocalMediaLoader同一张表), 结果放在一个文件夹里;
 * 不用LocalMediaLoader: 它在IO线程池里查询, 完成时取消池中所有任务, 在池里等它的任务也被取消
 */
public class MediaScanner {

    public final Context context;
    public final PictureSelectionConfig config;

    public MediaScanner(Context context, PictureSelectionConfig config) {
        this.context = context;
        this.config = config;
    }

    public List<LocalMediaFolder> scan() {
        final List<LocalMediaFolder> folders = new ArrayList<>();
        final List<LocalMedia> data = new ArrayList<>();
        String[] projection = {MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.DISPLAY_NAME, MediaStore.Files.FileColumns.DURATION};
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Files.getContentUri("external"), projection,
                MediaStore.Files.FileColumns.MEDIA_TYPE + "=?", new String[]{String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO)}, "_id DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                LocalMedia media = new LocalMedia();
                media.setPath(cursor.getString(0));
                media.setRealPath(cursor.getString(0));
                media.setFileName(cursor.getString(1));
                media.setDuration(cursor.getLong(2));
                data.add(media);
            }
        }
        if (!data.isEmpty()) {
            LocalMediaFolder folder = new LocalMediaFolder();
            folder.setData(data);
            folders.add(folder);
        }
        return folders;
    }
}
