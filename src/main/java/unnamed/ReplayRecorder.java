/*
 * Records shapes and text items as serialized objects, each with its bounding box, so they can
 * later be replayed only where they meet a clip box. clip and render store one box in the shared
 * buffer and one storage per object, skipping empty boxes, so box i matches elements entry i.
 * hasMarksOnCanvas replays the matching objects into a canvas renderer and reports whether
 * anything was marked.
 */
package unnamed;

import android.graphics.Canvas;

import java.io.IOException;
import java.util.Vector;

public class ReplayRecorder implements RenderTarget {

	private final TempStorage buffer = new TempStorage();
	private int elementCount;
	final Vector elements = new Vector();

	ReplayRecorder() {
	}

	private final void writeTo(CanvasRenderer2 out, BoundingBox clip) throws IOException {
		if (clip != null && !clip.isEmpty()) {
			DataReader r = buffer.getReader();
			// Each box is read in order even when its object is skipped, which keeps the reader
			// aligned with the element index.
			for (int i = 0; i < elementCount; i++) {
				BoundingBox b = new BoundingBox();
				b.readFrom(r);
				if (b != null && !b.isEmpty() && b.intersects(clip)) {
					TempStorage ts = (TempStorage) elements.elementAt(i);
					Object obj = ObjectPersister.readObjectValue(ts.getReader());
					if (obj instanceof TextRunItem) {
						out.drawTextElement((TextRunItem) obj);
					} else if (obj instanceof ClipStream) {
						out.drawElement((ClipStream) obj);
					}
					ts.close();
				}
			}
		}
		// The box buffer is closed after replay, whether or not anything was drawn.
		buffer.close();
	}

	@Override
	public void clip(ClipStream shape) throws IOException {
		BoundingBox b = shape.getBounds((AffineMatrix) null);
		if (!b.isEmpty()) {
			elementCount++;
			b.writeTo(buffer.getWriter());
			TempStorage ts = new TempStorage();
			ObjectPersister.writeObjectValue(shape, ts.getWriter());
			elements.add(ts);
			ts.close();
		}
	}

	@Override
	public void render(TextRunItem item) throws IOException {
		BoundingBox b = item.getBounds((AffineMatrix) null);
		if (!b.isEmpty()) {
			elementCount++;
			b.writeTo(buffer.getWriter());
			TempStorage ts = new TempStorage();
			ObjectPersister.writeObjectValue(item, ts.getWriter());
			elements.add(ts);
			ts.close();
		}
	}

	@Override
	public void dispose() {
		for (TempStorage ts : (Vector<TempStorage>) elements) {
			ts.dispose();
		}
		elements.clear();
		buffer.dispose();
	}

	final boolean hasMarksOnCanvas(Canvas canvas, BoundingBox clip, float maxLineWidth,
			ColorMode2 o) throws IOException {
		CanvasRenderer2 out = new SkiaCanvasRenderer2(canvas, maxLineWidth, true, o);
		writeTo(out, clip);
		return out.isMarked();
	}

	@Override
	public void start() {
	}

	@Override
	public void end() {
		buffer.close();
	}

}
