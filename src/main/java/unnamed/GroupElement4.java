/*
 * Element handler that sorts children of namespace index 0 by local-name index. Index 824 sets the
 * constructed value, 959 sets the section and 1316 sets the shape group. Indexes 611, 932, 957,
 * 1414, 1755 and 1977 are all appended, in arrival order, to one shared children list. Any other
 * index, or a child from another namespace, is passed to the base class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class GroupElement4 extends ElementBase{
	public GroupElement4(int namespaceIndex, int tagIndex) {
		super(namespaceIndex,tagIndex);
	}
	@Override
	public void attachChild(int namespaceIndex, int localNameIndex, ChildElement3 child) {
		if(namespaceIndex==0){
			switch(localNameIndex){
			case 611:
				// Each cast relies on the parser delivering the matching type for that index; a
				// different type raises ClassCastException.
				addChild((ElementBase)child);	
				return;
			case 824:
				setConstructedValue((ConstructedValue)child);	
				return;
			case 932:
				addChild((ElementBase)child);	
				return;
			case 957:
				addChild((ElementBase)child);	
				return;
			case 959:
				setSection((SectionElement4)child);	
				return;
			case 1316:
				setShapeGroup((ShapeGroupElement)child);	
				return;
			case 1414:
				addChild((ElementBase)child);	
				return;
			case 1755:
				addChild((ElementBase)child);	
				return;
			case 1977:
				addChild((ElementBase)child);	
				return;
			}
		}
		super.attachChild(namespaceIndex,localNameIndex, child);
	}
	public ConstructedValue constructedValue;
	/**
	 * These setters overwrite, so if a child of the same index arrives twice, only the last one is
	 * kept.
	 */
	public void setConstructedValue( ConstructedValue constructedValue){
		this.constructedValue = constructedValue;
	}
	public ShapeGroupElement shapeGroup;

	public void setShapeGroup(ShapeGroupElement shapeGroup) {
		this.shapeGroup = shapeGroup;
		
	}
	public void setSection(SectionElement4 section) {
		this.section = section;
		
	}
	public SectionElement4 section;
	public List children;
	public void addChild(ElementBase child) {
		// Created on the first appended child; stays null if none of the listed indexes occurred.
		if(children==null){
			children = new ArrayList();
		}
		children.add(child);
	}
}
