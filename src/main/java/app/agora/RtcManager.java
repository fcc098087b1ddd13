package app.agora;

import com.app.model.RuntimeData;
import com.app.util.MLog;

import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.ChannelMediaRelayConfiguration;

/**
 * rtc 总管理
 */
public class RtcManager {
    /**
     * tT2 holds the state number set through setState; 1, 2 and 3 are tested by the role checks
     * below.
     */
    public String tag = RtcManager.class.getName();
    public RtcThread worker = null;
    public int tT2 = 0;

    /**
     * @return If the user's role is the host, return true; else, return false.
     */
    public boolean isBroadcasterJoined() {
        // Host means role 1 with state 1; state 2 and 3 with role 1 are reported by
        // isInteractiveMode and isLiveBroadcaster instead.
        if (worker == null) return false;
        boolean isBroadcaster = getRole() == 1;
        return isJoined() && tT2 == 1 && isBroadcaster;
    }

    public boolean isLiveBroadcaster() {
        if (worker == null) return false;
        boolean isBroadcaster = getRole() == 1;

        return isJoined() && tT2 == 3 && isBroadcaster;
    }

    /**
     * @return If the user's role is the audience, return true; else, return false.
     */
    public boolean isAudience() {
        // No worker null check is needed here because isJoined and getRole already return false
        // and 0 without a worker.
        return isJoined() && getRole() == 2;
    }

    public boolean isInteractiveMode() {
        if (worker == null) return false;
        return isJoined() && tT2 == 2 && (getRole() == 1);
    }

    public boolean isLiveMode() {
        if (worker == null) return false;
        return isJoined() && tT2 == 3;
    }


    public String getSdkVersion(){

        if(worker==null)
            return "not init";
        // Any non-null worker reports the engine version, even before the engine is created.
        return RtcEngine.getSdkVersion();
    }


    /**
     * Starts the worker thread with profile 0.
     *
     * @param status     callback status listener
     * @param appId      the app id passed to the engine
     */
    public void start3(String appId, AgoraStatusListener status) {
        // Always starts with role 1 through startWithProfile.
        startWithProfile( appId, 0, status);
    }

    public void startWithProfile(String appId, int profile, AgoraStatusListener status) {
        joinChannelInternal(appId, profile, 1, status);
    }

    /**
     * Exits from the current channel, and closes the service and the worker thread.
     */
    public void release() {
        // This unsynchronized check can see a worker another thread is about to clear; the
        // synchronized block below does the actual teardown.
        if (worker == null)
            return;
        synchronized (RtcManager.this) {
            // exit2 called from this thread only posts message 4112; join then blocks until the
            // worker looper quits and run returns.
            worker.exit2();
            try {
                worker.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Cleared only after join so no caller sees a null worker while the old thread is
            // still alive.
            worker = null;
        }

    }

    /**
     * Joins the channel described by the config.
     */
    public void joinChannel(ChannelConfig channelConfig) {
        if (worker == null) return;
        worker.joinChannel(channelConfig);
    }

    public void switchChannel(ChannelConfig channelConfig) {
        if (worker == null) return;
        worker.switchChannel(channelConfig);
    }
    /**
     * leave channel
     */
    public void leaveChannel() {
        if (worker == null) return;
        worker.leaveChannel();
    }

    public void setRemoteMute(int uid, boolean mute) {
        if (worker == null) return;
        worker.setRemoteMuteState(uid, mute);

    }

    /**
     * mute a remote user
     */
    public void muteRemoteAudio(int uid, boolean mute) {
        if (worker == null) return;
        worker.muteRemoteAudio(uid, mute);

    }

    public void muteAllRemote(boolean mutepeer) {

        if (worker == null) return;
        worker.muteAllRemoteAudio(mutepeer);
    }

    public void setMuted(boolean mute) {
        if (worker == null) return;
        worker.setMuted(mute);

    }

    /**
     * Turns the local audio sending on or off.
     */
    public void muteLocalAudio(boolean mute) {
        if (worker == null) return;
        worker.muteLocalAudio(mute);

    }

    /**
     * The audio playback route can be either the earpiece or the speakerphone.
     *
     * @param speaker - true to use speakerphone as the playback route; false to use earpiece
     */
    public void setSpeakerphone(boolean speaker) {
        if (worker == null) return;
        worker.setSpeakerphone(speaker);

    }


    public void startAudioMixing (AudioMixConfig config) {
        if (worker == null) return;
        worker.startAudioMixing(config);

    }

    public void pauseMixing () {
        if (worker == null) return;
        worker.pauseMixing();

    }

    public void resumeMixing () {
        if (worker == null) return;
        worker.resumeMixing();
    }

    public void setMixingInterval (int interval) {
        if (worker == null) return;
        worker.setMixingPosition(interval);
    }

    public void setMixingVolume (int volume) {
        if (worker == null) return;
        worker.setMixingVolume(volume);
    }

    /**
     * Returns 0 without a worker, which callers cannot tell apart from position 0.
     */
    public int getMixingPosition () {
        if (worker == null) return 0;
        return worker.getMixingPosition();
    }

    public int getMixingDuration () {
        if (worker == null) return 0;
       // Read directly from the calling thread, not posted to the worker.
       return worker.getMixingDuration();
    }

    public void setEncryption(String secret, boolean enable) {
        if (worker == null) return;
        worker.setEncryption(secret,enable);
    }

    public void stopChannelRelay () {
        if (worker == null) return;
        worker.stopChannelRelay();

    }

    public void startChannelRelay (ChannelMediaRelayConfiguration config) {
        if (worker == null) return;
        worker.startChannelRelay(config);
    }

    public void setMixingStop () {
        if (worker == null) return;
        worker.stopAudioMixing();
    }


    public void setClientRole (int role) {
        if (worker == null) return;
        worker.setClientRole(role);
    }

    public void registerEventClass(Class<?> clazz) {
        if (worker == null) return;
        worker.registerEventClass(clazz);
    }

    public void registerEventHandler(Class<?> clazz, AgoraStatusListener status) {
        if (worker == null) return;
        worker.registerEventHandler(clazz,status);
    }

    /**
     * Starts the worker thread if there is none; otherwise updates the callback of the running one.
     */
    public void joinChannelInternal(String appId,int profile,
                                     int role, AgoraStatusListener status) {

        // Serialises creation with release so only one worker thread exists at a time.
        synchronized (RtcManager.this) {
            if (worker == null) {
                worker = createWorker(appId,profile,role,status);
                worker.start();
                // Blocks until run has built the handler; posting before that would hit a null
                // handler in newMessage.
                worker.waitForStart();
            } else {
                // keep the old service, but will not leave current channel
                worker.setEventCallback(status);
                // Passes the requested role to setRole.
                worker.setRole(role);
            }

        }
    }

    public RtcThread createWorker(String appId,int profile,int role, AgoraStatusListener status)
    {
        return new RtcThread(RuntimeData.getInstance().getContext(), appId, profile, role, status);
    }

    public void setState(int state) {
        // While not joined the state is forced to 0, so a state set before joining is lost.
        if (isJoined()) this.tT2 = state;
        else this.tT2 = 0;
    }

    public int getScene() {
        // Reports 0 whenever not joined, even if tT2 still holds an older value.
        if (isJoined()) return this.tT2;
        return 0;
    }

    /**
     * The camera and microphone are taken while a channel is joined: a call (scene 1), a live room
     * (scene 2) or a voice room (scene 3).
     */
    public boolean isCameraUsed() {
        return isJoined();
    }

    public boolean isInCall() {
        return getScene() == 1;
    }

    public boolean isInLiveRoom() {
        return getScene() == 2;
    }

    public boolean isInLantaRen() {
        return getScene() == 3;
    }

    public int getRole() {
        if (worker == null) return 0;
        return worker.getRole();
    }

    public boolean isJoined() {
        if (worker == null) return false;
        return worker.isJoined();
    }

    public boolean isMicMuted() {
        if (worker == null) return false;
        return worker.isMicMuted();
    }

    /**
     * Sets the event callback handler.
     *
     * @param callback event callback instance
     */
    public boolean setEventCallback(AgoraStatusListener callback) {
        if (worker == null) {
            MLog.w(tag, "not init");
            return false;
        }

        worker.setEventCallback(callback);

        return true;
    }

}
