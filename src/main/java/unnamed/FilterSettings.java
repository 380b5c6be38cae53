/*
 * Plain mutable holder of filter parameters: eight lookup tables that stay null until assigned,
 * plus tolerance, order, channel count, mode, offsets and switches, each with a default.
 */
package unnamed;

public class FilterSettings {
	public float[] uTable;
	public float[] ampTable;
	public float[] bandTable;
	public float[] stepTable;
	public float[] zTable;
	public float[] yTable;
	public float[] timeTable;
	public float[] rangeTable;
	public float tolerance = 0.039625f;
	public int order = 7;
	public int channels = 1;

	public boolean enabled = false;
	public int mode = 0;
	public boolean smoothing = false;
	public float offsetX = 0f;
	public float offsetY = 0f;
}
