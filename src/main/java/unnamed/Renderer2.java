/*
 * Renderer contract: configure the output size, format, depth, margin, scale and color mode, then
 * draw through render. Pixels can be read back by row, or an image can be encoded in a chosen
 * format and quality.
 */
package unnamed;

import java.io.IOException;

public interface Renderer2 {

	public void configure(float width, float height, int format, int depth,
			float margin, float scale, ColorMode2 mode);

	public void render(Graphics surface, Transform trans, Matrix2D m) throws IOException;

	public void prepareBitmap(Resolution res);

	public void getPixels(int[] buff, int offset, int length, int row);

	public byte[] encode(PointArrayRecord image, int format, int quality);

	public void reset();

	public Graphics createContent();

	public int getMaxBitmapSize();

	public boolean isRendered();

}
