package records;

import java.util.ArrayList;

/**
 * One plot row of a khatian-wise plot answer (ResponseHandler kind 14), shown by
 * LandRecordAdapter in its plot mode. possessors holds the possessor maps for the possessor dialog.
 */
public final class PlotRecord {
    public final String plotNo;
    public final String plotClass;
    public final String share;
    public final String shareArea;
    public final String remark;
    public final ArrayList possessors;

    public PlotRecord(String plotNo, String plotClass, String share, String shareArea, String remark,
                          ArrayList possessors) {
        this.plotNo = plotNo;
        this.plotClass = plotClass;
        this.share = share;
        this.shareArea = shareArea;
        this.remark = remark;
        this.possessors = possessors;
    }
}
