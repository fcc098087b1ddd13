/*
 * A callback that receives a changed output Format and MediaFormat, along with position and offset
 * values.
 */
package video.codec;

import android.media.MediaFormat;

import com.google.android.exoplayer2.Format;

public interface OutputFormatListener {
  void onOutputFormatChanged(
      long positionUs, long offsetUs, Format format, MediaFormat mediaFormat);
}
