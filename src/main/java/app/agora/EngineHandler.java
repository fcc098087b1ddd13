/*
 * Runs on the worker thread's looper and turns queued messages back into calls on RtcThread. Each
 * message id matches the id that an RtcThread method posted through ensureOnWorker, and msg.arg1
 * and msg.obj carry that method's arguments. Because the handler runs on the worker thread, the
 * re-invoked method passes its ensureOnWorker check and does the engine work directly. After
 * release, any message still queued is logged with its id and dropped.
 */
package app.agora;

import android.os.Handler;
import android.os.Message;

import com.app.util.MLog;

import io.agora.rtc.video.ChannelMediaRelayConfiguration;

public class EngineHandler extends Handler {
    /**
     * Set by the constructor and nulled by release; handleMessage checks it before every dispatch.
     */
    public RtcThread worker;

    public EngineHandler(RtcThread worker)
    {
        this.worker=worker;
    }
    @Override
    public void handleMessage(Message msg) {
        // RtcThread.exit2 calls release, so messages queued behind the exit stop here instead of
        // reaching a worker whose engine was destroyed.
        if(worker==null)
        {
            MLog.w("handler is already released! "+msg.what);
            return;
        }

        int uid;
        int repeatCount;
        switch (msg.what) {
            // Reruns exit2 on the looper thread, where it destroys the engine and quits this same
            // looper.
            case 4112:
                worker.exit2();
                break;
            case 8208:
                worker.joinChannel((ChannelConfig) msg.obj);
                break;
            case 8209:
                worker.leaveChannel();
                break;
            case 8228:
                // The uid travels in arg1 and the Boolean state in obj; obj must hold the type
                // each case casts to, or the cast throws.
                uid = msg.arg1;
                Boolean muted = (Boolean) msg.obj;
                worker.setRemoteMuteState(uid, muted);
                break;
            case 8212:
                worker.setSpeakerphone((Boolean) msg.obj);
                break;
            case 8226:
                worker.muteLocalAudio((Boolean) msg.obj);
                break;
            case 8227:
                uid=msg.arg1;
                Boolean mute=(Boolean) msg.obj;
                worker.muteRemoteAudio(uid,mute);
                break;
            case 8229:
                Boolean all=(Boolean) msg.obj;
                worker.muteAllRemoteAudio(all);
                break;
            case 8213:
                worker.switchChannel((ChannelConfig) msg.obj);
                break;
            case 4113:
                worker.startLastmileTest();
                break;
            case 4114:
                worker.stopLastmileTest();
                break;
            case 4115:
                // The Integer in obj is handed to setClientRole as the role, despite the variable
                // name.
                repeatCount=(Integer)msg.obj;
                worker.setClientRole(repeatCount);
                break;
            case 4116:
                ChannelMediaRelayConfiguration cfg=(ChannelMediaRelayConfiguration)msg.obj;
                worker.startChannelRelay(cfg);
                break;
            case 4117:
                worker.stopChannelRelay();
                break;
            case 4118:
                  ChannelMediaRelayConfiguration cfg2=(ChannelMediaRelayConfiguration)msg.obj;
                  worker.updateChannelRelay(cfg2);
                  break;
            case 4128:
                     AudioMixConfig arg=(AudioMixConfig) msg.obj;
                     worker.startAudioMixing(arg);
                     break;
            case 4120:
                      worker.pauseMixing();
                      break;
            case 4121:
                       worker.resumeMixing();
                       break;
            case 4129:
                       // Unboxes the Integer that setMixingPosition posted; a null obj would throw
                       // here.
                       int position=(Integer) msg.obj;
                       worker.setMixingPosition(position);
                       break;
            case 4119:
                       worker.stopAudioMixing();
                       break;
            case 4130:
                         int vol=(Integer) msg.obj;
                         worker.setMixingVolume(vol);
                         break;
            // Ids with no matching case are ignored without logging.
            default:
                break;
        }
    }

    public void release() {
        this.worker = null;
    }
}
