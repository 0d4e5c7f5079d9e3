package colors;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

import androidx.core.graphics.ColorUtils;

/**
 * Reads colour attributes of a context's theme and blends colours.
 */
public final class ThemeResolver {

    private ThemeResolver() {
    }

    /**
     * Returns the theme's colour for attr, or fallback where the theme sets none.
     */
    public static int getColor(Context context, int attr, int fallback) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        return fallback;
    }

    /**
     * Lays overlay over background at alpha (0 to 1) of the overlay's own alpha.
     */
    public static int blend(int background, int overlay, float alpha) {
        int overlayAlpha = Math.round(Color.alpha(overlay) * alpha);
        return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(overlay, overlayAlpha), background);
    }
}
