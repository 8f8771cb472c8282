package u8;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.weather.radar.liveforecast.livewidget.ui.fragments.daily.FragmentDaily;

/**
 * Pull to refresh on the Weekly screen: stops the spinner and fetches the location and weather again.
 */
public final class DailySwipeToReload implements SwipeRefreshLayout.OnRefreshListener {
    public final FragmentDaily fragment;

    public DailySwipeToReload(FragmentDaily fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.binding().swipeRefreshLayout.setRefreshing(false);
        fragment.getCurrentLocation();
    }
}
