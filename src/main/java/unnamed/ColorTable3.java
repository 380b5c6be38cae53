/*
 * Maps a lowercase color keyword to an integer color value, or to -1 for an unknown name.
 * parseColor asks findColorIndex for a position in the static colorValues table and reads the
 * static extraColors map only when that position is -1. findColorIndex has no loops. It switches
 * on the keyword's length, then on one or two chosen characters, so each path is left with at most
 * one candidate name. A final string comparison, or for a few three- and four-letter names a check
 * of every letter, confirms the match. Matching is case-sensitive because only lowercase
 * characters are ever compared.
 */
package unnamed;

import java.util.HashMap;

public class ColorTable3 {
   
  /**
   * Holds 147 values, each non-negative and fitting in 24 bits, so no entry can be mistaken for
   * the -1 not-found result. findColorIndex produces a 1-based position and then subtracts one:
   * "aliceblue" sets i to 1 and reads entry 0, 0xF0F8FF. Some values appear twice at neighbouring
   * positions so that both spellings of a name resolve, such as gray and grey at 53 and 54, both
   * 0x808080.
   */
  private static final int[] colorValues = { 0xF0F8FF,0xFAEBD7,0xFFFF,0x7FFFD4,
    0xF0FFFF,0xF5F5DC,0xFFE4C4,0x000,0xFFEBCD,0xFF,
    0x8A2BE2,0xA52A2A,0xDEB887,0x5F9EA0,0x7FFF00,
    0xD2691E,0xFF7F50,0x6495ED,0xFFF8DC,0xDC143C,
    0xFFFF,0x8B,0x8B8B,0xB8860B,0xA9A9A9,0x6400,
    0xA9A9A9,0xBDB76B,0x8B008B,0x556B2F,0xFF8C00,
    0x9932CC,0x8B0000,0xE9967A,0x8FBC8F,0x483D8B,
    0x2F4F4F,0x2F4F4F,0xCED1,0x9400D3,0xFF1493,
    0xBFFF,0x696969,0x696969,0x1E90FF,0xB22222,
    0xFFFAF0,0x228B22,0xFF00FF,0xDCDCDC,0xF8F8FF,
    0xFFD700,0xDAA520,0x808080,0x808080,0x8000,
    0xADFF2F,0xF0FFF0,0xFF69B4,0xCD5C5C,0x4B0082,
    0xFFFFF0,0xF0E68C,0xE6E6FA,0xFFF0F5,0x7CFC00,
    0xFFFACD,0xADD8E6,0xF08080,0xE0FFFF,0xFAFAD2,
    0xD3D3D3,0x90EE90,0xD3D3D3,0xFFB6C1,0xFFA07A,
    0x20B2AA,0x87CEFA,0x778899,0x778899,0xB0C4DE,
    0xFFFFE0,0xFF00,0x32CD32,0xFAF0E6,0xFF00FF,
    0x800000,0x66CDAA,0xCD,0xBA55D3,0x9370DB,
    0x3CB371,0x7B68EE,0xFA9A,0x48D1CC,0xC71585,
    0x191970,0xF5FFFA,0xFFE4E1,0xFFE4B5,0xFFDEAD,
    0x80,0xFDF5E6,0x808000,0x6B8E23,0xFFA500,
    0xFF4500,0xDA70D6,0xEEE8AA,0x98FB98,0xAFEEEE,
    0xDB7093,0xFFEFD5,0xFFDAB9,0xCD853F,0xFFC0CB,
    0xDDA0DD,0xB0E0E6,0x800080,0xFF0000,0xBC8F8F,
    0x4169E1,0x8B4513,0xFA8072,0xF4A460,0x2E8B57,
    0xFFF5EE,0xA0522D,0xC0C0C0,0x87CEEB,0x6A5ACD,
    0x708090,0x708090,0xFFFAFA,0xFF7F,0x4682B4,
    0xD2B48C,0x8080,0xD8BFD8,0xFF6347,0x40E0D0,
    0xEE82EE,0xF5DEB3,0xFFFFFF,0xF5F5F5,0xFFFF00,
    0x9ACD32 };
  
  /**
   * Second-chance lookup keyed by the exact name. It is a raw HashMap, so parseColor casts each
   * hit to Integer, and a value of any other type would throw ClassCastException there.
   */
  private static final HashMap extraColors = new HashMap();
  
  /**
   * Returns the table value, else the extraColors value, else -1. colorName must not be null,
   * because findColorIndex calls length() on it first and that throws NullPointerException.
   */
  public static final int parseColor(String colorName)
  {
    // A known keyword wins over an extraColors entry with the same name, because the map is read
    // only after the table misses.
    final int colorPos = findColorIndex(colorName);
    if (colorPos >= 0)
      return colorValues[colorPos];
     // Fall back on the extra color map.
    Integer rgb = (Integer)extraColors.get(colorName);
    // A null result from get means the name is in neither table. The -1 returned then can be told
    // apart from any table value, since all colorValues entries are non-negative.
    return (rgb != null) 
        ? rgb.intValue() 
        : -1;
  }
  
  // Returns the index of the color name in colorValues, or -1 if it is not known.
  private static final int findColorIndex(String keyword)
  {
    // Stays 0 unless a match is accepted, so the decrement at the end turns every miss into -1.
    int colorPos = 0;
    // 1-based position of the one candidate chosen by the switch; it is always set together with
    // s.
    int i = 0;
    // Candidate name for the final comparison. When it stays null no candidate was found, i is
    // still 0, and the result is -1.
    String s = null;
    // break lookup skips the candidate comparison but not the decrement that follows the block, so
    // the values assigned directly inside it are 1-based as well.
    lookup:
    {
    // Dispatches on length first. Lengths with no case (0, 1, 2, 18, 19 and above 20) leave s null
    // and return -1. Every charAt index used under a case is below that case's length, so no index
    // can run past the string.
    switch (keyword.length())
    {
      // Three-letter names are tested letter by letter, so no string comparison is needed. "red"
      // sets 0x0078 (120), which becomes index 119, the entry 0xFF0000.
      case 3:
        switch (keyword.charAt(0))
        {
          case 'r':
            if ((keyword.charAt(2) == 'd') && (keyword.charAt(1) == 'e'))
            {
              colorPos = 0x0078;
              break lookup;
            }
            // If the first letter matches but the other letters do not, control falls out with s
            // null and the result is -1.
            break;
          case 't':
            if ((keyword.charAt(2) == 'n') && (keyword.charAt(1) == 'a'))
            {
              colorPos = 0x0089;
              break lookup;
            }
            break;
        }
        break;
      case 4:
        // Four-letter names mostly split on the last letter, and the candidate is only provisional
        // until the equals check after the switch. For example, "bold" reaches "gold" through its
        // final d and is then rejected, giving -1.
        switch (keyword.charAt(3))
        {
          case 'a':
            i = 3;
            s = "aqua";
            break;
          case 'k':
            i = 116;
            s = "pink";
            break;
          case 'd':
            i = 52;
            s = "gold";
            break;
          case 'l':
            i = 138;
            s = "teal";
            break;
          case 'm':
            i = 117;
            s = "plum";
            break;
          case 'n':
            i = 21;
            s = "cyan";
            break;
          case 'u':
            i = 115;
            s = "peru";
            break;
          case 'w':
            i = 134;
            s = "snow";
            break;
          // The last letter y is shared by gray, grey and navy. The third letter separates them,
          // and the first two letters are checked inline: "grey" sets 0x0037 (55), giving index
          // 54.
          case 'y':
            switch (keyword.charAt(2))
            {
              case 'a':
                if ((keyword.charAt(0) == 'g') && (keyword.charAt(1) == 'r'))
                {
                  colorPos = 0x0036;
                  break lookup;
                }
                break;
              case 'e':
                if ((keyword.charAt(0) == 'g') && (keyword.charAt(1) == 'r'))
                {
                  colorPos = 0x0037;
                  break lookup;
                }
                break;
              case 'v':
                if ((keyword.charAt(0) == 'n') && (keyword.charAt(1) == 'a'))
                {
                  colorPos = 0x0066;
                  break lookup;
                }
                break;
            }
            break;
          // The last letter e is shared by blue and lime. The first letter picks one and the
          // middle letters are checked inline; "blue" sets 0xA, giving index 9.
          case 'e':
            switch (keyword.charAt(0))
            {
              case 'b':
                if ((keyword.charAt(2) == 'u') && (keyword.charAt(1) == 'l'))
                {
                  colorPos = 0xA;
                  break lookup;
                }
                break;
              case 'l':
                if ((keyword.charAt(2) == 'm') && (keyword.charAt(1) == 'i'))
                {
                  colorPos = 0x0053;
                  break lookup;
                }
                break;
            }
            break;
        }
        break;
      case 5:
        // Five-letter names split on the first letter, and the last letter separates the b names
        // and the w names that share a first letter.
        switch (keyword.charAt(0))
        {
          case 'b':
            switch (keyword.charAt(4))
            {
              case 'e':
                i = 6;
                s = "beige";
                break;
              case 'k':
                i = 8;
                s = "black";
                break;
              case 'n':
                i = 12;
                s = "brown";
                break;
            }
            break;
          case 'a':
            i = 5;
            s = "azure";
            break;
          case 'i':
            i = 62;
            s = "ivory";
            break;
          case 'g':
            i = 56;
            s = "green";
            break;
          case 'o':
            i = 104;
            s = "olive";
            break;
          case 'w':
            switch (keyword.charAt(4))
            {
              case 'e':
                i = 144;
                s = "white";
                break;
              case 't':
                i = 143;
                s = "wheat";
                break;
            }
            break;
          case 'l':
            i = 85;
            s = "linen";
            break;
          case 'k':
            i = 63;
            s = "khaki";
            break;
          case 'c':
            i = 17;
            s = "coral";
            break;
        }
        break;
      case 6:
        // Six-letter names split on index 3. Where two names share that letter, the first letter
        // decides: sienna and orange both have n there.
        switch (keyword.charAt(3))
        {
          case 'a':
            i = 140;
            s = "tomato";
            break;
          case 'i':
            i = 61;
            s = "indigo";
            break;
          case 'm':
            i = 124;
            s = "salmon";
            break;
          case 'n':
            switch (keyword.charAt(0))
            {
              case 's':
                i = 128;
                s = "sienna";
                break;
              case 'o':
                i = 106;
                s = "orange";
                break;
            }
            break;
          case 'o':
            i = 87;
            s = "maroon";
            break;
          case 'v':
            i = 129;
            s = "silver";
            break;
          case 'p':
            i = 119;
            s = "purple";
            break;
          case 'q':
            i = 7;
            s = "bisque";
            break;
          case 'h':
            i = 108;
            s = "orchid";
            break;
          case 'l':
            switch (keyword.charAt(0))
            {
              case 'v':
                i = 142;
                s = "violet";
                break;
              case 'y':
                i = 146;
                s = "yellow";
                break;
            }
            break;
        }
        break;
      case 7:
        // Seven-letter names split on index 3. dimgray and dimgrey share it and differ only at
        // index 5.
        switch (keyword.charAt(3))
        {
          case 'e':
            i = 86;
            s = "magenta";
            break;
          case 'h':
            i = 49;
            s = "fuchsia";
            break;
          case 'b':
            i = 130;
            s = "skyblue";
            break;
          case 'l':
            i = 103;
            s = "oldlace";
            break;
          case 'p':
            i = 59;
            s = "hotpink";
            break;
          case 'k':
            i = 33;
            s = "darkred";
            break;
          case 'm':
            i = 20;
            s = "crimson";
            break;
          case 's':
            i = 139;
            s = "thistle";
            break;
          case 'g':
            switch (keyword.charAt(5))
            {
              case 'a':
                i = 43;
                s = "dimgray";
                break;
              case 'e':
                i = 44;
                s = "dimgrey";
                break;
            }
            break;
        }
        break;
      case 8:
        // Eight-letter names split on index 4. darkgray and darkgrey differ only at index 6.
        switch (keyword.charAt(4))
        {
          case 'r':
            i = 126;
            s = "seagreen";
            break;
          case 's':
            i = 19;
            s = "cornsilk";
            break;
          case 'b':
            i = 22;
            s = "darkblue";
            break;
          case 'c':
            i = 23;
            s = "darkcyan";
            break;
          case 'y':
            i = 58;
            s = "honeydew";
            break;
          case 'g':
            switch (keyword.charAt(6))
            {
              case 'e':
                i = 27;
                s = "darkgrey";
                break;
              case 'a':
                i = 25;
                s = "darkgray";
                break;
            }
            break;
          case 'h':
            i = 127;
            s = "seashell";
            break;
          case 'n':
            i = 64;
            s = "lavender";
            break;
          case 'p':
            i = 41;
            s = "deeppink";
            break;
          case 'a':
            i = 100;
            s = "moccasin";
            break;
        }
        break;
      case 9:
        // Nine-letter names split on the first letter, then on whichever position separates the
        // names that share it, such as index 8 for darkkhaki versus darkgreen.
        switch (keyword.charAt(0))
        {
          case 'c':
            switch (keyword.charAt(1))
            {
              case 'a':
                i = 14;
                s = "cadetblue";
                break;
              case 'h':
                i = 16;
                s = "chocolate";
                break;
            }
            break;
          case 'd':
            switch (keyword.charAt(8))
            {
              case 'i':
                i = 28;
                s = "darkkhaki";
                break;
              case 'n':
                i = 26;
                s = "darkgreen";
                break;
            }
            break;
          case 'a':
            i = 1;
            s = "aliceblue";
            break;
          case 's':
            // For s names, index 7 separates slategray (a) and slategrey (e) from slateblue and
            // steelblue (both u), and index 1 then tells those two apart.
            switch (keyword.charAt(7))
            {
              case 'u':
                switch (keyword.charAt(1))
                {
                  case 'l':
                    i = 131;
                    s = "slateblue";
                    break;
                  case 't':
                    i = 136;
                    s = "steelblue";
                    break;
                }
                break;
              case 'a':
                i = 132;
                s = "slategray";
                break;
              case 'e':
                i = 133;
                s = "slategrey";
                break;
            }
            break;
          case 'f':
            i = 46;
            s = "firebrick";
            break;
          case 'l':
            // For l names, index 5 separates lightcyan, lightblue, lightpink and the gray/grey
            // pair. limegreen and lawngreen both have r there, so index 1 decides between them.
            switch (keyword.charAt(5))
            {
              case 'c':
                i = 70;
                s = "lightcyan";
                break;
              case 'r':
                switch (keyword.charAt(1))
                {
                  case 'i':
                    i = 84;
                    s = "limegreen";
                    break;
                  case 'a':
                    i = 66;
                    s = "lawngreen";
                    break;
                }
                break;
              case 'b':
                i = 68;
                s = "lightblue";
                break;
              case 'g':
                switch (keyword.charAt(7))
                {
                  case 'e':
                    i = 74;
                    s = "lightgrey";
                    break;
                  case 'a':
                    i = 72;
                    s = "lightgray";
                    break;
                }
                break;
              case 'p':
                i = 75;
                s = "lightpink";
                break;
            }
            break;
          case 'o':
            switch (keyword.charAt(8))
            {
              case 'b':
                i = 105;
                s = "olivedrab";
                break;
              case 'd':
                i = 107;
                s = "orangered";
                break;
            }
            break;
          case 'm':
            switch (keyword.charAt(8))
            {
              case 'e':
                i = 99;
                s = "mistyrose";
                break;
              case 'm':
                i = 98;
                s = "mintcream";
                break;
            }
            break;
          case 'i':
            i = 60;
            s = "indianred";
            break;
          case 'b':
            i = 13;
            s = "burlywood";
            break;
          case 'g':
            switch (keyword.charAt(8))
            {
              case 'd':
                i = 53;
                s = "goldenrod";
                break;
              case 'o':
                i = 50;
                s = "gainsboro";
                break;
            }
            break;
          case 't':
            i = 141;
            s = "turquoise";
            break;
          case 'p':
            switch (keyword.charAt(8))
            {
              case 'f':
                i = 114;
                s = "peachpuff";
                break;
              case 'n':
                i = 110;
                s = "palegreen";
                break;
            }
            break;
          case 'r':
            switch (keyword.charAt(8))
            {
              case 'n':
                i = 121;
                s = "rosybrown";
                break;
              case 'e':
                i = 122;
                s = "royalblue";
                break;
            }
            break;
        }
        break;
      case 10:
        // Ten-letter names split on index 8, the second-to-last letter. The first letter resolves
        // the groups that share e, i or u there.
        switch (keyword.charAt(8))
        {
          case 's':
            i = 15;
            s = "chartreuse";
            break;
          case 't':
            i = 51;
            s = "ghostwhite";
            break;
          case 'e':
            switch (keyword.charAt(0))
            {
              case 'd':
                i = 40;
                s = "darkviolet";
                break;
              case 'b':
                i = 11;
                s = "blueviolet";
                break;
              case 'l':
                i = 73;
                s = "lightgreen";
                break;
            }
            break;
          case 'g':
            i = 31;
            s = "darkorange";
            break;
          case 'n':
            i = 4;
            s = "aquamarine";
            break;
          case 'k':
            i = 145;
            s = "whitesmoke";
            break;
          case 'w':
            i = 125;
            s = "sandybrown";
            break;
          case 'i':
            switch (keyword.charAt(0))
            {
              case 'p':
                i = 113;
                s = "papayawhip";
                break;
              case 'd':
                i = 32;
                s = "darkorchid";
                break;
            }
            break;
          case 'u':
            switch (keyword.charAt(0))
            {
              case 'd':
                i = 45;
                s = "dodgerblue";
                break;
              case 'p':
                i = 118;
                s = "powderblue";
                break;
              case 'm':
                i = 89;
                s = "mediumblue";
                break;
            }
            break;
          case 'a':
            i = 69;
            s = "lightcoral";
            break;
          case 'o':
            i = 34;
            s = "darksalmon";
            break;
        }
        break;
      case 11:
        // Eleven-letter names split on index 5. Only lightyellow and greenyellow collide there,
        // and their first letters tell them apart.
        switch (keyword.charAt(5))
        {
          case 's':
            i = 76;
            s = "lightsalmon";
            break;
          case 'g':
            i = 135;
            s = "springgreen";
            break;
          case 'y':
            switch (keyword.charAt(0))
            {
              case 'l':
                i = 82;
                s = "lightyellow";
                break;
              case 'g':
                i = 57;
                s = "greenyellow";
                break;
            }
            break;
          case 'k':
            i = 42;
            s = "deepskyblue";
            break;
          case 'l':
            i = 47;
            s = "floralwhite";
            break;
          case 'w':
            i = 147;
            s = "yellowgreen";
            break;
          case 'e':
            i = 123;
            s = "saddlebrown";
            break;
          case 'a':
            i = 29;
            s = "darkmagenta";
            break;
          case 't':
            i = 48;
            s = "forestgreen";
            break;
          case 'o':
            i = 101;
            s = "navajowhite";
            break;
        }
        break;
      case 12:
        // Each twelve-letter name has a different letter at index 7, so a single switch is enough.
        switch (keyword.charAt(7))
        {
          case 't':
            i = 97;
            s = "midnightblue";
            break;
          case 'y':
            i = 78;
            s = "lightskyblue";
            break;
          case 'i':
            i = 67;
            s = "lemonchiffon";
            break;
          case 'g':
            i = 35;
            s = "darkseagreen";
            break;
          case 'w':
            i = 2;
            s = "antiquewhite";
            break;
          case 'u':
            i = 91;
            s = "mediumpurple";
            break;
          case 'r':
            i = 90;
            s = "mediumorchid";
            break;
        }
        break;
      case 13:
        // Thirteen-letter names split on index 9. Index 11 separates darkslategray from
        // darkslategrey, and the first letter separates the dark/pale pairs.
        switch (keyword.charAt(9))
        {
          case 'o':
            switch (keyword.charAt(0))
            {
              case 'd':
                i = 39;
                s = "darkturquoise";
                break;
              case 'p':
                i = 111;
                s = "paleturquoise";
                break;
            }
            break;
          case 'r':
            i = 77;
            s = "lightseagreen";
            break;
          case 't':
            i = 112;
            s = "palevioletred";
            break;
          case 'b':
            i = 36;
            s = "darkslateblue";
            break;
          case 'g':
            switch (keyword.charAt(11))
            {
              case 'e':
                i = 38;
                s = "darkslategrey";
                break;
              case 'a':
                i = 37;
                s = "darkslategray";
                break;
            }
            break;
          case 'l':
            i = 65;
            s = "lavenderblush";
            break;
          case 'n':
            switch (keyword.charAt(0))
            {
              case 'd':
                i = 24;
                s = "darkgoldenrod";
                break;
              case 'p':
                i = 109;
                s = "palegoldenrod";
                break;
            }
            break;
        }
        break;
      case 14:
        // Fourteen-letter names split on index 6. lightslategray and lightslategrey differ only at
        // index 12.
        switch (keyword.charAt(6))
        {
          case 'i':
            i = 30;
            s = "darkolivegreen";
            break;
          case 'o':
            i = 18;
            s = "cornflowerblue";
            break;
          case 'l':
            switch (keyword.charAt(12))
            {
              case 'e':
                i = 80;
                s = "lightslategrey";
                break;
              case 'a':
                i = 79;
                s = "lightslategray";
                break;
            }
            break;
          case 't':
            i = 81;
            s = "lightsteelblue";
            break;
          case 'e':
            i = 9;
            s = "blanchedalmond";
            break;
          case 's':
            i = 92;
            s = "mediumseagreen";
            break;
        }
        break;
      case 15:
        // Fifteen-letter names split on index 6, which is different for each of the three
        // candidates.
        switch (keyword.charAt(6))
        {
          case 'v':
            i = 96;
            s = "mediumvioletred";
            break;
          case 's':
            i = 93;
            s = "mediumslateblue";
            break;
          case 't':
            i = 95;
            s = "mediumturquoise";
            break;
        }
        break;
      // Only one known name has length 16, 17 or 20, so these cases choose their candidate without
      // looking at any character and depend entirely on the equals check.
      case 16:
        i = 88;
        s = "mediumaquamarine";
        break;
      case 17:
        i = 94;
        s = "mediumspringgreen";
        break;
      case 20:
        i = 71;
        s = "lightgoldenrodyellow";
    }
    // The candidate is accepted when it is the same object or an equal string. The null test lets
    // a no-candidate path through too, but i is still 0 then, so colorPos stays 0. A non-null
    // mismatch also leaves colorPos at 0.
    if ((s == null) || (s == keyword) ||
        (s.equals(keyword)))
      colorPos = i;
    }
    // Converts the 1-based position to an array index. A match on "coral" (i = 17) yields 16, the
    // entry 0xFF7F50, and any miss yields -1.
    colorPos--;
    return colorPos;
  }
  
  
  
}
