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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;

/**
 * G8: a visitor's "say hello" opens the voice greeting dialog with the user's saved voice reply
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

    @Test
    public void aVisitorIsGreetedWithTheSavedVoice() throws Exception {
        ProfileApp.Router router = ProfileApp.start();
        User me = ProfileApp.signIn("13800000081", "主人");
        ProfileApp.<BaseProtocol>call(cb -> ChatApi.getInstance().sendMessage(null, "3", "audio/hello.aac", "你好呀", cb));
        // a visitor opens my page and leaves it
        ProfileApp.signIn("13800000082", "来访者");
        ProfileApp.host();
        router.openUserDetail(me.getId());
        Robolectric.buildActivity(KiwiUserDetailActivity.class, ProfileApp.nextStarted()).setup().destroy();
        ProfileApp.until(() -> StandInServer.requests().contains("POST /api/users/report"));

        ProfileApp.signIn("13800000081", "主人");
        ProfileApp.host();
        router.showRoomState();
        KiwiWatcherTabActivity page = ProfileApp.openNext(KiwiWatcherTabActivity.class);
        Fragment visitors = null;
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof RenleNexFragmentKiwi) visitors = f;
        }
        RecyclerView list = visitors.getView().findViewById(R.id.recyclerview);
        ProfileApp.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        View hello = ProfileApp.row(list, 0).findViewById(R.id.tv_say_hello);
        assertEquals(View.VISIBLE, hello.getVisibility());
        ProfileApp.click(hello);

        ProfileApp.until(() -> ShadowDialog.getLatestDialog() instanceof SayVoiceHelloDialog);
        SayVoiceHelloDialog dialog = (SayVoiceHelloDialog) ShadowDialog.getLatestDialog();
        TextView voice = dialog.findViewById(R.id.tv_voice_msg);
        ProfileApp.until(() -> "你好呀".equals(voice.getText().toString()));
        ProfileApp.click(dialog.findViewById(R.id.tv_confirm));
        ProfileApp.until(() -> !dialog.isShowing());
        assertEquals(View.GONE, ProfileApp.row(list, 0).findViewById(R.id.tv_say_hello).getVisibility());
        UserListP again = ProfileApp.call(cb -> ApiFacade.getWishApi().pageUserList(0, null, cb));
        assertFalse(again.getUsers().get(0).isIs_greet());
    }
}
