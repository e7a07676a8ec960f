package app.ui.animation;

public final class ResourceIds {
    /**
     * A fixed resource ID. It is only valid against the resource table it was built with.
     */
    public static final int themeResId = 2131886329;
}
