package tasks;

import base.BaseFragment;

import com.weather.radar.liveforecast.livewidget.ui.fragments.home.HomeFragment;

import app.databinding.HomeBinding;

/**
 * Writes the place into the location label unchanged. It sets a view directly, so it must run on
 * the main thread.
 */
public final class LocationTextUpdater implements Runnable {
    public final HomeFragment fragment;
    public final String place;

    public LocationTextUpdater(HomeFragment homeFragment, String s){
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
