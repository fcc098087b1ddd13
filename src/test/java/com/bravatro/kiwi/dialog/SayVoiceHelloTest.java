package com.bravatro.kiwi.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.ApiFacade;
import app.api.ChatApi;

import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.User;
import com.bravatro.kiwi.R;

import k.i.w.i.m.ProfileApp;
import k.i.w.i.m.assemble.activity.KiwiUserDetailActivity;
import k.i.w.i.m.assemble.activity.KiwiWatcherTabActivity;
import k.i.w.i.m.renlenex.RenleNexFragmentKiwi;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;

/**
 * A visitor's "say hello" opens the voice greeting dialog with the user's saved voice reply
 * chosen; confirming sends it, the dialog closes and the visitor is no longer offered a greeting.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = "com.umeng")
public class SayVoiceHelloTest {

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    private RecyclerView list;

    /** A visitor opens my page and leaves it; I tap "say hello" on them in my visitors list. */
    private SayVoiceHelloDialog greetMyVisitor(boolean savedVoice) throws Exception {
        app.navigation.AppRouter router = ProfileApp.start();
        User me = ProfileApp.signIn("13800000081", "主人");
        if (savedVoice) {
            ProfileApp.<BaseProtocol>call(cb -> ChatApi.getInstance().createQuickReply(null, "3", "audio/hello.aac", "你好呀", cb));
        }
        ProfileApp.signIn("13800000082", "来访者");
        ProfileApp.host();
        router.openUserDetail(me.getId());
        // the visit is reported when the page, my profile loaded, is left
        ActivityController<KiwiUserDetailActivity> visit = Robolectric.buildActivity(KiwiUserDetailActivity.class, ProfileApp.nextStarted()).setup();
        ProfileApp.until(() -> "主人".equals(ProfileApp.text(visit.get(), R.id.tv_nickname)));
        visit.destroy();
        // the report has no reply the app shows: it is in once no call is left in flight
        ProfileApp.settled();

        ProfileApp.signIn("13800000081", "主人");
        ProfileApp.host();
        router.openVisitors();
        KiwiWatcherTabActivity page = ProfileApp.openNext(KiwiWatcherTabActivity.class);
        Fragment visitors = null;
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof RenleNexFragmentKiwi) visitors = f;
        }
        list = visitors.getView().findViewById(R.id.recyclerview);
        ProfileApp.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        View hello = ProfileApp.row(list, 0).findViewById(R.id.tv_say_hello);
        assertEquals(View.VISIBLE, hello.getVisibility());
        ProfileApp.click(hello);
        ProfileApp.until(() -> ShadowDialog.getLatestDialog() instanceof SayVoiceHelloDialog);
        return (SayVoiceHelloDialog) ShadowDialog.getLatestDialog();
    }

    /** After a greeting the dialog closes and the visitor is no longer offered one. */
    private void assertGreeted(SayVoiceHelloDialog dialog) throws Exception {
        ProfileApp.until(() -> !dialog.isShowing());
        assertEquals(View.GONE, ProfileApp.row(list, 0).findViewById(R.id.tv_say_hello).getVisibility());
        UserListP again = ProfileApp.call(cb -> ApiFacade.getWishApi().pageUserList(0, null, cb));
        assertFalse(again.getUsers().get(0).isIs_greet());
    }

    @Test
    public void aVisitorIsGreetedWithTheSavedVoice() throws Exception {
        SayVoiceHelloDialog dialog = greetMyVisitor(true);
        TextView voice = dialog.findViewById(R.id.tv_voice_msg);
        ProfileApp.until(() -> "你好呀".equals(voice.getText().toString()));
        ProfileApp.click(dialog.findViewById(R.id.tv_confirm));
        assertGreeted(dialog);
    }

    /** With no saved voice the dialog offers recording one; in text mode a blank greeting is refused. */
    @Test
    public void withoutAVoiceATypedGreetingIsSent() throws Exception {
        SayVoiceHelloDialog dialog = greetMyVisitor(false);
        View record = dialog.findViewById(R.id.ll_goto_record);
        ProfileApp.until(() -> record.getVisibility() == View.VISIBLE);
        assertFalse(dialog.findViewById(R.id.tv_confirm).isEnabled());

        ProfileApp.click(dialog.findViewById(R.id.tv_change_text_voice));
        dialog.setContent("   ");
        ProfileApp.click(dialog.findViewById(R.id.tv_send));
        assertEquals("请输入招呼语", ProfileApp.latestToast());
        dialog.setContent("你好，交个朋友");
        ProfileApp.click(dialog.findViewById(R.id.tv_send));
        assertGreeted(dialog);
    }
}
