package theme;

import com.calratro.hindisolution9th10thstd.R;

/**
 * The theme attributes of the elevation overlay, declared in res/values/attrs.xml.
 */
public final class ElevationAttrs {

    public static final int overlayEnabled = R.attr.overlayEnabled;
    public static final int overlayColor = R.attr.overlayColor;
    public static final int surfaceColor = R.attr.surfaceColor;

    private ElevationAttrs() {
    }
}
