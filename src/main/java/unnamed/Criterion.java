package unnamed;

public class Criterion
{
    /**
     * title of criterion
     */
    String label;
    /**
     * criterion weight
     */
    Double weight;
    /**
     * criterion type
     */
    String type;
    LayoutBox reference;
    /**
     * Unlike weight, the threshold is set to null explicitly, so an absent threshold reads as
     * null.
     */
    Double threshold =null;


}
