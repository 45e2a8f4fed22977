package records;

import java.util.ArrayList;

/**
 * One khatian row of a plot information answer (ResponseHandler kind 13), shown by
 * LandRecordAdapter mode 0. possessors holds the possessor maps for the possessor dialog.
 */
public final class KhatianRecord {
    public final String khatianNo;
    public final String owner;
    public final String guardian;
    public final String share;
    public final String shareArea;
    public final String remark;
    public final ArrayList possessors;

    public KhatianRecord(String khatianNo, String owner, String guardian, String share, String shareArea,
                         String remark, ArrayList possessors) {
        this.khatianNo = khatianNo;
        this.owner = owner;
        this.guardian = guardian;
        this.share = share;
        this.shareArea = shareArea;
        this.remark = remark;
        this.possessors = possessors;
    }
}
