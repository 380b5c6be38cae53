/*
 * Holds nine Boolean flags and a list of reference strings, all read from one element's
 * attributes. startElement reads ten attributes, converts nine through BooleanParser.valueOf into
 * Boolean fields, and splits "sqref" into a list of strings before calling the base startElement.
 * No nested elements are kept, since attachChild only delegates.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class IgnoredErrors
    extends XmlElement3
{

    /**
     * Each Boolean field is null when its attribute was absent, so null, false and true are three
     * distinct states.
     */
    public Boolean calculatedColumn;
    public Boolean emptyCellReference;
    public Boolean evalError;
    public Boolean formula;
    public Boolean formulaRange;
    public Boolean listDataValidation;
    public Boolean numberStoredAsText;
    /**
     * Raw list of the pieces split from the "sqref" attribute; null until the first piece is
     * added.
     */
    public List sqref;
    public Boolean twoDigitTextYear;
    public Boolean unlockedFormula;

    public IgnoredErrors(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    public void setNumberStoredAsText(Boolean value) {
        this.numberStoredAsText = value;
    }

    public void setTwoDigitTextYear(Boolean value) {
        this.twoDigitTextYear = value;
    }

    public void setUnlockedFormula(Boolean value) {
        this.unlockedFormula = value;
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
        // No children are stored here; all go to the base handler.
        super.attachChild(namespaceId, elementId, child);
    }

    /**
     * Entries are appended in the order given, and duplicates are kept.
     */
    public void addSqrefEntry(String entry) {
        if (this.sqref == null) {
            this.sqref = new ArrayList();
        }
        sqref.add(entry);
    }

    // Splits on runs of commas and whitespace
    public void parseSqref(String text) {
        // Example: "A1 B2,,C3" gives "A1", "B2", "C3". String.split keeps a leading empty piece
        // and drops trailing ones, so ",A1 " gives "" and "A1", and an empty attribute gives a
        // single empty entry.
        String[] parts = text.split("([,]|\\s)+");
        for (int i = 0; (i<parts.length); i ++) {
            addSqrefEntry(parts[i]);
        }
    }

    @Override
    public void startElement(String uri, String localName, String qName, final Attributes attributes) {
        String calculatedColumnAttr = attributes.getValue("calculatedColumn");
        if (calculatedColumnAttr!= null) {
            setCalculatedColumn(BooleanParser.valueOf(calculatedColumnAttr));
        }
        String emptyCellReferenceAttr = attributes.getValue("emptyCellReference");
        if (emptyCellReferenceAttr!= null) {
            setEmptyCellReference(BooleanParser.valueOf(emptyCellReferenceAttr));
        }
        String evalErrorAttr = attributes.getValue("evalError");
        if (evalErrorAttr!= null) {
            setEvalError(BooleanParser.valueOf(evalErrorAttr));
        }
        String formulaAttr = attributes.getValue("formula");
        if (formulaAttr!= null) {
            setFormula(BooleanParser.valueOf(formulaAttr));
        }
        String formulaRangeAttr = attributes.getValue("formulaRange");
        if (formulaRangeAttr!= null) {
            setFormulaRange(BooleanParser.valueOf(formulaRangeAttr));
        }
        String listDataValidationAttr = attributes.getValue("listDataValidation");
        if (listDataValidationAttr!= null) {
            setListDataValidation(BooleanParser.valueOf(listDataValidationAttr));
        }
        String numberStoredAsTextAttr = attributes.getValue("numberStoredAsText");
        if (numberStoredAsTextAttr!= null) {
            setNumberStoredAsText(BooleanParser.valueOf(numberStoredAsTextAttr));
        }
        String sqrefAttr = attributes.getValue("sqref");
        if (sqrefAttr!= null) {
            // The list is appended to, not replaced, so entries add to any already present on this
            // object.
            parseSqref(sqrefAttr);
        }
        String twoDigitTextYearAttr = attributes.getValue("twoDigitTextYear");
        if (twoDigitTextYearAttr!= null) {
            setTwoDigitTextYear(BooleanParser.valueOf(twoDigitTextYearAttr));
        }
        String unlockedFormulaAttr = attributes.getValue("unlockedFormula");
        if (unlockedFormulaAttr!= null) {
            setUnlockedFormula(BooleanParser.valueOf(unlockedFormulaAttr));
        }
        // The base call runs after all fields are set.
        super.startElement(uri, localName, qName, attributes);
    }

    public void setCalculatedColumn(Boolean value) {
        this.calculatedColumn = value;
    }

    public void setEmptyCellReference(Boolean value) {
        this.emptyCellReference = value;
    }

    public void setEvalError(Boolean value) {
        this.evalError = value;
    }

    public void setFormula(Boolean value) {
        this.formula = value;
    }

    public void setFormulaRange(Boolean value) {
        this.formulaRange = value;
    }

    public void setListDataValidation(Boolean value) {
        this.listDataValidation = value;
    }

}
