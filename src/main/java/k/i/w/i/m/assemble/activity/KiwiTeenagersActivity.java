/*
 * Teen-mode lock screen. The only wired action is the logout text, which starts the inherited
 * password check, and the system back key is ignored.
 */
package k.i.w.i.m.assemble.activity;

import android.os.Bundle;
import android.view.View;

import k.i.w.i.m.assemble.R;
import k.i.w.i.m.teenages.TeenagersBaseActivityKiwi;

public class KiwiTeenagersActivity extends TeenagersBaseActivityKiwi {


    @Override
    public void addViewAction() {
        // Does not call super, so the logout handler is the only click action wired here.
        findViewById(R.id.tv_logout_teenagers).setOnClickListener(logoutClickListener);
    }


    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kiwi_teenagers);
        super.onCreateContent(savedInstanceState);
    }

    public View.OnClickListener logoutClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The id check limits the password check to clicks on the logout text.
            if (view.getId() == R.id.tv_logout_teenagers) {
                startPasswordCheck();
            }
        }
    };

    /**
     * Empty body, so the back key neither finishes this screen nor reaches the parent class.
     */
    @Override
    public void onBackPressed() {
    }
}
