/*
 * Parsed element for a table style. It holds string properties taken from the text of child
 * elements and three boolean flags taken from the element's own attributes. startElement reads the
 * attributes before passing control to the base class. handleChild routes children seen in state 1
 * and hands everything else to the superclass.
 */
package unnamed;

import org.xml.sax.Attributes;

public class TableStyle extends ElementBase {

  public Boolean alignWithMargins;
  public String name;
  public String firstRow;
  public String lastRow;
  public String wholeTable;
  public Boolean differentOddEven;
  public Boolean differentFirst;
  public String parent;
  public String id;

  public TableStyle(final int id, final int uid) {
    super(id, uid);
  }

  public void setId(final String id) {
    this.id = id;
  }

  public void setName(final String name) {
    this.name = name;
  }

  public void setParent(final String parent) {
    this.parent = parent;
  }

  public void setWholeTable(final String wholeTable) {
    this.wholeTable = wholeTable;
  }

  public void setFirstRow(final String firstRow) {
    this.firstRow = firstRow;
  }

  public void setLastRow(final String lastRow) {
    this.lastRow = lastRow;
  }

  public void setAlignWithMargins(final Boolean alignWithMargins) {
    this.alignWithMargins = alignWithMargins;
  }

  @Override
  public void attachChild(final int state, final int ch, final ChildElement3 ceh) {
    switch (state) {
      case 1:
        switch (ch) {
          default: {
            break;
          }
          case 866: {
            setParent(((ElementBase) ceh).getText());
            return;
          }
          case 818: {
            setId(((ElementBase) ceh).getText());
            return;
          }
          case 1332: {
            setFirstRow(((ElementBase) ceh).getText());
            return;
          }
          case 1333: {
            setLastRow(((ElementBase) ceh).getText());
            return;
          }
          case 819: {
            setName(((ElementBase) ceh).getText());
            return;
          }
          case 867: {
            setWholeTable(((ElementBase) ceh).getText());
            return;
          }
        }
    }
    super.attachChild(state, ch, ceh);
  }

  public void setDifferentFirst(final Boolean differentFirst) {
    this.differentFirst = differentFirst;
  }

  public void setDifferentOddEven(final Boolean differentOddEven) {
    this.differentOddEven = differentOddEven;
  }

  @Override
  public void startElement(final String name, final String rel, final String url,
      final Attributes map) {
    // Each flag is set only when its attribute is present, so absent attributes leave the field
    // null rather than false.
    final String alignWithMarginsText = map.getValue("alignWithMargins");
    if (alignWithMarginsText != null) {
      setAlignWithMargins(BooleanParser.valueOf(alignWithMarginsText));
    }
    final String differentFirstText = map.getValue("differentFirst");
    if (differentFirstText != null) {
      setDifferentFirst(BooleanParser.valueOf(differentFirstText));
    }
    final String differentOddEvenText = map.getValue("differentOddEven");
    if (differentOddEvenText != null) {
      setDifferentOddEven(BooleanParser.valueOf(differentOddEvenText));
    }
    super.startElement(name, rel, url, map);
  }

}
