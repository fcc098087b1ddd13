/*
 * Delivers results on the thread of a given Looper: each Message carries a key in its data Bundle,
 * the listener registered under that key is looked up, and that listener gets the message's what
 * code and its obj as text.
 */
package app.auth;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.baidu.lbsapi.auth.tu0_2;

public class ListenerHandler extends Handler
    {

        /**
         * 根据消息中的 listenerKey 找到监听器并回调结果
         *
         * @param msg
         */
        @Override
        public void handleMessage(Message msg)
        {
            Logger.debug("handleMessage !!");
            Bundle bundle = msg.getData();
            String listenerKey = bundle.getString("listenerKey");
            ResponseListener listener = (ResponseListener) tu0_2.oU4().get(listenerKey);

            Logger.debug("handleMessage listener = " +
                    listener);

            // Messages whose key has no registered listener are dropped after logging.
            if (listener != null)
            {
                listener.onResult(msg.what, msg.obj.toString());
            }

        }

        public ListenerHandler(tu0_2 auth, Looper looper) {
            super(looper);
        }
    };
