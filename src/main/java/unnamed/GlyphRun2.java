package unnamed;

/**
 * This class allows a font text run to be drawn backwards.  Instead of drawing immediately, each glyph
 * to be drawn is buffered and written in reverse order.
 */
public class GlyphRun2 {

	private RgbColor2 paint;
	private int spacing;
	private int count = 0;
	private float[][] glyphs; // float x, float y, char text
	private FontProgram renderer;
	
	/**
	 * Constructs a new glyph run for the specified renderer with the specified length
	 * @param ttf - The associated renderer
	 * @param initCount - The number of glyph slots
	 */
	public GlyphRun2( FontProgram ttf, int initCount){
		glyphs = new float[initCount][3];
		this.renderer =ttf;
	}
	
	public void addGlyph( char aChar, float x, float y, float xStep){
		glyphs[count][0] = x;
		glyphs[count][1] = y;
		glyphs[count][2] = aChar;
		count++;
	}
	
	public void draw(Canvas2 target, PaintStyle fnt){
		for(int i = count -1; i >= 0; i--){
			RgbColor2 color;
			if (paint != null){
				color = paint;
			}else{
				color = new RgbColor2(fnt.getColor());
			}
			
			renderer.drawText(target, fnt, String.valueOf((char)glyphs[i][2]), glyphs[i][0], glyphs[i][1], 0, spacing, color);
		}
	}
	
	public void setPaint( RgbColor2 color ){
		paint = color;
	}
	
	public void dispose(){
		glyphs = null;
		paint = null;
		renderer = null;
	}
	
	
	@Override
	public String toString(){
		StringBuffer buf = new StringBuffer(glyphs.length);
		
		int len = count;
		for (int i = 0; i <len ; i++) {
			buf.append((char) glyphs[i][2]);
		}
		
		return buf.toString();
	}

	/**
	 * @param spacing the spacing to set
	 */
	public void setSpacing(int spacing) {
		if(spacing >= 0) 
			this.spacing = spacing;
	}
	
	
}
