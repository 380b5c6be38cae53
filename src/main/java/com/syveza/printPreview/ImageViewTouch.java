/*
 * Shows a zoomable picture and uses hardware keys to page through the images of a controller or to
 * pan the picture. The controller comes from the hosting Context, which must be a Holder;
 * otherwise construction throws. At scale 1 or below, left and right keys move to the previous or
 * next index, at most once every 500 ms; otherwise they nudge the view 20 units and clamp it. Up
 * and down always pan vertically.
 */
package com.syveza.printPreview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import unnamed.PlayerControl;
import unnamed.Holder;
import unnamed.ZoomPictureView;

public class ImageViewTouch extends ZoomPictureView {


	/**
	 * Fetched once in either constructor and never reassigned.
	 */
	private final PlayerControl imageController;
	/**
	 * Event time before which another page change is refused; each page change sets it 500 ms
	 * after the key event.
	 */
	private long lastPageChangeTime;
	/**
	 * When false, keys in the D-pad range UP..RIGHT skip this handling and go straight to the
	 * superclass.
	 */
	private boolean keyNavigationEnabled;

	public ImageViewTouch(Context context) {
		super(context);
		imageController = resolveController(context);
	}

	public ImageViewTouch(Context context, AttributeSet attrs) {
		super(context, attrs);
		imageController = resolveController(context);
	}

	private PlayerControl resolveController(Context context) {
		if (context instanceof Holder<?>) {
			// Only the Holder type is checked; the value is cast unchecked to PlayerControl.
			return ((Holder<PlayerControl>) context).getValue();
		} else {
			throw new UnsupportedOperationException("The context (activity) does not implement IViewImageController");
		}
	}

	@Override
	protected boolean isGrayscale() {
		return imageController != null ? imageController.isSeekable() : false;
	}

	public void setKeyNavigationEnabled(boolean enable) {
		keyNavigationEnabled = enable;
	}

	public void scrollBy(float x, float y) {
		super.translate(x, y);
		clampToBounds(true, true);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (imageController != null && !imageController.isPlaying()) {
			// UP, DOWN, LEFT and RIGHT are consecutive KeyEvent codes, so the range test matches
			// exactly those four keys.
			if (keyNavigationEnabled || keyCode < KeyEvent.KEYCODE_DPAD_UP || keyCode > KeyEvent.KEYCODE_DPAD_RIGHT) {
				int index = imageController.getCurrentPosition();
				switch (keyCode) {
					case KeyEvent.KEYCODE_DPAD_LEFT:
						// Example: a key at time 1000 pages and sets the limit to 1500; a repeat
						// at 1200 pans instead.
						if (getScale() <= 1f && event.getEventTime() >= lastPageChangeTime) {
							index--;
							lastPageChangeTime = event.getEventTime() + 500;
						} else {
							translateView(20f, 0f);
							clampToBounds(true, false);
							// -2 marks a pan-only press, so the block below neither seeks nor
							// clamps again.
							index = -2;
						}
						break;
					case KeyEvent.KEYCODE_DPAD_RIGHT:
						if (getScale() <= 1f && event.getEventTime() >= lastPageChangeTime) {
							index++;
							lastPageChangeTime = event.getEventTime() + 500;
						} else {
							translateView(-20f, 0f);
							clampToBounds(true, false);
							index = -2;
						}
						break;
					case KeyEvent.KEYCODE_DPAD_UP:
						translateView(0f, 20f);
						clampToBounds(false, true);
						return true;
					case KeyEvent.KEYCODE_DPAD_DOWN:
						translateView(0f, -20f);
						clampToBounds(false, true);
						return true;
					default:
						return super.onKeyDown(keyCode, event);
				}
				// Seeks only to an index in [0, getDuration()); stepping past either end clamps on
				// both axes instead, and the 500 ms limit has still been set.
				if (index >= 0 && index < imageController.getDuration()) {
					synchronized (imageController) {
						imageController.seekTo(index, true);
					}
				} else if (index != -2) {
					clampToBounds(true, true);
				}
				return true;
			}
			return super.onKeyDown(keyCode, event);
		}
		// Keys are not consumed while the controller reports playing.
		return false;
	}
}
