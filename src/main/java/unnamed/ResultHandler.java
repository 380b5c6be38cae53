/*
 * Element handler that records a namespaced lastValue attribute when its element starts. It
 * collects children with tag 1129 in namespace 35 into a list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

@SuppressWarnings("unchecked")
public class ResultHandler extends XmlElement3 {

	  public List cells;
	  public String lastValue;

	  public ResultHandler(int uri, int localName)
	  {

	    super(uri, localName);
	  }

	  public void setLastValue(String lastValue)
	  {
	    this.lastValue = lastValue;
	  }

	  @Override
	  public void attachChild(int uri, int localName, ChildElement3 value)
	  {

	    // Only namespace 35, tag 1129 is captured, and the cast assumes a DisplayValueElement.
	    if ( uri == 35)
	    {

	      switch ( localName) {

	        case 1129:

	          addCell((DisplayValueElement) value);

	          return;
	        default:
	          break;
	      }
	    }
	    super.attachChild(uri, localName, value);
	  }

	  public void addCell(DisplayValueElement cell)
	  {
	    // cells stays null until the first matching child.
	    if (cells == null)
	      cells = new ArrayList();

	    cells.add(cell);
	  }

	  @Override
	  public void startElement(String uri, String localName, String name, Attributes atts)
	  {

	    // The lookup is namespace-qualified, so an unqualified lastValue is not seen; if absent,
	    // the field keeps its prior value.
	    String value = atts.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "lastValue");

	    if (value != null) {

	      setLastValue(value);
	    }

	    super.startElement(uri, localName, name, atts);
	  }
	}
