package push.dispatch;

import android.content.Context;

import com.heytap.msp.push.callback.IDataMessageCallBackService;
import com.heytap.msp.push.mode.BaseMode;

/**
 * 透传消息回调接口
 */
public interface DataMessageListener {

    /**
     * 回传消息到上层
     */
    void onMessage(Context context, BaseMode baseMode, IDataMessageCallBackService dataMessageCallBackService);
}
