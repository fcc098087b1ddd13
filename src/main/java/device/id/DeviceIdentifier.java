/*
 * Holds a DeviceIdType together with its identifier string; both fields are public and can be
 * reassigned, so the getters return whatever was last stored.
 */
package device.id;

public class DeviceIdentifier {
    public DeviceIdType type;
    public String identifier;

    public DeviceIdentifier(DeviceIdType type, String identifier) {
        this.type = type;
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }

    public DeviceIdType getType() {
        return type;
    }
}
