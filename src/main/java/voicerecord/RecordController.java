/*
 * Coordinates voice recording: it tracks the current RecordState, drives an optional
 * VoiceRecordDialog and relays recording events to listeners stored under scene labels. Callers
 * reach the shared controller through Companion.getInstance, which creates it once. Start, stop,
 * cancel, end and error events reach only the listener whose key equals the scene's label, while
 * volume, time and pre-cancel events reach every listener. State changes go through setStatus,
 * which also updates the dialog and drops it on ERROR, STOP or CANCEL.
 */
package voicerecord;

import android.content.Context;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.app.util.MLog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map.Entry;

import k.i.w.i.m.sendvoice.RecordError;
import k.i.w.i.m.sendvoice.RecordState;
import k.i.w.i.m.sendvoice.VoiceRecordDialog;
import k.i.w.i.m.sendvoice.VoiceScene;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import ui.util.NullCheckKt;

public final class RecordController {


    /**
     * Lower bound for isTooShort; it and maxDuration are compared directly with the caller's
     * value, so that value must use the same unit.
     */
    public int minDuration = 1000;

    public int maxDuration = 60 * 1000;

    public VoiceRecordDialog dialog;

    /**
     * Starts at DEFAULT; notifyRecordEnd reads it to drop end events after a cancel, and preCancel
     * and unPreCancel read it to skip repeated transitions.
     */
    public RecordState status = RecordState.DEFAULT;

    // listeners keyed by scene label
    public final HashMap<String, VoiceRecordListenerAdapter> listeners = new HashMap();

    public static final RecordControllerHolder Companion = new RecordControllerHolder(null);


    /**
     * Built in LazyThreadSafetyMode.SYNCHRONIZED, so concurrent first calls to getInstance still
     * construct one controller via InstanceFactory.
     */
    public static final Lazy lazyInstance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, InstanceFactory.INSTANCE);

    public RecordController() {
    }

    public static final Lazy getLazyInstance() {
        return lazyInstance;
    }

    public final RecordState getStatus() {
        return status;
    }

    public final int getMaxDuration() {
        return this.maxDuration;
    }

    /**
     * Reads minDuration from the shared instance, not from this object; with the default of 1000,
     * 999 is too short and 1000 is not.
     */
    public final boolean isTooShort(long sec) {
        RecordController instance = RecordController.Companion.getInstance();

        return sec < (long) ((RecordController) instance).minDuration;
    }

    /**
     * Also reads the shared instance's maxDuration; with the default of 60000, exactly 60000
     * already counts as reached.
     */
    public final boolean isMaxDuration(long sec) {
        RecordController instance = RecordController.Companion.getInstance();
        return sec >= (long) ((RecordController) instance).maxDuration;
    }

    /**
     * True when 10000 or less remains: 50000 leaves 10000 and returns true, 49999 leaves 10001 and
     * returns false; a value past the maximum leaves a negative remainder and also returns true.
     */
    public final boolean isNearMaxDuration(long sec) {
        RecordController instance = RecordController.Companion.getInstance();
        long remain = ((RecordController) instance).maxDuration - sec;
        if (remain <= 10 * 1000) {
            return true;
        }
        return false;
    }

    /**
     * Returns without notifying when the state is already UN_PRE_CANCEL, so listeners hear each
     * transition once; unlike start or stop, every listener is told, whatever its scene.
     */
    public final void unPreCancel() {
        RecordState target = RecordState.UN_PRE_CANCEL;
        if (target == this.status) {
            return;
        }
        this.setStatus(target);
        Iterator iterator = this.listeners.entrySet().iterator();

        while (iterator.hasNext()) {
            Entry it = (Entry) iterator.next();
            if (it.getValue() != null) {
                VoiceRecordListenerAdapter value = (VoiceRecordListenerAdapter) it.getValue();
                if (value != null) {
                    value.onUnPreCancel();
                }
            }
        }
    }

    public final void preCancel() {
        RecordState target = RecordState.PRE_CANCEL;
        if (target == this.status) {
            return;
        }
        this.setStatus(target);
        Iterator iterator = this.listeners.entrySet().iterator();

        while (iterator.hasNext()) {
            Entry it = (Entry) iterator.next();
            if (it.getValue() != null) {
                VoiceRecordListenerAdapter value = (VoiceRecordListenerAdapter) it.getValue();
                if (value != null) {
                    value.onPreCancel();
                }
            }
        }
    }

    /**
     * With no dialog, every point counts as inside; otherwise inside means not outside the
     * dialog's background.
     */
    public final boolean isTouchInside(float x, float y) {
        return this.dialog != null ? !dialog.isOutsideBackground(x, y) : true;
    }

    /**
     * Creates a new dialog on each call and keeps it, so status, volume and duration updates reach
     * it until setStatus clears it.
     */
    public final void show(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.dialog = new VoiceRecordDialog(context);
        this.dialog.show();
    }

    /**
     * A null scene is ignored entirely, and a path for which NullCheckKt.isNull is true returns
     * before the status changes; otherwise START is set and only the listener keyed by the scene
     * label is told.
     */
    public final void start(String audioFilePath, VoiceScene sceneStr) {
        if (sceneStr != null) {
            if (NullCheckKt.isNull(audioFilePath)) {
                return;
            }

            this.setStatus(RecordState.START);
            Iterator iterator = this.listeners.entrySet().iterator();

            while (iterator.hasNext()) {
                Entry it = (Entry) iterator.next();
                if (it.getValue() != null && Intrinsics.areEqual(sceneStr.getLabel(), it.getKey())) {
                    VoiceRecordListenerAdapter value = (VoiceRecordListenerAdapter) it.getValue();
                    if (value != null) {
                        value.onRecordStart(audioFilePath);
                    }
                }
            }

        }
    }

    public final void stop(VoiceScene sceneStr) {
        if (sceneStr == null) {
            return;
        }
        // STOP is set before the listeners run, so the dialog is already dismissed and cleared
        // when onStop fires.
        setStatus(RecordState.STOP);
        Iterator iterator = this.listeners.entrySet().iterator();

        while (iterator.hasNext()) {
            Entry it = (Entry) iterator.next();
            if (it.getValue() != null && Intrinsics.areEqual(sceneStr.getLabel(), it.getKey())) {
                VoiceRecordListenerAdapter value = (VoiceRecordListenerAdapter) it.getValue();
                if (value != null) {
                    value.onStop();
                }
            }
        }
    }

    public final void cancel(VoiceScene sceneStr) {
        if (sceneStr == null) {
            return;
        }
        // Setting CANCEL also makes later notifyRecordEnd calls do nothing until another status is
        // set.
        this.setStatus(RecordState.CANCEL);
        Iterator iterator = this.listeners.entrySet().iterator();

        while (iterator.hasNext()) {
            Entry it = (Entry) iterator.next();
            if (it.getValue() != null && Intrinsics.areEqual(sceneStr.getLabel(), it.getKey())) {
                VoiceRecordListenerAdapter value = (VoiceRecordListenerAdapter) it.getValue();
                if (value != null) {
                    value.onCancel();
                }
            }
        }
    }

    /**
     * Any existing entry for the key is removed first, and a null key or listener adds nothing, so
     * register(key, null) acts as unregister.
     */
    public final void register(String key, VoiceRecordListenerAdapter listener) {
        MLog.d("devuser", "key = " + key);
        if (this.listeners.containsKey(key)) {
            MLog.d("devuser", "key = " + key + " is exist");
            this.listeners.remove(key);
        }

        if (key != null && listener != null) {
            MLog.d("devuser", "key = " + key + " add");
            this.listeners.put(key, listener);
        }
    }

    public final void unregister(String key) {
        this.listeners.remove(key);
    }

    /**
     * Volume goes to every listener regardless of scene, then to the dialog if one is still shown.
     */
    public final void notifyVolume(int n) {
        Iterator iterator = this.listeners.entrySet().iterator();

        while (iterator.hasNext()) {
            Entry it = (Entry) iterator.next();
            if (it.getValue() != null) {
                VoiceRecordListenerAdapter value = (VoiceRecordListenerAdapter) it.getValue();
                if (value != null) {
                    value.onVolumeChanged(n);
                }
            }
        }

        if (this.dialog != null) {
            this.dialog.setVolume(n);
        }

    }

    public final void notifyTimeChanged(long time) {
        Iterator iterator = this.listeners.entrySet().iterator();

        while (iterator.hasNext()) {
            Entry it = (Entry) iterator.next();
            if (it.getValue() != null) {
                VoiceRecordListenerAdapter value = (VoiceRecordListenerAdapter) it.getValue();
                if (value != null) {
                    value.onTimeUpdate(time);
                }
            }
        }

        if (this.dialog != null) {
            this.dialog.updateDuration(time);
        }

    }

    /**
     * Leaves the status unchanged; the event is dropped when the status is CANCEL, when the scene
     * is null, or when NullCheckKt.isNull(path) is true.
     */
    public final void notifyRecordEnd(String path, long time, VoiceScene sceneStr) {
        if (this.status != RecordState.CANCEL && sceneStr != null) {
            if (NullCheckKt.isNull(path)) {
                return;
            }

            Iterator iterator = this.listeners.entrySet().iterator();

            while (iterator.hasNext()) {
                Entry it = (Entry) iterator.next();
                if (it.getValue() != null && Intrinsics.areEqual(sceneStr.getLabel(), it.getKey())) {
                    VoiceRecordListenerAdapter value = (VoiceRecordListenerAdapter) it.getValue();
                    if (value != null) {
                        value.onRecordEnd(path, time);
                    }
                }
            }

        }
    }

    public final void notifyError(String path, RecordError errorCode, VoiceScene sceneStr) {
        // A null errorCode throws here, before anything else runs.
        Intrinsics.checkNotNullParameter(errorCode, "errorCode");
        if (NullCheckKt.isNull(path)) {
            return;
        }

        // The dialog hears the error even when sceneStr is null; the status and listeners change
        // only when a scene is given.
        if (this.dialog != null) {
            this.dialog.onError(path, errorCode);
        }
        if (sceneStr == null) return;

        // Setting ERROR dismisses and clears the dialog, which is why the dialog was told first.
        this.setStatus(RecordState.ERROR);
        Iterator iterator = this.listeners.entrySet().iterator();

        while (iterator.hasNext()) {
            Entry it = (Entry) iterator.next();
            if (it.getValue() != null && Intrinsics.areEqual(sceneStr.getLabel(), it.getKey())) {
                VoiceRecordListenerAdapter value = (VoiceRecordListenerAdapter) it.getValue();
                if (value != null) {
                    value.onError(path, errorCode);
                }
            }
        }

    }

    /**
     * The dialog sees the new state before a terminal state dismisses it; afterwards dialog is
     * null, so volume, time and touch checks skip it until show runs again.
     */
    public final void setStatus(RecordState status) {
        Intrinsics.checkNotNullParameter(status, "status");
        this.status = status;
        MLog.d("devuser", "onChangeStatus = " + status.name());

        if (this.dialog != null) {
            this.dialog.onChangeStatus(status);
        }

        if (status == RecordState.ERROR || status == RecordState.STOP || status == RecordState.CANCEL) {
            if (this.dialog != null) {
                this.dialog.dismiss();
            }

            this.dialog = null;
        }

    }

    /**
     * Delegates to the no-argument constructor; InstanceFactory passes null for the marker.
     */
    public RecordController(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Exposed as Companion; getInstance returns the one controller held by lazyInstance.
     */
    static public final class RecordControllerHolder {

        public RecordControllerHolder() {
        }

        public RecordControllerHolder(DefaultConstructorMarker marker) {
            this();
        }

        public final RecordController getInstance() {
            Lazy instanceLazy = RecordController.getLazyInstance();

            return (RecordController) instanceLazy.getValue();
        }
    }
}
