/*
 * Exposes the app theme's style id as one shared constant.
 */
package app.ui.animation;

import com.privivia.braintrainingapp23.R;

public final class ResourceIds {
    /**
     * The app's theme.
     */
    public static final int themeResId = R.style.AppTheme;
}
