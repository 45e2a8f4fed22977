/*
 * Reads district (Dcode), block (BCODE) and mouza (Moucode) rows from the "lite.db" file in the
 * app's database directory and turns each row into a small record object. Each query method first
 * opens the shared database field read-write if it is null or closed, runs one rawQuery, walks the
 * cursor from first row to past the last, then closes both the cursor and the database, so the
 * next call opens the file again. onCreate and onUpgrade are empty, so the tables must already
 * exist in the file. Two parallel sets of methods run the same queries but build different record
 * types.
 */
package app.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import records.BCodeRecord;
import records.DCodeRecord;
import records.MouCodeRecord;

import app.handlers.DistrictRecord;
import app.handlers.MouzaItem;
import app.handlers.StringTriple;

import java.util.ArrayList;
import java.util.Locale;

public final class LiteDatabaseHelper extends SQLiteOpenHelper {
    /**
     * Shared by every query method and closed at the end of each one, so a caller must not keep
     * using it after a query returns.
     */
    public SQLiteDatabase database;
    /**
     * Chooses the branch taken in onOpen; both branches call super.onOpen and then turn off
     * write-ahead logging.
     */
    public final int variant;
    public final Context context;

    public LiteDatabaseHelper(Context context, int variant) {
        // Version 1 with no cursor factory; the empty onCreate and onUpgrade below mean the helper
        // never builds or migrates the schema itself.
        super(context, "lite.db", (SQLiteDatabase.CursorFactory) null, 1);
        this.variant = variant;
        this.context = context;
    }

    @Override
    public final void onOpen(SQLiteDatabase db) {
        switch (variant) {
            case 0:
                super.onOpen(db);
                // Called after super.onOpen. The query methods open the file with
                // SQLiteDatabase.openDatabase rather than through getReadableDatabase or
                // getWritableDatabase, so this hook does not run on their path.
                db.disableWriteAheadLogging();
                break;
            default:
                super.onOpen(db);
                db.disableWriteAheadLogging();
                break;
        }
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Opens only when needed, so calling it on an already open connection does nothing.
     */
    public final void ensureOpen() {
        String path = context.getDatabasePath("lite.db").getPath();

        if (database == null || !database.isOpen()) {
            // The flags lack CREATE_IF_NECESSARY, so a missing "lite.db" makes this throw instead
            // of creating an empty database.
            database = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);
        }
    }

    public final ArrayList findDCodeItems() {
        Locale.getDefault().getLanguage();

        ArrayList result = new ArrayList();

        ensureOpen();

        // SELECT * maps by position: columns 0 to 2 go into DistrictRecord, so reordering the
        // table's columns changes what is stored. GROUP BY gives one row per DCODE.
        Cursor cursor = database.rawQuery("SELECT * FROM Dcode group by DCODE", null);

        // On an empty result moveToFirst returns false and isAfterLast is already true, so the
        // loop is skipped and an empty list is returned.
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            result.add(new DistrictRecord(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
            cursor.getString(3);
            cursor.moveToNext();
        }

        cursor.close();
        // Closing here is why every query starts with ensureOpen: the next call finds the
        // connection closed and reopens it.
        if (database != null) {
            database.close();
        }


        return result;
    }

    public final ArrayList findBCodeItems(String districtCode) {
        ArrayList result = new ArrayList();

        ensureOpen();

        // districtCode is bound as an argument and compared as a literal. A null districtCode makes
        // the bind throw IllegalArgumentException.
        Cursor cursor = database.rawQuery("SELECT * FROM BCODE WHERE Dcode = ?", new String[]{districtCode});


        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            // StringTriple gets columns 0, 2 and 3 of BCODE; column 1 is skipped.
            result.add(new StringTriple(cursor.getString(0), cursor.getString(2), cursor.getString(3)));
            cursor.getString(1);
            cursor.getString(4);
            cursor.moveToNext();
        }

        cursor.close();
        if (database != null) {
            database.close();
        }


        return result;
    }

    /**
     * Same check and open as ensureOpen, on the same database field, so a connection opened by
     * either one is seen by the other.
     */
    public final void ensureDatabaseOpen() {
        String path = context.getDatabasePath("lite.db").getPath();

        if (database == null || !database.isOpen()) {
            database = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);
        }
    }

    public final ArrayList findDCodes() {
        Locale.getDefault().getLanguage();
        ArrayList<DCodeRecord> result = new ArrayList<>();

        ensureDatabaseOpen();

        Cursor cursor = database.rawQuery("SELECT * FROM Dcode group by DCODE", null);

        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {

            // Unlike findDCodeItems, DCodeRecord takes all four columns 0 to 3 from the same
            // grouped query.
            result.add(new DCodeRecord(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)));
            cursor.moveToNext();
        }

        cursor.close();

        if (database != null) {
            database.close();
        }


        return result;
    }

    public final ArrayList findBCodes(String districtCode) {
        ArrayList<BCodeRecord> result = new ArrayList<>();

        ensureDatabaseOpen();

        Cursor cursor = database.rawQuery("SELECT * FROM BCODE WHERE Dcode = ?", new String[]{districtCode});

        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {

            // BCodeRecord takes columns 0, 2, 3 and 4; column 1 is skipped.
            result.add(new BCodeRecord(cursor.getString(0), cursor.getString(2), cursor.getString(3), cursor.getString(4)));
            cursor.getString(1);
            cursor.moveToNext();
        }

        cursor.close();
        if (database != null) {
            database.close();
        }


        return result;
    }

    public final ArrayList findMouCodesByName(String dcode, String bcode) {

        ArrayList result = new ArrayList();

        ensureDatabaseOpen();

        // The column list is explicit, so indexes 0 to 6 follow this SELECT and not the table
        // layout. Both dcode and bcode are bound, so a row must match both.
        Cursor cursor = database.rawQuery("SELECT DCODE, BCODE, MOUCODE, uni_mouname, eng_mouname, idn, mouname FROM Moucode WHERE Dcode = ? and Bcode = ?", new String[]{dcode, bcode});

        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            cursor.getString(0);
            cursor.getString(1);
            cursor.getString(5);
            // MouCodeRecord gets MOUCODE, uni_mouname, eng_mouname and mouname (index 6); idn at
            // index 5 is not stored.
            result.add(new MouCodeRecord(cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(6)));
            cursor.moveToNext();
        }

        cursor.close();
        if (database != null) {
            database.close();
        }


        return result;
    }

    public final ArrayList findMouCodes(String dcode, String bcode) {

        ArrayList result = new ArrayList();

        ensureOpen();

        Cursor cursor = database.rawQuery("SELECT DCODE, BCODE, MOUCODE, uni_mouname, eng_mouname, idn, mouname FROM Moucode WHERE Dcode = ? and Bcode = ?", new String[]{dcode, bcode});

        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            cursor.getString(0);
            cursor.getString(1);
            cursor.getString(5);
            cursor.getString(6);
            // Same query as findMouCodesByName, but MouzaItem gets only MOUCODE, uni_mouname and
            // eng_mouname.
            result.add(new MouzaItem(cursor.getString(2), cursor.getString(3), cursor.getString(4)));
            cursor.moveToNext();
        }

        cursor.close();
        if (database != null) {
            database.close();
        }


        return result;
    }
}
