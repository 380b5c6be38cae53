/*
 * Runnable that reloads the owner's current image and then invalidates its image view so it
 * redraws.
 */
package unnamed;

class InvalidateRunnable
		implements Runnable
{
	final ImageViewerFragment owner;

	InvalidateRunnable(ImageViewerFragment imageViewerFragment)
	{
		super();
		this.owner = imageViewerFragment;
	}

	@Override
	public void run()
	{
		owner.loadImage(owner.currentImage);
		owner.imageView.invalidate();
	}
}
