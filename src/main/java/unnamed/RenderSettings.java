/*
 * Mutable render settings with a copy constructor; a new instance starts enabled with quality 100
 * and every other value at 0.
 */
package unnamed;

public class RenderSettings
{
	
	
	public boolean enabled = true;
	public int minX, minY, maxX, maxY, stepSize, quality= 100, flags;
	
	public RenderSettings() { }
	
	public RenderSettings(RenderSettings src)
	{
		// A null source leaves those defaults in place.
		if (src != null)
		{
			this.minX = src.minX;
			this.minY = src.minY;
			this.maxX = src.maxX;
			this.maxY = src.maxY;
			this.stepSize = src.stepSize;
			this.quality = src.quality;
			this.flags = src.flags;
			this.enabled = src.enabled;
		}
		
	}
	
	
	

}
