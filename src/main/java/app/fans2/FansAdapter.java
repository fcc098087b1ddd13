package app.fans2;

import fanslist.FansListAdapter;

/**
 * The fans tab's rows (the relation list rows, over the fans presenter).
 */
public class FansAdapter extends FansListAdapter {

    public FansAdapter(FansPresenter presenter) {
        super(presenter);
    }

    public void releasePlayer() {
        release();
    }
}
