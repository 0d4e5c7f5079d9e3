// Stand-in for the AppLovin MAX ad SDK, which is not rebuilt here: a banner view that shows no ad
// and reports each load through its listener, posted to the main thread as a real load comes later.
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

import java.util.function.Supplier;

public class MaxAdView extends View {

    /** Set only by tests: every load of a banner or an interstitial then reports no fill. */
    public static boolean noFill;

    private MaxAdViewAdListener listener;

    public MaxAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        load(() -> listener, "", null);
    }

    public void startAutoRefresh() {
    }

    public void destroy() {
        listener = null;
    }

    /** Reports a load to the ad's listener, if any; onLoaded runs first when the load succeeds. */
    static void load(Supplier<MaxAdViewAdListener> listeners, String adUnitId, Runnable onLoaded) {
        new Handler(Looper.getMainLooper()).post(() -> {
            MaxAdViewAdListener listener = listeners.get();
            if (noFill) {
                if (listener != null) {
                    listener.onAdLoadFailed(adUnitId, new MaxError() {});
                }
                return;
            }
            if (onLoaded != null) {
                onLoaded.run();
            }
            if (listener != null) {
                listener.onAdLoaded(new MaxAd() {});
            }
        });
    }
}
