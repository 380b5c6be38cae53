/*
 * Holds three integer fields, family, weight and style, filled by the constructor.
 */
package unnamed;

class FontSpec2 {
	int family;
	int weight;
	int style;

	public FontSpec2(int f, int w, int s) {
		family = f;
		weight = w;
		style = s;
	}
}
