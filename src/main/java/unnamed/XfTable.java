/*
 * Parses binary XF records into RenderState2 objects, storing each at the index given by its
 * reading order. readXf decodes the packed bit fields: fonts, formats, alignment, inheritance
 * flags, border styles and colours, and fill. It turns each border into a type and width. getXf
 * later looks a record up by that index and falls back to entry 0. It also fills in the record's
 * number format, on first use, from a NumberFormatTable.
 */
package unnamed;

public class XfTable
{

   /**
    * The number of records read so far and the index the next one gets.
    */
   private int count;

   /**
    * flagValue turns a set bit into log level 2 and a clear bit into 0, for the per-record log
    * lines.
    */
   private int flags;

   public RenderState2[] xfs;

   public XfTable()
   {
      this.flags = 0;
      // Starts with 1000 slots; readXf adds 1000 more whenever they are all in use.
      this.xfs = new RenderState2[1000];
   }

   private int flagValue(int pFlag)
   {
      return (this.flags & pFlag) != 0 ? 2 : 0;
   }

   private RenderState2[] growArray(RenderState2[] pArray, int pIncrement)
   {
      RenderState2[] array = new RenderState2[pArray.length + pIncrement];
      System.arraycopy(pArray, 0, array, 0, pArray.length);
      return array;
   }

   /**
    * An out-of-range or empty index is logged and replaced by xfs[0], so record 0 must have been
    * read first. The format is resolved once and stored on the shared record, falling back to
    * formats[0], so later calls reuse it whatever table they pass.
    */
   public RenderState2 getXf(int pXFIndex, NumberFormatTable pTemplateImpl)
   {
      RenderState2 xf;
      if ((pXFIndex >= 0) && (pXFIndex < this.xfs.length))
      {
         xf = this.xfs[pXFIndex];
      }
      else
      {
         xf = null;
      }
      if (xf == null)
      {
         DebugLog2.log(2, "!!! can't find ixfe %d\n", pXFIndex);
         xf = this.xfs[0];
      }
      if ((xf.numberFormat == null) && (pTemplateImpl != null))
      {
         xf.numberFormat = pTemplateImpl.formats[xf.formatIndex];
         if (xf.numberFormat == null)
         {
            xf.numberFormat = pTemplateImpl.formats[0];
         }
      }
      return xf;
   }

   public void readXf(BinaryReader2 pInputStream, int pPosition)
   {
      RenderState2 xf = new RenderState2(this);
      xf.fontIndex = pInputStream.getShort(pPosition + 4);
      xf.formatIndex = pInputStream.getShort(pPosition + 6);

      // Example 0x0015: bit 2 is set, so this is a style record, and bits 4 to 15 give parent 1.
      int ls = pInputStream.getShort(pPosition + 8);
      xf.cellXf = ((ls & 0x4) == 0);
      xf.parentIndex = ((ls & 0xFFF0) >> 4);

      // Example 0x0021: no wrap, horizontal code 1, vertical code 2.
      ls = pInputStream.getShort(pPosition + 10);
      xf.wrapText = ((ls & 0x8) != 0);
      xf.horizontalAlign = (ls & 0x7);
      xf.verticalAlign = ((ls & 0x70) >> 4);

      ls = pInputStream.getShort(pPosition + 12);
      xf.indent = (ls & 0xF);
      // A clear bit means the attribute is inherited. Style records leave these flags at
      // RenderState2's defaults.
      if (xf.cellXf)
      {
         xf.inheritsNumberFormat = ((ls & 0x400) == 0);
         xf.inheritsFont = ((ls & 0x800) == 0);
         xf.inheritsAlignment = ((ls & 0x1000) == 0);
         xf.inheritsBorder = ((ls & 0x2000) == 0);
         xf.inheritsPattern = ((ls & 0x4000) == 0);
         xf.inheritsProtection = ((ls & 0x8000) == 0);
      }
      // Four 4-bit border styles: bits 0-3 left, 4-7 right, 8-11 top and 12-15 bottom.
      xf.borderStyles = pInputStream.getShort(pPosition + 14);
      ls = pInputStream.getShort(pPosition + 16);
      xf.leftColor = (ls & 0x7F);
      xf.rightColor = ((ls & 0x3F80) >> 7);
      xf.diagonalFlags = ((ls & 0xC000) >> 14);

      // Seven-bit top, bottom and diagonal colours, then a 4-bit diagonal style and a 6-bit fill
      // pattern.
      ls = pInputStream.getInt(pPosition + 18);

      xf.topColor = (ls & 0x7F);
      xf.bottomColor = ((ls & 0x3F80) >> 7);
      xf.diagonalColor = ((ls & 0x1FC000) >> 14);
      xf.diagonalStyle = ((ls & 0x1E00000) >> 21);
      xf.fillPattern = ((ls & 0xFC000000) >> 26);

      ls = pInputStream.getShort(pPosition + 22);
      xf.patternColor = (ls & 0x7F);
      xf.patternBackground = ((ls & 0x3F80) >> 7);

      // Slot order is top, left, bottom, right.
      for (int i = 0; i < 4; i++) xf.slots[i] = new BorderSegment();
      xf.slots[0].colorIndex = xf.topColor;
      xf.slots[0].width = 0.0D;
      xf.slots[0].type = ((xf.borderStyles & 0xF00) >> 8);
      xf.slots[1].colorIndex = xf.leftColor;
      xf.slots[1].width = 0.0D;
      xf.slots[1].type = (xf.borderStyles & 0xF);
      xf.slots[2].colorIndex = xf.bottomColor;
      xf.slots[2].width = 0.0D;
      xf.slots[2].type = ((xf.borderStyles & 0xF000) >> 12);
      xf.slots[3].colorIndex = xf.rightColor;
      xf.slots[3].width = 0.0D;
      xf.slots[3].type = ((xf.borderStyles & 0xF0) >> 4);
      // Maps each 4-bit style code to a type and width. Code 5 becomes type 2 with width 20, code
      // 0 means no border, and codes 14 and 15 take the default, type 1 with width 4.
      for (int i1 = 0; i1 < 4; i1++)
      {
         switch (xf.slots[i1].type & 0xF)
         {
            case 3:
               xf.slots[i1].type = 22;
               xf.slots[i1].width = 8.0D;
               break;
            case 4:
               xf.slots[i1].type = 6;
               xf.slots[i1].width = 8.0D;
               break;
            case 5:
               xf.slots[i1].type = 2;
               xf.slots[i1].width = 20.0D;
               break;
            case 6:
               xf.slots[i1].type = 3;
               xf.slots[i1].width = 8.0D;
               break;
            case 7:
               xf.slots[i1].type = 1;
               xf.slots[i1].width = 0.0D;
               break;
            case 8:
               xf.slots[i1].type = 7;
               xf.slots[i1].width = 16.0D;
               break;
            case 9:
               xf.slots[i1].type = 8;
               xf.slots[i1].width = 8.0D;
               break;
            case 10:
               xf.slots[i1].type = 8;
               xf.slots[i1].width = 16.0D;
               break;
            case 11:
               xf.slots[i1].type = 9;
               xf.slots[i1].width = 8.0D;
               break;
            case 12:
               xf.slots[i1].type = 9;
               xf.slots[i1].width = 16.0D;
               break;
            case 13:
               xf.slots[i1].type = 7;
               xf.slots[i1].width = 12.0D;
               break;
            case 0:
               xf.slots[i1].type = 0;
               xf.slots[i1].width = 0.0D;
               break;
            case 2:
               xf.slots[i1].type = 1;
               xf.slots[i1].width = 12.0D;
               break;
            case 1:
               xf.slots[i1].type = 1;
               xf.slots[i1].width = 8.0D;
               break;
            default:
               xf.slots[i1].type = 1;
               xf.slots[i1].width = 4.0D;
         }
      }

      // Horizontal codes 1, 2, 3, 5 and 6 become 0, 1, 2, 3 and 6; any other code becomes 7.
      switch (xf.horizontalAlign)
      {
         case 1:
            xf.alignment = 0;
            break;
         case 2:
            xf.alignment = 1;
            break;
         case 3:
            xf.alignment = 2;
            break;
         case 5:
            xf.alignment = 3;
            break;
         case 6:
            xf.alignment = 6;
            break;
         default:
            xf.alignment = 7;
      }

      if (xf.cellXf)
      {
         DebugLog2.log(flagValue(1), "XF(cell) %d \n", Integer.valueOf(this.count));
      }
      else
      {
         DebugLog2.log(flagValue(1), "XF(style) %d \n", Integer.valueOf(this.count));
      }
      DebugLog2.log(flagValue(1), "\t ifnt=0x%x ifmt=%d Wraped=%d Alc = %d\n", new Object[]{
              Integer.valueOf(xf.fontIndex), Integer.valueOf(xf.formatIndex), Integer
              .valueOf(xf.wrapText ? 1 : 0), Integer.valueOf(xf.alignment)});
      // When all 1000 slots are full, the 1001st record grows the array to 2000 before it is
      // stored.
      if (this.count >= this.xfs.length)
      {
         DebugLog2.logMessage(2, "!!!XFProperties exceeds the limit. Add 1000 more\n");
         this.xfs = growArray(this.xfs, 1000);
      }
      this.xfs[(this.count++)] = xf;
   }
}
