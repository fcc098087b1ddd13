package chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import app.analytics.ApiFacade;
import app.chat.push.WsMessageHandler;

import com.app.core.Waits;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.User;
import com.app.util.WeexUtil;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import k.i.w.i.m.ProfileApp;
import k.i.w.i.m.assemble.activity.KiwiChatActivity;
import k.i.w.i.m.assemble.activity.KiwiChatMenuActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import standin.server.StandInServer;
import testsupport.Screen;
import testsupport.Tap;

/**
 * The settings (设置) of a chat opened from the main page's chat tab list its rows, and
 * blacklisting the partner goes to the server; the chat's back button closes it. Text measured as on a device (native graphics).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChatMenuTest {
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @After
    public void stop() {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        WsMessageHandler.getInstance().stopConnection();
        StandInServer.stop();
    }

    @Test
    public void blacklistsThePartner() throws Exception {
        ChatLogin.startApp();
        int partnerId = ChatLogin.named("13800000021", "小南");
        ChatLogin.signIn("13800000022");

        // the chat's settings button (top right) opens the page
        KiwiChatActivity chat = PrivateChatTest.fromMain(partnerId, "你好呀", screens);
        Tap.on(chat.getWindow().getDecorView(), "设置");
        ActivityController<KiwiChatMenuActivity> page = Robolectric.buildActivity(KiwiChatMenuActivity.class,
                ChatLogin.started(KiwiChatMenuActivity.class)).setup();
        screens.add(page);
        View menu = page.get().getWindow().getDecorView();
        Screen.text(menu, "小南");

        Tap.on(menu, "拉黑");
        Screen.text(menu, "移除黑名单");
        AtomicReference<UserListP> blocked = new AtomicReference<>();
        ApiFacade.getWishApi().fetchBlackList(null, new RequestDataCallback<UserListP>() {
            @Override
            public void dataCallback(UserListP result) {
                blocked.set(result);
            }
        });
        Waits.until(() -> blocked.get() != null);
        assertEquals(partnerId, blocked.get().getUsers().get(0).getId());

        // the chat's back button (top left) draws its placeholder and closes the chat
        ImageView back = chat.findViewById(k.i.w.i.m.chat.R.id.iv_top_left);
        assertTrue(Screen.shows(back) && back.getDrawable() != null);
        ProfileApp.click((View) back.getParent());
        assertTrue(chat.isFinishing());
    }

    @Test
    public void titleBarTakesTheThemeColor() throws Exception {
        // a theme package the app has unpacked sets the title bars' color
        File theme = new File(WeexUtil.getWeexJsPath() + "/dist/app.json");
        theme.getParentFile().mkdirs();
        Files.write(theme.toPath(), "{\"theme\":{\"themeColor\":\"#FF5A8C\"}}".getBytes(StandardCharsets.UTF_8));
        app.api.BaseUrlRouterActivity router = ChatLogin.startApp();
        User partner = new User();
        partner.setId(ChatLogin.named("13800000023", "小北"));
        ChatLogin.signIn("13800000024");
        router.openChatMenu(partner);
        ActivityController<KiwiChatMenuActivity> page = Robolectric.buildActivity(KiwiChatMenuActivity.class,
                ChatLogin.started(KiwiChatMenuActivity.class)).setup();
        screens.add(page);
        View title = page.get().findViewById(k.i.w.i.m.assemble.R.id.layout_title);
        assertEquals(Color.parseColor("#FF5A8C"), ((ColorDrawable) title.getBackground()).getColor());
    }
}
