/*
 * Shows a red packet dialog through the controller when the current activity is usable, and
 * otherwise schedules a single retry 300 ms later that shows it without another check.
 */
package app.room.popup;

import androidx.appcompat.app.AppCompatActivity;

import com.app.model.RuntimeData;
import com.app.model.protocol.bean.RedPacket;
import com.app.util.MLog;
import com.app.util.Util;

import app.threadpool.ThreadManager;

class RedPacketShowTask implements Runnable {
    /**
     * Read by RedPacketRetryTask as well, which shares this task's controller and packet.
     */
    final RoomPopupController controller;
    final RedPacket packet;

    public RedPacketShowTask(RoomPopupController controller, RedPacket packet) {
        this.controller = controller;
        this.packet = packet;
    }

    @Override
    public void run() {
        AppCompatActivity activity = RuntimeData.getInstance().getCurrentActivity();
        // The null check only guards the log line; the packet is passed on either way.
        if(packet!=null){
            MLog.i("isActivityUseable : " + Util.isActivityUseable(activity) + " showRedPacketDialog: " + packet.toString());
        }
        if (Util.isActivityUseable(activity)) {
            controller.showRedPacketDialog(packet);
        } else {
            ThreadManager.getInstance().getExecutor().executeDelayed(new RedPacketRetryTask(RedPacketShowTask.this), 300L);
        }
    }
}
