/*
 * Collects one parsed element that has an optional count attribute and a list of
 * PivotFieldAttributes children. startElement converts count through ElementBase's getLong before
 * delegating. addChild appends children with model key 28 and class key 1424 and leaves every
 * other key pair to ElementBase.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class CountedListXmlHandler extends ElementBase
	{
		public Long count;
		public List pivotFields;

		public CountedListXmlHandler(int modelKey, int classKey)
			{
				super(modelKey, classKey);
			}

		public void setCount(Long count)
			{
				this.count = count;
			}

		public void addPivotField(PivotFieldAttributes pivotField)
			{
				// The list stays null until the first matching child arrives, and count is kept as
				// read, never checked against the list size.
				if (pivotFields == null)
					{
						pivotFields = new ArrayList();
					}
				this.pivotFields.add(pivotField);
			}

		@Override
		public void attachChild(int modelKey, int classKey, ChildElement3 child)
			{
				if (modelKey == 28)
					{
						switch (classKey)
							{
							case 1424:
								addPivotField((PivotFieldAttributes) child);
								return;
							}
					}
				super.attachChild(modelKey, classKey, child);
			}

		@Override
		public void startElement(String namespaceURI, String locName, String qName, Attributes attrs)
			{
				String count_ = attrs.getValue("count");
				if (count_ != null)
					{
						setCount(getLong(count_));
					}
				super.startElement(namespaceURI, locName, qName, attrs);
			}

	}
