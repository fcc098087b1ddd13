package io.agora.rtc;

import android.content.Context;
import android.view.SurfaceView;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import io.agora.rtc.mediaio.IVideoSink;
import io.agora.rtc.mediaio.IVideoSource;
import io.agora.rtc.video.BeautyOptions;
import io.agora.rtc.video.CameraCapturerConfiguration;
import io.agora.rtc.video.ChannelMediaRelayConfiguration;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

/**
 * Stand-in for Agora RTC's RtcEngine: the served SDK (io.agora.rtc:full-sdk) loads Android-only
 * native code, so the app's calls go to this engine instead. It reaches no media server and sends
 * no audio or video; it keeps the call's state and reports it back through the handler given to
 * create(), on the calling thread: joining, switching and leaving a channel, role changes, and
 * turning the local microphone and camera on and off. Remote users appear only if the handler is
 * told about them by someone else. Calls answer 0 (success), or -7 (not initialized) after
 * destroy() and -17 (refused) for a second join.
 */
public class RtcEngine {
    private static final int ERR_NOT_INITIALIZED = -7;
    private static final int ERR_JOIN_CHANNEL_REJECTED = -17;
    private static final int ERR_NOT_IN_CHANNEL = -5;
    private static RtcEngine instance;

    private final Context context;
    private final IRtcEngineEventHandler handler;
    private final Random random = new Random();
    private boolean destroyed;
    private String channel;
    private int uid;
    private long joinedAt;
    private int channelProfile = Constants.CHANNEL_PROFILE_COMMUNICATION;
    private int clientRole = Constants.CLIENT_ROLE_BROADCASTER;
    private boolean localAudioEnabled = true;
    private boolean localVideoEnabled = true;
    private boolean localAudioMuted;
    private boolean localVideoMuted;
    private boolean allRemoteAudioMuted;
    private final Set<Integer> mutedRemoteAudio = new HashSet<>();
    private final Set<Integer> mutedRemoteVideo = new HashSet<>();
    private boolean speakerphone;
    private boolean previewing;
    private boolean videoEnabled;
    private String mixingFile;
    /** Audio mixing states and the stop reason the SDK reports to the event handler. */
    private static final int MIXING_PLAYING = 710;
    private static final int MIXING_PAUSED = 711;
    private static final int MIXING_STOPPED = 713;
    private static final int MIXING_STOPPED_BY_USER = 724;
    private boolean mixingPaused;
    private int mixingPosition;
    private int mixingVolume = 100;
    private int playbackVolume = 100;
    private ChannelMediaRelayConfiguration relay;

    private RtcEngine(Context context, IRtcEngineEventHandler handler) {
        this.context = context;
        this.handler = handler;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (context == null || appId == null || appId.isEmpty()) {
            throw new IllegalArgumentException("context and appId are required");
        }
        if (instance == null || instance.destroyed) {
            instance = new RtcEngine(context.getApplicationContext() != null ? context.getApplicationContext() : context, handler);
        }
        return instance;
    }

    public static synchronized void destroy() {
        if (instance != null) {
            instance.leaveChannel();
            instance.destroyed = true;
            instance = null;
        }
    }

    public static String getSdkVersion() {
        return "3.4.0-standin";
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    private IRtcEngineEventHandler.RtcStats stats() {
        IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.totalDuration = joinedAt == 0 ? 0 : (int) ((System.currentTimeMillis() - joinedAt) / 1000);
        return stats;
    }

    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        if (destroyed) return ERR_NOT_INITIALIZED;
        if (channel != null) return ERR_JOIN_CHANNEL_REJECTED;
        if (channelName == null || channelName.isEmpty()) return -2;
        channel = channelName;
        uid = optionalUid != 0 ? optionalUid : 1 + random.nextInt(Integer.MAX_VALUE - 1);
        joinedAt = System.currentTimeMillis();
        if (handler != null) handler.onJoinChannelSuccess(channel, uid, 0);
        return 0;
    }

    public int switchChannel(String token, String channelName) {
        if (destroyed) return ERR_NOT_INITIALIZED;
        if (channel == null) return ERR_NOT_IN_CHANNEL;
        int keepUid = uid;
        leaveChannel();
        return joinChannel(token, channelName, null, keepUid);
    }

    public int leaveChannel() {
        if (destroyed) return ERR_NOT_INITIALIZED;
        if (channel == null) return 0;
        IRtcEngineEventHandler.RtcStats stats = stats();
        channel = null;
        joinedAt = 0;
        relay = null;
        if (handler != null) handler.onLeaveChannel(stats);
        return 0;
    }

    public int setChannelProfile(int profile) {
        channelProfile = profile;
        return 0;
    }

    public int setClientRole(int role) {
        if (destroyed) return ERR_NOT_INITIALIZED;
        int old = clientRole;
        clientRole = role;
        if (channel != null && old != role && handler != null) handler.onClientRoleChanged(old, role);
        return 0;
    }

    public int enableLocalAudio(boolean enabled) {
        if (destroyed) return ERR_NOT_INITIALIZED;
        if (localAudioEnabled != enabled) {
            localAudioEnabled = enabled;
            if (handler != null) handler.onLocalAudioStateChanged(enabled ? 1 : 0, 0);
        }
        return 0;
    }

    public int enableLocalVideo(boolean enabled) {
        if (destroyed) return ERR_NOT_INITIALIZED;
        if (localVideoEnabled != enabled) {
            localVideoEnabled = enabled;
            if (handler != null) handler.onLocalVideoStateChanged(enabled ? 1 : 0, 0);
        }
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        localAudioMuted = muted;
        return destroyed ? ERR_NOT_INITIALIZED : 0;
    }

    public int muteLocalVideoStream(boolean muted) {
        localVideoMuted = muted;
        return destroyed ? ERR_NOT_INITIALIZED : 0;
    }

    public int muteRemoteAudioStream(int remoteUid, boolean muted) {
        if (muted) mutedRemoteAudio.add(remoteUid); else mutedRemoteAudio.remove(remoteUid);
        return destroyed ? ERR_NOT_INITIALIZED : 0;
    }

    public int muteRemoteVideoStream(int remoteUid, boolean muted) {
        if (muted) mutedRemoteVideo.add(remoteUid); else mutedRemoteVideo.remove(remoteUid);
        return destroyed ? ERR_NOT_INITIALIZED : 0;
    }

    public int muteAllRemoteAudioStreams(boolean muted) {
        allRemoteAudioMuted = muted;
        return destroyed ? ERR_NOT_INITIALIZED : 0;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        speakerphone = enabled;
        return 0;
    }

    public int setDefaultAudioRoutetoSpeakerphone(boolean enabled) {
        speakerphone = enabled;
        return 0;
    }

    public int adjustPlaybackSignalVolume(int volume) {
        playbackVolume = volume;
        return 0;
    }

    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        return 0;
    }

    public int setAudioProfile(int profile, int scenario) {
        return 0;
    }

    public int enableVideo() {
        videoEnabled = true;
        return 0;
    }

    public int enableWebSdkInteroperability(boolean enabled) {
        return 0;
    }

    public int enableLastmileTest() {
        return 0;
    }

    public int disableLastmileTest() {
        return 0;
    }

    public int setLogFile(String filePath) {
        return 0;
    }

    public int setParameters(String parameters) {
        return 0;
    }

    public int startPreview() {
        previewing = true;
        return 0;
    }

    public int stopPreview() {
        previewing = false;
        return 0;
    }

    public int switchCamera() {
        return 0;
    }

    public boolean isCameraAutoFocusFaceModeSupported() {
        return false;
    }

    public int setCameraAutoFocusFaceModeEnabled(boolean enabled) {
        return 0;
    }

    public int setCameraCapturerConfiguration(CameraCapturerConfiguration config) {
        return 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        return 0;
    }

    public int setBeautyEffectOptions(boolean enabled, BeautyOptions options) {
        return 0;
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        return 0;
    }

    public int setLocalVideoRenderer(IVideoSink sink) {
        return 0;
    }

    public boolean setVideoSource(IVideoSource source) {
        return true;
    }

    public int startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle) {
        if (destroyed) return ERR_NOT_INITIALIZED;
        mixingFile = filePath;
        mixingPaused = false;
        mixingPosition = 0;
        if (handler != null) handler.onAudioMixingStateChanged(MIXING_PLAYING, 0);
        return 0;
    }

    public int pauseAudioMixing() {
        mixingPaused = true;
        if (mixingFile != null && handler != null) handler.onAudioMixingStateChanged(MIXING_PAUSED, 0);
        return 0;
    }

    public int resumeAudioMixing() {
        mixingPaused = false;
        if (mixingFile != null && handler != null) handler.onAudioMixingStateChanged(MIXING_PLAYING, 0);
        return 0;
    }

    public int stopAudioMixing() {
        boolean was = mixingFile != null;
        mixingFile = null;
        mixingPosition = 0;
        if (was && handler != null) handler.onAudioMixingStateChanged(MIXING_STOPPED, MIXING_STOPPED_BY_USER);
        return 0;
    }

    public int setAudioMixingPosition(int pos) {
        mixingPosition = pos;
        return 0;
    }

    public int getAudioMixingCurrentPosition() {
        return mixingPosition;
    }

    public int getAudioMixingDuration() {
        return 0;
    }

    public int adjustAudioMixingVolume(int volume) {
        mixingVolume = volume;
        return 0;
    }

    public int startChannelMediaRelay(ChannelMediaRelayConfiguration config) {
        if (channel == null) return ERR_NOT_IN_CHANNEL;
        relay = config;
        return 0;
    }

    public int updateChannelMediaRelay(ChannelMediaRelayConfiguration config) {
        if (relay == null) return ERR_NOT_IN_CHANNEL;
        relay = config;
        return 0;
    }

    public int stopChannelMediaRelay() {
        relay = null;
        return 0;
    }
}
