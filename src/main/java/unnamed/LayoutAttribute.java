/*
 * Lists attribute names, each constant holding its camel-case text form, which value returns.
 * fromValue turns text back into a constant by exact match and rejects anything unknown with an
 * IllegalArgumentException carrying that text, so callers must expect the exception.
 */
package unnamed;

public enum LayoutAttribute {
    HORZ_ALIGN("horzAlign"),
    VERT_ALIGN("vertAlign"),
    CH_DIR("chDir"),
    CH_ALIGN("chAlign"),
    SEC_CH_ALIGN("secChAlign"),
    LIN_DIR("linDir"),
    SEC_LIN_DIR("secLinDir"),
    ST_ELEM("stElem"),
    BEND_PT("bendPt"),
    CONN_ROUT("connRout"),
    BEG_STY("begSty"),
    END_STY("endSty"),
    DIM("dim"),
    ROT_PATH("rotPath"),
    CTR_SHP_MAP("ctrShpMap"),
    NODE_HORZ_ALIGN("nodeHorzAlign"),
    NODE_VERT_ALIGN("nodeVertAlign"),
    FALLBACK("fallback"),
    TX_DIR("txDir"),
    PYRA_ACCT_POS("pyraAcctPos"),
    PYRA_ACCT_TX_MAR("pyraAcctTxMar"),
    TX_BL_DIR("txBlDir"),
    TX_ANCHOR_HORZ("txAnchorHorz"),
    TX_ANCHOR_VERT("txAnchorVert"),
    TX_ANCHOR_HORZ_CH("txAnchorHorzCh"),
    TX_ANCHOR_VERT_CH("txAnchorVertCh"),
    PAR_TX_LTR_ALIGN("parTxLTRAlign"),
    PAR_TX_RTL_ALIGN("parTxRTLAlign"),
    SHP_TX_LTR_ALIGN_CH("shpTxLTRAlignCh"),
    SHP_TX_RTL_ALIGN_CH("shpTxRTLAlignCh"),
    AUTO_TX_ROT("autoTxRot"),
    GR_DIR("grDir"),
    FLOW_DIR("flowDir"),
    CONT_DIR("contDir"),
    BKPT("bkpt"),
    OFF("off"),
    HIER_ALIGN("hierAlign"),
    BK_PT_FIXED_VAL("bkPtFixedVal"),
    ST_BULLET_LVL("stBulletLvl"),
    ST_ANG("stAng"),
    SPAN_ANG("spanAng"),
    AR("ar"),
    LN_SP_PAR("lnSpPar"),
    LN_SP_AF_PAR_P("lnSpAfParP"),
    LN_SP_CH("lnSpCh"),
    LN_SP_AF_CH_P("lnSpAfChP"),
    RT_SHORT_DIST("rtShortDist"),
    ALIGN_TX("alignTx"),
    PYRA_LVL_NODE("pyraLvlNode"),
    PYRA_ACCT_BKGD_NODE("pyraAcctBkgdNode"),
    PYRA_ACCT_TX_NODE("pyraAcctTxNode"),
    SRC_NODE("srcNode"),
    DST_NODE("dstNode"),
    BEG_PTS("begPts"),
    END_PTS("endPts");

    private final String value;

    LayoutAttribute(String v) {
        value = v;
    }

    /**
     * Returns the constants in declaration order, in an array the caller may modify without
     * affecting the enum.
     */
    public static LayoutAttribute[] copyValues() {
        return values().clone();
    }

    /**
     * Case-sensitive linear search in declaration order: "horzAlign" gives HORZ_ALIGN, while
     * "HorzAlign" throws. A null argument also throws IllegalArgumentException, because the stored
     * value's equals returns false for null.
     */
    public static LayoutAttribute fromValue(String v) {
        LayoutAttribute[] arr = copyValues();
        int i;
        for (i = 0; i < arr.length; i++) {
            if (arr[i].value.equals(v)) {
                return arr[i];
            }
        }
        throw new IllegalArgumentException(v);
    }

    public String value() {
        return value;
    }
}
