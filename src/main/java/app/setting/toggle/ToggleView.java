/*
 * View contract for the toggle screen; it adds nothing beyond BaseToggleView.
 */
package app.setting.toggle;

public interface ToggleView extends BaseToggleView {


}
