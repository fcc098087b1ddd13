/*
 * Binds a UDP socket on the first free port from 21100 to 21200, reports the result to the
 * listener, then loops receiving datagrams. Each one is parsed into a single reused message
 * object, and any reply the listener returns is sent back. Replies go out on a separate unbound
 * socket, to the sender's address but at the port the message itself names.
 */
package app.discovery;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;

import logging.LogTag;
import app.log.Logger;

public class DiscoveryResponder extends Thread {
    public int port;
    public DatagramSocket sendSocket;
    public DatagramSocket receiveSocket;
    public DiscoveryListener listener;
    public boolean bound = false;

    public DiscoveryResponder(DiscoveryListener listener) {
        this.port = 21100;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            sendSocket = new DatagramSocket();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 绑定广播端口
        while (!bound) {
            try {
                receiveSocket = new DatagramSocket(port, InetAddress.getByName("0.0.0.0"));
                receiveSocket.setBroadcast(true);
            } catch (SocketException e) {
                e.printStackTrace();
                // A port already in use throws SocketException, so try the next one, giving up
                // after 21200.
                port++;
                if (port>21200) {
                    break;
                }
                continue;
            } catch (Exception e) {
                e.printStackTrace();
            }
            bound = true;
            listener.onPortBound(port);
        }

        // 绑定端口失败
        if (!bound) {
            // -1 tells the listener that no port in the range could be bound.
            listener.onPortBound(-1);
            return;
        }

        InviteLinkAdapter remoteMsg = new InviteLinkAdapter();
        // 65536 bytes holds any UDP datagram. The buffer and remoteMsg are reused for every
        // packet, so a message without numeric port or timestamp fields keeps those values from
        // the previous message.
        byte[] receBytes = new byte[65536];
        // An interrupt alone does not end a blocked receive. Closing receiveSocket makes it throw,
        // the exception is printed, and this check then ends the loop.
        while (!isInterrupted()) {
            DatagramPacket packet = new DatagramPacket(receBytes, receBytes.length);
            try {
                receiveSocket.receive(packet);
                boolean parsed = remoteMsg.parseBytes(receBytes, packet.getLength());
                if (!parsed) continue;

                byte[] response = listener.handleRequest(remoteMsg);
                if (response == null) {
                    Logger.debug(LogTag.DISCOVERY, "receive continue");
                    continue;
                }

                DatagramPacket respPacket = new DatagramPacket(response, response.length, packet.getAddress(), remoteMsg.port);
                sendSocket.send(respPacket);
            } catch (NullPointerException e) {
                break;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
