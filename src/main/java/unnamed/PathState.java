/*
 * Keeps a clip path that several snapshots may share, along with the recorded subpath data. A
 * snapshot copies the path through RenderFactory only when it is about to change it.
 * Copy-constructed snapshots start out marked as sharing, and ensurePath must run before any
 * destructive call on path.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A snapshot of the current path state. The path is copied on demand
 * through the {@link RenderFactory}.
 */
class PathState {

	/**
	 * The shape path that constitutes this path snapshot. It may be shared with
	 * other snapshots, so do not modify it directly.
	 */
	ShapeCollection path;

	/**
	 * Whether the {@link #path path} object is shared and must be copied before it
	 * is modified.
	 */
	private boolean pathDirty;

	/**
	 * Recorded path data accumulated for each series of path commands.
	 */
	final Collection subpaths = new ArrayList();

	PathState() {
	}

	/**
	 * Copy constructor. Copies the given current path state.
	 * 
	 * @param lastState The current path state.
	 */
	@SuppressWarnings("unchecked")
	PathState(PathState lastState) {
		subpaths.addAll(lastState.subpaths);
		path = lastState.path;
		if (path != null) {
			pathDirty = true;
		}
	}

	/**
	 * Ensures that the stored path exists and is not shared. The stored path is then
	 * available (via the {@link #path path} attribute) for destructive operations.
	 * 
	 * @param r The factory that creates and copies the paths
	 */
	private void ensurePath(RenderFactory r) {
		if (path == null) {
			path = r.createDefaultState();
		}
		else if (pathDirty) {
			path = r.wrapState(path);
		}
		pathDirty = false;
	}

	/**
	 * @param r A path creation factory
	 * @param h The element whose clip path is set
	 */
	void applyTo(RenderFactory r, TextElement2 h) {
		if (path == null || path.isEmpty()) {
			h.setClipPath((ShapeCollection) null);
		}
		else {
			// The inverted transform is given to addPicture on a private copy, made by the copy
			// constructor and ensurePath, so this snapshot's shared path stays unchanged.
			final Matrix2D current = new Matrix2D(h.getTransform());
			current.invert();
			final PathState newPath = new PathState(this);
			newPath.ensurePath(r);
			newPath.path.addPicture(current);
			h.setClipPath(newPath.path);
		}
	}

	/**
	 * Makes the path writable first. A closed shape adds its bounds to the path and marks the
	 * state dirty. The subpath record is replaced by the pending removes when the shape closed or
	 * removes are pending, and is kept otherwise.
	 */
	void updateFrom(RenderFactory r, ShapePath state) {
		ensurePath(r);
		final PathBuilder shape = state.pathShape;
		final boolean comitted = (shape != null && shape.isClosed());
		if (comitted) {
			path.addTextBox(shape.getBounds());
			state.dirty = true;
		}
		if (comitted || state.pendingRemoves.size() > 0) {
			subpaths.clear();
			subpaths.addAll(state.pendingRemoves);
		}
	}

	void clear() {
		path = null;
		pathDirty = false;
		subpaths.clear();
	}
}
