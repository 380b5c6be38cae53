/*
 * The slide shapes' feature counters, registered with FeatureCounters, which logs them with the
 * other features met: slot 0 counts the text wrap settings of the shapes' text bodies.
 */
package unnamed;

class SlideBinding {
	static int[] debugCounters = FeatureCounters.registerNames(new String[] { "SlideTextWrap" });
}
