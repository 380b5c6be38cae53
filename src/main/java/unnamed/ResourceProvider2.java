/*
 * Answers a connection's printer queries by loading tables for label and copying their results
 * into caller vectors. Most loaders are built and loaded on first use and then reused. The
 * consumable table is rebuilt on every getResponse, and the host resources table on every
 * describe. ensureFields runs ensureSettings first so it can decide whether to avoid SNMP set
 * requests.
 */
package unnamed;

import java.util.Iterator;
import java.util.Vector;

public class ResourceProvider2 extends ConnectionSource {

	private PrinterMarkerTable relationLoader;
	private PrinterMibParser styleLoader;
	private PrinterMib settingsLoader;
	private PrinterAlertParser fieldLoader;
	private PrinterConsumableTable sectionLoader;

	public ResourceProvider2(final String address, final String queueName, final String secret) {
		super(address, queueName, secret);
	}

	private final String readTitle() {

		HostResourcesTable table = new HostResourcesTable(label);
		table.load();

		return table.findPrinterName();
	}

	private final void ensureRelations() {
		if (relationLoader == null) {
			relationLoader = new PrinterMarkerTable(this.label);
			relationLoader.load();
		}
	}

	private void ensureStyles() {
		if (styleLoader == null) {
			styleLoader = new PrinterMibParser(this.label);
			styleLoader.load();
		}
	}

	private void ensureSettings() {
		if (settingsLoader == null) {
			settingsLoader = new PrinterMib(this.label);
			settingsLoader.load();
		}
	}

	private void ensureFields() {
		if (fieldLoader == null) {

			ensureSettings();
			// avoidSNMPSet is true exactly when the loaded settings table reports errors.
			boolean avoidSNMPSet = (settingsLoader != null) ? settingsLoader.hasErrors() : false;

			fieldLoader = new PrinterAlertParser(this.label, avoidSNMPSet);
			fieldLoader.load();
		}
	}

	private void ensureSections() {
		sectionLoader = new PrinterConsumableTable(this.label);
		sectionLoader.load();
	}

	@Override
	public String describe() {

		String displayName = readTitle();
		// A null printer name from the host table falls back to the settings' own description.
		return (displayName != null) ? displayName : settings.getDisplayName();
	}

	@Override
	public void parseHeaders(final Vector target) {

		ensureStyles();

		if (styleLoader != null) {
			Iterator iterator = styleLoader.getFlags().iterator();

			while (iterator.hasNext())
				target.add((LineStyle) iterator.next());
		}
	}

	@Override
	public void parseCookies(final Vector target) {

		ensureRelations();

		if (relationLoader != null) {
			Iterator iterator = relationLoader.getSupportedColors().iterator();

			while (iterator.hasNext())
				target.add((DuplexOption) iterator.next());
		}
	}

	@Override
	public void parseParams(final Vector target) {

		ensureRelations();

		if (relationLoader != null) {
			Iterator iterator = relationLoader.getSupportedSizes().iterator();

			while (iterator.hasNext())
				target.add((ColorEntry) iterator.next());
		}
	}

	@Override
	public void parseBody(final Vector target) {

		// The settings' command vectors come first in target, followed by the field loader's
		// alerts.
		if (settings != null) {
			Vector localCommands = settings.getCommandVectors();

			if (localCommands != null) {
				target.addAll(localCommands);
			}
		}

		ensureFields();

		if (fieldLoader != null)
			target.addAll(fieldLoader.getAlerts());
	}

	@Override
	public final PrinterInfo getSettings() {
		return settings;
	}

	@Override
	public StreamHandle getResponse() {
		// Unlike the other loaders, this one is replaced on every call, so each response comes
		// from a fresh load.
		ensureSections();

		StreamHandle errorReturn = null;

		if (sectionLoader != null) {
			Iterator iterator = sectionLoader.getEntries().iterator();

			// Keep the first status with the highest severity
			while (iterator.hasNext()) {
				StreamHandle status = (StreamHandle) iterator.next();
				// Strict greater-than keeps the earliest of equal severities: severities 2, 3, 3
				// give the first 3. With no entries the result is null.
				if ((errorReturn == null) || (status.severity > errorReturn.severity))
					errorReturn = status;
			}
		}

		return errorReturn;
	}

}
