/*
 * Static helpers that sort MIME strings and paths into integer media types (0 unknown, 1 image, 2
 * video, 3 audio) and map types back to default MIME strings. mediaTypeOf is the core classifier;
 * isSameMediaType and mimeTypeOf build on it, and getErrorMessage picks a message by the same
 * video/audio/other split.
 */
package media.mime;

import android.content.Context;
import android.text.TextUtils;

import com.luck.picture.lib.R;

import java.io.File;

/**
 * 媒体类型 Tools
 */
public final class MediaTypes {

	public static int unknownType() {
		return 0;
	}

	public static int imageType() {
		return 1;
	}

	public static int videoType() {
		return 2;
	}

	@Deprecated
	public static int audioType() {
		return 3;
	}

	public static String jpegMime() {
		return "image/jpeg";
	}

	public static String bmpMime() {
		return "image/bmp";
	}

	public static String webpMime() {
		return "image/webp";
	}

	public static boolean isContentUri(String path) {
		if (TextUtils.isEmpty(path)) {
			return false;
		}
		return path.startsWith("content://");
	}

	public static boolean isJpg(String mimeType) {
		if (TextUtils.isEmpty(mimeType)) {
			return false;
		}
		return mimeType.startsWith("image/jpg");
	}

	public static boolean isGif(String mimeType) {
		// Only these two exact spellings match; other casings or parameters do not.
		return mimeType != null && (mimeType.equals("image/gif") || mimeType.equals("image/GIF"));
	}

	public static boolean isImage(String mimeType) {
		return mimeType != null && mimeType.startsWith("image");
	}

	public static boolean isHttpUrl(String url) {
		if (TextUtils.isEmpty(url)) {
			return false;
		}
		// The "http" prefix already covers "https"; the leading-slash forms accept URLs with a
		// slash in front.
		return url.startsWith("http") ||
				url.startsWith("https") ||
				url.startsWith("/http") ||
				url.startsWith("/https");
	}

	public static boolean isAudio(String mimeType) {
		return mimeType != null && mimeType.startsWith("audio");
	}

	public static boolean isVideo(String mimeType) {
		return mimeType != null && mimeType.startsWith("video");
	}

	public static boolean isWebImage(String path) {
		// Suffix checks are case-sensitive, so only the listed spellings match; ".Png", for
		// example, does not.
		return !TextUtils.isEmpty(path) && (path.endsWith(".PNG") || path.endsWith(".png")
				|| path.endsWith(".jpeg") || path.endsWith(".gif") || path.endsWith(".GIF")
				|| path.endsWith(".jpg") || path.endsWith(".webp") || path.endsWith(".WEBP")
				|| path.endsWith(".JPEG") || path.endsWith(".bmp"));
	}

	/**
	 * Anything not starting with "video" or "audio" counts as an image, so "application/pdf" and
	 * an empty string both give 1.
	 */
	public static int mediaTypeOf(String mimeType) {
		if (TextUtils.isEmpty(mimeType)) {
			return imageType();
		}
		if (isVideo(mimeType)) {
			return videoType();
		} else if (isAudio(mimeType)) {
			return audioType();
		}
		return imageType();
	}

	public static boolean isSameMediaType(String oneMimeType, String twoMimeType) {
		return mediaTypeOf(oneMimeType) == mediaTypeOf(twoMimeType);
	}

	/**
	 * Only 2 and 3 have their own MIME strings; 0, 1 and any other value give "image/jpeg".
	 */
	public static String mimeTypeOf(int mediaType) {
		switch (mediaType) {
			case 2:
				return "video/mp4";
			case 3:
				return "audio/mpeg";
			default:
				return "image/jpeg";
		}
	}

	public static String getExtensionFromUrl(String url) {
		try {
			// Returns the last segment's suffix from its last dot, so ".../a.jpg" gives ".jpg"; with
			// no slash or no dot it returns ".png".
			int index = url.lastIndexOf("/") + 1;
			if (index > 0) {
				String fileName = url.substring(index);
				int dot = fileName.lastIndexOf(".");
				return dot >= 0 ? fileName.substring(dot) : ".png";
			} else {
				return ".png";
			}
		} catch (Exception e) {
			// A null URL throws here and also ends in ".png".
			e.printStackTrace();
		}
		return ".png";
	}
	public static String getMimeTypeFromPath(String imagePath) {
		try {
			if (!TextUtils.isEmpty(imagePath)) {
				File file = new File(imagePath);
				String name = file.getName();
				// With no dot, lastIndexOf gives -1, so the whole name follows "image/": "photo"
				// becomes "image/photo", while "a.png" becomes "image/png".
				String temp = name.substring(name.lastIndexOf(".") + 1);
				return "image/" + temp;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return "image/jpeg";
	}

	public static String getErrorMessage(Context context, String mimeType) {
		Context app = context.getApplicationContext();
		if (isVideo(mimeType)) {
			return app.getString(R.string.picture_video_error);
		} else if (isAudio(mimeType)) {
			return app.getString(R.string.picture_audio_error);
		} else {
			return app.getString(R.string.picture_error);
		}
	}

}
