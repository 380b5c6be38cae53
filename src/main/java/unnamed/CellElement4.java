package unnamed;

public class CellElement4 extends SimpleNode{
	
	
	public CellElement4(int cellOffset) {
		super(cellOffset);
		
	}
}
