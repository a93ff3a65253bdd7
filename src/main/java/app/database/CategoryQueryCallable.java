/*
 * Runs a category query and maps its cursor, choosing by queryType what to return. Types 0 and 1
 * read every row into a list of Category, and types 2 and 3 read only the first row into one
 * Category or null. Any other type returns the first column of the first row as an Integer, or 0
 * if there are no rows. The dao supplies both the database to query and the converters for the
 * JSON columns. Every branch closes its cursor in a finally block; all but type 2 also release the
 * statement there, and type 2 releases it in finalize.
 */
package app.database;

import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import com.lanletra.recruiter.base.entities.Category;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.ui.compose3.ComposeUiHelpers;
import o6.UiHelper;

/**
 * One instance wraps one bound statement, and the same class serves list, single-row and scalar
 * reads, so the runtime type of call()'s result depends on queryType and callers have to cast to
 * match.
 */
public final class CategoryQueryCallable implements Callable<Object> {
    /**
     * Selects the branch in both call() and finalize(); CategoryDaoImpl.getCategoryById passes 3.
     * Any value outside 0 to 3 takes the default scalar branch instead of failing.
     */
    public final int queryType;
    /**
     * Provides both the database the statement runs on and the converters that parse the JSON
     * columns.
     */
    public final CategoryDaoImpl dao;
    /**
     * Arrives with its arguments already bound, as in getCategoryById; call() executes it as is
     * and binds nothing.
     */
    public final RoomSQLiteQuery statement;

    public CategoryQueryCallable(
            CategoryDaoImpl dao, RoomSQLiteQuery roomSQLiteQuery, int i10) {
        this.queryType = i10;
        this.dao = dao;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final Object call() throws IOException {
        // Declared once and reused by every branch for the nullable rowId; each branch assigns it
        // before reading it, so no value carries over between rows or calls.
        Long lValueOf;
        switch (this.queryType) {
            case 0:
                // UiHelper.queryCursor runs the statement against the dao's database; the try
                // starts right after, so the finally only ever runs for a cursor that was opened.
                Cursor cursorQueryCursor = UiHelper.queryCursor(this.dao.database, this.statement);
                try {
                    // All eleven column indexes are resolved by name once, before the loop, so
                    // each row is read by index and the result does not depend on the order of
                    // columns in the select.
                    int columnIndexOrThrow =
                            ComposeUiHelpers.getColumnIndexOrThrow(cursorQueryCursor, "skills");
                    int columnIndexOrThrow2 =
                            ComposeUiHelpers.getColumnIndexOrThrow(cursorQueryCursor, "categoryUrl");
                    int columnIndexOrThrow3 =
                            ComposeUiHelpers.getColumnIndexOrThrow(cursorQueryCursor, "helptext");
                    int columnIndexOrThrow4 =
                            ComposeUiHelpers.getColumnIndexOrThrow(cursorQueryCursor, "questions");
                    int columnIndexOrThrow5 =
                            ComposeUiHelpers.getColumnIndexOrThrow(cursorQueryCursor, "id");
                    int columnIndexOrThrow6 =
                            ComposeUiHelpers.getColumnIndexOrThrow(cursorQueryCursor, "title");
                    int columnIndexOrThrow7 =
                            ComposeUiHelpers.getColumnIndexOrThrow(
                                    cursorQueryCursor, "averageSalary");
                    int columnIndexOrThrow8 =
                            ComposeUiHelpers.getColumnIndexOrThrow(cursorQueryCursor, "launchOnly");
                    int columnIndexOrThrow9 =
                            ComposeUiHelpers.getColumnIndexOrThrow(cursorQueryCursor, "isNew");
                    int columnIndexOrThrow10 =
                            ComposeUiHelpers.getColumnIndexOrThrow(cursorQueryCursor, "imageUrl");
                    int columnIndexOrThrow11 =
                            ComposeUiHelpers.getColumnIndexOrThrow(cursorQueryCursor, "rowId");
                    // getCount is only an initial capacity; with no rows the loop never runs and
                    // the caller gets an empty list rather than null.
                    ArrayList arrayList = new ArrayList(cursorQueryCursor.getCount());
                    // A fresh cursor sits before its first row, so the first moveToNext lands on
                    // row 0 and the loop stops after the last row.
                    while (cursorQueryCursor.moveToNext()) {
                        String string =
                                cursorQueryCursor.isNull(columnIndexOrThrow)
                                        ? null
                                        : cursorQueryCursor.getString(columnIndexOrThrow);
                        // The JSON converter is called only for non-null text, so a NULL skills
                        // column gives a null list, not an empty one.
                        List listJsonToSkillList =
                                string == null ? null : this.dao.converters.jsonToSkillList(string);
                        // categoryUrl and helptext are copied as plain strings, with NULL kept as
                        // null.
                        String string2 =
                                cursorQueryCursor.isNull(columnIndexOrThrow2)
                                        ? null
                                        : cursorQueryCursor.getString(columnIndexOrThrow2);
                        String string3 =
                                cursorQueryCursor.isNull(columnIndexOrThrow3)
                                        ? null
                                        : cursorQueryCursor.getString(columnIndexOrThrow3);
                        String string4 =
                                cursorQueryCursor.isNull(columnIndexOrThrow4)
                                        ? null
                                        : cursorQueryCursor.getString(columnIndexOrThrow4);
                        // Same rule for questions: NULL stays null and only present text is
                        // parsed.
                        List listJsonToQuestionList =
                                string4 == null ? null : this.dao.converters.jsonToQuestionList(string4);
                        // isNull is checked first because Cursor.getInt's result for NULL is left
                        // to the implementation; this way a NULL id reaches Category as null
                        // rather than as some number such as 0.
                        Integer numValueOf =
                                cursorQueryCursor.isNull(columnIndexOrThrow5)
                                        ? null
                                        : Integer.valueOf(cursorQueryCursor.getInt(columnIndexOrThrow5));
                        String string5 =
                                cursorQueryCursor.isNull(columnIndexOrThrow6)
                                        ? null
                                        : cursorQueryCursor.getString(columnIndexOrThrow6);
                        // averageSalary is read with getString, so Category receives it as text
                        // exactly as stored.
                        String string6 =
                                cursorQueryCursor.isNull(columnIndexOrThrow7)
                                        ? null
                                        : cursorQueryCursor.getString(columnIndexOrThrow7);
                        Integer numValueOf2 =
                                cursorQueryCursor.isNull(columnIndexOrThrow8)
                                        ? null
                                        : Integer.valueOf(cursorQueryCursor.getInt(columnIndexOrThrow8));
                        // Booleans come from integer columns: 0 becomes false, any other value
                        // such as 1 or 2 becomes true, and NULL stays null, giving three states
                        // for launchOnly.
                        Boolean boolValueOf =
                                numValueOf2 == null ? null : Boolean.valueOf(numValueOf2.intValue() != 0);
                        Integer numValueOf3 =
                                cursorQueryCursor.isNull(columnIndexOrThrow9)
                                        ? null
                                        : Integer.valueOf(cursorQueryCursor.getInt(columnIndexOrThrow9));
                        // isNew goes through the same three-state conversion.
                        Boolean boolValueOf2 =
                                numValueOf3 == null ? null : Boolean.valueOf(numValueOf3.intValue() != 0);
                        String string7 =
                                cursorQueryCursor.isNull(columnIndexOrThrow10)
                                        ? null
                                        : cursorQueryCursor.getString(columnIndexOrThrow10);
                        // The ten arguments are positional and several are Strings, so swapping
                        // two of them, e.g. title and averageSalary, would still compile; rowId is
                        // not among them and is set below.
                        Category category =
                                new Category(
                                        listJsonToSkillList,
                                        string2,
                                        string3,
                                        listJsonToQuestionList,
                                        numValueOf,
                                        string5,
                                        string6,
                                        boolValueOf,
                                        boolValueOf2,
                                        string7);
                        // rowId is read with getLong into a Long, so values beyond int range such
                        // as 5000000000 survive, and NULL stays null.
                        if (cursorQueryCursor.isNull(columnIndexOrThrow11)) {
                            lValueOf = null;
                        } else {
                            lValueOf = Long.valueOf(cursorQueryCursor.getLong(columnIndexOrThrow11));
                        }
                        category.setRowId(lValueOf);
                        arrayList.add(category);
                    }
                    // Returned from inside the try; the finally below still runs before the list
                    // reaches the caller.
                    return arrayList;
                } finally {
                    // The cursor is closed before the statement is released, and both happen even
                    // when a converter throws during mapping.
                    cursorQueryCursor.close();
                    this.statement.release();
                }
            // Case 1 maps rows exactly as case 0 does, including releasing the statement; a column
            // change has to be made here, in case 0, in cases 2 and 3, and in
            // CategoryLiveData.convertRows.
            case 1:
                Cursor cursorQueryCursor2 = UiHelper.queryCursor(this.dao.database, this.statement);
                try {
                    // Index lookups repeat once per call, not per row: eleven name lookups for
                    // each execution.
                    int columnIndexOrThrow12 =
                            ComposeUiHelpers.getColumnIndexOrThrow(cursorQueryCursor2, "skills");
                    int columnIndexOrThrow13 =
                            ComposeUiHelpers.getColumnIndexOrThrow(cursorQueryCursor2, "categoryUrl");
                    int columnIndexOrThrow14 =
                            ComposeUiHelpers.getColumnIndexOrThrow(cursorQueryCursor2, "helptext");
                    int columnIndexOrThrow15 =
                            ComposeUiHelpers.getColumnIndexOrThrow(cursorQueryCursor2, "questions");
                    int columnIndexOrThrow16 =
                            ComposeUiHelpers.getColumnIndexOrThrow(cursorQueryCursor2, "id");
                    int columnIndexOrThrow17 =
                            ComposeUiHelpers.getColumnIndexOrThrow(cursorQueryCursor2, "title");
                    int columnIndexOrThrow18 =
                            ComposeUiHelpers.getColumnIndexOrThrow(
                                    cursorQueryCursor2, "averageSalary");
                    int columnIndexOrThrow19 =
                            ComposeUiHelpers.getColumnIndexOrThrow(cursorQueryCursor2, "launchOnly");
                    int columnIndexOrThrow20 =
                            ComposeUiHelpers.getColumnIndexOrThrow(cursorQueryCursor2, "isNew");
                    int columnIndexOrThrow21 =
                            ComposeUiHelpers.getColumnIndexOrThrow(cursorQueryCursor2, "imageUrl");
                    int columnIndexOrThrow22 =
                            ComposeUiHelpers.getColumnIndexOrThrow(cursorQueryCursor2, "rowId");
                    ArrayList arrayList2 = new ArrayList(cursorQueryCursor2.getCount());
                    // Each row creates a new Category; rows are not merged or deduplicated, so
                    // duplicate rows appear twice in the list.
                    while (cursorQueryCursor2.moveToNext()) {
                        String string8 =
                                cursorQueryCursor2.isNull(columnIndexOrThrow12)
                                        ? null
                                        : cursorQueryCursor2.getString(columnIndexOrThrow12);
                        // Converters are reached through the dao each time, so every row and every
                        // callable of this dao share one converter object.
                        List listJsonToSkillList2 =
                                string8 == null ? null : this.dao.converters.jsonToSkillList(string8);
                        String string9 =
                                cursorQueryCursor2.isNull(columnIndexOrThrow13)
                                        ? null
                                        : cursorQueryCursor2.getString(columnIndexOrThrow13);
                        String string10 =
                                cursorQueryCursor2.isNull(columnIndexOrThrow14)
                                        ? null
                                        : cursorQueryCursor2.getString(columnIndexOrThrow14);
                        String string11 =
                                cursorQueryCursor2.isNull(columnIndexOrThrow15)
                                        ? null
                                        : cursorQueryCursor2.getString(columnIndexOrThrow15);
                        List listJsonToQuestionList2 =
                                string11 == null ? null : this.dao.converters.jsonToQuestionList(string11);
                        Integer numValueOf4 =
                                cursorQueryCursor2.isNull(columnIndexOrThrow16)
                                        ? null
                                        : Integer.valueOf(cursorQueryCursor2.getInt(columnIndexOrThrow16));
                        String string12 =
                                cursorQueryCursor2.isNull(columnIndexOrThrow17)
                                        ? null
                                        : cursorQueryCursor2.getString(columnIndexOrThrow17);
                        String string13 =
                                cursorQueryCursor2.isNull(columnIndexOrThrow18)
                                        ? null
                                        : cursorQueryCursor2.getString(columnIndexOrThrow18);
                        Integer numValueOf5 =
                                cursorQueryCursor2.isNull(columnIndexOrThrow19)
                                        ? null
                                        : Integer.valueOf(cursorQueryCursor2.getInt(columnIndexOrThrow19));
                        Boolean boolValueOf3 =
                                numValueOf5 == null ? null : Boolean.valueOf(numValueOf5.intValue() != 0);
                        Integer numValueOf6 =
                                cursorQueryCursor2.isNull(columnIndexOrThrow20)
                                        ? null
                                        : Integer.valueOf(cursorQueryCursor2.getInt(columnIndexOrThrow20));
                        Boolean boolValueOf4 =
                                numValueOf6 == null ? null : Boolean.valueOf(numValueOf6.intValue() != 0);
                        String string14 =
                                cursorQueryCursor2.isNull(columnIndexOrThrow21)
                                        ? null
                                        : cursorQueryCursor2.getString(columnIndexOrThrow21);
                        // Built from the case 1 locals; their numbered names differ from case 0,
                        // but the positional mapping is the same.
                        Category category2 =
                                new Category(
                                        listJsonToSkillList2,
                                        string9,
                                        string10,
                                        listJsonToQuestionList2,
                                        numValueOf4,
                                        string12,
                                        string13,
                                        boolValueOf3,
                                        boolValueOf4,
                                        string14);
                        // Both arms assign lValueOf, so a NULL rowId on this row cannot keep the
                        // previous row's value.
                        if (cursorQueryCursor2.isNull(columnIndexOrThrow22)) {
                            lValueOf = null;
                        } else {
                            lValueOf = Long.valueOf(cursorQueryCursor2.getLong(columnIndexOrThrow22));
                        }
                        category2.setRowId(lValueOf);
                        arrayList2.add(category2);
                    }
                    return arrayList2;
                } finally {
                    cursorQueryCursor2.close();
                    this.statement.release();
                }
            // Case 2 reads at most one row: the first, if any, becomes a Category and the rest of
            // the cursor is ignored.
            case 2:
                // The cursor opened here is closed when this call ends; the statement is not.
                Cursor cursorQueryCursor3 = UiHelper.queryCursor(this.dao.database, this.statement);
                try {
                    int columnIndexOrThrow23 =
                            ComposeUiHelpers.getColumnIndexOrThrow(cursorQueryCursor3, "skills");
                    int columnIndexOrThrow24 =
                            ComposeUiHelpers.getColumnIndexOrThrow(cursorQueryCursor3, "categoryUrl");
                    int columnIndexOrThrow25 =
                            ComposeUiHelpers.getColumnIndexOrThrow(cursorQueryCursor3, "helptext");
                    int columnIndexOrThrow26 =
                            ComposeUiHelpers.getColumnIndexOrThrow(cursorQueryCursor3, "questions");
                    int columnIndexOrThrow27 =
                            ComposeUiHelpers.getColumnIndexOrThrow(cursorQueryCursor3, "id");
                    int columnIndexOrThrow28 =
                            ComposeUiHelpers.getColumnIndexOrThrow(cursorQueryCursor3, "title");
                    int columnIndexOrThrow29 =
                            ComposeUiHelpers.getColumnIndexOrThrow(
                                    cursorQueryCursor3, "averageSalary");
                    int columnIndexOrThrow30 =
                            ComposeUiHelpers.getColumnIndexOrThrow(cursorQueryCursor3, "launchOnly");
                    int columnIndexOrThrow31 =
                            ComposeUiHelpers.getColumnIndexOrThrow(cursorQueryCursor3, "isNew");
                    int columnIndexOrThrow32 =
                            ComposeUiHelpers.getColumnIndexOrThrow(cursorQueryCursor3, "imageUrl");
                    int columnIndexOrThrow33 =
                            ComposeUiHelpers.getColumnIndexOrThrow(cursorQueryCursor3, "rowId");
                    // Stays null when the cursor is empty, which is what call() returns for no
                    // match.
                    Category category3 = null;
                    // moveToFirst returns false on an empty cursor, skipping all mapping; a query
                    // matching three rows yields only the first, in whatever order the statement
                    // returns them.
                    if (cursorQueryCursor3.moveToFirst()) {
                        String string15 =
                                cursorQueryCursor3.isNull(columnIndexOrThrow23)
                                        ? null
                                        : cursorQueryCursor3.getString(columnIndexOrThrow23);
                        List listJsonToSkillList3 =
                                string15 == null ? null : this.dao.converters.jsonToSkillList(string15);
                        String string16 =
                                cursorQueryCursor3.isNull(columnIndexOrThrow24)
                                        ? null
                                        : cursorQueryCursor3.getString(columnIndexOrThrow24);
                        String string17 =
                                cursorQueryCursor3.isNull(columnIndexOrThrow25)
                                        ? null
                                        : cursorQueryCursor3.getString(columnIndexOrThrow25);
                        String string18 =
                                cursorQueryCursor3.isNull(columnIndexOrThrow26)
                                        ? null
                                        : cursorQueryCursor3.getString(columnIndexOrThrow26);
                        List listJsonToQuestionList3 =
                                string18 == null ? null : this.dao.converters.jsonToQuestionList(string18);
                        Integer numValueOf7 =
                                cursorQueryCursor3.isNull(columnIndexOrThrow27)
                                        ? null
                                        : Integer.valueOf(cursorQueryCursor3.getInt(columnIndexOrThrow27));
                        String string19 =
                                cursorQueryCursor3.isNull(columnIndexOrThrow28)
                                        ? null
                                        : cursorQueryCursor3.getString(columnIndexOrThrow28);
                        String string20 =
                                cursorQueryCursor3.isNull(columnIndexOrThrow29)
                                        ? null
                                        : cursorQueryCursor3.getString(columnIndexOrThrow29);
                        Integer numValueOf8 =
                                cursorQueryCursor3.isNull(columnIndexOrThrow30)
                                        ? null
                                        : Integer.valueOf(cursorQueryCursor3.getInt(columnIndexOrThrow30));
                        Boolean boolValueOf5 =
                                numValueOf8 == null ? null : Boolean.valueOf(numValueOf8.intValue() != 0);
                        Integer numValueOf9 =
                                cursorQueryCursor3.isNull(columnIndexOrThrow31)
                                        ? null
                                        : Integer.valueOf(cursorQueryCursor3.getInt(columnIndexOrThrow31));
                        Boolean boolValueOf6 =
                                numValueOf9 == null ? null : Boolean.valueOf(numValueOf9.intValue() != 0);
                        String string21 =
                                cursorQueryCursor3.isNull(columnIndexOrThrow32)
                                        ? null
                                        : cursorQueryCursor3.getString(columnIndexOrThrow32);
                        // Built only when the cursor has a first row; otherwise no Category object
                        // is created at all.
                        Category category4 =
                                new Category(
                                        listJsonToSkillList3,
                                        string16,
                                        string17,
                                        listJsonToQuestionList3,
                                        numValueOf7,
                                        string19,
                                        string20,
                                        boolValueOf5,
                                        boolValueOf6,
                                        string21);
                        // Reset to null first and overwritten only for a non-NULL rowId, which
                        // gives the same outcome as the if/else in the list cases.
                        lValueOf = null;
                        if (!cursorQueryCursor3.isNull(columnIndexOrThrow33)) {
                            lValueOf = Long.valueOf(cursorQueryCursor3.getLong(columnIndexOrThrow33));
                        }
                        category4.setRowId(lValueOf);
                        category3 = category4;
                    }
                    return category3;
                } finally {
                    cursorQueryCursor3.close();
                }
            // Case 3 maps a single row like case 2 but releases the statement in its finally;
            // getCategoryById builds a fresh callable with a fresh statement for each lookup.
            case 3:
                // The statement was bound by getCategoryById before this runs; this branch only
                // executes and maps it.
                Cursor cursorQueryCursor4 = UiHelper.queryCursor(this.dao.database, this.statement);
                try {
                    int columnIndexOrThrow34 =
                            ComposeUiHelpers.getColumnIndexOrThrow(cursorQueryCursor4, "skills");
                    int columnIndexOrThrow35 =
                            ComposeUiHelpers.getColumnIndexOrThrow(cursorQueryCursor4, "categoryUrl");
                    int columnIndexOrThrow36 =
                            ComposeUiHelpers.getColumnIndexOrThrow(cursorQueryCursor4, "helptext");
                    int columnIndexOrThrow37 =
                            ComposeUiHelpers.getColumnIndexOrThrow(cursorQueryCursor4, "questions");
                    int columnIndexOrThrow38 =
                            ComposeUiHelpers.getColumnIndexOrThrow(cursorQueryCursor4, "id");
                    int columnIndexOrThrow39 =
                            ComposeUiHelpers.getColumnIndexOrThrow(cursorQueryCursor4, "title");
                    int columnIndexOrThrow40 =
                            ComposeUiHelpers.getColumnIndexOrThrow(
                                    cursorQueryCursor4, "averageSalary");
                    int columnIndexOrThrow41 =
                            ComposeUiHelpers.getColumnIndexOrThrow(cursorQueryCursor4, "launchOnly");
                    int columnIndexOrThrow42 =
                            ComposeUiHelpers.getColumnIndexOrThrow(cursorQueryCursor4, "isNew");
                    int columnIndexOrThrow43 =
                            ComposeUiHelpers.getColumnIndexOrThrow(cursorQueryCursor4, "imageUrl");
                    int columnIndexOrThrow44 =
                            ComposeUiHelpers.getColumnIndexOrThrow(cursorQueryCursor4, "rowId");
                    Category category5 = null;
                    // For getCategoryById with id 7, a matching row becomes the result; no match,
                    // or a null id bound as SQL NULL, leaves category5 null.
                    if (cursorQueryCursor4.moveToFirst()) {
                        String string22 =
                                cursorQueryCursor4.isNull(columnIndexOrThrow34)
                                        ? null
                                        : cursorQueryCursor4.getString(columnIndexOrThrow34);
                        List listJsonToSkillList4 =
                                string22 == null ? null : this.dao.converters.jsonToSkillList(string22);
                        String string23 =
                                cursorQueryCursor4.isNull(columnIndexOrThrow35)
                                        ? null
                                        : cursorQueryCursor4.getString(columnIndexOrThrow35);
                        String string24 =
                                cursorQueryCursor4.isNull(columnIndexOrThrow36)
                                        ? null
                                        : cursorQueryCursor4.getString(columnIndexOrThrow36);
                        String string25 =
                                cursorQueryCursor4.isNull(columnIndexOrThrow37)
                                        ? null
                                        : cursorQueryCursor4.getString(columnIndexOrThrow37);
                        List listJsonToQuestionList4 =
                                string25 == null ? null : this.dao.converters.jsonToQuestionList(string25);
                        // A NULL id in the matched row reaches Category as null, as in the list
                        // cases.
                        Integer numValueOf10 =
                                cursorQueryCursor4.isNull(columnIndexOrThrow38)
                                        ? null
                                        : Integer.valueOf(cursorQueryCursor4.getInt(columnIndexOrThrow38));
                        String string26 =
                                cursorQueryCursor4.isNull(columnIndexOrThrow39)
                                        ? null
                                        : cursorQueryCursor4.getString(columnIndexOrThrow39);
                        String string27 =
                                cursorQueryCursor4.isNull(columnIndexOrThrow40)
                                        ? null
                                        : cursorQueryCursor4.getString(columnIndexOrThrow40);
                        Integer numValueOf11 =
                                cursorQueryCursor4.isNull(columnIndexOrThrow41)
                                        ? null
                                        : Integer.valueOf(cursorQueryCursor4.getInt(columnIndexOrThrow41));
                        Boolean boolValueOf7 =
                                numValueOf11 == null ? null : Boolean.valueOf(numValueOf11.intValue() != 0);
                        Integer numValueOf12 =
                                cursorQueryCursor4.isNull(columnIndexOrThrow42)
                                        ? null
                                        : Integer.valueOf(cursorQueryCursor4.getInt(columnIndexOrThrow42));
                        Boolean boolValueOf8 =
                                numValueOf12 == null ? null : Boolean.valueOf(numValueOf12.intValue() != 0);
                        String string28 =
                                cursorQueryCursor4.isNull(columnIndexOrThrow43)
                                        ? null
                                        : cursorQueryCursor4.getString(columnIndexOrThrow43);
                        Category category6 =
                                new Category(
                                        listJsonToSkillList4,
                                        string23,
                                        string24,
                                        listJsonToQuestionList4,
                                        numValueOf10,
                                        string26,
                                        string27,
                                        boolValueOf7,
                                        boolValueOf8,
                                        string28);
                        lValueOf = null;
                        if (!cursorQueryCursor4.isNull(columnIndexOrThrow44)) {
                            lValueOf = Long.valueOf(cursorQueryCursor4.getLong(columnIndexOrThrow44));
                        }
                        category6.setRowId(lValueOf);
                        category5 = category6;
                    }
                    return category5;
                } finally {
                    // Closing the cursor first and then releasing the statement mirrors cases 0
                    // and 1.
                    cursorQueryCursor4.close();
                    // Released here, after the cursor is closed, so finalize() has nothing left to
                    // release for this type.
                    this.statement.release();
                }
            // Any other queryType reads a single integer, taken from the first column by position
            // rather than by name.
            default:
                // No column is looked up by name here; the value comes from index 0 of whatever
                // the statement selects.
                Cursor cursorQueryCursor5 = UiHelper.queryCursor(this.dao.database, this.statement);
                try {
                    // If the first row's first column holds 7 the result is Integer 7; with no
                    // rows it is 0, so an empty result and a stored 0 look the same to the caller.
                    return Integer.valueOf(cursorQueryCursor5.moveToFirst() ? cursorQueryCursor5.getInt(0) : 0);
                } finally {
                    cursorQueryCursor5.close();
                    this.statement.release();
                }
        }
    }

    // The single-row query of type 2 leaves its statement open after the call and releases it here.
    @Override
    public void finalize() throws Throwable {
        // After a call, only type 2 still holds its statement; every other type released it in
        // call()'s finally, so they just defer to the superclass.
        switch (this.queryType) {
            case 2:
                this.statement.release();
                break;
            default:
                // Object's finalize does nothing, so for these types finalization has no effect of
                // its own.
                super.finalize();
                break;
        }
    }
}
