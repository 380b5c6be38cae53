/*
 * Where a font face finds the font mapper that matches its name to a font on the device.
 */
package unnamed;

public interface FontEnvironment {

    FontMapper3 getFontMapper();
}
