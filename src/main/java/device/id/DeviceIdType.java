/*
 * Kinds of device identifier a DeviceIdentifier can be tagged with, including EMPTY.
 */
package device.id;

public enum DeviceIdType {
    IMEI,
    UDID,
    SN,
    EMPTY
}
