/*
 * A mutable set of layout and text settings, held in public fields with defaults. The copy
 * constructor duplicates a source field by field, building new DrawState, StatsSnapshot and
 * TextStyle2 objects from the source's rather than sharing them. Given null, it leaves every
 * default in place.
 */
package unnamed;

	public class LayoutOptions {
        public int id;
		public int offsetX=0;
		public int offsetY=1;
		public int indentLevel=0;
		public int width;
		public int spacingBefore=0;
		public int spacingAfter=0;
		public int columnCount=0;
		public int rowCount=0;
		public int maxLength=-1;
		public boolean wrapText=false;
		public boolean bold=false;
		public boolean italic=false;
		public boolean underline=false;
		public boolean strikethrough=false;
		public boolean visible=false;
		public String separator=null;
		public String position="outsideEnd";
		public DrawState border=null;
		StatsSnapshot shading=null;
		public String label=new String();
		public int height;
		public TextStyle2 dataFormat=null;

		public LayoutOptions() {
		}

		public LayoutOptions(LayoutOptions l) {
			// A null source returns early and leaves every field at its default.
			if (l == null) return;
            id=l.id;
            offsetX = l.offsetX;
            offsetY = l.offsetY;
            indentLevel = l.indentLevel;
            width = l.width;
            spacingBefore = l.spacingBefore;
            spacingAfter = l.spacingAfter;
            columnCount = l.columnCount;
            rowCount = l.rowCount;
            maxLength = l.maxLength;
            wrapText=l.wrapText;
            bold=l.bold;
            italic=l.italic;
            strikethrough=l.strikethrough;
            underline=l.underline;
            visible=l.visible;
            separator=l.separator;
            position=l.position;
            // A new DrawState and StatsSnapshot are built even when the source field is null,
            // while dataFormat is copied only when present.
            border=new DrawState(l.border);
            shading=new StatsSnapshot(l.shading);
            // Strings are immutable, so sharing the label, separator and position references is
            // enough.
            label=l.label;
            height=l.height;
            if(l.dataFormat!= null)
            dataFormat=new TextStyle2(l.dataFormat);
		}
		
		public TextStyle2 getDataFormat(){
			return dataFormat;
		}
		
		public void setDataFormat(TextStyle2 font){
			// A null argument leaves the current dataFormat unchanged; otherwise a copy is stored
			// instead of the caller's object.
			if(font!=null){
				dataFormat=new TextStyle2(font);
			}
		}
	}
