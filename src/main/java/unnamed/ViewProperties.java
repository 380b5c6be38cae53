/*
 * Element for the view settings of horizontal and vertical bars. It reads five attributes, two
 * WindowState values parsed with WindowState.fromValue and three Booleans parsed with
 * BooleanParser, and then calls the superclass. Children under namespace id 24 are stored by name
 * id: 1556 as the horizontal cell, 1557 as the vertical cell and 824 as the extension list.
 * createChild builds only the 824 child, so the 1556 and 1557 children come from the superclass's
 * createChild and must arrive as ViewCellElement for the casts to succeed.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ViewProperties extends XmlElement3 {

    public ViewCellElement horzBarCell;
    public WindowState horzBarState;
    public ListItemHolder extList;
    public ViewCellElement vertBarCell;
    public WindowState vertBarState;
    public Boolean preferSingleView;
    public Boolean showOutlineIcons;
    public Boolean snapVertSplitter;

    public ViewProperties(int prefix, int base) {
        super(prefix, base);
    }

    @Override
    public void readChild(int prefix, int base, ChildElement3 item) {
        if (prefix == 24) {
            // Each matched case returns, so a stored child is not passed on to super.readChild; a
            // repeated id overwrites the earlier child.
            switch (base) {
            case 1556:
                this.setHorzBarCell((ViewCellElement) item);
                return;
            case 1557:
                this.setVertBarCell((ViewCellElement) item);
                return;
            case 824:
                this.setExtList((ListItemHolder) item);
                return;

            }

        }
        super.readChild(prefix, base, item);
    }

    public void setHorzBarState(WindowState value) {
        this.horzBarState = value;
    }

    public void setExtList(ListItemHolder value) {
        this.extList = value;
    }

    public void setHorzBarCell(ViewCellElement value) {
        this.horzBarCell = value;
    }

    @Override
    public ChildElement3 createChild(int prefix, int base) {
        // Creating a ListItemHolder here for id 824 keeps the cast in readChild valid.
        if (prefix == 24) {
            switch (base) {

            case 824:
                return new ListItemHolder(prefix, base);
            }
        }
        return super.createChild(prefix, base);
    }

    public void setVertBarState(WindowState value) {
        this.vertBarState = value;
    }

    public void setVertBarCell(ViewCellElement value) {
        this.vertBarCell = value;

    }

    public void setPreferSingleView(Boolean value) {
        this.preferSingleView = value;
    }

    public void setShowOutlineIcons(Boolean value) {
        this.showOutlineIcons = value;
    }

    public void setSnapVertSplitter(Boolean value) {
        this.snapVertSplitter = value;
    }

    @Override
    public void startElement(String a, String b, String c, Attributes attrs) {
        // Attributes are looked up by qualified name without a namespace; an absent one leaves its
        // field null.
        String horzBarState = attrs.getValue("horzBarState");
        if (horzBarState != null) {
            this.setHorzBarState(WindowState
                    .fromValue(horzBarState));
        }

        String preferSingleView = attrs.getValue("preferSingleView");
        if (preferSingleView != null) {
            this.setPreferSingleView(BooleanParser.valueOf(preferSingleView));
        }

        String showOutlineIcons = attrs.getValue("showOutlineIcons");
        if (showOutlineIcons != null) {
            this.setShowOutlineIcons(BooleanParser.valueOf(showOutlineIcons));
        }

        String snapVertSplitter = attrs.getValue("snapVertSplitter");
        if (snapVertSplitter != null) {
            this.setSnapVertSplitter(BooleanParser.valueOf(snapVertSplitter));
        }

        String vertBarState = attrs.getValue("vertBarState");
        if (vertBarState != null) {
            this.setVertBarState(WindowState.fromValue(vertBarState));
        }

        super.startElement(a, b, c, attrs);
    }
}
