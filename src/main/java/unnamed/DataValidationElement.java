/*
 * An element that reads the boolean flags on its start tag into Boolean fields through
 * BooleanParser.valueOf, and splits the sqref attribute into a list of strings. Each flag stays null
 * when its attribute is absent, so null means "not given" and is distinct from false. Children are
 * not handled here and all go to ElementBase.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class DataValidationElement extends ElementBase {

    /**
     * Boxed Boolean rather than boolean, so an absent attribute can be told apart from an explicit
     * false.
     */
    public Boolean calculatedColumn;

    public Boolean emptyCellReference;

    public Boolean evalError;

    public Boolean formula;

    public Boolean formulaRange;

    public Boolean listDataValidation;

    public Boolean numberStoredAsText;

    public Boolean twoDigitTextYear;

    public Boolean unlockedFormula;

    /**
     * Stays null until an sqref attribute appears; every parseSqref call appends to it.
     */
    public List sqrefList;

    public DataValidationElement(int uri, int localname) {
        super(uri, localname);
    }

    @Override
    public void attachChild(int uri, int localname, ChildElement3 child) {

        super.attachChild(uri, localname, child);
    }

    public void addSqref(String value) {
        if (sqrefList == null) {
            sqrefList = new ArrayList();
        }
        sqrefList.add(value);
    }

    public void parseSqref(String sqrefAttr) {
        // Splits on runs of commas and whitespace, so "A1:B2 C3" gives "A1:B2" and "C3", and
        // "A1,,B2" gives "A1" and "B2". A leading separator produces an empty first item.
        String[] values = sqrefAttr.split("([,]|\\s)+");
        for (int i = 0; i < values.length; i++) {
            addSqref(values[i]);
        }
    }

    public void setCalculatedColumn(Boolean calculatedColumn) {
        this.calculatedColumn = calculatedColumn;
    }

    public void setEmptyCellReference(Boolean emptyCellReference) {
        this.emptyCellReference = emptyCellReference;
    }

    public void setEvalError(Boolean evalError) {
        this.evalError = evalError;
    }

    public void setFormula(Boolean formula) {
        this.formula = formula;
    }

    public void setFormulaRange(Boolean formulaRange) {
        this.formulaRange = formulaRange;
    }

    public void setListDataValidation(Boolean listDataValidation) {
        this.listDataValidation = listDataValidation;
    }

    public void setNumberStoredAsText(Boolean numberStoredAsText) {
        this.numberStoredAsText = numberStoredAsText;
    }

    public void setTwoDigitTextYear(Boolean twoDigitTextYear) {
        this.twoDigitTextYear = twoDigitTextYear;
    }

    public void setUnlockedFormula(Boolean unlockedFormula) {
        this.unlockedFormula = unlockedFormula;
    }

    @Override
    public void startElement(String uri, String localName,
            String qname, Attributes atts) {
        // Each attribute is read on its own; a missing one leaves its field as it was, and the
        // order of these checks does not matter because each writes a different field.
        String calculatedColumn = atts.getValue("calculatedColumn");
        if (calculatedColumn != null) {
            setCalculatedColumn(BooleanParser.valueOf(calculatedColumn));
        }
        String emptyCellReference = atts.getValue("emptyCellReference");
        if (emptyCellReference != null) {
            setEmptyCellReference(BooleanParser.valueOf(emptyCellReference));
        }
        String evalError = atts.getValue("evalError");
        if (evalError != null) {
            setEvalError(BooleanParser.valueOf(evalError));
        }
        String formula = atts.getValue("formula");
        if (formula != null) {
            setFormula(BooleanParser.valueOf(formula));
        }
        String formulaRange = atts.getValue("formulaRange");
        if (formulaRange != null) {
            setFormulaRange(BooleanParser.valueOf(formulaRange));
        }
        String listDataValidation = atts.getValue("listDataValidation");
        if (listDataValidation != null) {
            setListDataValidation(BooleanParser.valueOf(listDataValidation));
        }
        String numberStoredAsText = atts.getValue("numberStoredAsText");
        if (numberStoredAsText != null) {
            setNumberStoredAsText(BooleanParser.valueOf(numberStoredAsText));
        }
        // sqref is split into items instead of being converted to a Boolean like the attributes
        // around it.
        String sqref = atts.getValue("sqref");
        if (sqref != null) {
            parseSqref(sqref);
        }
        String twoDigitTextYear = atts.getValue("twoDigitTextYear");
        if (twoDigitTextYear != null) {
            setTwoDigitTextYear(BooleanParser.valueOf(twoDigitTextYear));
        }
        String unlockedFormula = atts.getValue("unlockedFormula");
        if (unlockedFormula != null) {
            setUnlockedFormula(BooleanParser.valueOf(unlockedFormula));
        }
        // The fields are filled before the base class handles the start tag.
        super.startElement(uri, localName, qname, atts);
    }

}
