package feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.analytics.ApiFacade;
import app.api.UserApiClient;

import com.app.core.Waits;
import com.app.model.protocol.DynamicListP;
import com.app.model.protocol.bean.Dynamic;
import com.app.model.protocol.bean.User;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import k.i.w.i.m.ProfileApp;

import k.i.w.i.m.assemble.activity.KiwiCreateDynamicActivity;
import k.i.w.i.m.createdynamic.KiwiCreateDynamicWidget;
import k.i.w.i.m.dynamiclist.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;
import testsupport.Screen;
import testsupport.SignedIn;
import testsupport.Tap;

/** Publishing a dynamic. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PublishDynamicTest {

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    /**
     * Text alone is refused with the page's own message and nothing is sent. The grid offers only
     * the slots the server's limit leaves; full, it has no add tile; a ban is answered with the
     * server's message; the text with the pictures and a voice recorded under them, sent with the
     * recorder's 发送, then lands in the feed.
     */
    @Test
    public void textAloneIsRefusedAndTextWithPicturesUpToTheLimitPublish() throws Exception {
        User me = SignedIn.user();
        ApiFacade.getAppHost().openCreateDynamic(null);
        Intent intent = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        KiwiCreateDynamicActivity activity = Robolectric.buildActivity(KiwiCreateDynamicActivity.class, intent).setup().get();
        KiwiCreateDynamicWidget widget = activity.widget;
        Waits.until(() -> widget.presenter.getDynamicConfiguration() != null);
        EditText content = activity.findViewById(R.id.et_content);
        content.setText("今天天气很好");
        activity.findViewById(R.id.view_top_right).performClick();
        assertEquals("发动态需图片哦～", SignedIn.toast());
        assertFalse(StandInServer.requests().stream().anyMatch(r -> r.startsWith("POST /api/feeds/create")));
        RecyclerView grid = activity.findViewById(R.id.recyclerview);

        addPictures(activity, grid, 8);
        assertEquals(9, grid.getAdapter().getItemCount()); // eight and the add tile
        addPictures(activity, grid, 1);
        assertEquals(9, grid.getAdapter().getItemCount()); // the limit (9): no add tile

        // a user whose dynamics are banned gets the server's answer and stays on the page
        SignedIn.<Dynamic>await(cb -> UserApiClient.getInstance().forbidUserDynamics(me.getId(), 1, cb));
        ProfileApp.click(activity.findViewById(R.id.view_top_right));
        Waits.until(() -> "你的动态功能已被封禁".equals(SignedIn.toast()));
        assertFalse(activity.isFinishing());
        SignedIn.<Dynamic>await(cb -> UserApiClient.getInstance().forbidUserDynamics(me.getId(), 0, cb));

        // a voice recorded under the pictures is sent with them by the recorder's 发送
        ProfileApp.allowCamera();
        View screen = activity.getWindow().getDecorView();
        View record = widget.voiceRecordView.recordButton;
        View page = record;
        while (!(page instanceof NestedScrollView)) page = (View) page.getParent();
        page.scrollTo(0, page.getBottom()); // a swipe up to the recorder under the pictures
        Waits.until(() -> Screen.shows(record));
        ProfileApp.click(record);
        Waits.until(() -> widget.voiceRecordView.recordedTime > 1000);
        ProfileApp.click(record);
        // Robolectric's recorder writes no file: the take a phone's recorder would have left
        Files.write(Paths.get(widget.voiceRecordView.getRecordingFilePath()), new byte[]{1, 2, 3});
        Tap.on(screen, "发送");
        Waits.until(activity::isFinishing);
        Dynamic mine = SignedIn.<DynamicListP>await(cb -> UserApiClient.getInstance().saveDynamicList("/api/feeds", new DynamicListP(), cb)).getFeeds().get(0);
        assertEquals(me.getId(), mine.getUser().getId());
        assertEquals("今天天气很好", mine.getContent());
        assertEquals(9, mine.getFile_urls().length);
        assertFalse(TextUtils.isEmpty(mine.getAudio_url()));
    }

    /** Taps the add tile (on screen, under the text), picks "照片" and answers the picker, which was asked for the free slots only. */
    private static void addPictures(KiwiCreateDynamicActivity activity, RecyclerView grid, int count) throws Exception {
        int last = grid.getAdapter().getItemCount() - 1;
        Waits.until(() -> grid.findViewHolderForAdapterPosition(last) != null
                && Screen.shows(grid.findViewHolderForAdapterPosition(last).itemView));
        ProfileApp.click(grid.findViewHolderForAdapterPosition(last).itemView);
        RecyclerView menu = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerview);
        View photos = Screen.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "照片");
        while (photos.getParent() != menu) {
            photos = (View) photos.getParent();
        }
        ProfileApp.click(photos);
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(15, asked.requestCode);
        assertEquals(9 - (grid.getAdapter().getItemCount() - 1), PictureSelectionConfig.getInstance().maxSelectNum);
        List<LocalMedia> picked = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            LocalMedia media = new LocalMedia();
            media.setPath(ProfileApp.photo("feed" + i));
            media.setMimeType("image/png");
            picked.add(media);
        }
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        ProfileApp.idle();
    }
}
