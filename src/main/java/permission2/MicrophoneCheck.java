/*
 * Probes microphone access by building a working AudioRecord and starting to record.
 * findAudioRecord searches sample rates, encodings and channel layouts for the first combination
 * that initialises. test treats a recorder that starts as permitted. A missing recorder or a
 * thrown error counts as permitted only when the device lacks a microphone. Whenever a recorder
 * was built, the finally block stops and releases it.
 */
package permission2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

public class MicrophoneCheck implements PermissionCheck {
  public Context context;

  public MicrophoneCheck(Context context) {
    this.context = context;
  }

  /**
   * Tried in this order, lowest rate first.
   */
  public static final int[] SAMPLE_RATES = new int[]{8000, 11025, 22050, 44100};

  /**
   * Tries 4 rates × 2 encodings × 2 channel layouts, 16 combinations, in nested order: 8000 Hz
   * 8-bit mono first, then 8000 Hz 8-bit stereo. Returns null when none initialises.
   */
  public static AudioRecord findAudioRecord() {
    for (int rate : SAMPLE_RATES) {
      for (short encoding : new short[]{AudioFormat.ENCODING_PCM_8BIT, AudioFormat.ENCODING_PCM_16BIT}) {
        for (short channelConfig : new short[]{AudioFormat.CHANNEL_IN_MONO, AudioFormat.CHANNEL_IN_STEREO}) {
          int bufferSize = AudioRecord.getMinBufferSize(rate, channelConfig, encoding);
          // Skips combinations the platform rejects outright, before a recorder is constructed.
          if (bufferSize == AudioRecord.ERROR_BAD_VALUE) {
            continue;
          }

          AudioRecord recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, rate, channelConfig, encoding, bufferSize);
          if (recorder.getState() == AudioRecord.STATE_INITIALIZED) {
            return recorder;
          }
        }
      }
    }

    return null;
  }

  public static boolean hasMicrophone(final Context ctx) {
    return ctx.getPackageManager().hasSystemFeature(PackageManager.FEATURE_MICROPHONE);
  }

  @Override
  public boolean test() throws Throwable {
    // step 1. 创建AudioRecord实例
    AudioRecord audioRecord = findAudioRecord();

    try {
      // step 2. 如果AudioRecord可用，则尝试开始录制
      if (audioRecord != null) {
        audioRecord.startRecording();

        return true;
      }

      return !hasMicrophone(context);
    } catch (Throwable ex) {
      // recording failed: only counts as permitted when the device has no microphone
      return !hasMicrophone(context);
    } finally {
      if (audioRecord != null) {
        audioRecord.stop();
        audioRecord.release();
      }
    }
  }

}
