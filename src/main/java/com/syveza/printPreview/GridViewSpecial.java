package com.syveza.printPreview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import unnamed.CellRange;
import unnamed.DisplayOptions2;
import unnamed.GridGestureListener;
import unnamed.GridSpec;
import unnamed.ImageProvider;
import unnamed.ImageSelectionListener;
import unnamed.ImageSource2;
import unnamed.ParcelableData;
import unnamed.ShapeRenderer;

/**
 * The gallery's scrolling grid of image cells. Rows of cells are drawn through a GridSpec, which
 * keeps one tile a row; taps, flings, scrolls and long presses come in through a
 * GridGestureListener, and the owner hears of taps, the first visible image and the scroll
 * position through its ImageSelectionListener. While images are still loading, a placeholder cell
 * follows the last one.
 */
public class GridViewSpecial extends View {
    private static final int CELL_DP = 100;
    private static final int GAP_DP = 6;

    private final GestureDetector detector;
    private final Paint selectionPaint = new Paint();
    private Scroller scroller;
    private ImageSource2 source;
    private ShapeRenderer renderer;
    private ImageSelectionListener listener;
    private GridSpec spec;
    private CellRange metrics;
    private DisplayOptions2 display;
    private int columns = 1;
    private int selectedIndex = -1;
    private int pressState;
    private int firstVisible = -1;
    private boolean running;
    private boolean loading;
    private boolean ready;

    public GridViewSpecial(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GridGestureListener(this));
        selectionPaint.setStyle(Paint.Style.STROKE);
        selectionPaint.setColor(Color.rgb(0xff, 0x99, 0x00));
        selectionPaint.setStrokeWidth(4);
        setFocusable(true);
        setLongClickable(true);
    }

    // Accessors of the gesture listener and the context menu.

    public static boolean canHandleGestures(GridViewSpecial grid) {
        return grid.running && grid.spec != null && grid.isEnabled();
    }

    public static Scroller getScroller(GridViewSpecial grid) {
        return grid.scroller;
    }

    public static void setScroller(GridViewSpecial grid, Scroller scroller) {
        grid.scroller = scroller;
    }

    public static ImageSource2 getGridAdapter(GridViewSpecial grid) {
        return grid.source;
    }

    public static ImageSelectionListener getListener(GridViewSpecial grid) {
        return grid.listener;
    }

    public static int getMaxScrollY(GridViewSpecial grid) {
        return grid.maxScrollY();
    }

    public static void maskPressState(GridViewSpecial grid, int state) {
        grid.pressState = state;
        grid.invalidate();
    }

    /** The index of the image under a point of the view, or -1. */
    public static int indexAt(GridViewSpecial grid, float x, float y) {
        if (grid.metrics == null || grid.source == null) {
            return -1;
        }
        int col = ((int) x - grid.metrics.startOffset) / (grid.metrics.cellWidth + grid.metrics.spacing);
        int row = ((int) y + grid.getScrollY()) / grid.rowStride();
        if (x < grid.metrics.startOffset || col >= grid.columns || y + grid.getScrollY() < 0) {
            return -1;
        }
        int index = row * grid.columns + col;
        return index < grid.source.getCount() ? index : -1;
    }

    // What the gallery calls.

    public void setImageSource(final ImageSource2 images, ShapeRenderer renderer) {
        this.source = images;
        this.renderer = renderer;
        rebuild();
    }

    public void setSelectionListener(ImageSelectionListener listener) {
        this.listener = listener;
    }

    public void start(boolean hasImages) {
        running = true;
        setEnabled(true);
        rebuild();
    }

    public void stop() {
        running = false;
        ready = false;
        if (scroller != null) {
            scroller.forceFinished(true);
        }
        if (spec != null) {
            spec.recycle();
            spec = null;
        }
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        if (spec != null) {
            spec.updateLastTile(loading);
        }
        invalidate();
    }

    /** The number of images changed: lays the grid out again. */
    public void refresh() {
        rebuild();
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        pressState = 0;
        if (index >= 0) {
            ensureVisible(index);
        }
        invalidate();
    }

    public void scrollToIndex(int index) {
        scrollTo(0, (index / columns) * rowStride());
    }

    /** Scrolls to a position given as a share (0 to 1) of the whole scroll range. */
    public void setScrollPosition(float position) {
        scrollTo(0, Math.round(position * maxScrollY()));
    }

    public int getFirstVisibleIndex() {
        return firstVisible;
    }

    /** Scrolls as little as needed for the row of index to show whole. */
    public void ensureVisible(int index) {
        if (metrics == null || index < 0) {
            return;
        }
        int top = (index / columns) * rowStride();
        int bottom = top + rowStride();
        if (top < getScrollY()) {
            scrollTo(0, top);
        } else if (bottom > getScrollY() + getHeight()) {
            scrollTo(0, bottom - getHeight());
        }
    }

    // Layout, scrolling and drawing.

    private int rowStride() {
        return metrics.totalLength + metrics.endPosition;
    }

    private int rowCount() {
        int count = source == null ? 0 : source.getCount() + (loading ? 1 : 0);
        return (count + columns - 1) / columns;
    }

    private int maxScrollY() {
        return metrics == null ? 0 : Math.max(0, rowCount() * rowStride() - getHeight());
    }

    /** Makes the cell metrics and the row tiles for the current size and images. */
    private void rebuild() {
        if (spec != null) {
            spec.recycle();
            spec = null;
        }
        if (!running || source == null || renderer == null || getWidth() == 0) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        int cell = Math.round(CELL_DP * density);
        int gap = Math.round(GAP_DP * density);
        columns = Math.max(1, (getWidth() - gap) / (cell + gap));
        metrics = new CellRange(cell, cell, gap);
        metrics.cellWidth = cell;
        metrics.spacing = gap;
        metrics.startOffset = (getWidth() - columns * (cell + gap) + gap) / 2;
        final ImageSource2 images = source;
        ImageProvider rows = new ImageProvider() {
            public int getCount() {
                return images.getCount();
            }

            public ParcelableData getImageAt(int index) {
                return index >= 0 && index < images.getCount() ? images.getImageAt(index) : null;
            }

            public int getImageIndex(ParcelableData image) {
                return images.getImageIndex(image);
            }
        };
        display = new DisplayOptions2(renderer, rows);
        Bitmap placeholder = Bitmap.createBitmap(cell, cell, Bitmap.Config.ARGB_8888);
        placeholder.eraseColor(Color.LTGRAY);
        spec = new GridSpec(rows, display, metrics, columns, getWidth(), placeholder);
        spec.updateLastTile(loading);
        scrollTo(0, getScrollY());
        invalidate();
        if (!ready && listener != null) {
            ready = true;
            listener.onReady(false);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            rebuild();
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(0, Math.max(0, Math.min(y, maxScrollY())));
        if (metrics == null) {
            return;
        }
        int first = (getScrollY() / rowStride()) * columns;
        if (first != firstVisible) {
            firstVisible = first;
            if (listener != null) {
                listener.onFirstIndexChanged(first);
            }
        }
        if (listener != null) {
            int max = maxScrollY();
            listener.onScrollChanged(max == 0 ? 0 : (float) getScrollY() / max);
        }
    }

    @Override
    public void computeScroll() {
        if (scroller != null && scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (spec == null) {
            return;
        }
        display.setGrayscale(!isEnabled());
        int firstRow = getScrollY() / rowStride();
        int lastRow = (getScrollY() + getHeight()) / rowStride();
        spec.setVisibleRange(firstRow, Math.min(lastRow + 1, rowCount()));
        spec.invalidate();
        spec.draw(canvas, getWidth(), getHeight(), getScrollY());
        if (selectedIndex >= 0 && pressState >= 0 && selectedIndex < source.getCount()) {
            int x = metrics.startOffset + (selectedIndex % columns) * (metrics.cellWidth + metrics.spacing);
            int y = (selectedIndex / columns) * rowStride();
            canvas.drawRect(x, y, x + metrics.cellWidth, y + metrics.getCellHeight(), selectionPaint);
        }
    }
}
