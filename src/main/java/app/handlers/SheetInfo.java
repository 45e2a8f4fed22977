package app.handlers;

/**
 * One row of a plot information list: the dag tathya rows (owner type, total area, plot number,
 * share area, and "1" when remarks exist) and, for RecordListAdapter, four plain texts.
 */
public final class SheetInfo {
    public String first;
    public String second;
    public String third;
    public String fourth;
    public final String ownerType;
    public final String totalArea;
    public final String plotNo;
    public final String shareArea;
    public final String remarksFlag;

    public SheetInfo(String ownerType, String totalArea, String plotNo, String shareArea, String remarksFlag) {
        this.ownerType = ownerType;
        this.totalArea = totalArea;
        this.plotNo = plotNo;
        this.shareArea = shareArea;
        this.remarksFlag = remarksFlag;
    }
}
