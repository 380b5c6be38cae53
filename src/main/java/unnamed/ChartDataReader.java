/*
 * Reads several tables from the host held by the parent class and passes their entries to callers
 * through the fetch methods, which append into a Vector the caller supplies. Most tables are
 * loaded once on first use and cached in fields, so later fetches reuse that load. The legend
 * table loads the style table first, because its constructor takes a flag read from it. The title
 * and the axis table are rebuilt and reloaded on every call.
 */
package unnamed;

import java.util.Vector;

public class ChartDataReader extends RemoteSource {

    private PrinterMarkerTable seriesData;
    private PrtConsoleTable axisData;
    private PrinterMibTable2 labelData;
    private PrinterMibTable legendData;
    private PrinterMibTable3 styleData;

    public ChartDataReader(String host, String key, String displayName) {
        super(host, key, displayName);
    }

    private final String readTitle() {
        HostResourcesPrinterTable hostResourcesPrinterTable = new HostResourcesPrinterTable(host);
        hostResourcesPrinterTable.load();

        return hostResourcesPrinterTable.findPrinterDescription();
    }


    private final void loadSeries() {
        if (seriesData == null) {
            seriesData = new PrinterMarkerTable(host);
            seriesData.load();
        }
    }

    private void loadLabels() {
        if (labelData == null) {
            labelData = new PrinterMibTable2(host);
            labelData.load();
        }
    }

    private void loadStyle() {
        if (styleData == null) {
            styleData = new PrinterMibTable3(host);
            styleData.load();
        }
    }

    private void loadLegend() {
        if (legendData == null) {
            loadStyle();
            // The second constructor argument comes from the style table's hasFatalStatus, which
            // is why loadStyle runs first.
            boolean isSnmpV2 = styleData != null ? styleData.hasFatalStatus() : false;
            legendData = new PrinterMibTable(host, isSnmpV2);
            legendData.load();
        }
    }

    /**
     * This loader has no null guard, so each getSession call builds and loads a fresh table.
     */
    private void loadAxes() {
        axisData = new PrtConsoleTable(host);
        axisData.load();
    }

    /**
     * @return the description read from the device, or the display name of
     * the options if none could be read.
     */
    @Override
    public String getLabel() {
        // Builds and loads a new table on each call; a null description falls back to the options'
        // display name.
        String ret = readTitle();
        return ret != null ? ret : options.getDisplayName();
    }

    @Override
	public void fetchNodes(Vector vec) {
		this.loadLabels();
		if (labelData != null) {
			for (CountState entry : (Vector<CountState>) labelData.listEntries()) {
				vec.add(entry);
			}
		}
	}

	@Override
	public void fetchLinks(Vector vec) {
		this.loadSeries();
		if (seriesData != null) {
			for (DuplexOption entry : (Vector<DuplexOption>) seriesData.getSupportedColors()) {
				vec.add(entry);
			}
		}
	}
	
	@Override
	public void fetchTags(Vector vec) {
		this.loadSeries();
		if (seriesData != null) {
			for (ColorEntry entry : (Vector<ColorEntry>) seriesData.getSupportedSizes()) {
				// Each size entry is rewrapped as a SizedEntry built from its code and size
				// fields, rather than being added as it is.
				vec.add(new SizedEntry(entry.code, entry.size));
			}
		}
	}

	@Override
    public void fetchDocs(Vector vec) {
        // Entries from the options come first and legend entries follow; a null options object or
        // a null vector only skips that part.
        if (options != null) {
            Vector src = options.getCommandClasses();
            if (src != null) {
                vec.addAll(src);
            }
        }
        loadLegend();
        if (legendData != null) {
            vec.addAll(legendData.getPrinterEntries());
        }
    }

    @Override
    public final PrinterId getOptions() {
        return options;
    }

    @Override
    public StreamHandle getSession() {
        loadAxes();
        StreamHandle worst = null;
        if (axisData != null) {
            for (StreamHandle next : (Vector<StreamHandle>) axisData.listEntries()) {
                // The strict less-than keeps the first of several entries with equal severity; the
                // result is null when the table holds no entries.
                if (worst == null || worst.severity < next.severity) {
                    worst = next;
                }
            }
        }
        return worst;
    }
}
