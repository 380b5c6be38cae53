/*
 * Passes the grid view and -3 to maskPressState, then opens that same view's context menu.
 */
package unnamed;

import com.syveza.printPreview.GridViewSpecial;

public class ContextMenuRunnable implements Runnable {
	final GridViewSpecial view;

	public ContextMenuRunnable(final GridViewSpecial view)
	{
		this.view = view;
	}

	@Override
	public void run()
	{
		GridViewSpecial.maskPressState(view, -3);
		view.showContextMenu();
	}
}
