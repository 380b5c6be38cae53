/*
 * Translates a numeric chart type code into a display name, a line style and a simple-type flag,
 * and setType stores all three on the public fields. Codes 1 to 14 and 100 to 113 name the same
 * chart kinds, while 15 to 17 have no alias in the 100 range. getTypeName reads is3D, so that flag
 * must be set before setType for the " 3D" suffix to appear in typeName.
 */
package unnamed;

/**
 * Encapsulates the chart type indicator.
 */
public class ChartType2 {

	public boolean is3D = false;

	public boolean hasLegend = false;
	public boolean hasTitle = false;
	public boolean autoScale = false;
	/** Series stacked, stacked to 100 percent, and drawn with a shadow (the chart group's flags). */
	public boolean stacked = false;
	public boolean percentStacked = false;
	public boolean hasShadow = false;

	private final String[] TYPE_NAMES = {"unknown", "column", "bar", "line", "pie", "XY scatter",
	                                     "area", "doughnut", "radar", "surface", "bubble", "stock",
	                                     "cylinder", "cone", "pyramid", "filled radar",
	                                     "bar of pie", "pie of pie"};

	public int type = 0;
	public String typeName = TYPE_NAMES[1];
	public short lineStyle = 1;

	public ChartType2() {
		// default settings
		is3D = false;
		hasLegend = false;
		hasTitle = false;
		autoScale = false;
	}

	/**
	 * Only the simple types (see isSimpleType) get a nonzero style: column and bar give 1, line
	 * gives 20 and pie gives 19, and every other code gives 0.
	 */
	private short getLineStyle(int type) {
		int result;
		switch (type) {
			case 1: // column
			case 2: // bar
			case 100:
			case 101:
				result = 1;
				break;
			case 3: // line
			case 102:
				result = 20;
				break;
			case 4: // pie
			case 103:
				result = 19;
				break;
			default:
				result = 0;
				break;
		}
		return (short) result;
	}

	private String getTypeName(int type) {
		String name = TYPE_NAMES[0];

		switch (type) {
			case 1:
			case 100:
				name = TYPE_NAMES[1];
				break;
			case 2:
			case 101:
				name = TYPE_NAMES[2];
				break;
			case 3:
			case 102:
				name = TYPE_NAMES[3];
				break;
			case 4:
			case 103:
				name = TYPE_NAMES[4];
				break;
			case 5:
			case 104:
				name = TYPE_NAMES[5];
				break;
			case 6:
			case 105:
				name = TYPE_NAMES[6];
				break;
			case 7:
			case 106:
				name = TYPE_NAMES[7];
				break;
			case 8:
			case 107:
				name = TYPE_NAMES[8];
				break;
			case 9:
			case 108:
				name = TYPE_NAMES[9];
				break;
			case 10:
			case 109:
				name = TYPE_NAMES[10];
				break;
			case 11:
			case 110:
				name = TYPE_NAMES[11];
				break;
			case 12:
			case 111:
				name = TYPE_NAMES[12];
				break;
			case 13:
			case 112:
				name = TYPE_NAMES[13];
				break;
			case 14:
			case 113:
				name = TYPE_NAMES[14];
				break;
			case 15:
				name = TYPE_NAMES[15];
				break;
			case 16:
				name = TYPE_NAMES[16];
				break;
			case 17:
				name = TYPE_NAMES[17];
				break;
		}
		if(is3D) {
			name += " 3D";
		}
		return name;
	}

	/**
	 * True for exactly the codes that getLineStyle maps to a nonzero style.
	 */
	public boolean isSimpleType(int type) {
		boolean result;

		switch (type) {
			case 1:
			case 2:
			case 3:
			case 4:
			case 100:
			case 101:
			case 102:
			case 103:
				result = true;
				break;
			default:
				result = false;
				break;
		}
		return result;
	}

	public void setType(int type) {
		this.type = type;
		this.typeName = getTypeName(type);
		this.lineStyle = getLineStyle(type);
	}
}
