/*
 * Decodes the chart records of an XLS sheet into a ChartConverter. parse points the reader at a
 * start offset, and parseGraphicObject walks records (a 2-byte type, a 2-byte payload length, then
 * the payload) until an EOF record, then returns the bytes consumed. Groups bracketed by Begin and
 * End go to helpers such as parseSeries, parseAxis, parseLegend, parseText, parseFrame and
 * parseDataFormat, which return the group's byte length so the top loop can skip it. State carries
 * across records in fields: the Chart record's scaleX and scaleY scale later Text and Pos
 * coordinates, and AxesUsed allocates the axis array that later Axis, Pos and AxisParent handling
 * indexes. SIINDEX decides whether later cell records become series values or labels, and series
 * formulas read sheet cells to widen the chart's value range.
 */
package unnamed;

import java.util.Vector;

public class ChartRecordParser {
    /**
     * Maps a debug flag bit to a log level: 2 when that bit is set in logMask, otherwise 0. For
     * example, logMask 1 makes logLevel(1) give 2 and logLevel(2) give 0.
     */
    private int logLevel(int flag) {
        return ((logMask & flag) != 0) ? 2 : 0;
    }

    /**
     * Keeps the sheet converter for color mapping, number formatting, cell access and digit
     * widths, and creates the ChartConverter that every parse step fills in.
     */
    ChartRecordParser(XlsSheetConverter sheet) {
        this.workbook = sheet;
        this.chart = new ChartConverter(sheet);
    }

    /**
     * Parses one chart stream starting at byte offset n and returns its length. size briefly holds
     * the start offset so the EOF branch of parseGraphicObject can turn it into a length; for
     * example, n = 100 with the EOF header ending at 504 gives 404.
     */
    public int parse(BinaryReader2 st, int n) throws ParseException2 {
        this.size = n;
        DebugLog2.logMessage(logLevel(2), "--------Parse Graphic----------\n");
        this.stream = st;
        // Series are counted afresh for each chart; cell records look up seriesList by column and
        // ignore columns at or beyond this count.
        this.chart.seriesCount = 0;
        parseGraphicObject(n);
        return size;
    }

    /**
     * Consumes the records that follow an Axis record, up to the End that closes their Begin, and
     * stores tick, range, line, font and number-format settings on chart.axes[nAxe]. pos must
     * point at the first record header after the Axis payload. Returns the byte total of every
     * record read, headers included, which the caller adds to the Axis record size to skip the
     * group. Requires chart.axes to hold index nAxe.
     */
    private int parseAxis(int pos, int nAxe) {
        int n1 = 0;
        int n4 = 0;
        // Each pass reads a header, moves past it and adds header plus payload to n1; the switch
        // reads the payload at pos, and pos moves past the payload at the bottom.
        while (true) {
            int n2 = stream.readUnsignedShort(pos);
            int n3 = stream.readUnsignedShort(pos + 2);
            pos += 4;
            n1 += n3 + 4;
            DebugLog2.log(logLevel(1), "parseAxis: %d, size = %d - [" + recordName(n2) + "]\n", n2, n3);
            switch (n2) {
                case 2130: // ChartStartBlock
                case 2131: // ChartEndBlock
                case 2134: // CatLab
                case 2206: // CrtMlFrt
                case 4128: // CATSERRange
                    break;
                case 4147: // Begin
                    n4++;
                    DebugLog2.addIndent(2, 4);
                    break;
                // Only the End that brings depth n4 back to zero ends the axis group; inner
                // Begin/End pairs just change the depth.
                case 4148: // End
                    n4--;
                    DebugLog2.addIndent(2, -4);
                    if (n4 == 0) {
                        // When no Fontx record gave this axis a font, the font index of a default
                        // text with id 2 is used. The loop keeps overwriting, so the last matching
                        // entry wins.
                        if (chart.axes[nAxe].selectedIndex == -1 && defaultTexts != null) {
                            for (int i = 0; i < defaultTexts.size(); i++) {
                                if (defaultTexts.get(i).id == 2) {
                                    chart.axes[nAxe].selectedIndex = defaultTexts.get(i).maxLength;
                                }
                            }
                        }
                        // finish
                        return n1;
                    }
                    break;
                case 4103: // LineFormat
                    chart.axes[nAxe].format = parseLineFormat(pos);
                    break;
                // Only the first axis feeds the plot area fill: its AreaFormat becomes
                // plotArea.textStyle, and plotArea is created if no Pos record made it yet.
                case 4106: // AreaFormat
                    if (nAxe == 0) {
                        if (chart.plotArea == null) {
                            chart.plotArea = new DrawState();
                        }
                        chart.plotArea.textStyle = new CellFormatOptions(parseAreaFormat(pos));
                    }
                    break;
                // The first 32-bit word is split into three bytes; for example, 0x00030201 gives
                // opacity 1, rotation 2 and leftMargin 3. The word at pos+4 is taken whole.
                case 4126: // TICK
                    int n5 = stream.getInt(pos);
                    DebugLog2.log(logLevel(1), "flag1 0x%x\n", n5);
                    chart.axes[nAxe].opacity = n5 & 0xFF;
                    chart.axes[nAxe].rotation = (n5 >> 8) & 0xFF;
                    chart.axes[nAxe].leftMargin = (n5 >> 16) & 0xFF;
                    chart.axes[nAxe].rightMargin = stream.getInt(pos + 4);
                    // Flag word at pos+24: bit 0 visible, bit 1 locked, bits 2-4 strokeIndex, bit
                    // 5 hidden, bits 14-15 lineWidth. For 0x4025 that gives visible, not locked,
                    // strokeIndex 1, hidden and lineWidth 1.
                    int s0 = stream.readUnsignedShort(pos + 24);
                    chart.axes[nAxe].visible = (s0 & 0x01) == 1;
                    chart.axes[nAxe].locked = ((s0 >> 1) & 0x01) == 1;
                    chart.axes[nAxe].strokeIndex = (s0 >> 2) & (7);
                    chart.axes[nAxe].hidden = ((s0 >> 5) & 0x01) == 1;
                    chart.axes[nAxe].lineWidth = ((s0 >> 14) & 0x03);
                    chart.axes[nAxe].lineStyle = stream.readUnsignedShort(pos + 26);
                    chart.axes[nAxe].fillIndex = stream.readUnsignedShort(pos + 28);
                    break;
                case 4174: //IfmtRecord
                    int ifmt = stream.readUnsignedShort(pos);
                    chart.axes[nAxe].colorIndex = ifmt;
                    break;
                // The flag word at pos+40 is kept in top. Each of its low four bits, when set,
                // zeroes one field instead of reading it. With top = 0x05, offsetX and scaleX
                // become 0, while offsetY is read at pos+8 and scaleY at pos+24.
                case 4127: // ValueRange
                    chart.axes[nAxe].top = stream.readUnsignedShort(pos + 40);
                    int flag = chart.axes[nAxe].top & 0x0f;
                    DebugLog2.log(logLevel(2), "parseAxis: flag = 0x%x\n", flag);
                    if ((chart.axes[nAxe].top & 0x01) == 1) {
                        chart.axes[nAxe].offsetX = 0;
                    } else {
                        chart.axes[nAxe].offsetX = stream.getInt(pos + 0);
                    }
                    if ((chart.axes[nAxe].top & 0x02) == 2) {
                        chart.axes[nAxe].offsetY = 0;
                    } else {
                        chart.axes[nAxe].offsetY = stream.getInt(pos + 8);
                    }
                    if ((chart.axes[nAxe].top & 0x04) == 4) {
                        chart.axes[nAxe].scaleX = 0;
                    } else {
                        chart.axes[nAxe].scaleX = stream.getInt(pos + 16);
                    }
                    if ((chart.axes[nAxe].top & 0x08) == 8) {
                        chart.axes[nAxe].scaleY = 0;
                    } else {
                        chart.axes[nAxe].scaleY = stream.getInt(pos + 24);
                    }
                    break;
                // Same scheme as ValueRange, but with the flag word at pos+16 and 16-bit values at
                // offsets 0, 2, 4 and 8.
                case 4194: // Axcext
                    chart.axes[nAxe].top = stream.readUnsignedShort(pos + 16);
                    if ((chart.axes[nAxe].top & 0x01) == 1) {
                        chart.axes[nAxe].offsetX = 0;
                    } else {
                        chart.axes[nAxe].offsetX = stream.readUnsignedShort(pos + 0);
                    }
                    if ((chart.axes[nAxe].top & 0x02) == 2) {
                        chart.axes[nAxe].offsetY = 0;
                    } else {
                        chart.axes[nAxe].offsetY = stream.readUnsignedShort(pos + 2);
                    }
                    if ((chart.axes[nAxe].top & 0x04) == 4) {
                        chart.axes[nAxe].scaleX = 0;
                    } else {
                        chart.axes[nAxe].scaleX = stream.readUnsignedShort(pos + 4);
                    }
                    if ((chart.axes[nAxe].top & 0x08) == 8) {
                        chart.axes[nAxe].scaleY = 0;
                    } else {
                        chart.axes[nAxe].scaleY = stream.readUnsignedShort(pos + 8);
                    }
                    break;
                // Only a value of 1 turns enabled on; other values leave it as it was.
                case 4129: // AxisLine
                    if (stream.readUnsignedShort(pos) == 1) {
                        chart.axes[nAxe].enabled = true;
                    }
                    break;
                case 4134: // Fontx
                    chart.axes[nAxe].selectedIndex = stream.readUnsignedShort(pos);
                    DebugLog2.log(logLevel(2), "parseAxis: fontx = %d\n", chart.axes[nAxe].selectedIndex);
                    break;
                // Unrecognised records are logged at level 2 whatever logMask holds, and are
                // skipped by their size.
                default:
                    DebugLog2.log(2, "!!! ParseAxis: Wrong type. %d, size %d\n", n2, n3);
                    break;
            }
            // Begin and End payloads are skipped here too, so their size is honoured like any
            // other record's.
            pos += n3;
        }
    }

    /**
     * Skips a ChartStartBlock/ChartEndBlock bracket. Callers pass the position after the payload
     * of a ChartStartBlock they already read, so depth starts at 0 while that bracket is open.
     * Returns the bytes of every record read, headers and the closing record's payload included.
     * For example, a lone ChartEndBlock with empty payload drops depth to -1 and returns 4; a
     * ChartStartBlock with payload 6 followed by an empty ChartEndBlock returns 10 + 4 = 14.
     */
    private int parseBlock(int pos) {
        int n0 = 0;
        int n1 = 0;
        // n3 counts headers as they are read and payloads once each record is done. The return
        // adds the last record's payload itself because it exits before the bottom of the loop.
        int n3 = 0;
        while (true) {
            int n2 = stream.readUnsignedShort(pos);
            int rh_cb = stream.readUnsignedShort(pos + 2);
            pos += 4;
            n3 += 4;
            DebugLog2.log(logLevel(1), "parseBlock: %d, size = %d - [" + recordName(n2) + "]\n", n2, rh_cb);
            switch (n2) {
                case 2131: // ChartEndBlock
                    n1--;
                    DebugLog2.addIndent(2, -4);
                    // Depth at or below zero means the bracket the caller opened, or the first
                    // nested one, has closed.
                    if (n1 <= 0) {
                        // finish
                        return (n3 + rh_cb);
                    }
                    // Back at depth 1, the scan also ends when the most recent ChartStartBlock
                    // carried one of the listed values at payload offset 4; any other value keeps
                    // reading.
                    if (n1 == 1) {
                        switch (n0) {
                            case 0:
                            case 2:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 9:
                            case 10:
                            case 12:
                            case 13:
                            case 14:
                            case 15:
                                // finish
                                return (n3 + rh_cb);
                            default:
                                break;
                        }
                    }
                    break;
                case 2130: // ChartStartBlock
                    // n0 keeps the ushort at offset 4 of the newest start block's payload for the
                    // depth-1 test above.
                    n0 = stream.readUnsignedShort(pos + 4);
                    n1++;
                    DebugLog2.addIndent(2, 4);
                    break;
                case 2205: // CrtLayout12
                case 2206: // CrtMlFrt
                case 2212: // ChartRecord
                case 2213: // TextPropsStream
                    break;
                default:
                    DebugLog2.log(2, "!!! parseBlock: Wrong type %d , size = %d\n", n2, rh_cb);
                    break;
            }

            pos += rh_cb;
            n3 += rh_cb;
        }
    }

    /**
     * Reads a Frame group into frame. pos points at a record header (callers pass pos - 4 to
     * reread the Frame header), and scanning stops at the End that closes the first Begin. Returns
     * header plus payload bytes of every record read, so callers subtract 4 for a header they
     * already passed. Line and area formats found inside go to frame.lineStyle and
     * frame.textStyle.
     */
    private int parseFrame(int pos, DrawState frame) {
        int n1 = 0;
        int n2 = 0;
        while (true) {
            int n3 = stream.readUnsignedShort(pos);
            int sz = stream.readUnsignedShort(pos + 2);
            pos += 4;
            n2 += sz + 4;
            DebugLog2.log(logLevel(1), "parseFrame: %d, size = %d - [" + recordName(n3) + "]\n", n3, sz);
            switch (n3) {
                case 4147: // Begin
                    n1++;
                    DebugLog2.addIndent(2, 4);
                    break;
                case 4148: // End
                    n1--;
                    DebugLog2.addIndent(2, -4);
                    if (n1 == 0) {
                        // finish
                        return (n2);
                    }
                    break;
                case 4103: // LineFormat
                    frame.lineStyle = parseLineFormat(pos);
                    break;
                case 4106: // AreaFormat
                    frame.textStyle = parseAreaFormat(pos);
                    break;
                case 4198: // GelFrame
                case 2130:
                case 2131:
                case 2212:
                    break;
                // The ushort at pos+2 is read into level only to test flags: bit 0 sets clampMax
                // and bit 1 sets clampMin. level is then overwritten with the ushort at pos, so
                // the flags are not kept. Neither flag is cleared here.
                case 4146: // Frame
                    frame.level = stream.readUnsignedShort(pos + 2);
                    if ((frame.level & 0x01) == 1) {
                        frame.clampMax = true;
                    }
                    if (((frame.level & 0x02) >> 1) == 1) {
                        frame.clampMin = true;
                    }
                    frame.level = stream.readUnsignedShort(pos);
                    break;
                default:
                    DebugLog2.log(2, "!!! ParseFrame: Wrong type. %d\n", n3);
                    break;
            }
            pos += sz;
        }
    }

    /**
     * Copies a Pos rectangle into an axis layout. Axis 0 becomes a horizontal line at rect.top
     * with left and right in ascending order; axis 1 becomes a vertical line at rect.left with top
     * and bottom ordered. For example, left 500, right 100, top 40 gives axis 0 the span 100 to
     * 500 with top and bottom both 40. Other axes take the rect object itself rather than field
     * copies, so later changes to one show in the other.
     */
    private void copyAxisBounds(int nAxe, StatsSnapshot rect) {
        chart.axes[nAxe].layout.enabled = rect.enabled;
        if (nAxe == 0) {
            if (rect.right < rect.left) {
                chart.axes[nAxe].layout.left = rect.right;
                chart.axes[nAxe].layout.right = rect.left;
            } else {
                chart.axes[nAxe].layout.left = rect.left;
                chart.axes[nAxe].layout.right = rect.right;
            }
            chart.axes[nAxe].layout.top = rect.top;
            chart.axes[nAxe].layout.bottom = rect.top;
        } else if (nAxe == 1) {
            if (rect.bottom < rect.top) {
                chart.axes[nAxe].layout.top = rect.bottom;
                chart.axes[nAxe].layout.bottom = rect.top;
            } else {
                chart.axes[nAxe].layout.top = rect.top;
                chart.axes[nAxe].layout.bottom = rect.bottom;
            }
            chart.axes[nAxe].layout.left = rect.left;
            chart.axes[nAxe].layout.right = rect.left;
        } else {
            chart.axes[nAxe].layout = rect;
        }
    }

    /**
     * Reads a Series group, with pos at its Series header, into a new SeriesOptions that becomes
     * currentSeries and is appended to chart.seriesList. Returns the bytes read through the
     * closing End header, so the caller subtracts 4 for the Series header it already passed.
     * Per-point DataFormat groups, the series title and the BRAI formulas that name its value and
     * category ranges are gathered on the way.
     */
    private int parseSeries(int pos) throws ParseException2 {
        currentSeries = new SeriesOptions();
        int n1 = 0;
        int n2 = 0;
        CopyableState dataFormat;
        while (true) {
            int n3 = stream.readUnsignedShort(pos);
            int sz = stream.readUnsignedShort(pos + 2);
            pos += 4;
            n2 += 4;
            DebugLog2.log(logLevel(1), "parseSeries: %d, size = %d - [" + recordName(n3) + "]\n", n3, sz);
            switch (n3) {
                case 2131:
                case 4116:
                case 4165:
                    break;
                case 4099: // Series
                    // Six ushorts: firstRow, firstCol, lastRow, lastCol, rowStep, colStep. lastRow
                    // also sizes the values and labels arrays made later for this series.
                    currentSeries.firstRow = stream.readUnsignedShort(pos);
                    currentSeries.firstCol = stream.readUnsignedShort(pos + 2);
                    currentSeries.lastRow = stream.readUnsignedShort(pos + 4);
                    currentSeries.lastCol = stream.readUnsignedShort(pos + 6);
                    currentSeries.rowStep = stream.readUnsignedShort(pos + 8);
                    currentSeries.colStep = stream.readUnsignedShort(pos + 10);
                    // legend is created only here, so per-point DataFormat groups rely on the
                    // Series record coming first in the group.
                    currentSeries.legend = new Vector<>(currentSeries.lastRow);
                    DebugLog2.log(logLevel(2), "series cValX = %d, cValY = %d \n", currentSeries.lastRow, currentSeries.lastCol);
                    if (chart.seriesList == null) {
                        chart.seriesList = new Vector<>();
                    }
                    // A series' index in this list is its position in the stream, which is the
                    // column number that cell records use to find it.
                    chart.seriesList.add(currentSeries);
                    (chart.seriesCount)++;
                    break;
                // The text starts 4 bytes into the payload, and (sz - 4) / 2 two-byte characters
                // are read; for example, sz 14 gives 5 characters. maxNameLength tracks the
                // longest title, starting from 1.
                case 4109: // SeriesText
                    currentSeries.title = stream.readString(pos + 4, (sz - 4) / 2);
                    DebugLog2.log(logLevel(2), "series name: string = %s\n", currentSeries.title);
                    maxNameLength = Math.max(maxNameLength, currentSeries.title.length());
                    break;
                // parseDataFormat starts from this record's header and reports the whole nested
                // group in rowCount. Replacing sz with rowCount - 4 makes the bottom of the loop
                // skip the group and keeps n2 in step. id 0xFFFF marks the series-wide format; any
                // other id marks a single point's format.
                case 4102: // DataFormat
                    dataFormat = parseDataFormat(pos - 4);
                    sz = dataFormat.rowCount - 4;
                    if (dataFormat.id == 0xFFFF) {
                        currentSeries.format = dataFormat;
                    } else {
                        currentSeries.legend.add(dataFormat);
                    }
                    break;
                case 4147: // Begin
                    n1++;
                    DebugLog2.addIndent(2, 4);
                    break;
                case 4148: // End
                    n1--;
                    DebugLog2.addIndent(2, -4);
                    if (n1 == 0) {
                        return (n2);
                    }
                    break;
                // BRAI layout: a type byte at 0, a flag word at 2, a number format index at 4, and
                // a formula from offset 6 to the end of the payload. Type 1 is handled as the
                // value range and type 2 as the category range; other types are only logged. The
                // anchor's width field carries this kind to parseChartFormula2, which reads cells
                // accordingly.
                case 4177: //BRAI
                    int ifmt = stream.readUnsignedShort(pos + 4);
                    DebugLog2.log(logLevel(2), "ifmt = %d\n", ifmt);
                    int end = pos + sz;
                    int type = stream.readByte(pos);
                    int flag = stream.readUnsignedShort(pos + 2);
                    // useAutoColor is 0 exactly when bit 0 of the flag word is set; only then does
                    // the owning axis template take ifmt.
                    int useAutoColor = (flag & 0x0001) == 0 ? 1 : 0;
                    if (type == 1) {
                        currentSeries.anchor = new StatsSnapshot();
                        currentSeries.anchor.width = 1;
                        parseChartFormula2(pos + 6, end, ifmt);
                        if (firstAxisFormat == null) {
                            firstAxisFormat = new RenderState();
                        }
                        if (useAutoColor == 0) {
                            firstAxisFormat.colorIndex = ifmt;
                        }
                        // The other axis always takes ifmt: on chart.axes[1] when AxesUsed has
                        // already built it, otherwise on secondAxisFormat, which AxesUsed later
                        // uses to build axes[1].
                        if (chart.axes == null || (chart.axes.length < 2) || (chart.axes[1] == null)) {
                            if (secondAxisFormat == null) {
                                secondAxisFormat = new RenderState();
                            }
                            secondAxisFormat.colorIndex = ifmt;
                        } else {
                            chart.axes[1].colorIndex = ifmt;
                        }
                    } else if (type == 2) {
                        currentSeries.anchor = new StatsSnapshot();
                        currentSeries.anchor.width = 2;
                        parseChartFormula2(pos + 6, end, ifmt);
                        if (secondAxisFormat == null) {
                            secondAxisFormat = new RenderState();
                        }
                        if (useAutoColor == 0) {
                            secondAxisFormat.colorIndex = ifmt;
                        }
                        // Mirror of the type 1 case: axis 0, or its template firstAxisFormat
                        // before AxesUsed, takes ifmt.
                        if (chart.axes == null || (chart.axes.length < 1) || (chart.axes[0] == null)) {
                            if (firstAxisFormat == null) {
                                firstAxisFormat = new RenderState();
                            }
                            firstAxisFormat.colorIndex = ifmt;
                        } else {
                            chart.axes[0].colorIndex = ifmt;
                        }
                        // Ensures a label array of lastRow entries exists even when
                        // parseChartFormula2 left it unset.
                        if (currentSeries.labels == null) {
                            currentSeries.labels = new String[currentSeries.lastRow];
                        }
                    }
                    break;
                default:
                    DebugLog2.log(2, "!!! parseSeries: Wrong type. %d, size = %d\n", n3, sz);
                    break;
            }
            // For DataFormat, sz was replaced above, so this skips the whole nested group rather
            // than just one payload.
            pos += sz;
            n2 += sz;
        }
    }

    /**
     * Reads a DataFormat group from its header at pos to the End that closes the first Begin. The
     * first payload ushort becomes id. rowCount is set to the bytes read up to and including that
     * End header, which callers use to skip the group. Nested ChartStartBlock brackets are skipped
     * through parseBlock.
     */
    private CopyableState parseDataFormat(int pos) {
        int n1 = 0;
        CopyableState dataFormat = new CopyableState();
        int n2 = 0;
        while (true) {
            int n3 = stream.readUnsignedShort(pos);
            int sz = stream.readUnsignedShort(pos + 2);
            pos += 4;
            n2 += 4;
            DebugLog2.log(logLevel(1), "parseDataFormat: %d, size = %d - [" + recordName(n3) + "]\n", n3, sz);
            switch (n3) {
                case 4102: // DataFormat
                    dataFormat.id = stream.readUnsignedShort(pos);
                    break;
                case 4147: // Begin
                    n1++;
                    DebugLog2.addIndent(2, 4);
                    break;
                case 4148: // End
                    n1--;
                    DebugLog2.addIndent(2, -4);
                    if (n1 == 0) {
                        dataFormat.rowCount = n2;
                        return dataFormat;
                    }
                    break;
                case 4103: // LineFormat
                    dataFormat.lineStyle = parseLineFormat(pos);
                    break;
                case 4106: // AreaFormat
                    dataFormat.fillFormat = parseAreaFormat(pos);
                    break;
                case 4189: // SerFmt
                case 4191: // Chart3DBarShape
                case 4107: // PieFormat
                    break;
                case 4105: // MarkerFormat
                    dataFormat.marker = new RenderSettings(parseMarkerFormat(pos));
                    break;
                // parseBlock starts after this start block's payload; adding its count to sz makes
                // pos and n2 skip both the payload and the nested bracket.
                case 2130:
                    sz += parseBlock(pos + sz);
                    break;
                case 2131:
                    break;
                default:
                    DebugLog2.log(2, "!!! parseDataFormat: Wrong type. %d, size = %d\n", n3, sz);
                    break;
            }
            pos += sz;
            n2 += sz;
        }
    }

    /**
     * Reads a Legend or DAT group, with pos at its header, into a fresh chart.chartDrawer, so a
     * later group replaces an earlier one. Returns the bytes read through the closing End header;
     * callers subtract 4. Text and Frame groups inside go to parseText and parseFrame, and their
     * counts replace sz so the loop skips them.
     */
    private int parseLegend(int pos) {
        chart.chartDrawer = new ColumnLayout();
        chart.chartDrawer.container = new StatsSnapshot();
        chart.chartDrawer.runBox = null;
        int n = 0;
        int n2 = 0;
        while (true) {
            int n3 = stream.readUnsignedShort(pos);
            int sz = stream.readUnsignedShort(pos + 2);
            pos += 4;
            n2 += 4;
            DebugLog2.log(logLevel(1), "parseLegend: %d, size = %d - [" + recordName(n3) + "]\n", n3, sz);
            switch (n3) {
                case 4147: // Begin
                    n++;
                    DebugLog2.addIndent(2, 4);
                    break;
                case 4148: // End
                    n--;
                    DebugLog2.addIndent(2, -4);
                    if (n == 0) {
                        return n2;
                    }
                    break;
                case 4195:  // Dat
                    // Bits 0 to 3 of the DAT flag word set isBold, isItalic, isUnderline and
                    // isFirst, in that order.
                    int flag = stream.readUnsignedShort(pos);
                    chart.chartDrawer.isBold = (flag & 0x0001) == 1;
                    chart.chartDrawer.isItalic = ((flag & 0x0002) >> 1) == 1;
                    chart.chartDrawer.isUnderline = ((flag & 0x0004) >> 2) == 1;
                    chart.chartDrawer.isFirst = ((flag & 0x0008) >> 3) == 1;
                    break;
                case 4175: // Pos
                    // Only an enabled anchor replaces the container; parseAnchor disables only
                    // type 3 with subtype 2.
                    StatsSnapshot rect = parseAnchor(pos);
                    if (rect.enabled) {
                        chart.chartDrawer.container = new StatsSnapshot(rect);
                    }
                    break;
                // parseText replaces currentText with the object read from the Text payload, so
                // the new LayoutOptions made here stays in place only if no Text record is read.
                // The legend keeps its own copy in previousRun.
                case 4133: // Text
                    currentText = new LayoutOptions();
                    sz = parseText(pos - 4) - 4;
                    chart.chartDrawer.previousRun = new LayoutOptions(currentText);
                    // A font index of zero or less falls back to the first default text's font, or
                    // to 0 when none were kept. The chosen index picks a text style, and
                    // workbook.maxDigitWidth of that style sets charWidth.
                    if (chart.chartDrawer.previousRun.maxLength <= 0) {
                        if (defaultTexts != null && !defaultTexts.isEmpty()) {
                            chart.chartDrawer.previousRun.maxLength = defaultTexts.get(0).maxLength;
                        } else {
                            chart.chartDrawer.previousRun.maxLength = 0;
                        }
                    }
                    // Get style info here.
                    TextStyle2 tt = chart.getTextStyle(chart.chartDrawer.previousRun.maxLength);
                    chart.chartDrawer.charWidth = workbook.maxDigitWidth(tt);
                    break;
                case 4146: // Frame
                    // The frame is stored on currentText.border, so this relies on a Text record
                    // having set currentText earlier. runBox gets a copy and is marked not visible
                    // when a line format was read.
                    if (currentText.border == null) {
                        currentText.border = new DrawState();
                    }
                    sz = parseFrame(pos - 4, currentText.border) - 4;
                    chart.chartDrawer.runBox = new DrawState(currentText.border);
                    if (chart.chartDrawer.runBox.lineStyle != null) {
                        chart.chartDrawer.runBox.visible = false;
                    }
                    break;
                case 2130:
                    sz += parseBlock(pos + sz);
                    break;
                case 2131:
                    break;
                // Legend payload: the bytes at offsets 0, 4, 8 and 12 give x, y, width and height,
                // turned into a left/top/right/bottom box; for example, x 10 and width 30 give
                // right 40. Byte 16 is alignment and byte 17 is count. The flag word at 18 gives
                // isFixed (bit 0), isHidden (bit 2), isBreak (bit 3), isLast (bit 5), and
                // isMultiColumn when bit 4 is clear.
                case 4117: // Legend
                    chart.chartDrawer.container.left = stream.readByte(pos);
                    chart.chartDrawer.container.top = stream.readByte(pos + 4);
                    chart.chartDrawer.container.right = chart.chartDrawer.container.left + stream.readByte(pos + 8);
                    chart.chartDrawer.container.bottom = chart.chartDrawer.container.top + stream.readByte(pos + 12);
                    chart.chartDrawer.alignment = stream.readByte(pos + 16);
                    chart.chartDrawer.count = stream.readByte(pos + 17);
                    int s2 = stream.readUnsignedShort(pos + 18);
                    chart.chartDrawer.isFixed = ((s2 & 0x0001) == 1);
                    chart.chartDrawer.isHidden = ((s2 & 0x0004) >> 2) == 1;
                    chart.chartDrawer.isBreak = ((s2 & 0x0008) >> 3) == 1;
                    chart.chartDrawer.isMultiColumn = ((s2 & 0x0010) >> 4) == 0;
                    chart.chartDrawer.isLast = ((s2 & 0x0020) >> 5) == 1;
                    break;
                default:
                    DebugLog2.log(2, "!!! parseLegend: Wrong type. %d, size = %d\n", n3, sz);
                    break;
            }
            pos += sz;
            n2 += sz;
        }
    }

    /**
     * Reads a Text group from the header at pos to the End that closes its first Begin, filling
     * currentText. The Text record rebuilds it through parseTextObject; then Fontx gives the font
     * index in maxLength, SeriesText the label, ObjectLink the link target in width, and a nested
     * Frame the border. Returns the bytes read through that End header. The BRAI type byte is kept
     * in id only for logging.
     */
    private int parseText(int pos) {
        int id = -1;
        int n = 0;
        int n2 = 0;
        while (true) {
            int n3 = stream.readUnsignedShort(pos);
            int sz = stream.readUnsignedShort(pos + 2);
            pos += 4;
            n2 += 4;
            DebugLog2.log(logLevel(1), "parseTextPackage: %d, size = %d - [" + recordName(n3) + "]\n", n3, sz);
            switch (n3) {
                case 4148: // End
                    n--;
                    DebugLog2.addIndent(2, -4);
                    if (n == 0) {
                        // finish
                        DebugLog2.log(logLevel(1), "id = %d\n", id);
                        return (n2);
                    }
                    break;
                case 4147: // Begin
                    n++;
                    DebugLog2.addIndent(2, 4);
                    break;
                // Replaces currentText outright, so anything set on it before this record,
                // including by the caller, is lost.
                case 4133: // Text
                    currentText = parseTextObject(pos);
                    break;
                case 4146: // Frame
                    if (currentText.border == null) {
                        currentText.border = new DrawState();
                    }
                    sz = parseFrame(pos - 4, currentText.border) - 4;
                    if (currentText.border.lineStyle != null) {
                        currentText.border.visible = false;
                    }
                    break;
                case 4175: // Pos
                case 4176:
                    break;
                case 4134: // Fontx
                    currentText.maxLength = stream.readUnsignedShort(pos);
                    DebugLog2.log(logLevel(2), "parseTextPackage: font ifnt = %d\n", currentText.maxLength);
                    break;
                case 4109: // SeriesText
                    currentText.label = stream.readString(pos + 4, (sz - 4) / 2);
                    DebugLog2.log(logLevel(2), "parseTextPackage: string = %s\n", currentText.label);
                    break;
                case 4135: // ObjectLink
                    // Overwrites the width read from the Text payload; parseGraphicObject tests
                    // this value (3 or 2) to pick the axis a title belongs to.
                    currentText.width = stream.readUnsignedShort(pos);
                    break;
                case 4177: //BRAI
                    int ifmt = stream.readUnsignedShort(pos + 4);
                    id = stream.readByte(pos);
                    DebugLog2.log(logLevel(2), "ifmt = %d\n", ifmt);
                    break;
                default:
                    DebugLog2.log(2, "!!! parseTextPackage: Wrong type. %d\n", n3);
                    break;
            }
            pos += sz;
            n2 += sz;
        }
    }

    /**
     * Decodes a Text payload. Position and extent are ints at 8, 12, 16 and 20, each multiplied by
     * scaleX or scaleY and divided by 4000; right and bottom are the start plus the extent. For
     * example, with scaleX 8000, x 1000 and dx 500 give left 2000 and right 3000. Until a Chart
     * record sets the scales they are 0, so the box is all zeros. Flags at 24 give bold (bit 2)
     * and italic (bit 12); the word at 28 gives spacingAfter (bits 0-3) and columnCount (bits
     * 6-7).
     */
    private LayoutOptions parseTextObject(int pos) {
        LayoutOptions o = new LayoutOptions();
        o.offsetX = stream.readByte(pos);
        o.offsetY = stream.readByte(pos + 1);
        o.width = stream.readUnsignedShort(pos + 2);
        o.height = stream.getInt(pos + 4);
        o.border = new DrawState();
        int left = (stream.getInt(pos + 8) * scaleX / 4000);
        int right = left + (stream.getInt(pos + 16) * scaleX / 4000);
        int top = (stream.getInt(pos + 12) * scaleY / 4000);
        int bottom = top + (stream.getInt(pos + 20) * scaleY / 4000);
        o.border.bounds = new StatsSnapshot();
        o.border.bounds.left = left;
        o.border.bounds.right = right;
        o.border.bounds.top = top;
        o.border.bounds.bottom = bottom;
        int s0 = stream.readUnsignedShort(pos + 24);
        o.bold = ((s0 >> 2) & 0x01) == 1;
        o.italic = ((s0 >> 12) & 0x01) == 1;
        o.spacingBefore = stream.readUnsignedShort(pos + 26);
        s0 = stream.readUnsignedShort(pos + 28);
        o.spacingAfter = s0 & 0x0F;
        o.columnCount = (s0 >> 6) & 0x03;
        o.rowCount = stream.readUnsignedShort(pos + 30);
        return o;
    }

    /**
     * Decodes a Pos payload: type at 0, subtype at 2, signed 16-bit x at 4 and y at 8, and extents
     * at 12 and 16. x and y are scaled by scaleX and scaleY over 4000, and the short cast keeps
     * negatives; for example, x -200 with scaleX 8000 gives left -400. The returned rectangle
     * carries type in width and subtype in height instead of dimensions.
     */
    private StatsSnapshot parseAnchor(int pos) {
        boolean enabled = true;
        int bottom = 0;
        int right;
        int top;
        final int type = stream.readUnsignedShort(pos);
        final int subtype = stream.readUnsignedShort(pos + 2);
        int left = ((short) stream.readUnsignedShort(pos + 4)) * scaleX / 4000;
        top = ((short) stream.readUnsignedShort(pos + 8)) * scaleY / 4000;
        // Subtype 1 is tested first and wins for any type: its extents are multiplied by 20 with
        // no chart scaling, so dx 10 gives right = left + 200.
        if (subtype == 1) {
            right = left + stream.readUnsignedShort(pos + 12) * 20;
            bottom = top + stream.readUnsignedShort(pos + 16) * 20;
        } else if (type == 3 && subtype == 2) {
            enabled = false;
            right = 0;
        } else if (type == 5) {
            right = 0;
        } else {
            right = left + stream.readUnsignedShort(pos + 12) * scaleX / 4000;
            bottom = top + stream.readUnsignedShort(pos + 16) * scaleY / 4000;
        }
        StatsSnapshot rect = new StatsSnapshot();
        rect.left = left;
        rect.right = right;
        rect.top = top;
        rect.bottom = bottom;
        rect.enabled = enabled;
        rect.width = type;
        rect.height = subtype;
        return rect;
    }

    /**
     * Line format payload: a 32-bit color at 0, weight at 4, pattern at 6 and color index at 10;
     * the word at 8 is not read.
     */
    private SettingsSnapshot parseLineFormat(int pos) {
        final SettingsSnapshot lf = new SettingsSnapshot();
        lf.color = stream.getInt(pos);
        lf.weight = stream.readUnsignedShort(pos + 4);
        lf.pattern = stream.readUnsignedShort(pos + 6);
        lf.colorIndex = stream.readUnsignedShort(pos + 10);
        return lf;
    }

    /**
     * Marker payload: the colors at 0 and 4 go through the sheet's border and pattern color maps
     * into minX and minY. The words at 8, 10, 12 and 14 and the int at 16 are stored raw.
     */
    private RenderSettings parseMarkerFormat(int pos) {
        RenderSettings mf = new RenderSettings();
        mf.minX = workbook.mapBorderColor(stream.getInt(pos));
        mf.minY = workbook.mapPatternColor(stream.getInt(pos + 4));
        mf.maxX = stream.readUnsignedShort(pos + 12);
        mf.maxY = stream.readUnsignedShort(pos + 14);
        mf.stepSize = stream.readUnsignedShort(pos + 8);
        mf.quality = stream.getInt(pos + 16);
        mf.flags = stream.readUnsignedShort(pos + 10);
        return mf;
    }

    /**
     * Area payload: the color indices at 12 and 14 are mapped into leftBorder and rightBorder.
     * leftMargin and rightMargin first copy those, then are overwritten by mapping the 32-bit
     * colors at 0 and 4, so the final margins come from the direct colors. The flag word at 10
     * stays in bottomMargin and gives wrapText (bit 0) and shrinkToFit (bit 1).
     */
    private CellFormatOptions parseAreaFormat(int pos) {
        CellFormatOptions af = new CellFormatOptions();
        af.indentLevel = stream.readUnsignedShort(pos + 12);
        af.paddingMode = stream.readUnsignedShort(pos + 14);
        af.leftBorder = workbook.mapBorderColor(af.indentLevel);
        af.leftMargin = af.leftBorder;
        af.rightBorder = workbook.mapPatternColor(af.paddingMode);
        af.rightMargin = af.rightBorder;
        af.leftMargin = workbook.mapBorderColor(stream.getInt(pos));
        af.rightMargin = workbook.mapPatternColor(stream.getInt(pos + 4));
        af.topMargin = stream.readUnsignedShort(pos + 8);
        af.bottomMargin = stream.readUnsignedShort(pos + 10);
        af.wrapText = (af.bottomMargin & 0x01) == 1;
        af.shrinkToFit = (af.bottomMargin & 0x02) == 2;
        DebugLog2.log(logLevel(2), "parseArea: rgbF = 0x%x, rgbB = 0x%x, icvF = 0x%x, icvB = 0x%x\n", af.leftMargin, af.rightMargin, af.leftBorder,
                af.rightBorder);
        return af;
    }

    /**
     * Walks top-level chart records from pos until an EOF record. Each pass reads a header, lets
     * the switch act on the payload, then advances by size. Branches that hand a whole group to a
     * helper replace size with the helper's count, so the group is skipped in one step. nest
     * tracks Begin/End depth only for the Frame check and the EOF warning.
     */
    private void parseGraphicObject(int pos) throws ParseException2 {
        int nest = 0;
        StatsSnapshot chartRect = new StatsSnapshot();
        int type = 0;
        int typeOld = 0;
        while (true) {
            // a Text record following an axis' Text still belongs to that axis
            if ((typeOld == 4125) && (type == 4133)) {
                // Resetting type to the Axis id keeps the chain going: with Axis, Text, Text in a
                // row, both Text records see type 4125 and may set axis titles.
                type = typeOld;
            }
            int xid = stream.readUnsignedShort(pos);
            int size = stream.readUnsignedShort(pos + 2);
            pos += 4;
            DebugLog2.log(logLevel(2), "nest = %d, p = 0x%x\n", nest, pos);
            DebugLog2.log(logLevel(1), "GraphicObject XLS record type=%d/0x%x(" + recordName(xid) + ") size=%d\n", xid, xid, size);
            DebugLog2.addIndent(2, 4);
            switch (xid) {
                // pos is already past the EOF header, so size becomes the bytes from the start
                // offset through that header; a non-zero nest is only logged.
                case 10: // EOF
                    this.size = pos - this.size;
                    if (nest != 0) {
                        DebugLog2.logMessage(2, "!!!Parse Graphic have some thing wrong.\n");
                    }
                    DebugLog2.addIndent(2, -4);
                    // finish parse
                    return;
                // Records recognised but not needed at this level are skipped by their size.
                case 18:
                case 20:
                case 21:
                case 26:
                case 51:
                case 77:
                case 131:
                case 132:
                case 161:
                case 236:
                case 512:
                case 684:
                case 1054:
                case 2057:
                case 2130:
                case 2131:
                case 2212:
                case 2215:
                case 4097:
                case 4103:
                case 4105:
                case 4106:
                case 4107:
                case 4108:
                case 4109:
                case 4116:
                case 4126:
                case 4127:
                case 4128:
                case 4129:
                case 4130:
                case 4134:
                case 4135:
                case 4165:
                case 4177:
                case 4191:
                case 4194:
                case 4198:
                    break;
                // The two ushorts of Scl are kept in padLeft and padTop.
                case 160: // Scl
                    chart.padLeft = stream.readUnsignedShort(pos);
                    chart.padTop = stream.readUnsignedShort(pos + 2);
                    DebugLog2.log(logLevel(2), "nscl = 0x%x, dscl = 0x%x\n", (chart.padLeft), (chart.padTop));
                    break;
                // A blank cell sets the series value to 0.0 whatever the SIINDEX mode. Cells whose
                // column has no series, or whose row is at or beyond lastRow, are ignored. values
                // is created on first use with lastRow slots.
                case 513: { // empty cell
                    int row = stream.readUnsignedShort(pos);
                    int col = stream.readUnsignedShort(pos + 2);
                    DebugLog2.log(logLevel(2), "empty cell r/c=%d/%d ", row, col);
                    if (col < chart.seriesCount) {
                        currentSeries = (SeriesOptions) chart.seriesList.get(col);
                        if (currentSeries.values == null) {
                            currentSeries.values = new double[currentSeries.lastRow];
                        }
                        if (row < currentSeries.values.length) {
                            currentSeries.values[row] = 0.0;
                        }
                    }
                    break;
                }
                // The cell's row and column come first, and the 8-byte IEEE value sits at offset
                // 6. Values whose top 48 bits are all ones are only logged and are still converted
                // as doubles.
                case 515: { // Number
                    int row = stream.readUnsignedShort(pos);
                    int col = stream.readUnsignedShort(pos + 2);
                    DebugLog2.log(logLevel(2), "Number r/c=%d/%d ", row, col);
                    long bits = stream.getLong(pos + 6);
                    if ((~0xffffL & bits) == -65536L) {
                        DebugLog2.logMessage(2, "!!! Don't know how to handle special value\n");
                    }
                    double value = Double.longBitsToDouble(bits);
                    String s = Double.toString(value);
                    DebugLog2.logMessage(logLevel(2), s + "\n");
                    // In SIINDEX mode 1, the number becomes value [row] of series [col] and widens
                    // valueMax/valueMin; for example, storing 7.5 when valueMax is 5 raises it to
                    // 7.5. hasValues is set only when a value was actually stored.
                    if (chartIndexMode == 1) {
                        if (col < chart.seriesCount) {
                            currentSeries = (SeriesOptions) chart.seriesList.get(col);
                            if (currentSeries.values == null) {
                                currentSeries.values = new double[currentSeries.lastRow];
                            }
                            if (row < currentSeries.values.length) {
                                currentSeries.values[row] = value;
                                if (chart.valueMax < currentSeries.values[row]) {
                                    chart.valueMax = currentSeries.values[row];
                                }
                                if (chart.valueMin > currentSeries.values[row]) {
                                    chart.valueMin = currentSeries.values[row];
                                }
                                chart.hasValues = true;
                            }
                        }
                        break;
                    }
                    // In mode 2, the number is kept as a label through Double.toString, so 3
                    // becomes "3.0". Modes 0 and 3 drop the number.
                    if (chartIndexMode == 2 && chart.seriesCount > 0 && col < chart.seriesCount) {
                        currentSeries = (SeriesOptions) chart.seriesList.get(col);
                        if (currentSeries.labels == null) {
                            currentSeries.labels = new String[currentSeries.lastRow];
                        }
                        if (row < currentSeries.labels.length) {
                            currentSeries.labels[row] = s;
                        }
                    }
                    break;
                }
                // Labels are read only in SIINDEX mode 2: the string length is the ushort at 6,
                // and its characters start at offset 9.
                case 516: // Label
                    if (chartIndexMode == 2) {
                        int row = stream.readUnsignedShort(pos);
                        int col = stream.readUnsignedShort(pos + 2);
                        if (chart.seriesCount > 0 && col < chart.seriesCount) {
                            currentSeries = (SeriesOptions) chart.seriesList.get(col);
                            if (currentSeries.labels == null) {
                                currentSeries.labels = new String[currentSeries.lastRow];
                            }
                            if (row < currentSeries.labels.length) {
                                currentSeries.labels[row] = stream.readString(pos + 9, stream.readUnsignedShort(pos + 6));
                            }
                        }
                    }
                    break;
                // Chart payload: left and top are ints at 0 and 4; width and height follow as
                // 16.16 fixed point, with the signed integer part in the high word. Each value is
                // scaled by 20 and rounded; for example, integer 100 with fraction 32768 gives
                // 100.5 * 20 = 2010. Width and height go into right and bottom and also become
                // scaleX and scaleY for later Text and Pos records.
                case 4098: { // Chart
                    chartRect.left = stream.getInt(pos);
                    chartRect.top = stream.getInt(pos + 4);
                    short s0 = (short) stream.readUnsignedShort(pos + 10);
                    int s1 = stream.readUnsignedShort(pos + 8);
                    chartRect.right = MathUtil.roundToInt((s0 + s1 / 65536.0) * 20.0);
                    scaleX = chartRect.right;
                    s0 = (short) stream.readUnsignedShort(pos + 14);
                    s1 = stream.readUnsignedShort(pos + 12);
                    chartRect.bottom = MathUtil.roundToInt((s0 + s1 / 65536.0) * 20.0);
                    scaleY = chartRect.bottom;
                    break;
                }
                // The group is read from the Series header, so 4 is taken off for the header
                // already passed.
                case 4099: // Series
                    size = parseSeries(pos - 4) - 4;
                    break;
                // A DataFormat outside a series group becomes the chart-wide style link.
                case 4102: { // DataFormat
                    CopyableState dataFormat = parseDataFormat(pos - 4);
                    size = dataFormat.rowCount - 4;
                    chart.styleLink = new CopyableState(dataFormat);
                    break;
                }
                case 4117: // Legend
                    size = parseLegend(pos - 4) - 4;
                    break;
                // Bar flag word at 4: bit 0 picks chart type 2 instead of 1, and bits 1 to 3 set
                // stacked, percentStacked and hasShadow. The signed word at 0 goes to marginTop
                // and the word at 2 to marginLeft.
                case 4119: { // Bar
                    int s2 = stream.readUnsignedShort(pos + 4);
                    if ((s2 & 0x01) == 1) {
                        chart.options.setType(2);
                    } else {
                        chart.options.setType(1);
                    }
                    chart.options.stacked = ((s2 >> 1) & 0x01) == 1;
                    chart.options.percentStacked = ((s2 >> 2) & 0x01) == 1;
                    chart.options.hasShadow = ((s2 >> 3) & 0x01) == 1;
                    chart.marginTop = (short) stream.readUnsignedShort(pos + 0);
                    chart.marginLeft = stream.readUnsignedShort(pos + 2);   // bgap
                    DebugLog2.log(logLevel(2), "[BAR] overlap = 0x%x, bgap = %d, flag = 0x%x\n", (chart.marginTop), (chart.marginLeft), s2);
                    break;
                }
                // Line charts are type 3, with the same three option flags in bits 0 to 2 of the
                // first word.
                case 4120: { // Line
                    chart.options.setType(3);
                    int s2 = stream.readUnsignedShort(pos);
                    chart.options.stacked = ((s2 & 0x01) == 1);
                    chart.options.percentStacked = ((s2 >> 1) & 0x01) == 1;
                    chart.options.hasShadow = ((s2 >> 2) & 0x01) == 1;
                    break;
                }
                // A zero word at 2 gives type 4 with the word at 0 as rotation, so holeSize is
                // always 0 in that branch. A non-zero word gives type 7 and no ownerUnit.
                case 4121: // Pie
                    if (stream.readUnsignedShort(pos + 2) == 0) {
                        chart.options.setType(4);
                        chart.ownerUnit = new LayoutMetrics2();
                        chart.ownerUnit.rotation = stream.readUnsignedShort(pos);   // angle
                        chart.ownerUnit.holeSize = stream.readUnsignedShort(pos + 2);     // hole
                        chart.ownerUnit.titlePage = false;
                        chart.ownerUnit.evenAndOddHeaders = false;
                    } else {
                        chart.options.setType(7);
                    }
                    break;
                case 4122: // AREA
                    chart.options.setType(6);
                    break;
                // Bit 0 of the word at 4 selects type 10 over type 5.
                case 4123: // SCATTER
                    if ((stream.readUnsignedShort(pos + 4) & 0x01) == 1) {
                        chart.options.setType(10);
                    } else {
                        chart.options.setType(5);
                    }
                    break;
                // The axis group value decides the path. Group 2 is only logged, and its following
                // records are left to this loop. A group beyond the axis array throws. Any other
                // group has its following Begin/End records read by parseAxis from just after the
                // Axis payload, with the count added to size. The axis then takes the rectangle in
                // currentPos, so chart.axes must exist from AxesUsed and a Pos record must have
                // come first.
                case 4125: { // Axis
                    int axisGroup = stream.getInt(pos);
                    if (axisGroup == 2) {
                        DebugLog2.logMessage(logLevel(2), "Graphic Type Axis, this is a series(wType=2)\n");
                    } else if (axisGroup >= chart.axes.length) {
                        throw new ParseException2("GraphicObject.scan(): out of bounds on axisArray");
                    } else {
                        size += parseAxis(pos + size, axisGroup);
                        copyAxisBounds(axisGroup, currentPos);
                    }
                    break;
                }
                // DefaultText has a 2-byte id payload followed by its Text group, so parseText
                // starts 2 bytes in, on that group's header, and its count becomes size. id is set
                // only after parseText because the group's Text record replaces currentText. pos
                // += 2 then covers the id, so the loop skips both. Only entries with a label are
                // kept.
                case 4132: // DefaultText
                    currentText = new LayoutOptions();
                    size = parseText(pos + 2);
                    currentText.id = stream.readUnsignedShort(pos);
                    pos += 2;
                    DebugLog2.log(logLevel(2), "[Default Text] id= %d\n", currentText.id);
                    if (defaultTexts == null) {
                        defaultTexts = new Vector<>();
                    }
                    if (currentText.label != null) {
                        defaultTexts.add(currentText);
                    }
                    break;
                // A top-level Text group: offsetX and offsetY are forced to 1 after parsing, and
                // only texts with a label become chart elements. Just after an Axis, an ObjectLink
                // target of 3 puts the text on axis 0 and a target of 2 on axis 1.
                case 4133: // Text
                    currentText = new LayoutOptions();
                    size = parseText(pos - 4) - 4;
                    currentText.offsetX = 1;
                    currentText.offsetY = 1;
                    if (chart.elements == null) {
                        chart.elements = new Vector<>();
                    }
                    if (currentText.label != null) {
                        final LayoutOptions dataLable = new LayoutOptions(currentText);
                        chart.elements.add(dataLable);
                        if (type == 4125) {
                            if ((currentText.width == 3) && (chart.axes != null) && (chart.axes[0] != null)) {
                                chart.axes[0].setBorder(currentText);
                            }
                            if ((currentText.width == 2) && (chart.axes != null) && (chart.axes.length >= 2) && (chart.axes[1] != null)) {
                                chart.axes[1].setBorder(currentText);
                            }
                        }
                    }
                    break;
                // Only a Frame at nest depth 1 is used; it becomes chart.axisFrame and takes its
                // corners from the Chart record rectangle. A set clampMin keeps the frame's own
                // left/top, and a set clampMax keeps its own right/bottom. Frames at other depths
                // are only logged and skipped by their size.
                case 4146: // Frame
                    if (nest != 1) {
                        DebugLog2.logMessage(2, "Graphic Type: [frame] in another layer, this may cause problem!!\n");
                    } else {
                        DrawState frame = new DrawState();
                        frame.bounds = new StatsSnapshot();
                        size = parseFrame(pos - 4, frame) - 4;
                        chart.axisFrame = new DrawState(frame);
                        if (!frame.clampMin) {
                            chart.axisFrame.bounds.left = chartRect.left;
                            chart.axisFrame.bounds.top = chartRect.top;
                        }
                        if (!frame.clampMax) {
                            chart.axisFrame.bounds.right = chartRect.right;
                            chart.axisFrame.bounds.bottom = chartRect.bottom;
                        }
                    }
                    break;
                case 4147: // Begin
                    nest++;
                    DebugLog2.log(logLevel(2), "[Begin] nest = %d\n", nest);
                    DebugLog2.addIndent(2, 4);
                    break;
                case 4148: // End
                    nest--;
                    DebugLog2.log(logLevel(2), "[End] nest = %d\n", nest);
                    DebugLog2.addIndent(2, -4);
                    break;
                // parseFrame starts at the record after the PlotArea header, and its count
                // replaces size directly. It never sets bounds, so the new plot area inherits the
                // bounds an earlier Pos left on chart.plotArea, or a fresh rectangle when there
                // was none.
                case 4149: { // PlotArea
                    DrawState plotArea = new DrawState();
                    size = parseFrame(pos, plotArea);
                    plotArea.bounds = new StatsSnapshot();
                    if (chart.plotArea != null) {
                        plotArea.bounds.left = chart.plotArea.bounds.left;
                        plotArea.bounds.top = chart.plotArea.bounds.top;
                        plotArea.bounds.right = chart.plotArea.bounds.right;
                        plotArea.bounds.bottom = chart.plotArea.bounds.bottom;
                        plotArea.bounds.enabled = chart.plotArea.bounds.enabled;
                    }
                    chart.plotArea = new DrawState(plotArea);
                    break;
                }
                // A 3D chart with no plot area yet takes a copy of the axis frame; the 3D flag is
                // recorded, and the rest is only logged.
                case 4154: // Chart3d
                    if (chart.plotArea == null) {
                        chart.plotArea = new DrawState(chart.axisFrame);
                    }
                    DebugLog2.logMessage(2, "!!!GraphicObject: 3D chart not support yet!\n");
                    chart.options.is3D = true;
                    break;
                case 4158: // RADAR
                    chart.options.setType(8);
                    break;
                case 4159: // SURF
                    chart.options.setType(9);
                    break;
                case 4160: // RADARAREA
                    chart.options.setType(15);
                    break;
                // Any AxisParent record, primary (0) or not, makes axisParentIndex non-negative;
                // after that, each Pos record also lays out axes 0 and 1.
                case 4161: // AxisParent
                    axisParentIndex = stream.readUnsignedShort(pos);
                    if (axisParentIndex == 0) {
                        DebugLog2.logMessage(logLevel(2), "[Axis Paraent] this axis group is primary.\n");
                    } else {
                        DebugLog2.log(logLevel(2), "[Axis Paraent] axis number = %d\n", axisParentIndex);
                    }
                    break;
                // Only bit 4 of the ShtProps flag word is kept.
                case 4164: { // ShtProps
                    int s2 = stream.readUnsignedShort(pos);
                    chart.fourthOption = (((s2 >> 4) & 0x01) == 1);
                    break;
                }
                // The stored value counts axis groups, and each gives two axes, so 1 gives 2 axes
                // and 2 gives 4. Axes 0 and 1 are built from the templates that earlier BRAI
                // records may have filled; the rest start empty. A later AxesUsed replaces the
                // whole array.
                case 4166: // AxesUsed
                    chart.axisCount = stream.readUnsignedShort(pos) * 2;
                    chart.axes = new RenderState[chart.axisCount];
                    for (int i = 0; i < chart.axisCount; i++) {
                        if (i == 0) {
                            chart.axes[i] = new RenderState(firstAxisFormat);
                        } else if (i == 1) {
                            chart.axes[i] = new RenderState(secondAxisFormat);
                        } else {
                            chart.axes[i] = new RenderState();
                        }
                    }
                    DebugLog2.log(logLevel(2), "n = %d\n", chart.axisCount);
                    break;
                // The anchor is kept in currentPos for the next Axis record and always replaces
                // the plot area bounds, creating the plot area if needed.
                case 4175: // Pos
                    currentPos = parseAnchor(pos);
                    if (axisParentIndex >= 0) {
                        copyAxisBounds(0, currentPos);
                        copyAxisBounds(1, currentPos);
                    }
                    if (chart.plotArea == null) {
                        chart.plotArea = new DrawState();
                    }
                    chart.plotArea.bounds = new StatsSnapshot(currentPos);
                    break;
                // Registers an empty text style under the ushorts at 8 and 6; nothing else of the
                // record is read.
                case 4192: { // FbiFont
                    int axisId = stream.readUnsignedShort(pos + 6);
                    int axisAttrId = stream.readUnsignedShort(pos + 8);
                    TextStyle2 tf = new TextStyle2();
                    chart.addTextStyle(tf, axisAttrId, axisId);
                    break;
                }
                // A first byte of 1 gives type 17; anything else gives type 16.
                case 4193: // BopPop
                    if (stream.readByte(pos) == 1) {
                        chart.options.setType(17);
                    } else {
                        chart.options.setType(16);
                    }
                    break;
                case 4195: // DAT
                    size = parseLegend(pos - 4) - 4;
                    break;
                case 4196: // PlotGrowth
                    DebugLog2.log(logLevel(2), "plotDX = %d, plotDY = %d\n", stream.getInt(pos), stream.getInt(pos + 4));
                    break;
                // SIINDEX chooses how later Number and Label records are stored. Values other than
                // 1 to 3 are logged and leave the previous mode in place.
                case 4197: { // SIINDEX
                    int s2 = stream.readUnsignedShort(pos);
                    if (s2 == 1) {
                        chartIndexMode = 1;
                    } else if (s2 == 2) {
                        chartIndexMode = 2;
                    } else if (s2 == 3) {
                        chartIndexMode = 3;
                    } else {
                        DebugLog2.log(2, "!!! [SIINDEX]0x1065 worng num index = 0x%x\n", s2);
                    }
                    break;
                }
                default:
                    DebugLog2.log(logLevel(2), "Graphic Type: %d Size: %d - Unused or Unknown record\n", xid, size);
                    break;
            }
            DebugLog2.addIndent(2, -4);
            // size is either the record's own payload length or the count a helper returned for a
            // whole group.
            pos += size;
            // type and typeOld feed the Axis-then-Text test at the top of the loop.
            typeOld = type;
            type = xid;
        }
    }

    /**
     * Walks the formula of a BRAI record: a ushort token length, then tokens until that length is
     * used up. Each token kind has a fixed size: 1 byte for 0x15 and 0x10, 3 for 0x29, 7 for 0x3a,
     * and 11 for 0x3b and 0x3d. Any other token throws, and so does ending anywhere but end. For
     * example, a BRAI payload of 19 bytes with token length 11 and one 0x3b token ends at 6 + 2 +
     * 11 = 19.
     */
    private void parseChartFormula2(int pos, int end, int ifmt) throws ParseException2 {
        int ptgLen = stream.readUnsignedShort(pos);
        pos += 2;
        int ptgSubEnd = pos + ptgLen;
        while (pos < ptgSubEnd) {
            int ptgType = stream.readByte(pos);
            switch (ptgType) {
                case 0x15: // PtgParen
                case 0x10: // PtgAdd
                    pos += 1;
                    break;
                case 0x29: // PtgList
                    // A list token creates the points vector when the ushort after it exceeds 3.
                    if (stream.readUnsignedShort(pos + 1) - 3 > 0 && currentSeries.points == null) {
                        currentSeries.points = new Vector<>();
                    }
                    pos += 3;
                    break;
                case 0x3a: { // PtgRef3d
                    int ixti = stream.readUnsignedShort(pos + 3);
                    DebugLog2.log(logLevel(2), "parseChartFormula type 0x%x, ixti = %d\n", ptgType, ixti);
                    pos += 1 + 6;
                    break;
                }
                // Area token: rows at 3 and 5, columns at 7 and 9. For a value range (anchor width
                // 1), every cell in rows top..bottom (kept within the sheet's rows) and columns
                // left..right widens valueMax/valueMin. For a category range (width 2) with no
                // labels yet, the cells are formatted with ifmt in row-major order into at most
                // lastRow labels; for example, rows 1 to 3 of one column fill labels 0 to 2.
                case 0x3b: // PtgArea3d
                    currentSeries.anchor.top = stream.readUnsignedShort(pos + 3);
                    currentSeries.anchor.bottom = stream.readUnsignedShort(pos + 5);
                    currentSeries.anchor.left = stream.readUnsignedShort(pos + 7);
                    currentSeries.anchor.right = stream.readUnsignedShort(pos + 9);
                    final int startPos;
                    final int endPos;
                    if (currentSeries.anchor.width == 1) {
                        startPos = currentSeries.anchor.top;
                        endPos = currentSeries.anchor.bottom;
                        int startCol = currentSeries.anchor.left;
                        int endCol = currentSeries.anchor.right;
                        for (int x = startPos; x <= endPos && x < workbook.cells.length; x++) {
                            for (int y = startCol; y <= endCol; y++) {
                                double value = workbook.cells[x].get(y);
                                if (chart.valueMax < value) {
                                    chart.valueMax = value;
                                }
                                if (chart.valueMin > value) {
                                    chart.valueMin = value;
                                }
                            }
                        }
                    } else if (currentSeries.anchor.width == 2) {
                        if (currentSeries.labels == null) {
                            currentSeries.labels = new String[currentSeries.lastRow];
                            startPos = currentSeries.anchor.top;
                            endPos = currentSeries.anchor.bottom;
                            int startCol = currentSeries.anchor.left;
                            int endCol = currentSeries.anchor.right;
                            int pp = 0;
                            for (int x = startPos; x <= endPos && x < workbook.cells.length; x++) {
                                for (int y = startCol; y <= endCol; y++) {
                                    if (pp < currentSeries.lastRow) {
                                        currentSeries.labels[pp] = workbook.formatNumber(workbook.cells[x].get(y), ifmt, null);
                                        pp++;
                                    }
                                }
                            }
                        }
                    }
                    // The series anchor itself, not a copy, is appended to points.
                    if (currentSeries.points == null) {
                        currentSeries.points = new Vector<>();
                    }
                    currentSeries.points.add(currentSeries.anchor);
                    DebugLog2.log(logLevel(2), "PtgArea3d x %d/%d y %d/%d\n", (currentSeries.anchor.top), (currentSeries.anchor.bottom), (currentSeries.anchor.left),
                            (currentSeries.anchor.right));
                    pos += 1 + 10;
                    break;
                case 0x3d: // PtgAreaErr3d
                    pos += 1 + 10;
                    DebugLog2.log(logLevel(2), "PtgAreaErr3d size %d\n", ptgLen);
                    break;
                default:
                    DebugLog2.log(2, "!!!parseChartFormula unknow type 0x%x\n", ptgType);
                    throw new ParseException2("parseChartFormula(): unknown ptg");
            }
        }
        // Bytes left over after the tokens, or a token that runs past the record, make pos differ
        // from end and throw.
        if (pos != end) {
            throw new ParseException2("parseChartFormula(): data error");
        }
    }

    /**
     * Gives a readable name for chart record ids in debug output; ids not listed here are named by
     * XlsSheetConverter.recordName.
     */
    private String recordName(int id) {
        switch (id) {
            case 51:
                return "Header";
            case 160:
                return "Scl";
            case 516:
                return "Label";
            case 684:
                return "ChartColor";
            case 2128:
                return "ChartFrtInfo";
            case 2130:
                return "ChartStartBlock";
            case 2131:
                return "ChartEndBlock";
            case 2134:
                return "CatLab";
            case 2204:
                return "HeaderFooter";
            case 2205:
                return "CrtLayout12";
            case 2206:
                return "CrtMlFrt";
            case 2212:
                return "ChartRecord";
            case 2213:
                return "TextPropsStream";
            case 2215:
                return "CrtLayout12A";
            case 4097:
                return "Units";
            case 4098:
                return "Chart";
            case 4099:
                return "Series";
            case 4102:
                return "DataFormat";
            case 4103:
                return "LineFormat";
            case 4105:
                return "MarkerFormat";
            case 4106:
                return "AreaFormat";
            case 4107:
                return "PieFormat";
            case 4108:
                return "AttachedLabel";
            case 4109:
                return "SeriesText";
            case 4116:
                return "ChartFormat";
            case 4117:
                return "Legend";
            case 4119:
                return "Bar";
            case 4120:
                return "Line";
            case 4121:
                return "Pie";
            case 4122:
                return "AREA";
            case 4123:
                return "SCATTER";
            case 4124:
                return "CrtLine";
            case 4125:
                return "Axis";
            case 4126:
                return "TICK";
            case 4127:
                return "ValueRange";
            case 4128:
                return "CATSERRange";
            case 4129:
                return "AxisLine";
            case 4130:
                return "CrtLink";
            case 4132:
                return "DefaultText";
            case 4133:
                return "Text";
            case 4134:
                return "FontX";
            case 4135:
                return "ObjectLink";
            case 4146:
                return "Frame";
            case 4147:
                return "Begin";
            case 4148:
                return "End";
            case 4149:
                return "PlotArea";
            case 4154:
                return "Chart3d";
            case 4158:
                return "RADAR";
            case 4159:
                return "SURF";
            case 4160:
                return "RADARAREA";
            case 4161:
                return "AxisParent";
            case 4164:
                return "ShtProps";
            case 4165:
                return "SerToCt";
            case 4166:
                return "AxesUsed";
            case 4174:
                return "IFmtRecord";
            case 4175:
                return "Pos";
            case 4177:
                return "BRAI";
            case 4189:
                return "SerFmt";
            case 4191:
                return "Chart3DBarShape";
            case 4192:
                return "FbiFont";
            case 4193:
                return "BopPop";
            case 4194:
                return "Axcext";
            case 4195:
                return "DAT";
            case 4196:
                return "PlotGrowth";
            case 4197:
                return "SIINDEX";
            case 4198:
                return "GelFrame";
            default:
                return XlsSheetConverter.recordName(id);
        }
    }

    /**
     * Stays -1 until an AxisParent record is read; from then on, Pos records also set the layouts
     * of axes 0 and 1.
     */
    private int axisParentIndex = -1;
    /**
     * SIINDEX value: 1 stores cell numbers as series values, 2 stores them as labels.
     */
    private int chartIndexMode = 0;
    /**
     * Chart width and height from the Chart record, multiplied by 20. Text and Pos coordinates are
     * scaled by value / 4000, and these stay 0 until that record is seen.
     */
    private int scaleX = 0;
    private int scaleY = 0;
    /**
     * Holds the start offset while parsing and the consumed length after EOF; parse returns it.
     */
    private int size = 0;
    private int logMask = 0;
    /**
     * Length of the longest series title seen, never below 1.
     */
    private int maxNameLength = 1;

    /**
     * Set by each parse call; every helper reads through it at absolute offsets.
     */
    private BinaryReader2 stream;
    private XlsSheetConverter workbook;
    /**
     * Axis settings gathered from BRAI records before AxesUsed; AxesUsed builds axes[0] and
     * axes[1] from them.
     */
    private RenderState firstAxisFormat = null;
    private RenderState secondAxisFormat = null;
    /**
     * Text currently being filled, shared by parseText, parseLegend and the DefaultText and Text
     * branches.
     */
    private LayoutOptions currentText = null;
    /**
     * Series being built by parseSeries; cell records reuse it to point at the series for a
     * column, and parseChartFormula2 writes into it.
     */
    private SeriesOptions currentSeries = null;
    /**
     * DefaultText entries that had a label, in stream order; parseAxis and parseLegend use them as
     * font fallbacks.
     */
    private Vector<LayoutOptions> defaultTexts = null;
    public ChartConverter chart;
    /**
     * Rectangle from the most recent Pos record, applied to the next Axis.
     */
    private StatsSnapshot currentPos = null;
}
