/*
 * Keeps the single RtcVideoManager and the one RtcVideoEngine it creates as its worker, and
 * forwards video calls to that engine. createWorker builds the engine once and hands back the same
 * one until release clears it. Each forwarding method returns quietly while no engine exists, and
 * the setup methods pack their arguments into a VideoParams so one object can reach the engine's
 * handler.
 */
package app.rtc;

import app.agora.AgoraStatusListener;
import app.agora.BaseConfig;
import app.agora.RtcManager;
import app.agora.RtcThread;

import android.view.SurfaceView;

import com.app.model.RuntimeData;
import com.app.util.MLog;

import io.agora.rtc.mediaio.AgoraSurfaceView;
import io.agora.rtc.mediaio.IVideoSink;
import io.agora.rtc.mediaio.IVideoSource;

public class RtcVideoManager extends RtcManager {
    /**
     * The instance is created when InstanceHolder is first loaded, which happens on the first
     * getInstance call.
     */
    public static class InstanceHolder {
        public static RtcVideoManager instance = new RtcVideoManager();

        public static RtcVideoManager getInstance() {
            return instance;
        }
    }

    public static RtcVideoManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Null until createWorker runs and again after release; the forwarding methods below test it
     * before calling the engine.
     */
    public RtcVideoEngine videoEngine = null;

    public RtcVideoManager(){
        super();
    }

    /**
     * A second call returns the existing engine and ignores the new appId, profile, role and
     * callback.
     */
    @Override
    public RtcThread createWorker(String appId, int profile, int role, AgoraStatusListener eventCallback){
        if (videoEngine == null){
            videoEngine = new RtcVideoEngine(RuntimeData.getInstance().getContext(), appId, profile, role, eventCallback);
        }
        return videoEngine;
    }

    public void setupLocalPreview(SurfaceView localView, int localUid, boolean muteLocal) {
        if (videoEngine == null) {
            return;
        }
        VideoParams vp = new VideoParams();
        vp.localView = localView;
        vp.localUid = localUid;
        vp.muteLocal = muteLocal;
        videoEngine.configureLocalStream(vp);
    }

    public void setupRemoteStream(SurfaceView localView, int localUid, boolean muteLocal, SurfaceView remoteView, int remoteUid, int token) {
        if (videoEngine == null) {
            return;
        }
        VideoParams vp = new VideoParams();
        vp.localView = localView;
        vp.localUid = localUid;
        vp.muteLocal = muteLocal;
        vp.remoteView = remoteView;
        vp.remoteUid = remoteUid;
        vp.token = token;
        videoEngine.setupRemoteStream(vp);
    }

    /**
     * The sink also serves as the local view, so it has to be an AgoraSurfaceView or the cast
     * throws ClassCastException.
     */
    public void startLocalStream(IVideoSource source, IVideoSink sink, int localUid, boolean muteLocal, SurfaceView remoteView, int remoteUid, int token){
        if (videoEngine==null)
            return;
        VideoParams vp = new VideoParams();
        vp.localView = (AgoraSurfaceView)sink;
        vp.source = source;
        vp.sink = sink;
        vp.localUid = localUid;
        vp.muteLocal = muteLocal;
        vp.remoteView = remoteView;
        vp.remoteUid = remoteUid;
        vp.token = token;
        videoEngine.setupVideoStreams(vp);
    }

    /**
     * Passes true as the fromthread flag that the engine forwards to notifyStatus.
     */
    public void stopPreview(){
        stopPreviewSync(true);
    }

    public void stopPreviewSync(boolean isSync){
        if (videoEngine == null) {
            return;
        }
        videoEngine.stopPreview(isSync);
    }

    public void setupRemoteView(SurfaceView view, int uid){
        if (videoEngine == null) {
            return;
        }
        videoEngine.setupRemoteView(view, uid);
    }

    /**
     * Returns null while no engine exists, so callers must handle a missing view.
     */
    public SurfaceView createRendererView(){
        if (videoEngine == null){
            MLog.i("createRendererView "," workerThread "+videoEngine);
            return null;
        }
        return videoEngine.createRendererView();
    }

    public void setBeautyOptions(int light, int smoothness, int redness){
        if (videoEngine == null) {
            return;
        }
        videoEngine.setBeautyOptions(light, smoothness, redness);
    }

    public void applyConfig(BaseConfig config){
        if (videoEngine == null){
            return;
        }
        videoEngine.applyConfig(config);
    }

    /**
     * Goes through applyRole, the full role setup, not the engine's shorter setClientRole.
     */
    public void setRole(int role){
        if (videoEngine == null){
            return;
        }
        videoEngine.applyRole(role);
    }

    public void changeRole(int role, boolean autoRejoin){
        if (videoEngine == null){
            return;
        }
        videoEngine.changeRole(role, autoRejoin);
    }

    public void switchCamera(){
        if (videoEngine == null){
            return;
        }
        videoEngine.switchCamera();
    }

    /**
     * Drops the engine after the base release, so the next createWorker builds a fresh one.
     */
    @Override
    public void release(){
        super.release();
        videoEngine = null;
    }
}
