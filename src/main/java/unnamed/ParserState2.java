/*
 * Holds a converter reference, a depth counter starting at zero and a non-null text field.
 */
package unnamed;

public class ParserState2 {

    final ChartConverter context;
    int depth;
    String text;

    public ParserState2(ChartConverter chartConverter) {
	context = chartConverter;
	depth = 0;
	text = "";
    }

}
