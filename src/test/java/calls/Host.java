package calls;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.app.activity.BaseActivity;

/** A plain screen of the app that dialogs and popups open over. */
public class Host extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Umeng's MobclickAgent fails the JVM's bytecode verifier, so no statistics here.
        setNeedStatistical(false);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(new FrameLayout(this));
        super.onCreateContent(savedInstanceState);
    }
}
