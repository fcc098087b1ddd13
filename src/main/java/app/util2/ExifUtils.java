package app.util2;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;

public final class ExifUtils {

    private static final String[] TAGS = {
            ExifInterface.TAG_DATETIME,
            ExifInterface.TAG_DATETIME_ORIGINAL,
            ExifInterface.TAG_MAKE,
            ExifInterface.TAG_MODEL,
            ExifInterface.TAG_FLASH,
            ExifInterface.TAG_FOCAL_LENGTH,
            ExifInterface.TAG_EXPOSURE_TIME,
            ExifInterface.TAG_F_NUMBER,
            ExifInterface.TAG_WHITE_BALANCE,
            ExifInterface.TAG_GPS_LATITUDE,
            ExifInterface.TAG_GPS_LATITUDE_REF,
            ExifInterface.TAG_GPS_LONGITUDE,
            ExifInterface.TAG_GPS_LONGITUDE_REF,
            ExifInterface.TAG_GPS_ALTITUDE,
            ExifInterface.TAG_GPS_ALTITUDE_REF,
            ExifInterface.TAG_GPS_TIMESTAMP,
            ExifInterface.TAG_GPS_DATESTAMP,
    };

    /**
     * Copies the source's Exif tags onto the JPEG at destPath with the new pixel size. The pixels
     * were already turned, so the copy says "normal" orientation. A file without Exif is left
     * as it is.
     */
    public static void copyExif(ExifInterface source, int width, int height, String destPath) {
        try {
            ExifInterface dest = new ExifInterface(destPath);
            for (String tag : TAGS) {
                String value = source.getAttribute(tag);
                if (value != null) {
                    dest.setAttribute(tag, value);
                }
            }
            dest.setAttribute(ExifInterface.TAG_IMAGE_WIDTH, String.valueOf(width));
            dest.setAttribute(ExifInterface.TAG_IMAGE_LENGTH, String.valueOf(height));
            dest.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_NORMAL));
            dest.saveAttributes();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
