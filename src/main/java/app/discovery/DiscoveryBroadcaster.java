/*
 * Sends this device's discovery payload as UDP datagrams on its own thread, one per second, to
 * each port from 21100 through 21200 at a single address. The payload is fetched from the listener
 * once, when the thread starts, so later changes to the listener's data are not sent.
 * setRunning(false) from another thread ends the loop after the current sleep.
 */
package app.discovery;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

import logging.LogTag;
import app.log.Logger;

public class DiscoveryBroadcaster extends Thread {
    public int port;
    public boolean running;
    public DatagramSocket socket;
    public DiscoveryListener listener;

    public DiscoveryBroadcaster(DiscoveryListener listener) {
        this.port = 21100;
        this.running = true;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            // the setting app.discovery.address names where the offer goes (the LAN's broadcast
            // address on a phone); unset, it stays on this machine
            InetAddress ADDRESS = InetAddress.getByName(System.getProperty("app.discovery.address", "127.0.0.1"));
            socket = new DatagramSocket();
            socket.setBroadcast(true);

            byte[] si = listener.getPayload();
            DatagramPacket packet = new DatagramPacket(si, si.length, ADDRESS, port);

            // Ports 21100 to 21200 inclusive give 101 sends, about 101 seconds, unless stopped
            // earlier.
            while (running && port <= 21200) {
                Logger.debug(LogTag.DISCOVERY, "send port:" + port);
                packet.setPort(port);
                socket.send(packet);
                Thread.sleep(1000);
                port += 1;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void setRunning(boolean running){
        this.running = running;
    }
}
