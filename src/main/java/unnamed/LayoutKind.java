package unnamed;

public enum LayoutKind {
	PARENT("parent"),
	
	LAYOUT("layout"),

	// a slide layout's type (sldLayout type, LayoutElementHandler)
	TITLE("title"), TX("tx"), TWO_COL_TX("twoColTx"), TBL("tbl"), TX_AND_CHART("txAndChart"),
	CHART_AND_TX("chartAndTx"), DGM("dgm"), CHART("chart"), TX_AND_CLIP_ART("txAndClipArt"),
	CLIP_ART_AND_TX("clipArtAndTx"), TITLE_ONLY("titleOnly"), BLANK("blank"), TX_AND_OBJ("txAndObj"),
	OBJ_AND_TX("objAndTx"), OBJ_ONLY("objOnly"), OBJ("obj"), TX_AND_MEDIA("txAndMedia"),
	MEDIA_AND_TX("mediaAndTx"), OBJ_OVER_TX("objOverTx"), TX_OVER_OBJ("txOverObj"),
	TX_AND_TWO_OBJ("txAndTwoObj"), TWO_OBJ_AND_TX("twoObjAndTx"), TWO_OBJ_OVER_TX("twoObjOverTx"),
	FOUR_OBJ("fourObj"), VERT_TX("vertTx"), CLIP_ART_AND_VERT_TX("clipArtAndVertTx"),
	VERT_TITLE_AND_TX("vertTitleAndTx"), VERT_TITLE_AND_TX_OVER_CHART("vertTitleAndTxOverChart"),
	TWO_OBJ("twoObj"), OBJ_AND_TWO_OBJ("objAndTwoObj"), TWO_OBJ_AND_OBJ("twoObjAndObj"), CUST("cust"),
	SEC_HEAD("secHead"), TWO_TX_TWO_OBJ("twoTxTwoObj"), OBJ_TX("objTx"), PIC_TX("picTx");
	
	public static LayoutKind[] copyValues() {
		return values().clone();
	}
	
	private final String value;
	
	LayoutKind(String value) {
		this.value = value;
	}
	public static LayoutKind fromValue(String v) {
		LayoutKind[] constants = LayoutKind.copyValues();
		for (int i = 0; i < constants.length; i++) {
			if (constants[i].value.equals(v)) {
				return constants[i];
			}
		}
		throw new IllegalArgumentException(v);
	}
}
