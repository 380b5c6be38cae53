/*
 * Gathers the children of a definition element. Under parentId 35, rank 1646 is stored as
 * cacheDefinition, and twenty-eight other ranks are appended to children. Ranks 1321 and 1322
 * under parentId 16 are also appended. Any other key goes to the base class, and
 * createChildElement builds a ChildElementContainer only for (16, 1321).
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class PivotTableDefinition2 extends XmlElement3 {
	public RevisionElement cacheDefinition;
	public List children;

	public PivotTableDefinition2(int parentId, int elementRank) {
		super(parentId, elementRank);
	}

	@Override
	public void addChildElement(int parentId, int elementRank, ChildElement3 child) {
		switch (parentId) {
			case 35:
				switch (elementRank) {
				// A repeated rank 1646 child replaces the stored one, while every listed rank is
				// appended to the list.
				case 1646:
					setCacheDefinition((RevisionElement)child);
					return;
				case 364:
				case 603:
				case 601:
				case 602:
				case 604:
				case 605:
				case 1399:
				case 235:
				case 1240:
				case 532:
				case 599:
				case 663:
				case 1472:
				case 1241:
				case 1398:
				case 1369:
				case 1238:
				case 1639:
				case 1043:
				case 606:
				case 533:
				case 1237:
				case 600:
				case 365:
				case 1242:
				case 1875:
				case 1239:
				case 598:
					addChild(child);
					return;
				}
				break;
			case 16:
				switch (elementRank) {
				case 1321:
				case 1322:
					addChild(child);
					return;
				}
				break;
		}
		super.addChildElement(parentId, elementRank, child);
	}
	
	@Override
	public ChildElement3 createChildElement(int parentId,int elementRank) {
		switch (parentId) {
			case 16:
				switch (elementRank) {
					case 1321:
						return new ChildElementContainer(parentId, elementRank);
				}
			// (16, 1322) has no case in this factory, so the base class creates that child even
			// though addChildElement appends it.
			break;
		}
		return super.createChildElement(parentId, elementRank);
	}
	
	public void setCacheDefinition(RevisionElement cacheDefh) {
		this.cacheDefinition = cacheDefh;
	}
	/**
	 * children is created on the first add and keeps arrival order across both parent ids. It
	 * stays null until the first matching child arrives.
	 */
	public void addChild(ChildElement3 child) {
		if (children == null) {
			children = new ArrayList();
		}

		children.add(child);
	}
}
