/*
 * Common base of the launchers that open a screen of the add-printers flow as a fragment
 * (FindPrintersLauncher, FragmentHelper, ManualAddPrinter); each has only static methods.
 */
package unnamed;

public class BaseFragment {
}
