/*
 * Draws a Picture through two matrices: baseMatrix fits the picture into the view, and zoomMatrix
 * adds the user's zoom and pan on top in view pixels. getDisplayMatrix combines them, and the
 * result is copied into drawMatrix, which onDraw uses. A picture set before the view has a width
 * is stored as a runnable that onLayout runs; each layout also refits baseMatrix and leaves
 * zoomMatrix as it is. Every zoom step scales zoomMatrix about a focal point and then calls
 * clampToBounds, which centres the picture or pins its edges. Subclasses decide whether drawing is
 * grayscale.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Picture;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

public abstract class ZoomPictureView extends View {
	private static final Paint GRAYSCALE_PAINT;

	static {
		// Saturation 0 removes all colour, so a layer drawn with this paint comes out gray.
		GRAYSCALE_PAINT = new Paint();
		final ColorMatrix paintMatrix = new ColorMatrix();
		final ColorMatrixColorFilter mFilter;
		paintMatrix.setSaturation(0.f);
		mFilter = new ColorMatrixColorFilter(paintMatrix);
		GRAYSCALE_PAINT.setColorFilter(mFilter);
	}

	/**
	 * A zoomMatrix scale of 1 means the picture is shown exactly at its fitted size.
	 */
	protected Matrix baseMatrix = new Matrix(), zoomMatrix = new Matrix();
	/**
	 * Reused by getDisplayMatrix, so the matrix it returns is overwritten by the next call.
	 */
	private final Matrix combinedMatrix = new Matrix();
	protected final Matrix drawMatrix = new Matrix();
	private final float[] matrixValues = new float[9];
	protected final RotatedPicture pictureHolder = new RotatedPicture(null);

	/**
	 * Stay -1 until the first onLayout; computeMaxScale divides by them.
	 */
	private int viewWidth = -1, viewHeight = -1;
	private float initialScale = 1.0f;
	/**
	 * When set, the next zoomAt records the current scale as initialScale.
	 */
	private boolean baseScalePending;
	private Runnable pendingRunnable;
	private float maxScale;
	private final PointF2 pivot = new PointF2();

	protected Handler handler = new Handler();

	public ZoomPictureView(final Context context) {
		super(context);
	}

	public ZoomPictureView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	protected float getMatrixValue(final Matrix matrix,
	                               final int whichValue) {
		matrix.getValues(matrixValues);

		return matrixValues[whichValue];
	}

	/**
	 * small convenience method for assigning picture to this view
	 */
	public void setPicture(final Picture picture, final boolean resetZoom) {
		setPictureHolder(new RotatedPicture(picture), resetZoom);
	}

	/**
	 * sets the RotatedPicture associated with this view
	 */
	public void setPictureHolder(final RotatedPicture newPicture, final boolean resetZoom) {
		// A width of 0 means the view has no layout yet. The request is stored, replacing any
		// earlier pending one, and onLayout runs it.
		if (getWidth() <= 0) {
			pendingRunnable = new DeferredTask(this, newPicture, resetZoom);
		} else {
			if (newPicture.getPicture() != null) {
				// The fit is computed from the new picture before the holder is switched to it.
				computeFitMatrix(newPicture, baseMatrix);
				applyPicture(newPicture.getPicture(), newPicture.getRotation());
			} else {
				baseMatrix.reset();
				applyPicture((Picture) null, 0);
			}

			// Without resetZoom, the current zoom and pan carry over to the new picture.
			if (resetZoom) zoomMatrix.reset();

			setImageMatrix(getDisplayMatrix());
			maxScale = computeMaxScale();
		}
	}

	/**
	 * removes the current picture
	 */
	public void clear() {
		setPicture(null, true);
	}

	private void applyPicture(final Picture newPicture, final int newRotation) {
		pictureHolder.setPicture(newPicture);
		pictureHolder.setRotation(newRotation);
	}

	private void computeFitMatrix(final RotatedPicture newPicture, final Matrix outFit) {
		final float viewW = getWidth(), viewH = getHeight();
		final float picW = newPicture.getWidth(), picH = newPicture.getHeight();

		outFit.reset();

		// Takes the smaller of the width and height ratios, each capped at 3: a 500x500 picture in
		// a 1000x800 view gets min(2, 1.6) = 1.6, with dx = (1000 - 800) / 2 = 100 and dy = 0.
		final float fitScale = Math.min(Math.min(viewW / picW, 3.f), Math.min(viewH / picH, 3.f));
		final float dx = (viewW - (picW * fitScale)) / 2f;
		final float dy = (viewH - (picH * fitScale)) / 2f;

		// Each post step applies after the previous one: rotate first, then scale, then centre.
		outFit.postConcat(newPicture.getRotationMatrix());
		outFit.postScale(fitScale, fitScale);
		outFit.postTranslate(dx, dy);
	}

	protected float computeMaxScale() {
		if (pictureHolder.getPicture() == null) {
			return 1.0f;
		} else {
			// Allows four times the larger picture-to-view ratio: a 2000x1000 picture in a
			// 1000x1000 view gets max(2, 1) * 4 = 8.
			final float hScale = (float) pictureHolder.getWidth() / viewWidth;
			final float vScale = (float) pictureHolder.getHeight() / viewHeight;
			return Math.max(hScale, vScale) * 4.0f;
		}
	}

	public float getMaxScale() {
		return maxScale;
	}

	private void setImageMatrix(final Matrix m) {
		drawMatrix.set(m);
	}

	/**
	 * returns the current Matrix
	 */
	protected Matrix getDisplayMatrix() {
		// postConcat applies zoom after base, so zoom translations and focal points are in view
		// pixels.
		combinedMatrix.set(baseMatrix);
		combinedMatrix.postConcat(zoomMatrix);

		return combinedMatrix;
	}


	protected float getMatrixScale(final Matrix m) {
		// Only MSCALE_X is read; the shown code only scales zoomMatrix uniformly and translates
		// it, and rotation lives in baseMatrix.
		return getMatrixValue(m, Matrix.MSCALE_X);
	}

	protected float getScale() {
		return getMatrixScale(zoomMatrix);
	}

	protected void recenterAndScale(final float beforeScale, final float prevXPos, final float prevYPos) {
		final float centerX = getWidth() / 2f, centerY = getHeight() / 2f;

		// First moves the point (prevXPos, prevYPos) to the view centre, then scales about that
		// centre.
		translateView(centerX - prevXPos, centerY - prevYPos);
		scaleAt(beforeScale, centerX, centerY);
	}

	/**
	 * scale the view at a specified focal point
	 */
	protected void scaleAt(final float beforeScale, final float xFocus, final float yFocus) {
		// Only the upper limit applies; the delta is relative to the current zoom, so going from 2
		// to a requested 3 posts a factor of 1.5.
		float scale = (beforeScale > maxScale) ? maxScale : beforeScale;
		final float deltaScale = scale / getScale();
		zoomMatrix.postScale(deltaScale, deltaScale, xFocus, yFocus);
		setImageMatrix(getDisplayMatrix());
		clampToBounds(true, true);
	}

	protected void scaleCenter(final float scale) {
		scaleAt(scale, getWidth() / 2f, getHeight() / 2f);
	}

	/**
	 * translates the zoom Matrix by a specified number of pixels
	 */
	public void translate(final float xAmount, final float yAmount) {
		// Changes only zoomMatrix; drawMatrix stays stale until setImageMatrix runs, which
		// translateView does.
		zoomMatrix.postTranslate(xAmount, yAmount);
	}

	protected void translateView(final float xAmount, final float yAmount) {
		translate(xAmount, yAmount);
		setImageMatrix(getDisplayMatrix());
	}

	protected void clampToBounds(final boolean clampX, final boolean clampY) {
		final Picture holdPic = pictureHolder.getPicture();

		if (holdPic != null) {
			//Map the bounds of the page with the combined base and zoom Matrix to find the top-left-right-bottom pixels
			final Matrix combinedMatrix = getDisplayMatrix();
			// The picture's own bounds, mapped to view pixels by the combined matrix.
			final RectF currentBounds = new RectF(0, 0, holdPic.getWidth(), holdPic.getHeight());
			combinedMatrix.mapRect(currentBounds);

			//Calculate the vertical and horizontal clamp distances in pixels in order to keep
			//the top, bottom, left, and right of the image translated to screen coordinates
			float xAmount = 0, yAmount = 0;

			if (clampY) {
				final float imageHeight = currentBounds.height();
				final int viewHeight = getHeight();

				// A picture shorter than the view is centred: with view height 800, image height
				// 600 and top at 50, it shifts by 100 - 50 = 50.
				if (imageHeight < viewHeight) {
					yAmount = ((viewHeight - imageHeight) / 2) - currentBounds.top;
				} else if (currentBounds.top > 0) {
					yAmount = -currentBounds.top;
				} else if (currentBounds.bottom < viewHeight) {
					yAmount = getHeight() - currentBounds.bottom;
				}
			}

			if (clampX) {
				final float imageWidth = currentBounds.width();
				final int viewWidth = getWidth();

				if (imageWidth < viewWidth) {
					xAmount = ((viewWidth - imageWidth) / 2) - currentBounds.left;
				} else if (currentBounds.left > 0) {
					xAmount = -currentBounds.left;
				} else if (currentBounds.right < viewWidth) {
					xAmount = viewWidth - currentBounds.right;
				}
			}

			translate(xAmount, yAmount);
			setImageMatrix(getDisplayMatrix());
			invalidate();
		}
	}

	protected void zoomAt(final float multiplier, final float xFocus, final float yFocus) {
		final float oldScale = getScale();

		// The first call after setBaseScalePending(true) records the starting scale, so each
		// multiplier is measured from the start of the gesture and not compounded per call.
		if (baseScalePending) {
			initialScale = oldScale;
			baseScalePending = false;
		}

		toPictureCoords(pivot, xFocus, yFocus);
		final float scaledZoom = initialScale * multiplier;
		float newFactor;

		// Clamps to [1, maxScale]: initialScale 2 with multiplier 1.5 gives 3, as long as maxScale
		// is at least 3.
		if (scaledZoom > maxScale) {
			newFactor = maxScale;
		} else if (scaledZoom < 1.0f) {
			newFactor = 1.0f;
		} else {
			newFactor = scaledZoom;
		}

		final float deltaScale = newFactor / oldScale;
		zoomMatrix.postScale(deltaScale, deltaScale, xFocus, yFocus);
		setImageMatrix(getDisplayMatrix());
		clampToBounds(true, true);
	}

	protected void setBaseScalePending(final boolean pending) {
		baseScalePending = pending;
	}

	private void toPictureCoords(final PointF2 outPos, final float pageX, final float pageY) {
		final Picture holdPic = pictureHolder.getPicture();

		if (holdPic != null) {
			final RectF currentBounds = new RectF(0, 0, holdPic.getWidth(), holdPic.getHeight());

			getDisplayMatrix().mapRect(currentBounds);

			final float currentScale = getScale();
			// Gives the offset from the picture's top-left in view pixels, divided by the zoom
			// scale only.
			outPos.x = (pageX - currentBounds.left) / currentScale;
			outPos.y = (pageY - currentBounds.top) / currentScale;
		}
	}

	protected void zoomInFactor(final float factor) {
		// The limit is checked before the step, and the step itself is not capped.
		if (!(getScale() >= maxScale) && (pictureHolder.getPicture() != null)) {
			final float cenX = getWidth() / 2f, cenY = getHeight() / 2f;

			zoomMatrix.postScale(factor, factor, cenX, cenY);
			setImageMatrix(getDisplayMatrix());
			clampToBounds(true, true);
		}
	}

	protected void zoomIn() {
		zoomInFactor(1.25f);
	}

	protected void zoomOutFactor(final float factor) {
		final Picture holdPic = pictureHolder.getPicture();
		if (holdPic != null) {
			final float cenX = getWidth() / 2f, cenY = getHeight() / 2f;
			// The step is tried on a copy first, so zoomMatrix changes only once the outcome is
			// known.
			final Matrix tempZoom = new Matrix(zoomMatrix);
			tempZoom.postScale(1f / factor, 1f / factor, cenX, cenY);

			if (getMatrixScale(tempZoom) < 1.0f) {
				// setScale(1, 1, ...) leaves the identity matrix, which drops any pan;
				// clampToBounds then recentres the picture.
				zoomMatrix.setScale(1.0f, 1.0f, cenX, cenY);
			} else {
				zoomMatrix.postScale(1f / factor, 1f / factor, cenX, cenY);
			}

			setImageMatrix(getDisplayMatrix());
			clampToBounds(true, true);
		}
	}

	protected void zoomOut() {
		zoomOutFactor(1.25f);
	}

	@Override
	protected void onDraw(final Canvas canvas) {
		final Picture currentPicture = pictureHolder.getPicture();

		if (currentPicture != null) {
			/*Draw the picture to the canvas.  We combine base and zoom level
			 Matrix transformations to draw the picture at the correct base scale,
			 and to draw to the current window as the user pans around the document*/
			if (isGrayscale()) {
				// The picture is drawn into a layer that is composited through the grayscale
				// filter on restore.
				canvas.saveLayer(null, GRAYSCALE_PAINT, 1);
			} else {
				canvas.save(1);
			}

			// Replaces the canvas matrix with drawMatrix, so drawing uses the last matrix pushed
			// by setImageMatrix.
			canvas.setMatrix(drawMatrix);
			currentPicture.draw(canvas);
			canvas.restore();
		}
	}

	protected abstract boolean isGrayscale();

	private boolean isNotAtBaseScale() {
		final float matchTolerance = 0.05f;
		final float currentScale = getScale();

		// A scale within 0.05 of 1 counts as base scale, so 1.04 counts as base and 1.06 does not.
		return (currentScale < (1.0f - matchTolerance)) || (currentScale > (1.0f + matchTolerance));
	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		boolean retFlag = true;

		// While zoomed, key presses are consumed here and do not reach the default handling.
		if (!isNotAtBaseScale()) {
			retFlag = super.onKeyDown(keyCode, event);
		}

		return retFlag;
	}

	@Override
	public boolean onKeyUp(final int keyCode, final KeyEvent event) {
		boolean retFlag = true;

		if (!isNotAtBaseScale()) {
			retFlag = super.onKeyUp(keyCode, event);
		} else {
			// Releasing a key while zoomed brings the zoom back to 1 about the centre and consumes
			// the event.
			scaleCenter(1.0f);
		}

		return retFlag;
	}

	@Override
	protected void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// Stores the laid-out size that computeMaxScale uses.
		viewWidth = right - left;
		viewHeight = bottom - top;
		final Runnable snapshot = pendingRunnable;

		if (snapshot != null) {
			// The field is cleared before the task runs, so the task runs only once.
			pendingRunnable = null;
			snapshot.run();
		}

		if (pictureHolder.getPicture() != null) {
			// Each layout refits the base to the new size and leaves zoomMatrix unchanged.
			computeFitMatrix(pictureHolder, baseMatrix);
			setImageMatrix(getDisplayMatrix());
		}
	}
}
