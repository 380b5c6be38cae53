/*
 * Holds the child elements of one parsed record in named slots. The parser hands each child to
 * handleChild with its namespace and element id, and the id picks the slot. Eight ids fill
 * SectionPropertiesElement slots and one fills config. Every other id, and every namespace other
 * than 0, is passed up to ElementBase.handleChild. The setters are plain assignments, so a second
 * child with the same id replaces the first.
 */
package unnamed;

public class BlockRecord extends ElementBase {

    public BlockRecord(int type, int size) {
        super(type, size);
    }

    /**
     * Each slot stays null until a child with its id arrives. Callers read these public fields
     * directly and must allow for null.
     */
    public SectionPropertiesElement startBlock;
    public SectionPropertiesElement endBlock;
    public SectionPropertiesElement dataBlock;
    public SectionPropertiesElement indexBlock;
    public SectionPropertiesElement footerBlock;
    public SectionPropertiesElement trailerBlock;
    public SectionPropertiesElement metaBlock;
    public SectionPropertiesElement checksumBlock;
    public ConstructedValue config;

    @Override
    public void attachChild(int namespace, int elementId, ChildElement3 child) {
        switch(namespace) {
            case 0: {
                switch(elementId) {
                    case 378: {
                        this.setStartBlock((SectionPropertiesElement)child);
                        return;
                    }
                    case 824: {
                        this.setConfig((ConstructedValue)child);
                        return;
                    }
                    case 1044: {
                        this.setEndBlock((SectionPropertiesElement)child);
                        return;
                    }
                    case 1045: {
                        this.setDataBlock((SectionPropertiesElement)child);
                        return;
                    }
                    case 1102: {
                        this.setIndexBlock((SectionPropertiesElement)child);
                        return;
                    }
                    case 1569: {
                        this.setFooterBlock((SectionPropertiesElement)child);
                        return;
                    }
                    case 1940: {
                        this.setTrailerBlock((SectionPropertiesElement)child);
                        return;
                    }
                    case 1948: {
                        this.setMetaBlock((SectionPropertiesElement)child);
                        return;
                    }
                    case 1956: {
                        this.setChecksumBlock((SectionPropertiesElement)child);
                        return;
                    }
                }

                // Unlisted ids in namespace 0 break out here instead of returning, so they also
                // reach the superclass handler.
                break;
            }
        }

        super.attachChild(namespace, elementId, child);
    }

    public void setConfig(ConstructedValue config) {
        this.config = config;
    }

    public void setStartBlock(SectionPropertiesElement block) {
        this.startBlock = block;
    }

    public void setEndBlock(SectionPropertiesElement block) {
        this.endBlock = block;
    }

    public void setDataBlock(SectionPropertiesElement block) {
        this.dataBlock = block;
    }

    public void setIndexBlock(SectionPropertiesElement block) {
        this.indexBlock = block;
    }

    public void setFooterBlock(SectionPropertiesElement block) {
        this.footerBlock = block;
    }

    public void setTrailerBlock(SectionPropertiesElement block) {
        this.trailerBlock = block;
    }

    public void setMetaBlock(SectionPropertiesElement block) {
        this.metaBlock = block;
    }

    public void setChecksumBlock(SectionPropertiesElement block) {
        this.checksumBlock = block;
    }
}
