/*
 * Walks a slide's timing node tree and its build list, collecting into a set the numeric shape ids
 * that animations and builds target; hasSpid then queries that set. The constructor does all the
 * work. Parallel nodes recurse through parseParallelTime and parseSequenceTime, while set
 * behaviours and build paragraphs add ids, and every other element type is skipped. Each step
 * indents the log by 4 and undoes it on exit, which keeps the indent balanced.
 */
package unnamed;

import java.util.HashSet;
import java.util.Iterator;

//--- CLASS DEFINITION ---------------------------------------------------

/**
 * Aggregates Id's of builds and animations in slide.
 */
public class SlideTimingCollector
{
	/**
	 * Holds Integer shape ids, and the set drops duplicates, so a shape targeted several times is
	 * stored once.
	 */
	private HashSet spIds = new HashSet();

	SlideTimingCollector(LayoutElement slide)
	{
		Log2.log(10, "Slide Timing\n");
		Log2.indent(10, 4);

		if (slide.shape != null) {
			if (slide.shape.items != null) {
				Log2.log(10, "Slide Time Node List\n");
				Log2.indent(10, 4);

				for (Iterator it = slide.shape.items.iterator(); it.hasNext();) {
					ElementBase rec = (ElementBase) it.next();

					// The type code decides the cast, so an element whose object is not of the
					// cast class throws ClassCastException.
					switch (rec.elementType) {
					case 1388:
						parseParallelTime((BodyHolder) rec);
						break;
					}
				}

				Log2.indent(10, -4);
			}
		}

		if (slide.rect != null) {
			if (slide.rect.children != null) {
				Log2.log(10, "Build List\n");
				Log2.indent(10, 4);

				for (Iterator it = slide.rect.children.iterator(); it.hasNext();) {
					ElementBase rec = (ElementBase) it.next();

					switch (rec.elementType) {
					case 342:
						parseBuildParagraph((SlideProperties) rec);
						break;
					}
				}

				Log2.indent(10, -4);
			}
		}

		Log2.indent(10, -4);
	}

	private void parseParallelTime(BodyHolder rec)
	{
		Log2.log(10, "Parallel Time Node\n");
		Log2.indent(10, 4);

		if (rec.body != null) {
			if (rec.body.timeNodes != null) {
				if (rec.body.timeNodes.items != null) {
					for (Iterator it = rec.body.timeNodes.items.iterator(); it.hasNext();) {
						ElementBase child = (ElementBase) it.next();

						// Parallel nodes can nest to any depth through this recursion, directly or
						// by way of sequence nodes.
						switch (child.elementType) {
						case 1388:
							parseParallelTime((BodyHolder) child);
							break;

						case 1654:
							parseSequenceTime((TransitionNode) child);
							break;

						case 1660:
							parseSetBehavior((ChartRecord) child);
							break;
						}
					}
				}
			}
		}

		Log2.indent(10, -4);
	}

	private void parseSetBehavior(ChartRecord rec)
	{
		Log2.log(10, "Set Behavior\n");
		Log2.indent(10, 4);


		if (rec.chartPart != null) {
			if (rec.chartPart.colorSpec != null) {
				if (rec.chartPart.colorSpec.groupShape != null) {
					if (rec.chartPart.colorSpec.groupShape.shapeId != null) {
						Log2.logString(10, "spid %s\n", rec.chartPart.colorSpec.groupShape.shapeId);
						// Integer.parseInt throws NumberFormatException on a non-numeric id, which
						// aborts the whole collection inside the constructor.
						spIds.add(new Integer(Integer.parseInt(rec.chartPart.colorSpec.groupShape.shapeId)));
					}
				}
			}
		}

		Log2.indent(10, -4);
	}

	private void parseSequenceTime(TransitionNode rec)
	{
		Log2.log(10, "Sequence Time Node\n");
		Log2.indent(10, 4);

		if (rec.behavior != null) {
			if (rec.behavior.timeNodes != null) {
				if (rec.behavior.timeNodes.items != null) {
					for (Iterator it = rec.behavior.timeNodes.items.iterator(); it.hasNext();) {
						ElementBase child = (ElementBase) it.next();

						switch (child.elementType) {
						case 1388:
							parseParallelTime((BodyHolder) child);
							break;

						// Nested sequence nodes are only logged; their children are not visited,
						// so no ids are collected beneath them.
						case 1654:
							Log2.log(10, "Sequence\n");
							break;
						}
					}
				}
			}
		}

		Log2.indent(10, -4);
	}

	private void parseBuildParagraph(SlideProperties rec)
	{
		Log2.log(10, "Build Paragraph\n");
		Log2.indent(10, 4);

		if (rec.shapeId != null) {
			Log2.logString(10, "spid %s\n", rec.shapeId);
			spIds.add(new Integer(Integer.parseInt(rec.shapeId)));
		}

		Log2.indent(10, -4);
	}

	public boolean hasSpid(int id)
	{
		// Compares by Integer value, so any int equal to a collected id returns true.
		return spIds.contains(new Integer(id));
	}
}
