/*
 * Turns one instant-messaging property into an InstantMessage: it chooses a numeric type from the
 * property name, stores the property value as the name and appends the entry to the shape's
 * instantMessages list.
 */
package unnamed;

class ImppPropertyHandler implements FieldSetter {
    @Override
    public void visit(GlyphShape p, ShapeSource property) {
        InstantMessage im = new InstantMessage();

        // Names are compared exactly, and X-SKYPE and X-SKYPE-USERNAME both give type 6.
        if (property.propertyName.compareTo("") == 0) 
            im.type = 0;
        else if (property.propertyName.compareTo("X-GOOGLE-TALK") == 0) 
            im.type = 1;
        else if (property.propertyName.compareTo("") == 0) 
            im.type = 2;
        else if (property.propertyName.compareTo("X-JABBER") == 0) 
            im.type = 3;
        else if (property.propertyName.compareTo("") == 0) 
            im.type = 4;
        else if (property.propertyName.compareTo("") == 0) 
            im.type = 5;
        else if (property.propertyName.compareTo("X-SKYPE") == 0 ||
                property.propertyName.compareTo("X-SKYPE-USERNAME") == 0)
            im.type = 6;
        else if (property.propertyName.compareTo("") == 0) 
            im.type = 7;
                
        // The entry is still added when no name matched, with type left as InstantMessage sets it.
        im.name = property.value;

        p.instantMessages.add(im);
    }
}
