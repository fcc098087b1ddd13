package familyvoice;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import app.chat.push.WsMessageHandler;
import app.rtc.RtcVideoManager;
import app.selrilia.activity.AudioListSelectDialog;

import k.i.w.i.m.selrilia.dialog.MusicManageDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import standin.server.StandInServer;
import testsupport.Screen;
import testsupport.Tap;

/** From the main page, in the room, 设置 → 音乐 → the list button lists the phone's tracks; one picked is in the room's music list. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BackgroundMusicTest {

    @After
    public void stop() {
        WsMessageHandler.getInstance().stopConnection();
        RtcVideoManager.getInstance().release();
        StandInServer.stop();
    }

    /** The phone's media store: the files table the media provider answers queries on. */
    public static class MediaStoreFiles extends ContentProvider {
        SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, duration INTEGER, media_type INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return db.query("files", projection, selection, args, null, null, order);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return ContentUris.withAppendedId(uri, db.insert("files", null, values));
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void aTrackOnThePhoneIsPickedIntoTheRoomsMusicList() throws Exception {
        // a track on the phone, as the media store lists it
        Robolectric.setupContentProvider(MediaStoreFiles.class, MediaStore.AUTHORITY);
        ContentValues track = new ContentValues();
        track.put(MediaStore.Files.FileColumns.DATA, "/sdcard/Music/夜航.mp3");
        track.put(MediaStore.Files.FileColumns.DISPLAY_NAME, "夜航.mp3");
        track.put(MediaStore.Files.FileColumns.DURATION, 180000);
        track.put(MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO);
        ApplicationProvider.getApplicationContext().getContentResolver().insert(MediaStore.Files.getContentUri("external"), track);

        FamilyVoiceOnScreenTest.room("13800000037");
        Shadows.shadowOf((android.app.Application) ApplicationProvider.getApplicationContext())
                .grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FamilyVoiceOnScreenTest.sheet("音乐");
        MusicManageDialog music = VoiceRoomDialogsTest.shown(MusicManageDialog.class);
        View list = music.ivList;
        assertTrue(Screen.shows(list));
        assertNotEquals("the list button draws nothing", 0, FamilyVoiceOnScreenTest.centre(list));
        list.performClick();

        // the picker lists the track by its name; picked and confirmed, it is in the room's music list
        View picker = VoiceRoomDialogsTest.shown(AudioListSelectDialog.class).getWindow().getDecorView();
        FamilyVoiceOnScreenTest.readable(Screen.text(picker, "关闭"));
        Tap.on(picker, "夜航");
        Tap.on(picker, "确定");
        Screens.until(() -> Screen.find(music.rvMusics, "夜航") != null);
    }
}
