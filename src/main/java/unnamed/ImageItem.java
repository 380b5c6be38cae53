/*
 * An image mask: the path it covers and the colour that paints it. Drivers fill the path with the
 * colour; a display list hands the item to the canvas.
 */
package unnamed;

public class ImageItem {
	private final Path path;
	private final int color;

	public ImageItem(Path path, int color) {
		this.path = path;
		this.color = color;
	}

	public Path getPath() {
		return path;
	}

	public int getColor() {
		return color;
	}
}
