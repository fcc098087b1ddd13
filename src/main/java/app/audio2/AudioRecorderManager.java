/*
 * Records microphone audio to AMR-NB files in a configured directory through one shared
 * MediaRecorder. start4 requires setAudioDir first, then asks for the RECORD_AUDIO permission.
 * Only the granted callback calls startRecording, which names a new file, starts the recorder and
 * launches a thread that counts elapsed time and reports volume every 100 ms. The volatile
 * recording flag links that thread to stopRecording and release, which clear it to end the loop.
 * Each new recording deletes the previous file, so a listener must use a file before the next
 * start.
 */
package app.audio2;

import permission.DeniedPermission;
import permission.PermissionCallback;
import permission.PermissionManager;

import android.Manifest;
import android.media.MediaRecorder;
import android.util.Log;

import com.app.util.MLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class AudioRecorderManager {
    private MediaRecorder recorder;
    private RecordListener listener;

    /**
     * 当前文件路径
     */
    private String filePath;

    /**
     * 录音存放目录
     */
    private String audioDir;

    /**
     * 是否正在录制
     */
    private volatile boolean recording = false;

    /**
     * 正在录制的总时长,豪秒
     */
    private long elapsedTime = 0;

    private AudioRecorderManager() {
    }

    public static AudioRecorderManager getInstance() {
        return RecorderHolder.instance;
    }

    private static class RecorderHolder {
        private static AudioRecorderManager instance = new AudioRecorderManager();
    }

    /**
     * 释放MediaRecorder资源
     */
    public void release() {
        // Clearing the recorder's listeners first stops callbacks during teardown. stop is called
        // only while recording, since MediaRecorder throws on stop in other states.
        if (recorder != null) {
            recorder.setOnErrorListener(null);
            recorder.setOnInfoListener(null);
            recorder.setPreviewDisplay(null);
            try {
                if (recording) {
                    recorder.stop();
                }
                recording = false;
                elapsedTime = 0;
                recorder.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            recorder = null;
        }
        // The listener is dropped too, so a later start needs setListener again, as
        // AudioFacade.startRecord does.
        listener = null;
    }

    /**
     * 设置录音存放地址
     */
    public void setAudioDir(String audioDir) {
        this.audioDir = audioDir;
    }

    /**
     * 初始化录音机
     */
    private void ensureRecorder() {
        if (recorder == null) {
            recorder = new MediaRecorder();
        }
    }

    /**
     * 删除现有文件
     */
    private void deleteCurrentFile() {
        // Removes the previous recording's file, because filePath still points at it until
        // startRecording assigns the new path.
        if (this.filePath != null) {
            File file = new File(this.filePath);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    /**
     * 是否录制中
     */
    public boolean isRecording() {
        return recording;
    }

    /**
     * 设置监听
     */
    public void setListener(RecordListener listener) {
        this.listener = listener;
    }

    /**
     * 监听
     */
    public interface RecordListener {
        void onRecordStart(String file);

        /**
         * time is the elapsed milliseconds counted by the timer thread.
         */
        void onRecordStop(String file, long time);

        void onRecordError(String error);

        /**
         * 返回录音的音量
         */
        void onVolumeChanged(long elapsedTime,int volume);

        /**
         * Elapsed milliseconds, sent once at start and then on every 100 ms tick.
         */
        void onTimeChanged(long elapsedTime);
        /**
         * Sent after the permission request. A true result arrives after the attempt to start
         * recording.
         */
        void onPermissionResult(boolean success);
    }

    /**
     * 开始录制
     */
    private void startRecording() {
        // A second start while recording is ignored, keeping the current file and timer thread.
        if (recording) {
            return;
        }
        ensureRecorder();
        try {
            deleteCurrentFile();
            File dir = new File(audioDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // reset puts a reused recorder back in its initial state before it is configured
            // again.
            recorder.reset();
            String fileName = UUID.randomUUID().toString() + ".amr";
            filePath = new File(dir, fileName).getAbsolutePath();
            recorder.setOutputFile(filePath);
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            // The output format is set before the encoder, and prepare comes before start, as
            // MediaRecorder's state machine requires.
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.prepare();
            elapsedTime = 0;
            recorder.start();
            if (listener != null) {
                listener.onRecordStart(filePath);
                // Listeners get an initial time of 0 and a volume of 0 before the first timer
                // tick.
                listener.onTimeChanged(elapsedTime);
                listener.onVolumeChanged(elapsedTime,0);
            }
            MLog.e("AudioRecorderManager","start recorder time:"+elapsedTime+" file:"+filePath);
            // The flag is set before the thread starts, so its while loop does not exit on its
            // first check.
            recording = true;
            new Thread(amplitudeTask).start();
        } catch (Exception e) {
            Log.i("devlog", "录音异常:" + e.toString());
            if (listener != null) {
                listener.onRecordError(e.getMessage());
            }
            e.printStackTrace();
        }
    }

    /**
     * 停止录制
     */
    public void stopRecording() {
        try {
            if (recorder != null) {
                if (recording) {
                    // MediaRecorder throws if stop is called before any audio data was received,
                    // and the catch below turns that into onRecordError.
                    recorder.stop();
                }
                recording = false;
                recorder.reset();
                if (listener != null) {
                    // The reported time is the timer thread's count in milliseconds, read before
                    // it is zeroed.
                    listener.onRecordStop(filePath, elapsedTime);
                }
                MLog.e("AudioRecorderManager"," stop recorder time:"+elapsedTime+" file:"+filePath);
                elapsedTime = 0;
            }
        } catch (Exception e) {
            // On failure the state is cleared the same way, but onRecordStop is not sent.
            recording = false;
            elapsedTime = 0;
            recorder.reset();
            if (listener != null) {
                listener.onRecordError(e.getMessage());
            }
        }
    }
    /**
     * 请求权限并开始录制
     */
    private void requestPermissionAndStart() {
        List<DeniedPermission> deniedPermissions  = new ArrayList<>();

        // 添加需要申请的权限
        deniedPermissions.add(new DeniedPermission(
                Manifest.permission.RECORD_AUDIO,
                "麦克风录音",
                true
        ));

        // The result arrives later through the callback, so start4 returns before recording has
        // started.
        PermissionManager.getInstance().requestWithCallback(10,"",deniedPermissions,new PermissionCallback() {

                    @Override
                    public void onPermissionsGranted(int requestCode) {
                        // Recording starts before onPermissionResult(true), so onRecordStart or
                        // onRecordError reaches the listener first.
                        startRecording();
                        if(listener!=null){
                            listener.onPermissionResult(true);
                        }
                    }

                    @Override
                    public void onPermissionsDenied(int requestCode, List<DeniedPermission> permissions) {
                        // 处理拒绝的权限
                        if(listener!=null){
                            listener.onPermissionResult(false);
                        }
                    }


                    @Override
                    public void onForceDenied(int requestCode) {
                        if(listener!=null){
                            listener.onPermissionResult(false);
                        }
                    }

                });
    }
    /**
     * 获取当前分贝值
     */
    private Runnable amplitudeTask = new Runnable() {
        @Override
        public void run() {
            // Elapsed time is counted from the 100 ms sleeps rather than a clock, so after 15
            // ticks it reads 1500 ms.
            while (recording) {
                try {
                    Thread.sleep(100);
                    elapsedTime += 100;
                    if (listener != null) {
                        listener.onTimeChanged(elapsedTime);
                        // getMaxAmplitude returns the peak since its previous call, so each value
                        // covers only the last tick.
                        int amplitude = recorder.getMaxAmplitude(); //最大振幅
                        if (recorder != null) {
                            // Scales the peak to 0..200 with integer division. 3500 gives 100,
                            // while 32767 gives 936 and is capped at 200.
                            int volume = Math.min(200, amplitude / 35);
                            listener.onVolumeChanged(elapsedTime,volume);
                        }
                    }
                } catch (Exception e) {
                }
            }
        }
    };
    /**
     * Without a directory, nothing is recorded and no listener callback fires; only a stack trace
     * is printed.
     */
    public void start4() {
        // 检查录音目录是否设置
        if (audioDir != null) {
            requestPermissionAndStart();
        } else {
            try {
                throw new Exception("请先设置录音存放目录 setAudioDir");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
