/*
 * Shows one picture at a time from an ImageProvider obtained through the host's callback, with
 * prev/next buttons, a zoom controller and gestures. seekTo is the central step: it sets
 * currentPosition, takes the picture from a PictureCache or loads it, applies the item's rotation
 * and schedules the controls to hide after two seconds. onStart loads currentImage, and onStop
 * stores the shown item back into currentImage before clearing the view and cache, so the position
 * survives a stop.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Picture;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ZoomButtonsController;

import com.syveza.motoprint.mobile.R;
import com.syveza.printApp.PrintAppBase;
import com.syveza.printPreview.ImageViewTouch;

/**
 * Full-screen image viewer over the images from the activity's provider; the host activity must
 * implement PageSelectionListener.
 */
public class ImageViewerFragment extends Fragment implements
		View.OnClickListener, DocumentListener, PlayerControl {
	ParcelableData currentImage;
	ImageViewTouch imageView;
	ImageProvider imageAdapter;
	ZoomButtonsController zoomController;
	GestureDetector gestureDetector;

	/**
	 * Set false in onStart and true in onStop; while it is true, isPlaying reports true and
	 * showControls does nothing.
	 */
	boolean stopped = true;
	/**
	 * Passed to seekTo on the first load in onStart and then cleared; it is restored from and
	 * saved to the instance state.
	 */
	private boolean controlsShown = true;
	/**
	 * Stays -1 until an image is loaded; navigateBy, isPlaying and update all check for it.
	 */
	int currentPosition = -1;

	private View nextButton, prevButton, actionPanel;
	private PictureCache pictureCache;

	private PageSelectionListener callback;

	private final Animation fadeOutNextAnim = new AlphaAnimation(1.0f, 0.0f);
	private final Animation fadeOutPrevAnim = new AlphaAnimation(1.0f, 0.0f);
	private final Animation fadeInNextAnim = new AlphaAnimation(0.0f, 1.0f);
	private final Animation fadeInPrevAnim = new AlphaAnimation(0.0f, 1.0f);

	private final Runnable hideZoomTask = new ReadyRunner(this);
	final Handler handler = new Handler();

	/**
	 * Shows prev only when currentPosition > 0 and next only before the last index, animating only
	 * on a change; INVISIBLE left by hideControls counts as hidden, so the buttons fade back in.
	 */
	private void updateNavigationButtons() {
		boolean prevAvailable = currentPosition > 0;
		boolean nextAvailable = currentPosition < imageAdapter.getCount() - 1;
		boolean prevWasVisible = prevButton.getVisibility() == View.VISIBLE;
		boolean nextWasVisible = nextButton.getVisibility() == View.VISIBLE;

		if (prevAvailable && !prevWasVisible) {
			fadeInPrevAnim.setDuration(500);
			prevButton.startAnimation(fadeInPrevAnim);
			prevButton.setVisibility(View.VISIBLE);
		} else if (!prevAvailable && prevWasVisible) {
			fadeOutPrevAnim.setDuration(500);
			prevButton.startAnimation(fadeOutPrevAnim);
			// Uses GONE here rather than INVISIBLE as in hideControls, so an edge button drops out
			// of the layout.
			prevButton.setVisibility(View.GONE);
		}

		if (nextAvailable && !nextWasVisible) {
			fadeInNextAnim.setDuration(500);
			nextButton.startAnimation(fadeInNextAnim);
			nextButton.setVisibility(View.VISIBLE);
		} else if (!nextAvailable && nextWasVisible) {
			fadeOutNextAnim.setDuration(500);
			nextButton.startAnimation(fadeOutNextAnim);
			nextButton.setVisibility(View.GONE);
		}
	}

	/**
	 * Fades out only views that are visible, so repeated calls start no new animations; the zoom
	 * controller is hidden every time.
	 */
	final void hideControls() {
		if (actionPanel.getVisibility() == View.VISIBLE) {
			Animation fadeOut = new AlphaAnimation(1.0f, 0.0f);
			fadeOut.setDuration(500);
			actionPanel.startAnimation(fadeOut);
			actionPanel.setVisibility(View.INVISIBLE);
		}

		if (nextButton.getVisibility() == View.VISIBLE) {
			fadeOutNextAnim.setDuration(500);
			nextButton.startAnimation(fadeOutNextAnim);
			nextButton.setVisibility(View.INVISIBLE);
		}

		if (prevButton.getVisibility() == View.VISIBLE) {
			fadeOutPrevAnim.setDuration(500);
			prevButton.startAnimation(fadeOutPrevAnim);
			prevButton.setVisibility(View.INVISIBLE);
		}

		zoomController.setVisible(false);
	}

	/**
	 * Has effect only while isPlaying is false, that is, after onStart with a position and an
	 * adapter.
	 */
	final void showControls() {
		if (!isPlaying()) {
			updateNavigationButtons();
			zoomController.setVisible(true);
			if (actionPanel.getVisibility() != View.VISIBLE) {
				Animation fadeIn = new AlphaAnimation(0.0f, 1.0f);
				fadeIn.setDuration(500);
				actionPanel.startAnimation(fadeIn);
				actionPanel.setVisibility(View.VISIBLE);
			}
		}
	}

	final void updateZoomButtons() {
		float scale = imageView.getScale();
		boolean zoomInEnabled = scale < imageView.getMaxScale();
		// Zoom-out stops at scale 1.0 and zoom-in at the view's maximum scale.
		boolean zoomOutEnabled = scale > 1.0f;

		zoomController.setZoomInEnabled(zoomInEnabled);
		zoomController.setZoomOutEnabled(zoomOutEnabled);
	}

	final void scheduleHideControls() {
		// Removing the pending task first keeps a single hide scheduled, counted from the latest
		// call.
		handler.removeCallbacks(hideZoomTask);
		handler.postDelayed(hideZoomTask, 2000);
	}

	private ParcelableData getVisibleImage() {
		// Returns null for an empty provider, which lets onSaveInstanceState fall back to
		// currentImage.
		return imageAdapter.getCount() == 0 ? null : imageAdapter.getImageAt(currentPosition);
	}

	private void setupViews(View topView, View zoomAnchor) {
		nextButton = topView.findViewById(R.id.next_image);
		prevButton = topView.findViewById(R.id.prev_image);

		nextButton.setOnClickListener(this);
		prevButton.setOnClickListener(this);

		setupZoomController(zoomAnchor);
		setupGestures(topView);
	}

	/**
	 * The argument only has to be non-null; the index is looked up for currentImage and capped at
	 * the last index, and a negative result loads nothing.
	 */
	void loadImage(ParcelableData selectedImage) {
		if (selectedImage != null && imageAdapter != null) {
			currentPosition = Math.min(imageAdapter.getImageIndex(currentImage), imageAdapter.getCount() - 1);

			if (currentPosition >= 0) {
				pictureCache.loadPicture(currentPosition, currentImage);
				seekTo(currentPosition, controlsShown);
			}
		}
	}

	private void setupZoomController(View zoomAnchor) {
		zoomController = new ZoomButtonsController(zoomAnchor);
		// Not auto-dismissed, so only showControls, hideControls and onDestroy change its
		// visibility.
		zoomController.setAutoDismissed(false);
		zoomController.setZoomSpeed(100);

		ZoomListener listener = new ZoomListener(this, zoomAnchor);
		zoomController.setOnZoomListener(listener);
	}

	private void setupGestures(View topView) {
		gestureDetector = new GestureDetector(getActivity(), new ImageGestureListener(this));
		TouchListener buttonTouch = new TouchListener(this);
		// The root view's listener receives buttonTouch as well, while the buttons use buttonTouch
		// directly.
		PinchZoomTouchListener zoomTouch = new PinchZoomTouchListener(this, buttonTouch);

		nextButton.setOnTouchListener(buttonTouch);
		prevButton.setOnTouchListener(buttonTouch);
		topView.setOnTouchListener(zoomTouch);
	}

	/**
	 * Out-of-range targets, such as delta 1 at the last index, are ignored, but the view is still
	 * invalidated; nothing happens before a first load.
	 */
	final void navigateBy(int delta) {
		if (currentPosition >= 0) {
			int nextPos = currentPosition + delta;

			if (nextPos >= 0 && nextPos < imageAdapter.getCount()) {
				seekTo(nextPos, true);
				showControls();
			}

			imageView.invalidate();
		}
	}

	@Override
	public boolean isPlaying() {
		return stopped || currentPosition == -1 || imageAdapter == null;
	}

	@Override
	public int getDuration() {
		return imageAdapter.getCount();
	}

	@Override
	public boolean isSeekable() {
		return false;
	}

	@Override
	public void onAttach2(Size2 size) {
	}

	@Override
	public void seekTo(int position, boolean showControls) {
		// Callers supply an in-range position. A null picture leaves the previous one on screen,
		// but the controls and the hide timer are still updated.
		currentPosition = position;
		ParcelableData printable = imageAdapter.getImageAt(position);
		Picture picture = pictureCache.getCachedPicture(position);

		if (picture == null) {
			picture = pictureCache.loadPicture(position, printable);
		}

		if (picture != null) {
			RotatedPicture rp = new RotatedPicture(picture, printable.getRotation());
			imageView.setPictureHolder(rp, true);
			updateZoomButtons();
		}

		if (showControls) {
			showControls();
		}

		scheduleHideControls();
	}

	@Override
	public int getCurrentPosition() {
		return currentPosition;
	}

	@Override
	public void onStatus(String printer, int status) {

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The adapter is set only here, so code that runs earlier must cope with a null
		// imageAdapter.
		imageAdapter = callback.getImageProvider(this);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		try {
			// Fails at attach time with a message naming the activity, rather than later at first
			// use.
			callback = (PageSelectionListener) activity;
		} catch (ClassCastException e) {
			throw new RuntimeException(activity.toString()
					+ " must implement PageSelectionListener", e);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.share:
			callback.onPagesSelected(new int[] { currentPosition });
			break;

		case R.id.next_image:
			navigateBy(1);
			break;

		case R.id.prev_image:
			navigateBy(-1);
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The instance is retained across configuration changes, so fields such as currentPosition
		// survive while onCreateView rebuilds the views.
		setRetainInstance(true);
		currentImage = getArguments().getParcelable("current_image");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		getActivity().setDefaultKeyMode(Activity.DEFAULT_KEYS_SHORTCUT);

		View v = inflater.inflate(R.layout.viewimage,
				container, false);
		imageView = (ImageViewTouch) v.findViewById(R.id.image);
		imageView.setKeyNavigationEnabled(true);

		// Render the image through a software layer when the flag is set.
		if (PrintAppBase.atLeastHoneycomb) {
			imageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}

		pictureCache = new PictureCache(3);
		actionPanel = v.findViewById(R.id.action_icon_panel);

		if (savedInstanceState != null) {
			currentImage = savedInstanceState.getParcelable("current_image");
			controlsShown = savedInstanceState.getBoolean("show_controls", true);
		}

		int[] buttons = new int[] {
				R.id.share
		};

		final int flag = android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN;

		// Each id in buttons must exist inside actionPanel, since findViewById returns null
		// otherwise.
		for (int id : buttons) {
			View button = actionPanel.findViewById(id);
			button.setVisibility(View.VISIBLE);
			button.setOnClickListener(this);
		}

		getActivity().getWindow().addFlags(flag);

		actionPanel.setVisibility(View.VISIBLE);
		setupViews(v.findViewById(R.id.rootLayout), imageView);

		return v;
	}

	@Override
	public void onDestroy() {
		// zoomController exists only once onCreateView has run.
		if (zoomController != null) {
			zoomController.setVisible(false);
		}

		super.onDestroy();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// Prefers the image on screen; currentImage covers an empty provider.
		ParcelableData currentImage = getVisibleImage();

		if (currentImage == null) {
			currentImage = this.currentImage;
		}

		outState.putParcelable("current_image", currentImage);
		outState.putBoolean("show_controls", controlsShown);
	}

	@Override
	public void onStart() {
		super.onStart();
		stopped = false;
		loadImage(currentImage);
		// Cleared after the first load, so later saves record false.
		controlsShown = false;
	}

	@Override
	public void onStop() {
		super.onStop();
		stopped = true;

		// Captures the shown item before clearing, so the next onStart returns to it.
		if (imageAdapter != null && currentPosition >= 0) {
			currentImage = imageAdapter.getImageAt(currentPosition);
		}

		hideControls();
		imageView.clear();
		pictureCache.clear();
	}

	@Override
	public void update(int status) {
		// Statuses 1 to 4 matter only before a first load; all other statuses are ignored.
		switch (status) {
		case 1:
		case 2:
		case 3:
		case 4:
			Activity activity = getActivity();

			if (activity != null) {
				if (currentPosition == -1) {
					// Posted with runOnUiThread so the work runs on the UI thread, whichever
					// thread calls update.
					activity.runOnUiThread(new InvalidateRunnable(this));
				}
			} else {
				Logger2.error("The activity is null, cannot initialise");
			}
			break;

		default:
			break;
		}
	}
}
