package com.app.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import androidx.test.core.app.ApplicationProvider;

import com.app.model.AppConfig;
import com.app.model.RuntimeData;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A language chosen in the app is saved and applied to the contexts the app attaches later. */
@RunWith(RobolectricTestRunner.class)
public class LocalManageUtilTest {

    @Test
    public void savedLanguageIsAppliedOnAttach() {
        Application app = ApplicationProvider.getApplicationContext();
        RuntimeData.getInstance().init(app, new AppConfig(app));
        LocalManageUtil.init(app);
        LocalManageUtil.setAppLanguage(app, Locale.JAPAN);

        // a fresh context in the system's language, as the next activity's base context
        Configuration config = new Configuration(app.getResources().getConfiguration());
        config.setLocale(Locale.US);
        Context base = app.createConfigurationContext(config);
        LocalManageUtil.attach(base);

        assertEquals(Locale.JAPAN, base.getResources().getConfiguration().getLocales().get(0));
        assertEquals(Locale.JAPAN, LocalManageUtil.getAppLanguage());

        LocalManageUtil.setSystemLanguage(app);
        assertEquals(LocalManageUtil.getSystemLanguage(), LocalManageUtil.getAppLanguage());
    }
}
