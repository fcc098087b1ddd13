/*
 * Base activity for the say-hello screen: it sets the class name to SayHelloActivity before base
 * setup and turns ads off.
 */
package k.i.w.i.m.sayhello;

import android.os.Bundle;
import android.text.SpannableString;

import com.app.activity.BaseActivity;

public class SayHelloBaseActivityKiwi extends BaseActivity {

    @Override
    public void onBeforeCreate(Bundle savedInstanceState) {
        className = "SayHelloActivity";
        super.onBeforeCreate(savedInstanceState);
        setShowAd(false);
    }

    public void setHintText(SpannableString spannableString) {

    }
}
