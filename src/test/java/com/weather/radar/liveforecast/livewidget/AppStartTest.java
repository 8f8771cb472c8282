/*
 * Drives the whole app in one Robolectric test, from the launcher's first-run settings through the
 * main screen's tabs and settings to leaving with back. Screens are found by top, which looks in
 * the main container and then in the fragment container. texts walks that screen's visible views
 * into one string, and save draws the window to a PNG, writes the texts beside it and returns them
 * for the assertions. Each step changes the UI, then lets the main looper run or waits through
 * waitFor, and only then saves, so the pictures and texts show the settled screen.
 */
package com.weather.radar.liveforecast.livewidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.weather.radar.liveforecast.livewidget.helpers.di.DIComponent;
import com.weather.radar.liveforecast.livewidget.ui.activity.MainActivity;
import com.weather.radar.liveforecast.livewidget.ui.fragments.daily.FragmentDaily;
import com.weather.radar.liveforecast.livewidget.ui.fragments.home.HomeFragment;
import com.weather.radar.liveforecast.livewidget.ui.fragments.home.HomeTestBase;
import com.weather.radar.liveforecast.livewidget.ui.fragments.hourly.FragmentHourly;
import com.weather.radar.liveforecast.livewidget.ui.fragments.splash.SplashSettingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;

import app.databinding.MainBindingBase;

/**
 * The start command: the manifest's launcher activity with the weather replacement running and a
 * device location set, walked through its screens as a user does; each screen is saved as a
 * picture and its texts under the folder the property "screens" names (default target/screens).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HomeTestBase.PlaceGeocoder.class, qualifiers = "w360dp-h720dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest extends HomeTestBase {
    /**
     * Read once per test instance; save creates the folder just before writing the first file.
     */
    private final File dir = new File(System.getProperty("screens", "target/screens"));

    @Test
    public void launcherWalksFromFirstRunToEveryScreen() throws Exception {
        // The launcher is looked up through the package manager rather than named, so the test
        // follows whichever activity the manifest marks as launcher.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        FragmentActivity splash = (FragmentActivity) Robolectric.buildActivity(launcher, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // After idling, the first-run settings screen is the top fragment of the splash activity.
        SplashSettingFragment setting = (SplashSettingFragment) top(splash);
        setting.getBinding().tempTabLayout.getTabAt(1).select();
        // Advances the main looper's clock by 14 seconds, so delayed work posted by the splash
        // screen runs before the picture is taken.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(14));
        assertTrue(save("1-first-run-setting", splash).contains("Start"));

        setting.getBinding().startButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric only records started activities, so the main screen is built from this
        // recorded intent below.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Leaving the first-run screen must have cleared the first-time flag; reading the default
        // true would mean it was never written.
        assertFalse(new DIComponent().getRepository().getPreferences().getBoolean("is_first_time_weather", true));
        MainBindingBase binding = (MainBindingBase) androidx.databinding.DataBindingUtil.getBinding(
                ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0));
        // The weather arrives asynchronously, so the test polls until a Fahrenheit reading is on
        // screen before saving.
        waitFor(() -> texts(top(main)).contains("°F"));
        String today = save("2-today", main);
        assertTrue(today, today.contains("Mall Road") && today.contains("°F"));

        binding.bottomNavigation.setSelectedItemId(R.id.graph_icon);
        // Day 7 still showing -- means the weekly forecast has not filled in yet.
        waitFor(() -> top(main) instanceof FragmentDaily && texts(top(main)).contains("Mall Road")
                && !"--".contentEquals(((FragmentDaily) top(main)).binding().tvDay7.getText()));
        assertTrue(save("3-weekly", main).contains("Mall Road"));
        binding.bottomNavigation.setSelectedItemId(R.id.radar_icon);
        shadowOf(Looper.getMainLooper()).idle();
        // collect records a web view's last loaded URL, and on the radar screen that URL comes
        // first, so the texts begin with the radar page address and the device's coordinates.
        assertTrue(save("4-radar", main).startsWith(server.url() + "/radar?lat=31.5497&lon=74.3436"));
        binding.bottomNavigation.setSelectedItemId(R.id.location_3);
        // The hourly list is ready only when its adapter exists and holds at least one row.
        waitFor(() -> top(main) instanceof FragmentHourly
                && ((FragmentHourly) top(main)).getBinding().hourlyRecyclerView.getAdapter() != null
                && ((FragmentHourly) top(main)).getBinding().hourlyRecyclerView.getAdapter().getItemCount() > 0);
        // Hourly rows carry times ending in :00.
        assertTrue(save("5-hourly", main).contains(":00"));
        binding.bottomNavigation.setSelectedItemId(R.id.calendar);
        waitFor(() -> top(main) instanceof HomeFragment && texts(top(main)).contains("°F"));
        assertTrue(shadowOf(main).clickMenuItem(R.id.btn_setting));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(save("6-settings", main).contains("Remove ads"));

        // Back on Settings returns to Today; then one back asks for a second, which closes the app.
        main.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(top(main) instanceof HomeFragment);
        main.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // On Today, the first back press only shows this toast and keeps the activity open.
        assertEquals("Please click back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(main.isFinishing());
    }

    private static Fragment top(FragmentActivity activity) {
        Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // Falls back to fragment_container when container holds nothing, so the same helper serves
        // both the splash activity and the main activity.
        return screen != null ? screen : activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static String texts(Fragment fragment) {
        StringBuilder out = new StringBuilder();
        // A fragment without a view gives an empty string, because collect stops at null.
        collect(fragment.getView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // Hidden or gone views and everything under them are skipped, so text from inactive
        // screens does not get in.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof WebView) {
            // A web view has no text of its own, so its last loaded URL stands in for its content.
            out.append(shadowOf((WebView) view).getLastLoadedUrl()).append('\n');
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            // Children are visited in order, so the result follows the view tree depth first.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Saves the window as a picture and the top screen's texts; returns those texts. */
    private String save(String name, FragmentActivity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Width and height are at least 1 because Bitmap.createBitmap rejects zero sizes, which a
        // window not yet laid out would have.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        // The whole decor view is drawn, so the picture includes the toolbar and navigation, while
        // the texts cover only the top screen.
        root.draw(new Canvas(bitmap));
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String texts = texts(top(activity));
        // Files.writeString writes UTF-8, so the degree sign in °F is stored as is.
        Files.writeString(new File(dir, name + ".txt").toPath(), texts);
        return texts;
    }
}
