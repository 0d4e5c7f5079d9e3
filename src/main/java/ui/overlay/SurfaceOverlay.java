package ui.overlay;

import android.content.Context;
import android.graphics.Color;

import theme.ElevationAttrs;
import attributes.ThemeBooleans;
import colors.ThemeResolver;
import androidx.core.graphics.ColorUtils;

/**
 * Elevation Overlay processor that applies surface tint overlay based on elevation.
 */
public class SurfaceOverlay {

    private final boolean enabled;
    private final int overlayColor;
    private final int surfaceColor;
    private final float density;

    public SurfaceOverlay(Context context) {
        this.enabled = ThemeBooleans.resolveBoolean(context, ElevationAttrs.overlayEnabled, false);
        this.overlayColor = ThemeResolver.getColor(context, ElevationAttrs.overlayColor, 0);
        this.surfaceColor = ThemeResolver.getColor(context, ElevationAttrs.surfaceColor, 0);
        this.density = context.getResources().getDisplayMetrics().density;
    }

    private boolean isSurfaceColor(int backgroundColor) {
        return ColorUtils.setAlphaComponent(backgroundColor, 255) == surfaceColor;
    }

    /**
     * Calculates the overlay alpha based on elevation.
     */
    public float calculateOverlayAlpha(float elevation) {
        // Zero or negative density or elevation yields no overlay, and a zero density never
        // reaches the division below.
        if (density <= 0 || elevation <= 0) {
            return 0f;
        }
        float dp = elevation / density;
        // Alpha grows with the log of elevation in dp. For example, elevation 8 px at density 2
        // gives 4 dp, so alpha is (4.5 * ln 5 + 2) / 100, about 0.092. The result is capped at 1.
        float alpha = (4.5f * (float) Math.log1p(dp) + 2f) / 100f;
        return Math.min(alpha, 1f);
    }

    /**
     * Blends the overlay color with the background color based on elevation.
     */
    public int blendOverlay(int backgroundColor, float elevation) {
        float alpha = calculateOverlayAlpha(elevation);
        // Read before blending and passed to the final call together with the blended color.
        int backgroundAlpha = Color.alpha(backgroundColor);
        int opaqueBackground = ColorUtils.setAlphaComponent(backgroundColor, 255);
        int blended = ThemeResolver.blend(opaqueBackground, overlayColor, alpha);
        return ColorUtils.setAlphaComponent(blended, backgroundAlpha);
    }

    /**
     * Applies overlay to the background color if it's a surface color and overlay is enabled.
     */
    public int applyOverlay(int backgroundColor, float elevation) {
        // The overlay is off unless the theme enables it, since it defaults to false. Only a
        // background that exactly matches the surface color is blended; any other color is
        // returned unchanged.
        if (enabled && isSurfaceColor(backgroundColor)) {
            return blendOverlay(backgroundColor, elevation);
        }
        return backgroundColor;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
