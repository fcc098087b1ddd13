/*
 * Handles the message codes RtcVideoEngine passes to ensureOnWorker by calling the matching engine
 * method with msg.obj and msg.arg1 as arguments. The base handler sees every message first; codes
 * not listed fall to the default case and are left to it. Each cast must match what the engine put
 * in obj, such as VideoParams for the stream setup codes and a Boolean for 12290 and 12294.
 */
package app.rtc;

import android.os.Message;
import android.view.SurfaceView;

import io.agora.rtc.mediaio.IVideoSink;
import io.agora.rtc.mediaio.IVideoSource;

public class VideoEngineHandler extends app.agora.EngineHandler {
    /**
     * Kept with the concrete type so the video methods can be called without a cast.
     */
    public RtcVideoEngine engine;

    public VideoEngineHandler(RtcVideoEngine engine) {
        super(engine);
        this.engine = engine;
    }

    @Override
    public void handleMessage(Message msg){
        super.handleMessage(msg);
        if (engine == null) {
            return;
        }
        switch (msg.what) {
            case 12288:
                engine.switchCamera();
                break;
            case 12295:
                VideoParams vp = (VideoParams) msg.obj;
                engine.configureLocalStream(vp);
                break;
            case 12296:
                engine.setupRemoteStream((VideoParams) msg.obj);
                break;
            case 12306:
                engine.setupVideoStreams((VideoParams) msg.obj);
                break;
            case 12304:
                engine.setVideoSource((IVideoSource) msg.obj, msg.arg1);
                break;
            case 12305:
                engine.setLocalRenderer((IVideoSink) msg.obj, msg.arg1);
                break;
            case 12308:
                engine.sendDefaultState();
                break;
            case 12297:
                engine.setEncoderConfig();
                break;
            case 12293:
                engine.startPreview();
                break;
            case 12290:
                engine.setMuted((boolean)msg.obj);
                break;
            case 12291:
                engine.setupLocalView((SurfaceView) msg.obj, msg.arg1);
                break;
            case 12292:
                engine.setupRemoteView((SurfaceView) msg.obj, msg.arg1);
                break;
            case 12294:
                engine.stopPreview((boolean)msg.obj);
                break;
            case 12289:
                int[] param = (int[])msg.obj;
                // Only a three-element array is applied, in the light, smoothness and redness
                // order that setBeautyOptions builds.
                if (param != null && param.length == 3){
                    engine.setBeautyOptions(param[0],param[1],param[2]);
                }
                break;
            default:
                break;
        }
    }
}
