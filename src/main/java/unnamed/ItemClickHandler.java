/*
 * Any item click, whatever its position or id, opens the printer-not-found dialog built from the
 * owning fragment's presenter.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

class ItemClickHandler implements AdapterView.OnItemClickListener {
	ItemClickHandler(PrinterConnectionFragment pOwner) {
		owner = pOwner;
	}

	@Override
	public void onItemClick(AdapterView pA,View pV,int pPosition,long pId) {
		new PrinterSearchDialog(owner.presenter).showPrinterNotFound(owner);
	}

	final PrinterConnectionFragment owner;
}
