/*
 * Receives push SDK messages and handles only type 4103. It casts such a message to DataMessage
 * and, when a callback service is given, hands the processMessage call to TaskDispatcher as a
 * Runnable. A null message, other types, or a null service do nothing.
 */
package push.dispatch;

import android.content.Context;

import com.heytap.msp.push.callback.IDataMessageCallBackService;
import com.heytap.msp.push.mode.BaseMode;
import com.heytap.msp.push.mode.DataMessage;

import tasks.TaskDispatcher;

/**
 * dispatch透传消息
 */
public class DataMessageDispatcher implements DataMessageListener {

    @Override
    public void onMessage(final Context context, BaseMode baseMode, final IDataMessageCallBackService dataMessageCallBackService) {
        if (baseMode == null) return;

        switch (baseMode.getType()) {
            //透传消息
            case 4103:
                // The cast depends on type 4103 always arriving as a DataMessage.
                final DataMessage dataMessage = (DataMessage) baseMode;
                if (null != dataMessageCallBackService) {
                    TaskDispatcher.dispatch(new Runnable() {
                        @Override
                        public void run() {
                            dataMessageCallBackService.processMessage(context, dataMessage);
                        }
                    });
                }
        }
    }
}
