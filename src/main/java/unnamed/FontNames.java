/*
 * Plain holder of four public strings with no behaviour; all start as null.
 */
package unnamed;

public class FontNames
{
    public String firstText;
    public String secondText;
    public String thirdText;
    public String fourthText;
}
