package unnamed;

import java.io.IOException;

public interface Renderer2 {

	public void drawGlyph(float x, float y, int right, int bottom,
			float xAlign, float yAlign, Glyph glyph);

	public void render(Graphics surface, Transform trans, Matrix2D m) throws IOException;

	public void setResolution(Resolution res);

	public void writePixels(int[] buff, int offset, int length, int success);

	public byte[] encode(RasterImage image, int format, int quality);

	public void reset();

	public Graphics getSurface();

	public int getDepth();

	public boolean isReady();

}
