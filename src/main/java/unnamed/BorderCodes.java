/*
 * Turns formatting enum constants (border styles, underlines, anchors, tabs, shading, colors and
 * others) into small integer codes, and parses a few string forms: integer lists, fixed-point
 * numbers, dash styles and quoted strings. Each method is static and stands alone. The only shared
 * state is the read-only preset table, which parseDashStyle reaches through matchDashPattern. Null
 * handling differs by method: those that test for null or compare with == return a fallback code,
 * and those that switch on the argument directly throw NullPointerException.
 */
package unnamed;

import java.util.Arrays;

public class BorderCodes {
	/**
	 * Returns false only for the _TRUE_ and F constants; null and every other constant give true.
	 */
	public static boolean isNotOnOff(OnOffType type) {
		boolean isNot = true;
		if (type != null)
			switch (type) {
			case _TRUE_:
			case F:
				isNot = false;
				break;

			default:
				break;
			}

		return isNot;
	}

	/**
	 * Packs up to the first four bytes into an int, big-endian, masking each with 0xFF so negative
	 * bytes do not sign-extend; for example {0x01, 0x02} gives 0x0102 = 258. Null or empty input
	 * gives 0, and a fourth byte with its top bit set makes the result negative.
	 */
	public static int bytesToInt(byte[] val) {
		int ret;

		ret = 0;
		if (val != null) {
			// Working on a truncated copy stops bytes past the fourth from shifting earlier ones
			// out of the int, and leaves the caller's array unchanged.
			val = Arrays.copyOf(val, Math.min(val.length, 4));
			for (int b : val)
				ret = (ret << 8) | (b & 0xFF);
		}

		return ret;
	}

	/**
	 * Plain line styles get codes 1 to 25 and pattern borders get 64 upward. NIL and NONE both
	 * give 0, and a constant with no case keeps -1. There is no null test, so a null type throws
	 * NullPointerException.
	 */
	public static int getArtBorderCode(BorderStyle type) {
		int ret = -1;

		switch (type) {
		case APPLES:
			ret = 64;
			break;
		case ARCHED_SCALLOPS:
			ret = 65;
			break;
		case BABY_PACIFIER:
			ret = 66;
			break;
		case BABY_RATTLE:
			ret = 67;
			break;
		case BALLOONS_3_COLORS:
			ret = 68;
			break;
		case BALLOONS_HOT_AIR:
			ret = 69;
			break;
		case BASIC_BLACK_DASHES:
			ret = 70;
			break;
		case BASIC_BLACK_DOTS:
			ret = 71;
			break;
		case BASIC_BLACK_SQUARES:
			ret = 72;
			break;
		case BASIC_THIN_LINES:
			ret = 73;
			break;
		case BASIC_WHITE_DASHES:
			ret = 74;
			break;
		case BASIC_WHITE_DOTS:
			ret = 75;
			break;
		case BASIC_WHITE_SQUARES:
			ret = 76;
			break;
		case BASIC_WIDE_INLINE:
			ret = 77;
			break;
		case BASIC_WIDE_MIDLINE:
			ret = 78;
			break;
		case BASIC_WIDE_OUTLINE:
			ret = 79;
			break;
		case BATS:
			ret = 80;
			break;
		case BIRDS:
			ret = 81;
			break;
		case BIRDS_FLIGHT:
			ret = 82;
			break;
		case CABINS:
			ret = 83;
			break;
		case CAKE_SLICE:
			ret = 84;
			break;
		case CANDY_CORN:
			ret = 85;
			break;
		case CELTIC_KNOTWORK:
			ret = 86;
			break;
		case CERTIFICATE_BANNER:
			ret = 87;
			break;
		case CHAIN_LINK:
			ret = 88;
			break;
		case CHAMPAGNE_BOTTLE:
			ret = 89;
			break;
		case CHECKED_BAR_BLACK:
			ret = 90;
			break;
		case CHECKED_BAR_COLOR:
			ret = 91;
			break;
		case CHECKERED:
			ret = 92;
			break;
		case CHRISTMAS_TREE:
			ret = 93;
			break;
		case CIRCLES_LINES:
			ret = 94;
			break;
		case CIRCLES_RECTANGLES:
			ret = 95;
			break;
		case CLASSICAL_WAVE:
			ret = 96;
			break;
		case CLOCKS:
			ret = 97;
			break;
		case COMPASS:
			ret = 98;
			break;
		case CONFETTI:
			ret = 99;
			break;
		case CONFETTI_GRAYS:
			ret = 100;
			break;
		case CONFETTI_OUTLINE:
			ret = 101;
			break;
		case CONFETTI_STREAMERS:
			ret = 102;
			break;
		case CONFETTI_WHITE:
			ret = 103;
			break;
		case CORNER_TRIANGLES:
			ret = 104;
			break;
		case COUPON_CUTOUT_DASHES:
			ret = 105;
			break;
		case COUPON_CUTOUT_DOTS:
			ret = 106;
			break;
		case CRAZY_MAZE:
			ret = 107;
			break;
		case CREATURES_BUTTERFLY:
			ret = 108;
			break;
		case CREATURES_FISH:
			ret = 109;
			break;
		case CREATURES_INSECTS:
			ret = 110;
			break;
		case CREATURES_LADY_BUG:
			ret = 111;
			break;
		case CROSS_STITCH:
			ret = 112;
			break;
		case CUP:
			ret = 113;
			break;
		case DASH_DOT_STROKED:
			ret = 23;
			break;
		case DASH_SMALL_GAP:
			ret = 22;
			break;
		case DASHED:
			ret = 7;
			break;
		case DECO_ARCH:
			ret = 114;
			break;
		case DECO_ARCH_COLOR:
			ret = 115;
			break;
		case DECO_BLOCKS:
			ret = 116;
			break;
		case DIAMONDS_GRAY:
			ret = 117;
			break;
		case DOT_DASH:
			ret = 8;
			break;
		case DOT_DOT_DASH:
			ret = 9;
			break;
		case DOTTED:
			ret = 6;
			break;
		case DOUBLE:
			ret = 3;
			break;
		case DOUBLE_D:
			ret = 118;
			break;
		case DOUBLE_DIAMONDS:
			ret = 119;
			break;
		case DOUBLE_WAVE:
			ret = 21;
			break;
		case EARTH_1:
			ret = 120;
			break;
		case EARTH_2:
			ret = 121;
			break;
		case ECLIPSING_SQUARES_1:
			ret = 122;
			break;
		case ECLIPSING_SQUARES_2:
			ret = 123;
			break;
		case EGGS_BLACK:
			ret = 124;
			break;
		case FANS:
			ret = 125;
			break;
		case FILM:
			ret = 126;
			break;
		case FIRECRACKERS:
			ret = 127;
			break;
		case FLOWERS_BLOCK_PRINT:
			ret = 128;
			break;
		case FLOWERS_DAISIES:
			ret = 129;
			break;
		case FLOWERS_MODERN_1:
			ret = 130;
			break;
		case FLOWERS_MODERN_2:
			ret = 131;
			break;
		case FLOWERS_PANSY:
			ret = 132;
			break;
		case FLOWERS_RED_ROSE:
			ret = 133;
			break;
		case FLOWERS_ROSES:
			ret = 134;
			break;
		case FLOWERS_TEACUP:
			ret = 135;
			break;
		case FLOWERS_TINY:
			ret = 136;
			break;
		case GEMS:
			ret = 137;
			break;
		case GINGERBREAD_MAN:
			ret = 138;
			break;
		case GRADIENT:
			ret = 139;
			break;
		case HANDMADE_1:
			ret = 140;
			break;
		case HANDMADE_2:
			ret = 141;
			break;
		case HEART_BALLOON:
			ret = 142;
			break;
		case HEART_GRAY:
			ret = 143;
			break;
		case HEARTS:
			ret = 144;
			break;
		case HEEBIE_JEEBIES:
			ret = 145;
			break;
		case HOLLY:
			ret = 146;
			break;
		case HOUSE_FUNKY:
			ret = 147;
			break;
		case HYPNOTIC:
			ret = 148;
			break;
		case ICE_CREAM_CONES:
			ret = 149;
			break;
		case LIGHT_BULB:
			ret = 150;
			break;
		case LIGHTNING_1:
			ret = 151;
			break;
		case LIGHTNING_2:
			ret = 152;
			break;
		case MAP_PINS:
			ret = 153;
			break;
		case MAPLE_LEAF:
			ret = 154;
			break;
		case MAPLE_MUFFINS:
			ret = 155;
			break;
		case MARQUEE:
			ret = 156;
			break;
		case MARQUEE_TOOTHED:
			ret = 157;
			break;
		case MOONS:
			ret = 158;
			break;
		case MOSAIC:
			ret = 159;
			break;
		case MUSIC_NOTES:
			ret = 160;
			break;
		case NIL:
			ret = 0;
			break;
		case NONE:
			ret = 0;
			break;
		case NORTHWEST:
			ret = 161;
			break;
		case OVALS:
			ret = 162;
			break;
		case PACKAGES:
			ret = 163;
			break;
		case PALMS_BLACK:
			ret = 164;
			break;
		case PALMS_COLOR:
			ret = 165;
			break;
		case PAPER_CLIPS:
			ret = 166;
			break;
		case PAPYRUS:
			ret = 167;
			break;
		case PARTY_FAVOR:
			ret = 168;
			break;
		case PARTY_GLASS:
			ret = 169;
			break;
		case PENCILS:
			ret = 170;
			break;
		case PEOPLE:
			ret = 171;
			break;
		case PEOPLE_HATS:
			ret = 172;
			break;
		case PEOPLE_WAVING:
			ret = 173;
			break;
		case POINSETTIAS:
			ret = 174;
			break;
		case POSTAGE_STAMP:
			ret = 175;
			break;
		case PUMPKIN_1:
			ret = 176;
			break;
		case PUSH_PIN_NOTE_1:
			ret = 177;
			break;
		case PUSH_PIN_NOTE_2:
			ret = 178;
			break;
		case PYRAMIDS:
			ret = 179;
			break;
		case PYRAMIDS_ABOVE:
			ret = 180;
			break;
		case QUADRANTS:
			ret = 181;
			break;
		case RINGS:
			ret = 182;
			break;
		case SAFARI:
			ret = 183;
			break;
		case SAWTOOTH:
			ret = 184;
			break;
		case SAWTOOTH_GRAY:
			ret = 185;
			break;
		case SCARED_CAT:
			ret = 186;
			break;
		case SEATTLE:
			ret = 187;
			break;
		case SHADOWED_SQUARES:
			ret = 188;
			break;
		case SHARKS_TEETH:
			ret = 189;
			break;
		case SHOREBIRD_TRACKS:
			ret = 190;
			break;
		case SINGLE:
			ret = 1;
			break;
		case SKYROCKET:
			ret = 191;
			break;
		case SNOWFLAKE_FANCY:
			ret = 192;
			break;
		case SNOWFLAKES:
			ret = 193;
			break;
		case SOMBRERO:
			ret = 194;
			break;
		case SOUTHWEST:
			ret = 195;
			break;
		case STARS:
			ret = 196;
			break;
		case STARS_TOP:
			ret = 197;
			break;
		case STARS_3_D:
			ret = 198;
			break;
		case STARS_BLACK:
			ret = 199;
			break;
		case STARS_SHADOWED:
			ret = 200;
			break;
		case SUN:
			ret = 201;
			break;
		case SWIRLIGIG:
			ret = 202;
			break;
		case THICK:
			ret = 2;
			break;
		case THICK_THIN_LARGE_GAP:
			ret = 18;
			break;
		case THICK_THIN_MEDIUM_GAP:
			ret = 15;
			break;
		case THICK_THIN_SMALL_GAP:
			ret = 12;
			break;
		case THIN_THICK_LARGE_GAP:
			ret = 17;
			break;
		case THIN_THICK_MEDIUM_GAP:
			ret = 14;
			break;
		case THIN_THICK_SMALL_GAP:
			ret = 11;
			break;
		case THIN_THICK_THIN_LARGE_GAP:
			ret = 19;
			break;
		case THIN_THICK_THIN_MEDIUM_GAP:
			ret = 16;
			break;
		case THIN_THICK_THIN_SMALL_GAP:
			ret = 13;
			break;
		case THREE_D_EMBOSS:
			ret = 24;
			break;
		case THREE_D_ENGRAVE:
			ret = 25;
			break;
		case TORN_PAPER:
			ret = 203;
			break;
		case TORN_PAPER_BLACK:
			ret = 204;
			break;
		case TREES:
			ret = 205;
			break;
		// TRIANGLE_1 through TRIANGLES all return 207, so these six styles share one code.
		case TRIANGLE_1:
			ret = 207;
			break;
		case TRIANGLE_2:
			ret = 207;
			break;
		case TRIANGLE_CIRCLE_1:
			ret = 207;
			break;
		case TRIANGLE_CIRCLE_2:
			ret = 207;
			break;
		case TRIANGLE_PARTY:
			ret = 207;
			break;
		case TRIANGLES:
			ret = 207;
			break;
		case TRIPLE:
			ret = 10;
			break;
		case TWISTED_LINES_1:
			ret = 214;
			break;
		case TWISTED_LINES_2:
			ret = 215;
			break;
		case VINE:
			ret = 216;
			break;
		case WAVE:
			ret = 20;
			break;
		case WAVELINE:
			ret = 217;
			break;
		case WEAVING_ANGLES:
			ret = 218;
			break;
		case WEAVING_BRAID:
			ret = 219;
			break;
		case WEAVING_RIBBON:
			ret = 220;
			break;
		case WEAVING_STRIPS:
			ret = 221;
			break;
		case WHITE_FLOWERS:
			ret = 222;
			break;
		case WOODWORK:
			ret = 223;
			break;
		case X_ILLUSIONS:
			ret = 224;
			break;
		case ZANY_TRIANGLES:
			ret = 225;
			break;
		case ZIG_ZAG:
			ret = 226;
			break;
		case ZIG_ZAG_STITCH:
			ret = 227;
			break;
		}

		return ret;
	}

	/**
	 * MITER gives 1 and ROUND gives 2; null and any other join give 0. The default label comes
	 * first, but Java matches case labels by value, so its position changes nothing.
	 */
	public static int getLineJoinCode(LineJoin type) {
		int ret;

		ret = 0;
		if (type != null)
			switch (type) {
			default:
				break;
			case MITER:
				ret = 1;
				break;
			case ROUND:
				ret = 2;
				break;
			}

		return ret;
	}

	/**
	 * The same codes for a frame's or floating table's HAnchor: 0 text, 1 margin, 2 page or null.
	 */
	public static int getHorizontalAnchorCode(HAnchor type) {
		// Uses == instead of a switch, so null needs no guard and, like any constant other than
		// MARGIN and TEXT, gets 2.
		return type == HAnchor.MARGIN ? 1 : (type == HAnchor.TEXT ? 0 : 2);
	}

	/**
	 * Same numbering as the HAnchor overload, read from a RelativeTo: MARGIN 1, TEXT 0, and 2 for
	 * null and every other constant. getBreakTypeCode takes the same type but numbers it
	 * differently.
	 */
	public static int getHorizontalAnchorCode(RelativeTo type) {
		int ret;

		ret = 2;
		if (type != null)
			switch (type) {
			case MARGIN:
				ret = 1;
				break;
			case TEXT:
				ret = 0;
				break;
			default:
				break;
			}

		return ret;
	}

	/**
	 * NOT_BESIDE 1, AROUND 2, NONE 3, TIGHT 4, THROUGH 5. Null and unlisted constants share 0, so
	 * a 0 result does not tell a missing value from an unmapped one.
	 */
	public static int getWrapTypeCode(WrapType type) {
		int ret;

		ret = 0;
		if (type != null)
			switch (type) {
			case AROUND:
				ret = 2;
				break;
			case NONE:
				ret = 3;
				break;
			case NOT_BESIDE:
				ret = 1;
				break;
			case THROUGH:
				ret = 5;
				break;
			case TIGHT:
				ret = 4;
				break;
			default:
				break;
			}

		return ret;
	}

	/**
	 * The default label sits between cases but does not fall into OVAL. It runs only for constants
	 * with no case and breaks with 0 kept; BLOCK 1, CLASSIC 2, DIAMOND 3, OVAL 4, OPEN 5.
	 */
	public static int getArrowHeadCode(ArrowShape type) {
		int ret;

		ret = 0;
		if (type != null)
			switch (type) {
			case BLOCK:
				ret = 1;
				break;
			case CLASSIC:
				ret = 2;
				break;
			default:
				break;
			case OVAL:
				ret = 4;
				break;
			case DIAMOND:
				ret = 3;
				break;
			case OPEN:
				ret = 5;
				break;
			}

		return ret;
	}

	/**
	 * Switches with no null test, so null throws NullPointerException, and unlisted constants give
	 * 0. The heavy, long and wavy variants use scattered codes such as 23, 39 and 55 rather than
	 * continuing after 11.
	 */
	public static int getUnderlineCode(UnderlineType type) {
		int ret;

		switch (type) {
		default:
			ret = 0;
			break;
		case DASH:
			ret = 7;
			break;
		case DASH_DOT_DOT_HEAVY:
			ret = 26;
			break;
		case DASH_DOT_HEAVY:
			ret = 25;
			break;
		case DASH_LONG:
			ret = 39;
			break;
		case DASH_LONG_HEAVY:
			ret = 55;
			break;
		case DASHED_HEAVY:
			ret = 23;
			break;
		case DOT_DASH:
			ret = 9;
			break;
		case DOT_DOT_DASH:
			ret = 10;
			break;
		case DOTTED:
			ret = 4;
			break;
		case DOTTED_HEAVY:
			ret = 20;
			break;
		case DOUBLE:
			ret = 3;
			break;
		case SINGLE:
			ret = 1;
			break;
		case THICK:
			ret = 6;
			break;
		case WAVE:
			ret = 11;
			break;
		case WAVY_DOUBLE:
			ret = 43;
			break;
		case WAVY_HEAVY:
			ret = 27;
			break;
		case WORDS:
			ret = 2;
			break;
		}

		return ret;
	}

	/**
	 * CENTER 1 and BOTTOM 2; every other constant, and null, gives 0.
	 */
	public static int getVerticalAlignCode(VerticalAlignment type) {
		int ret;

		ret = 0;
		if (type != null)
			switch (type) {
			case BOTTOM:
				ret = 2;
				break;
			case CENTER:
				ret = 1;
				break;
			default:
				break;
			}

		return ret;
	}

	public static int getRelativeToCode(RelativeFrom type) {
		int ret;

		switch (type) {
		default:
			ret = 1;
			break;
		case PAGE:
			ret = 2;
			break;
		case PARAGRAPH:
			ret = 3;
			break;
		case LINE:
			ret = 4;
			break;
		}

		ret--;
		return ret;
	}

	/**
	 * Null and unlisted constants give the middle code 1, between NARROW 0 and WIDE 2.
	 */
	public static int getTextScaleCode(ColumnWidth type) {
		int ret;

		ret = 1;
		if (type != null)
			switch (type) {
			case NARROW:
				ret = 0;
				break;
			case WIDE:
				ret = 2;
				break;
			default:
				break;
			}

		return ret;
	}

	/**
	 * MARGIN 0 and TEXT 2, with 1 for null or any other constant.
	 */
	public static int getWrapSideCode(PositionMode2 type) {
		int ret = 1;

		if (type != null)
			switch (type) {
			case MARGIN:
				ret = 0;
				break;
			case TEXT:
				ret = 2;
				break;
			default:
				break;
			}

		return ret;
	}

	/**
	 * DROP 1 and MARGIN 2; null and other constants give 0.
	 */
	public static int getDropCapCode(DropCap type) {
		int ret;

		ret = 0;
		if (type != null)
			switch (type) {
			case MARGIN:
				ret = 2;
				break;
			case DROP:
				ret = 1;
				break;
			default:
				break;
			}

		return ret;
	}

	/**
	 * SUPERSCRIPT 1 and SUBSCRIPT 2; other constants and null give 0.
	 */
	public static int getScriptPositionCode(VerticalAlignment2 type) {
		int ret;

		ret = 0;
		if (type != null)
			switch (type) {
			case SUBSCRIPT:
				ret = 2;
				break;
			case SUPERSCRIPT:
				ret = 1;
				break;
			default:
				break;
			}

		return ret;
	}

	/**
	 * Reuses RelativeTo with its own numbering: PAGE 1, TEXT 2, CHAR 3, others 0. TEXT is 2 here
	 * but 0 in getHorizontalAnchorCode. There is no null test, so null throws.
	 */
	public static int getBreakTypeCode(RelativeTo type) {
		int ret;

		switch (type) {
		case PAGE:
			ret = 1;
			break;
		case TEXT:
			ret = 2;
			break;
		case CHAR:
			ret = 3;
			break;
		default:
			ret = 0;
			break;
		}

		return ret;
	}

	/**
	 * RIGHT and END fall through to share 2, CENTER is 1 and every other constant 0. Null throws
	 * NullPointerException.
	 */
	public static int getTabAlignmentCode(TextAlignment2 type) {
		int ret;

		switch (type) {
		default:
			ret = 0;
			break;
		case CENTER:
			ret = 1;
			break;
		case RIGHT:
		case END:
			ret = 2;
			break;
		}

		return ret;
	}

	/**
	 * The codes are distinct powers of two (TOP 2, CENTER 4, BASELINE 8, BOTTOM 16), with 1 for
	 * null or unlisted constants.
	 */
	public static int getVerticalAnchorCode(VerticalAlignment3 type) {
		int ret;

		ret = 1;
		if (type != null)
			switch (type) {
			default:
				break;
			case CENTER:
				ret = 4;
				break;
			case BASELINE:
				ret = 8;
				break;
			case BOTTOM:
				ret = 16;
				break;
			case TOP:
				ret = 2;
				break;
			}

		return ret;
	}

	/**
	 * Vertical anchor of a floating table, as TableLayout reads it: 0 margin, 1 page, 2 text.
	 */
	public static int getVerticalAnchorCode(AreaKind type) {
		// Compared with ==, so null and any constant other than PAGE and TEXT give 0 as well.
		return type == AreaKind.PAGE ? 1 : (type == AreaKind.TEXT ? 2 : 0);
	}

	/**
	 * Uses the same one-based-then-decrement scheme as getRelativeToCode, with other constants:
	 * default 0, PAGE 1, COLUMN 2, CHARACTER 3. Null throws NullPointerException.
	 */
	public static int getFrameAnchorCode(RelativeFrom type) {
		int ret;

		switch (type) {
		case CHARACTER:
			ret = 4;
			break;
		case COLUMN:
			ret = 3;
			break;
		default:
			ret = 1;
			break;
		case PAGE:
			ret = 2;
			break;
		}

		ret--;
		return ret;
	}

	/**
	 * The eight base colors take 1 to 8 (BLACK 1 through WHITE 8), the dark shades take 9 to 15
	 * and LIGHT_GRAY takes 16. Unlisted names give -1 and null throws.
	 */
	public static int getColorIndex(ColorName name) {
		int ret;

		switch (name) {
		case BLACK:
			ret = 1;
			break;
		case BLUE:
			ret = 2;
			break;
		case CYAN:
			ret = 3;
			break;
		case DARK_BLUE:
			ret = 9;
			break;
		case DARK_CYAN:
			ret = 10;
			break;
		case DARK_GRAY:
			ret = 15;
			break;
		case DARK_GREEN:
			ret = 11;
			break;
		case DARK_MAGENTA:
			ret = 12;
			break;
		case DARK_RED:
			ret = 13;
			break;
		case DARK_YELLOW:
			ret = 14;
			break;
		case GREEN:
			ret = 4;
			break;
		case LIGHT_GRAY:
			ret = 16;
			break;
		case MAGENTA:
			ret = 5;
			break;
		case RED:
			ret = 6;
			break;
		default:
			ret = -1;
			break;
		case WHITE:
			ret = 8;
			break;
		case YELLOW:
			ret = 7;
			break;
		}

		return ret;
	}

	/**
	 * There is no default; ret starts at 0, so unlisted values give 0 while null throws. SOLID is
	 * 1, and the stripes and crosses take 14 to 25. The percentages are split: PCT_5, 10, 20, 25,
	 * 30, 40, 50, 60, 70, 75, 80 and 90 take 2 to 13 in order, while the others, such as PCT_12
	 * (37) and PCT_95 (60), take codes from 37 up.
	 */
	public static int getPatternCode(ShadingValue val) {
		int ret = 0;

		switch (val) {
		case SOLID:
			ret = 1;
			break;
		case HORZ_STRIPE:
			ret = 14;
			break;
		case VERT_STRIPE:
			ret = 15;
			break;
		case REVERSE_DIAG_STRIPE:
			ret = 16;
			break;
		case DIAG_STRIPE:
			ret = 17;
			break;
		case HORZ_CROSS:
			ret = 18;
			break;
		case DIAG_CROSS:
			ret = 19;
			break;
		case THIN_HORZ_STRIPE:
			ret = 20;
			break;
		case THIN_VERT_STRIPE:
			ret = 21;
			break;
		case THIN_REVERSE_DIAG_STRIPE:
			ret = 22;
			break;
		case THIN_DIAG_STRIPE:
			ret = 23;
			break;
		case THIN_HORZ_CROSS:
			ret = 24;
			break;
		case THIN_DIAG_CROSS:
			ret = 25;
			break;
		case PCT_5:
			ret = 2;
			break;
		case PCT_10:
			ret = 3;
			break;
		case PCT_12:
			ret = 37;
			break;
		case PCT_15:
			ret = 38;
			break;
		case PCT_20:
			ret = 4;
			break;
		case PCT_25:
			ret = 5;
			break;
		case PCT_30:
			ret = 6;
			break;
		case PCT_35:
			ret = 43;
			break;
		case PCT_37:
			ret = 44;
			break;
		case PCT_40:
			ret = 7;
			break;
		case PCT_45:
			ret = 46;
			break;
		case PCT_50:
			ret = 8;
			break;
		case PCT_55:
			ret = 49;
			break;
		case PCT_60:
			ret = 9;
			break;
		case PCT_62:
			ret = 51;
			break;
		case PCT_65:
			ret = 52;
			break;
		case PCT_70:
			ret = 10;
			break;
		case PCT_75:
			ret = 11;
			break;
		case PCT_80:
			ret = 12;
			break;
		case PCT_85:
			ret = 57;
			break;
		case PCT_87:
			ret = 58;
			break;
		case PCT_90:
			ret = 13;
			break;
		case PCT_95:
			ret = 60;
			break;
		}

		return ret;
	}

	/**
	 * TOP 1, CENTER 2, BOTTOM 3, INSIDE 4, OUTSIDE 5; null and other constants give 0.
	 */
	public static int getGutterPositionCode(FrameAlignment val) {
		int ret;

		ret = 0;
		if (val != null)
			switch (val) {
			case BOTTOM:
				ret = 3;
				break;
			case TOP:
				ret = 1;
				break;
			default:
				break;
			case CENTER:
				ret = 2;
				break;
			case INSIDE:
				ret = 4;
				break;
			case OUTSIDE:
				ret = 5;
				break;
			}

		return ret;
	}

	/**
	 * COMPRESS_PUNCTUATION 1 and the kana variant 2; null and anything else give 0.
	 */
	public static int getCompressionCode(CompressionMode val) {
		int ret;

		ret = 0;
		if (val != null)
			switch (val) {
			case COMPRESS_PUNCTUATION:
				ret = 1;
				break;
			default:
				break;
			case COMPRESS_PUNCTUATION_AND_JAPANESE_KANA:
				ret = 2;
				break;
			}

		return ret;
	}

	/**
	 * CENTER 1, RIGHT 2, INSIDE 3, OUTSIDE 4; null and constants without a case give 0.
	 */
	public static int getHorizontalAlignCode(XAlign val) {
		int ret;

		ret = 0;
		if (val != null)
			switch (val) {
			case CENTER:
				ret = 1;
				break;
			default:
				break;
			case INSIDE:
				ret = 3;
				break;
			case RIGHT:
				ret = 2;
				break;
			case OUTSIDE:
				ret = 4;
				break;
			}

		return ret;
	}

	/**
	 * DOUBLE 1, PERSPECTIVE 2, EMBOSS 5; no constant maps to 3 or 4, and all others give 0.
	 */
	public static int getBorderShadowCode(ShadowType val) {
		int ret;

		ret = 0;
		if (val != null)
			switch (val) {
			case DOUBLE:
				ret = 1;
				break;
			case EMBOSS:
				ret = 5;
				break;
			case PERSPECTIVE:
				ret = 2;
				break;
			default:
				break;
			}

		return ret;
	}

	/**
	 * There is no null test. NEXT_COLUMN 1, NEXT_PAGE 2, EVEN_PAGE 3, ODD_PAGE 4, others 0.
	 */
	public static int getSectionBreakCode(SectionBreakType2 val) {
		int ret;

		switch (val) {
		default:
			ret = 0;
			break;
		case EVEN_PAGE:
			ret = 3;
			break;
		case NEXT_COLUMN:
			ret = 1;
			break;
		case NEXT_PAGE:
			ret = 2;
			break;
		case ODD_PAGE:
			ret = 4;
			break;
		}

		return ret;
	}

	public static int getLayoutTypeCode(PrintRegion val) {
		int ret;

		ret = 0;
		switch (val) {
		default:
			break;
		case PAGE:
			ret = 1;
			break;
		case TEXT:
			ret = 2;
			break;
		case LINE:
			ret = 3;
			break;
		}

		return ret;
	}

	/**
	 * SHORT 0 and LONG 2; null and other constants give the middle value 1.
	 */
	public static int getSizeKindCode(SizeLevel val) {
		int ret;

		ret = 1;
		if (val != null)
			switch (val) {
			case SHORT:
				ret = 0;
				break;
			default:
				break;
			case LONG:
				ret = 2;
				break;
			}

		return ret;
	}

	/**
	 * THIN_THIN 1, THICK_THIN 2, THIN_THICK 3, THICK_BETWEEN_THIN 4; null and others give 0.
	 */
	public static int getCompoundLineCode(BorderStyle3 val) {
		int ret = 0;

		if (val != null)
			switch (val) {
			default:
				break;
			case THIN_THIN:
				ret = 1;
				break;
			case THIN_THICK:
				ret = 3;
				break;
			case THICK_THIN:
				ret = 2;
				break;
			case THICK_BETWEEN_THIN:
				ret = 4;
				break;
			}

		return ret;
	}

	/**
	 * There is no null test. DOT 1, HYPHEN 2, UNDERSCORE 3, HEAVY 4, MIDDLE_DOT 5, others 0.
	 */
	public static int getLeaderTypeCode(EmphasisMark2 val) {
		int ret;

		switch (val) {
		default:
			ret = 0;
			break;
		case DOT:
			ret = 1;
			break;
		case HEAVY:
			ret = 4;
			break;
		case HYPHEN:
			ret = 2;
			break;
		case MIDDLE_DOT:
			ret = 5;
			break;
		case UNDERSCORE:
			ret = 3;
			break;
		}

		return ret;
	}

	/**
	 * PATTERN 1, FRAME 3, GRADIENT_RADIAL 6, GRADIENT 7, TILE 8; null and other constants give 0.
	 */
	public static int getFillTypeCode(FillType val) {
		int ret;

		ret = 0;
		if (val != null)
			switch (val) {
			case FRAME:
				ret = 3;
				break;
			case GRADIENT:
				ret = 7;
				break;
			case GRADIENT_RADIAL:
				ret = 6;
				break;
			case PATTERN:
				ret = 1;
				break;
			case TILE:
				ret = 8;
				break;
			default:
				break;
			}

		return ret;
	}

	/**
	 * ROUND 0 and SQUARE 1; null and any other cap give 2.
	 */
	public static int getCapStyleCode(ShapeCapStyle val) {
		int ret;

		ret = 2;
		if (val != null)
			switch (val) {
			case ROUND:
				ret = 0;
				break;
			case SQUARE:
				ret = 1;
				break;
			default:
				break;
			}

		return ret;
	}

	/**
	 * LEFT 1 through OUTSIDE 5 in the order the cases set them; null and others give 0.
	 */
	public static int getAlignmentKindCode(AnchorKind val) {
		int ret;

		ret = 0;
		if (val != null)
			switch (val) {
			case LEFT:
				ret = 1;
				break;
			case CENTER:
				ret = 2;
				break;
			default:
				break;
			case RIGHT:
				ret = 3;
				break;
			case INSIDE:
				ret = 4;
				break;
			case OUTSIDE:
				ret = 5;
				break;
			}

		return ret;
	}

	/**
	 * CLEAR gives -1, the only negative result. LEFT and START give 0, which is also what null and
	 * unlisted constants return.
	 */
	public static int getTabStopCode(TabAlignment3 val) {
		int ret;

		ret = 0;
		if (val != null)
			switch (val) {
			case LEFT:
			case START:
				ret = 0;
				break;
			default:
				break;
			case BAR:
				ret = 4;
				break;
			case CENTER:
				ret = 1;
				break;
			case CLEAR:
				ret = -1;
				break;
			case DECIMAL:
				ret = 3;
				break;
			case RIGHT:
			case END:
				ret = 2;
				break;
			case NUM:
				ret = 5;
				break;
			}

		return ret;
	}

	/**
	 * ret starts at 7 and the switch has no default, so unlisted constants give 7, the same code
	 * as the kashida and NUM_TAB cases. Null throws NullPointerException.
	 */
	public static int getJustificationCode(EnumValue val) {
		int ret = 7;

		switch (val) {
		case LEFT:
		case START:
			ret = 0;
			break;
		case CENTER:
			ret = 1;
			break;
		case RIGHT:
		case END:
			ret = 2;
			break;
		case BOTH:
			ret = 3;
			break;
		case DISTRIBUTE:
			ret = 4;
			break;
		case THAI_DISTRIBUTE:
			ret = 5;
			break;
		case LOW_KASHIDA:
		case MEDIUM_KASHIDA:
		case HIGH_KASHIDA:
		case NUM_TAB:
			ret = 7;
			break;
		}

		return ret;
	}

	/**
	 * STRAIGHT 0, ELBOW 1, CURVED 2; null and unlisted constants give 3.
	 */
	public static int getConnectorTypeCode(ConnectorType val) {
		int ret;

		ret = 3;
		if (val != null)
			switch (val) {
			case STRAIGHT:
				ret = 0;
				break;
			default:
				break;
			case ELBOW:
				ret = 1;
				break;
			case CURVED:
				ret = 2;
				break;
			}

		return ret;
	}

	/**
	 * Returns null for null input; otherwise it returns one int per token, with defVal for each
	 * empty token. A token that is not an integer throws NumberFormatException.
	 */
	public static int[] parseIntArray(String val, int defVal) {
		int i, len;
		int[] ret;
		String[] sval;

		if (val != null) {
			// Splits on a comma plus any following whitespace, or on a run of whitespace. So
			// "1,,3" gives [1, defVal, 3], "1 ,2" gives [1, defVal, 2] because the space and the
			// comma are separate matches, and "" gives [defVal]. Trailing empty tokens are dropped
			// by split, so "1,2," gives [1, 2].
			sval = val.trim().split(",\\s*|\\s+");
			ret = new int[sval.length];
			for (i = 0, len = ret.length; i < len; i++) {
				if (sval[i].length() == 0)
					ret[i] = defVal;
				else
					ret[i] = Integer.parseInt(sval[i]);
			}
		} else
			ret = null;

		return ret;
	}

	/**
	 * A trailing f passes the integer through unchanged ("65536f" gives 65536). A trailing %
	 * scales by 655.36 ("50%" gives 32768). A bare number scales by 0.65536 ("1000" gives 655). So
	 * "100%" and "100000" both give 65536. Casts truncate toward zero, and "1.5f" throws because
	 * Integer.parseInt rejects the decimal point.
	 */
	public static int parseFixedPoint(String val) {
		return val.endsWith("f") ? Integer.parseInt(val.substring(0, val.length() - 1)) : val
				.endsWith("%") ? (int) (Double
				.parseDouble(val.substring(0, val.length() - 1)) * 655.36)
				: (int) (Double.parseDouble(val) * 0.65536);
	}

	/**
	 * Scanned in order by matchDashPattern, where an equal distance lets a later entry win, so the
	 * order of entries affects results. The segment counts present are 1, 2, 4, 6 and 8 only.
	 */
	private static final DashPreset dashPresets[] = { new DashPreset(1, 1, 0),
			new DashPreset(2, 4, 1), new DashPreset(2, 2, 2),
			new DashPreset(4, 6, 3), new DashPreset(4, 10, 7),
			new DashPreset(6, 8, 4), new DashPreset(6, 12, 9),
			new DashPreset(8, 14, 10) };

	/** One dash preset: its segment count, total length and the style code it stands for. */
	private static final class DashPreset {
		final int index, weight, style;

		DashPreset(int index, int weight, int style) {
			this.index = index;
			this.weight = weight;
			this.style = style;
		}
	}

	// Picks the preset with the same segment count whose total length is exact or closest
	private static int matchDashPattern(String val) {
		// Sums the tokens as the total length. For example, "4 2" has count 2 and length 6: preset
		// 1 (length 4) is 2 away, preset 2 (length 2) is 4 away, so the style is 1. "3 3 2 2"
		// exactly matches preset 4 and gives style 7. A non-integer token throws
		// NumberFormatException.
		int i, ret, weight;
		String sval[];

		sval = val.split(",\\s*|\\s+");
		weight = 0;
		for (i = 0; i < sval.length; i++)
			weight += Integer.parseInt(sval[i]);
		// ret starts at preset 0 and its length is used as the first yardstick even when its count
		// differs. So when no preset has the token count, or none is at least as close as preset
		// 0's length, the result is preset 0's style, 0.
		for (ret = i = 0; i < dashPresets.length; i++) {
			if (dashPresets[i].index == sval.length) {
				if (dashPresets[i].weight == weight) {
					ret = i;
					break;
				} else if (Math.abs(dashPresets[i].weight - weight) <= Math
						.abs(dashPresets[ret].weight - weight))
					ret = i;
			}
		}
		ret = dashPresets[ret].style;

		return ret;
	}

	/**
	 * A value starting with a digit is treated as a numeric pattern; otherwise it is matched
	 * case-insensitively against the named styles. Unknown names and null give 0.
	 */
	public static int parseDashStyle(String val) {
		int ret;

		ret = 0;
		if (val != null) {
			// An empty string throws StringIndexOutOfBoundsException here from charAt(0).
			if (Character.isDigit(val.charAt(0)))
				ret = matchDashPattern(val);
			else if (val.equalsIgnoreCase("dash"))
				ret = 6;
			else if (val.equalsIgnoreCase("dashdot"))
				ret = 8;
			else if (val.equalsIgnoreCase("dot"))
				ret = 5;
			else if (val.equalsIgnoreCase("longdash"))
				ret = 7;
			else if (val.equalsIgnoreCase("longdashdot"))
				ret = 9;
			else if (val.equalsIgnoreCase("longdashdotdot"))
				ret = 10;
			else if (val.equalsIgnoreCase("shortdash"))
				ret = 1;
			else if (val.equalsIgnoreCase("shortdashdot"))
				ret = 3;
			else if (val.equalsIgnoreCase("shortdashdotdot"))
				ret = 4;
			else if (val.equalsIgnoreCase("shortdot"))
				ret = 2;
		}

		return ret;
	}

	/**
	 * Removes at most one leading and one trailing double quote, each independently, so "\"abc"
	 * gives abc and a lone quote gives an empty string. Null throws NullPointerException.
	 */
	public static String stripQuotes(String val) {
		if (val.startsWith("\""))
			val = val.substring(1);
		if (val.endsWith("\""))
			val = val.substring(0, val.length() - 1);
		return val;
	}
}
