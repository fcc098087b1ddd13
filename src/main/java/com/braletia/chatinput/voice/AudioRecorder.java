/*
 * Records microphone audio to AMR-NB files through one MediaRecorder, normally reached through a
 * lazily created shared instance. startRecording creates the directory, a UUID-named file and the
 * recorder, then reports the file path or the exception message to the RecordListener.
 * releaseRecorder stops and frees the recorder but keeps the file, and cancelRecording also
 * deletes the last file. A listener set through setListener before startRecording is the only way
 * callers learn of success or failure.
 */
package com.braletia.chatinput.voice;

import android.media.MediaRecorder;
import android.util.Log;

import java.io.File;
import java.util.UUID;

public class AudioRecorder {
    /**
     * Set to true only after start() returns without throwing; startRecording clears it first and
     * releaseRecorder clears it again.
     */
    public boolean isRecording = false;
    public MediaRecorder mediaRecorder;
    public String saveDir; //录音文件保存的目录
    /**
     * Path of the most recent take; each start replaces it, so cancelRecording can only delete the
     * latest file.
     */
    public String recordFilePath;
    public static AudioRecorder instance;
    public RecordListener listener;

    public AudioRecorder(String saveDir) {
        this.saveDir = saveDir;
    }


    /**
     * Double-checked creation, so saveDir matters only on the first call; later calls return the
     * existing instance and ignore their argument.
     */
    public static AudioRecorder getInstance(String saveDir) {
        if (instance == null) {
            synchronized (AudioRecorder.class) {
                if (instance == null) {
                    instance = new AudioRecorder(saveDir);
                }
            }
        }
        return instance;
    }

    //停止录音
    public void releaseRecorder() {
        // With no recorder this only resets isRecording, so calling it twice or before any start
        // is harmless.
        if (mediaRecorder != null) {
            mediaRecorder.setOnErrorListener(null);
            mediaRecorder.setOnInfoListener(null);
            mediaRecorder.setPreviewDisplay(null);
            try {
                // stop() throws if nothing was recorded yet; the recorder is released all the same.
                mediaRecorder.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (RuntimeException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mediaRecorder.release();
            mediaRecorder = null;
        }
        isRecording = false;
    }

    public void setListener(RecordListener listener) {
        this.listener = listener;
    }

    //开始录音
    public void startRecording() {
        try {
            // Cleared first so that a failure anywhere below leaves the flag false.
            isRecording = false;
            File dir = new File(saveDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            mediaRecorder = new MediaRecorder();
            // A fresh random name per take, so earlier recordings in saveDir are never
            // overwritten.
            String fileName = UUID.randomUUID().toString() + ".amr";
            recordFilePath = new File(dir, fileName).getAbsolutePath();
            mediaRecorder.setOutputFile(recordFilePath);
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);//麦克风
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);

            mediaRecorder.prepare();

            // 必须在 prepare() 之后调用
            mediaRecorder.start();
            isRecording = true;
            if (listener != null) {
                // Success is reported through onRecordFinished as soon as recording has started,
                // not when it ends.
                listener.onRecordFinished(recordFilePath);
            }
        } catch (Exception e) {
            Log.i("ansen", "录音异常:" + e.toString());
            if (listener != null) {
                listener.onRecordError(e.getMessage());
            }
            e.printStackTrace();
        }
    }


    public interface RecordListener {
        void onRecordFinished(String voiceFilePath);

        void onRecordError(String error);
    }

    /**
     * Releases first so the recorder no longer holds the file when it is deleted.
     */
    public void cancelRecording() {
        releaseRecorder();
        if (recordFilePath != null){
            File file = new File(recordFilePath);
            if (file.exists()){
                file.delete();
            }
        }
    }
}
