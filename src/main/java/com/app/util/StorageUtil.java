package com.app.util;

import android.content.Context;
import android.os.Environment;

import com.app.model.RuntimeData;

import java.io.File;

/**
 * 存储目录：应用内部目录、外部公共目录、外部私有目录
 */
public class StorageUtil {

    public static String getInternalFileStorageDirectory() {
        Context context = RuntimeData.getInstance().getContext();
        return context.getFilesDir().getAbsolutePath();
    }

    /**
     * 外部存储不可用时返回 null
     */
    public static String getExternalStorageDirectory() {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return null;
        }
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * 外部私有目录不可用时返回 null
     */
    public static String getExternalPrivateFilesDirectory() {
        File dir = RuntimeData.getInstance().getContext().getExternalFilesDir(null);
        if (dir == null) {
            return null;
        }
        return dir.getAbsolutePath();
    }
}
