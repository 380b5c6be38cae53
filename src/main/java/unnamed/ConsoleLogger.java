/*
 * Replaces a layout's button bar with an inflated action bar and moves each Button onto it through
 * an addButton method looked up by reflection once, when the class loads. If that lookup fails for
 * any reason the method stays null and moveButtons does nothing.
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

public class ConsoleLogger implements ButtonBarCustomizer
{
	static Method addButtonMethod;
	
	static
	{
		Method method = null;
		try
		{
			method = Class.forName("com.motorola.android.widget.ActionBar").getMethod("addButton", Button.class);
		}
		catch (Throwable e)
		{
            /* IGNORE */
		}
		addButtonMethod = method;
	}

	// Moves the buttons of the given bar into an inflated action bar that replaces it
	@Override
	public void moveButtons(Activity activity, LinearLayout buttonBar)
	{
		if ((addButtonMethod != null) && ((buttonBar != null) && (PrintAppBase.singlePane)))
		{
			ViewGroup parent = (ViewGroup)buttonBar.getParent();
			// The old bar's index is kept so the new bar goes in at the same position among its
			// siblings.
			int index = parent.indexOfChild(buttonBar);
			parent.removeView(buttonBar);
			LinearLayout actionBar = (LinearLayout)activity.getLayoutInflater().inflate(R.layout.moto_actionbar, parent, false);
			if (actionBar != null)
			{
				Object[] args = new Object[1];
				// The count is read once and child 0 is taken on each pass, because removing a
				// child shifts the rest down.
				for (int remaining = buttonBar.getChildCount(); remaining > 0; remaining--)
				{
					View child = buttonBar.getChildAt(0);
					buttonBar.removeView(child);
					if ((child instanceof Button))
					{
						args[0] = child;
						try
						{
							// Reflection failures are logged per button, and the loop goes on with
							// the remaining children.
							addButtonMethod.invoke(actionBar, args);
						}
						catch (IllegalArgumentException e)
						{
							Log.logThrowable(e);
						}
						catch (IllegalAccessException e)
						{
							Log.logThrowable(e);
						}
						catch (InvocationTargetException e)
						{
							Log.logThrowable(e);
						}
					}
					else
					{
						// Non-Button children are dropped from the layout, not moved.
						Log.logWarn("Removing unknown view from button bar.");
					}
				}
			}
			parent.addView(actionBar, index);
		}
	}

}
