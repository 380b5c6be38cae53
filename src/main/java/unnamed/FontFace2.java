/*
 * Provides a FontProgram that draws and measures text in one of three ways: with an embedded font
 * program (a FrameState), with recorded glyph pictures (a FontEntry4), or with a system font
 * chosen by name, family, class, weight and style when fontProgram is null. The with* methods
 * never change the receiver. Each returns a copy made by the private copy constructor, so callers
 * build a configured face by chaining them. The encoding tables set by withEncoding turn incoming
 * text into either Unicode (toUnicode) or glyph codes (decodeString). Advances come from the width
 * tables given to withMatrix and withMetrics. When those tables have no entry, the strike is used,
 * which createStrike loads lazily on the first drawText or width lookup.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Region;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

public class FontFace2 implements FontProgram {
   /**
    * Per-instance cache of advances measured from the strike, keyed by the one-character string.
    * It is not carried over by the copy constructor, so every copy (for example from withSize)
    * starts empty.
    */
   private final CharKeyedMap advanceCache = new CharKeyedMap();
   private Object fontProgram;
   /**
    * The loaded native font. It is never copied, so each copy loads its own on first use.
    */
   private FontFile strike;
   private char[] charRemap;
   private CharMetrics charMap;
   private byte[] byteMap;
   private char[] glyphIndex;
   private CharMetrics secondary;
   private CharMetrics fallbackMap;
   private float defaultWidth;
   private int firstChar;
   private float[] widths;
   private float ascent;
   private float descent;
   private Map widthMap;
   private Float fallbackWidth;
   private Map boundsMap;
   private Offset defaultBounds;
   private String name;
   private float size;
   private String familyName;
   private byte pitch;
   private byte fontClass;
   private int weight;
   private byte flags;
   private byte style;
   private Glyph transform;
   private SequenceWrapper glyphSource;
   private FontEnvironment fontSource;
   /**
    * One-slot array holding the recorded glyph list. Copies share the array itself, so a list
    * recorded through one copy is reused by all the others.
    */
   private Vector[] glyphCache;

   /**
    * Builds a face from embedded font data. Kind 1 keeps fontType 4 with encodingType 1, kind 2
    * gives fontType 2 with encodingType 3, and kind 3 gives encodingType 3 unless subtype is
    * "Type1". Any other kind throws. subtype is read only for kind 3. The size starts at 12.
    */
   public FontFace2(FontEnvironment fontSource, String name, DataStream data, int[] sizes, int kind, String subtype, Vector glyphNames) {
      if(fontSource == null) {
         throw new NullPointerException();
      } else {
         this.setName(name);
         this.size = 12.0F;
         this.fontSource = fontSource;
         byte fontType = 4;
         byte encodingType = 1;
         switch(kind) {
         case 1:
            break;
         case 2:
            fontType = 2;
            encodingType = 3;
            break;
         case 3:
            if(!subtype.equals("Type1")) {
               encodingType = 3;
            }
            break;
         default:
            throw new UnsupportedOperationException();
         }

         this.fontProgram = new FrameState(this, data, sizes, fontType, encodingType, glyphNames);
      }
   }

   /**
    * Describes a system font with no font program, so createStrike goes straight to the name and
    * family query. flags defaults to 64; familyKind 1, 2 and 3 set it to 32, 1 and 33. styleHint
    * selects style 4 instead of 0.
    */
   public FontFace2(FontEnvironment fontSource, String name, String familyName, int familyKind, byte fontClass, int weight, boolean pitchHint, boolean styleHint) {
      if(fontSource == null) {
         throw new NullPointerException();
      } else {
         this.setName(name);
         this.size = 12.0F;
         this.fontSource = fontSource;
         if(familyName != null) {
            this.familyName = new String(familyName);
         }

         if(pitchHint) {
            this.pitch = 2;
         } else {
            this.pitch = 2;
         }

         this.fontClass = fontClass;
         this.weight = weight;
         this.flags = 64;
         if(familyKind == 1) {
            this.flags = 32;
         } else if(familyKind == 2) {
            this.flags = 1;
         } else if(familyKind == 3) {
            this.flags = 33;
         }

         if(styleHint) {
            this.style = 4;
         } else {
            this.style = 0;
         }

      }
   }

   /**
    * Builds a face whose glyphs are painted shapes. They are recorded into pictures only when a
    * strike is first created with a canvas.
    */
   public FontFace2(FontEnvironment fontSource, String name, SequenceWrapper glyphSource, CharKeyedMap glyphs, Vector items) {
      if(fontSource == null) {
         throw new NullPointerException();
      } else {
         this.setName(name);
         this.size = 12.0F;
         this.fontSource = fontSource;
         this.glyphSource = glyphSource;
         this.fontProgram = new FontEntry4(name, glyphs);
         this.glyphCache = new Vector[1];
         ((FontEntry4)this.fontProgram).setItems(items);
      }
   }

   /**
    * Shares every map, array, font program and glyph cache with the source. Only transform gets a
    * new Glyph and familyName a new String; the strike and advanceCache start fresh.
    */
   private FontFace2(FontFace2 source) {
      if(source == null) {
         throw new NullPointerException();
      } else {
         this.setName(source.name);
         this.fontSource = source.fontSource;
         if(source.familyName != null) {
            this.familyName = new String(source.familyName);
         }

         this.size = source.size;
         this.charMap = source.charMap;
         this.defaultWidth = source.defaultWidth;
         this.firstChar = source.firstChar;
         this.ascent = source.ascent;
         this.descent = source.descent;
         this.widths = source.widths;
         this.widthMap = source.widthMap;
         this.fallbackWidth = source.fallbackWidth;
         this.boundsMap = source.boundsMap;
         this.defaultBounds = source.defaultBounds;
         this.charRemap = source.charRemap;
         if(source.transform != null) {
            this.transform = new Glyph(source.transform);
         }

         this.fontSource = source.fontSource;
         this.pitch = source.pitch;
         this.fontClass = source.fontClass;
         this.flags = source.flags;
         this.style = source.style;
         this.weight = source.weight;
         this.fontProgram = source.fontProgram;
         this.glyphSource = source.glyphSource;
         this.glyphCache = source.glyphCache;
         this.byteMap = source.byteMap;
         this.secondary = source.secondary;
         this.fallbackMap = source.fallbackMap;
         this.glyphIndex = source.glyphIndex;
      }
   }

   /**
    * Returns the code as an int that may hold two UTF-16 units, the high 16 bits first. charMap
    * wins over fallbackMap, and fallbackMap is applied after secondary when secondary is set. With
    * neither map the char passes through unchanged.
    */
   private int mapChar(char c) {
      int mapped = '\uffff' & c;
      if(this.charMap != null) {
         mapped = this.charMap.charWidth(c);
      } else if(this.fallbackMap != null) {
         if(this.secondary != null) {
            mapped = this.fallbackMap.charWidth((char)this.secondary.charWidth(c));
         } else {
            mapped = this.fallbackMap.charWidth(c);
         }
      }

      return mapped;
   }

   /**
    * Characters at or beyond the table length pass through. For example, with a 128-entry table,
    * 200 stays 200.
    */
   private char remapChar(char c) {
      return this.charRemap != null && c < this.charRemap.length?this.charRemap[c]:c;
   }

   /**
    * Builds a 256-entry code-to-Unicode table. A code with a glyph name at its index gets the
    * first char of toUnicode of that code. Codes without a name, including those past the end of a
    * shorter name list, get -1.
    */
   private int[] buildEncoding(Vector glyphNames) {
      int[] encoding = new int[256];
      char[] single = new char[1];
      int count = glyphNames.size();

      for(int code = 0; code < 256; ++code) {
         String glyphName = null;
         if(code < count) {
            glyphName = (String)glyphNames.elementAt(code);
         }

         if(glyphName != null) {
            single[0] = (char)code;
            String unicode = this.toUnicode(new String(single));
            encoding[code] = unicode.charAt(0) & '\uffff';
         } else {
            encoding[code] = -1;
         }
      }

      return encoding;
   }

   /**
    * Only the first char of the mapped text is measured. Simple fonts are looked up by Unicode,
    * all others by decoded glyph code.
    */
   private float glyphWidth(char c) {
      if(this.fontSource == null) {
         throw new UnsupportedOperationException();
      } else {
         if(this.strike == null) {
            // The strike is loaded lazily without a canvas, so for FontEntry4 fonts this call
            // throws UnsupportedOperationException.
            this.createStrike((Canvas2)null);
         }

         String text = String.valueOf(c);
         return this.isSimpleFont()?this.strike.getCharWidth(this.toUnicode(text).charAt(0)):this.strike.getCharWidth(this.decodeString(text).charAt(0));
      }
   }

   /**
    * Builds a width table in the key space the strike expects and then asks the font mapper for a
    * strike. It tries the program-specific query first and falls back to a query by name and
    * family when there is no program or the load returns null.
    */
   private void createStrike(Canvas2 canvas) {
      try {
         FontMapper3 mapper = this.fontSource.getFontMapper();
         FontQuery query = mapper.newFontQuery();
         if(this.fontProgram != null) {
            int index = 0;
            float defaultAdvance = 0.0F;
            Map widthTable;
            // widthMap wins over the widths array. fallbackWidth is unboxed here, so it must be
            // set whenever widthMap is.
            if(this.widthMap != null) {
               // When no secondary or byteMap is set, the widthMap keys are already the codes the
               // strike uses. Otherwise each key is re-keyed through unicodeOf.
               if(this.isPlainMapping()) {
                  widthTable = this.widthMap;
               } else {
                  widthTable = new CharKeyedMap(this.widthMap.size());
                  for(Integer code : (Set<Integer>)this.widthMap.keySet()) {
                     widthTable.put(this.unicodeOf((char)code.intValue()), this.widthMap.get(code));
                  }
               }

               defaultAdvance = this.fallbackWidth.floatValue();
            } else if(this.widths != null) {
               widthTable = new CharKeyedMap(this.widths.length);
               // With a glyph index, widths[i] is keyed by the glyph id of code firstChar + i. For
               // example, with firstChar 32, widths[0] goes under glyphIndex[32].
               if(this.glyphIndex != null) {
                  for(; index < this.widths.length; ++index) {
                     widthTable.put((int)this.glyphIndex[this.firstChar + index], this.widths[index]);
                  }
               } else {
                  for(int offset = 0; offset < this.widths.length; ++offset) {
                     widthTable.put(this.firstChar + offset, this.widths[offset]);
                  }
               }

               defaultAdvance = this.defaultWidth;
            } else {
               widthTable = null;
            }

            if(this.fontProgram instanceof FrameState) {
               FrameState program = (FrameState)this.fontProgram;
               query.setName(this.name);
               query.setFontData(program.frame);
               query.setSizes(program.sizes);
               query.setFontType(program.mode);
               query.setEncodingType(program.flags);
               query.setEncoding(program.state);
               query.setWidths(widthTable);
               query.setDefaultWidth(defaultAdvance);
               // When no ascent or descent was supplied and the program is mode 2, they are
               // derived from the font's own metrics. For example, lineGap 800 over ascender 1000
               // gives ascent 0.8.
               if(this.ascent == 0.0F && this.descent == 0.0F && program.mode == 2) {
                  FontMetrics metrics = (new FontBuilder(program.frame)).createStyle();
                  if(metrics != null) {
                     this.ascent = (float)metrics.lineGap / metrics.ascender;
                     this.descent = -(float)metrics.winAscent / metrics.ascender;
                  }
               }

               query.setAscent(this.ascent);
               query.setDescent(this.descent);
               this.strike = mapper.loadFont(query);
            } else if(this.fontProgram instanceof FontEntry4) {
               // Glyph-picture fonts need a canvas to record their glyphs, so a null canvas is
               // rejected here.
               if(canvas == null) {
                  throw new UnsupportedOperationException();
               }

               FontEntry4 entry = (FontEntry4)this.fontProgram;
               query.setFontType((byte)3);
               query.setEncodingType((byte)1);
               query.setName(entry.getFontName());
               query.setTransform(Canvas2.toNativeMatrix((Matrix)this.transform));
               query.setBounds(this.glyphSource.getBounds());
               Vector glyphs = this.buildGlyphList(canvas);
               query.setGlyphs(glyphs);
               query.setItems(entry.getItems());
               query.setWidths(widthTable);
               query.setDefaultWidth(defaultAdvance);
               this.strike = mapper.loadFont(query);
            }
         }

         // Reached when no program is set or the program query gave no strike. It queries a font
         // by name, family, class, pitch, style, flags, weight and size instead.
         if(this.strike == null) {
            query.setFontType((byte)0);
            query.setEncodingType((byte)2);
            query.setName(this.name);
            query.setFamilyName(this.familyName);
            query.setFontClass(this.fontClass);
            query.setPitchAndStyle(this.pitch, this.style);
            query.setFlags((short)this.flags);
            query.setWeight(this.weight);
            query.setSize(this.size);
            this.strike = mapper.loadFont(query);
         } else {
            this.strike.setItalicAngle(this.size);
         }
      } catch (DataFormatException2 e) {
         Logger2.logException(e);
         if(this.strike == null && this.fontProgram != null) {
            FontFace2 plain = new FontFace2(this);
            plain.fontProgram = null;
            plain.createStrike(canvas);
            this.strike = plain.strike;
         }
      }

   }

   // Turns names like "Arial,Bold" into "Arial-Bold".
   private void setName(String name) {
      if(name != null) {
         this.name = new String(name);
         if(this.name.endsWith(",Bold") || this.name.endsWith(",Italic") || this.name.endsWith(",BoldItalic")) {
            // 44 is the code of ','. Only the three suffixes tested above are rewritten; any other
            // comma name is kept as is.
            int comma = this.name.lastIndexOf(44);
            String base = this.name.substring(0, comma);
            String variant = this.name.substring(comma + 1);
            this.name = new String(base + "-" + variant);
         }
      }

   }

   // Renders every glyph of the font family into a recorded shape.
   private Vector buildGlyphList(Canvas2 canvas) {
      // Each glyph is drawn into a fresh recording with a replaced clip, an identity transform and
      // y flipped by scale(1, -1). It is then stored with its key, origin and clip bounds. The
      // recording is reset before the next glyph.
      Vector glyphs = new Vector();
      FontEntry4 entry = (FontEntry4)this.fontProgram;
      CharKeyedMap family = entry.getMetrics();
      if(family != null) {
         for(String key : (Set<String>)family.keySet()) {
            DisplayList glyph = (DisplayList)family.get(key);
            SequenceWrapper shape = glyph.getClipShape();
            PointF origin = glyph.getOrigin();
            Rectangle bounds = shape != null?shape.getBounds():null;
            canvas.beginRecording();
            canvas.clipRect((RectF)null, Region.Op.REPLACE);
            canvas.applyTransform(new Glyph());
            canvas.scale(1.0F, -1.0F);
            glyph.paint(canvas);
            canvas.endRecording();
            glyphs.add(new GlyphPicture(key, new Size3(origin.x, origin.y), bounds, canvas.getRecording()));
            canvas.resetRecording();
         }

         // The family is cleared after recording; later calls reuse the recorded list.
         family.clear();
         entry.setMetrics(null);
         this.glyphCache[0] = glyphs;
      } else if(this.glyphCache[0] != null) {
         glyphs = this.glyphCache[0];
      }

      return glyphs;
   }

   /**
    * Returns the first decoded char as an unsigned value.
    */
   private int unicodeOf(char c) {
      String text = String.valueOf(c);
      return this.decodeString(text).charAt(0) & '\uffff';
   }

   /**
    * With a matrix, maps the point (size*1000, 0) and returns its x. For example, size 12 under a
    * matrix that scales x by 0.001 gives 12. Without a matrix it returns size unchanged.
    */
   private float scaledSize(Glyph matrix) {
      float scaled;
      if(matrix != null) {
         float[] point = new float[]{this.size * 1000.0F, 0.0F};
         matrix.mapPoints(point);
         scaled = point[0];
      } else {
         scaled = this.size;
      }

      return scaled;
   }

   /**
    * Replaces each char one for one by the value secondary gives for it, keeping the length.
    */
   private String mapWithSecondary(String text) {
      if(this.secondary != null) {
         StringBuffer buffer = new StringBuffer(text.length());

         for(int index = 0; index < text.length(); ++index) {
            char c = text.charAt(index);
            buffer.append((char)this.secondary.charWidth(c));
         }

         text = buffer.toString();
      }

      return text;
   }

   /**
    * A glyph index, when present, replaces all other mapping and is indexed directly by char, so
    * each char must be below its length. Otherwise the secondary map is applied, then byteMap if
    * set.
    */
   private String decodeString(String text) {
      String decoded;
      if(this.glyphIndex != null) {
         StringBuffer buffer = new StringBuffer(text.length());

         for(int index = 0; index < text.length(); ++index) {
            buffer.append(this.glyphIndex[text.charAt(index)]);
         }

         decoded = buffer.toString();
      } else {
         decoded = this.mapWithSecondary(text);
         if(this.byteMap != null) {
            StringBuffer buffer = new StringBuffer(decoded.length());

            for(int index = 0; index < decoded.length(); ++index) {
               char c = decoded.charAt(index);
               // byteMap holds two bytes per code, high byte first. For example, bytes 1 and 65 at
               // c*2 give 0x0141. The low byte is masked with 255 so its sign does not spill into
               // the high byte.
               char high = (char)(this.byteMap[c * 2] << 8);
               buffer.append((char)(high | this.byteMap[c * 2 + 1] & 255));
            }

            decoded = buffer.toString();
         }
      }

      return decoded;
   }

   /**
    * Fills glyphIndex from the program's encoding names, resolving each name to a glyph id through
    * a map built from the font's cmap. Null or unknown names map to 0. If parsing fails, the array
    * stays allocated with every entry 0.
    */
   private void loadGlyphIndex() {
      FrameState program = (FrameState)this.fontProgram;
      Vector glyphNames = program.state.chunks;
      this.glyphIndex = new char[glyphNames.size()];

      try {
         TrueTypeFontReader reader = new TrueTypeFontReader(program.frame);
         HashMap glyphIds = new CmapReader(reader).getGlyphMap().buildMap(program.state);

         for(int index = 0; index < glyphNames.size(); ++index) {
            String glyphName = (String)glyphNames.elementAt(index);
            this.glyphIndex[index] = 0;
            if(glyphName != null) {
               Integer glyphId = (Integer)glyphIds.get(glyphName);
               if(glyphId != null) {
                  this.glyphIndex[index] = (char)glyphId.intValue();
               }
            }
         }
      } catch (ParseException3 e) {
         Logger2.logException(e);
      }

   }

   /**
    * True only when there is no font program and fontClass is not 2.
    */
   private boolean isSimpleFont() {
      return this.fontProgram == null && this.fontClass != 2;
   }

   /**
    * True when neither secondary nor byteMap is set, so codes need no re-keying.
    */
   private boolean isPlainMapping() {
      return this.secondary == null && this.byteMap == null;
   }

   @Override
   public boolean canDisplay(char c) {
      return true;
   }

   @Override
   public PointF getGlyphOffset(char c) {
      float scale = this.scaledSize(this.transform);
      char key = 0;
      if(this.widthMap != null || this.boundsMap != null) {
         // Keys for widthMap and boundsMap go through secondary when it is set, so both maps are
         // keyed in its output codes.
         key = this.secondary != null?(char)this.secondary.charWidth(c):c;
      }

      float advance = Float.MIN_VALUE;
      if(this.widths != null) {
         // For example, with firstChar 32, 95 widths and c = 'A' (65), the advance is widths[33] *
         // scale. Out-of-range chars use defaultWidth only when it is positive.
         if(c - this.firstChar >= 0 && c - this.firstChar < this.widths.length) {
            advance = this.widths[c - this.firstChar] * scale;
         } else if(this.defaultWidth > 0.0F) {
            advance = this.defaultWidth * scale;
         }
      }

      Float mappedWidth = null;
      if(this.widthMap != null) {
         mappedWidth = (Float)this.widthMap.get((int)key);
      }

      if(mappedWidth != null) {
         advance = mappedWidth.floatValue() * scale;
      } else if(this.fallbackWidth != null) {
         advance = this.fallbackWidth.floatValue() * scale;
      }

      Offset bounds = null;
      if(this.boundsMap != null) {
         bounds = (Offset)this.boundsMap.get((int)key);
      }

      float shift = 0.0F;
      if(bounds != null) {
         float boundsScale = bounds.scale;
         shift = boundsScale * scale;
      } else if(this.defaultBounds != null) {
         shift = this.defaultBounds.scale * scale;
      }

      // With no table entry, the width is measured from the strike and cached with shift 0. A
      // cache hit therefore also returns shift 0, discarding any bounds shift computed above.
      if(advance == Float.MIN_VALUE) {
         String cacheKey = String.valueOf(c);
         PointF cached = (PointF)this.advanceCache.get(cacheKey);
         if(cached == null) {
            advance = this.glyphWidth(c);
            this.advanceCache.put(cacheKey, new PointF(advance, 0.0F));
            shift = 0.0F;
         } else {
            advance = cached.x;
            shift = cached.y;
         }
      }

      return new PointF(advance, shift);
   }

   @Override
   public PointF getGlyphAdvance(char c, boolean direct) {
      PointF advance;
      if(direct && this.fontProgram == null) {
         float width = this.glyphWidth(c);
         advance = new PointF(width, 0.0F);
      } else {
         advance = this.getGlyphOffset(c);
      }

      return advance;
   }

   @Override
   public FontProgram withMetrics(Map widthMap, Float fallbackWidth, Map boundsMap, Offset defaultBounds, float defaultWidth, float ascent, float descent) {
      FontFace2 copy = new FontFace2(this);
      copy.fallbackWidth = fallbackWidth;
      copy.defaultWidth = defaultWidth;
      copy.ascent = ascent;
      copy.descent = descent;
      copy.widthMap = widthMap;
      copy.boundsMap = boundsMap;
      copy.defaultBounds = defaultBounds;
      return copy;
   }

   @Override
   public FontProgram withEncoding(CharMetrics charMap, char[] charRemap, CharMetrics secondary, CharMetrics fallbackMap, byte[] byteMap) {
      FontFace2 copy = new FontFace2(this);
      copy.charMap = charMap;
      copy.charRemap = charRemap;
      copy.byteMap = byteMap;
      copy.secondary = secondary;
      copy.fallbackMap = fallbackMap;
      if(this.fontProgram != null && this.fontProgram instanceof FrameState) {
         FrameState program = new FrameState(this, (FrameState)this.fontProgram);
         copy.fontProgram = program;
         if(program.state.chunks != null && program.mode == 2) {
            program.state.offsets = copy.buildEncoding(program.state.chunks);
            copy.loadGlyphIndex();
         } else if(program.flags == 1 && charRemap != null) {
            program.state.offsets = new int[charRemap.length];

            for(int index = 0; index < charRemap.length; ++index) {
               program.state.offsets[index] = charRemap[index] & '\uffff';
            }
         }
      }

      return copy;
   }

   @Override
   public FontProgram withMatrix(float[] widths, int firstChar, float defaultWidth, float ascent, float descent) {
      FontFace2 copy = new FontFace2(this);
      copy.firstChar = firstChar;
      copy.widths = widths;
      copy.defaultWidth = defaultWidth;
      copy.ascent = ascent;
      copy.descent = descent;
      return copy;
   }

   @Override
   public void drawText(Canvas2 canvas, PaintStyle font, String text, float x, float y, long time, int mode, RgbColor2 paint) {
      if(this.strike == null) {
         this.createStrike(canvas);
      }

      font.setColor(paint.getRGB());
      if(!this.isSimpleFont() && !this.strike.isFixedPitch()) {
         text = this.decodeString(text);
         canvas.drawString(text, x, y, font, this.strike, mode, paint);
      } else {
         text = this.toUnicode(text);
         canvas.drawString(text, x, y, font, this.strike, mode, paint);
      }

   }

   @Override
   public boolean isMapped(char c, byte kind) {
      return this.secondary != null?this.secondary.matches(c, kind):kind == 2;
   }

   @Override
   public FontProgram withFlags(Glyph matrix) {
      FontFace2 copy = new FontFace2(this);
      if(matrix == null) {
         copy.transform = null;
      } else {
         copy.transform = new Glyph(matrix);
      }

      return copy;
   }

   @Override
   public String getName() {
      return this.name;
   }

   @Override
   public float getSize() {
      return this.scaledSize((Glyph)null);
   }

   @Override
   public String toUnicode(String text) {
      StringBuffer buffer = new StringBuffer(text.length());

      for(int index = 0; index < text.length(); ++index) {
         char c = text.charAt(index);
         if(this.charMap == null && this.fallbackMap == null) {
            c = this.remapChar(c);
         }

         int mapped = this.mapChar(c);
         if((-65536 & mapped) != 0) {
            buffer.append((char)(mapped >> 16));
         }

         buffer.append((char)mapped);
      }

      return buffer.toString();
   }

   @Override
   public Glyph getFontDescriptor() {
      return this.transform;
   }

   @Override
   public FontProgram withSize(float size) {
      FontFace2 copy = new FontFace2(this);
      copy.size = size;
      return copy;
   }
}
