/*
 * Immutable holder of one hearing row: eight String fields, each final and set once by the
 * constructor. All the parameters are Strings, so arguments passed in the wrong order still
 * compile and land in the wrong field; callers must follow the parameter order.
 */
package app.cases;

/**
 * One hearing row of a case / deed status answer (CaseStatusResponseListener), shown by
 * MultiTypeAdapter type 1.
 */
public final class CaseRecord {
    public final String caseNo;
    public final String caseDate;
    public final String applicantName;
    public final String applicantAddress;
    public final String caseStatus;
    public final String officeName;
    public final String hearingDateTime;
    public final String judgementCode;

    public CaseRecord(String caseNo, String caseDate, String applicantName, String applicantAddress,
                      String caseStatus, String officeName, String hearingDateTime, String judgementCode) {
        this.caseNo = caseNo;
        this.caseDate = caseDate;
        this.applicantName = applicantName;
        this.applicantAddress = applicantAddress;
        this.caseStatus = caseStatus;
        this.officeName = officeName;
        this.hearingDateTime = hearingDateTime;
        this.judgementCode = judgementCode;
    }
}
