/*
 * Drives the video side of the RtcEngine held by the RtcThread base: role setup, encoder settings,
 * camera capture, local and remote render views, preview and beauty effects. Most public methods
 * first call ensureOnWorker with a code and their arguments, and return at once when it yields
 * false. VideoEngineHandler handles most of these codes by calling the same method again with the
 * message's arg1 and obj. After that check, methods call ensureEngine and test engine and the
 * released flag, which leaveChannel sets and setEventCallback with a non-null listener clears.
 */
package app.rtc;

import app.agora.AgoraStatusListener;
import app.agora.BaseConfig;
import app.agora.ChannelConfig;
import app.agora.RtcThread;

import android.content.Context;
import android.text.TextUtils;
import android.view.SurfaceView;

import com.app.util.MLog;

import io.agora.rtc.RtcEngine;
import io.agora.rtc.mediaio.IVideoSink;
import io.agora.rtc.mediaio.IVideoSource;
import io.agora.rtc.video.BeautyOptions;
import io.agora.rtc.video.CameraCapturerConfiguration;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

public class RtcVideoEngine extends RtcThread {

    /**
     * Set by startPreview and cleared by stopPreview; while true, startPreview only logs and
     * returns without touching the engine.
     */
    public boolean previewing = false;
    /**
     * Set by leaveChannel and cleared by setEventCallback with a non-null listener; while true,
     * most engine calls in this class return early.
     */
    public boolean released = false;

    /**
     * Passes everything except role to RtcThread and keeps role in the inherited field.
     */
    public RtcVideoEngine(Context context, String appId, int profile, int role, AgoraStatusListener eventCallback) {
        super(context, appId, profile, eventCallback);
        this.role = role;
    }

    /**
     * Applies role 1 through applyRole, which also sets the encoder, the camera and the local
     * audio and video state.
     */
    @Override
    public void setAudioDefaults() {
        applyRole(1);
    }

    public void startPreview(){
        if (!ensureOnWorker(12293, -1, null)) {
            return;
        }
        ensureEngine();
        if (engine == null || released){
            return;
        }
        if (previewing){
            MLog.r("startPreview: already preview");
            return;
        }
        // Stop any leftover preview before starting a new one
        engine.stopPreview();
        MLog.r("startPreview");
        int rt = engine.startPreview();
        MLog.r("startPreview:"+rt);
        // The flag is set whatever rt the engine returned, so a failed start still blocks the next
        // call until stopPreview runs.
        previewing = true;
    }

    /**
     * A type equal to "audio" turns local video capture off and mutes it; any other type, null
     * included, turns capture on and sends video only when isPlayBg is false.
     */
    @Override
    public void setEncryption(String type, boolean isPlayBg){
        if (engine == null){
            return;
        }
        if (TextUtils.equals(type, "audio")){
            engine.enableLocalVideo(false);
            engine.muteLocalVideoStream(true);
        }else{
            engine.enableLocalVideo(true);
            engine.muteLocalVideoStream(isPlayBg);
        }
    }

    /**
     * Binds params.localView to params.localUid, applies params.muteLocal to the local video
     * stream and starts preview; each nested call repeats its own ensureOnWorker, engine and
     * released checks.
     */
    public void configureLocalStream(VideoParams params) {
        if (!ensureOnWorker(12295, -1, params)) {
            return;
        }
        ensureEngine();
        if (engine == null) {
            return;
        }
        // The released check and the setup calls sit under one lock so leaveChannel cannot mark the
        // engine released halfway through.
        synchronized (this) {
            if (released) {
                return;
            } else {
                setupLocalView(params.localView, params.localUid);
                setMuted(params.muteLocal);
                startPreview();
            }
        }
    }

    /**
     * Full setup for a custom source: installs the source and sink, binds the local view, applies
     * muting, binds the remote view only when one is given, starts preview, then posts status 24
     * with the token as text, e.g. token 7 is posted as "7".
     */
    public void setupVideoStreams(VideoParams params) {
        if (!ensureOnWorker(12306, -1, params)) {
            return;
        }
        ensureEngine();
        if (engine == null) {
            return;
        }
        synchronized (this) {
            if (released) {
                return;
            } else {
                setVideoSource(params.source, params.localUid);
                setLocalRenderer(params.sink, params.localUid);
                setupLocalView(params.localView, params.localUid);
                setMuted(params.muteLocal);
                if (params.remoteView != null) {
                    setupRemoteView(params.remoteView, params.remoteUid);
                }
                startPreview();
                eventListener.postStatus(24, -1, String.valueOf(params.token));
            }
        }
    }

    /**
     * Passes sink straight to the engine; localUid only travels with the worker message as arg1
     * and is not used otherwise.
     */
    public void setLocalRenderer(IVideoSink sink, int localUid) {
        if (!ensureOnWorker(12305, localUid, sink)) {
            return;
        }
        ensureEngine();
        if (engine == null || released) {
            return;
        }
        engine.setLocalVideoRenderer(sink);
    }

    /**
     * Posts status 33 with the text "3" to the listener; no engine is needed for this.
     */
    public void sendDefaultState(){
        if (!ensureOnWorker(12308, -1, null)) {
            return;
        }
        eventListener.postStatus(33, -1, String.valueOf(3));
    }

    /**
     * Records autoRejoin in the inherited field, then applies the role through applyRole, without
     * the worker or released checks.
     */
    public void changeRole(int newRole, boolean autoRejoin){
        this.autoRejoin = autoRejoin;
        applyRole(newRole);
    }

    /**
     * Reconfigures the engine for newRole: encoder settings, live profile, client role, camera,
     * then local capture by role, playback volume and speaker routing. Unlike most methods here it
     * skips ensureOnWorker and the engine null check, so engine must already exist when it is
     * called.
     */
    public void applyRole(int newRole){
        setEncoderConfig();
        // 1 = live broadcasting channel profile
        engine.setChannelProfile(1);
        engine.setClientRole(newRole);
        this.role = newRole;
        MLog.d("setClientRole ", "role="+newRole+"; Constants.CLIENT_ROLE_BROADCASTER=1");
        // Face-mode autofocus is switched on only where the camera reports support for it.
        boolean supported = engine.isCameraAutoFocusFaceModeSupported();
        engine.setCameraAutoFocusFaceModeEnabled(supported);
        // Front camera, with capture output tuned for performance.
        CameraCapturerConfiguration configuration = new CameraCapturerConfiguration(CameraCapturerConfiguration.CAPTURER_OUTPUT_PREFERENCE.CAPTURER_OUTPUT_PREFERENCE_PERFORMANCE,
                CameraCapturerConfiguration.CAMERA_DIRECTION.CAMERA_FRONT);
        engine.setCameraCapturerConfiguration(configuration);

        MLog.r("用户角色:"+newRole);
        // Role 2 stops both local capture and sending; any other role re-enables video and
        // restores local audio and video capture and sending.
        if (newRole == 2){
            engine.muteLocalVideoStream(true);
            engine.muteLocalAudioStream(true);
            engine.enableLocalVideo(false);
            engine.enableLocalAudio(false);

        }else{
            engine.enableVideo();
            engine.enableLocalVideo(true);
            engine.enableLocalAudio(true);
            engine.muteLocalVideoStream(false);
            engine.muteLocalAudioStream(false);
        }
        // A value of 100 keeps remote playback at its original level.
        engine.adjustPlaybackSignalVolume(100);
        engine.setDefaultAudioRoutetoSpeakerphone(true);
    }

    /**
     * Same steps as applyRole, driven by config, plus copying config.autoRejoin and a final
     * setAudioProfile(2, 3). Role 1 with videoEnabled false keeps audio capture and sending but
     * turns local video off; roles other than 1 and 2 leave local capture as it was.
     */
    public void applyConfig(BaseConfig config){
        setEncoderConfig();
        autoRejoin = config.autoRejoin;
        engine.setChannelProfile(1);
        engine.setClientRole(config.role);
        this.role = config.role;
        MLog.d("setClientRole ", "role="+config.role+"; Constants.CLIENT_ROLE_BROADCASTER=1");
        boolean supported = engine.isCameraAutoFocusFaceModeSupported();
        engine.setCameraAutoFocusFaceModeEnabled(supported);
        CameraCapturerConfiguration configuration = new CameraCapturerConfiguration(CameraCapturerConfiguration.CAPTURER_OUTPUT_PREFERENCE.CAPTURER_OUTPUT_PREFERENCE_PERFORMANCE,
                CameraCapturerConfiguration.CAMERA_DIRECTION.CAMERA_FRONT);
        engine.setCameraCapturerConfiguration(configuration);

        MLog.r("用户角色:"+config.role);
        int newRole = config.role;
        if (newRole == 2){
            engine.muteLocalVideoStream(true);
            engine.muteLocalAudioStream(true);
            engine.enableLocalVideo(false);
            engine.enableLocalAudio(false);
        }else if (newRole == 1){
            if (config.videoEnabled){
                engine.muteLocalVideoStream(false);
                engine.muteLocalAudioStream(false);
                engine.enableLocalVideo(true);
                engine.enableLocalAudio(true);
            }else{
                engine.muteLocalVideoStream(true);
                engine.muteLocalAudioStream(false);
                engine.enableLocalVideo(false);
                engine.enableLocalAudio(true);
            }
        }
        engine.adjustPlaybackSignalVolume(100);
        engine.setDefaultAudioRoutetoSpeakerphone(true);
        engine.setAudioProfile(2, 3);
    }

    /**
     * Installs an external video source; as in setLocalRenderer, localUid only rides on the worker
     * message.
     */
    public void setVideoSource(IVideoSource source, int localUid){
        if (!ensureOnWorker(12304, localUid, source)) {
            return;
        }
        ensureEngine();
        if (engine == null || released){
            return;
        }
        engine.setVideoSource(source);
    }

    /**
     * A null localView is ignored; otherwise the view shows the local stream for localUid in
     * hidden render mode, which fills the view and crops whatever overflows.
     */
    public void setupLocalView(SurfaceView localView, int localUid){
        if (!ensureOnWorker(12291, localUid, localView)) {
            return;
        }
        ensureEngine();
        if (engine == null || released){
            return;
        }
        if (localView != null) {
            if (engine != null) {
                engine.setupLocalVideo(new VideoCanvas(localView, VideoCanvas.RENDER_MODE_HIDDEN, localUid));
            }
        }
    }

    /**
     * Binds view to the remote user uiId in hidden render mode; VideoEngineHandler passes the uid
     * back through msg.arg1.
     */
    public void setupRemoteView(SurfaceView view, int uiId){
        if (!ensureOnWorker(12292, uiId, view)) {
            return;
        }
        ensureEngine();
        if (engine == null || released){
            return;
        }
        engine.setupRemoteVideo(new VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, uiId));
    }

    /**
     * Differs from setupVideoStreams: no source or sink is installed, and muteLocal false leaves
     * the current mute state as it is instead of unmuting. It ends by posting status 24 with the
     * token the same way.
     */
    public void setupRemoteStream(VideoParams params) {
        if (!ensureOnWorker(12296, -1, params)) {
            return;
        }
        ensureEngine();
        if (engine == null) {
            return;
        }
        synchronized (this) {
            if (released) {
                return;
            } else {
                setupLocalView(params.localView, params.localUid);
                if(params.muteLocal){
                    setMuted(true);
                }
                setupRemoteView(params.remoteView, params.remoteUid);
                startPreview();
                eventListener.postStatus(24, -1, String.valueOf(params.token));
            }
        }
    }


    /**
     * Picks 640x360 for profile 1 and 320x180 for any other profile, with orientation adapting to
     * the capture; the lock keeps it from running while leaveChannel sets released.
     */
    public void setEncoderConfig(){
        if (!ensureOnWorker(12297, -1, null)) {
            return;
        }
        synchronized (this) {
            if (released) {
                return;
            } else {
                VideoEncoderConfiguration localConfig;
                if (profile != 1){
                    localConfig = new VideoEncoderConfiguration(
                            VideoEncoderConfiguration.VD_320x180,
                            VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                            0,
                            VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE);
                    // Sets the frame rate to the same 15 fps the constructor was given.
                    localConfig.frameRate = 15;
                }else{
                    localConfig = new VideoEncoderConfiguration(
                            VideoEncoderConfiguration.VD_640x360,
                            VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_24,
                            0,
                            VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE);
                    // Overrides the 24 fps passed to the constructor, so profile 1 encodes at 18
                    // fps.
                    localConfig.frameRate = 18;
                }
                engine.setVideoEncoderConfiguration(localConfig);
            }
        }
    }

    /**
     * Toggles the camera under the same lock that leaveChannel holds, so it never runs between
     * leaving and setting released.
     */
    public void switchCamera(){
        if (!ensureOnWorker(12288, -1, null)) {
            return;
        }
        ensureEngine();
        if (engine == null) {
            return;
        }
        synchronized (this) {
            if (released) {
                return;
            }
            engine.switchCamera();
        }
    }

    /**
     * Gives the base thread a VideoEngineHandler, so the video message codes reach the methods of
     * this engine.
     */
    @Override
    public app.agora.EngineHandler createHandler() {
        return new VideoEngineHandler(this);
    }

    @Override
    public void setEventCallback(AgoraStatusListener listener) {
        super.setEventCallback(listener);
        if (listener != null) {
            // Supplying a non-null listener reopens an engine that leaveChannel marked released.
            released = false;
        }
    }

    /**
     * Synchronized on this, so a join cannot overlap leaveChannel or the other locked calls; the
     * join itself runs in RtcThread.
     */
    @Override
    public synchronized void joinChannel (ChannelConfig mChannelConfig){
        if (!ensureOnWorker(8208, -1, mChannelConfig)) {
            return;
        }
        super.joinChannel(mChannelConfig);
    }

    /**
     * Mutes or unmutes only the local video stream; local audio is left as it is.
     */
    @Override
    public void setMuted(boolean muted){
        if (!ensureOnWorker(12290, -1, muted)) {
            return;
        }
        ensureEngine();
        if (engine == null || released){
            return;
        }
        engine.muteLocalVideoStream(muted);
    }

    /**
     * Notifies status 34 in both branches, so the listener hears of the stop even when no engine
     * exists; fromthread is passed on to notifyStatus.
     */
    public synchronized void stopPreview(boolean fromthread){
        if (!ensureOnWorker(12294, -1, fromthread)) {
            return;
        }
        if (engine == null){
            eventListener.notifyStatus(34, -1, null, fromthread);
            return;
        }
        int rt = engine.stopPreview();
        previewing = false;
        MLog.i("stopPreview:"+rt+" thread:"+fromthread);
        eventListener.notifyStatus(34, -1, null, fromthread);
    }
    /**
     * Inputs are percentages scaled to the engine's fractional levels, e.g. light 50, smoothness
     * 70 and redness 10 become 0.5, 0.7 and 0.1; contrast is fixed at level 1, the effect is
     * switched on, and values are not clamped.
     */
    public void setBeautyOptions(int light, int smoothness, int redness){
        if (!ensureOnWorker(12289, -1, new int[]{light, smoothness, redness})) {
            return;
        }
        ensureEngine();
        if (engine == null) {
            return;
        }
        synchronized (this) {
            if (released) {
                return;
            }
            BeautyOptions options = new BeautyOptions();
            options.lighteningLevel = light/100f;
            options.smoothnessLevel = smoothness/100f;
            options.rednessLevel = redness/100f;
            options.lighteningContrastLevel = 1;
            engine.setBeautyEffectOptions(true, options);
        }
    }

    /**
     * Unlike applyRole, role 1 here keeps local video off and muted while sending audio, and every
     * other role turns off and mutes both local audio and video; with no engine, nothing changes,
     * role included.
     */
    @Override
    public synchronized void setClientRole(int newRole){
        if (!ensureOnWorker(4115, -1, new Integer(newRole))) {
            return;
        }
        if (engine != null) {
            engine.setClientRole(newRole);
            this.role = newRole;
            if (newRole == 1) {
                engine.enableLocalVideo(false);
                engine.enableLocalAudio(true);
                engine.muteLocalVideoStream(true);
                engine.muteLocalAudioStream(false);
            } else {
                engine.enableLocalVideo(false);
                engine.enableLocalAudio(false);
                engine.muteLocalVideoStream(true);
                engine.muteLocalAudioStream(true);
            }
        }
    }

    /**
     * Builds a SurfaceView from the context held by RtcThread; it needs no engine and skips the
     * worker check.
     */
    public SurfaceView createRendererView(){
        SurfaceView view = RtcEngine.CreateRendererView(context);
        return view;
    }

    /**
     * Stops or resumes receiving video from uid; that user's audio is untouched.
     */
    @Override
    public void setRemoteMuteState(int uid,boolean mute){
        if (!ensureOnWorker(8228, uid, new Boolean(mute))) {
            return;
        }
        ensureEngine();
        if (engine != null)
            engine.muteRemoteVideoStream(uid,mute);
    }

    public void stopRemotePreview(int uid){
        // Nothing to stop here
    }

    @Override
    public int getStatus() {
        if (profile==0) {
            return -1;
        }else {
            return 1200;
        }
    }

    /**
     * stopPreview(true) also notifies status 34 to the listener before the base exit runs.
     */
    @Override
    public void exit2() {
        if (!ensureOnWorker(4112, -1, null)) {
            return;
        }
        stopPreview(true);
        super.exit2();
    }

    /**
     * Holds the lock across leaving, stopping preview and setting released, so the setup methods
     * that test released under the same lock see either the live engine or released true.
     */
    @Override
    public synchronized void leaveChannel() {
        synchronized (this) {
            if (ensureOnWorker(8209, -1, null)) {
                super.leaveChannel();
                stopPreview(true);
                released = true;
            }
        }
    }
}
