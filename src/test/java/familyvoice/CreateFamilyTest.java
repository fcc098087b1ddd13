package familyvoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.app.model.BaseRuntimeData;
import com.draviria.family.R;
import com.draviria.family.create.CreateFamilyWidget;

import k.i.w.i.m.assemble.activity.KiwiCreateFamilyActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.nio.file.Files;

import standin.server.StandInServer;

/** A family is created with a name and an uploaded avatar; a missing name shows the screen's message. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CreateFamilyTest {

    @After
    public void stop() {
        StandInServer.stop();
    }

    @Test
    public void familyIsCreatedWithNameAndAvatar() throws Exception {
        Screens.start();
        Screens.signIn("13800000001");
        Screens.router.openCreateFamily();
        KiwiCreateFamilyActivity activity = Screens.opened(KiwiCreateFamilyActivity.class);
        CreateFamilyWidget widget = activity.findViewById(R.id.widget);

        File avatar = File.createTempFile("avatar", ".png");
        Files.write(avatar.toPath(), new byte[] {1, 2, 3});
        widget.presenter.setFilePath(avatar.getPath());
        activity.findViewById(R.id.tv_commit).performClick();
        assertEquals("请输入家族昵称", Screens.toast());

        ((EditText) activity.findViewById(R.id.edt_name)).setText("星河家族");
        Thread.sleep(600); // the commit button lets one tap through per half second
        activity.findViewById(R.id.tv_commit).performClick();
        Screens.until(() -> BaseRuntimeData.getInstance().getUser().getFamily() != null);
        assertEquals("星河家族", BaseRuntimeData.getInstance().getUser().getFamily().getName());
        assertNotNull(BaseRuntimeData.getInstance().getUser().getFamily().getAvatar_url());
        assertTrue(activity.isFinishing());
    }
}
