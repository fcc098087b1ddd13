package medialoader;

import android.content.Context;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMediaFolder;
import com.luck.picture.lib.listener.OnQueryDataResultListener;
import com.luck.picture.lib.model.LocalMediaLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * 同步扫描本地媒体: 用PictureSelector的LocalMediaLoader按配置查询, 在后台线程等待结果返回;
 * 不能在主线程调用(结果在主线程送达)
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
        final CountDownLatch done = new CountDownLatch(1);
        new LocalMediaLoader(context, config).loadAllMedia(new OnQueryDataResultListener<LocalMediaFolder>() {
            @Override
            public void onComplete(List<LocalMediaFolder> data) {
                if (data != null) {
                    folders.addAll(data);
                }
                done.countDown();
            }
        });
        try {
            done.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return folders;
    }
}
