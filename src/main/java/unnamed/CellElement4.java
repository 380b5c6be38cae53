package unnamed;

public class CellElement4 extends TreeNode{
	
	
	public CellElement4(int cellOffset) {
		super(cellOffset);
		
	}
}
