/*
 * Concrete listener in which every callback forwards to the matching
 * VoiceRecordListener.DefaultImpls method, so subclasses registered with RecordController override
 * only the events they need.
 */
package voicerecord;

import kotlin.jvm.internal.Intrinsics;
import k.i.w.i.m.sendvoice.RecordError;

public  class VoiceRecordListenerAdapter  implements VoiceRecordListener {
    /**
     * 录音音量改变
     */
    public void onVolumeChanged(int volume) {
        DefaultImpls.onVolumeChanged(this, volume);
    }

    /**
     * 录音时间改变
     */
    public void onTimeUpdate(long time) {
        DefaultImpls.onTimeUpdate(this, time);
    }

    /**
     * 录音异常
     */
    public void onError(String message, RecordError errorCode) {
        // Checked here as well as in DefaultImpls, so a subclass calling super with null fails
        // before delegation.
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(errorCode, "errorCode");
        DefaultImpls.onError(this, message, errorCode);
    }

    /**
     * 录音结束
     */
    public void onRecordEnd(String path, long time) {
        // Reached from notifyRecordEnd only for the listener keyed by the ended scene's label, and
        // only while the status is not CANCEL.
        Intrinsics.checkNotNullParameter(path, "path");
        DefaultImpls.onRecordEnd(this, path, time);
    }

    /**
     * 录音开始
     */
    public void onRecordStart(String audioFilePath) {
        Intrinsics.checkNotNullParameter(audioFilePath, "audioFilePath");
        DefaultImpls.onRecordStart(this, audioFilePath);
    }

    /**
     *  录音预取消
     */
    public void onPreCancel() {
        // RecordController.preCancel calls this on every registered listener, whatever its key,
        // once per change into PRE_CANCEL.
        DefaultImpls.onPreCancel(this);
    }

    /**
     *  录音取消预取消
     */
    public void onUnPreCancel() {
        DefaultImpls.onUnPreCancel(this);
    }

    /**
     * 录音取消
     */
    public void onCancel() {
        DefaultImpls.onCancel(this);
    }

    /**
     * 录音停止
     */
    public void onStop() {
        DefaultImpls.onStop(this);
    }
}
