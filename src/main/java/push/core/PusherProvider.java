/*
 * Picks one push channel for the device's ROM and caches it in a static field. It checks Oppo,
 * EMUI, Vivo, MIUI, then Flyme in that order and takes the first match.
 */
package push.core;

import app.push.oppo.OppoPushChannel;
import app.rom.RomUtil;
import push.flyme.FlymePushProvider;
import push.huawei.HuaweiPushProvider;
import push.miui.MiuiPushProvider;
import push.vivo.VivoPushProvider;

public class PusherProvider {

    public static BasePusher instance;

    public static BasePusher getPusher() {
        if (instance != null) {
            return instance;
        }
        if (RomUtil.isOppo()) {
            instance = new OppoPushChannel();
        } else if (RomUtil.isEmui()) {
            instance = new HuaweiPushProvider();
        } else if (RomUtil.isVivo()) {
            instance = new VivoPushProvider();
        } else if (RomUtil.isMiui()) {
            instance = new MiuiPushProvider();
        }else if(RomUtil.isFlyme()) {
            instance = new FlymePushProvider();
        }

        // Returns null when no ROM matches; nothing is cached then, so each later call repeats the
        // checks.
        return instance;
    }

}
