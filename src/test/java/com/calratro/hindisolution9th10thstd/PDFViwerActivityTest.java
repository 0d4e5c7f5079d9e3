/*
 * Checks the PDF reader activity under Robolectric: its title, the retry timing of its
 * interstitial ad, and what back does. Each reader is built with the filePath and fileDisplayName
 * extras, and setup() carries it through to resumed. The tests read the private interstitialAd
 * field by reflection. They set the static MaxAdView.noFill flag so that every ad load reports a
 * failure. The @After method clears that flag, since a static value would otherwise carry into
 * later tests. Ad callbacks and page loads are posted to the main looper, so the tests idle it
 * before checking results.
 */
package com.calratro.hindisolution9th10thstd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PDFViwerActivityTest {

    private static final String PATH = "kshitiz10/kshitiz.8.pdf";
    private static final String NAME = "पाठ 8- कन्यादान";

    /**
     * Main looper shadow, used to run posted callbacks and to read when the next task is due.
     */
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());

    @After
    public void fill() {
        MaxAdView.noFill = false;
    }

    private ActivityController<PDFViwerActivity> reader() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PDFViwerActivity.class)
                .putExtra("filePath", PATH).putExtra("fileDisplayName", NAME);
        return Robolectric.buildActivity(PDFViwerActivity.class, intent).setup();
    }

    private PDFViwerActivity open() {
        return reader().get();
    }

    private static MaxInterstitialAd interstitial(PDFViwerActivity activity) {
        return ReflectionHelpers.getField(activity, "interstitialAd");
    }

    @Test
    public void titleShowsTheChapterAndItsPage() throws Exception {
        PDFViwerActivity activity = open();
        int pageCount;
        // The page count comes from the same asset opened with PDFBox, so the expected title
        // follows the file rather than a fixed number.
        try (InputStream in = activity.getAssets().open(PATH); PDDocument document = PDDocument.load(in)) {
            pageCount = document.getNumberOfPages();
        }
        assertEquals(NAME + ", Page 1/" + pageCount, activity.getTitle().toString());
        // onPageChanged takes a zero-based page, so page 4 of 12 must show as Page 5/12.
        activity.onPageChanged(4, 12);
        assertEquals(NAME + ", Page 5/12", activity.getTitle().toString());
    }

    @Test
    public void failedInterstitialLoadsRetryWithGrowingDelayUntilOneLoadsOrTheReaderCloses() {
        ActivityController<PDFViwerActivity> reader = reader();
        MaxInterstitialAd ad = interstitial(reader.get());
        MaxAdView.noFill = true;
        ad.loadAd();
        // Each failed load must schedule the next try after 2, 4, 8, 16 and 32 seconds, then stay
        // at 64, as the last two entries show. Each round idles to run the failure callback,
        // checks the delay of the next task, then advances that far to fire the retry.
        for (long seconds : new long[] {2, 4, 8, 16, 32, 64, 64}) {
            looper.idle();
            assertEquals(seconds * 1000, looper.getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis());
            looper.idleFor(Duration.ofSeconds(seconds));
        }
        // With fill restored, the retry due 64 seconds later succeeds and the ad turns ready.
        MaxAdView.noFill = false;
        looper.idleFor(Duration.ofSeconds(64));
        assertTrue(ad.isReady());
        MaxAdView.noFill = true;
        ad.loadAd();
        looper.idle();
        // After a success, a new failure starts again at 2 seconds, so the delay must reset once a
        // load succeeds.
        assertEquals(2000, looper.getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis());
        reader.pause().stop().destroy();
        looper.idle();
        // Destroying the reader must leave nothing scheduled; Duration.ZERO is what an empty queue
        // reports.
        assertEquals(Duration.ZERO, looper.getNextScheduledTaskTime());
    }

    @Test
    public void backShowsAReadyInterstitialAndEndsTheReader() {
        PDFViwerActivity activity = open();
        assertTrue(interstitial(activity).isReady());
        activity.onBackPressed();
        looper.idle();
        // Back shows the ready ad, which uses it up, and still finishes the reader.
        assertFalse(interstitial(activity).isReady());
        assertTrue(activity.isFinishing());

        // With no fill the ad never turns ready, and back must finish the reader without it.
        MaxAdView.noFill = true;
        activity = open();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
