package unnamed;

import java.util.ArrayList;
import java.util.List;

public class CollectionElement6 extends XmlElement3 {

	public PathValueHandler tableRef;
	public ListElement fontRef;
	public DrawingChildElement props;
	public List runs;
	public List rows;
	public BooleanValueElement2 sectionRef;

	public CollectionElement6(int index, int token) {
		super(index, token);
	}
	

	@Override
	public void attachChild(int index, int token, ChildElement3 item) {
		// Only children in namespace index 1 are taken here; the rest go to the base class.
		if (index == 1) {
			switch (token) {
			case 1626:
				setTableRef((PathValueHandler) item);
				break;
			case 824:
				setFontRef((ListElement) item);
				break;
			case 617:
				setProps((DrawingChildElement) item);
				break;
			case 2029:
				setSectionRef((BooleanValueElement2) item);
				break;
			case 1655:
				// Runs and rows may repeat, so they are gathered into lists; the other tokens keep
				// only the last child seen.
				addRun((ContainerElement11) item);
				break;
			case 292:
				addRow((LongValueElement2) item);
				break;
			default:
				super.attachChild(index, token, item);
				break;
			}
		} else {
			super.attachChild(index, token, item);
		}
	}
	
	public void setSectionRef(BooleanValueElement2 sectionRef) {
		this.sectionRef = sectionRef;
	}
	public void setFontRef(ListElement fontRef) {
		this.fontRef = fontRef;
	}

	public void addRun(ContainerElement11 run) {
		// The list is created on first use, so runs stays null when no run was added.
		if (this.runs == null) {
			this.runs = new ArrayList();
		}
		this.runs.add(run);
	}

	public void setProps(DrawingChildElement props) {
		this.props = props;
	}

	public void setTableRef(PathValueHandler tableRef) {

		this.tableRef = tableRef;
	}

	@Override
	public ChildElement3 createChild(int index, int token) {
		if (index == 1) {
			switch (token) {
			// Run children are built as ContainerElement11 so the cast in addChild holds.
			case 1655:
				return new ContainerElement11(index, token);
			}
		}
		return super.createChild(index, token);
	}

	public void addRow(LongValueElement2 row) {
		// Created on first use; rows stays null when there are none.
		if (this.rows == null) {
			this.rows = new ArrayList();
		}
		this.rows.add(row);
	}
}
