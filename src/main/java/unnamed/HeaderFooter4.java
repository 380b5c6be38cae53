/*
 * The shapes that a slide's timing animates: the shape ids named by the build list (bldLst) of the
 * slide's timing element. The slide reader asks contains(id) to tag a drawn shape, or the group it
 * sits in, as one that the animation builds.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

class HeaderFooter4 {
	private final List ids = new ArrayList();

	HeaderFooter4(SlideElementData timing) {
		if (timing.dimension == null || timing.dimension.children == null)
			return;
		for (int i = 0; i < timing.dimension.children.size(); i++) {
			Object build = timing.dimension.children.get(i);
			if (build instanceof BuildElement)
				add(((BuildElement) build).spid);
			else if (build instanceof ShapeGroup3)
				add(((ShapeGroup3) build).shapeIdentifier);
			else if (build instanceof ShapeGroupInfo)
				add(((ShapeGroupInfo) build).shapeId);
		}
	}

	private void add(String spid) {
		if (spid != null)
			ids.add(Integer.valueOf(spid.trim()));
	}

	boolean contains(int id) {
		return ids.contains(Integer.valueOf(id));
	}
}
