/*
 * Parser element that keeps up to nine chart children, chosen by code pair with first code 1, in
 * typed fields. xAxis and yAxis share the type ElementGroup but come from different pairs, 1229
 * and 1445. createChild builds only the 2020 child itself, as a DoubleValueElement, and
 * ElementBase builds the rest. addChild casts each incoming child to its field's type.
 */
package unnamed;

public class ChartElementHolder extends ElementBase
{
	public ChartElementHolder(int i, int j)
	{
		super(i, j);
	}
	@Override
	public void attachChild(int i, int j, ChildElement3 prel)
	{
		// Each pair has one field, so a repeated child replaces the earlier one. Children with
		// another first code, or an unlisted second code, go to ElementBase.addChild.
		if (i == 1)
		{
			switch (j)
			{
				case 1760:
					setChartSpace((BodyProperties)prel);
					return;

				case 812:
					setTitle((ValueAttributeElement)prel);
					return;

				case 814:
					setLegend((FallbackElement30)prel);
					return;

				case 815:
					setPlotArea((ValueElement5)prel);
					return;

				case 824:
					setDrawing((ChildList)prel);
					return;

				case 1229:
					setXAxis((ElementGroup)prel);
					return;

				case 1270:
					setDataTable((Theme)prel);
					return;

				case 1445:
					setYAxis((ElementGroup)prel);
					return;

				case 2020:
					setShape((DoubleValueElement)prel);
					return;

				default:
					break;
			}
		}
		super.attachChild(i, j, prel);
	}
	public void setDrawing(ChildList prel)
	{
		drawing = prel;
	}
	public void setChartSpace(BodyProperties prel)
	{
		chartSpace = prel;
	}
	public void setTitle(ValueAttributeElement prel)
	{
		title = prel;
	}
	public void setLegend(FallbackElement30 prel)
	{
		legend = prel;
	}
	public void setPlotArea(ValueElement5 prel)
	{
		plotArea = prel;
	}
	@Override
	public ChildElement3 createChild(int i, int j)
	{
		if (i == 1)
		{
			switch (j)
			{
				// Every listed pair and the default fall through to ElementBase.createChild, so
				// addChild's casts rely on the base class producing objects of the matching types.
				case 1760:
				case 812:
				case 814:
				case 815:
				case 824:
				case 1229:
				case 1270:
				case 1445:
				default:
					break;

				// This is the only pair whose object is built here, and it matches the cast in
				// setShape's case.
				case 2020:
					return new DoubleValueElement(i, j);
			}
		}
		return super.createChild(i, j);
	}
	public void setXAxis(ElementGroup prel)
	{
		xAxis = prel;
	}
	public void setYAxis(ElementGroup prel)
	{
		yAxis = prel;
	}
	public void setShape(DoubleValueElement prel)
	{
		shape = prel;
	}
	public void setDataTable(Theme prel)
	{
		dataTable = prel;
	}
	public BodyProperties chartSpace;
	public ValueAttributeElement title;
	public ChildList drawing;
	public FallbackElement30 legend;
	public Theme dataTable;
	public ElementGroup xAxis;
	public ElementGroup yAxis;
	public DoubleValueElement shape;
	public ValueElement5 plotArea;
}
