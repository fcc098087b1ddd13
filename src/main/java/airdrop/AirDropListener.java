/*
 * Contract for a view that is handed an air-drop list response, on top of the base view
 * operations.
 */
package airdrop;

import kotlin.jvm.internal.Intrinsics;
import app.view.contract.BaseView;

import com.app.model.protocol.AirDropListP;

public interface AirDropListener extends BaseView {

    void showAirDropList(AirDropListP obj);

    public final class AirDropViewHelper {

        /**
         * Throws when obj is null and does nothing else with either argument.
         */
        public static void showAirDropList(AirDropListener airDropListener, AirDropListP obj) {
            Intrinsics.checkNotNullParameter(obj, "obj");
        }

    }

}
