/*
 * Parsed element that sorts its namespace-1 children into fields. Single-valued children go into
 * fields that a later duplicate replaces, and bookmarks, subsections and annotations go into lists
 * created on first use. createChild itself builds the ValueHandler and ContainerElement13 objects for ids
 * 952 and 1655, and addChild later receives and stores them under the same ids. Other ids and
 * namespaces fall through to ElementBase in both methods.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class SectionNode extends ElementBase {
	public List /*of Border2*/ annotations;
	public ValElement2 frameProps;
	public SectionPropsElement sectionProps;
	public IntegerValueElement3 columnInfo;
	public ValueHandler borders;
	public ChildList tableBody; 
	public ValueCell pageSetup;
	public List /*of ContainerElement13*/ subsections;
	public List /*of LongValueElement2*/ bookmarks;
	public Theme styleSheet;
	
	public SectionNode (int namespaceId, int elementId) {
		super (namespaceId, elementId);
	}

	@Override
	public void attachChild(int namespaceId, int elementId, ChildElement3 e) {
      // The id picks both the target field and the cast, so a child of another class under a
      // listed id throws ClassCastException.
      if (namespaceId == 1) {
    	  switch (elementId) {
			case 292: 				addBookmark((LongValueElement2)e); return;
			case 310: 				setPageSetup((ValueCell)e); return;
			case 617: 				setSectionProps((SectionPropsElement)e); return;
			case 824: 				setTableBody((ChildList)e); return;
			case 922: 				setColumnInfo((IntegerValueElement3)e); return;
			case 952: 				setBorders((ValueHandler)e); return;
			case 1366: 				setFrameProps((ValElement2)e); return;
			case 1655: 				addSubsection((ContainerElement13)e); return;
			case 1657: 				addAnnotation((Border2)e); return;
			case 2029: 				setStyleSheet((Theme)e); return;
    	  }
      }
      super.attachChild(namespaceId, elementId, e);
   }

	public void setPageSetup(ValueCell pageSetup) {
		this.pageSetup = pageSetup;
	}

	public void setTableBody(ChildList tableBody) {
		this.tableBody = tableBody;
	}

	public void setSectionProps(SectionPropsElement sectionProps) {
		this.sectionProps = sectionProps;
	}

	public void setColumnInfo(IntegerValueElement3 columnInfo) {
		this.columnInfo = columnInfo;
	}

	public void setFrameProps(ValElement2 frameProps) {
		this.frameProps = frameProps;
	}

	/**
	 * The subsections, bookmarks and annotations lists stay null until their first entry, so
	 * readers must treat null as empty.
	 */
	public void addSubsection(ContainerElement13 subsection) {
		if (subsections == null)
			subsections = new ArrayList();
		subsections.add(subsection);
	}

	public void setBorders(ValueHandler borders) {
		this.borders = borders;
	}
	
	@Override
	public ChildElement3 createChild(int namespaceId, int elementId) {
		// Only ids 952 and 1655 get dedicated classes here. For every other id the base class
		// chooses the object, so for ids such as 617 or 2029 it must produce the type that
		// addChild casts to.
		if (namespaceId == 1)
			switch (elementId) {
				case 952: return new ValueHandler(namespaceId, elementId); 
				case 1655: return new ContainerElement13(namespaceId, elementId); 
			}
		return super.createChild(namespaceId, elementId);
	}

	public void addBookmark(LongValueElement2 bookmark) {
		if (bookmarks == null)
			bookmarks = new ArrayList();
		bookmarks.add(bookmark);
	}

	public void setStyleSheet(Theme styleSheet) {
		this.styleSheet = styleSheet;
	}

	public void addAnnotation(Border2 annotation) {
		if (annotations == null)
			annotations = new ArrayList();
		annotations.add(annotation);
	}	
}
