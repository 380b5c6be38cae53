/*
 * Immutable image geometry plus a mutable frame index.
 */
package unnamed;

class ImageInfo {

	public final int width;

	public final int height;

	public final int componentCount;

	public final int originX;

	public final int originY;

	/**
	 * The only field that is not final, so it can change after construction.
	 */
	public int currentFrame;

	/**
	 * Argument order differs from field order: the two origin values come before componentCount.
	 */
	ImageInfo(int width, int height, int originX, int originY, int componentCount, int currentFrame) {
		this.width = width;
		this.height = height;
		this.originX = originX;
		this.originY = originY;
		this.componentCount = componentCount;
		this.currentFrame = currentFrame;
	}

}
