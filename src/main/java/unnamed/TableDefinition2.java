/*
 * Holds a table definition's attributes and its column child, parsed from SAX attributes.
 * startElement reads seven unqualified attributes into fields before delegating to the base
 * element, and applyChildForTag stores one child type, routing the rest to the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class TableDefinition2 extends XmlElement3 {

    /**
     * The Boolean wrappers and tableColumnId stay null when their attribute is absent, so a
     * missing value is told apart from false. id is a primitive and stays 0.
     */
    public Boolean clipped;
    public Boolean dataBound;
    public Boolean fillFormulas;
    public Boolean rowNumbers;
    public ItemListElement18 column;
    public String name;
    public Long tableColumnId;
    public long id;

    public TableDefinition2(int var1, int var2) {
        super(var1, var2);
    }

    @Override
    public void applyChildForTag(int var1, int var2, ChildElement3 var3) {
        // Only namespace id 28 with name id 824 is stored here. Everything else reaches the base
        // handler.
        if(var1 == 28) {
            switch(var2) {
                case 824:
                    this.setColumn((ItemListElement18)var3);
                    return;
            }
        }

        super.applyChildForTag(var1, var2, var3);
    }

    public void setColumn(ItemListElement18 var1) {
        this.column = var1;
    }

    public void setId(long var1) {
        this.id = var1;
    }

    public void setClipped(Boolean var1) {
        this.clipped = var1;
    }

    public void setDataBound(Boolean var1) {
        this.dataBound = var1;
    }

    public void setFillFormulas(Boolean var1) {
        this.fillFormulas = var1;
    }

    public void setRowNumbers(Boolean var1) {
        this.rowNumbers = var1;
    }

    public void setName(String var1) {
        this.name = var1;
    }

    @Override
    public void startElement(String var1, String var2, String var3, Attributes var4) {
        // Attributes are looked up by unqualified name, and var5 is reused for each one in turn.
        String var5 = var4.getValue("clipped");
        if(var5 != null) {
            this.setClipped(BooleanParser.valueOf(var5));
        }

        var5 = var4.getValue("dataBound");
        if(var5 != null) {
            this.setDataBound(BooleanParser.valueOf(var5));
        }

        var5 = var4.getValue("fillFormulas");
        if(var5 != null) {
            this.setFillFormulas(BooleanParser.valueOf(var5));
        }

        var5 = var4.getValue("id");
        if(var5 != null) {
            // Long.parseLong throws NumberFormatException on a non-numeric id, which stops this
            // method before the later attributes and the base call.
            this.setId(Long.parseLong(var5));
        }

        var5 = var4.getValue("name");
        if(var5 != null) {
            this.setName(var5);
        }

        var5 = var4.getValue("rowNumbers");
        if(var5 != null) {
            this.setRowNumbers(BooleanParser.valueOf(var5));
        }

        var5 = var4.getValue("tableColumnId");
        if(var5 != null) {
            // Unlike id, this value is converted by the inherited getLong and kept boxed.
            this.setTableColumnId(this.getLong(var5));
        }

        // The base class runs only after every attribute has been stored.
        super.startElement(var1, var2, var3, var4);
    }

    public void setTableColumnId(Long var1) {
        this.tableColumnId = var1;
    }
}
