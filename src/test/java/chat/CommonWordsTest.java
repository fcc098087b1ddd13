package chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.api.BaseUrlRouterActivity;

import com.app.core.Waits;

import k.i.w.i.m.assemble.R;
import k.i.w.i.m.assemble.activity.KiwiCommonWordsAddActivity;
import k.i.w.i.m.assemble.activity.KiwiCommondWordsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import standin.server.StandInServer;

/** G6: a common word added on the add page is saved on the server and listed; an empty one is refused. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CommonWordsTest {

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    private static Intent nextStarted() {
        return shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
    }

    private static RecyclerView laidOut(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void addedWordIsListedAndAnEmptyOneIsRefused() throws Exception {
        BaseUrlRouterActivity router = ChatLogin.startApp();
        ChatLogin.signIn("13800000002");

        // AppRouter.openCommonWords opens the list this way.
        router.openActivityByRequest(KiwiCommondWordsActivity.class, 28);
        ActivityController<KiwiCommondWordsActivity> words = Robolectric.buildActivity(KiwiCommondWordsActivity.class, nextStarted()).setup();
        RecyclerView list = words.get().findViewById(R.id.recyclerview);
        Waits.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);

        // "添加" asks the server whether one more may be added, then opens the add page.
        words.get().findViewById(R.id.view_top_right).performClick();
        Waits.until(() -> shadowOf(words.get()).peekNextStartedActivity() != null);
        Intent addIntent = shadowOf(words.get()).getNextStartedActivity();
        assertEquals(KiwiCommonWordsAddActivity.class.getName(), addIntent.getComponent().getClassName());
        ActivityController<KiwiCommonWordsAddActivity> add = Robolectric.buildActivity(KiwiCommonWordsAddActivity.class, addIntent).setup();

        EditText input = add.get().findViewById(R.id.et_commondwords);
        input.setText("   ");
        add.get().findViewById(R.id.view_top_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("常用语不能为空", ChatLogin.lastToast());

        // The save button takes one tap per half second (NormalClickListener, wall clock).
        Thread.sleep(600);
        input.setText("晚上好呀");
        TextView count = add.get().findViewById(R.id.tv_count);
        assertEquals("4/30", count.getText().toString());
        add.get().findViewById(R.id.view_top_right).performClick();
        Waits.until(() -> add.get().isFinishing());

        // Back on the list, it reloads on resume.
        words.pause().resume();
        Waits.until(() -> list.getAdapter().getItemCount() == 4);
        TextView last = laidOut(words.get()).findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.tv_content);
        assertEquals("晚上好呀", last.getText().toString());
    }
}
