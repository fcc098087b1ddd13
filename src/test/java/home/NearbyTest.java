package home;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.app.core.Waits;
import com.app.model.protocol.bean.User;

import k.i.w.i.m.nearby.NearbyFragment;
import k.i.w.i.m.nearby.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.SignedIn;

/** The nearby sub-tab lists users near me; accosting one marks them greeted. */
@RunWith(RobolectricTestRunner.class)
public class NearbyTest {

    @Test
    public void listsUsersNearAndAccostsOne() throws Exception {
        User other = SignedIn.user();
        SignedIn.user();
        HomePage page = new HomePage();
        NearbyFragment nearby = (NearbyFragment) page.show("near");
        Waits.until(() -> RecommendTest.row(nearby.presenter.getUsers(), other) >= 0);

        int position = RecommendTest.row(nearby.presenter.getUsers(), other);
        View item = HomePage.row(nearby.recyclerView, position);
        assertEquals(other.getNickname(), ((TextView) item.findViewById(R.id.tv_nickname)).getText().toString());
        item.findViewById(R.id.rl_accost).performClick();
        Waits.until(() -> nearby.presenter.getUserAt(position).isIs_ringed());
        page.close();
    }
}
