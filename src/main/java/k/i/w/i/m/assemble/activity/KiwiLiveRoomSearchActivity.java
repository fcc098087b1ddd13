/*
 * Live room search screen. It calls the superclass content hook, sets the layout, then starts the
 * search widget under id widget and keeps it in a public field. Back presses go straight to the
 * superclass.
 */
package k.i.w.i.m.assemble.activity;

import android.os.Bundle;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;

import k.i.w.i.m.assemble.R;
import k.i.w.i.m.liveroomsearch.LiveRoomSearchWidget;

public class KiwiLiveRoomSearchActivity extends BaseActivity {
    public LiveRoomSearchWidget liveRoomSearchWidget;

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        // Unlike the other screens here, the superclass hook runs before this layout is set.
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.activity_kiwi_live_room_search);
    }

    @Override
    public CoreWidget onCreateWidget() {
        liveRoomSearchWidget=findViewById(R.id.widget);
        liveRoomSearchWidget.start(this);
        return liveRoomSearchWidget;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
