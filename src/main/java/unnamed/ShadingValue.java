/*
 * The pattern of a shading (the val attribute of w:shd): clear, solid, the percent fills and the
 * stripe and cross hatchings.
 */
package unnamed;

public enum ShadingValue {
    NIL("nil"), CLEAR("clear"), SOLID("solid"),
    HORZ_STRIPE("horzStripe"), VERT_STRIPE("vertStripe"), REVERSE_DIAG_STRIPE("reverseDiagStripe"),
    DIAG_STRIPE("diagStripe"), HORZ_CROSS("horzCross"), DIAG_CROSS("diagCross"),
    THIN_HORZ_STRIPE("thinHorzStripe"), THIN_VERT_STRIPE("thinVertStripe"),
    THIN_REVERSE_DIAG_STRIPE("thinReverseDiagStripe"), THIN_DIAG_STRIPE("thinDiagStripe"),
    THIN_HORZ_CROSS("thinHorzCross"), THIN_DIAG_CROSS("thinDiagCross"),
    PCT_5("pct5"), PCT_10("pct10"), PCT_12("pct12"), PCT_15("pct15"), PCT_20("pct20"),
    PCT_25("pct25"), PCT_30("pct30"), PCT_35("pct35"), PCT_37("pct37"), PCT_40("pct40"),
    PCT_45("pct45"), PCT_50("pct50"), PCT_55("pct55"), PCT_60("pct60"), PCT_62("pct62"),
    PCT_65("pct65"), PCT_70("pct70"), PCT_75("pct75"), PCT_80("pct80"), PCT_85("pct85"),
    PCT_87("pct87"), PCT_90("pct90"), PCT_95("pct95");

    private final String value;

    private ShadingValue(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    /**
     * Matches the exact attribute text; any other text throws IllegalArgumentException.
     */
    public static ShadingValue fromXml(String value) {
        for (ShadingValue v : values()) {
            if (v.value.equals(value)) {
                return v;
            }
        }
        throw new IllegalArgumentException(value);
    }
}
