/*
 * Collects the finished child elements of one parsed element. onChildElement receives each child
 * by namespace and element id, then either stores it in a single-value field or appends it to a
 * list. Only children in namespace 1 are kept here. Every field stays null until a matching child
 * arrives, and each list is created on its first add. Unmatched ids, and children from any other
 * namespace, are passed on to ElementBase.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class SheetPartContainer extends ElementBase {
	/**
	 * Null until the first ExtendedVarBind arrives; after that it holds every such child in
	 * arrival order, as chartHolders and sections do for their own children.
	 */
	public List varBinds;
	public List chartHolders;
	public List sections;
	public DrawingChildElement partElement;
	public ChildList childList;
	public ChartElement chartElement;
	public ElementGroup elementGroup;
	public AxisRefsBlock axisRefs;
	/**
	 * Element ids 1027 and 1352 both carry a LongValueElement2, so only the id decides whether the
	 * child lands here or in pageNumbers.
	 */
	public LongValueElement2 lineNumbers;
	public ValueElement16 valueElement;
	public LongValueElement2 pageNumbers;
	public BodyProperties bodyProperties;

	public SheetPartContainer(int namespaceId, int elementId) {
		super(namespaceId, elementId);
	}

	@Override
	public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
		// Each case casts child to the type its setter expects, so a child of another class under
		// one of these ids throws ClassCastException. Single-value ids overwrite what they held
		// before, so the last occurrence in the document wins.
		if (namespaceId == 1)
			switch (elementId) {
				case 813:
					addChartHolder((ChartElementHolder) child);
					return;
				case 824:
					setChildList((ChildList) child);
					return;
				case 1963:
					addVarBind((ExtendedVarBind) child);
					return;
				case 2020:
					setElementGroup((ElementGroup) child);
					return;
				case 1969:
					setValueElement((ValueElement16) child);
					return;
				case 1760:
					setBodyProperties((BodyProperties) child);
					return;
				case 1419:
					setAxisRefs((AxisRefsBlock) child);
					return;
				case 1027:
					setLineNumbers((LongValueElement2) child);
					return;
				case 1352:
					setPageNumbers((LongValueElement2) child);
					return;
				case 442:
					setChartElement((ChartElement) child);
					return;
				case 617:
					setPartElement((DrawingChildElement) child);
					return;
				case 619:
					addSection((SectionElement2) child);
					return;
			}

		// Reached for every namespace other than 1 and for unlisted ids, leaving those children to
		// the base class.
		super.attachChild(namespaceId, elementId, child);
	}

	public void setChildList(ChildList child) {
		childList = child;
	}

	public void addVarBind(ExtendedVarBind child) {
		if (varBinds == null)
			varBinds = new ArrayList();
		varBinds.add(child);
	}

	public void setElementGroup(ElementGroup child) {
		elementGroup = child;
	}

	public void setPartElement(DrawingChildElement child) {
		partElement = child;
	}

	public void addSection(SectionElement2 child) {
		if (sections == null)
			sections = new ArrayList();
		sections.add(child);
	}

	public void setChartElement(ChartElement child) {
		chartElement = child;
	}

	public void setValueElement(ValueElement16 child) {
		valueElement = child;
	}

	public void addChartHolder(ChartElementHolder child) {
		if (chartHolders == null)
			chartHolders = new ArrayList();
		chartHolders.add(child);
	}

	public void setAxisRefs(AxisRefsBlock child) {
		axisRefs = child;
	}

	public void setBodyProperties(BodyProperties child) {
		bodyProperties = child;
	}

	public void setLineNumbers(LongValueElement2 child) {
		lineNumbers = child;
	}

	public void setPageNumbers(LongValueElement2 child) {
		pageNumbers = child;
	}
}
