/*
 * Gathers the children of an element parsed in namespace 1 and routes each known element id to its
 * own field. Ids 292 and 1655 may repeat and are appended to entries and items. The other seven
 * ids each keep a single child, so a repeated one replaces the earlier value. Only id 1655 is
 * constructed here, as BodyElement2; the base class creates the rest, and addChild casts them to
 * the field's type. Unmatched namespaces or ids fall through to the base class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ChartRecord2 extends ElementBase {
	/**
	 * entries and items stay null until their first child arrives.
	 */
	public List entries;
	public DrawingChildElement header;
	public ChildList trailer;
	public List items;
	public Theme titleBlock;
	public LongValueElement4 legend;
	public Theme axisBlock;
	public ValueElement15 sizeRecord;
	public Theme textBlock;
	public ChartRecord2(final int namespace, final int elementId) {
		super(namespace, elementId);
	}
	@Override
	public void attachChild(final int namespace, final int elementId, final ChildElement3 child) {
		switch (namespace) {
		case 1:
			switch (elementId) {
			case 292:
				this.addEntry((LongValueElement2) child);
				return;
			case 617:
				this.setHeader((DrawingChildElement) child);
				return;
			case 824:
				this.setTrailer((ChildList) child);
				return;
			case 1655:
				this.addItem((BodyElement2) child);
				return;
			case 1716:
				this.setSizeRecord((ValueElement15) child);
				return;
			// Ids 398, 1697 and 2029 all carry Theme children but are kept in separate fields.
			case 398:
				this.setTitleBlock((Theme) child);
				return;
			case 400:
				this.setLegend((LongValueElement4) child);
				return;
			case 1697:
				this.setAxisBlock((Theme) child);
				return;
			case 2029:
				this.setTextBlock((Theme) child);
				return;
			}
			break;
		}
		super.attachChild(namespace, elementId, child);
	}
	public void setTrailer(final ChildList value) {
		this.trailer = value;
	}
	public void setHeader(final DrawingChildElement value) {
		this.header = value;
	}
	public void setSizeRecord(final ValueElement15 value) {
		this.sizeRecord = value;
	}
	public void setTitleBlock(final Theme value) {
		this.titleBlock = value;
	}
	public void addItem(final BodyElement2 value) {
		if (this.items == null) {
			this.items = new ArrayList();
		}
		this.items.add(value);
	}
	public void setLegend(final LongValueElement4 value) {
		this.legend = value;
	}
	@Override
	public ChildElement3 createChild(final int namespace, final int elementId) {
		switch (namespace) {
		case 1:
			switch (elementId) {
			case 1655:
				return new BodyElement2(namespace, elementId);
			}
			break;
		}
		return super.createChild(namespace, elementId);
	}
	public void setAxisBlock(final Theme value) {
		this.axisBlock = value;
	}
	public void addEntry(final LongValueElement2 value) {
		if (this.entries == null) {
			this.entries = new ArrayList();
		}
		this.entries.add(value);
	}
	public void setTextBlock(final Theme value) {
		this.textBlock = value;
	}
}
