/*
 * Forwards each click on the view it is registered to into applySelection on the fragment given at
 * construction.
 */
package unnamed;

import android.view.View;

class ClickListenerAdapter implements View.OnClickListener {
  final ImageGalleryFragment imageGalleryFragment;

  ClickListenerAdapter(ImageGalleryFragment imageGalleryFragment) {
    this.imageGalleryFragment = imageGalleryFragment;
  }

  @Override
  public void onClick(View view) {
    imageGalleryFragment.applySelection();
  }
}
