package unnamed;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * Static holder for the layout renderer
 */
public class LayoutRendererHolder {
    /**
     * Static and shared by every caller. With no renderer set, render() quietly does nothing.
     */
    private static ButtonBarCustomizer renderer;

    /**
     * A convenience method to render the layout if the renderer has been set
     *
     * @param act the activity on which the content displays
     * @param g the root layout for the tree hierarchy
     */
    public static final void render(final Activity act, final LinearLayout g) {
        // Null check lets rendering be switched off by passing null to setRenderer.
        if (renderer != null)
            renderer.moveButtons(act, g);
    }

    /**
     * @param renderer the new renderer. May be null to disable rendering
     */
    public static void setRenderer(final ButtonBarCustomizer renderer) {
        LayoutRendererHolder.renderer = renderer;
    }
}
