/*
 * Immutable holder for one possessor's name, address, guardian and remarks, as passed in; no field
 * is checked or changed.
 */
package model;

/**
 * One possessor of a plot row (ResponseHandler kind 14).
 */
public final class PossessorRecord {
    public final String name;
    public final String address;
    public final String guardian;
    public final String remarks;

    public PossessorRecord(String name, String address, String guardian, String remarks) {
        this.name = name;
        this.address = address;
        this.guardian = guardian;
        this.remarks = remarks;
    }
}
