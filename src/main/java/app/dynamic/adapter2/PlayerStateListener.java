package app.dynamic.adapter2;

import app.view.contract.BaseView;

/**
 * Callbacks carrying a flag and the position it applies to.
 */
public interface PlayerStateListener extends BaseView {
    void onDataChanged(boolean empty, int position);

    void updateRingState(boolean isRinged, int position);

    void updateLikeState(boolean isLiked, int position);
}
