/*
 * Element node holding one named parameter: name, value, vocabulary and a relation operator are
 * filled from attributes when the start tag is parsed. Children are passed unchanged to the base
 * class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ParameterNode extends XmlElement3 {

    /**
     * Operator converted from the relation attribute; null until one is parsed.
     */
    public ComparisonOperator3 relation;
    /**
     * Raw attribute text, stored unparsed like name and value.
     */
    public String vocabulary;
    public String name;
    /**
     * Filled from the attribute called val, not value.
     */
    public String value;

    public ParameterNode(int namespace, int elementId) {
        super(namespace, elementId);
    }


    public void setVocabulary(String vocabulary) {
        this.vocabulary = vocabulary;
    }

    @Override
    public void attachChild(int namespace, int elementId, ChildElement3 child) {
        super.attachChild(namespace, elementId, child);
    }

    public void setRelation(ComparisonOperator3 relation) {
        this.relation = relation;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Each attribute is set only when present, so absent attributes leave earlier values
     * unchanged. Values are stored as given, except relation, which is converted by
     * ComparisonOperator3.fromValue.
     */
    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String nameValue = attributes.getValue("name");
        if (nameValue != null) {
            this.setName(nameValue);
        }

        String relationValue = attributes.getValue("relation");
        if (relationValue != null) {
            this.setRelation(ComparisonOperator3.fromValue(relationValue));
        }

        String valValue = attributes.getValue("val");
        if (valValue != null) {
            this.setValue(valValue);
        }

        String vocabularyValue = attributes.getValue("vocabulary");
        if (vocabularyValue != null) {
            this.setVocabulary(vocabularyValue);
        }

        // Called only after all four fields have been handled.
        super.startElement(uri, localName, qName, attributes);
    }

}
