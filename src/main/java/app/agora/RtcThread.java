/*
 * Keeps one RtcEngine on a dedicated looper thread and routes every state-changing engine call
 * onto that thread. A public method first calls ensureOnWorker. On any other thread, that call
 * packs the arguments into a Message for EngineHandler and returns false, and the handler later
 * re-invokes the same method on this thread, where the engine work runs. run must have built the
 * handler and set ready before other threads call in, and waitForStart spins until then. Negative
 * engine results are reported through eventListener, and exit2 destroys the engine and quits the
 * looper.
 */
package app.agora;

import android.content.Context;
import android.os.Looper;
import android.os.Message;

import com.app.util.FileUtil;
import com.app.util.MLog;

import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.ChannelMediaRelayConfiguration;

public class RtcThread extends Thread {
    public final Context context;
    /**
     * Set by run once the handler exists and engine creation was attempted; waitForStart polls it
     * and exit2 clears it.
     */
    public boolean ready;
    public static String TAG = RtcThread.class.getName();

    /**
     * Created lazily by ensureEngine; stays null if creation threw, so every caller null-checks
     * it.
     */
    public RtcEngine engine;
    /**
     * Bound to this thread's looper in run; ensureOnWorker on another thread needs it non-null, so
     * calls before run sets it up would fail.
     */
    public EngineHandler handler;
    public String appId = null;
    /**
     * Config from the last successful join or switch; leaveChannel clears it, and isMicMuted reads
     * its micMuted field.
     */
    public ChannelConfig channelConfig = null;
    /**
     * Built in the constructor and passed to RtcEngine.create as the engine callback; exit2
     * releases and nulls it.
     */
    public AgoraEventHandler eventListener = null;
    public boolean joined = false;
    public int retryCount = 0;
    public int profile = 0;
    public int role = 1;
    public boolean autoRejoin = true;

    /**
     * Delegates with role 1.
     */
    public RtcThread(Context context, String appId, int profile, AgoraStatusListener listener) {
        this(context, appId, profile, 1, listener);
    }

    /**
     * Runs on the creating thread and only stores settings; the engine and handler are created
     * later inside run.
     */
    public RtcThread(Context context, String appId, int profile, int role, AgoraStatusListener listener) {
        this.context = context;
        this.appId = appId;
        this.profile = profile;
        this.role = role;
        this.autoRejoin = true;
        this.eventListener = new AgoraEventHandler(listener, this);
    }

    /**
     * Counts successful joins up to 3. Starting from 0, calls one to three raise it to 3, and the
     * fourth posts status 31 with "try 3 times" and resets it to 0. leaveChannel also resets it.
     */
    public final void retryJoin() {
        if (retryCount < 3) {
            retryCount++;
        } else {
            retryCount = 0;
            eventListener.postStatus(31, -1, "try 3 times");
        }
    }

    @Override
    public void run() {
        MLog.i(TAG, "start to run");
        // Looper.prepare must come before createHandler, because the EngineHandler binds to the
        // looper of the thread that creates it.
        Looper.prepare();
        handler = createHandler();
        ensureEngine();
        // ready is set even when ensureEngine failed; the engine then stays null and later calls
        // try ensureEngine again.
        ready = true;
        // Blocks here dispatching messages until exit2 quits the looper, after which run logs and
        // the thread ends.
        Looper.loop();
        MLog.i(TAG, "run end");
    }

    public EngineHandler createHandler() {
        return new EngineHandler(this);
    }

    public void setRole(int role) {
    }

    public synchronized void setClientRole(int role) {
    }

    /**
     * Exit from the worker thread.
     * Release RtcEngine
     * stop worker thread
     */
    public void exit2() {
        // From another thread this only posts 4112; the teardown below runs when EngineHandler
        // dispatches it on this thread.
        if (!ensureOnWorker(4112, -1, null)) {
            return;
        }
        ready = false;
        MLog.d(TAG, "exit() > start");
        RtcEngine.destroy();
        // Releasing the handler drops anything still queued. The looper quit that follows lets run
        // return, so the join in RtcManager.release can finish.
        handler.release();
        eventListener.release();
        // exit thread looper
        Looper.myLooper().quit();
        handler = null;
        eventListener = null;
        autoRejoin = true;
        joined = false;
        // Reset so that RtcManager.getRole reads 0 after exit.
        role = 0;
        MLog.d(TAG, "exit() > end");
    }
    public final void waitForStart() {
        // Polls every 20 ms and keeps looping after an interrupt, so it returns only once run sets
        // ready; it is called on the starting thread right after start().
        while (!ready) {
            // busy waiting
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            MLog.d(TAG, "wait for " + RtcThread.class.getSimpleName());
        }
    }

    public synchronized void leaveChannel() {
        // Reset before the thread check, so it runs both on the caller and again when the message
        // is replayed on the worker.
        retryCount = 0;
        if (!ensureOnWorker(8209, -1, null))
            return;
        // Already on the worker here, so the lastmile test stops directly instead of being queued.
        stopLastmileTest();

        if (engine != null) {
            int ret = engine.leaveChannel();
            if (ret == 0) {
                // joined is cleared only when the engine accepts the leave, but channelConfig
                // below is cleared either way.
                joined = false;
            }
            checkResult(ret);
        }

        channelConfig = null;
        MLog.d(TAG, "leaveChannel ");


    }

    public synchronized void joinChannel(ChannelConfig channelConfig) {
        if (!ensureOnWorker(8208, -1, channelConfig))
            return;

        // Repeating a join for the stored channel name while joined is a no-op. For example, if
        // joined to "a", joining "a" returns here, while joining "b" proceeds without leaving "a"
        // first.
        if (this.channelConfig != null && this.channelConfig.channelName.equals(channelConfig.channelName)) {
            if(joined) return;
        }

        stopLastmileTest();

        // Status 1 is posted with the uid before the engine is touched, even if the join later
        // fails.
        eventListener.postStatus(1, channelConfig.uid, "");//notify

        ensureEngine();
        if (engine != null) {
            // Encryption settings are applied before the join call so they are in place for this
            // channel.
            setEncryption(channelConfig.encryptionSecret,channelConfig.encrypted);
            int ret = engine.joinChannel(channelConfig.token, channelConfig.channelName, "OpenVCall", channelConfig.uid);
            if (ret == 0) {
                this.channelConfig = channelConfig;
                joined = true;
                // Runs only after a successful join.
                retryJoin();
            }

            checkResult(ret);

            MLog.i(TAG, "joinChannel " + channelConfig.channelName + " " + channelConfig.uid);
        } else {
            MLog.e(TAG, "joinChannel :rtc init error ,null");
        }


    }

    /**
     * Unlike joinChannel, this has no same-channel check and is not synchronized. Only the token
     * and name reach the engine; the uid is used for the status post and log.
     */
    public void switchChannel(ChannelConfig channelConfig) {
        if (!ensureOnWorker(8213, -1, channelConfig))
            return;


        eventListener.postStatus(1, channelConfig.uid, "");
        ensureEngine();
        if (engine != null) {
            int ret = engine.switchChannel(channelConfig.token, channelConfig.channelName);
            if (ret == 0) {
                this.channelConfig = channelConfig;
                joined = true;
            }
            checkResult(ret);
            MLog.i(TAG, "switchChannel " + channelConfig.channelName + " " + channelConfig.uid);
        } else {
            MLog.e(TAG, "switchChannel :rtc init error ,null");
        }


    }

    public synchronized void muteAllRemoteAudio(boolean mutepeer) {

        // The boolean is boxed into obj for EngineHandler case 8229.
        if (!ensureOnWorker(8229, -1, mutepeer))
            return;

        ensureEngine();

        if (engine != null) {
            MLog.i("接收远端所有音频流: " + mutepeer);
            int ret = engine.muteAllRemoteAudioStreams(mutepeer);
            checkResult(ret);
        }
    }

    public synchronized void muteRemoteAudio(int uid, boolean mutepeer) {

        // The uid rides in arg1 and the mute flag in obj, matching EngineHandler case 8227.
        if (!ensureOnWorker(8227, uid, mutepeer))
            return;

        ensureEngine();

        if (engine != null) {
            MLog.i("本地静音:" + mutepeer);
            int ret = engine.muteRemoteAudioStream(uid, mutepeer);
            checkResult(ret);
        }
    }

    public void setRemoteMuteState(int uuid, boolean muted) {
    }

    public synchronized void setMuted(boolean muted) {
    }

    public synchronized void setSpeakerphone(boolean speaker) {
        // Boxed into obj for EngineHandler case 8212, which casts it back to Boolean.
        if (!ensureOnWorker(8212, -1, new Boolean(speaker)))
            return;

        ensureEngine();

        if (engine != null) {

            int ret = engine.setEnableSpeakerphone(speaker);

            // speakerOn is recorded only when the engine accepted the route change and a channel
            // config exists.
            if (ret == 0) {
                if (channelConfig != null) {
                    channelConfig.speakerOn = speaker;
                }
            }

            checkResult(ret);
        }
    }

    public synchronized void muteLocalAudio(boolean muted) {
        if (!ensureOnWorker(8226, -1, muted))
            return;

        ensureEngine();

        if (engine != null) {
            // On success, this records micMuted, which isMicMuted reads, and posts status 28 with
            // "1" or "0". On failure, the result goes through checkResult instead.
            int ret = engine.muteLocalAudioStream(muted);
            // notify
            if (ret == 0) {
                if (channelConfig != null) {
                    channelConfig.micMuted = muted;

                }
                if(eventListener!=null)
                {
                    eventListener.postStatus(28,-1,muted?"1":"0");
                }
            } else
                checkResult(ret);
        }
    }

    public boolean isJoined() {
        return joined;
    }

    public int getRole() {
        return role;
    }

    public int getStatus() {
        return -1;
    }

    /**
     * Needs eventListener, which exit2 nulls, so this is valid only before exit.
     */
    public void setEventCallback(AgoraStatusListener callback) {
        eventListener.setCallback(callback);
    }

    public void startAudioMixing (AudioMixConfig config){
        if (!ensureOnWorker(4128, -1, config))
            return;

        ensureEngine();


        if (engine != null) {
            // The engine receives the file path, loopback flag, replace flag and cycle count in
            // that order.
            int ret = engine.startAudioMixing(config.getFilePath(), config.isLoopback(), config.isReplace(), config.getCycle());
            checkResult(ret);
        }
    }

    public void setMixingPosition (int pos){
        if (!ensureOnWorker(4129, -1, pos))
            return;

        ensureEngine();

        if (engine != null) {
            int ret = engine.setAudioMixingPosition(pos);
            checkResult(ret);
        }
    }

    /**
     * Not routed through the worker: the engine is read on the calling thread, and 0 is returned
     * when no engine exists yet.
     */
    public int getMixingPosition (){
        if (engine != null) {
           return  engine.getAudioMixingCurrentPosition();

        }
        return 0;
    }

    public void setMixingVolume (int vol){
        if (!ensureOnWorker(4130, -1, vol))
            return;

        ensureEngine();

        if (engine != null) {
            int ret = engine.adjustAudioMixingVolume(vol);
            checkResult(ret);
        }
    }

    /**
     * Like getMixingPosition, this reads on the caller's thread and returns 0 without an engine.
     */
    public int getMixingDuration (){
        if (engine != null) {
            return  engine.getAudioMixingDuration();
        }
        return 0;
    }

    public void pauseMixing (){
        if (!ensureOnWorker(4120, -1, null))
            return;

        ensureEngine();

        if (engine != null) {
            int ret = engine.pauseAudioMixing();
            checkResult(ret);
        }
    }

    public void resumeMixing (){
        if (!ensureOnWorker(4121, -1, null))
            return;

        ensureEngine();

        if (engine != null) {
            int ret = engine.resumeAudioMixing();
            checkResult(ret);
        }
    }

    public void stopAudioMixing ()
    {
        if (!ensureOnWorker(4119, -1, null))
            return;

        ensureEngine();

        if (engine != null) {
            int ret = engine.stopAudioMixing();
            checkResult(ret);
        }
    }

    /**
     * Zero and positive results are ignored; a negative one posts status 15 with the code as text.
     * For example, ret -2 posts "-2".
     */
    public final void checkResult(int ret) {
        if (ret < 0) {
            eventListener.postStatus(15, -1, String.valueOf(ret));
        }
    }

    public void setEncryption(String encryptionSecret, boolean encrypted)
    {
    }

    /**
     * Requires handler to be non-null. obtainMessage reuses a pooled Message, so what, arg1 and
     * obj are all overwritten here.
     */
    public final Message newMessage(int id, int arg, Object obj) {
        Message message = handler.obtainMessage();

        message.obj = obj;
        message.arg1 = arg;
        message.what = id;

        return message;
    }

    /**
     * Creates the engine at most once per non-null lifetime and returns true when one already
     * exists. If creation throws, it posts status -1 with the exception message, leaves engine
     * null and returns false.
     */
    public boolean ensureEngine() {

        if (engine == null) {
            // The previous log at this path is deleted before creation so each engine starts a
            // fresh log file.
            String path = FileUtil.getCachePath() + "/agorasdk.log";
            try {
                MLog.i("agora appid",context+ " "+eventListener);
                FileUtil.deleteFile(path);
                engine = RtcEngine.create(context, appId, eventListener);
            } catch (Exception e) {
                e.printStackTrace();
                MLog.e(e.getMessage());
                if (eventListener != null) {
                    eventListener.postStatus(-1, -1, e.getMessage());
                }
                return false;
            }
            setAudioDefaults();
            // Volume reports every 1000 ms with smoothing 3 and local voice detection turned on.
            engine.enableAudioVolumeIndication(1000, 3, true);
            // log file

            engine.setLogFile(path);
            // The connection timeout setting goes to the engine as a JSON parameter string.
            engine.setParameters("{\"rtc.connection_timeout_period\":20000}");


            engine.enableWebSdkInteroperability(true);
        }

        return true;
    }

    /**
     * Needs a non-null engine; ensureEngine calls it right after creation.
     */
    public void setAudioDefaults() {
        engine.setAudioProfile(4, 0);
        engine.setChannelProfile(0);
    }

    /**
     * Compares the current thread with this worker. Elsewhere, it posts the event and returns
     * false so the caller stops, and EngineHandler replays the call here, where it returns true.
     * For example, a UI call to pauseMixing posts 4120, and case 4120 calls pauseMixing again on
     * this thread. Event ids must match EngineHandler's switch.
     */
    public boolean ensureOnWorker(int event, int arg, Object obj) {
        if (Thread.currentThread() != this) { // asynchronously
            MLog.w(TAG, "worker thread asynchronously ");
            Message envelop = newMessage(event, arg, obj);
            handler.sendMessage(envelop);
            return false;
        }

        return true;
    }

    /**
     * Reports false when no channel config is stored, such as before joining or after
     * leaveChannel.
     */
    public boolean isMicMuted() {
        if (channelConfig != null)
            return channelConfig.micMuted;
        return false;
    }

    public void registerEventHandler(Class<?> clazz,AgoraStatusListener listener)
    {
        // Both registration methods do nothing after exit2 has nulled eventListener.
        if (eventListener == null) return;
        eventListener.addListener(clazz, listener);
    }

    public void registerEventClass(Class<?> clazz)
    {
        if (eventListener == null) return;
        // Passes clazz to removeListener, despite the method name.
        eventListener.removeListener(clazz);
    }

    /**
     * Does not call ensureEngine, so it is a no-op while no engine exists.
     */
    public final synchronized void stopLastmileTest ()
    {
        if (!ensureOnWorker(4114, -1, null))
            return;

        if (engine != null) {
            engine.disableLastmileTest();
        }
    }

    public final synchronized void startLastmileTest ()
    {
        if (!ensureOnWorker(4113, -1, null))
            return;

        ensureEngine();

        if (engine != null) {
            engine.enableLastmileTest();
        }
    }

    public void stopChannelRelay ()
    {
        if (!ensureOnWorker(4117, -1, null))
            return;

        ensureEngine();

        if (engine != null) {
            int ret = engine.stopChannelMediaRelay();
            checkResult(ret);
        }
    }

    public void startChannelRelay (ChannelMediaRelayConfiguration config)
    {
        // The relay configuration object rides in obj for EngineHandler case 4116; update uses
        // 4118 and stop uses 4117.
        if (!ensureOnWorker(4116, -1, config))
            return;

        ensureEngine();

        if (engine != null) {
            int ret = engine.startChannelMediaRelay(config);
            checkResult(ret);
        }
    }

    public void updateChannelRelay (ChannelMediaRelayConfiguration config)
    {
        if (!ensureOnWorker(4118, -1, config))
            return;

        ensureEngine();

        if (engine != null) {
            int ret = engine.updateChannelMediaRelay(config);
            checkResult(ret);
        }
    }

}
