/*
 * Checks that each layout inflates through data binding into the expected generated binding class
 * with every view field filled. It also checks how pending bindings behave on a binding and its
 * included binding, and how DataBinderMapperImpl looks up layouts by tag and rejects a tag that
 * does not match.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weather.radar.liveforecast.livewidget.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {

    /**
     * A themed context is used so that theme attributes referenced in the layouts can be resolved
     * during inflation.
     */
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_WeatherApp));

    /**
     * Inflates against a parent without attaching to it, so the root gets layout params but is not
     * added to the parent.
     */
    private <T extends ViewDataBinding> T inflate(int layout, Class<T> type) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, new FrameLayout(inflater.getContext()), false);
        assertNotNull(binding);
        // assertSame on the class requires exactly this generated class, not a subclass or some
        // other binding.
        assertSame(type, binding.getClass());
        // The root view must lead back to this same binding object.
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
        // Every view field the binding holds was found in the layout.
        for (Class<?> c = type; c != ViewDataBinding.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (View.class.isAssignableFrom(f.getType()) && !Modifier.isStatic(f.getModifiers())) {
                    try {
                        assertNotNull(type.getSimpleName() + "." + f.getName(), f.get(binding));
                    } catch (IllegalAccessException e) {
                        // A field that cannot be read without setAccessible makes the test fail
                        // here instead of being skipped.
                        throw new AssertionError(e);
                    }
                }
            }
        }
        return type.cast(binding);
    }

    @Test
    public void everyMappedLayoutInflatesIntoItsBinding() {
        MainBinding main = inflate(R.layout.activity_main, MainBinding.class);
        // The include in activity_main produces a nested LoadingAdBannerBinding.
        assertSame(LoadingAdBannerBinding.class, main.loadingAdBannerBinding.getClass());
        // Layout names and binding class names do not follow each other; for example,
        // activity_splash maps to FragmentContainerBinding. These pairs are what the test fixes.
        inflate(R.layout.activity_splash, FragmentContainerBinding.class);
        inflate(R.layout.dialog_confirmation, DialogBinding.class);
        AdsBinding exit = inflate(R.layout.dialog_exit, AdsBinding.class);
        assertSame(LoadingAdBinding.class, exit.nativeAdBinding.getClass());
        inflate(R.layout.fragment_daily, ForecastBinding.class);
        inflate(R.layout.fragment_home, WeatherDetailBinding.class);
        inflate(R.layout.fragment_hourly, HourlyWeatherDetailBinding.class);
        inflate(R.layout.fragment_radar, RadarWebBinding.class);
        inflate(R.layout.fragment_setting, UnitSettingsBinding.class);
        inflate(R.layout.fragment_splash, SplashBinding.class);
        inflate(R.layout.fragment_splash_loading, EmptyLayoutBinding.class);
        inflate(R.layout.fragment_splash_permission, PermissionBinding.class);
        inflate(R.layout.fragment_splash_setting, FragmentSplashSettingBinding.class);
        inflate(R.layout.loading_ad, LoadingAdBinding.class);
        inflate(R.layout.loading_ad_banner, LoadingAdBannerBinding.class);
    }

    @Test
    public void bindingsRebindUntilExecutedAndIncludedOnesFollow() {
        MainBinding main = inflate(R.layout.activity_main, MainBinding.class);
        // A freshly inflated binding has pending bindings until executePendingBindings runs.
        assertTrue(main.hasPendingBindings());
        main.executePendingBindings();
        assertEquals(false, main.hasPendingBindings());
        // Invalidating the outer binding marks the included one too.
        main.invalidateAll();
        assertTrue(main.loadingAdBannerBinding.hasPendingBindings());
    }

    @Test
    public void theMapperTakesOnlyItsOwnLayoutsWithTheirTag() {
        com.weather.radar.liveforecast.livewidget.DataBinderMapperImpl mapper =
                new com.weather.radar.liveforecast.livewidget.DataBinderMapperImpl();
        View home = inflater.inflate(R.layout.fragment_home, new FrameLayout(inflater.getContext()), false);
        // The tag "layout/fragment_home_0" resolves to the fragment_home layout id.
        assertEquals(R.layout.fragment_home, mapper.getLayoutId("layout/fragment_home_0"));
        // A layout id that does not match the view, here item_hourly, gives null rather than an
        // exception.
        assertEquals(null, mapper.getDataBinder(null, home, R.layout.item_hourly));
        // A "_1" variant tag does not match fragment_home, so getDataBinder must throw an
        // IllegalArgumentException whose message names the layout.
        home.setTag("layout/fragment_home_1");
        try {
            mapper.getDataBinder(null, home, R.layout.fragment_home);
            throw new AssertionError("a wrong variant tag must throw");
        } catch (IllegalArgumentException expected) {
            assertTrue(expected.getMessage().contains("fragment_home"));
        }
    }
}
