/*
 * Stand-in for the printer maker's SDK (not served): the job options, one per attribute class.
 */
package com.sec.print.mobileprint.printoptionattribute;

import java.util.LinkedHashMap;

public class PrintOptionAttributeSet {
    private final LinkedHashMap<Class, PrintOptionAttribute> attributes = new LinkedHashMap<Class, PrintOptionAttribute>();

    public boolean add(PrintOptionAttribute attribute) {
        return attributes.put(attribute.getClass(), attribute) != attribute;
    }

    public PrintOptionAttribute get(Class type) {
        return attributes.get(type);
    }
}
