/*
 * Moves a row of buttons into an action-bar layout when the platform offers a suitable action-bar
 * class. A static block looks up that class's addButton(Button) by reflection. moveButtons lifts
 * the row out of its parent, inflates a replacement, passes each Button child to that method and
 * puts the replacement at the row's old index. If the lookup fails, moveButtons does nothing.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.syveza.motoprint.mobile.R;
import com.syveza.printApp.PrintAppBase;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ActionBarHelper implements ButtonBarCustomizer {
    static Method addButtonMethod = null;

    static {
        try {
            // Catching Throwable means a missing class, a missing method or a linkage error all
            // end as a null method.
            addButtonMethod = Class.forName("com.motorola.android.widget.ActionBar").getMethod("addButton", new Class[]{Button.class});
        } catch (Throwable th) {
            addButtonMethod = null;
        }
    }

    @Override
    public void moveButtons(Activity activity, LinearLayout buttonLayout) {
        // Requires the reflective method, a layout and single pane. The layout is assumed to have a
        // ViewGroup parent.
        if (addButtonMethod != null && buttonLayout != null && PrintAppBase.singlePane) {
            ViewGroup parent = (ViewGroup) buttonLayout.getParent();
            int buttonIndex = parent.indexOfChild(buttonLayout);
            parent.removeView(buttonLayout);
            // The parent is passed for layout params only; the layout is attached by hand at the
            // saved index below.
            LinearLayout newButtonLayout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.moto_actionbar, parent, false);
            if (newButtonLayout != null) {
                Object[] args = new Object[1];
                int childCount = buttonLayout.getChildCount();
                while (childCount > 0) {
                    // Child 0 is taken on each pass because each removal shifts the rest down, so
                    // three children mean three passes.
                    View button = buttonLayout.getChildAt(0);
                    buttonLayout.removeView(button);
                    childCount--;
                    if (button instanceof Button) {
                        args[0] = button;
                        try {
                            addButtonMethod.invoke(newButtonLayout, args);
                        } catch (IllegalArgumentException e) {
                            Logger2.logException(e);
                        } catch (IllegalAccessException e2) {
                            Logger2.logException(e2);
                        } catch (InvocationTargetException e3) {
                            Logger2.logException(e3);
                        }
                    } else {
                        Logger2.logMessage("Removing unknown view from button bar.");
                    }
                }
            }
            parent.addView(newButtonLayout, buttonIndex);
        }
    }
}
