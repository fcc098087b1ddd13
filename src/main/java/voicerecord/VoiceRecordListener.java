/*
 * Holds default bodies for the recording callbacks as static methods in DefaultImpls, each taking
 * the listener as its first argument; the interface itself declares no methods.
 */
package voicerecord;

import kotlin.jvm.internal.Intrinsics;
import k.i.w.i.m.sendvoice.RecordError;

public interface VoiceRecordListener {
    final class DefaultImpls {
        /**
         * No default body does anything beyond the null checks below, so a listener that does not
         * override a callback ignores that event.
         */
        public static void onVolumeChanged(VoiceRecordListener listener, int volume) {
        }

        /**
         * 录音时间改变
         */
        public static void onTimeUpdate(VoiceRecordListener listener, long time) {

        }

        /**
         * 录音异常
         */
        public static void onError(VoiceRecordListener listener, String message, RecordError errorCode) {
            // These checks throw when message or errorCode is null.
            Intrinsics.checkNotNullParameter(message, "message");
            Intrinsics.checkNotNullParameter(errorCode, "errorCode");
        }

        /**
         * 录音结束
         */
        public static void onRecordEnd(VoiceRecordListener listener, String path, long time) {
            // Throws on a null path; RecordController does not reach listeners here when
            // NullCheckKt.isNull(path) is true.
            Intrinsics.checkNotNullParameter(path, "path");
        }

        /**
         * 录音开始
         */
        public static void onRecordStart(VoiceRecordListener listener, String audioFilePath) {
            Intrinsics.checkNotNullParameter(audioFilePath, "audioFilePath");
        }

        /**
         * 录音预取消
         */
        public static void onPreCancel(VoiceRecordListener listener) {

        }

        /**
         * 录音取消预取消
         */
        public static void onUnPreCancel(VoiceRecordListener listener) {

        }

        /**
         * 录音取消
         */
        public static void onCancel(VoiceRecordListener listener) {
        }

        /**
         * 录音停止
         */
        public static void onStop(VoiceRecordListener listener) {
        }
    }

}
