/*
 * Adapts a list of Printer objects into ListView rows. Each row shows the printer's name, a status
 * line and a status icon, with an optional favourite star and an optional radio button for
 * choosing one printer. setItems stores the unfiltered list and the current selection, then asks
 * the ListFilterAdapter to refilter. getCount, getItem and getView all read the filter's
 * collection while holding its lock. The static getPrinterStatus reduces a printer's properties
 * and diagnostic frame to a code of 0, 1 or 2, plus an optional text, and getView maps that code
 * to an icon. Radio clicks go through onClick, which updates the selection and calls the subclass
 * hook onRadioSelected.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.syveza.motoprint.mobile.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;

/**
 * Describes how a Printer is represented in a ListView
 */
public abstract class PrinterStatusFormatter extends BaseAdapter implements View.OnClickListener, Filterable {
	private final LayoutInflater inflater;
	/**
	 * False unless the three-argument constructor sets it; getView uses it to choose the
	 * radio-button row layout and to wire up the button.
	 */
	private boolean showRadioButtons;
	/**
	 * The printer whose radio button is checked. It is set by setItems and by onClick, and each
	 * row is compared with it through Printer.matches.
	 */
	private Printer selectedPrinter;
	/**
	 * The unfiltered list passed to setItems. It starts empty, so empty() is true before the first
	 * call; the rows themselves come from listFilter.
	 */
	ArrayList items = new ArrayList();

	static final Comparator comparator = new KindComparator();
	private final Bitmap printerIcon;
	private final Bitmap printerUnavailableIcon;
	private final Bitmap printerUnknownIcon;
	private final Bitmap favoriteIcon;
	/**
	 * String resource shown as a single placeholder row when the list is empty; 0 means no
	 * placeholder row and a count of 0.
	 */
	private final int emptyTextRes;
	private ListFilterAdapter listFilter;
	protected Activity activity;

	public PrinterStatusFormatter(final Activity context, final int emptyTextResource) {
		activity = context;
		emptyTextRes = emptyTextResource;
		inflater = LayoutInflater.from(context);
		printerIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_printer);
		printerUnavailableIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_printer_notavail);
		printerUnknownIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_printer_unk);
		// isFavoriteEnabled runs here, before any subclass constructor body has run, so its result
		// must not depend on subclass fields. When it returns false the star stays null and no row
		// shows one.
		favoriteIcon = isFavoriteEnabled() ? BitmapFactory.decodeResource(context.getResources(), android.R.drawable.btn_star_big_on) : null;
		listFilter = new ListFilterAdapter(this, this);
	}

	/**
	 * Constructor
	 *
	 * @param showRadioButtons
	 *            If true, make it so that the formatter will show radiobuttons, which can selected. Else, don't.
	 */
	public PrinterStatusFormatter(final Activity context, final int emptyTextResource, final boolean showRadioButtons) {
		this(context, emptyTextResource);
		this.showRadioButtons = showRadioButtons;
		// Replaces the filter built by the delegated constructor, now that the radio flag has been
		// set.
		listFilter = new ListFilterAdapter(this, this);
	}

	/**
	 * Returns 0 when the printer is usable, 2 when it is unsupported, incompatible or in an error
	 * state, and 1 while its state is unknown or updating. When strStatusText is non-null, the
	 * matching text is appended to it. When it is null no string is looked up, so context may then
	 * be null; getPrinterStatusCode relies on this.
	 */
	public static final byte getPrinterStatus(final Printer printer, final Context context, final StringBuilder strStatusText) {
		final PropertyStore ps = ListenerRegistry.getOrCreate(printer.getFormatting());
		final boolean hasPrintableContent = printer.getFormatting().isDynamic();
		// Null means the driver check has given no answer, while TRUE and FALSE each lead to
		// different results below.
		final Boolean driverUnsupported = (Boolean) ps.getProperty("com.syveza.printApp.UNSUPPORTED_DRIVER");

		int status;
		String strStatus = null;

		// The checks run in a fixed order: a general incompatibility wins over a content
		// incompatibility, which wins over the unknown-status flag, and only after those is the
		// diagnostic frame read.
		if (ps.getProperty("com.syveza.printApp.INCOMPATIBLE_PRINTER") != null) {
			status = 2;
			strStatus = strStatusText != null ? context.getString(R.string.unsupported) : null;
		} else if (((driverUnsupported != null && !driverUnsupported) || hasPrintableContent)
				&& ps.getProperty("com.syveza.printApp.INCOMPATIBLE_PRINTER_FOR_CONTENT") != null) {
			// Reached when the content-incompatibility flag is set and either the driver is known
			// to be supported or the document is dynamic.
			status = 2;
			strStatus = strStatusText != null ? context.getString(R.string.incompatible_printer_for_document) : null;
		} else if (ps.getProperty("com.syveza.printApp.UnknownStatus") != null) {
			status = 1;
			strStatus = strStatusText != null ? context.getString(R.string.updating) : null;
		} else {
			final Diagnostic frame = printer.getFrame();

			// A default frame means no diagnostic has been received yet, and it is reported as
			// updating with code 1.
			if (!frame.isDefault()) {
				// Severities -1 and 1 count as usable, 3 and 4 as unavailable, and any other value
				// as unknown.
				switch (frame.getSeverity()) {
				case -1:
				case 1:
					switch (frame.getCategory()) {
					// For this category the code stays 0, but the text is described from the frame
					// rather than a fixed string.
					case 20001:
						status = 0;
						if (strStatusText != null) {
							strStatus = PrinterStateText.describeState(context, frame);
						}
						break;
					default:
						// the printer may be unsupported even when the
						// diagnostic is OK, except for dynamic documents
						if ((driverUnsupported != null) && driverUnsupported && !hasPrintableContent) {
							status = 2;
							strStatus = strStatusText != null ? context.getString(R.string.unsupported) : null;
						} else {
							status = 0;
							strStatus = strStatusText != null ? context.getString(R.string.online) : null;
						}
						break;
					}
					break;
				case 3:
				case 4:
					status = 2;
					strStatus = strStatusText != null ? PrinterStateText.describeState(context, frame) : null;
					break;
				default:
					status = 1;
					strStatus = strStatusText != null ? PrinterStateText.describeState(context, frame) : null;
					break;
				}
			} else {
				status = 1;
				strStatus = strStatusText != null ? context.getString(R.string.updating) : null;
			}
		}
		if (strStatusText != null) {
			strStatusText.append(strStatus);
		}
		// The cast to byte is lossless because only 0, 1 or 2 is ever assigned.
		return (byte) status;
	}

	/**
	 * True if the view is one of the list item views inflated by this adapter.
	 */
	private boolean isListItemView(final View listItem) {
		// A view counts as one of ours only if it contains the list_item_icon_text child. Any
		// other view is inflated afresh rather than reused.
		return listItem == null ? false : listItem.findViewById(R.id.list_item_icon_text) != null;
	}

	/**
	 * Convenience method to get the status code without constructing a view
	 *
	 * @param pe
	 *            - printer - should not be null
	 * @return status code
	 */
	public static final byte getPrinterStatusCode(final Printer pe) {
		return getPrinterStatus(pe, null, null);
	}

	/**
	 * Get the item at the specified position.
	 *
	 * @param position
	 *            The position of the item range {0, collection_size - 1}
	 * @return The Printer
	 */
	@Override
	public Printer getItem(final int position) {
		// Walks the filtered collection, counting position down to zero, while holding its lock,
		// the same lock getCount takes. It returns null when the unfiltered list is empty or the
		// position runs past the filtered end, and getView turns that null into the placeholder
		// row.
		if (!empty()) {
			final Collection<Printer> items = listFilter.getItems();

			int idx = position;

			synchronized (items) {
				for (final Printer printer : items) {
					if (idx == 0) {
						return printer;
					}

					--idx;
				}
			}
		}
		return null;
	}

	/**
	 * Synchronize with the set of known printers.
	 */
	public void setItems(final ArrayList items, final Printer selectedPrinter) {
		this.items = items;
		this.selectedPrinter = selectedPrinter;
		this.notifyDataSetChanged();
		// Refiltering after the new list is stored is what lets getCount and getItem see it,
		// because both read the filter's collection rather than items.
		getFilter().refilter();
	}

	public boolean isItemDisabled(final int position) {
		return false;
	}

	/*
	 * Gives subclasses a change to respond when an item is selected.
	 */
	public void onRadioSelected(final int selected) {
	}

	public final boolean empty() {
		return items.size() == 0;
	}

	/**
	 * Return the number of items in the list.
	 *
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public int getCount() {
		// When printers exist, the count is the filtered size, which can be 0 if none pass the
		// filter. When the list is empty and a placeholder resource is set, the count is 1: that
		// single row gets a null item and shows the placeholder text.
		int result = 0;
		if (!this.empty()) {
			final Collection c = listFilter.getItems();
			synchronized (c) {
				result = c.size();
			}
		} else if (emptyTextRes != 0) {
			result = 1;
		}
		return result;
	}

	/**
	 * Return the positional ID just to keep Android happy.
	 *
	 * @see android.widget.Adapter#getItemId(int)
	 */
	@Override
	public long getItemId(final int position) {
		return position;
	}

	/**
	 * Return the rendering of the item.
	 *
	 * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
	 */
	@Override
	public View getView(final int position, final View reuse, final ViewGroup parent) {
		View listitem;
		CellViews cells;

		// Get a view
		if (!isListItemView(reuse)) {
			if (reuse != null) {
				Log.logWarn("Wrong type of view supplied by OS - memory may become exhausted.");
			}

			// Use our layout
			if (showRadioButtons) {
				listitem = inflater.inflate(R.layout.list_item_text_radiobutton, null);
			} else {
				listitem = inflater.inflate(R.layout.list_item_icon_text, null);
			}

			// Get the items to which we will render information
			cells = new CellViews();
			cells.titleView = (TextView) listitem.findViewById(R.id.name);
			cells.subtitleView = (TextView) listitem.findViewById(R.id.status);
			cells.iconView = (ImageView) listitem.findViewById(R.id.statusicon);
			cells.thumbView = (ImageView) listitem.findViewById(R.id.favicon);
			cells.radioButton = (RadioButton) listitem.findViewById(R.id.select_printer);
			listitem.setTag(cells);
		} else {
			// Reuse the view
			listitem = reuse;
			cells = (CellViews) reuse.getTag();
		}

		// Get the data from the printer
		final Printer item = getItem(position);
		int rcPosition;
		Bitmap statusIcon = null;
		if (item != null) {
			final String label = item.getFormatting().getShortName();
			cells.titleView.setText(label);
			// When FontCatalog is active and the border gives a suffix, the title gets that suffix
			// in brackets; for example, label Lab with suffix 3 becomes Lab (3).
			if (FontCatalog.isActive()) {
				final String fontSetCount = item.getBorder().getName();
				if (fontSetCount != null) {
					final String anothername = String.format("%s (%s)", label, fontSetCount);
					cells.titleView.setText(anothername);
				}
			}

			// Get the icon and text for status
			final StringBuilder status = new StringBuilder();
			rcPosition = PrinterStatusFormatter.getPrinterStatus(item, activity, status);
			// Code 0 maps to the normal icon, 2 to the unavailable icon, and 1 or any other value
			// to the unknown icon.
			switch (rcPosition) {
			case 0:
				statusIcon = printerIcon;
				break;
			case 2:
				statusIcon = printerUnavailableIcon;
				break;
			default:
				statusIcon = printerUnknownIcon;
				break;
			}
			cells.subtitleView.setText(status.toString());

			if (cells.thumbView != null) {
				cells.thumbView.setImageBitmap(item.isVisible() ? favoriteIcon : null);
			}
			if (this.showRadioButtons && cells.radioButton != null) {
				cells.radioButton.setOnClickListener(this);
				cells.radioButton.setChecked(item.matches(selectedPrinter));
				// onClick reads this position back from the tag to find the chosen printer.
				cells.radioButton.setTag(Integer.valueOf(position));
			}
		} else {
			if (emptyTextRes != 0) {
				cells.titleView.setText(emptyTextRes);
			} else {
				cells.titleView.setText(null);
			}
			cells.subtitleView.setText(null);
			if (cells.thumbView != null) {
				cells.thumbView.setImageBitmap(null);
			}
			if (cells.radioButton != null) {
				cells.radioButton.setChecked(false);
			}
		}

		// Render the line
		cells.iconView.setImageBitmap(statusIcon);

		// Subclasses disable rows by overriding isItemDisabled. The flag is applied to the row and
		// to each child view so they all render the same way.
		final boolean enabled = isItemDisabled(position) ? false : true;

		listitem.setEnabled(enabled);
		cells.subtitleView.setEnabled(enabled);
		cells.titleView.setEnabled(enabled);
		cells.iconView.setEnabled(enabled);
		if (cells.radioButton != null) {
			cells.radioButton.setEnabled(enabled);
		}
		if (cells.thumbView != null) {
			cells.thumbView.setEnabled(enabled);
		}

		return listitem;
	}

	protected abstract boolean isFavoriteEnabled();

	//
	// Filterable.Interface
	//

	/**
	 * Return the filter for this adapter.
	 *
	 * @see android.widget.Filterable#getFilter()
	 */
	@Override
	public AdapterFilter getFilter() {
		return listFilter;
	}

	//
	// Printer 'radio button' support
	//
	public Printer getSelectedPrinter() {
		return selectedPrinter;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(final View v) {
		// The user clicked on a 'radio button'
		if (v instanceof RadioButton) {
			// findViewById on a view returns that view itself when its own id matches, so this
			// gets back the clicked button.
			final RadioButton clicked = (RadioButton) v.findViewById(R.id.select_printer);
			final Integer position = (Integer) clicked.getTag();
			selectedPrinter = getItem(position.intValue());
			onRadioSelected(position);
			// Redrawing checks every row against the new selection, so the previously checked
			// button is cleared.
			notifyDataSetChanged();
		}
	}

}
