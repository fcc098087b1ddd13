/*
 * Two static methods taking an ItemView, one with a Designation and one with a visibility flag;
 * neither does anything as written.
 */
package app.view.contract;

import com.app.model.protocol.bean.Designation;

public final class ItemViewHelper {

    public static void showDesignationDetail(ItemView itemView, Designation stickerTrain) {
    }

    public static void setItemsVisible(ItemView itemView, boolean visible) {
    }
}
