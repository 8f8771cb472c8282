package com.weather.radar.liveforecast.livewidget.helpers.listeners;

import android.widget.TextView;

import qb.l_2;

import safeclick.ClickListenerWrapper;

public final class OnClickListeners {

    public static long lastClickTime;

    public static void setSafeOnClickListener(TextView view, l_2 listener) {
        // The listener never goes onto the view directly; ClickListenerWrapper receives every
        // click first.
        ClickListenerWrapper safeClickListener = new ClickListenerWrapper(
                new OnClickListeners$setSafeOnClickListener$safeClickListener$1(listener));
        view.setOnClickListener(safeClickListener);
    }
}
