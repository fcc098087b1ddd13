/*
 * Activity that sets className before the superclass setup runs, then turns ads off with
 * setShowAd(false).
 */
package k.i.w.i.m.album;

import android.os.Bundle;

import com.app.activity.BaseActivity;

public class KiwiMyAlbumBaseActivity extends BaseActivity {
    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        className = "MyAlbumActivity";
        super.onAfterCreate(savedInstanceState);
        setShowAd(false);
    }
}
