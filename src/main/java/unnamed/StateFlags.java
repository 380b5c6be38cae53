/*
 * Mutable holder of five package-visible boolean flags for one fixed PostScriptGraphics owner;
 * every flag starts false.
 */
package unnamed;

class StateFlags {

	boolean firstFlag;

	boolean secondFlag;

	boolean thirdFlag;

	boolean fourthFlag;

	boolean fifthFlag;

	final PostScriptGraphics owner;

	StateFlags(PostScriptGraphics owner) {
		this.owner = owner;

		firstFlag = false;
		secondFlag = false;
		thirdFlag = false;
		fourthFlag = false;
		fifthFlag = false;
	}
}
