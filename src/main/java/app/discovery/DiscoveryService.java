/*
 * Ties the responder and broadcaster together: startDiscovery restarts the responder, and its
 * bound port arrives in onPortBound. That method stamps the local message with the port and the
 * current time and restarts the broadcast of it. Received messages come back through
 * handleRequest, which either ignores them, stops the broadcast, replies with local details, or
 * reports the peer and answers with a probe. localMessage is shared between the caller's thread
 * and both worker threads.
 */
package app.discovery;

import app.detect.ReportListener;

import logging.LogTag;
import app.log.Logger;

public class DiscoveryService implements DiscoveryListener {

    public ReportListener reporter;
    public DiscoveryBroadcaster broadcaster;
    public DiscoveryResponder responder;
    public InviteLinkAdapter localMessage = new InviteLinkAdapter();

    public DiscoveryService(ReportListener reporter) {
        this.reporter = reporter;
    }

    public void startDiscovery(String deviceName, String deviceId) {
        // 开始侦听
        if (responder != null && responder.isAlive()) {
            responder.interrupt();
            // receive does not answer an interrupt: closing its socket frees the port and ends it
            if (responder.receiveSocket != null) {
                responder.receiveSocket.close();
            }
        }
        responder = new DiscoveryResponder(this);
        responder.start();
        // 准备配对信息
        localMessage.deviceName = deviceName;
        localMessage.deviceId = deviceId;
    }

    public final void stopBroadcasting() {
        if (broadcaster != null) {
            Logger.debug(LogTag.DISCOVERY, "stopSend");
            broadcaster.setRunning(false);
        }
    }

    @Override
    public void onPortBound(int port) {
        Logger.debug(LogTag.DISCOVERY, "service port:" + port);

        // 获取端口后，将端口信息和配对信息一起拼接起来
        localMessage.timestamp = System.currentTimeMillis();
        localMessage.port = port;

        // 开始广播
        stopBroadcasting();
        startBroadcast();
    }

    @Override
    public byte[] getPayload() {
        return localMessage.toBytes();
    }

    public final void startBroadcast() {
        // 开始广播
        broadcaster = new DiscoveryBroadcaster(this);
        broadcaster.start();
    }

    @Override
    public byte[] handleRequest(InviteLinkAdapter remoteMsg) {
        if (InviteLinkAdapter.isSameDevice(localMessage, remoteMsg)) {
            Logger.debug(LogTag.DISCOVERY, "self send");
            return null;
        } else if (remoteMsg.isResponse()) {
            Logger.debug(LogTag.DISCOVERY, "response msg");
            stopBroadcasting();
            return null;
        } else if (InviteLinkAdapter.isLaterThan(localMessage, remoteMsg)) {
            // 本机消息时间较晚：停止广播并回复本机信息
            Logger.debug(LogTag.DISCOVERY, "msg before Me:" + localMessage.timestamp + " " + remoteMsg.timestamp);
            // The device with the larger timestamp yields: with local 2000 against remote 1000,
            // this side stops broadcasting and replies with its own details. With remote 3000
            // instead, this side reports the peer and replies with a probe. A peer running this
            // same handler reads the probe as a response and stops its broadcast.
            stopBroadcasting();
            return localMessage.toBytes();
        } else {
            // 上报扫描到的设备，并返回探测消息
            reporter.reportScan(remoteMsg.deviceName, remoteMsg.deviceId);
            return InviteLinkAdapter.createProbe();
        }
    }
}
