package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.analytics.ApiFacade;
import app.api.AppController;

import com.app.core.Waits;
import com.app.model.form.UserForm;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.User;

import java.util.List;

import k.i.w.i.m.assemble.activity.KiwiUserDetailActivity;
import k.i.w.i.m.recommend.R;
import k.i.w.i.m.recommend.RecommendFragmentBear;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.SignedIn;

/** The recommend sub-tab lists the users I may meet; accosting one sends them a greeting, a tap opens their profile. */
@RunWith(RobolectricTestRunner.class)
public class RecommendTest {

    @Test
    public void listsUsersAndAccostsOne() throws Exception {
        User other = SignedIn.user();
        SignedIn.user();
        HomePage page = new HomePage();
        RecommendFragmentBear recommend = (RecommendFragmentBear) page.show("recommend");
        Waits.until(() -> row(recommend.presenter.getUsers2(), other) >= 0);

        int position = recommend.newbieTaskHelper.getItemCount() + row(recommend.presenter.getUsers2(), other);
        View item = HomePage.row(recommend.recyclerView, position);
        assertEquals(other.getNickname(), ((TextView) item.findViewById(R.id.tv_nickname)).getText().toString());
        item.findViewById(R.id.rl_accost).performClick();
        Waits.until(() -> recommend.presenter.getUsers2().get(row(recommend.presenter.getUsers2(), other)).isIs_ringed());
        UserListP again = SignedIn.await(cb -> ApiFacade.getLiveFightApi().getRecommendUsers(new UserListP(), cb));
        assertTrue(again.getUsers().get(row(again.getUsers(), other)).isIs_ringed());

        Thread.sleep(600); // the app's buttons let one click through per half second
        item.performClick(); // the user's link: their profile
        Intent profile = shadowOf(recommend.getActivity()).getNextStartedActivity();
        assertEquals(KiwiUserDetailActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(other.getId(), AppController.getInstance().<UserForm>parseIntentExtra(profile).userid);
        page.close();
    }

    static int row(List<User> users, User user) {
        for (int i = 0; i < users.size(); i++) {
            if (users.get(i).getId() == user.getId()) {
                return i;
            }
        }
        return -1;
    }
}
