/*
 * Robolectric tests that load the app's packaged manifest and resources in a simulated Android
 * runtime and check them through the generated R ids. The app and res fields hold the shared
 * application and its resources, and every test reads through them. The tests check that R ids
 * round-trip to names, the manifest's label, icon and theme, fixed config values, splash theme
 * attributes, that art and fonts load, and the cleartext network policy.
 */
package app.emergent.orderprocessinghub14f9c13c;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.security.net.config.ApplicationConfig;
import android.security.net.config.XmlConfigSource;
import android.util.TypedValue;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Resources res = app.getResources();

    @Test
    public void everyIdInRNamesItsResource() throws Exception {
        // Reflection walks each nested R class and each of its fields, and getInt(null) works
        // because the ids are static fields.
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getDeclaredFields()) {
                int id = field.getInt(null);
                // R turns dots in style names into underscores, so Theme_App_SplashScreen is
                // turned back into "Theme.App.SplashScreen" before it is compared with the
                // resource table.
                String name = type == R.style.class ? field.getName().replace('_', '.') : field.getName();
                assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
                assertEquals(name, res.getResourceEntryName(id));
                // Looking the name up again must give the same id, which proves that the name and
                // the id map to each other both ways.
                assertEquals(id, res.getIdentifier(name, type.getSimpleName(), app.getPackageName()));
            }
        }
    }

    @Test
    public void startsFromTheManifest() {
        ApplicationInfo info = app.getApplicationInfo();
        assertEquals("Orders", info.loadLabel(app.getPackageManager()).toString());
        assertEquals(R.mipmap.ic_launcher, info.icon);
        assertEquals(R.style.AppTheme, info.theme);
    }

    @Test
    public void settings() {
        assertEquals("contain", res.getString(R.string.expo_splash_screen_resize_mode));
        assertEquals("false", res.getString(R.string.expo_splash_screen_status_bar_translucent));
        assertEquals("light", res.getString(R.string.expo_system_ui_user_interface_style));
        assertEquals("localhost", res.getString(R.string.react_native_dev_server_ip));
        assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
    }

    @Test
    public void splashThemeResolvesItsColoursAndLogo() {
        Resources.Theme splash = res.newTheme();
        splash.applyStyle(R.style.Theme_App_SplashScreen, true);
        TypedValue value = new TypedValue();
        // Passing true resolves references, so value.data holds the final colour and not a pointer
        // to it.
        assertTrue(splash.resolveAttribute(android.R.attr.windowSplashScreenBackground, value, true));
        assertEquals(0xffffffff, value.data);
        assertTrue(splash.resolveAttribute(android.R.attr.windowSplashScreenAnimatedIcon, value, true));
        assertEquals(R.drawable.splashscreen_logo, value.resourceId);
        assertTrue(splash.resolveAttribute(android.R.attr.colorPrimary, value, true));
        assertEquals(0xff023c69, value.data);
    }

    @Test
    public void artAndFontsLoad() throws Exception {
        assertNotNull(res.getDrawable(R.drawable.splashscreen_logo, null));
        assertNotNull(res.getDrawable(R.mipmap.ic_launcher, null));
        // The stream is opened and closed only to prove the font is packaged, because a missing
        // resource throws.
        res.openRawResource(R.raw.node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_ionicons).close();
        try (InputStream keep = res.openRawResource(R.raw.keep)) {
            assertTrue(new String(keep.readAllBytes()).contains("tools:keep=\"@drawable/*"));
        }
    }

    @Test
    public void cleartextOnlyToTheDevServer() {
        // This builds the platform's own network security policy from the XML resource, so these
        // checks follow the real per-host rules.
        ApplicationConfig config = new ApplicationConfig(
                new XmlConfigSource(app, R.xml.network_security_config, app.getApplicationInfo()));
        assertTrue(config.isCleartextTrafficPermitted("localhost"));
        assertFalse(config.isCleartextTrafficPermitted("example.com"));
    }
}
