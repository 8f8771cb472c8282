/*
 * Single object that satisfies several callback interfaces at once. Every ad event method is
 * empty, so all ad events are ignored. The class has no instance fields, so NO_OP and INSTANCE are
 * two separate objects that behave the same.
 */
package app.hourly;

import com.google.android.gms.internal.measurement.m_2;

import app.callback.AdCallback;
import ads.AdEventListener;
import callbacks.ResultCallback;
import measurement.ValueSupplier;
import mediation.MediationAdapter;

public final class NoOpListener implements AdCallback, adlisteners.NativeCallback, AdEventListener, ValueSupplier, ResultCallback {

    public static final NoOpListener NO_OP = new NoOpListener();
	public static final NoOpListener INSTANCE = new NoOpListener();

	public NoOpListener()
	{
		
	}

	
	@Override
	public Object get() {
		return (int) m_2.s.zza().H();
	}

	
	@Override
	public void accept(Object result) {
		((MediationAdapter) result).handle();
	}


	@Override
	public void onAdLoaded() {
	}

	@Override
	public void onAdClicked() {
	}

	@Override
	public void onAdClosed() {

	}

	@Override
	public void onAdOpened() {

	}

	@Override
	public void onAdImpression() {
	}

	@Override
	public void onAdShown() {

	}

	@Override
	public void onAdFailed(String errorMessage) {

	}

	@Override
	public void onAdDismissed() {

	}

	@Override
	public void onAdCompleted() {

	}

}
