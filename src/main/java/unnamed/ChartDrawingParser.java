/*
 * Turns a parsed chart part into the drawing state held by a ChartConverter. parseDocument runs a
 * lenient SAX parse and registers this object for end events of element 475, and onEnd then hands
 * that element's chart space to parseChartSpace. parseChartSpace sets the chart type and adds
 * series through addSeries, then reads the axis records, plot border, title and legend into the
 * shared chartState. onEnd must create chartState.seriesList before the walk, because addSeries
 * appends to it without a null check. Axis settings kept in instance fields, such as numberFormat
 * and the two label rotations, carry over from one parse into the next on the same instance.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Because axis values are kept in instance fields, a second parse on the same instance starts with
 * the values left by the first one.
 */
public class ChartDrawingParser implements FileProcessor {

	/**
	 * Top margin given to stacked and percent-stacked bar groupings. In case 309, a fontRefs node
	 * replaces it with its own negated byte value.
	 */
	private static int stackedOverlap = -100;
	
	private String titleText;
	/**
	 * Set from the horizontal axis format code in parseBarSeries, and used by addSeries to format
	 * numeric category labels. parseChartSpace adds series before it reads axis records, so a
	 * format read during one parse applies only to series added by a later parse on this instance.
	 */
	private String numberFormat;
	/**
	 * Written by both axis parsers from axId, so the axis record parsed last decides the value.
	 */
	private long labelOffset;
	private long extraOffset;
	private String extraLabel;
	private String extraText;
	private int horizontalOffset;
	private int verticalOffset;
	
	/**
	 * Label angle of the horizontal axis. It starts at 0, and createTextStyle skips its slant only
	 * for -1, so with no angle given the labels get slant 0.
	 */
	private int rotation;
	private int markerSize;
	/**
	 * Label angle of the vertical axis. It keeps its previous value when a later axis record has
	 * no angle.
	 */
	private int labelRotation;

	/**
	 * Receives everything this parser produces: series, axes, plot area, text elements, legend and
	 * chart type.
	 */
	ChartConverter chartState;

	public ChartDrawingParser(AbstractTableWriter chartDrawer) {
		super();
		chartState = new ChartConverter(chartDrawer);
	}
	
	/**
	 * Builds one SeriesOptions from the parts of a series: groupList gives the title, shadeList
	 * the categories, detailList the values, lineList the line style, pointList the data labels
	 * and references the marker. It widens chartState.valueMin and valueMax with every value it
	 * reads, then appends the series to chartState.seriesList.
	 */
	private void addSeries(SizeInfo groupList, ShapeElement2 shadeList, PairHandler detailList, ShapePropertyElement lineList, DrawingChildElement pointList, DrawingGroupElement references, boolean smoothed) 
	{
		SeriesOptions newSeries = new SeriesOptions();
		newSeries.format = new CopyableState();
		
		if(references != null) {
			if(references.symbol != null) {
				//set marker style
				if(references.symbol.symbol.value().equals("none")) {
					newSeries.format.marker = null;
				} else {
					newSeries.format.marker = new RenderSettings();
				}
				
				// Each known symbol name selects a maxX code; "x" and "dash" share code 10. An
				// unknown name keeps a marker with its default maxX.
				if(references.symbol.symbol.value().equals("diamond")) {
					newSeries.format.marker.maxX = 2;
				} else if(references.symbol.symbol.value().equals("square")) {
					newSeries.format.marker.maxX = 1;
				} else if(references.symbol.symbol.value().equals("triangle")) {
					newSeries.format.marker.maxX = 3;
				} else if(references.symbol.symbol.value().equals("x")) {
					newSeries.format.marker.maxX = 10;
				} else if(references.symbol.symbol.value().equals("dash")) {
					newSeries.format.marker.maxX = 10;
				} else if(references.symbol.symbol.value().equals("plus")) {
					newSeries.format.marker.maxX = 13;
				} else if(references.symbol.symbol.value().equals("circle")) {
					newSeries.format.marker.maxX = 11;
				} else if(references.symbol.symbol.value().equals("star")) {
					newSeries.format.marker.maxX = 14;
				} else if(references.symbol.symbol.value().equals("dot")) {
					newSeries.format.marker.maxX = 12;
				}
			}
			
			if(references.size != null && newSeries.format.marker != null) {
				// The size is scaled by 20, so size 7 gives quality 140. A size given for a "none"
				// marker is ignored.
				newSeries.format.marker.quality = 20 * references.size.size;
			}
			
			if(references.spPr != null && newSeries.format.marker != null) {
				// A noFill node disables the marker, but the color fields below are still copied.
				if(references.spPr.noFill != null)
					newSeries.format.marker.enabled = false;
			
				if(references.spPr.colorBlock != null) {
					// The fill color goes to both stepSize and minY, and the line color below goes
					// to both maxY and minX.
					newSeries.format.marker.stepSize = references.spPr.colorBlock.colors.styleId.getInt();
					newSeries.format.marker.minY = references.spPr.colorBlock.colors.styleId.getInt();
				}
				
				if(references.spPr.lineProps != null && references.spPr.lineProps.colorChoice != null &&
						references.spPr.lineProps.colorChoice.colors != null) {
					newSeries.format.marker.maxY = references.spPr.lineProps.colorChoice.colors.styleId.getInt();
					newSeries.format.marker.minX = references.spPr.lineProps.colorChoice.colors.styleId.getInt();
				}
			}
		}
		
		if(smoothed)
			newSeries.format.smoothed = true;
		
		//set colors
		if(lineList != null) {
			if(lineList.colorBlock != null && lineList.colorBlock.colors != null) {
			}
			
			if(lineList.lineProps != null) {
				// A line style object is created only when line properties are present; otherwise
				// lineStyle keeps its default.
				newSeries.format.lineStyle = new SettingsSnapshot();
				
				if(lineList.lineProps.width != null) {
					newSeries.format.lineStyle.lineWidth = lineList.lineProps.width;
				}
				
				if(lineList.lineProps.colorChoice != null && lineList.lineProps.colorChoice.colors != null) {
					newSeries.format.lineStyle.color = lineList.lineProps.colorChoice.colors.styleId.getInt();
				}
				
				if(lineList.lineProps.dash != null) {
					if(lineList.lineProps.dash.value.equals("solid"))
						newSeries.format.lineStyle.pattern = 1;
				}
			}
		}
		
		if(pointList != null) {
			// Reads the data label settings into a single LayoutOptions that becomes the series'
			// only entry in seriesNames.
			LayoutOptions style = new LayoutOptions();
			
			if(pointList.spPr != null) {
				style.border = new DrawState();
				
				if(pointList.spPr.noFill != null) {
					style.border.textStyle.locked = false;
				}
				
				if(pointList.spPr.lineProps != null) {
					if(pointList.spPr.lineProps.width != null) {
						style.border.lineStyle.lineWidth = pointList.spPr.lineProps.width;
					}
					
					if(pointList.spPr.lineProps.noFill != null) {
						style.border.visible = true;
					}
					
					if(pointList.spPr.lineProps.colorChoice != null && pointList.spPr.lineProps.colorChoice.colors != null) {
						style.border.lineStyle.color = pointList.spPr.lineProps.colorChoice.colors.styleId.getInt();
					}
				}
			}
			
			if(pointList.txPr != null && pointList.txPr.items != null) {
				//set text format
				style.setDataFormat( createTextStyle((TextListItem)pointList.txPr.items.
						get(0), -1) ); 
			}
			
			if(pointList.dLblPos != null) {
				// The three positions are matched without regard to case; any other value leaves
				// position at its default.
				if(pointList.dLblPos.val.value().equalsIgnoreCase("inBase")) {
					style.position = "inBase";
				}
				
				if(pointList.dLblPos.val.value().equalsIgnoreCase("ctr")) {
					style.position = "ctr";
				}
				
				if(pointList.dLblPos.val.value().equalsIgnoreCase("inEnd")) {
					style.position = "inEnd";
				}
			}
			
			// Each show flag is set only by the presence of its node, whatever value that node
			// holds.
			if(pointList.showSerName != null)
				style.visible = true;
			
			if(pointList.showCatName != null)
				style.strikethrough = true;
			
			if(pointList.showLegendKey != null)
				style.underline = true;
			
			if(pointList.showPercent != null)
				style.italic = true;
			
			if(pointList.showVal != null)
				style.bold = true;
			
			if(pointList.separator != null) {
				// The separator text comes from pointList.getText(), and "," is used when it
				// returns null.
				style.separator = pointList.getText();

				if(style.separator == null) {
					style.separator = ",";
				}
			}
			
			newSeries.seriesNames = new Vector<LayoutOptions>(newSeries.lastRow);
			newSeries.seriesNames.add(style);
		}
		
		if(groupList != null) {
			if(groupList.effectList != null && groupList.effectList.session != null) {
				// The title is the text of the first cached point, which must be a TextPoint in a
				// non-empty list. Plain text is used only when there is no cache.
				ArrayList points = (ArrayList)groupList.effectList.session.items;
				
				if(points != null) {
					newSeries.title = ((TextPoint)points.get(0)).text;
				}
			} else if(groupList.text != null)
				newSeries.title = groupList.text;
		}
		
		if(shadeList != null) {
			List points = null;
			
			// Categories come from the first source found: effect list cache, then style
			// reference, then the numeric data of line properties.
			if(shadeList.effectList != null && shadeList.effectList.session != null) {
				points = shadeList.effectList.session.items;
			} else if(shadeList.styleReference != null) {
				points = shadeList.styleReference.items;
			} else if(shadeList.lineProperties != null)
				points = shadeList.lineProperties.numData.items;
			
			if(points != null) {
				// The category count fixes lastRow and the size of labels, which is created on the
				// first point.
				newSeries.lastRow = points.size();
				for(int i = 0; i < points.size(); i++) {
					String point;
					// -1 marks a non-numeric point, so a NumberPoint whose value is exactly -1 is
					// stored as raw text. Text that does not parse as a number throws
					// NumberFormatException.
					double blah = -1;
					Object pointObj = points.get(i);
					
					if(pointObj instanceof TextPoint) {
						point = ((TextPoint)pointObj).text;
					} else if(pointObj instanceof NumberPoint) {
						point = ((NumberPoint)pointObj).text7;
						blah = Double.parseDouble(point);
					}
					else
						point = null;
					
					DebugLog2.log(2, "Chart Category: %s\n", point);
				
					if(newSeries.labels == null)
						newSeries.labels = new String[newSeries.lastRow];
					
					if(i < newSeries.labels.length)
						if(blah != -1 && numberFormat != null) {
							// With a format code set, a numeric category such as 0.25 is stored as
							// formatNumber(0.25, -1, numberFormat) instead of its raw text.
							newSeries.labels[i] = chartState.textMeasurer.formatNumber(blah, -1, numberFormat);
						} else {
							newSeries.labels[i] = point;
						}
					else {
						DebugLog2.logMessage(1, "!!! Skipping chart label out of range\n");
					}
				}
			}
		}
		
		if(detailList != null) {
			if(detailList.pane != null && detailList.pane.numData != null && 
					detailList.pane.numData.name != null &&
					detailList.pane.numData.name.endsWith("%")) {
			}
			
			List points = null;
			
			if(detailList.pane != null && detailList.pane.numData != null)
				points = detailList.pane.numData.items;
			else if(detailList.frame != null)
				points = detailList.frame.items;
			
			if(points != null) {
				// lastCol is the value count. With no categories, lastRow takes it as well, so 4
				// values and no categories give lastRow 4.
				newSeries.lastCol = points.size();
				if(newSeries.lastRow == 0)
					newSeries.lastRow = newSeries.lastCol;
				
				for(int i = 0; i < points.size(); i++) {
					// Every value item is cast to NumberPoint, and its text must parse as a
					// number, otherwise the parse throws.
					NumberPoint point = (NumberPoint)points.get(i);
					
					DebugLog2.log(2, "Chart Value: %s\n", point.text7);
				
					Double value = new Double(point.text7);
					
					// The range is shared by every series added to chartState, so it grows across
					// series and never shrinks here.
					if(chartState.valueMax < value)
						chartState.valueMax = value;

					if(chartState.valueMin > value)
						chartState.valueMin = value;
					
					if(newSeries.values == null)
						newSeries.values = new double[newSeries.lastCol];
					
					if(i < newSeries.values.length)
						newSeries.values[i] = value;
					else {
						DebugLog2.logMessage(1, "!!! Skipping chart value out of range\n");
					}
				}
			}
		}
		
		// seriesList must already exist; onEnd creates it before parseChartSpace runs.
		chartState.seriesList.add(newSeries);
		
		return;
	}
	
	/**
	 * Used by the two chart kinds that carry marker and smoothing settings. Items that are not
	 * ContainerElement13 are skipped.
	 */
	private void addSeriesList(List list, boolean smoothed) {
		if(list != null) {
			for(int i = 0; i < list.size(); i++) {
				if(list.get(i) instanceof ContainerElement13) {
					ContainerElement13 list2 = (ContainerElement13)list.get(i);
					
					addSeries(list2.tx, list2.cat, list2.val, list2.spPr, list2.dLbls, list2.marker, smoothed);
				}
			}
		}
	}

	/**
	 * Walks the chart space in a fixed order: plot area fill and axes, chart-type children (which
	 * add the data series), axis records, plot border, then the title and legend.
	 * The title step can fall back to the first series title, so it has to run after
	 * the series are added.
	 */
	private void parseChartSpace(ShapeContainer2 chartSpace) {
		List chartList = null, seriesList;

		if(chartSpace != null) {
			// The plot area is created once and reused, so its settings can build up across calls.
			if(chartState.plotArea == null)
				chartState.plotArea = new DrawState();
			
			if(chartSpace.backWall != null && chartSpace.backWall.anchor != null && chartSpace.backWall.anchor.colorBlock != null) {
				// The back wall fill sets the left color and a constant right color. The plot area
				// fill further down replaces the whole CellFormatOptions, so it wins when both are
				// present.
				ReportPartContainer fill = chartSpace.backWall.anchor.colorBlock;

				if(fill.colors != null) {
					chartState.plotArea.textStyle = new CellFormatOptions();
					chartState.plotArea.textStyle.leftBorder = chartState.plotArea.textStyle.leftMargin = fill.colors.styleId.getInt();
					chartState.plotArea.textStyle.rightBorder = chartState.plotArea.textStyle.rightMargin = 0xFFFFFF;
				}
			}
			
			if(chartSpace.plotArea != null) {
				if(chartSpace.plotArea.chart != null && chartSpace.plotArea.chart.partElement != null) {
					ChartPartElement plotArea = chartSpace.plotArea.chart.partElement;
				
					// Two axes are created only when none exist yet. Both axis parsers return at
					// once while axes is null, so a chart space without this layout has its axis
					// records ignored.
					if(chartState.axes == null) {
						chartState.axisCount = 2;
						chartState.axes = new RenderState[chartState.axisCount];
						
						for(int i = 0; i < chartState.axisCount; i++)
							chartState.axes[i] = new RenderState();
					}
				
					StatsSnapshot bounds = computeBounds(plotArea);

					chartState.plotArea.bounds = new StatsSnapshot(bounds);
					
					//create axis according to bounds
					chartState.axes[0].layout.top = chartState.areaTop;
					chartState.axes[0].layout.bottom = chartState.areaTop;
					chartState.axes[0].layout.left = bounds.left;
					chartState.axes[0].layout.right = bounds.right;
					
					chartState.axes[1].layout.left = chartState.areaLeft;
					chartState.axes[1].layout.right = chartState.areaLeft;
					chartState.axes[1].layout.top = bounds.top;
					chartState.axes[1].layout.bottom = bounds.bottom;
				}
				
				chartList = (ArrayList)chartSpace.plotArea.contentList;
				
				if(chartList != null) {
					for(int i = 0; i < chartList.size(); i++) {
						// Each child's elementId selects a chart type code. An unknown id is
						// logged and leaves the type as it was.
						XmlElement3 child = (XmlElement3)chartList.get(i);
	
						switch(child.elementId) {
						case 260:
							chartState.options.setType(105);
							break;
						case 261:
							chartState.options.setType(6);
							break;
						case 308: {	
								ShapeContainer4 barChart = (ShapeContainer4)child;
								
								// Direction BAR gives type 2 and COL gives type 1; any other
								// direction leaves the type unchanged.
								if(barChart.barDir != null) {
									if(barChart.barDir.barDirection == BarDirection.BAR)
										chartState.options.setType(2);
									else if(barChart.barDir.barDirection == BarDirection.COL)
										chartState.options.setType(1);
								}
								
								if(barChart.grouping != null) {
									if(barChart.grouping.grouping == BarGrouping.PERCENT_STACKED) {
										chartState.options.percentStacked = true;
										chartState.options.stacked = true;
										chartState.marginTop = stackedOverlap;
									} else if(barChart.grouping.grouping == BarGrouping.STACKED) {
										chartState.options.stacked = true;
										chartState.marginTop = stackedOverlap;
									} 
								}
								
								// A missing gap width falls back to 150.
								if(barChart.gapWidth != null) {
									chartState.marginLeft = barChart.gapWidth.gapWidth;
								} else
									chartState.marginLeft = 150;
								
								parseDataSets(barChart.ser);
							}
							break;
						case 309: {	
								TableElement4 barChart = (TableElement4)child;
								
								if(barChart.styleRefs != null) {
									if(barChart.styleRefs.barDirection == BarDirection.BAR)
										chartState.options.setType(2);
									else if(barChart.styleRefs.barDirection == BarDirection.COL)
										chartState.options.setType(1);
								}
								
								if(barChart.rowProps != null) {
									if(barChart.rowProps.grouping == BarGrouping.PERCENT_STACKED) {
										chartState.options.percentStacked = true;
										chartState.options.stacked = true;
										chartState.marginTop = stackedOverlap;
									} else if(barChart.rowProps.grouping == BarGrouping.STACKED) {
										chartState.options.stacked = true;
										chartState.marginTop = stackedOverlap;
									} 
								}
								
								if(barChart.numberingRefs != null) {
									chartState.marginLeft = barChart.numberingRefs.gapWidth;
								} else
									chartState.marginLeft = 150;

								// This margin replaces the stacked overlap set just above, so
								// byteVal 40 gives marginTop -40 whatever the grouping.
								if(barChart.fontRefs != null) {
									chartState.marginTop = -1 * barChart.fontRefs.byteVal;
								}
								
								parseDataSets(barChart.tables);
							}
							break;
						case 399:
							chartState.options.setType(10);
							break;
						case 749:
							chartState.options.setType(7);
							break;
						case 1120: {	
								// Type 3 with optional stacking; its series go through
								// addSeriesList with their markers but without smoothing.
								BodyElement2 lineChart = (BodyElement2)child;
								chartState.options.setType(3);
								
								if(lineChart.background != null) {
									if(lineChart.background.value == ChartGrouping.PERCENT_STACKED) {
										chartState.options.percentStacked = true;
										chartState.options.stacked = true;
									} else if(lineChart.background.value == ChartGrouping.STACKED) {
										chartState.options.stacked = true;
									}	
								}
								
								addSeriesList(lineChart.rows, false);
							}
							break;
						case 1121: {
								FallbackElement32 areaChart = (FallbackElement32)child;

								// This case also selects type 3 and differs from the case above
								// only in passing a smoothing flag.
								chartState.options.setType(3);
								
								if(areaChart.groupingNode != null) {
									if(areaChart.groupingNode.value == ChartGrouping.PERCENT_STACKED) {
										chartState.options.percentStacked = true;
										chartState.options.stacked = true;
									} else if(areaChart.groupingNode.value == ChartGrouping.STACKED) {
										chartState.options.stacked = true;
									}	
								}
								
								// smoothing is optional; without that node the series are not
								// smoothed.
								addSeriesList(areaChart.childList, areaChart.smoothing != null && areaChart.smoothing.value);
							}
							break;
						case 1336:
							// A value of "bar" selects type 16, and any other value selects 17.
							if(((DocumentPartHandler2)child).fontTable.value.equals("bar"))
								chartState.options.setType(16);
							else 
								chartState.options.setType(17);
							break;
						case 1421: {	
								ContainerElement7 entity = (ContainerElement7)child;
								// Both of these cases select type 4 and read their series through
								// parsePieSeries.
								chartState.options.setType(4);
								parsePieSeries(entity.ser);
							}
							break;
						case 1422: {	
								SheetHolder entity = (SheetHolder)child;
		
								chartState.options.setType(4);
								parsePieSeries(entity.containers);
							}
							break;
						case 1518:
							chartState.options.setType(8);
							break;
						// This id is recognised, but it changes nothing.
						case 1625:
							break;
						case 1787:
							chartState.options.setType(11);
							break;
						case 1839:
							chartState.options.setType(108);
							break;
						case 1840:
							chartState.options.setType(9);
							break;
						default:
							DebugLog2.logMessage(1, "Chart type not found\n");
							break;
						}
					}
				}
				
				// Axis records are read after the chart children. RecordRouter items configure
				// axes[0], EventRouter items configure axes[1], and other kinds are skipped.
				seriesList = (ArrayList)chartSpace.plotArea.extraList;
				
				if(seriesList != null) {
					if(chartState.axes == null) {
					}
					
					//add series to chart
					for(int i = 0; i < seriesList.size(); i++) {
						if(seriesList.get(i) instanceof RecordRouter) {
							parseBarSeries((RecordRouter)seriesList.get(i));
						} else if(seriesList.get(i) instanceof EventRouter) {
							parseLineSeries((EventRouter)seriesList.get(i));
						}
					}
				}
				
				if(chartSpace.plotArea.table != null) {
					ShapePropertyElement plotSpace = chartSpace.plotArea.table;
					if(plotSpace.colorBlock != null) {
						ReportPartContainer fill = plotSpace.colorBlock;
		
						if(fill.colors != null) {
							// Unlike the back wall fill, this fill uses the same color on both
							// sides and sets topMargin to 1.
							chartState.plotArea.textStyle = new CellFormatOptions();
							chartState.plotArea.textStyle.rightBorder = chartState.plotArea.textStyle.rightMargin =
									fill.colors.styleId.getInt();
							chartState.plotArea.textStyle.leftBorder = chartState.plotArea.textStyle.leftMargin = fill.colors.styleId.getInt();
							chartState.plotArea.textStyle.topMargin = 1;
						}
					}
					
					if(plotSpace.lineProps != null) {
						if(plotSpace.lineProps.width != null) {
							// A border width both turns visible off and stores the width.
							chartState.plotArea.visible = false;
							chartState.plotArea.lineStyle.lineWidth = plotSpace.lineProps.width;
						}
						
						if(plotSpace.lineProps.colorChoice != null && plotSpace.lineProps.colorChoice.colors != null) {
							chartState.plotArea.lineStyle.color = plotSpace.lineProps.colorChoice.colors.styleId.getInt();
						}
						
						if(plotSpace.lineProps.dash != null) {
							if(plotSpace.lineProps.dash.value.equals("solid"))
								chartState.plotArea.lineStyle.pattern = 1; 
						}
					}
				}
			}
			
			if(chartSpace.title != null) {
				parseSeriesName(chartSpace.title);
			}
			
			if(chartSpace.legend != null) {
				// Legend parsing replaces chartState.chartDrawer, so a title parsed just above
				// sees only the drawer that existed before this step.
				parseAxis(chartSpace.legend);
			}
		}
	}

	/**
	 * Used for bar series. They get no marker and are never smoothed.
	 */
	private void parseDataSets(List dataList) {
		if(dataList != null) {
			for(int i = 0; i < dataList.size(); i++) {
				if(dataList.get(i) instanceof ContainerElement13) {
					ContainerElement13 graph = (ContainerElement13)dataList.get(i);

					addSeries(graph.tx, graph.cat, graph.val, graph.spPr, graph.dLbls, null, false);
				}
			}
		}
	}

	/**
	 * Adds series as parseDataSets does, then installs a new ownerUnit whenever the list is
	 * non-null, even when it is empty.
	 */
	private void parsePieSeries(List dataList) {
		if(dataList != null) {
			for(int i = 0; i < dataList.size(); i++) {
				if(dataList.get(i) instanceof ContainerElement13) {
					ContainerElement13 dataSet = (ContainerElement13)dataList.get(i);
					
					addSeries(dataSet.tx, dataSet.cat, dataSet.val, dataSet.spPr, dataSet.dLbls, null, false);
				}
			}

			chartState.ownerUnit = new LayoutMetrics2();
		}
	}

	/**
	 * Starts from chartState's default text style and overrides only the run properties that are
	 * present. Rotation -1 keeps the default slant.
	 */
	TextStyle2 createTextStyle(TextListItem textProps, int rotation)
	{
		String val;

		TextStyle2 style = chartState.getDefaultTextStyle();
		
		if(rotation != -1)
			style.slant = rotation;
		
		if(textProps.paragraphProps != null) {
			if(textProps.paragraphProps.runProperties != null) {
				if(textProps.paragraphProps.runProperties.lineEffect != null && textProps.paragraphProps.runProperties.lineEffect.typeface != null) {
					style.name = textProps.paragraphProps.runProperties.lineEffect.typeface;
				}
				
				if(textProps.paragraphProps.runProperties.fontSize != null) {
					// Font size is in hundredths of a point and is doubled after conversion, so
					// 1800 gives 36. 1050 gives 21 after truncation.
					style.rawSize = (int)(2 * (textProps.paragraphProps.runProperties.fontSize.floatValue() / 100));
				}
				
				// Only a true value is written, so a false flag keeps the default instead of
				// clearing it.
				if(textProps.paragraphProps.runProperties.bold != null && textProps.paragraphProps.runProperties.bold) {
					style.bold = textProps.paragraphProps.runProperties.bold;
				}
				
				if(textProps.paragraphProps.runProperties.italic != null && textProps.paragraphProps.runProperties.italic) {
					style.italic = textProps.paragraphProps.runProperties.italic;
				}
				
				if(textProps.paragraphProps.runProperties.underline != null) {
					val = textProps.paragraphProps.runProperties.underline.value();
				
					if(val != null)
						style.kind = UnderlineStyles.codeFor(val);
				}
				
				if(textProps.paragraphProps.runProperties.strike != null) {
					val = textProps.paragraphProps.runProperties.strike.value();
					
					// The strike value is not checked for null here, unlike the underline value
					// above.
					if(val.equals("sngStrike")) {
						style.fallbackFontName = true;
					} else if(val.equals("dblStrike")) {
						style.italicFlag = true;
					} else if(val.equals("noStrike")) {
						style.fallbackFontName = false;
					}
				}
				
				if(textProps.paragraphProps.runProperties.caption != null) {
					val = textProps.paragraphProps.runProperties.caption.value();
					
					// "all" and "none" switch tracking, while "small" only sets smallCaps and
					// never clears it.
					if(val.equals("all")) {
						style.tracking = true;
					} else if(val.equals("none")) {
						style.tracking = false;
					} else if(val.equals("small")) {
						style.smallCaps = true;
					}
				}
				
				if(textProps.paragraphProps.runProperties.kerning != null) {
					// The kerning value is read but has no effect on the style.
					textProps.paragraphProps.runProperties.kerning.intValue();
				}
				
				if(textProps.paragraphProps.runProperties.baseline != null) {
					val = textProps.paragraphProps.runProperties.baseline;
					
					// The baseline is divided by 1000 in integer math before the division by 100.
					// So 30000 gives scriptPosition 1 with ratio 0.3, and -25000 gives
					// scriptPosition 2 with strike ratio 0.25. 999 sets scriptPosition 1 with
					// ratio 0, and 0 changes nothing. Non-numeric text throws
					// NumberFormatException.
					int line = Integer.parseInt(val);
					
					if(line < 0) {
						float line2 = -line / 1000;
						style.scriptPosition = 2;
						style.strikeOffsetRatio = line2 / 100f;
					} else if(line > 0) {
						float line2 = line / 1000;
						style.scriptPosition = 1;
						style.underlineOffsetRatio = line2 / 100f;
					}
				}
				
				if(textProps.paragraphProps.runProperties.dashProps != null) {
					int theColor = textProps.paragraphProps.runProperties.dashProps.colors.styleId.getInt();
					
					// A color of -1 keeps the default color.
					if(theColor != -1)
						style.color = theColor;
				}
			}
		}
		
		return style;
	}
	
	/**
	 * Configures axes[1] from an EventRouter axis record and does nothing while axes is null.
	 * Scaling and position are read, but their values are not kept.
	 */
	void parseLineSeries(EventRouter vAxis) {
		if(chartState.axes != null) {
			chartState.axes[1].leftMargin = 1;
			
			if(vAxis.axId != null) {
				labelOffset = vAxis.axId.value;
			}
			
			if(vAxis.scaling != null) {
				if(vAxis.scaling.content != null) {
					vAxis.scaling.content.stringValue.toString();
				}
			}
			
			if(vAxis.axPos != null) {
				vAxis.axPos.panelType.value();
			}
			
			if(vAxis.majorTickMark != null) {
				// Tick marks map to cross 3, in 1, out 2 and anything else 0. A missing tick mark
				// node gives 2.
				if(vAxis.majorTickMark.tickMark.value().equals("cross"))
					chartState.axes[1].opacity = 3;
				else if(vAxis.majorTickMark.tickMark.value().equals("in"))
					chartState.axes[1].opacity = 1;
				else if(vAxis.majorTickMark.tickMark.value().equals("out"))
					chartState.axes[1].opacity = 2;
				else
					chartState.axes[1].opacity = 0;
			} else
				chartState.axes[1].opacity = 2;
			
			// Gridlines switch the axis on, and their line properties fill the axis format. Their
			// width is also copied to tracking.
			if(vAxis.majorGridlines != null) {
				chartState.axes[1].enabled = true;
				
				if(chartState.axes[1].format == null)
					chartState.axes[1].format = new SettingsSnapshot();
				
				if(vAxis.majorGridlines.child != null) {
					if(vAxis.majorGridlines.child.lineProps != null) {
						if(vAxis.majorGridlines.child.lineProps.width != null) {
							chartState.axes[1].format.lineWidth = vAxis.majorGridlines.child.lineProps.width;
							chartState.axes[1].format.visible = false;
							chartState.axes[1].tracking = vAxis.majorGridlines.child.lineProps.width;
						}
						
						if(vAxis.majorGridlines.child.lineProps.colorChoice != null && 
								vAxis.majorGridlines.child.lineProps.colorChoice.colors != null) {
							chartState.axes[1].format.color = vAxis.majorGridlines.child.lineProps.colorChoice.
								colors.styleId.getInt();
						}
						
						if(vAxis.majorGridlines.child.lineProps.dash != null) {
							if(vAxis.majorGridlines.child.lineProps.dash.value.equals("solid"))
								chartState.axes[1].format.pattern = 1; 
						}
					}
				}
			}
			
			if(vAxis.title != null) {
				parseSeriesName(vAxis.title);
			}
			
			if(vAxis.numFmt != null) {
				// The format code is stored only as the axis label. numberFormat is left alone, so
				// category formatting follows the horizontal axis.
				if(vAxis.numFmt.formatCode != null)
					chartState.axes[1].label = vAxis.numFmt.formatCode;
			}
			
			if(vAxis.tickLblPos != null) {
			}
			
			// These line properties write into the same format object as the gridlines, so they
			// override gridline width, color and pattern when both are present.
			if(vAxis.spPr != null) {
				if(vAxis.spPr.lineProps != null) {
					if(chartState.axes[1].format == null)
						chartState.axes[1].format = new SettingsSnapshot();
					
					if(vAxis.spPr.lineProps.width != null) {
						chartState.axes[1].format.lineWidth = vAxis.spPr.lineProps.width;
						chartState.axes[1].format.visible = false;
					}
				
					if(vAxis.spPr.lineProps.colorChoice != null && vAxis.spPr.lineProps.colorChoice.colors != null) {
						chartState.axes[1].format.color = vAxis.spPr.lineProps.colorChoice.colors.
								styleId.getInt();
					}
					
					if(vAxis.spPr.lineProps.dash != null) {
						if(vAxis.spPr.lineProps.dash.value.equals("solid"))
							chartState.axes[1].format.pattern = 1;
					}
				}
			}
		
			if(vAxis.txPr != null) {
				if(vAxis.txPr.rootItem != null) {
					if(vAxis.txPr.rootItem.angle != null)
						this.labelRotation = vAxis.txPr.rootItem.angle;
					
					if(labelRotation == 0)
						labelRotation = labelRotation + 90 >> 16;
				}
			}
			
			if(vAxis.txPr != null && vAxis.txPr.items != null) {
				if(vAxis.txPr.items.size() > 0) {
					TextListItem textProps = (TextListItem)vAxis.txPr.items.get(0);
					// Only the first text list item styles the labels, using the stored
					// labelRotation as slant.
					chartState.axes[1].setShadow(createTextStyle(textProps, labelRotation));
				}
			}
			
			if(vAxis.crossAx != null) {
			}
			
			if(vAxis.crosses != null) {
			}
			
			if(vAxis.crossBetween != null) {
			}
		}
	}
	
	@Override
	public void onStart(SaxContentHandler state) {
	}

	/**
	 * Builds a text element from a title node and appends it to chartState.elements. Bounds and
	 * shape properties are applied afterwards to the same object, which the vector holds by
	 * reference, so those later changes still reach the stored element.
	 */
	void parseSeriesName(ElementContainer5 header) {
		LayoutOptions style = new LayoutOptions();
		style.border = new DrawState();
		
		TextListItem textProps;
		
		// With a text reference, the element is added only when the first item has at least one
		// text element. The label is set only when that text is non-null.
		if(header.tx != null && header.tx.firstRef != null) {
			ObjectDispatcher element = header.tx.firstRef;

			//get text properties
			if(element.items != null) {
				if(element.items.size() > 0) {
					textProps = (TextListItem)element.items.get(0);
					
					if(textProps.textElements != null) {
						if(textProps.textElements.size() > 0) {
							TextElement4 text = (TextElement4)textProps.textElements.get(0);
							
							if(text.text != null) {
								style.label = text.text;
								
								//translate text props
								style.dataFormat = createTextStyle(textProps, -1);
							}
							
							// offsetY and indentLevel are set to 1 only when both a chart drawer
							// and a plot area exist at this point.
							if(chartState.chartDrawer != null) {
								if(chartState.plotArea != null) {
									style.offsetY = 1;
									style.indentLevel = 1;
								}
							}
							
							if(chartState.elements == null)
								chartState.elements = new Vector<LayoutOptions>();
							
							chartState.elements.add(style);
						}
					}
				}
			}
		} else if(header.tx == null) {
			if(header.txPr != null) {
				if(header.txPr.items != null) {
					if(header.txPr.items.size() > 0) {
						textProps = (TextListItem)header.txPr.items.get(0);
						
						// Without explicit text, the first series title becomes the label when any
						// series exist. The element is added even when neither source gives a
						// label.
						if(textProps.textElements != null && textProps.textElements.size() > 0) {
							TextElement4 text = (TextElement4)textProps.textElements.get(0);
							
							if(text.text != null) {
								style.label = text.text;
								
								//translate text props
								style.dataFormat = createTextStyle(textProps, -1);
							}
								
						} else if(chartState.seriesList.size() > 0) {
							style.label = ((SeriesOptions)chartState.seriesList.get(0)).title;
							//translate text props
							style.dataFormat = createTextStyle(textProps, -1);
						}
						
						if(chartState.elements == null)
							chartState.elements = new Vector<LayoutOptions>();
						
						chartState.elements.add(style);
					}
				}
			}
		}
		
		// Layout bounds, if present, come from computeBounds with the same host-size scaling as
		// the plot area.
		if(header.layout != null && header.layout.partElement != null) {
			StatsSnapshot bounds = computeBounds(header.layout.partElement);
			style.border.bounds = bounds;
		}
		
		if(header.spPr != null) {
			if(header.spPr.noFill != null) {
				// noFill unlocks the text style. A fill color goes to both margins, and topMargin
				// is set to 1.
				style.border.textStyle.locked = false;
			}
			
			if(header.spPr.colorBlock != null && header.spPr.colorBlock.colors != null) {
				style.border.textStyle.rightMargin = header.spPr.colorBlock.colors.styleId.getInt();
				style.border.textStyle.leftMargin = header.spPr.colorBlock.colors.styleId.getInt();
				style.border.textStyle.topMargin = 1;
			}
			
			if(header.spPr.lineProps != null) {
				if(header.spPr.lineProps.width != null) {
					style.border.lineStyle.lineWidth = header.spPr.lineProps.width;
				}
				
				if(header.spPr.lineProps.noFill != null) {
					style.border.visible = true;
				}
			}
		}
	}

	/**
	 * Configures axes[0] from a RecordRouter axis record and does nothing while axes is null. Many
	 * attributes go only into instance fields, and numberFormat is the one that later affects
	 * series labels.
	 */
	void parseBarSeries(RecordRouter hAxis) {
		if(chartState.axes != null) {
			chartState.axes[0].leftMargin = 1;
			
			if(hAxis.axId != null) {
				labelOffset = hAxis.axId.value;
			}
			
			if(hAxis.scaling != null) {
				// content is optional, as in parseLineSeries.
				if(hAxis.scaling.content != null)
					hAxis.scaling.content.stringValue.toString();
			}
			
			if(hAxis.axPos != null) {
				hAxis.axPos.panelType.value();
			}
	
			if(hAxis.title != null) {
				parseSeriesName(hAxis.title);
			}
			
			if(hAxis.numFmt != null) {
				if(hAxis.numFmt.formatCode != null) {
					// Shared with addSeries, where it formats numeric categories of series added
					// by a later parse.
					numberFormat = hAxis.numFmt.formatCode;
				
					chartState.axes[0].label = numberFormat;
				}
			}
			
			if(hAxis.tickLblPos != null) {
				titleText = hAxis.tickLblPos.value.value;
			}
			
			if(hAxis.majorTickMark != null) {
				// Uses the same tick mark mapping as the vertical axis, with 2 when the node is
				// missing.
				if(hAxis.majorTickMark.tickMark.value().equals("cross"))
					chartState.axes[0].opacity = 3;
				else if(hAxis.majorTickMark.tickMark.value().equals("in"))
					chartState.axes[0].opacity = 1;
				else if(hAxis.majorTickMark.tickMark.value().equals("out"))
					chartState.axes[0].opacity = 2;
				else
					chartState.axes[0].opacity = 0;
			} else
				chartState.axes[0].opacity = 2;
			
			if(hAxis.spPr != null) {
				ShapePropertyElement graphAxis = hAxis.spPr;
				
				if(graphAxis.colorBlock != null && graphAxis.colorBlock.colors != null) {
				}
				
				if(graphAxis.lineProps != null) {
					if(chartState.axes[0].format == null)
						chartState.axes[0].format = new SettingsSnapshot();
					
					// A width turns format visibility off, sets the line width and copies the
					// width to tracking.
					if(graphAxis.lineProps.width != null) {
						chartState.axes[0].format.visible = false;
						chartState.axes[0].format.lineWidth = graphAxis.lineProps.width;
						chartState.axes[0].tracking = graphAxis.lineProps.width;
					}
					
					if(graphAxis.lineProps.colorChoice != null && graphAxis.lineProps.colorChoice.colors != null) {
						chartState.axes[0].format.color = graphAxis.lineProps.colorChoice.colors.
								styleId.getInt();
					}
					
					if(graphAxis.lineProps.dash != null) {
						if(graphAxis.lineProps.dash.value.equals("solid"))
							chartState.axes[0].format.pattern = 1;
					}
				}
			}
		
			// Here gridlines only switch the axis on; their line properties are not read, unlike
			// in parseLineSeries.
			if(hAxis.majorGridlines != null) {
				chartState.axes[0].enabled = true;
			}
			
			if(hAxis.txPr != null) {
				if(hAxis.txPr.rootItem != null) {
					if(hAxis.txPr.rootItem.angle != null)
						this.rotation = hAxis.txPr.rootItem.angle;
				}
			}
			
			if(hAxis.txPr != null && hAxis.txPr.items != null) {
				if(hAxis.txPr.items.size() > 0) {
					TextListItem textProps = (TextListItem)hAxis.txPr.items.get(0);
					// If no angle has been read on this instance, rotation is still 0, so the
					// labels get slant 0.
					chartState.axes[0].setShadow(createTextStyle(textProps, this.rotation));
				}
			}
			
			if(hAxis.crossAx != null) {
				// These crossing, alignment and skip values are only kept in instance fields.
				extraOffset = hAxis.crossAx.value;
			}

			if(hAxis.crosses != null) {
				extraText = hAxis.crosses.value.value();
			}
			
			if(hAxis.lblAlgn != null) {
				extraLabel = hAxis.lblAlgn.label.value();
			}
			
			if(hAxis.lblOffset != null) {
				markerSize = hAxis.lblOffset.value;
			}
			
			if(hAxis.tickLblSkip != null) {
				this.horizontalOffset =hAxis.tickLblSkip.value;
			}
			
			if(hAxis.tickMarkSkip != null) {
				this.verticalOffset = hAxis.tickMarkSkip.value;
			}
		}
	}
	
	/**
	 * Registers this object as end listener for (1, 475), so the end of that element reaches
	 * onEnd. The lenient mode is turned on before parsing starts.
	 */
	void parseDocument(PackagePart eventMap, DiagramDescriptor ref) throws ParseException2  {
		SaxContentHandler piper = new SaxContentHandler(ref);
		piper.enableLenient();
		
		piper.addEndListener(this, 1, 475);
			
		piper.parse(eventMap);
	}
	
	/**
	 * Reads a legend node into a new ColumnLayout that always replaces chartState.chartDrawer,
	 * discarding any previous drawer and its settings.
	 */
	void parseAxis(LegendElement descriptor) {
		chartState.chartDrawer = new ColumnLayout();
		chartState.chartDrawer.isFixed = false;
		chartState.chartDrawer.isMultiColumn = true;
		
		//get geometry
		if(descriptor.layout != null && descriptor.layout.partElement != null) {
			StatsSnapshot bounds = computeBounds(descriptor.layout.partElement);
			// The drawer gets its own copy of the computed bounds.
			chartState.chartDrawer.container = new StatsSnapshot(bounds);
		}
		
		if(descriptor.txPr != null && descriptor.txPr.items != null) {
			if(descriptor.txPr.items.size() > 0) {
				TextListItem textProps = (TextListItem)descriptor.txPr.items.get(0);

				if(chartState.chartDrawer.previousRun == null)
					chartState.chartDrawer.previousRun = new LayoutOptions();
				
				chartState.chartDrawer.previousRun.setDataFormat(createTextStyle(textProps, -1));
			}
		}
		
		if(descriptor.spPr != null) {
			chartState.chartDrawer.runBox = new DrawState();
			
			if(descriptor.spPr.colorBlock != null) {
				ReportPartContainer fill = descriptor.spPr.colorBlock;
				
				if(fill.colors != null) {
					chartState.chartDrawer.runBox.textStyle = new CellFormatOptions();
					chartState.chartDrawer.runBox.textStyle.leftBorder = chartState.chartDrawer.runBox.textStyle.leftMargin = fill.colors.styleId.getInt();
					// As with the back wall fill, the left side takes the fill color and the right
					// side a constant.
					chartState.chartDrawer.runBox.textStyle.rightBorder = chartState.chartDrawer.runBox.textStyle.rightMargin = 0xFFFFFF;
				}
			}
			
			if(descriptor.spPr.lineProps != null) {
				CellProps borders = descriptor.spPr.lineProps;
				
				chartState.chartDrawer.runBox.visible = false;
				chartState.chartDrawer.runBox.lineStyle = new SettingsSnapshot();
				
				if(borders.colorChoice != null && borders.colorChoice.colors != null)
					chartState.chartDrawer.runBox.lineStyle.color = borders.colorChoice.colors.styleId.getInt();
				
				// Dash kinds group into 1 for dashes, 2 for dots, 3 for dash-dot and 4 for
				// dash-dot-dot; anything else, solid included, gives 0. An unrecognised value
				// leaves the pattern unset.
				if(borders.dash != null && DashType.fromValue(borders.dash.value) != null) {
					DashType line = DashType.fromValue(borders.dash.value);
					
					if(line.equals(DashType.DASH) || line.equals(DashType.SYS_DASH) || line.equals(DashType.LG_DASH)) {
						chartState.chartDrawer.runBox.lineStyle.pattern = 1;
					} else if(line.equals(DashType.DOT) || line.equals(DashType.SYS_DOT)) {
						chartState.chartDrawer.runBox.lineStyle.pattern = 2; 
					} else if(line.equals(DashType.DASH_DOT) || line.equals(DashType.SYS_DASH_DOT) || line.equals(DashType.LG_DASH_DOT)) {
						chartState.chartDrawer.runBox.lineStyle.pattern = 3; //dash-dot
					} else if(line.equals(DashType.SYS_DASH_DOT_DOT) || line.equals(DashType.LG_DASH_DOT_DOT)) {
						chartState.chartDrawer.runBox.lineStyle.pattern = 4;  //dash-dot-dot
					} else
						chartState.chartDrawer.runBox.lineStyle.pattern = 0;
				}
				
				if(borders.width != null)
					chartState.chartDrawer.runBox.lineStyle.lineWidth = borders.width;
			}
		}
		
		if(descriptor.legendPos != null) {
			if(descriptor.legendPos.placement == Placement2.R) {
				chartState.chartDrawer.alignment = 3;
				
				if(chartState.chartDrawer.container != null) {
					if(chartState.plotArea != null && chartState.plotArea.bounds != null) {
						// A right-placed legend switches to alignment 5 when its left edge lies
						// left of the plot's right edge. For example, legend left 400 and plot
						// right 450 gives 5. Without legend layout or plot bounds it stays 3.
						if(chartState.chartDrawer.container.left < chartState.plotArea.bounds.right) {
							chartState.chartDrawer.alignment = 5;
						}
					}
				}
			} else if(descriptor.legendPos.placement == Placement2.L) {
				chartState.chartDrawer.alignment = 4;
			} else if(descriptor.legendPos.placement == Placement2.T) {
				chartState.chartDrawer.alignment = 2;
			} else if(descriptor.legendPos.placement == Placement2.B) {
				chartState.chartDrawer.alignment = 0;
			} else
				chartState.chartDrawer.alignment = 3;

		}
	}

	/**
	 * Turns fractional layout values into positions by scaling with the host size. "edge" mode
	 * adds areaLeft or areaTop to the result. x and y are read without null checks, so both must
	 * be present.
	 */
	StatsSnapshot computeBounds(ChartPartElement plotSpace) {
		StatsSnapshot bounds = new StatsSnapshot();
		
		if(plotSpace.xMode != null && plotSpace.xMode.mode.value().equals("edge")) {
			bounds.left = chartState.areaLeft + (int)(chartState.hostWidth * plotSpace.x.value);
		} else
			bounds.left = (int)(chartState.hostWidth * plotSpace.x.value);
		
		if(plotSpace.wMode != null && plotSpace.wMode.mode.value().equals("edge")) {
			// In "edge" mode w gives the right edge itself; otherwise it is a width added to left.
			// For example, hostWidth 800, x 0.1 and w 0.5 in the default mode give left 80 and
			// right 480. A missing w gives a width of 500.
			bounds.right = chartState.areaLeft + (int)(chartState.hostWidth * plotSpace.w.value);
		} else if(plotSpace.w != null)
			bounds.right = bounds.left + (int)(chartState.hostWidth * plotSpace.w.value);
		else if(plotSpace.w == null)
			bounds.right = bounds.left + 500;
		
		if(plotSpace.yMode != null && plotSpace.yMode.mode.value().equals("edge")) {
			bounds.top = chartState.areaTop + (int)(chartState.hostHeight * plotSpace.y.value);
		} else
			bounds.top = (int)(chartState.hostHeight * plotSpace.y.value);
		
		// The bottom edge tests hMode, so the height mode is independent of the width mode.
		if(plotSpace.hMode != null && plotSpace.hMode.mode.value().equals("edge")) {
			// The same rule holds vertically, and a missing h gives a height of 200.
			bounds.bottom = chartState.areaTop + (int)(chartState.hostHeight * plotSpace.h.value);
		} else if(plotSpace.h != null)
			bounds.bottom = bounds.top + (int)(chartState.hostHeight * plotSpace.h.value);
		else if(plotSpace.h == null)
			bounds.bottom = bounds.top + 200;
		
		return bounds;
	}
	
	/**
	 * Handles only element 475, whose ancestor element must be a WorksheetElement3. It locks the
	 * converter, makes sure seriesList exists before any series is added, parses the sheet view
	 * chart space and then stores the series count.
	 */
	@Override
	public void onEnd(SaxContentHandler state) {
		ShapeContainer2 chart;
		ElementSlot context = state.getAncestor(0);
	
		switch(context.offset) {
		case 475:
			chartState.locked = true;
			
			if(chartState.seriesList == null)
				chartState.seriesList = new Vector<SeriesOptions>();
			
			chart = ((WorksheetElement3)context.element).sheetView;
			
			parseChartSpace(chart);
			
			chartState.seriesCount = chartState.seriesList.size();
			break;
	
		default:
			DebugLog2.logMessage(2, "ParseDrawingsX: Unknown Element\n");
			break;
		}
	}
}
