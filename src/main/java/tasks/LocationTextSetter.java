package tasks;

import base.BaseFragment;

import com.weather.radar.liveforecast.livewidget.ui.fragments.home.HomeFragment;

import app.databinding.HomeBinding;

/**
 * Writes the place into the location label as given, with no trimming or fallback. It must run on
 * the main thread.
 */
public final class LocationTextSetter implements Runnable {
    public final HomeFragment fragment;
    public final String place;

    public LocationTextSetter(HomeFragment homeFragment, String s){
        this.fragment = homeFragment;
        this.place = s;
    }

    @Override
    public final void run() {
        BaseFragment baseFragment = this.fragment;
        String place = this.place;
        ((HomeBinding)baseFragment.getBinding()).locationText.setText(place);
    }
}
