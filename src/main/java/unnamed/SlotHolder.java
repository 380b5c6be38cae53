package unnamed;

/**
 * Holds up to thirteen element references, each null until assigned. TableRenderer.collectBands
 * files a table style's conditional parts here: G band2Horz, H band1Horz, I band2Vert, J band1Vert,
 * K firstRow, L firstCol, M lastCol, N lastRow, O nwCell, P neCell, Q swCell, R seCell, S wholeTable.
 */
public class SlotHolder {
	DocumentPartHandler slotG = null;
	DocumentPartHandler slotH = null;
	DocumentPartHandler slotI = null;
	DocumentPartHandler slotJ = null;
	DocumentPartHandler slotK = null;
	DocumentPartHandler slotL = null;
	DocumentPartHandler slotM = null;
	DocumentPartHandler slotN = null;
	DocumentPartHandler slotO = null;
	DocumentPartHandler slotP = null;
	DocumentPartHandler slotQ = null;
	DocumentPartHandler slotR = null;
	DocumentPartHandler slotS = null;
}
