package myalbum;

import app.view.contract.BaseView;

/**
 * The "my album" page as its presenter and adapter see it.
 */
public interface AlbumView extends BaseView {

    /**
     * A cell was tapped; the one after the last photo adds photos.
     */
    void onImageClick(int position);

    /**
     * The photos changed (loaded, added, moved or deleted).
     */
    void onSelectionChanged(boolean isEmpty);
}
