/*
 * The printer as the older screens name it: a Printer, which PrinterConnection2 implements. Its
 * older members are Printer's under their older names, as ManualAddFragment checks a printer: probe
 * checks it again (setSize), getStatus gives the check's result (its frame), setSession and
 * setSessionExpiry give it credentials (its owner) until a time (the refresh TTL of its properties),
 * isCompatible and hasCapabilities are its border's (its capabilities') hidden flag, supportsValue
 * matches a job type and version against them (PrintSetupDialog.hasCapability), and postEvent and
 * getProperty set and read one of its properties, as do setSnoozeUntil and getSnoozeUntil the time
 * (in ms) until which the older favourites screen snoozes it (0 when never snoozed).
 */
package unnamed;

public interface PrinterItem extends Printer {
	default void probe(int timeout, int tries) {
		setSize(timeout, tries);
	}

	default PrinterStatus getStatus() {
		return new PrinterStatus(getFrame());
	}

	default void setSession(EventArg credentials) {
		setOwner(credentials);
	}

	/** Sets the time until which the credentials hold, and checks the printer afresh. */
	default void setSessionExpiry(long time) {
		postEvent("com.syveza.printApp.DEFAULT_REFRESH_TTL", Long.valueOf(time));
		reset();
	}

	default boolean isCompatible() {
		return getBorder().isHidden();
	}

	default void postEvent(String name, Object value) {
		ListenerRegistry.getOrCreate(getFormatting()).setProperty(name, value);
	}

	default Object getProperty(String name) {
		return ListenerRegistry.getOrCreate(getFormatting()).getProperty(name);
	}

	default long getSnoozeUntil() {
		Long until = (Long) getProperty("com.syveza.printApp.SNOOZE_UNTIL");
		return (until != null) ? until.longValue() : 0;
	}

	default void setSnoozeUntil(long time) {
		postEvent("com.syveza.printApp.SNOOZE_UNTIL", Long.valueOf(time));
	}

	default boolean hasCapabilities() {
		return getBorder().isHidden();
	}

	default boolean supportsValue(int jobType, int version) {
		return getBorder().matches(jobType, version);
	}
}
