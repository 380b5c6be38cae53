package unnamed;

/**
 * Mutable state bag tied to one XfTable owner.
 */
public class RenderState2 {
	final XfTable owner;
	public String label;
	public BorderSegment[] slots;
	public int indexX;
	public int indexW;
	public int indexS;
	int indexT;
	public int indexQ;
	public int indexP;
	public int indexV;
	public boolean flagA;
	public boolean flagB;
	public boolean flagC;
	public boolean flagD;
	public int sizeE;
	public int sizeF;
	public int sizeG;
	public int sizeH;
	public int sizeI;
	public int sizeJ;
	public int sizeK;
	public int sizeL;
	public int sizeM;
	public int sizeN;
	public boolean flagY;
	public boolean flagZ;
	public boolean flagR;
	public boolean flagO;
	public boolean flagU;
	public int sizeO;

	public RenderState2(XfTable xfTable) {
		this.owner = xfTable;
		// Always six border slots, initially all null.
		this.slots = new BorderSegment[6];
		// flagO starts true while every other flag starts false.
		this.flagO = true;
		this.indexX = 0;
	}

}
