/*
 * Parses a diagram layout definition and, when its closing element arrives, turns it into
 * positioned drawing shapes on the parent layout's output. The constructor registers an end
 * listener and parses. onEnd for the definition element calls layoutDiagram, which walks the same
 * rule tree twice. The first pass (applyRules and its helpers) builds a tree of DiagramBox objects
 * holding algorithms, shape types, adjustments and constraint lists, and applyConstraints then
 * attaches each constraint to its target box. The second pass (runLayoutList and its helpers)
 * walks the rules against the data tree, looks each box up by name, computes its bounds from a
 * ScaleState and emits a shape with optional text, while the methods that indent DebugLog2 undo
 * their own changes before returning.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DiagramBuilder implements FileProcessor {
   /**
    * Parent layout that supplies the drawing area (offsetX, offsetY, extentX, extentY), the node
    * and edge style tables, the data tree root and the output target reached through
    * context.context.
    */
   private DiagramLayout context;
   
   DiagramBuilder(DiagramLayout parent, PackagePart diagPart, DiagramDescriptor diagDesc) 
   throws ParseException2 {
      // Set before parsing because parse can reach onEnd, and the layout code reads context, while
      // this constructor is still running.
      context=parent;
      SaxContentHandler sxh = new SaxContentHandler(diagDesc);
      sxh.enableLenient();
      // Registers this object for end events; 1092 is the element offset that onEnd handles.
      sxh.addEndListener(this, 4, 1092);
      // Parsing runs inside the constructor, so construction also does layout and drawing whenever
      // AppSettings.layoutDiagrams is set.
      sxh.parse(diagPart);
   }
   
   /**
    * Takes the label from the first selected point only, even when presOf selected several: its
    * shape's first list item, then that item's first text element. It returns null when any link
    * in that chain is missing, and layoutNode uses that null to skip drawing a TX box.
    */
   private String extractLabel(List<XPathNode> rl) {
      String text=null;
      DiagramPoint point;
      TextListItem tli;
      TextElement4 te4;
      if (rl != null) {
         point = rl.get(0).owner;
         if (point.shape != null && point.shape.items != null) {
            if (point.shape.items.get(0) != null) {
               tli = (TextListItem)point.shape.items.get(0);
               if (tli != null && tli.elements != null && tli.elements.get(0) != null) {
                  te4 = (TextElement4)tli.elements.get(0);
                  if (te4 != null) {
                     if (text==null) { text=""; }
                     text += te4.text;
                  }
               }
            }
         }
      }
      return text;
   }
   
   /**
    * Builds one ScaleState per data node for linear and cycle algorithms, and a single state for
    * composite. An unknown direction or algorithm gives an empty list, so runForEach then
    * processes no nodes. Positions are absolute, taken from context's drawing area rather than
    * from lbox's bounds.
    */
   private List makeNodes(DiagramBox lbox, int cnt) {
      List list=new ArrayList();
      ScaleState xyz;
      int i;
      if (lbox.shapeRef == AlgorithmType.LIN) {
         // Default direction when the algorithm gave no LIN_DIR parameter.
         String dir = "fromL";
         if (lbox.textKey != null) {
            dir = lbox.textKey;
         }
         if (dir.equalsIgnoreCase("fromL")) {
            for (i=0; i<cnt; i++) {
               xyz = new ScaleState();
               xyz.xScale = 1.0/(double)cnt;
               xyz.yScale = 1.0/(double)cnt;
               // Integer division: extentX 1000 and cnt 3 give a step of 333, so nodes sit at
               // offsetX+0, +333 and +666, all at the vertical middle.
               xyz.xIndex = context.offsetX + (context.extentX/cnt)*i;
               xyz.yIndex = context.offsetY + context.extentY/2;
               list.add(xyz);
            }
         } else if (dir.equalsIgnoreCase("fromT")) {
            // Same as fromL with the axes swapped: x is fixed at mid-width and y steps by
            // extentY/cnt.
            for (i=0; i<cnt; i++) {
               xyz = new ScaleState();
               xyz.xScale = 1.0/(double)cnt;
               xyz.yScale = 1.0/(double)cnt;
               xyz.xIndex = context.offsetX + context.extentX/2;
               xyz.yIndex = context.offsetY + (context.extentY/cnt)*i;
               list.add(xyz);
            }
         } else {
            reportError("dir:"+dir);
         }
      } else if (lbox.shapeRef == AlgorithmType.CYCLE) {
         // Angle 0 is at the top because x adds sin and y subtracts cos, so the nodes run
         // clockwise on screen. Example: cnt 4 on a 900 by 900 area at 0,0 gives centre 450,450
         // and radius 300, so the nodes are at (450,150), (750,450), (450,750) and (150,450).
         double interval = 2.0*Math.PI/(double)cnt;
         int cx = context.offsetX+(context.extentX/2);
         int cy = context.offsetY+(context.extentY/2);
         for (int j=0; j<cnt; j++) {
            xyz = new ScaleState();
            xyz.offset=j*interval;
            xyz.xIndex=cx+(int)(context.extentX/3*Math.sin(xyz.offset));
            xyz.yIndex=cy-(int)(context.extentY/3*Math.cos(xyz.offset));
            xyz.xScale = 0.333;
            xyz.yScale = 0.333;
            list.add(xyz);
         }
      } else if (lbox.shapeRef == AlgorithmType.COMPOSITE) {
         // Composite yields one state whatever the count, so only the first selected node is laid
         // out. Its cachedRatio carries the AR value that applyRules parsed.
         if (cnt > 0) {
            xyz = new ScaleState();
            xyz.cachedRatio = lbox.scaleFactor;
            list.add(xyz);
         }
      } else {
         reportError("algType1:"+lbox.shapeRef);
      }
      return list;
   }
   
   /**
    * Second-pass choose: runs the children of the first if block whose condition holds, or the
    * else body when none does, through runLayoutList. As shown, every path hands back the node it
    * was given.
    */
   private XPathNode resolveChoose(NamedElement choose, 
   DiagramBox lbox, XPathNode xp, ScaleState state) 
   throws ParseException2 {
      DebugLog2.log(11, "))choose name: %s\n", choose.name);
      DebugLog2.addIndent(11, 4);
      LocationStep ifBlock;
      String blockName;
      NamedContainer2 elseBody;
      // first
      for (Iterator itr=choose.items.iterator(); itr.hasNext();) {
         ifBlock=(LocationStep)itr.next();
         if (testCondition(ifBlock, lbox, xp)) {
            DebugLog2.addIndent(11, 4);
            xp = runLayoutList(ifBlock.children, lbox, xp, state);
            DebugLog2.addIndent(11, -4);
            // The second decrement undoes the entry indent before the early return.
            DebugLog2.addIndent(11, -4);
            return xp;
         }
      }
      // otherwise
      elseBody=choose.bodyPart;
      // Reached only when no if block matched; bodyPart must be present because its name and
      // children are read directly.
      blockName=elseBody.name;
      DebugLog2.logMessage(11, "))else name:"+blockName+"\n");
      DebugLog2.addIndent(11, 4);
      xp = runLayoutList(elseBody.children, lbox, xp, state);
      DebugLog2.addIndent(11, -4);
      DebugLog2.addIndent(11, -4);
      return xp;
   }
   
   /**
    * Second-pass interpreter for one rule list: presOf binds data, layout nodes are drawn, choose
    * picks a branch and forEach repeats over the data. Other element ids, such as constraint or
    * algorithm lists, are skipped without a log line because applyRules already took them in the
    * first pass. A null list is treated as empty.
    */
   private XPathNode runLayoutList(List layout, DiagramBox lbox,
   XPathNode xp, ScaleState state) throws ParseException2 {
      NamedElement nelem;
      DiagramLayoutElement layoutNode;
      ChartSeriesData for_each;
      ChartDataParser presOf;
      List<XPathNode> rl;
      for (Iterator it=layout == null ? null : layout.iterator(); 
      it != null && it.hasNext(); ) {
         XmlElement3 elem = (XmlElement3)it.next();
         switch (elem.elementId) {
            case 1456: {
               presOf = (ChartDataParser)elem;
               DebugLog2.logMessage(11, "))presOf");
               if (presOf.axes != null) {
                  DebugLog2.log(11, " axis:%s", 
                     ((AxisType)presOf.axes.get(0)).value());
               }
               DebugLog2.logMessage(11, "\n");
               // Only a presOf with an axis selects data. A non-empty selection becomes frameRef,
               // the points a TX box later takes its label from in layoutNode.
               if (presOf.axes != null) {
                  rl = xp.selectFromPath(presOf);
                  if (rl != null && rl.size() > 0) {
                     lbox.frameRef = rl;
                  } else {
                     reportError("presOf with no target");
                  }
               }
               break;
            }
            case 1095: {
               layoutNode=(DiagramLayoutElement)elem;
               // Bounds for this node come from state, passed unchanged from the enclosing forEach
               // or the initial empty state.
               layoutNode(layoutNode, lbox, xp, state);
               break;
            }
            case 482: {
               nelem=(NamedElement)elem;
               // xp is reassigned from the branch result so later siblings continue from it.
               xp = resolveChoose(nelem, lbox, xp, state);
               break;
            }
            case 893: {
               for_each=(ChartSeriesData)elem;
               runForEach(for_each, lbox, xp);
               break;
            }
         }
      }
      return xp;
   }

   /**
    * First-pass layout node: adds a child box under the same name that layoutNode later looks up
    * with findChild, then records the node's rules on that child. No data or geometry is involved.
    */
   private void applyLayoutNode(DiagramLayoutElement layoutNode, 
   DiagramBox lbox, XPathNode xp) {
      DebugLog2.log(11, "))layout node:%s\n", layoutNode.name);
      DebugLog2.addIndent(11,4);
      DiagramBox lbox2 = lbox.addChild(layoutNode.name);
      applyRules(layoutNode.children, lbox2, xp);
      DebugLog2.addIndent(11,-4);
   }
   
   /**
    * Draws one layout node in the second pass. Styles are looked up, the box takes constraints
    * from its parent and bounds from state, and then the node's children run. Only afterwards is
    * the box's own shape opened and closed, so shapes of nested layout nodes are emitted before
    * their parent's shape. Running the children first also lets a presOf set frameRef before the
    * label is read.
    */
   private void layoutNode(DiagramLayoutElement layoutNode, DiagramBox lbox, 
   XPathNode xp, ScaleState state) throws ParseException2 {
      DrawingShape shape;
      // The box must exist from the first pass; a name never added by applyLayoutNode gives null
      // here.
      DiagramBox lbox2 = lbox.findChild(layoutNode.name);
      NamedElement4 series;
      NamedElement4 grid;
      DebugLog2.log(11, "))layout node:%s\n", layoutNode.name);
      // With a style label both tables are searched by it; otherwise each falls back to its
      // default entry. Styling below is applied only when both lookups return non-null.
      if (layoutNode.styleLabel != null) {
         series=context.nodeLayout.findStyleByPattern(layoutNode.styleLabel);
         grid=context.edgeLayout.findNodeByName(layoutNode.styleLabel);
      } else {
         series=context.nodeLayout.getDefaultStyle();
         grid=context.edgeLayout.selectFirstNode();
      }
      // Parent constraints are applied before computeBounds. The centre is the midpoint, so left
      // 100 and right 300 give centerX 200.
      lbox2.applyConstraints(lbox);
      lbox2.computeBounds(state);
      lbox2.centerX=(lbox2.bounds.left+lbox2.bounds.right)/2;
      lbox2.centerY=(lbox2.bounds.top+lbox2.bounds.bottom)/2;
      DebugLog2.log(11, "  dimensions:", layoutNode.name);
      DebugLog2.log(11, " %d/%d/%d", 
         lbox2.bounds.left, lbox2.bounds.w, lbox2.bounds.right); 
      DebugLog2.log(11, " %d/%d/%d", 
         lbox2.bounds.top, lbox2.bounds.height, lbox2.bounds.bottom);
      DebugLog2.log(11," shape:%s\n",lbox2.linkName);
      DebugLog2.log(11, "  alg:%s\n", lbox2.shapeRef.toString());
      DebugLog2.addIndent(11,4);
      runLayoutList(layoutNode.children, lbox2, xp, state);
      DebugLog2.addIndent(11,-4);
      String label=null;
      // A text box whose data point has no text gets its shape type cleared, so no empty shape is
      // drawn for it.
      if (lbox2.shapeRef==AlgorithmType.TX) {
         label=extractLabel(lbox2.frameRef);
         if (label==null) {
            lbox2.linkName=null;
         }
      }

      if (lbox2.linkName != null) {
         shape = new DrawingShape();
         shape.type = ShapeTypes.getType(lbox2.linkName);
         // Anchor and no-wrap are fixed for every diagram shape, and the zero insets let text use
         // the whole box.
         shape.textAnchor = 4;
         shape.textNoWrap=true;
         shape.setLeft(lbox2.bounds.left);
         shape.setRight(lbox2.bounds.right);
         shape.setTop(lbox2.bounds.top);
         shape.setBottom(lbox2.bounds.bottom);
         shape.textLeftInset=0; shape.textRightInset=0;
         shape.textTopInset=0; shape.textBottomInset=0;
         // Example: a box 0..1000 by 0..1000 gives x=500, y=500, r=500, so left 250, right 750,
         // top 250, bottom 750.
         if (shape.type == 19) {
            // centre the shape on the box, sized by half its width
            int x,y,r;
            x = shape.getLeft(0)+(shape.getRight(0)-shape.getLeft(0))/2;
            y = shape.getTop(0)+(shape.getBottom(0)-shape.getTop(0))/2;
            r = (shape.getRight(0)-shape.getLeft(0))/2;
            shape.setLeft(x-r/2);
            shape.setRight(shape.getLeft(0)+r);
            shape.setTop (y-r/2);
            shape.setBottom(shape.getTop(0)+r);
            Double adj=lbox2.attributes.get(1);
            if (adj != null) {
               // Adjustment values are converted to 16.16 fixed point, so 3.0 becomes 196608 and
               // 0.5 becomes 32768.
               shape.customGeometry.adjust1 = (int)(adj.doubleValue()*65536.0);
            }
            adj=lbox2.attributes.get(2);
            if (adj != null) {
               shape.customGeometry.adjust2 = (int)(adj.doubleValue()*65536.0);
            }
         } else if (shape.type == 20) {
            // Type 20 keeps the box bounds and is only flipped vertically.
            shape.flipVertical = true;
         }
         // A shape with inverted extents or a negative left edge is logged and not emitted at all,
         // label included.
         if ( shape.getRight(0) < shape.getLeft(0) 
         || shape.getBottom(0) < shape.getTop(0)) {
            reportError("bogus drawing");
         } else if ( shape.getLeft(0) < 0 ) {
            reportError("out of range drawing");
         } else {
            if (series != null && grid != null) {
               context.nodeLayout.applyRowData(series.properties.lnRef, shape);
               // A line that is shown takes its color through the grid (color) style after the
               // series line properties are applied.
               if (!shape.lineStyle.hidden) {
                  shape.lineStyle.color =
                     context.edgeLayout.applyLine(grid, shape.lineStyle.color);
               }
               context.nodeLayout.applyColumnData(series.properties.fillRef, shape);
               // A fill that is enabled has its color passed through the grid style, the same way
               // as a visible line.
               if (shape.fillStyle.fillEnabled) {
                  shape.fillStyle.fillColor = 
                     context.edgeLayout.applyFill(grid,shape.fillStyle.fillColor);
               }
            }
            // Text must be added between openShape and closeShape so that it belongs to this
            // shape.
            LayoutHandler drawing = new LayoutHandler(shape);
            DebugLog2.log(11,"  >DrawingItem [Diagram] type=%s\n",lbox2.linkName);
            context.context.openShape(drawing);
            // label is non-null only for a TX box whose first data point has text.
            if (label != null) {
               DebugLog2.addIndent(11, 4);
               TextStyle2 style = new TextStyle2(context.context.context);
               if (series != null && grid != null) {
                  context.nodeLayout.applyCellStyle(series.properties.fontRef, style);
               } else {
                  // Without both styles the font name falls back to a fixed name; the size comes
                  // from the box in either case.
                  style.name="Times-New-Roman";
               }
               style.rawSize=lbox2.getPrimaryFontSize();
               CellAlignment cell = new CellAlignment();
               DebugLog2.logMessage(11,">Para [Diagram]\n");
               context.context.openParagraph(cell);
               DebugLog2.addIndent(11, 4);
               DebugLog2.log(11,">[%s]\n",label);
               context.context.addText(label, style);
               DebugLog2.addIndent(11, -4);
               context.context.closeParagraph();
               DebugLog2.addIndent(11, -4);
            }
            context.context.closeShape();
         }
      }
   }
   
   /**
    * First-pass counterpart of resolveChoose: it picks a branch the same way but only records
    * rules, so only the boxes of the chosen branch are created. Conditions read the data tree root
    * and box state rather than xp, which is null in this pass.
    */
   private void applyChoose(NamedElement nelem, 
   DiagramBox lbox, XPathNode xp) {
      DebugLog2.log(11, "))choose name: %s\n", nelem.name);
      DebugLog2.addIndent(11, 4);
      LocationStep ifBlock;
      String blockName;
      NamedContainer2 bodyPart;
      for (Iterator itr=nelem.items.iterator(); itr.hasNext();) {
         ifBlock=(LocationStep)itr.next();
         if (testCondition(ifBlock, lbox, xp)) {
            DebugLog2.addIndent(11, 4);
            applyRules(ifBlock.children, lbox, xp);
            DebugLog2.addIndent(11, -4);
            DebugLog2.addIndent(11, -4);
            return;
         }
      }
      bodyPart=nelem.bodyPart;
      blockName=bodyPart.name;
      DebugLog2.logMessage(11, "))else name:"+blockName+"\n");
      DebugLog2.addIndent(11, 4);
      applyRules(bodyPart.children, lbox, xp);
      DebugLog2.addIndent(11, -4);
      DebugLog2.addIndent(11, -4);
   }
   
   /**
    * First-pass forEach records its children once, without selecting any data. Every repetition in
    * the second pass therefore finds and reuses the same named child box, with its bounds
    * recomputed from each ScaleState.
    */
   private void applyForEach(ChartSeriesData for_each, 
   DiagramBox lbox, XPathNode xp) {         
      DebugLog2.log(11, "))forEach name:%s", for_each.name);
      DebugLog2.logMessage(11,"\n");
      DebugLog2.addIndent(11, 4);
      applyRules(for_each.children, lbox, xp);
      DebugLog2.addIndent(11, -4);
   }
   
   /**
    * First-pass interpreter: each element records its effect on lbox instead of drawing. Most
    * cases overwrite a field of the current box, so a later element of the same kind replaces an
    * earlier one; with two alg elements the second shapeRef wins. Unknown ids are logged and
    * ignored.
    */
   private void applyRules(List rules, DiagramBox lbox, XPathNode xp) {
      DiagramAlgorithm ruleElem;
      PicShapeNode picElem;
      ItemListElement11 ruleSet;
      ListElementCollector constrSet;
      NamedElement itNode;
      ChartSeriesData forEach;
      DiagramLayoutElement layoutNode;
      ConditionHandler constr;
      ConstraintElement rule;
      ChartDataParser presOf;
      ChildSlots varSet;
      for (Iterator it=rules==null?null:rules.iterator(); 
      it != null && it.hasNext(); ) {
         XmlElement3 elem = (XmlElement3)it.next();
         switch (elem.elementId) {
            case 1456: {
               presOf = (ChartDataParser)elem;
               DebugLog2.logMessage(11, "))presOf");
               if (presOf.axes != null) {
                  DebugLog2.log(11, " axis:%s", 
                        ((AxisType)presOf.axes.get(0)).value());
               }
               if (presOf.ptTypes != null) {
                  // Only the first ptType is kept; extra values are reported but not used.
                  lbox.ptType = (NodeTestType)presOf.ptTypes.get(0);
                  DebugLog2.log(11, " type:%s", 
                     ((NodeTestType)presOf.ptTypes.get(0)).value());
                  if (presOf.ptTypes.size() > 1) {
                     reportError("multi-valued ptType");
                  }
               }
               DebugLog2.logMessage(11, "\n");
               break;
            }
            case 2027: {
               DebugLog2.logMessage(11, "))varLst");
               varSet=(ChildSlots)elem;
               // varLst and ruleLst are only logged, and nothing from them reaches the box.
               if (varSet.table != null && varSet.table.styleVal != null) {
                  DebugLog2.log(11, " dir:%s", varSet.table.styleVal);
               }
               if (varSet.lock != null && varSet.lock.valueType != null) {
                  DebugLog2.log(11, " resizeHandles:%s", varSet.lock.valueType);
               }
               DebugLog2.logMessage(11, "\n");
               break;
            }
            case 1601: {
               DebugLog2.logMessage(11, "))ruleLst\n");
               ruleSet=(ItemListElement11)elem;
               if (ruleSet.items != null) {
                  for (Iterator it2=ruleSet.items.iterator(); it2.hasNext(); ) {
                     rule=(ConstraintElement)it2.next();
                     DebugLog2.logMessage(11, "  rule type:"+rule.type.value()+"\n");
                  }
               }
               break;
            }
            case 552: {
               DebugLog2.logMessage(11, "))constrLst\n");
               constrSet = (ListElementCollector)elem;
               // Stored but not applied here: applyConstraints reads styleRef from every box only
               // after the whole box tree has been built.
               lbox.styleRef = constrSet;
               if (constrSet.m_lst != null) {
                  for (Iterator it2=constrSet.m_lst.iterator(); it2.hasNext(); ) {
                     constr=(ConditionHandler)it2.next();
                     DebugLog2.logMessage(11, "  constraint type:"+constr.typeFor.value()+
                        " for:"+constr.factorFor+
                        " forName:"+constr.forName+
                        " refType:"+constr.refType+
                        " fact:"+constr.factValue+
                        " ptType:"+constr.ptTypeFor+
                        " refType:"+constr.refType+"\n");
                  }
               }
               break;
            }
            case 1095: {
               layoutNode=(DiagramLayoutElement)elem;
               applyLayoutNode(layoutNode, lbox, xp);
               break;
            }
            case 482: {
               itNode=(NamedElement)elem;
               applyChoose(itNode, lbox, xp);
               break;
            }
            case 893: {
               forEach=(ChartSeriesData)elem;
               applyForEach(forEach, lbox, xp);
               break;
            }
            case 214: {
               ruleElem=(DiagramAlgorithm)elem;
               DebugLog2.log(11, "))alg type:%s", ruleElem.type.value());
               lbox.shapeRef = ruleElem.type;
               if (ruleElem.items != null) {
                  for (Iterator it2=ruleElem.items.iterator(); it2.hasNext();) {
                     DiagramParam t = (DiagramParam)it2.next();
                     DebugLog2.log(11, " "+t.type.value()+":%s", t.value);
                     // LIN_DIR sets the direction makeNodes reads ("fromL" or "fromT"). AR is
                     // parsed from trimmed text into scaleFactor, which composite states copy as
                     // cachedRatio.
                     if (t.type == LayoutAttribute.LIN_DIR) {
                        lbox.textKey=t.value;
                     } else if (t.type == LayoutAttribute.AR) {
                        lbox.scaleFactor = Double.valueOf(t.value.trim());
                     }
                  }
               }
               DebugLog2.logMessage(11, "\n");
               break;
            }
            case 1665: {
               picElem=(PicShapeNode)elem;
               DebugLog2.log(11, "))shape type:%s\n", picElem.type);
               if (picElem.type != null) {
                  lbox.linkName = picElem.type;
                  if (picElem.childNode != null && picElem.childNode.points != null) {
                     for (Iterator it2=picElem.childNode.points.iterator(); it2.hasNext(); ) {
                        DataPoint dp=(DataPoint)it2.next();
                        // Adjustment points are keyed by integer index; layoutNode reads keys 1
                        // and 2 for shape type 19 and converts them to fixed point.
                        int ix=(int)dp.index;
                        double value=dp.value;
                        lbox.attributes.put(ix, value);
                     }
                  }
               }
               break;
            }
            default: {
               DebugLog2.logMessage(11, "))Diagram ???\n");
               break;
            }
         }
      }
   }
   
   /**
    * Evaluates one if block. CNT compares the number of nodes the block selects from the data tree
    * root with val parsed as an integer, and VAR compares the box's mapped value for arg with val
    * as a string. An unsupported function or operator is reported and counts as false, so the
    * choose moves on to later blocks or the else body. Example: 3 nodes with op GT and val 2 gives
    * 3 <= 2 false, so result stays true.
    */
   private boolean testCondition(LocationStep ifBlock, DiagramBox lbox, XPathNode xp) {
      boolean result=true;
      DebugLog2.logMessage(11, "))if name:"+ifBlock.name);
      if (ifBlock.axes != null) {
         DebugLog2.logMessage(11, " <axis>");
      }
      if (ifBlock.ptTypes != null) {
         DebugLog2.logMessage(11, " <ptType>");
      }
      if (ifBlock.stValues != null) {
         DebugLog2.logMessage(11, " <st>");
      }
      if (ifBlock.counts != null) {
         DebugLog2.logMessage(11, " <cnt>");
      }
      DebugLog2.logMessage(11," func:"+ifBlock.func);
      if (ifBlock.arg != null) {
         DebugLog2.logMessage(11," arg:"+ifBlock.arg);
      } 
      DebugLog2.logMessage(11," op:"+ifBlock.op);
      DebugLog2.logMessage(11," val:"+ifBlock.val);
      DebugLog2.logMessage(11, "\n");
      int cnt, val;
      String dir, sval;
      switch (ifBlock.func) {
         case CNT: {
            // Counting starts at the data tree root, not at xp, so both passes get the same
            // answer.
            cnt = context.textLayout.rootNode.countNodes(ifBlock);
            val = Integer.parseInt(ifBlock.val);
            switch (ifBlock.op) {
               case EQU:
                  if (cnt != val) { result=false; }
                  break;
               case GT:
                  if (cnt <= val) { result=false; }
                  break;
               case GTE:
                  if (cnt < val) { result=false; }
                  break;
               default:
                  reportError("op:"+ifBlock.op);
                  result=false;
                  break;
            }
            break;
         }
         case VAR: {
            dir = lbox.mapDirection(ifBlock.arg);
            sval = ifBlock.val;
            switch (ifBlock.op) {
               case EQU:
                  result=dir.equals(sval);
                  break;
               default:
                  reportError("op:"+ifBlock.op);
                  result=false;
                  break;
            }
            break;
         }
         default:
            reportError("func:"+ifBlock.func);
            result=false;
            break;
      }
      return result;
   }
   
   /**
    * Same first-item, first-element walk as extractLabel, but for a single point; only the log
    * line in runForEach uses it.
    */
   private String readNodeText(DiagramPoint point) {
      String text=null;
      TextListItem tli;
      TextElement4 te4;
      if (point.shape != null && point.shape.items != null) {
         if (point.shape.items.get(0) != null) {
            tli = (TextListItem)point.shape.items.get(0);
            if (tli != null && tli.elements != null && tli.elements.get(0) != null) {
               te4 = (TextElement4)tli.elements.get(0);
               if (te4 != null) {
                  if (text==null) { text=""; }
                  text += te4.text;
               }
            }
         }
      }
      return text;
   }
   
   /**
    * Second-pass forEach: selects data nodes from xp, builds states with makeNodes and runs the
    * children once per state, with the matching node as the new xp. Only the "ch" axis is
    * processed; a missing axis leaves "" and everything is skipped.
    */
   private void runForEach(ChartSeriesData for_each, DiagramBox lbox, XPathNode xp) 
   throws ParseException2 {
      int i;
      List<XPathNode> rl = xp.selectFromFilter(for_each);
      int cnt=rl.size();
      DebugLog2.log(11, "))forEach %s",for_each.name);
      String axis="";
      if (for_each.entries != null) {
         axis=((AxisType)for_each.entries.get(0)).value();
         DebugLog2.log(11, " axis:%s", axis);
      }
      DebugLog2.log(11,"%d node(s)\n",cnt);
      if (!axis.equals("ch")) {
         DebugLog2.logMessage(11, "  skipping...\n");
      } else {
         i=0;

         // States and nodes pair by index. makeNodes returns at most cnt states, so rl.get(i)
         // stays in range, and fewer states (composite or an unknown algorithm) leave the later
         // nodes unprocessed.
         for (Iterator it=makeNodes(lbox, cnt).iterator(); it.hasNext(); ) {
            ScaleState state = (ScaleState)it.next();
            DebugLog2.log(11, "  NODE %s\n", readNodeText(rl.get(i).owner));
            DebugLog2.addIndent(11, 4);
            runLayoutList(for_each.children, lbox, rl.get(i), state);
            DebugLog2.addIndent(11, -4);
            i++;
         }
      }
   }
   
   /**
    * Two passes over the same rule list. applyRules builds the DiagramBox tree and collects
    * constraints without drawing. runLayoutList then places and emits shapes.
    */
   private void layoutDiagram(DiagramLayoutDef el) throws ParseException2{
      // root is a placeholder box with no rules of its own. The border element is wrapped in a
      // one-element list so both passes can start from it like any other rule list.
      DiagramBox root = new DiagramBox("root");
      List rules = new ArrayList();
      rules.add(el.border);
      // null xp is enough here because the first pass never reads data nodes.
      applyRules(rules, root, null);
      DebugLog2.logMessage(11,"\n");
      applyConstraints(root);
      DebugLog2.logMessage(11,"\n");
      // where do marker widths/heights get grabbed...
      DiagramBox lbox = (DiagramBox)root.children.get(0);
      lbox.constraintValues.put("w",(double)context.extentX);
      lbox.constraintValues.put("h",(double)context.extentY);
      lbox.constraintValues.put("l",(double)context.offsetX);
      lbox.constraintValues.put("t",(double)context.offsetY);
      ScaleState xyz = new ScaleState();
      DebugLog2.log(11, "))Print phase: %s\n", context.layoutName);
      // The second pass starts at root with the data tree root and an empty state, so the border's
      // layout node finds the child prepared above.
      runLayoutList(rules, root, context.textLayout.rootNode, xyz);
   }
   
   /**
    * Works depth first from root. Each constraint declared on a box is attached to the box
    * resolveTarget picks, with resolveSource giving the referenced box; a constraint with no
    * target is reported and dropped. A box's own list is handled before its children are visited.
    */
   private void applyConstraints(DiagramBox lbox) {
      DiagramBox parent=null;
      ListElementCollector constrSet;
      ConditionHandler constr;
      DebugLog2.log(11, "))layout %s\n", lbox.name);
      constrSet = lbox.styleRef;
      if (constrSet != null && constrSet.m_lst != null) {
         for (Iterator it=constrSet.m_lst.iterator(); it.hasNext(); ) {
            constr=(ConditionHandler)it.next();
            DebugLog2.log(11, "  constraint type:%s", constr.typeFor.value());
            if (constr.factorFor != null) {
               DebugLog2.logMessage(11, " for:"+constr.factorFor);
            }
            if (constr.forName != null) {
               DebugLog2.logMessage(11, " forName:"+constr.forName);
            }
            if (constr.refType != null) {
               DebugLog2.logMessage(11, " refType:"+constr.refType);
            }
            if (constr.refFor != null) {
               DebugLog2.logMessage(11, " refFor:"+constr.refFor);
            }
            if (constr.refForName != null) {
               DebugLog2.logMessage(11, " refForName:"+constr.refForName);
            }
            if (constr.factValue != null) {
               DebugLog2.logMessage(11, " fact:"+constr.factValue);
            }
            if (constr.operator != null) {
               DebugLog2.logMessage(11, " op:"+constr.operator);
            }
            if (constr.value != null) {
               DebugLog2.logMessage(11, " fact:"+constr.value);
            }
            if (constr.ptTypeFor != null) {
               DebugLog2.logMessage(11, " ptType:"+constr.ptTypeFor);
            }
            DebugLog2.logMessage(11, "\n");
            
            // resolve node selector
            parent=lbox.resolveTarget(constr);
            if (parent==null) {
               reportError("no forNode");
            } else {
               // resolve layout element
               DiagramBox lbox2 = lbox.resolveSource(constr);
               parent.addConstraint(constr, lbox2);
            }
         }
      }
      lbox.dumpConstraints();
      DebugLog2.addIndent(11, 4);
      for (Iterator it=lbox.children.iterator(); it.hasNext(); ) {
         parent=(DiagramBox)it.next();
         applyConstraints(parent);
      }
      DebugLog2.addIndent(11, -4);
   }
   
   /**
    * Problems are only logged, and processing continues after each one.
    */
   private void reportError(String message) {
      DebugLog2.log(11, "!!!oops: %s\n", message);
   }
      
   @Override
   public void onStart(SaxContentHandler source) {      
      // Every start element falls into the default branch and is only logged.
      ElementSlot es = source.getAncestor(0);
      switch (es.offset) {
         default:
            DebugLog2.logMessage(11, "ParseDiagram: Unknown Element\n");
            break;
      }
   }

   @Override
   public void onEnd(SaxContentHandler source) throws ParseException2 {
      ElementSlot es = source.getAncestor(0);
      switch (es.offset) {
         case 1092: {
            // Layout runs when the definition element closes, so its whole rule tree has been
            // parsed. With AppSettings.layoutDiagrams off, nothing is laid out or drawn.
            if (AppSettings.layoutDiagrams) {
               layoutDiagram((DiagramLayoutDef)es.element);
            }
            break;
         }
         default:
            DebugLog2.logMessage(11, "ParseDiagram: Unknown Element\n");
            break;
      }
   }
}
