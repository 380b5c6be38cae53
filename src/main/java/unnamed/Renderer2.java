package unnamed;

import java.io.IOException;

public interface Renderer2 {

	public void drawGlyph(float x, float y, int right, int bottom,
			float xAlign, float yAlign, Glyph glyph);

	public void render(Surface surface, Transform trans, Matrix2D m) throws IOException;

	public void setResolution(Resolution res);

	public void writePixels(int[] buff, int offset, int length, int success);

	public byte[] encode(RasterImage image, int format, int quality);

	public void reset();

	public Surface getSurface();

	public int getDepth();

	public boolean isReady();

}
