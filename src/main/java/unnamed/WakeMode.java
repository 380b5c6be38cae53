package unnamed;

public enum WakeMode {
    CONDITIONAL,
    CONDITIONAL_OR_USB,
    UNCONDITIONAL,
    ALL_LAN_NETWORKED;

    /**
     * @return A copy of the WakeMode.values() array.
     */
    public static WakeMode[] getValues() {
        // Each call returns a separate array, so changing it affects no other caller.
        return WakeMode.values().clone();
    }
}
