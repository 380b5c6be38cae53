package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

/** A convenience class for reading font files 
 *
 */
public class FontBuilder
{
	// code page range bits mapped to code page numbers
	public static HashMap codePages;
	
	static
	{
		codePages = new HashMap();
		
		codePages.put(0x01, 1252);
		codePages.put(0x02, 1250);
		codePages.put(0x04, 1251);
		codePages.put(0x08, 1253);
		codePages.put(0x10, 1254);
		codePages.put(0x20, 1255);
		codePages.put(0x40, 1256);
		codePages.put(0x80, 1257);
		codePages.put(0x10000, 874);
		codePages.put(0x20000, 932);
		codePages.put(0x40000, 936);
		codePages.put(0x80000, 949);
		codePages.put(0x100000, 950);
		codePages.put(0x200000, 1361);
	}
	
	/*-----------------------------------------------------------------------
	< Generic font builder
	>----------------------------------------------------------------------*/
	
	HheaTable metricsTable;
	HeadTable        headTable;
	FontNames        nameInfo;
	BitmapInfoHeader glyphMetrics;
	ExtendedHeader   os2Metrics;
	
	TrueTypeFontReader fontReader;
	
	private boolean  charsetsLoaded = false; 
	private Vector   familyFlags;
	private boolean  os2Loaded = false;
	
	/*-----------------------------------------------------------------------
	< Constructor
	>----------------------------------------------------------------------*/
	
	public FontBuilder(TrueTypeFontReader fontReader)
	{
		this.fontReader = fontReader;
	}
	
	/*-----------------------------------------------------------------------
	< Constructor
	>----------------------------------------------------------------------*/
	
	public FontBuilder(DataStream ds)
	{
		this.fontReader = new TrueTypeFontReader(ds);
	}
	
	/*-----------------------------------------------------------------------
	< Fills line gap and ascent from the first source that has them.
	>----------------------------------------------------------------------*/
	
	private void applyDefaultMetrics(FontMetrics fm)
	{
		try
		{
			Rectangle r = fontReader.getBoundingBox();
			
			if (!os2Loaded)
			{
				os2Metrics = fontReader.readOs2Table();
				os2Loaded  = true;
			}
			
			if (os2Metrics != null)
			{
				fm.lineGap   = os2Metrics.shortF;
				fm.winAscent = os2Metrics.shortG;
			}
			
			if (metricsTable == null)
			{
				metricsTable = fontReader.readHheaTable();
			}
			
			if (fm.lineGap == 0 && fm.winAscent == 0)
			{
				fm.lineGap   = metricsTable.lineGap;
				fm.winAscent = metricsTable.ascender;
			}
			
			if (fm.lineGap == 0 && fm.winAscent == 0)
			{
				fm.lineGap   = (short)r.getMaxY();
				fm.winAscent = (short)-r.getMinY();
			}
			
		}
		catch (ParseException3 e)
		{
			Logger2.logException(e);
		}
	}
	
	/*-----------------------------------------------------------------------
	< Creates a reader for the given data
	>----------------------------------------------------------------------*/
	
	public static final TrueTypeFontReader createFontReader(DataStream ds)
	{
		return new FontBuilder(ds).getReader();
	}
	
	
	/*-----------------------------------------------------------------------
	< Reads the head table on first use
	>----------------------------------------------------------------------*/
	
	public short getUnitsPerEm()
	{
		if (headTable == null)
		{
			try
			{
				headTable = fontReader.readHeadTable();
			}
			catch (ParseException3 e)
			{
				Logger2.logException(e);
				return 0;
			}
		}
		
		return headTable.count;
	}
		
	public TrueTypeFontReader getReader()
	{
		return fontReader;
	}
	
	/*-----------------------------------------------------------------------
	< Creates a style with default values
	>----------------------------------------------------------------------*/
	
	public FontMetrics createDefaultStyle()
	{
		FontMetrics fm = new FontMetrics();
		
		fm.familyName = "";
		fm.styleName  = "";
		
		fm.addByte((byte)0);
		
		fm.panoseFamily = 2;
		fm.panoseSerif  = 0;
		
		// weight
		fm.weightClass  = 400;
		
		// panose weight value
		fm.panoseWeight = 0;
					
		fm.ascender = getUnitsPerEm();
		
		// fills line gap and ascent
		applyDefaultMetrics(fm);			
		
		fm.typoAscent    = 0;
		fm.typoDescent   = 0;
		fm.typoLineGap   = 0;
		fm.capHeight     = 0;
		fm.stemV         = 0;
		fm.stemH         = 0;
		fm.italicAngle   = 0;
		fm.underlinePos   = 0;
		fm.underlineThick = 0;
		
		fm.minX = 0;
		fm.minY = 0;
		fm.maxX = 0;
		fm.maxY = 0;
		fm.firstCharCode = 0;
		
		fm.avgWidth = 0xFF;
		fm.pitch    = 0x20;
		fm.fsType   = 0x20;
		
		fm.firstChar  = '\u0000';
		fm.lastChar   = '\u00FF';
		fm.breakChar  = '\u0020';
		fm.defaultChar= '\u0020';
			
		fm.unicodeRange1 = 1;
		fm.unicodeRange2 = 0;
		fm.unicodeRange3 = 1;
		fm.unicodeRange4 = 1;
		
		fm.codePageRange1 = 0x00000000;
		fm.codePageRange2 = 0x00000001;
		fm.codePageRange3 = 0x00000000;
		fm.codePageRange4 = 0x00000000;
		
		fm.flagsA = 0x0000;
		fm.flagsB = 0x0000;
		
		return fm;
	}
	
	/*-----------------------------------------------------------------------
	< Creates a style from the font's tables; null without the extended header
	< or when a table fails to parse
	>----------------------------------------------------------------------*/
	
	public FontMetrics createStyle()
	{
		FontMetrics fm = new FontMetrics();
		
		try
		{
			if (headTable == null)
			{
				headTable = fontReader.readHeadTable();
			}
			
			if (metricsTable == null)
			{
				metricsTable = fontReader.readHheaTable();
			}
			
			if (nameInfo == null)
			{
				nameInfo = fontReader.readNames();
			}
			
			if (!os2Loaded)
			{
				os2Metrics = fontReader.readOs2Table();
				os2Loaded  = true;
			}
			
			if (os2Metrics == null)
			{
				return null;
			}
						
			if (glyphMetrics == null)
			{
				glyphMetrics = fontReader.readPostTable();
			}
			
			if (!charsetsLoaded)
			{
				familyFlags  = new Vector();
				
				if (os2Metrics.version == 0)
				{				
					LookupIndex[] countries = fontReader.findLookups(0x30001);
					
					if (countries != null) 
					for (int i=0; i<countries.length; i++)
					{
						familyFlags.addElement(countries[i].getCharset());	
					}
				}
				else
				{
					Iterator it = codePages.keySet().iterator();
					int      key;
					int      value;
					
					while (it.hasNext())
					{
						key   = ((Integer)it.next()).intValue();
						value = ((Integer)codePages.get(key)).intValue();
						
						if ((os2Metrics.longA & key) != 0)
						{
							familyFlags.addElement(LookupIndex.charsetOf(value));
						}
					}
				}
				
				if (familyFlags.size() == 0)
				{
					familyFlags = null;
				}
				
				charsetsLoaded = true;
			}
		}
		catch (ParseException3 e)
		{
			Logger2.logException(e);
			return null;
		}
		
		fm.familyName = nameInfo.firstText;
		fm.styleName  = nameInfo.secondText;
		
		if (familyFlags != null)
		for (int i=0; i<familyFlags.size(); i++)
		{
			fm.addByte(((Byte)familyFlags.elementAt(i)).byteValue());
		}
		else
		{
			if (os2Metrics.trailer[0] == 5)
			{
				fm.addByte((byte)2);
			}
			else
			{
				fm.addByte((byte)0);
			}
		}
		
		if (os2Metrics.trailer[3] == 0x9)
		{
			fm.panoseFamily = 1;			
		}
		else
		{
			fm.panoseFamily = 2;			
		}
		
		switch (os2Metrics.shortAa >> 8)
		{
			case 1 : case 2 : case 3 : case 4 : case 5 : case 7 :
				fm.panoseSerif = 1;
				break;
			case 8 :
				fm.panoseSerif = 2;
				break;
			case 9 :
				fm.panoseSerif = 5;
				break;
			case 10:
				fm.panoseSerif = 4;
				break;
			case 12 :
				fm.panoseSerif = 5;
				break;	
			default:
				fm.panoseSerif = 0;
		}
							
		fm.weightClass  = os2Metrics.shortN;
		fm.panoseWeight = os2Metrics.shortA;
		fm.ascender     = headTable.count;
			
		// fills line gap and ascent
		applyDefaultMetrics(fm);			
		
		fm.typoAscent    = os2Metrics.shortM;
		fm.typoDescent   = os2Metrics.shortQ;
		fm.typoLineGap   = os2Metrics.shortR;
		fm.capHeight     = os2Metrics.shortS;
		fm.stemV         = os2Metrics.shortT;
		fm.stemH         = os2Metrics.shortU;
		fm.italicAngle   = os2Metrics.shortV;
		fm.underlinePos   = os2Metrics.shortW;
		fm.underlineThick = (short)-os2Metrics.shortX;
		
		if (glyphMetrics != null)
		{
			fm.minX = glyphMetrics.minorVersion;
			fm.minY = glyphMetrics.majorVersion;			
		}
		else
		{
			fm.minX = (short)(headTable.count / 20);
			fm.minY = (short)(-headTable.count / 5);			
		}
			
		fm.maxX = os2Metrics.shortY;
		fm.maxY = os2Metrics.shortZ;
		fm.firstCharCode = os2Metrics.shortB;
		
		fm.avgWidth = 0xFF;
		fm.pitch    = 0x20;
		fm.fsType   = 0x20;
		
		fm.firstChar  = (char)os2Metrics.shortB;
		fm.lastChar   = (char)os2Metrics.shortC;
		fm.breakChar  = '\u0020';
		fm.defaultChar= '\u0020';
			
		fm.unicodeRange1 = 1;
		fm.unicodeRange2 = 0;
		fm.unicodeRange3 = 1;
		fm.unicodeRange4 = 1;
			
		fm.codePageRange1 = 0x00000000;
		fm.codePageRange2 = 0x00000001;
		fm.codePageRange3 = headTable.left;
		fm.codePageRange4 = os2Metrics.shortF;
		
		fm.flagsA = headTable.right;
		fm.flagsB = os2Metrics.shortG; 
			
		return fm;
	}

}
