/*
 * Runs later to show a show task's red packet dialog through its controller, without checking the
 * activity again.
 */
package app.room.popup;

class RedPacketRetryTask implements Runnable {
    private final RedPacketShowTask task;

    public RedPacketRetryTask(RedPacketShowTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.controller.showRedPacketDialog(task.packet);
    }
}
