/*
 * Click listener that hands each click on its view to the fragment's applySelection, ignoring
 * which view was clicked.
 */
package unnamed;

import android.view.View;

class ClickForwarder2 implements View.OnClickListener 
{
	final ImageGalleryFragment fragment;

	ClickForwarder2(ImageGalleryFragment a) {
		fragment = a;
	}

	public void onClick(View view) {
		fragment.applySelection();
	}
}
