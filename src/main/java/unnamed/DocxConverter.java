/*
 * Builds a document model from a WordprocessingML package. The constructor creates three loggers
 * and registers the shared feature counters, then init locates the main document part, reads the
 * settings, styles, numbering and theme parts related to it, and finally parses the main part into
 * a ReplayBuffer before ending the document. Missing settings, styles or numbering parts are
 * replaced by freshly constructed objects, so later lookups always have a table to consult. Style
 * resolution and the default font and table style queries delegate to the style table built in
 * init.
 */
package unnamed;

public class DocxConverter {
   /**
    * The position in this array is the feature number accepted by countMissingFeature2, so its
    * length bounds valid numbers to 0 through 5.
    */
   private static final String[] FEATURE_NAMES = new String[]{"Chart parts", "Frames", "Linked textboxes", "Nested tables", "\"Inside\" borders of a table", "Textpath (aka WordArt)"};
   /**
    * Static and shared by every instance; null until the first constructor fills it with the
    * counters returned for FEATURE_NAMES.
    */
   private static int[] featureCounts = null;
   public DocumentContext2 documentContext;
   protected DocumentContext sourceDoc;
   public ListNumbering numbering;
   public SectionWriter relationships;
   public PageSettingsElement settings;
   private StyleTable styles;
   public ShapeNodeHandler generator;
   public ReplayBuffer documentModel;
   int pending = 0;
   private DiagramDescriptor loggerFactory;
   private TaggedLogger errorLog;
   private TaggedLogger fatalLog;
   private TaggedLogger infoLog;

   public DocxConverter(ZipPackage zipPackage, Object source, int mode, DiagramDescriptor loggerFactory) throws ParseException2 {
      this.loggerFactory = loggerFactory;
      this.errorLog = loggerFactory.createLogger(this, "Error");
      this.fatalLog = loggerFactory.createLogger(this, "Fatal");
      this.infoLog = loggerFactory.createLogger(this, "Info");
      // Registration happens only on the first construction; later instances reuse the same
      // counter array.
      if(featureCounts == null) {
         featureCounts = FeatureCounters.registerNames(FEATURE_NAMES);
      }

      this.init(zipPackage, source, mode);
   }

   // counts one use of a feature listed in FEATURE_NAMES
   public static void countMissingFeature2(int feature) throws ParseException2 {
      // Throws ParseException2 when no converter has been constructed yet, and for any feature
      // outside 0 to FEATURE_NAMES.length - 1; with six names, feature 6 or -1 fails.
      if(featureCounts == null) {
         throw new ParseException2("countMissingFeature(" + feature + ") Docx2PS class is not yet instantiated");
      } else if(feature >= 0 && feature < FEATURE_NAMES.length) {
         featureCounts[feature]++;
      } else {
         throw new ParseException2("countMissingFeature(" + feature + ") value is out of range");
      }
   }

   public BlockElement resolveStyle(BlockElement registry) {
      return this.styles.resolve(registry);
   }

   /**
    * The settings part is read and copied into sourceDoc, and styles and numbering are loaded,
    * before handler.open(mainPart) parses the body, so those tables are in place while the body is
    * processed.
    */
   public final void init(ZipPackage zipPackage, Object source, int mode) throws ParseException2 {
      this.documentContext = new DocumentContext2(this);
      this.sourceDoc = new DocumentContext("Docx", source, 1);
      this.sourceDoc.shapeTypes = this.documentContext;
      this.documentModel = new ReplayBuffer(this.sourceDoc);
      new BlipStore(this.documentModel, null);
      // The main part is found by its WordprocessingML content type; every other part is then
      // reached through its relationships.
      PackagePart mainPart = zipPackage.getPart(new ContentType("application/vnd.openxmlformats-officedocument.wordprocessingml.document.main+xml"));
      this.relationships = new SectionWriter(this);
      this.relationships.openPart(mainPart);
      RootElementHandler handler = new RootElementHandler(this);
      PackagePart part = mainPart.getRelatedPartByType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/settings");
      if(part != null) {
         this.settings = (PageSettingsElement)handler.open(part);
      } else {
         this.settings = new PageSettingsElement(this);
      }

      this.sourceDoc.setHyphenationEnabled(this.settings.flagB);
      this.sourceDoc.setLineWidthMode(this.settings.copyCount);
      this.sourceDoc.setFlagE(this.settings.flagE);
      this.sourceDoc.setPageHeightUnits(this.settings.copyCount);
      // The part variable is reused for each relationship type; null means the package has no such
      // related part.
      part = mainPart.getRelatedPartByType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/styles");
      if(part != null) {
         this.styles = (StyleTable)handler.open(part);
      } else {
         this.styles = new StyleTable(this);
      }

      part = mainPart.getRelatedPartByType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/numbering");
      if(part != null) {
         this.numbering = (ListNumbering)handler.open(part);
      } else {
         this.numbering = new ListNumbering(this);
      }

      // The theme part is opened but its result is not stored.
      part = mainPart.getRelatedPartByType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/theme");
      if(part != null) {
         handler.open(part);
      }

      // The main part is parsed last and endDocument then closes the model, so documentModel is
      // complete once the constructor returns.
      handler.open(mainPart);
      this.documentModel.endDocument();
   }

   public StyleElementHandler lookupStyle(String styleId) {
      return this.styles.lookupStyle(styleId);
   }

   public StyleElementHandler lookupStyleOf(String styleId, String styleType) {
      return this.styles.lookupStyleOf(styleId, styleType);
   }

   public ReplayBuffer getDocumentModel() {
      return this.documentModel;
   }

   /**
    * Returns null when the style table is unset or has no default font node.
    */
   public CharStyle getDefaultFont() {
      CharStyle target = null;
      if(this.styles != null) {
         TargetRefNode node = this.styles.getDefaultFontNode();
         if(node != null) {
            target = node.targetRef;
         }
      }

      return target;
   }

   /**
    * Returns null when the style table is unset or has no default table style node.
    */
   public BlockElement getDefaultTableStyle() {
      BlockElement registry = null;
      if(this.styles != null) {
         ChartRefElement element = this.styles.getDefaultTableStyleNode();
         if(element != null) {
            registry = element.chartRef;
         }
      }

      return registry;
   }

   public DiagramDescriptor getLoggerFactory() {
      return this.loggerFactory;
   }
}
