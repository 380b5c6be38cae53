/*
 * Keeps a table of named page sizes in points and picks the best match for given dimensions.
 * findClosestSize turns the dimensions to portrait, returns an exact match if one exists, and
 * otherwise picks among the sizes that fit. Among those it prefers equal margins or the smallest
 * margin product, and it falls back to a new Unknown size.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;

public class PageSizeRegistry {
	Hashtable sizes = new Hashtable(3);

	PageSizeRegistry() {
		addSize(new PageSize2("Letter", 612, 792));
		addSize(new PageSize2("Legal", 612, 1008));
		addSize(new PageSize2("A4", 595, 842));
	}

	private void addSize(PageSize2 s) {
		sizes.put(s.getName(), s);
	}

	PageSize2 findClosestSize(int w, int h) {
		if (w > h)  //flip width&height
        {
			int m = w;
			w = h;
			h = m;
		}  //if


		PageSize2 r;
		Enumeration e = sizes.elements();
		while (e.hasMoreElements()) {
			r = (PageSize2) e.nextElement();
			//exactly the same
            if (r.getWidth() == w && r.getHeight() == h) {
				return r;
			}  //if
		} //while

		r = null;

//testing the area
		e = sizes.elements();
		while (e.hasMoreElements()) {
			PageSize2 cur = (PageSize2) e.nextElement();
			//need at least equal space//
            if ((cur.getWidth() >= w) && (cur.getHeight() >= h)) {
				if (r == null) {
					r = cur;  //set default
				}  //if

				int eucCW = cur.getWidth() - w;
				int eucCH = cur.getHeight() - h;
				int eucRW = r.getWidth() - w;
				int eucRH = r.getHeight() - h;
				//use one with equal width and height margin//
                if (eucCW == eucCH) {
					r = cur;
				}  //if
                //if new one has less area=use it//
                else if (eucCW * eucCH < eucRW * eucRH) {
					r = cur;
				}  //if
			}  //if
		} //while

		if (r == null) {
			r = new PageSize2("Unknown", w, h);
		}  //if
		return r;
	}  //findClosestSize

}  //PageSizeRegistry
