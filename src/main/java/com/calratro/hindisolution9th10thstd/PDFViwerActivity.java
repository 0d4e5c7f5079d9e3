/*
 * Displays one PDF chapter from the app's assets and shows the current page in the title. It also
 * loads a banner ad and an interstitial ad, and the interstitial is shown when leaving. onCreate
 * reads the asset path and display name passed as extras, loads both ads, and opens the document
 * with this activity as the page-change and scroll listener. Both ads report to the same listener
 * methods here. A load failure schedules an interstitial reload on retryHandler with a growing
 * delay, and pending retries are dropped in onDestroy.
 */
package com.calratro.hindisolution9th10thstd;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;

import java.util.concurrent.TimeUnit;

public class PDFViwerActivity extends AppCompatActivity
        implements OnPageChangeListener, OnPageScrollListener, MaxAdViewAdListener {

    private PDFView pdfView;
    private String title = "";
    private String filePath = "";
    private int currentPage = 0;
    private MaxInterstitialAd interstitialAd;
    /**
     * Counts consecutive load failures to size the retry delay. It is reset to zero on any
     * successful load.
     */
    private int retryCount;
    private MaxAdView bannerAd;
    /**
     * Created during construction on the main thread, so delayed retries run on the UI thread.
     */
    private final Handler retryHandler = new Handler();

    @Override
    public void onPageScrolled(int page, float positionOffset) {
        pdfView.B();
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        // currentPage stays zero-based. Only the displayed number is shifted, so page 0 of 12
        // shows as "title, Page 1/12".
        currentPage = page;
        page = page + 1;
        this.setTitle(String.format("%s, Page %s/%s", title, page, pageCount));
    }

    public void loadBannerAd() {
        bannerAd = findViewById(R.id.adsBanner);
        bannerAd.setListener(this);
        bannerAd.loadAd();
    }

    public void loadInterstitialAd() {
        interstitialAd = new MaxInterstitialAd(getString(R.string.appLovinInter), this);
        interstitialAd.setListener(this);
        interstitialAd.loadAd();
    }


    @Override
    public void onAdClicked(MaxAd maxAd) {

    }

    @Override
    public void onAdCollapsed(MaxAd maxAd) {

    }

    /**
     * A failed display reloads the interstitial so it can be ready on the next back press.
     */
    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        interstitialAd.loadAd();
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {

    }

    @Override
    public void onAdExpanded(MaxAd maxAd) {

    }

    /**
     * Closing the interstitial finishes this activity, completing the exit that onBackPressed
     * deferred while the ad showed.
     */
    @Override
    public void onAdHidden(MaxAd maxAd) {
        finish();
    }

    @Override
    public void onAdLoadFailed(String s, MaxError maxError) {
        retryCount++;
        // Delay is 2^min(6, retryCount) seconds. The first failure waits 2 s and the third waits 8
        // s. From the sixth failure on, the delay stays capped at 64 s.
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryCount)));

        retryHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                interstitialAd.loadAd();
            }
        }, delayMillis);
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        retryCount = 0;
        bannerAd.startAutoRefresh();
    }

    @Override
    public void onBackPressed() {
        // If the interstitial is loaded, it is shown and the return skips finishing. The activity
        // then closes from onAdHidden.
        if (interstitialAd.isReady()) {
            interstitialAd.showAd();
            return;
        } else {
            finish();
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdfviwer);

        loadBannerAd();
        loadInterstitialAd();

        // Assumes the launching intent carries extras. getExtras returns null otherwise, and this
        // line would throw.
        filePath = getIntent().getExtras().getString("filePath");
        title = getIntent().getExtras().getString("fileDisplayName");


        setTitle(title);
        pdfView = findViewById(R.id.pdfView);
        pdfView.Z(true);
        pdfView.fromAsset(filePath)
                .enableSwipe(true)
                .swipeHorizontal(false)
                .enableDoubletap(true)
                .defaultPage(currentPage)
                .onPageChange(PDFViwerActivity.this)
                .onPageScroll(PDFViwerActivity.this)
                .enableAnnotationRendering(false)
                .password("wW6~CGX.eDC(+3w/")
                .enableAntialiasing(true)
                .load();

    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending retry runnable, so no reload is posted after the ads
        // are destroyed below.
        retryHandler.removeCallbacksAndMessages(null);
        bannerAd.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }
}
