/*
 * Stand-in for the printer maker's SDK (not served): the job's name option.
 */
package com.sec.print.mobileprint.printoptionattribute;

public class JobName implements PrintOptionAttribute {
    private final String name;

    public JobName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
