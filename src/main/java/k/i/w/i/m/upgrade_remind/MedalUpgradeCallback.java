/*
 * Callback type for the medal dialog's dismiss request; it adds no overrides.
 */
package k.i.w.i.m.upgrade_remind;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.GeneralResultP;

public final class MedalUpgradeCallback extends RequestDataCallback<GeneralResultP> {
}
