/*
 * The steps of printing a test page, which decide the dialog that TestPageDialog shows. The name is
 * kept in the saved state and read back with fromName.
 */
package unnamed;

public enum PrinterState {
    STATE_START,
    STATE_PRINT_TEST_PAGE,
    STATE_CONFIRM_TEST_PAGE,
    STATE_CONFIRM_TEST_PAGE_LAST_PDL,
    STATE_ERROR;

    public static PrinterState fromName(String name) {
        return name == null ? null : valueOf(name);
    }
}
