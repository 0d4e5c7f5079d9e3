/*
 * Checks SurfaceOverlay under two themes: the app theme, where the overlay is on, and the
 * AppCompat light theme, where it is off. Under the app theme, a colour matching the surface
 * colour gets the overlay colour blended in by an alpha that grows with elevation. A translucent
 * surface keeps its own alpha. Other colours, and zero elevation, pass through unchanged.
 */
package ui.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.graphics.Color;
import android.view.ContextThemeWrapper;

import com.calratro.hindisolution9th10thstd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SurfaceOverlayTest {

    /**
     * Surface and overlay colours the app theme is expected to set.
     */
    private static final int SURFACE = 0xFFFFFFFF;
    private static final int OVERLAY = 0xFF3F51B5;

    @Test
    public void appThemeBlendsTheOverlayOverTheSurfaceColourOnly() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        SurfaceOverlay overlay = new SurfaceOverlay(context);
        // 8 dp turned into pixels, while the expected alpha uses 8 itself: (4.5 ln 9 + 2) / 100 is
        // about 0.119.
        float elevation = 8 * context.getResources().getDisplayMetrics().density;
        float alpha = (4.5f * (float) Math.log(1 + 8) + 2f) / 100f;

        int blended = overlay.applyOverlay(SURFACE, elevation);
        assertEquals(0xFF, Color.alpha(blended));
        // Each channel must be the linear mix, within 1 for rounding: red is 63 × 0.119 + 255 ×
        // 0.881, about 232.
        assertEquals(Color.red(OVERLAY) * alpha + Color.red(SURFACE) * (1 - alpha), Color.red(blended), 1);
        assertEquals(Color.green(OVERLAY) * alpha + Color.green(SURFACE) * (1 - alpha), Color.green(blended), 1);
        assertEquals(Color.blue(OVERLAY) * alpha + Color.blue(SURFACE) * (1 - alpha), Color.blue(blended), 1);
        // A translucent surface colour is blended too and keeps its own alpha.
        assertEquals(0x80000000 | (blended & 0xFFFFFF), overlay.applyOverlay(0x80FFFFFF, elevation));

        assertEquals(0xFF00FF00, overlay.applyOverlay(0xFF00FF00, elevation));
        assertEquals(SURFACE, overlay.applyOverlay(SURFACE, 0));
        // Alpha is held to 0 to 1: negative elevation gives 0 and a huge one gives 1.
        assertEquals(0f, overlay.calculateOverlayAlpha(-elevation), 0);
        assertEquals(1f, overlay.calculateOverlayAlpha(1e10f), 0);
    }

    @Test
    public void themeWithoutTheOverlayLeavesColoursUnchanged() {
        SurfaceOverlay overlay = new SurfaceOverlay(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light));
        // The AppCompat light theme leaves the overlay off, so even at elevation 8 the colour
        // comes back unchanged.
        assertFalse(overlay.isEnabled());
        assertEquals(SURFACE, overlay.applyOverlay(SURFACE, 8));
    }
}
