package com.bravatro.kiwi.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import app.analytics.ApiFacade;
import app.image.ImagePreviewPresenter;
import app.user.form.UserIdForm;
import app.view.contract.DataView;

import com.app.model.dao.bean.ChatMsgDM;

import com.app.model.protocol.bean.User;
import com.bravatro.kiwi.R;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import k.i.w.i.m.ProfileApp;
import k.i.w.i.m.assemble.activity.KiwiPicturePreviewActivity;
import k.i.w.i.m.assemble.activity.KiwiUserDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import standin.server.StandInServer;

/**
 * Another user's album photo opens full screen with its page, like count and accost; the
 * like goes to the server and shows the new count.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = "com.umeng")
public class PicturePreviewTest {

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void albumPhotoIsLiked() throws Exception {
        app.navigation.AppRouter router = ProfileApp.start();
        User owner = ProfileApp.signIn("13800000061", "相册主人");
        AtomicReference<String> key = new AtomicReference<>();
        ApiFacade.getGiftApi().uploadFile(ProfileApp.photo("p1"), "album", (url, data) -> key.set(url));
        ProfileApp.until(() -> key.get() != null);
        assertTrue(ApiFacade.getWishApi().createAlbum(key.get()).isSuccess());

        ProfileApp.signIn("13800000062", "访客");
        ProfileApp.host();
        router.openUserDetail(owner.getId());
        // the owner's page shows the photo on top; a tap on it opens the preview
        androidx.viewpager.widget.ViewPager photos = ProfileApp.openNext(KiwiUserDetailActivity.class).widget.bannerPager;
        ProfileApp.until(() -> photos.getAdapter().getCount() == 1);
        photos.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY));
        photos.layout(0, 0, 1080, 1080);
        ProfileApp.click(photos.getChildAt(0));
        KiwiPicturePreviewActivity page = ProfileApp.openNext(KiwiPicturePreviewActivity.class);
        assertEquals("1/1", ProfileApp.text(page, R.id.tv_top_title));
        assertEquals("0", ProfileApp.text(page, R.id.tv_preview_like));
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_preview_accost).getVisibility());

        ProfileApp.click(page, R.id.rl_preview_like);
        ProfileApp.until(() -> "1".equals(ProfileApp.text(page, R.id.tv_preview_like)));
        assertTrue(page.findViewById(R.id.tv_preview_like).isSelected());
    }

    @Test
    public void chatImagesJoinTheListOnTheMainThread() throws Exception {
        ProfileApp.start();
        User peer = ProfileApp.signIn("13800000063", "看图");
        assertTrue(new ChatMsgDM(null, "img1", "", "", 1, 2, System.currentTimeMillis() - 1000,
                -peer.getId(), peer.getId(), 1, "").create());
        CountDownLatch loaded = new CountDownLatch(1);
        ImagePreviewPresenter presenter = new ImagePreviewPresenter((DataView) java.lang.reflect.Proxy.newProxyInstance(
                DataView.class.getClassLoader(), new Class<?>[]{DataView.class}, (proxy, method, args) -> {
                    if (method.getName().equals("dataChange")) loaded.countDown();
                    return null;
                }));
        presenter.setMsgSource(new UserIdForm(peer.getId(), 0));
        presenter.loadNewer();
        assertTrue(loaded.await(5, TimeUnit.SECONDS));
        // the pager reads the list on the main thread, so the page joins it there
        assertEquals(0, presenter.getMessageCount());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, presenter.getMessageCount());
    }
}
