/*
 * List adapter that shows print destinations as rows with a name, a status line and a status icon,
 * with an optional radio button for picking one. statusCode turns server properties and the job's
 * Diagnostic into a 0/1/2 code plus a message, and getView maps that code to an icon. Items arrive
 * through setItems. Count and positions are read from the filter's collection while holding its
 * lock. When the raw list is empty, a single placeholder row shows emptyTextRes.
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
import java.util.Iterator;

public abstract class PrinterAdapter extends BaseAdapter 
implements View.OnClickListener, Filterable {
	
    static final Comparator comparator = new ItemTypeComparator();
	
	/**
	 * Returns 0, 1 or 2, which getView shows with the ok, unknown and unavailable icons. ctx is
	 * used only when caption is non-null, and then the matching message is appended to caption.
	 */
	public static final byte statusCode(PrintJob pi,  Context ctx, StringBuilder caption){
		
		int rval = 0;
		String message = null;
		
		// The do/while(false) lets each check break straight to the shared append below. Checks
		// run in priority order, so the first match decides the result.
		do{
			PropertyStore bundle = ObjectRegistry2.forKey(pi.getServer());
			boolean unix = pi.getServer().isDynamic();
	
			Boolean unsupportedDriver = (Boolean) bundle.getProperty("com.syveza.printApp.UNSUPPORTED_DRIVER");
			
			if (bundle.getProperty("com.syveza.printApp.INCOMPATIBLE_PRINTER")!=null){
				if (caption!=null) 
					message = ctx.getString(R.string.unsupported);
				rval = 2;
				break;
			}
			// Content incompatibility counts only when the driver flag is explicitly false or the
			// server is dynamic. A missing flag on a non-dynamic server skips this check.
			if ( ((unsupportedDriver!=null && !unsupportedDriver) || unix ) && bundle.getProperty("com.syveza.printApp.INCOMPATIBLE_PRINTER_FOR_CONTENT")!=null){
				if (caption!=null) 
					message = ctx.getString(R.string.incompatible_printer_for_document);
				rval = 2;
				break;
			}
			
			if (bundle.getProperty("com.syveza.printApp.UnknownStatus")!=null){
				if (caption!=null) 
					message = ctx.getString(R.string.updating);
				rval = 1;
				break;
			}
			
			// Severity -1 and 1 give 0, except that a category other than 20001 gives 2
			// ("unsupported") when the driver flag is true on a non-dynamic server. Severity 3 and
			// 4 give 2, and any other severity gives 1. A default Diagnostic gives 1 with
			// "updating".
			Diagnostic severity = pi.getSeverity();
			if ( !severity.isDefault() ){
				switch(severity.getSeverity()){
					case -1:
					case 1:
						switch(severity.getCategory()){
							case 20001:
								if ( caption!=null )
									message = PrinterStateStrings.getStateMessage(ctx, severity);
								rval = 0;
								// This break leaves only the category switch; the break after it
								// leaves the severity switch.
								break;
							default:
								if ((unsupportedDriver!=null && unsupportedDriver && !unix) ){
									if ( caption!=null )
										message = ctx.getString(R.string.unsupported);
									rval = 2;
								}else{
									if ( caption!=null )
										message = ctx.getString(R.string.online);
									rval = 0;
								}
						}
						break;   
					case 3:
					case 4:
						if ( caption!=null )
							message = PrinterStateStrings.getStateMessage(ctx, severity);
						rval = 2;
					break;
					default :
						if ( caption!=null )
							message = PrinterStateStrings.getStateMessage(ctx, severity);
						rval = 1;
						
				}
			}else{
				if ( caption!=null )
					message = ctx.getString(R.string.updating);	
				rval = 1;
				break;
			}
		}while(false);
		
		if(caption!=null)
			caption.append(message);
		
		return (byte)rval;
	}

	private final Bitmap iconOk;
	private final Bitmap iconUnavailable;
	private final Bitmap starIcon;
	private final Bitmap iconUnknown;
	protected Activity activity;
    private final LayoutInflater inflater;
    private  PrintJob selected;
    private final int emptyTextRes;
    private FilteredCollectionAdapter filter;
    private boolean radioMode;
    	
	/**
	 * The raw list from setItems. empty() tests this list, while getCount and getItem read the
	 * filter's collection.
	 */
	ArrayList items = new ArrayList();

    private final boolean hasIconLayout(View view) {
        return view != null && view.findViewById(R.id.list_item_icon_text) != null;
    }

	
	/**
	 * Computes the code without a message. With a null caption, the null ctx is never read.
	 */
	public static final byte statusOf(PrintJob pi){
		return statusCode(pi, null, null );
	}

	public PrinterAdapter(Activity act, int emptyTextRes,
            boolean radioMode) {
        this(act, emptyTextRes);
        this.radioMode = radioMode;
        // Replaces the filter the delegated constructor already built, so this adapter ends up
        // with a fresh one.
        this.filter = new FilteredCollectionAdapter(this,this);
    }
	
	public PrinterAdapter(Activity act, int emptyTextRes ){
		activity = act;
		this.emptyTextRes = emptyTextRes;
		inflater = LayoutInflater.from(act);
		iconOk = BitmapFactory.decodeResource(act.getResources(), R.drawable.ic_printer);
		iconUnavailable = BitmapFactory.decodeResource(act.getResources(), R.drawable.ic_printer_notavail);
		iconUnknown = BitmapFactory.decodeResource(act.getResources(), R.drawable.ic_printer_unk);
		// showStarIcon is called during this constructor, before any subclass field initializers
		// run, so its result must not depend on subclass state. When it returns false, starIcon is
		// null and registered rows show no star.
		starIcon = showStarIcon() ? BitmapFactory.decodeResource(act.getResources(), android.R.drawable.btn_star_big_on): null;
		this.filter = new FilteredCollectionAdapter(this,this);
	}

	protected abstract boolean showStarIcon();

	@Override
	public PrintJob getItem(int position) {
		 
		// Walks the filter's collection under its lock, counting position down, so position 2
		// returns the third element. Positions out of range, and the empty state, return null,
		// which getView draws as the placeholder row.
		if (!empty()) { 
            Collection items= filter.getItems();
            synchronized (items) {
                for (Iterator iter = items.iterator(); iter.hasNext();) {
                
                    PrintJob item = (PrintJob)iter.next();
                    if (position-- == 0){
                    	return item; 
                	}
                }
            }
        }
		 
		return null;
	}
	
  
    /** Returns true when the item at the given position is shown disabled. */
    public boolean isItemEnabled(int position)
    {
        // Returns false here, so getView enables every row.
        return false;
    }

    
	public void setItems(ArrayList list, PrintJob selected ) {
		// The list is stored by reference. Notifying first and then refiltering updates the
		// filter's collection that getCount and getItem read.
		this.items  = list;
		this.selected = selected;
		this.notifyDataSetChanged();
		this.getFilter().refilter();
	}

	public void onItemClicked(int pos){}
	
	public final boolean empty()
    {
        return items.size() == 0;
    }

	@Override
	public int getCount() {
	 
	    if (!empty()) { 
            Collection list= filter.getItems();
            synchronized (list) {
               return list.size(); 
            }
        }else{
        	// One placeholder row when an empty-text resource is set; otherwise no rows.
        	return emptyTextRes != 0 ? 1 : 0;
        }
	    
	}

	@Override
	public long getItemId(int pos) {
			// Ids are positions, so they change whenever filtering reorders or removes items.
			return pos;
	}

	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {
		 
		Bitmap icon = null;
		View view = null;
		ItemViewHolder viewHolder;
		
		// A recycled view is reused only if it has the list_item_icon_text id. Otherwise a new row
		// is inflated and its child views are cached in an ItemViewHolder tag.
		if (!hasIconLayout(convertView)) {
            if(convertView != null) {
                Logger2.warn("Wrong type of view supplied by OS - memory may become exhausted.");
            }
            view = radioMode ?
                    inflater.inflate(R.layout.list_item_text_radiobutton, null)
                    : inflater.inflate(R.layout.list_item_icon_text, null);
            viewHolder = new ItemViewHolder();
            viewHolder.titleView = (TextView)view.findViewById(R.id.name);
            viewHolder.subtitleView = (TextView)view.findViewById(R.id.status);
            viewHolder.iconView = (ImageView)view.findViewById(R.id.statusicon);
            viewHolder.actionIcon = (ImageView) view.findViewById(R.id.favicon);
            viewHolder.selectRadio = (RadioButton)view.findViewById(R.id.select_printer);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ItemViewHolder)convertView.getTag();
            view = convertView;
        }
        PrintJob item =getItem(pos);
	        
        
		if (item != null) {
			
			String caption = item.getServer().getFriendlyName();
            viewHolder.titleView.setText(caption);
            
            if ( Checker.isEnabled() )
            	new DeviceNameTask(viewHolder.titleView, caption).execute(item);
            
            StringBuilder b= new StringBuilder();
            
			// Code 0 gives the ok icon and 2 gives unavailable; 1 and anything else gives the
			// unknown icon.
			switch(statusCode(item, this.activity, b)){
				case 0: 
					icon = iconOk;
					break;
				case 2 : 
					icon = iconUnavailable;
					break;
				default : 
					icon = iconUnknown;
					
			}
		    viewHolder.subtitleView.setText(b.toString());
		    if (viewHolder.actionIcon != null)
		    	viewHolder.actionIcon.setImageBitmap((((Printer) item).isRegistered()) ? starIcon : null);
            
            if ( radioMode && viewHolder.selectRadio!=null ){
            	viewHolder.selectRadio.setOnClickListener(this);
            	viewHolder.selectRadio.setChecked(item.isSameAs(selected) );
            	// The position is stored on the radio button so onClick can find the chosen item.
            	viewHolder.selectRadio.setTag(pos);
            }
			
		}else{
			if ( emptyTextRes != 0 ){
				viewHolder.titleView.setText(emptyTextRes);
			}else{
				viewHolder.titleView.setText(null);
			}
			viewHolder.subtitleView.setText(null);
		}
		
		// On the placeholder row icon is still null, which clears any bitmap left on a recycled
		// view.
		viewHolder.iconView.setImageBitmap(icon);
		
	    boolean enabled = !isItemEnabled(pos);

	    view.setEnabled(enabled);
	    viewHolder.subtitleView.setEnabled(enabled);
	    viewHolder.titleView.setEnabled(enabled);
	    viewHolder.iconView.setEnabled(enabled);
        if (viewHolder.selectRadio != null) viewHolder.selectRadio.setEnabled(enabled);
	    if (viewHolder.actionIcon != null) viewHolder.actionIcon.setEnabled(enabled);

		return view;
	}
	
	@Override
	public BaseFilterAdapter getFilter(){
		return filter;
	}

    public PrintJob getSelected() {
        return selected;
    }


    @Override
    public void onClick(View view) {
        // Reads the position that getView stored in the radio's tag, makes that item the
        // selection, and runs the onItemClicked hook. It then notifies so every visible radio is
        // redrawn against the new selection.
        if (view instanceof RadioButton) {
            RadioButton button = (RadioButton)view.findViewById(R.id.select_printer);
            Integer pos = (Integer)button.getTag();
            selected = getItem(pos);
            this.onItemClicked(pos);
            PrinterAdapter.this.notifyDataSetChanged();
        }
        
    }
}
