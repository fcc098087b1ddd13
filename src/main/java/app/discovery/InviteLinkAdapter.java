/*
 * Holds one discovery message and converts it to and from comma-separated text that starts with
 * SayHello2022. The bytes pass through Abc.getData9 after encoding and before decoding. Static
 * helpers compare two messages by name and id, or by timestamp. createProbe builds a fixed reply
 * whose name field is -1, which isResponse recognizes.
 */
package app.discovery;

import android.text.TextUtils;

import com.be.a.Abc;

import logging.LogTag;
import app.log.Logger;

public class InviteLinkAdapter {
    public String deviceId;
    public String deviceName;
    public int port;
    public long timestamp;

    static public byte[] createProbe() {
        // Split with limit -1, this gives five fields: name "-1" and an empty id, port and
        // timestamp. Parsing it therefore keeps the receiver's earlier port and timestamp.
        String info = "SayHello2022,-1,,,";
        byte[] bytes = info.getBytes();
        Abc.getData9(bytes, bytes.length);
        return bytes;
    }

    static public boolean isSameDevice(InviteLinkAdapter a, InviteLinkAdapter b) {
        if (a.deviceName.equals(b.deviceName) &&
                a.deviceId.equals(b.deviceId)) {
            return true;
        }
        return false;
    }

    static public boolean isLaterThan(InviteLinkAdapter a, InviteLinkAdapter b) {
        Logger.verbose(LogTag.DISCOVERY, "" + a.timestamp + " " +b.timestamp);
        // The comparison is strict, so equal timestamps return false.
        if (a.timestamp > b.timestamp) {
            Logger.debug(LogTag.DISCOVERY, "other before");
            return true;
        }
        Logger.debug(LogTag.DISCOVERY, "me before");
        return false;
    }

    // SayHello2022,DeviceName,DeviceId,Port,Timestamp
    public byte[] toBytes() {
        StringBuilder si = new StringBuilder();
        si.append("SayHello2022");
        si.append(",");
        si.append(deviceName);
        si.append(",");
        si.append(deviceId);
        si.append(",");
        si.append(port);
        si.append(",");
        si.append(timestamp);
        byte[] bytes = si.toString().getBytes();
        Abc.getData9(bytes, bytes.length);
        Logger.debug(LogTag.DISCOVERY, "send:" + new String(bytes));
        return bytes;
    }

    public boolean isResponse() {
        if (deviceName.equals("-1")) {
            return true;
        }
        return false;
    }

    public boolean parseBytes(byte[] bytes, int length) {
        Abc.getData9(bytes, length);
        String info = new String(bytes, 0, length);
        return parseText(info);
    }

    public boolean parseText(String bytes) {
        Logger.verbose(LogTag.DISCOVERY, "receive:" + bytes);

        if (!bytes.startsWith("SayHello2022")) {
            return false;
        }
        // Limit -1 keeps trailing empty fields, which the probe needs to reach five parts. A
        // device name or id that contains a comma gives more than five parts, and the message is
        // rejected.
        String[] parts = bytes.split(",", -1);
        if (parts.length != 5) {
            return false;
        }
        deviceName = parts[1];
        deviceId = parts[2];
        String portS = parts[3];
        if ((!TextUtils.isEmpty(portS) && TextUtils.isDigitsOnly(portS))) {
            port = Integer.parseInt(portS);
        }
        String timeS = parts[4];
        if ((!TextUtils.isEmpty(timeS) && TextUtils.isDigitsOnly(timeS))) {
            timestamp = Long.parseLong(timeS);
        }
        return true;
    }
}
