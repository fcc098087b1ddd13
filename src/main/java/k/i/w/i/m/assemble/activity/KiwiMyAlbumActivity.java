/*
 * Hosts the user's album screen on top of KiwiMyAlbumBaseActivity. It sets the title, starts the
 * KiwiMyAlbumWidget from its layout and keeps it in a public field.
 */
package k.i.w.i.m.assemble.activity;

import android.os.Bundle;
import android.view.View;

import com.app.widget.CoreWidget;

import k.i.w.i.m.album.KiwiMyAlbumBaseActivity;
import k.i.w.i.m.album.KiwiMyAlbumWidget;
import k.i.w.i.m.assemble.R;
import click.NormalClickListener;

public class KiwiMyAlbumActivity extends KiwiMyAlbumBaseActivity {


    public KiwiMyAlbumWidget albumWidget;

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        this.setTitle(R.string.my_album);
        this.setLeftPic(R.mipmap.icon_back_black, new NormalClickListener() {
            @Override
            public void onNormalClick(View v) {
                // Back goes through the no-argument setResult inherited from
                // KiwiMyAlbumBaseActivity rather than finish, so how the screen exits is left to
                // that base class.
                KiwiMyAlbumActivity.this.setResult();
            }
        });
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kiwi_my_album);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        // Stored so code outside onCreateWidget can reach the album widget.
        albumWidget = this.findViewById(R.id.widget);
        albumWidget.start(this);
        return albumWidget;
    }

}
