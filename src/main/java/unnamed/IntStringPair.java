/*
 * Couples a number with a text value; package code reads the fields directly.
 */
package unnamed;

/**
 * Immutable pair of an integer and a string.
 */
class IntStringPair
{
    final int number;
    final String text;
	
    IntStringPair(int num, String txt)
    {
        number=num;
        text=txt;
    }
};
