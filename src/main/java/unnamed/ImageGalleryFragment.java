/*
 * Shows the host activity's images in a GridViewSpecial and lets the user print, open or
 * multi-select them. onAttach takes the activity as the PageSelectionListener host, onCreateView
 * inflates the layout and wires the grid and buttons, onActivityCreated asks the host for the images,
 * and onResume binds that source to the grid and starts it. The grid calls back into drawFill and
 * drawOutline to paint each cell, and into the click and scroll listeners, which keep firstIndex
 * and scrollPosition so they can be saved and restored. A non-null selectedImages set is the only
 * marker of selection mode.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Picture;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.syveza.motoprint.mobile.R;
import com.syveza.printPreview.GridViewSpecial;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;

public class ImageGalleryFragment extends Fragment implements
 DocumentListener, ShapeRenderer, ImageSelectionListener, Dialog2 {

	private SharedPreferences preferences;
	private View rootView;
	private boolean initialized;
	private boolean paused = true;
	private PageSelectionListener host;
	private ImageSource2 images;
	private Drawable checkedDrawable;
	private Drawable uncheckedDrawable;
	/**
	 * -1 means no index is known yet; after a restore the default becomes 0 instead.
	 */
	private int firstIndex = -1;
	/**
	 * -1 means no saved scroll offset, so onReady jumps to the default start instead of restoring
	 * one.
	 */
	private float scrollPosition = -1;
	/**
	 * Null outside selection mode; in selection mode it holds the ParcelableData of the ticked images,
	 * which drawOutline and applySelection read.
	 */
	private HashSet selectedImages = null;
	private Bitmap missingBitmap;
	/**
	 * Reused scratch rectangles so drawing a cell allocates none; drawOutline also borrows srcRect
	 * for the check button bounds.
	 */
	private final Rect srcRect = new Rect(), dstRect = new Rect();
	GridViewSpecial grid;
	
	/**
	 * Read from the sort preference in onResume; when true, onReady starts the grid scrolled to
	 * the bottom instead of at index 0.
	 */
	boolean ascending = false;
	
	/**
	 * Set by onStatus and never cleared here; it is passed to grid.start and drives the no_images
	 * view.
	 */
	boolean hasImages;
	
	public ImageGalleryFragment() {}
	
	/**
	 * Each button is optional in the layout, so a missing id leaves it unbound; every forwarder
	 * receives this fragment.
	 */
	private void bindButtons() {
		Button print = (Button)rootView.findViewById(R.id.button_print);
		if(print != null)
			print.setOnClickListener(new ClickForwarder2(this));
		final Button select = (Button)rootView.findViewById(R.id.button_select);
		if(select != null)
			select.setOnClickListener(new ClickForwarder3(this));
		Button cancel = (Button)rootView.findViewById(R.id.button_cancel);
		if(cancel != null)
			cancel.setOnClickListener(new ClickForwarder(this));
	}


	/**
	 * Needs images to be loaded already, which onActivityCreated does before onResume calls this.
	 */
	final void refreshGrid() {
		grid.setImageSource(images, this);
		updateEmptyView();
	}


	private void loadCheckDrawables() {
		if(checkedDrawable == null)
			checkedDrawable = getResources().getDrawable(
				R.drawable.btn_check_buttonless_on);
		if(uncheckedDrawable == null)
			uncheckedDrawable = getResources().getDrawable(
				R.drawable.btn_check_buttonless_off);
	}
	

	/** Redraws the indexed image in the grid. */
	private void refreshImageAt(final int index) {
		// The redraw is posted to the UI thread through the activity; once detached, the request
		// is logged and dropped.
		final Activity a = getActivity();
		if(a != null)
			a.runOnUiThread(new RefreshImageRunnable(this, index));
		else
			Log.logWarn("The activity is null, cannot refresh image");
	}


	/**
	 * Reports the choice to the host: null when not in selection mode, otherwise the sorted
	 * 1-based indices of the ticked images. An empty selection makes no call at all. For example,
	 * ticked items at source positions 4 and 1 are sent as {2, 5}.
	 */
	final void applySelection() {
		// If not selecting, pass null.
		if(selectedImages == null)
			host.onPagesSelected(null);
		// If they selected items
		else if(selectedImages.size() > 0) {
			final int[] indices = new int[selectedImages.size()];
			// Collect indices of selected items.
			int i = 0;
			for(final Iterator it = selectedImages.iterator(); it.hasNext(); ) {
				final ParcelableData info = (ParcelableData)it.next();
				if(info != null)
					indices[i++] = images.getImageIndex(info) + 1; // 1-based indices
			}
			Arrays.sort(indices);
			host.onPagesSelected(indices);
		}
	}


	final void toggleSelection() {
		if(isSelecting())
			stopSelection();
		else
			startSelection();
	}
	

	private boolean isSelecting() {
		return selectedImages != null;
	}

	/** Back ends selection mode first; true when it did. */
	public boolean handleBack() {
		if(!isSelecting())
			return false;
		stopSelection();
		return true;
	}
	

	final void cancelHost() {
		host.cancel();
	}


	/** The cancel button cancels the loading host. */
	@Override
	public void handleClick() {
		cancelHost();
	}


	/** Puts the frame into selection mode. */
	private void startSelection() {
		// If not already selecting things.
		if(selectedImages == null) {
			// Initialize the set with nothing.
			selectedImages = new HashSet();
			// Begin hilighting items.
			grid.invalidate();
			// Hide the select button.
			final Button b = (Button)rootView.findViewById(R.id.button_select);
			if(b != null)
				b.setVisibility(View.GONE);
		}
	}


	/** Toggle an image's selected state. */
	private void toggleImage(final ParcelableData info) {
		// HashSet.add returns false when the item is already present, so a second tap removes it;
		// the invalidate redraws the check marks.
		if(!selectedImages.add(info))
			selectedImages.remove(info);
		grid.invalidate();
	}


	private void onRestoreInstanceState(Bundle b) {
		if(b != null) {
			// The defaults match the field defaults for scrollPosition, while firstIndex falls
			// back to 0 when the key is absent.
			scrollPosition = b.getFloat("scroll_position", -1);
			firstIndex = b.getInt("first_index", 0);
		}
	}


	@Override
	public boolean isAnimated(int index) {
		// Every cell is reported as animated while selecting, whatever its index.
		return selectedImages != null;
	}


	@Override
	public void onImageClick(int index) {
		if(isSelecting()) {
			// Clears the grid's highlight so that a tap in selection mode only toggles the check
			// mark.
			grid.setSelectedIndex(-1);
			toggleImage(images.getImageAt(index));
		} else
			onImageSelected(index);
	}


	@Override
	public void onFirstIndexChanged(int index) {
		firstIndex = index;
	}
	

	@Override
	public void onScrollChanged(float position) {
		scrollPosition = position;
	}
	

	@Override
	public void onReady(boolean inUpdate) {
		initialized = true;
		// Called once the grid is ready: it restores the highlight, then uses either the default
		// position (scrollPosition still -1) or the saved scroll offset.
		grid.setSelectedIndex(firstIndex);
		// If the grid hasn't set the scroll position yet.
		if(scrollPosition == -1)
			// Jump to default position.
			if(ascending)
				grid.scrollTo(0, grid.getHeight());
			else
				grid.scrollToIndex(0);
		// Otherwise...
		else {
			// Set the position.
			grid.setScrollPosition(scrollPosition);
			// ensureVisible is only requested when the grid reports a visible item, that is, once
			// it has content laid out.
			if(grid.getFirstVisibleIndex() != -1)
				grid.ensureVisible(firstIndex);
		}
	}
	

	@Override
	public boolean isEmpty() {
		// The grid is always told the gallery is not empty.
		return false;
	}


	/** Updates the visibility of the "empty" message. */
	public void updateEmptyView() {
		final View ev = rootView.findViewById(R.id.no_images);
			if(ev != null)
				ev.setVisibility(hasImages ? View.INVISIBLE : View.VISIBLE);
}

	
	public Bitmap getMissingBitmap() {
		// Decoded on first use and cached; setRetainInstance keeps the cached bitmap across
		// activity recreation.
		if(missingBitmap == null)
			missingBitmap = BitmapFactory.decodeResource(getResources(),
			 R.drawable.ic_missing_thumbnail_picture);
		return missingBitmap;
	}


	/** Turn off selection mode. */
	public void stopSelection() {
		// Does nothing when not selecting, so repeated calls are harmless; dropping the set
		// discards all ticks.
		if(selectedImages != null) {
			selectedImages = null;
			grid.invalidate();
			// Show the select button.
			final Button b = (Button)rootView.findViewById(R.id.button_select);
			if(b != null)
				b.setVisibility(View.VISIBLE);
		}
	}


	@Override
	public void drawFill(final Canvas canvas, final ParcelableData info,
	 int x, int y, int w, int h) {
		// Any failure, including an IOException from opening the stream, reaches the caller
		// unwrapped through rethrow.
		try {
			final InputStream thumb = info.getInputStream();
			try {
				Picture pic = null;
				// A null stream leaves pic null and falls through to the missing-thumbnail bitmap.
				if(thumb != null)
					pic = Picture.createFromStream(thumb);
				// If there's a picture.
				if(pic != null) {
					// Get the picture's size.
					float pw = pic.getWidth(), ph = pic.getHeight();
					// Scale and position it to fill the frame.
					float ox, oy, scalex, scaley;
					// If picture is taller than it is wide.
					if(pw < ph) {
						// Scale to the correct height.
						scalex = scaley = h / ph;
						// Scale x too.
						scalex = scaley * w / h;
						// Center the scaled image along x.
						ox = x + (w- scalex * pw) / 2;
						// Offset y just by y.
						oy = y;
						// If the picture is wider than it is tall.
					} else {
						// Scale to the correct width.
						scalex = scaley = w / pw;
						// Scale y too.
						scaley = scalex * h / w;
						// Offset x just by x.
						ox = x;
						// Center the scaled image along y.
						oy = y + (h - scaley * ph) / 2;
					}
					// Set up a matrix to transform the picture.
					final Matrix mat = new Matrix();
					// Example for a 100x200 portrait picture in a 120x90 cell at (0,0): scaley =
					// 90/200 = 0.45, scalex = 0.45*120/90 = 0.6, scaled width 60, ox = (120-60)/2
					// = 30, oy = 0.
					mat.setTranslate(ox, oy);
					// preScale applies the scale before the translation, so ox and oy stay in cell
					// pixels.
					mat.preScale(scalex, scaley);
					// Save the canvas state.
					canvas.save();
					// Prevent drawing outside the frame.
					canvas.clipRect(new RectF(ox, oy, ox + scalex * pw, oy + scaley * ph));
					// Transform the picture enough to fill the frame.
					canvas.setMatrix(mat);
					// Draw it filling the frame.
					pic.draw(canvas);
					// Restore the canvas state.
					canvas.restore();
				// If there isn't a picture.
				} else {
					// Use a default.
					final Bitmap bmp = getMissingBitmap();
					// Get its frame in local coordinates.
					final int iw = bmp.getWidth(), ih = bmp.getHeight();
					// The placeholder is drawn at its own size, centred in the cell.
					srcRect.set(0, 0, iw, ih);
					// Get its corresponding frame in screen coordinates.
					int left = (w - iw) / 2 + x, top = (h - ih) / 2 + y;
					dstRect.set(left, top, iw + left, ih + top);
					// Copy the default directly into the frame at 1:1 scale.
					canvas.drawBitmap(bmp, srcRect, dstRect, null);
				}
			} finally {
				// The stream is closed even when parsing or drawing throws; a close failure is
				// swallowed so it cannot replace the first error.
				if(thumb != null)
					try { thumb.close(); } catch(IOException e) {}
			}
		} catch(Throwable e) {
			// Pass checked exceptions on unchanged.
			throw rethrow(e);
		}
	}


	/**
	 * T is inferred as an unchecked type at the call site, so a checked Throwable escapes without
	 * being declared or wrapped; the return type only lets callers write throw rethrow(e).
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}


	@Override
	public void drawOutline(Canvas canvas, ParcelableData info, int x, int y, int w, int h) {
		// Draw check buttons when in selection mode.
		if(selectedImages != null) {
			// Load the check mark buttons.
			loadCheckDrawables();
			// Select the correct state.
			final Drawable d = selectedImages.contains(info) ?
			 checkedDrawable : uncheckedDrawable;
			// Get the natural dimensions.
			final int bw = d.getIntrinsicWidth(), bh = d.getIntrinsicHeight();
			// Bottom-center the button in the frame.
			final int left = w / 2 - bw / 2 + x, top = h - bh - 5 + y;
			// Draw it in the frame.
			srcRect.set(left, top, left + bw, top + bh);
			// Example: a 100x100 cell at (0,0) with a 32x32 button gives left = 50-16 = 34 and top
			// = 100-32-5 = 63.
			d.setBounds(srcRect);
			d.draw(canvas);
		}
	}
	
	
	@Override
	public void onAttach2(final Size2 fd) {}


	@Override
	public float getScrollPosition() {
		return scrollPosition;
	}


	/**
	 * Returns whether a selection was actually cancelled, so the caller knows if the request was
	 * consumed.
	 */
	public boolean cancelSelection() {
		boolean handled = false;
		// If we're selecting.
		if(isSelecting()) {
			// Done selecting.
			stopSelection();
			handled = true;
		}
		return handled;
	}


	@Override
	public void onStatus(final String name, final int length) {
		// Any loaded image marks the gallery non-empty; the name and length are ignored.
		hasImages = true;
	}


	@Override
	public void onActivityCreated(Bundle instance) {
		// host is set earlier in onAttach; the returned source is kept for refreshGrid and index
		// lookups.
		super.onActivityCreated(instance);
		// Load the images.
		images = host.getImageProvider(this);
	}
	
	
	// Specified by Fragment.
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		
		try {
			// A host activity that is not a PageSelectionListener fails at once with a
			// RuntimeException that keeps the cast error as its cause.
			host = (PageSelectionListener)activity;
		} catch(ClassCastException e) {
			throw new RuntimeException(activity.toString()
			 + " must implement PageSelectionListener", e);
		}
	}
	
	
	// Specied by Fragment.
		@Override
		public void onConfigurationChanged(Configuration config) {
			super.onConfigurationChanged(config);
		}

	
	// Specified by Fragment.
	@Override
	public void onCreate(Bundle instance) {
		super.onCreate(instance);
		// The instance outlives activity recreation, so images, drawables and selection state
		// persist, while onAttach rebinds host each time.
		setRetainInstance(true);
		
	}

	
	// Specified by Fragment.
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	 Bundle instance) {
		// Get the default app settings.
		preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
		rootView = inflater.inflate(R.layout.image_gallery, container, false);
		grid = (GridViewSpecial)rootView.findViewById(R.id.grid);
		grid.setSelectionListener((ImageSelectionListener)this);
		bindButtons();
		// Restoring after the grid exists lets onReady apply the saved scroll and index.
		onRestoreInstanceState(instance);
		// Return the new tree.
		return rootView;
	}
	
	
	// Specified by Fragment, taken as a clue to stop ongoing activity.
	@Override
	public void onPause() {
		super.onPause();
		paused = true;
		// Stops the grid's ongoing work while hidden; onResume starts it again.
		grid.stop();
	}
	
	
	// Specified by Fragment, taken a a clue to start ongoing activity.
	@Override
	public void onResume() {
		super.onResume();
		paused = false;
		// Only the exact value "ascending" turns ascending on; any other value turns it off, and a
		// missing key keeps the previous setting.
		final String key = preferences.getString("pref_gallery_sort_key", null);
		if(key != null)
			ascending = key.equals("ascending");
		// Make sure the grid has focus.
		grid.requestFocus();
		// Get execution moving.
		refreshGrid();
		grid.start(hasImages);
	}
	

	// Specified by Fragment.
	@Override
	public void onSaveInstanceState(Bundle b) {
		super.onSaveInstanceState(b);
		// These values come back through onRestoreInstanceState when onCreateView runs.
		b.putFloat("scroll_position", scrollPosition);
		b.putInt("first_index", firstIndex);
	}

	
	
	/** Updates the specified thumbnail */
	@Override
	public void update(int index) {
		// Every index is redrawn on the UI thread.
		refreshImageAt(index);
	}


	@Override
	public void onImageSelected(final int index) {
		// Out-of-range indices and null items are ignored; outside selection mode the item goes to
		// the activity only if it is a ResultCallback3.
		if(index >= 0 && index < images.getCount()) {
			final ParcelableData image = images.getImageAt(index);
			if(image != null) {
				grid.setSelectedIndex(index);
				firstIndex = index;
				// If in selection mode.
				if(isSelecting())
					toggleImage(image);
				// If not in selection mode.
				else if(getActivity() instanceof ResultCallback3)
					((ResultCallback3)getActivity()).onResult(index, image);
			}
		}
	}
}
