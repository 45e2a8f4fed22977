package app.core;

import java.util.Date;

/**
 * Fields are final, so a record's count and date reference never change.
 */
public final class TimedRecord {
    public final int count;
    public final Date date;

    public TimedRecord(int count, Date date, int level) {
        this.count = count;
        this.date = date;
    }
}
