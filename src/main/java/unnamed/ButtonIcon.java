/*
 * The icon that a ButtonState carries beside its text; no file reads a member of it.
 */
package unnamed;

class ButtonIcon {
}
