/*
 * Maps shape names to integer shape codes through a static Hashtable that is built on first use.
 * getType fills the table once under the class lock, then lowercases the given name and looks it
 * up, so the lookup ignores case. Any name not in the table yields 1, the same code as "rect".
 * init gives the primary names consecutive codes from 1 to 202, one name each, then adds alias
 * names that reuse codes already assigned, so several names can resolve to one code.
 */
package unnamed;

import java.util.Hashtable;

/**
 * Translates a shape`s name to a shape`s integer representation
 */
public class ShapeTypes
{
	/**
	 * Keys are lower-case names and values are Integer codes. It stays null until the first
	 * getType call runs init.
	 */
	private static Hashtable shapeTypes;
	/**
	 * Set only after init() has filled the table. It is read and set while holding the class
	 * lock, so init() runs only once.
	 */
	private static boolean initialized = false;
	
	/**
	 * For example, "Ellipse" is lowered to "ellipse" and returns 3, while an unlisted name such as
	 * "blob" returns 1. A null name throws NullPointerException at toLowerCase after the table has
	 * been built.
	 */
	public static int getType(String shapeName) 
	{
		// The flag check and the init call share one lock, so two first callers cannot both fill
		// the table. The flag is set only after init returns.
		synchronized (ShapeTypes.class) {
			if (!initialized) {
				init();
				initialized = true;
			}
		}

		// The lookup runs outside the lock because by now the table is filled and init is not
		// called again.
		Object o = shapeTypes.get(shapeName.toLowerCase());
		// A missing key returns the fallback 1, which looks the same as a real "rect" match.
		return (o == null) ? 1 : ((Integer) o).intValue();
	}
	
	/**
	 * The table is a raw Hashtable, so each put is an unchecked call, and the annotation silences
	 * those warnings for this method only.
	 */
	@SuppressWarnings("unchecked")
	private static void init()
	{
		shapeTypes = new Hashtable();
		
		// Primary names each get their own code, counting up from 1 here to 202 at the end of this
		// block. All are lower case to match the lowered lookup key.
		shapeTypes.put("rect", new Integer(1));
		shapeTypes.put("roundrectangle", new Integer(2));
		shapeTypes.put("ellipse", new Integer(3));
		shapeTypes.put("diamond", new Integer(4));
		shapeTypes.put("isocelestriangle", new Integer(5));
		shapeTypes.put("righttriangle", new Integer(6));
		shapeTypes.put("parallelogram", new Integer(7));
		shapeTypes.put("trapezoid", new Integer(8));
		shapeTypes.put("hexagon", new Integer(9));
		shapeTypes.put("octagon", new Integer(10));
		shapeTypes.put("plus", new Integer(11));
		shapeTypes.put("star", new Integer(12));
		shapeTypes.put("arrow", new Integer(13));
		shapeTypes.put("thickarrow", new Integer(14));
		shapeTypes.put("homeplate", new Integer(15));
		shapeTypes.put("cube", new Integer(16));
		shapeTypes.put("balloon", new Integer(17));
		shapeTypes.put("seal", new Integer(18));
		shapeTypes.put("arc", new Integer(19));
		shapeTypes.put("line", new Integer(20));
		shapeTypes.put("plaque", new Integer(21));
		shapeTypes.put("can", new Integer(22));
		shapeTypes.put("donut", new Integer(23));
		shapeTypes.put("textsimple", new Integer(24));
		shapeTypes.put("textoctagon", new Integer(25));
		shapeTypes.put("texthexagon", new Integer(26));
		shapeTypes.put("textcurve", new Integer(27));
		shapeTypes.put("textwave", new Integer(28));
		shapeTypes.put("textring", new Integer(29));
		shapeTypes.put("textoncurve", new Integer(30));
		shapeTypes.put("textonring", new Integer(31));
		// Connector names keep an underscore here: straight at 32, bent at 33 to 36 and curved at
		// 37 to 40. Underscore-free spellings for seven of these nine are added as aliases below.
		shapeTypes.put("straight_connector1", new Integer(32));
		shapeTypes.put("bent_connector2", new Integer(33));
		shapeTypes.put("bent_connector3", new Integer(34));
		shapeTypes.put("bent_connector4", new Integer(35));
		shapeTypes.put("bent_connector5", new Integer(36));
		shapeTypes.put("curved_connector2", new Integer(37));
		shapeTypes.put("curved_connector3", new Integer(38));
		shapeTypes.put("curved_connector4", new Integer(39));
		shapeTypes.put("curved_connector5", new Integer(40));
		// Callout names run in groups of three from 41 to 52: plain, accent, border, then accent
		// plus border, each numbered 1 to 3.
		shapeTypes.put("callout1", new Integer(41));
		shapeTypes.put("callout2", new Integer(42));
		shapeTypes.put("callout3", new Integer(43));
		shapeTypes.put("accentcallout1", new Integer(44));
		shapeTypes.put("accentcallout2", new Integer(45));
		shapeTypes.put("accentcallout3", new Integer(46));
		shapeTypes.put("bordercallout1", new Integer(47));
		shapeTypes.put("bordercallout2", new Integer(48));
		shapeTypes.put("bordercallout3", new Integer(49));
		shapeTypes.put("accentbordercallout1", new Integer(50));
		shapeTypes.put("accentbordercallout2", new Integer(51));
		shapeTypes.put("accentbordercallout3", new Integer(52));
		shapeTypes.put("ribbon", new Integer(53));
		shapeTypes.put("ribbon2", new Integer(54));
		shapeTypes.put("chevron", new Integer(55));
		shapeTypes.put("pentagon", new Integer(56));
		shapeTypes.put("nosmoking", new Integer(57));
		shapeTypes.put("seal8", new Integer(58));
		shapeTypes.put("seal16", new Integer(59));
		shapeTypes.put("seal32", new Integer(60));
		shapeTypes.put("wedgerectcallout", new Integer(61));
		shapeTypes.put("wedgerrectcallout", new Integer(62));
		shapeTypes.put("wedgeellipsecallout", new Integer(63));
		shapeTypes.put("wave", new Integer(64));
		shapeTypes.put("foldedcorner", new Integer(65));
		shapeTypes.put("leftarrow", new Integer(66));
		shapeTypes.put("downarrow", new Integer(67));
		shapeTypes.put("uparrow", new Integer(68));
		shapeTypes.put("leftrightarrow", new Integer(69));
		shapeTypes.put("updownarrow", new Integer(70));
		shapeTypes.put("irregularseal1", new Integer(71));
		shapeTypes.put("irregularseal2", new Integer(72));
		shapeTypes.put("lightningbolt", new Integer(73));
		shapeTypes.put("heart", new Integer(74));
		shapeTypes.put("picture_frame", new Integer(75));
		shapeTypes.put("quadarrow", new Integer(76));
		shapeTypes.put("leftarrowcallout", new Integer(77));
		shapeTypes.put("rightarrowcallout", new Integer(78));
		shapeTypes.put("uparrowcallout", new Integer(79));
		shapeTypes.put("downarrowcallout", new Integer(80));
		shapeTypes.put("leftrightarrowcallout", new Integer(81));
		shapeTypes.put("updownarrowcallout", new Integer(82));
		shapeTypes.put("quadarrowcallout", new Integer(83));
		shapeTypes.put("bevel", new Integer(84));
		shapeTypes.put("leftbracket", new Integer(85));
		shapeTypes.put("rightbracket", new Integer(86));
		shapeTypes.put("leftbrace", new Integer(87));
		shapeTypes.put("rightbrace", new Integer(88));
		shapeTypes.put("leftuparrow", new Integer(89));
		shapeTypes.put("bentuparrow", new Integer(90));
		shapeTypes.put("bentarrow", new Integer(91));
		shapeTypes.put("seal24", new Integer(92));
		shapeTypes.put("stripedrightarrow", new Integer(93));
		shapeTypes.put("notchedrightarrow", new Integer(94));
		shapeTypes.put("blockarc", new Integer(95));
		shapeTypes.put("smileyface", new Integer(96));
		shapeTypes.put("verticalscroll", new Integer(97));
		shapeTypes.put("horizontalscroll", new Integer(98));
		shapeTypes.put("circulararrow", new Integer(99));
		shapeTypes.put("notchedcirculararrow", new Integer(100));
		shapeTypes.put("uturnarrow", new Integer(101));
		shapeTypes.put("curvedrightarrow", new Integer(102));
		shapeTypes.put("curvedleftarrow", new Integer(103));
		shapeTypes.put("curveduparrow", new Integer(104));
		shapeTypes.put("curveddownarrow", new Integer(105));
		shapeTypes.put("cloudcallout", new Integer(106));
		shapeTypes.put("ellipseribbon", new Integer(107));
		shapeTypes.put("ellipseribbon2", new Integer(108));
		// Flowchart names fill 109 to 135. Two more, alternate process and off-page connector,
		// come later at 176 and 177.
		shapeTypes.put("flowchartprocess", new Integer(109));
		shapeTypes.put("flowchartdecision", new Integer(110));
		shapeTypes.put("flowchartinputoutput", new Integer(111));
		shapeTypes.put("flowchartpredefinedprocess", new Integer(112));
		shapeTypes.put("flowchartinternalstorage", new Integer(113));
		shapeTypes.put("flowchartdocument", new Integer(114));
		shapeTypes.put("flowchartmultidocument", new Integer(115));
		shapeTypes.put("flowchartterminator", new Integer(116));
		shapeTypes.put("flowchartpreparation", new Integer(117));
		shapeTypes.put("flowchartmanualinput", new Integer(118));
		shapeTypes.put("flowchartmanualoperation", new Integer(119));
		shapeTypes.put("flowchartconnector", new Integer(120));
		shapeTypes.put("flowchartpunchedcard", new Integer(121));
		shapeTypes.put("flowchartpunchedtape", new Integer(122));
		shapeTypes.put("flowchartsummingjunction", new Integer(123));
		shapeTypes.put("flowchartor", new Integer(124));
		shapeTypes.put("flowchartcollate", new Integer(125));
		shapeTypes.put("flowchartsort", new Integer(126));
		shapeTypes.put("flowchartextract", new Integer(127));
		shapeTypes.put("flowchartmerge", new Integer(128));
		shapeTypes.put("flowchartofflinestorage", new Integer(129));
		shapeTypes.put("flowchartonlinestorage", new Integer(130));
		shapeTypes.put("flowchartmagnetictape", new Integer(131));
		shapeTypes.put("flowchartmagneticdisk", new Integer(132));
		shapeTypes.put("flowchartmagneticdrum", new Integer(133));
		shapeTypes.put("flowchartdisplay", new Integer(134));
		shapeTypes.put("flowchartdelay", new Integer(135));
		// Text effect names run from 136 to 175, after the earlier text names at 24 to 31.
		shapeTypes.put("textplaintext", new Integer(136));
		shapeTypes.put("textstop", new Integer(137));
		shapeTypes.put("texttriangle", new Integer(138));
		shapeTypes.put("texttriangleinverted", new Integer(139));
		shapeTypes.put("textchevron", new Integer(140));
		shapeTypes.put("textchevroninverted", new Integer(141));
		shapeTypes.put("textringinside", new Integer(142));
		shapeTypes.put("textringoutside", new Integer(143));
		shapeTypes.put("textarchupcurve", new Integer(144));
		shapeTypes.put("textarchdowncurve", new Integer(145));
		shapeTypes.put("textcirclecurve", new Integer(146));
		shapeTypes.put("textbuttoncurve", new Integer(147));
		shapeTypes.put("textarchuppour", new Integer(148));
		shapeTypes.put("textarchdownpour", new Integer(149));
		shapeTypes.put("textcirclepour", new Integer(150));
		shapeTypes.put("textbuttonpour", new Integer(151));
		shapeTypes.put("textcurveup", new Integer(152));
		shapeTypes.put("textcurvedown", new Integer(153));
		shapeTypes.put("textcascadeup", new Integer(154));
		shapeTypes.put("textcascadedown", new Integer(155));
		shapeTypes.put("textwave1", new Integer(156));
		shapeTypes.put("textwave2", new Integer(157));
		shapeTypes.put("textwave3", new Integer(158));
		shapeTypes.put("textwave4", new Integer(159));
		shapeTypes.put("textinflate", new Integer(160));
		shapeTypes.put("textdeflate", new Integer(161));
		shapeTypes.put("textinflatebottom", new Integer(162));
		shapeTypes.put("textdeflatebottom", new Integer(163));
		shapeTypes.put("textinflatetop", new Integer(164));
		shapeTypes.put("textdeflatetop", new Integer(165));
		shapeTypes.put("textdeflateinflate", new Integer(166));
		shapeTypes.put("textdeflateinflatedeflate", new Integer(167));
		shapeTypes.put("textfaderight", new Integer(168));
		shapeTypes.put("textfadeleft", new Integer(169));
		shapeTypes.put("textfadeup", new Integer(170));
		shapeTypes.put("textfadedown", new Integer(171));
		shapeTypes.put("textslantup", new Integer(172));
		shapeTypes.put("textslantdown", new Integer(173));
		shapeTypes.put("textcanup", new Integer(174));
		shapeTypes.put("textcandown", new Integer(175));
		shapeTypes.put("flowchartalternateprocess", new Integer(176));
		shapeTypes.put("flowchartoffpageconnector", new Integer(177));
		// The 90 variants of the four callout groups take 178 to 181, apart from their numbered
		// forms at 41 to 52.
		shapeTypes.put("callout90", new Integer(178));
		shapeTypes.put("accentcallout90", new Integer(179));
		shapeTypes.put("bordercallout90", new Integer(180));
		shapeTypes.put("accentbordercallout90", new Integer(181));
		shapeTypes.put("leftrightuparrow", new Integer(182));
		shapeTypes.put("sun", new Integer(183));
		shapeTypes.put("moon", new Integer(184));
		shapeTypes.put("bracketpair", new Integer(185));
		shapeTypes.put("bracepair", new Integer(186));
		shapeTypes.put("seal4", new Integer(187));
		shapeTypes.put("doublewave", new Integer(188));
		// Action button names take 189 to 200.
		shapeTypes.put("actionbuttonblank", new Integer(189));
		shapeTypes.put("actionbuttonhome", new Integer(190));
		shapeTypes.put("actionbuttonhelp", new Integer(191));
		shapeTypes.put("actionbuttoninformation", new Integer(192));
		shapeTypes.put("actionbuttonforwardnext", new Integer(193));
		shapeTypes.put("actionbuttonbackprevious", new Integer(194));
		shapeTypes.put("actionbuttonend", new Integer(195));
		shapeTypes.put("actionbuttonbeginning", new Integer(196));
		shapeTypes.put("actionbuttonreturn", new Integer(197));
		shapeTypes.put("actionbuttondocument", new Integer(198));
		shapeTypes.put("actionbuttonsound", new Integer(199));
		shapeTypes.put("actionbuttonmovie", new Integer(200));
		shapeTypes.put("hostcontrol", new Integer(201));
		// text_box has the highest code, 202, and no name, alias or not, maps above it.
		shapeTypes.put("text_box", new Integer(202));

		// Each alias below reuses a code given above, so it resolves to the same value as that
		// earlier name. For example, "triangle" and "isocelestriangle" both return 5. None of
		// these keys repeats an earlier one, so no put replaces an existing entry.
		shapeTypes.put("triangle", new Integer(5));
		// roundrect and round2samerect both resolve to 2, the code of roundrectangle.
		shapeTypes.put("roundrect", new Integer(2));
		// rightarrow shares 13 with arrow.
		shapeTypes.put("rightarrow", new Integer(13));
		// These underscore-free connector spellings return the same codes as the underscored names
		// at 32 to 36.
		shapeTypes.put("straightconnector1", new Integer(32));
		shapeTypes.put("bentconnector2", new Integer(33));
		shapeTypes.put("bentconnector3", new Integer(34));
		shapeTypes.put("bentconnector4", new Integer(35));
		shapeTypes.put("bentconnector5", new Integer(36));
		// wedgeroundrectcallout shares 62 with wedgerrectcallout.
		shapeTypes.put("wedgeroundrectcallout", new Integer(62));
		// rttriangle shares 6 with righttriangle.
		shapeTypes.put("rttriangle", new Integer(6));
		shapeTypes.put("round2samerect", new Integer(2));
		// Only curved connectors 3 and 4 get underscore-free aliases. "curvedconnector2" and
		// "curvedconnector5" are not keys, so getType returns the fallback 1 for them.
		shapeTypes.put("curvedconnector3", new Integer(38));
		shapeTypes.put("curvedconnector4", new Integer(39));
		// cloud shares 106 with cloudcallout.
		shapeTypes.put("cloud", new Integer(106));
		// pie shares 19 with arc.
		shapeTypes.put("pie", new Integer(19));
	}
}
