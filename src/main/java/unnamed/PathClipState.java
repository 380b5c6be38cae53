/*
 * The clip part of PathContext's graphics state: the clip path that a path or text run drawn
 * under it is clipped to, and the text runs that clip like a path (drawn through, not outlined).
 * updateFrom intersects the clip with the current path, clipTo hands the clip to an item.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

class PathClipState {

	/** The text runs of the clip, drawn with the paint of a closed path instead of the path. */
	final Collection clipRects = new ArrayList();

	ClipPath clipPath;

	PathClipState() {
	}

	/** A copy that can be changed without changing other: the clip path is replaced, never changed. */
	PathClipState(PathClipState other) {
		clipRects.addAll(other.clipRects);
		clipPath = other.clipPath;
	}

	/** Intersects the clip with the current path, and takes the path's text runs as clip runs. */
	void updateFrom(ShapeFactory factory, PathBuilder2 path) {
		clipRects.clear();
		clipRects.addAll(path.subpaths);
		clipRects.addAll(path.pendingPaths);
		ClipStream line = path.pathContext;
		if (line != null && !line.isEmpty()) {
			ClipPath clip = clipPath != null ? clipPath.clone() : new ClipPath();
			clip.add(new VectorPath(line.getPath()));
			clipPath = clip;
		}
	}

	/** Clips the item to the clip path, or leaves it unclipped when there is none. */
	void clipTo(ShapeFactory factory, TextRunItem item) {
		item.setStyle(clipPath != null && !clipPath.isEmpty() ? clipPath : null);
	}

	void clear() {
		clipRects.clear();
		clipPath = null;
	}
}
