package app.dynamic.adapter2;

import app.view.contract.BaseView;

/**
 * Callbacks carrying whether the item is active and the position it applies to.
 */
public interface PlayerStateListener extends BaseView {
    void onDataChanged(boolean active, int position);

    void onPlayStateChanged(boolean active, int position);

    void onSelectionChanged(boolean active, int position);
}
