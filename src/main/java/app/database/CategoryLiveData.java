/*
 * Turns every row of a category query into a Category for an InvalidatableView. The constructor
 * passes the query, the database and the string array to the superclass and keeps the dao.
 * convertRows maps a cursor to a list, using the dao's converters for the JSON columns. The column
 * mapping matches the list cases of CategoryQueryCallable, so the two need to change together.
 */
package app.database;

import androidx.room.RoomSQLiteQuery;

import datasource.InvalidatableView;

import android.database.Cursor;

import com.lanletra.recruiter.base.database.Database_Impl;
import com.lanletra.recruiter.base.entities.Category;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.ui.compose3.ComposeUiHelpers;

public final class CategoryLiveData extends InvalidatableView {
    /**
     * Kept only to reach its converters for the skills and questions columns.
     */
    public final CategoryDaoImpl dao;

    public CategoryLiveData(
            CategoryDaoImpl dao,
            RoomSQLiteQuery roomSQLiteQuery,
            Database_Impl database,
            String... strArr) {
        super(roomSQLiteQuery, database, strArr);
        this.dao = dao;
    }

    @Override
    public final List convertRows(Cursor cursor) throws IOException {
        Long lValueOf;
        // Indexes are resolved by name once before the loop, so rows are read by position and the
        // select's column order does not matter.
        int columnIndexOrThrow = ComposeUiHelpers.getColumnIndexOrThrow(cursor, "skills");
        int columnIndexOrThrow2 = ComposeUiHelpers.getColumnIndexOrThrow(cursor, "categoryUrl");
        int columnIndexOrThrow3 = ComposeUiHelpers.getColumnIndexOrThrow(cursor, "helptext");
        int columnIndexOrThrow4 = ComposeUiHelpers.getColumnIndexOrThrow(cursor, "questions");
        int columnIndexOrThrow5 = ComposeUiHelpers.getColumnIndexOrThrow(cursor, "id");
        int columnIndexOrThrow6 = ComposeUiHelpers.getColumnIndexOrThrow(cursor, "title");
        int columnIndexOrThrow7 = ComposeUiHelpers.getColumnIndexOrThrow(cursor, "averageSalary");
        int columnIndexOrThrow8 = ComposeUiHelpers.getColumnIndexOrThrow(cursor, "launchOnly");
        int columnIndexOrThrow9 = ComposeUiHelpers.getColumnIndexOrThrow(cursor, "isNew");
        int columnIndexOrThrow10 = ComposeUiHelpers.getColumnIndexOrThrow(cursor, "imageUrl");
        int columnIndexOrThrow11 = ComposeUiHelpers.getColumnIndexOrThrow(cursor, "rowId");
        // getCount only sets the initial capacity; an empty cursor gives an empty list, not null.
        ArrayList arrayList = new ArrayList(cursor.getCount());
        while (cursor.moveToNext()) {
            String string = cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow);
            // JSON is parsed only when text is present, so a NULL column gives a null list rather
            // than an empty one.
            List listJsonToSkillList = string == null ? null : this.dao.converters.jsonToSkillList(string);
            String string2 = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
            String string3 = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
            String string4 = cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4);
            List listJsonToQuestionList = string4 == null ? null : this.dao.converters.jsonToQuestionList(string4);
            Integer numValueOf = cursor.isNull(columnIndexOrThrow5) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow5));
            String string5 = cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6);
            String string6 = cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7);
            Integer numValueOf2 = cursor.isNull(columnIndexOrThrow8) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow8));
            // Integer flags become Booleans: 0 is false, any other value such as 1 or 2 is true,
            // and NULL stays null.
            Boolean boolValueOf = numValueOf2 == null ? null : Boolean.valueOf(numValueOf2.intValue() != 0);
            Integer numValueOf3 = cursor.isNull(columnIndexOrThrow9) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow9));
            Boolean boolValueOf2 = numValueOf3 == null ? null : Boolean.valueOf(numValueOf3.intValue() != 0);
            String string7 = cursor.isNull(columnIndexOrThrow10) ? null : cursor.getString(columnIndexOrThrow10);
            // rowId is not a constructor argument, so it is assigned separately below.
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
            if (cursor.isNull(columnIndexOrThrow11)) {
                lValueOf = null;
            } else {
                // Read as long, so a rowId such as 5000000000, beyond int range, is kept.
                lValueOf = Long.valueOf(cursor.getLong(columnIndexOrThrow11));
            }
            // Set directly on the field here, where CategoryQueryCallable uses setRowId.
            category.rowId = lValueOf;
            arrayList.add(category);
        }
        // The cursor is left open; this method neither closes it nor moves it back.
        return arrayList;
    }
}
