/*
 * Maps layout resource ids to generated Android data-binding classes and back. A static table
 * turns each known R.layout id into a local constant from 1 to 15. getDataBinder looks the id up
 * in that table, checks the root view's tag against the expected "layout/<name>_0" string, and
 * builds the matching binding class. It throws if the tag is missing or different, and returns
 * null for layouts it does not know, leaving them to the mapper supplied by collectDependencies.
 * getLayoutId goes the other way, from a tag string to a layout id, by reading the named field of
 * R.layout through reflection.
 */
package com.weather.radar.liveforecast.livewidget;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.databinding.AdsBinding;
import app.databinding.DialogBinding;
import app.databinding.EmptyLayoutBinding;
import app.databinding.FragmentContainerBinding;
import app.databinding.ForecastBinding;
import app.databinding.FragmentSplashSettingBinding;
import app.databinding.HourlyWeatherDetailBinding;
import app.databinding.LoadingAdBannerBinding;
import app.databinding.LoadingAdBinding;
import app.databinding.MainBinding;
import app.databinding.PermissionBinding;
import app.databinding.RadarWebBinding;
import app.databinding.SplashBinding;
import app.databinding.UnitSettingsBinding;
import app.databinding.WeatherDetailBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for an absent key, and getDataBinder
   * reads 0 as "layout not handled here".
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ACTIVITYSPLASH = 2;

  private static final int LAYOUT_DIALOGCONFIRMATION =
      3;

  private static final int LAYOUT_DIALOGEXIT = 4;

  private static final int LAYOUT_FRAGMENTDAILY = 5;

  private static final int LAYOUT_FRAGMENTHOME = 6;

  private static final int LAYOUT_FRAGMENTHOURLY = 7;

  private static final int LAYOUT_FRAGMENTRADAR = 8;

  private static final int LAYOUT_FRAGMENTSETTING = 9;

  private static final int LAYOUT_FRAGMENTSPLASH = 10;

  private static final int LAYOUT_FRAGMENTSPLASHLOADING = 11;

  private static final int LAYOUT_FRAGMENTSPLASHPERMISSION =
      12;

  private static final int LAYOUT_FRAGMENTSPLASHSETTING = 13;

  private static final int LAYOUT_LOADINGAD = 14;

  private static final int LAYOUT_LOADINGADBANNER = 15;

  /**
   * Keyed by R.layout resource id, valued by the local LAYOUT_ constant; the initial capacity of
   * 15 matches the fifteen entries put in the static block below.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(15);

  static {
    layoutIds.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutIds.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    layoutIds.put(R.layout.dialog_confirmation, LAYOUT_DIALOGCONFIRMATION);
    layoutIds.put(R.layout.dialog_exit, LAYOUT_DIALOGEXIT);
    layoutIds.put(R.layout.fragment_daily, LAYOUT_FRAGMENTDAILY);
    layoutIds.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    layoutIds.put(R.layout.fragment_hourly, LAYOUT_FRAGMENTHOURLY);
    layoutIds.put(R.layout.fragment_radar, LAYOUT_FRAGMENTRADAR);
    layoutIds.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    layoutIds.put(R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
    layoutIds.put(R.layout.fragment_splash_loading, LAYOUT_FRAGMENTSPLASHLOADING);
    layoutIds.put(R.layout.fragment_splash_permission, LAYOUT_FRAGMENTSPLASHPERMISSION);
    layoutIds.put(R.layout.fragment_splash_setting, LAYOUT_FRAGMENTSPLASHSETTING);
    layoutIds.put(R.layout.loading_ad, LAYOUT_LOADINGAD);
    layoutIds.put(R.layout.loading_ad_banner, LAYOUT_LOADINGADBANNER);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 1 fits the single dependency added next; the base adapters mapper gets the chance
    // to bind layouts this mapper returns null for.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unregistered layout id yields 0 here and skips straight to the final return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root tag is what proves the view was inflated from the expected layout, so a known
      // layout with no tag is an error rather than a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case needs an exact tag match, and the binding class paired with a layout is not
      // derived from its name (dialog_exit builds AdsBinding, fragment_home builds
      // WeatherDetailBinding), so a renamed or added layout must be paired by hand here and in
      // layoutIds.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // For example, a view inflated from activity_main carries the tag
          // "layout/activity_main_0" and gets a MainBinding; any other tag string falls through to
          // the exception below.
          if ("layout/activity_main_0".equals(tag)) {
            return new MainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new FragmentContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIRMATION: {
          if ("layout/dialog_confirmation_0".equals(tag)) {
            return new DialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEXIT: {
          if ("layout/dialog_exit_0".equals(tag)) {
            return new AdsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_exit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDAILY: {
          if ("layout/fragment_daily_0".equals(tag)) {
            return new ForecastBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_daily is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new WeatherDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOURLY: {
          if ("layout/fragment_hourly_0".equals(tag)) {
            return new HourlyWeatherDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hourly is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRADAR: {
          if ("layout/fragment_radar_0".equals(tag)) {
            return new RadarWebBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_radar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new UnitSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPLASH: {
          if ("layout/fragment_splash_0".equals(tag)) {
            return new SplashBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPLASHLOADING: {
          if ("layout/fragment_splash_loading_0".equals(tag)) {
            return new EmptyLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_splash_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPLASHPERMISSION: {
          if ("layout/fragment_splash_permission_0".equals(tag)) {
            return new PermissionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_splash_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPLASHSETTING: {
          if ("layout/fragment_splash_setting_0".equals(tag)) {
            return new FragmentSplashSettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_splash_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_LOADINGAD: {
          if ("layout/loading_ad_0".equals(tag)) {
            return new LoadingAdBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for loading_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_LOADINGADBANNER: {
          if ("layout/loading_ad_banner_0".equals(tag)) {
            return new LoadingAdBannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for loading_ad_banner is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids not in layoutIds, since every matched case either returns or throws.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty view array returns null before the layout table is consulted.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; a known layout whose first view has no tag throws,
      // otherwise the method still falls through to null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A root tag "layout/<name>_0" names its layout resource.
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      // Null tags and tags not in the root form "layout/<name>_0" map to 0, the same value used
      // when no layout matches.
      return 0;
    }
    try {
      // Strips the 7-character "layout/" prefix and the 2-character "_0" suffix:
      // "layout/fragment_home_0" becomes "fragment_home", whose static R.layout field value is
      // returned; a name with no such field throws and yields 0.
      return R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
    } catch (ReflectiveOperationException e) {
      return 0;
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No layout declares variables, so the only BR id is _all.
    return localId == 0 ? "_all" : null;
  }
}
