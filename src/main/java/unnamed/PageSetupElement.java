/*
 * Gathers five namespace-0 children, namely margins, format, print options, footer and header,
 * into public fields as the parser finishes each one. Any other child, and every child of another
 * namespace, falls through to ElementBase.
 */
package unnamed;

/**
 * 页面设置类
 * @className: PageSetupElement
 */
public class PageSetupElement extends ElementBase {
    public PageMargins margins;//页面外边距
    public ChartRefs printOptions;//页面打印设置
    public ConstructedValue footer;
    public SlideMasterPart header;
    public BodyProperties format;

    public PageSetupElement(int namespace, int tag) {
        super(namespace, tag);
    }

    // 调用子层处理每个标签 namespace 命名空间 tag 标签类型 child 表示解析到的子标签元素
    @Override
    public void attachChild(int namespace, int tag, ChildElement3 child) {
        //通过switch指令处理命名空间标识
        switch (namespace) {
            //处理命名空间标示为0的情况
            case 0:
                //根据tag设置不同页面参数
                switch (tag) {
                    // Each case casts the child to its field's type, so the element created for
                    // that tag must have that type or a ClassCastException is thrown. If a tag
                    // appears twice, only the last child is kept.
                    case 1317:
                        setMargins((PageMargins) child);
                        return;
                    case 1760:
                        setFormat((BodyProperties) child);
                        return;
                    case 1807:
                        setPrintOptions((ChartRefs) child);
                        return;
                    case 824:
                        setFooter((ConstructedValue) child);
                        return;
                    case 347:
                        setHeader((SlideMasterPart) child);
                        return;
                }
                break;
        }
        // Namespace-0 tags not listed above also reach the base handling here.
        super.attachChild(namespace, tag, child);
    }

    public void setFooter(ConstructedValue footer) {
        this.footer = footer;
    }

    //设置页面外边距
    public void setMargins(PageMargins margins) {
        this.margins = margins;
    }

    //设置页面打印设置
    public void setPrintOptions(ChartRefs printOptions) {
        this.printOptions = printOptions;
    }

    public void setHeader(SlideMasterPart header) {
        this.header = header;
    }

    public void setFormat(BodyProperties format) {
        this.format = format;
    }

}
