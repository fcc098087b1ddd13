/*
 * Builds and manages the app's storage paths and files. getSavePath picks a root from the
 * RuntimeData storage flags; most path getters append the folder name from getFolderName plus a
 * fixed subfolder and create that directory with makeDir, while getPluginPath and getPrivatePath
 * start from internal storage instead. The other methods delete, copy, measure and name files, and
 * format byte counts for display. FOLDER_NAME is shared state: setFolderName sets it, and
 * getFolderName fills it with the package name on first use when external storage is selected.
 */
package com.app.util;


import android.annotation.SuppressLint;
import android.os.Build;
import android.text.TextUtils;

import com.app.model.RuntimeData;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.nio.channels.FileChannel;
import java.util.UUID;

public class FileUtil {
	/**
	 * Appended directly to the save root with no separator added; stays empty unless set by
	 * setFolderName or filled by getFolderName.
	 */
	private static String FOLDER_NAME = "";
	/**
	 * 50 * 1024 * 1024 = 52,428,800 bytes, the size handed to getSavePath by the path getters.
	 */
	private static final long MIN_STORAGE = 50 * 1024 * 1024;

	/**
	 * Recursively removes everything inside file but leaves file itself. A directory's children
	 * are cleared before it is deleted, since File.delete fails on a non-empty directory; for a
	 * plain file listFiles returns null, so the recursive call returns at once.
	 */
	public static void clearCache(File file) {
		if (file == null) {
			return;
		}
		File[] files = file.listFiles();
		if (files == null) {
			return;
		}
		for (File f : files) {
			if (f.isDirectory()) {
				clearCache(f);
				try {
					f.delete();
				} catch (Exception e) {
				}
			} else if (f.exists()) {
				clearCache(f);
				try {
					f.delete();
				} catch (Exception e) {

				}
			}
		}

	}

	public static void clearCacheByPath(String path) {
		if (TextUtils.isEmpty(path)) {
			return;
		}
		File file = new File(path);
		clearCache(file);
	}

	/**
	 * Copies through FileChannel.transferTo. Paths that match ignoring case return without
	 * copying, and a missing or directory source is logged and skipped. fromPath must not be null
	 * because it is dereferenced before the try block; other errors are logged, not thrown, and
	 * the finally block closes both channels.
	 */
	public static void copyFile(String fromPath, String toPath) {
		if (fromPath.equalsIgnoreCase(toPath)) {
			return;
		}
		FileChannel fromChannel = null;
		FileChannel toChannel = null;
		try {
			File file = new File(fromPath);
			if (!file.exists() || file.isDirectory()) {
				MLog.w("fileutil","file not exists or is directory:"+file);
				return;
			}
			File toFile = new File(toPath);
			toFile.deleteOnExit();
			fromChannel = new FileInputStream(new File(fromPath)).getChannel();
			toChannel = new FileOutputStream(toFile).getChannel();
			fromChannel.transferTo(0, fromChannel.size(), toChannel);
			fromChannel.close();

		} catch (Exception e) {
			e.printStackTrace();
			MLog.e(e.getLocalizedMessage());
		} finally {
			try {
				if (fromChannel != null) {
					fromChannel.close();
				}
				if (toChannel != null) {
					toChannel.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

    public static void deleteFile(String path) {
	    if(TextUtils.isEmpty(path)){
	        return;
        }
        File file=new File(path);
	    if(file.exists()){
	        file.delete();
        }
    }

	/**
	 * Deletes only direct children; a subdirectory that still has content stays, since File.delete
	 * fails on it.
	 */
	public static void deleteFilesByDirectory(String directoryPath) {
		File directory = new File(directoryPath);
		if (!directory.exists() || !directory.isDirectory()) {
			return;
		}
		File[] files = directory.listFiles();
		if (files == null) {
			return;
		}
		for (File file : files) {
			file.delete();
		}
	}

	/**
	 * 获取存储音频的目录
	 * 
	 * @return 如果在获取失败或者SD卡不可用，则返回null
	 */
	public static String getAudioCachePath() {
		String savePath = getCachePath();
		if (TextUtils.isEmpty(savePath)) {
			return null;
		}

		savePath += "/audio";
		makeDir(savePath);
		return savePath;
	}

	/**
	 * Returns an empty string rather than null when no cache directory is available.
	 */
	public static String getCacheFilePath(String playUrl) {
		File file = getVideoCacheFile(playUrl);
		if (file == null) {
			return "";
		}
		return file.getAbsolutePath();
	}

	/**
	 * 获取存储缓存文件的目录
	 * 
	 * @return 如果在获取失败或者SD卡不可用，则返回null
	 */
	public static String getCachePath() {
		String savePath = FileUtil.getSavePath(MIN_STORAGE);
		if (TextUtils.isEmpty(savePath)) {
			return null;
		}

		savePath += FileUtil.getFolderName() + "/cache";

		makeDir(savePath);
		return savePath;
	}

	/**
	 * 获取对应路径占用的存储大小
	 */
	public static String getCurrentAppCacheSize(String path) {
		try {
			double size = getFolderSize(new File(path));
			return getFormatSize(size);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * 获取当前应用的存储目录
	 * 
	 * @return 如果在获取失败或者SD卡不可用，则返回null
	 */
	public static String getCurrentAppSavePath() {
		String savePath = FileUtil.getSavePath(MIN_STORAGE);
		if (TextUtils.isEmpty(savePath)) {
			return null;
		}

		savePath += FileUtil.getFolderName();

		return savePath;
	}

	/**
	 * 获取文件扩展名
	 */
	public static String getFileExtendName(String filePathName) {
		if (TextUtils.isEmpty(filePathName)) {
			return null;
		}
		int index = filePathName.lastIndexOf('.');
		if (index < 0) {
			return "unknown";
		}
		return filePathName.substring(index + 1);
	}

	public static String getFileName(String path) {
		if (TextUtils.isEmpty(path)) {
			return "";
		}
		path = path.trim();
		// With no slash, lastIndexOf gives -1 and the whole trimmed string is returned.
		int index = path.lastIndexOf("/");
		return path.substring(index + 1);
	}

	public static String getFileNameByUrl(String url) {
		if (TextUtils.isEmpty(url)) {
			return null;
		}
		int queryIndex = url.lastIndexOf('?');
		int slashIndex = url.lastIndexOf('/');
		if (queryIndex > 0 && slashIndex >= queryIndex) {
			// 当URL为?link=http://example.com/xxx.jpg 的形式，随机生成文件名以免冲突。
			return UUID.randomUUID().toString();
		}
		return url.substring(slashIndex + 1, queryIndex < 0 ? url.length() : queryIndex);
	}

	public static String getFilePath() {
		String filePath = FileUtil.getSavePath(MIN_STORAGE) + FileUtil.getFolderName() + "/file";

		makeDir(filePath);
		return filePath;
	}

	/**
	 * 保存文件夹名称
	 */
	public static String getFolderName() {
		// The package name is filled in only when external storage is selected and no name is set
		// yet; otherwise the current name is returned, possibly empty, and paths go straight under
		// the save root.
		if (RuntimeData.getInstance().isSDCardExternalStore() && TextUtils.isEmpty(FOLDER_NAME)) {
			FOLDER_NAME = Util.getPackageName(RuntimeData.getInstance().getContext());
		}
		return FOLDER_NAME;
	}

	/**
	 * 获取文件夹大小
	 */
	public static double getFolderSize(File file) throws Exception {
		double size = 0;
		try {
			// For a plain file listFiles returns null; the resulting NullPointerException is
			// caught and the size counts as 0. Nested folders are added recursively.
			File[] fileList = file.listFiles();
			for (int i = 0; i < fileList.length; i++) {
				if (fileList[i].isDirectory()) {
					size = size + getFolderSize(fileList[i]);
				} else {
					size = size + fileList[i].length();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return size;
	}

	/**
	 * 格式化存储大小
	 */
	public static String getFormatSize(double size) {
		// Each step divides by 1024: 1536 bytes is 1.5 KB and prints as 1.50 KB, while 500 bytes
		// stays below 1 KB and prints as 500.0 Byte.
		if (size == 0) {
			return "0";
		}
		double kiloByte = size / 1024.0;
		if (kiloByte < 1) {
			return size + " Byte";
		}

		double megaByte = kiloByte / 1024.0;
		if (megaByte < 1) {
			// Built from Double.toString so HALF_UP rounds the printed decimal value rather than
			// the binary expansion of the double.
			BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
			return result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + " KB";
		}

		double gigaByte = megaByte / 1024.0;
		if (gigaByte < 1) {
			BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
			return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + " MB";
		}

		double teraBytes = gigaByte / 1024.0;
		if (teraBytes < 1) {
			BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
			return result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + " GB";
		}
		BigDecimal result4 = new BigDecimal(teraBytes);
		return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + " TB";
	}

	/**
	 * 获取存储图片的目录
	 * 
	 * @return 如果在获取失败或者SD卡不可用，则返回null
	 */
	public static String getImageCachePath() {
		String savePath = getSavePath(MIN_STORAGE);
		if (TextUtils.isEmpty(savePath)) {
			return null;
		}

		savePath += FileUtil.getFolderName() + "/image";
		makeDir(savePath);
		return savePath;
	}

	/**
	 * 获取存储日志的目录
	 */
	public static String getLogPath() {
		String logPath = FileUtil.getSavePath(MIN_STORAGE) + FileUtil.getFolderName() + "/log";

		makeDir(logPath);
		return logPath;
	}

    /**
     * 获取包名下的缓存目录
     *
     * @return 如果在获取失败或者SD卡不可用，则返回null
     */
    public static String getPakageCachePath() {
        String savePath = getSavePath(MIN_STORAGE);
        if (TextUtils.isEmpty(savePath)) {
            return null;
        }

        // Always appends the package name, whatever FOLDER_NAME holds.
        savePath += Util.getPackageName(RuntimeData.getInstance().getContext()) + "/cache";
        makeDir(savePath);
        return savePath;
    }

	/**
	 * 获取图片文件 picture.png 的完整路径
	 * 
	 * @param isCamera
	 *            为true时先删除已存在的文件
	 */
	public static String getPicturePath(boolean isCamera) {
		String savePath = getSavePath(MIN_STORAGE) + FileUtil.getFolderName() + "/file";
		makeDir(savePath);

		savePath += "/picture.png";
		// True removes any earlier picture.png so nothing stale remains at the returned path.
		if (isCamera) {
			FileUtil.deleteFile(savePath);
		}
		return savePath;
	}

	/**
	 * 获取存储插件的目录
	 */
	public static String getPluginPath() {
		String pluginPath = StorageUtil.getInternalFileStorageDirectory() + "/lib";

		makeDir(pluginPath);
		return pluginPath;
	}

	public static String getPrivatePath() {

		// Reads the field directly, so the package-name default from getFolderName is not applied
		// here.
		String privatePath = StorageUtil.getInternalFileStorageDirectory() + FOLDER_NAME;

		makeDir(privatePath);
		return privatePath;
	}

	/**
	 * Root order: external storage when that flag is set, else the external private files
	 * directory, else internal storage. A file sitting where the root folder should be is deleted
	 * and replaced by a directory.
	 */
	public static String getSavePath(long size) {
		String savePath;
		if (RuntimeData.getInstance().isSDCardExternalStore()) {
			savePath = StorageUtil.getExternalStorageDirectory();
		} else if (RuntimeData.getInstance().isSDCardPrivateStore()) {
			savePath = StorageUtil.getExternalPrivateFilesDirectory();
		} else {
			savePath = StorageUtil.getInternalFileStorageDirectory();
		}

		if (!TextUtils.isEmpty(savePath)) {
			File file = new File(savePath);
			if (!file.exists()) {
				file.mkdirs();
			} else if (!file.isDirectory()) {
				file.delete();
				file.mkdirs();
			}
		}

		return savePath;
	}

	public static File getVideoCacheFile(String url) {
		String path = getCachePath();
		if (TextUtils.isEmpty(path)) {
			return null;
		}
		// Named by the MD5 of the url plus its extension, so the same url always maps to the same
		// file; the file itself is not created.
		path += "/" + Util.md5(url) + "." + Util.getExtensionName(url);
		return new File(path);
	}

	public static String getVideoCachePath() {
		String savePath = getCachePath();
		if (TextUtils.isEmpty(savePath)) {
			return null;
		}

		savePath += "/video";
		makeDir(savePath);
		return savePath;
	}

	public static boolean isEmptyFile(String filePathName) {
		if (TextUtils.isEmpty(filePathName)) {
			return true;
		}
		File file = new File(filePathName);
		return !file.exists() || file.length() <= 0;
	}

	public static boolean isExist(String path, boolean isFile) {
		if (TextUtils.isEmpty(path)) {
			return false;
		}
		File file = new File(path);
		if (isFile) {
			// With isFile true the result is true only for an existing directory with at least one
			// entry, because list returns null for a plain file.
			return file.exists() && file.list() != null && file.list().length > 0;
		}
		return file.exists();
	}

	public static boolean isFileExists(String filePathName) {
		return isExist(filePathName, false);
	}

	public static boolean makeDir(String path) {
		File file = new File(path);
		// True only when this call created the directory; false when the path already exists or
		// mkdirs fails.
		return !file.exists() && file.mkdirs();
	}

	public static void setFolderName(String folderName) {
		// Null or empty names are ignored and the current value is kept.
		if (!TextUtils.isEmpty(folderName)) {
			FOLDER_NAME = folderName;
		}
	}

	/**
	 * 系统版本是否高于API 17
	 */
	@SuppressLint("NewApi")
	public static boolean support() {
		// True from API 18 upward.
		return Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1;
	}
}
