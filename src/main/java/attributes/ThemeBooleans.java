package attributes;

import android.content.Context;
import android.util.TypedValue;

/**
 * Reads boolean attributes of a context's theme.
 */
public final class ThemeBooleans {

    private ThemeBooleans() {
    }

    /**
     * Returns the theme's boolean for attr, or fallback where the theme sets none.
     */
    public static boolean resolveBoolean(Context context, int attr, boolean fallback) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true) && value.type == TypedValue.TYPE_INT_BOOLEAN) {
            return value.data != 0;
        }
        return fallback;
    }
}
