/*
 * Keeps the translation history in one SQLite table and maps rows to and from Translation objects.
 * values builds the column set used by both insert and update, and getAll turns each row back into
 * a Translation. update and delete find their row by the Translation's id, so they need an id set
 * by insert or getAll.
 */
package storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.valtatec.english.to.haitian.creole.translator.models.Translation;

import java.util.ArrayList;

/**
 * Saved translations in SQLite, newest first.
 */
public class HistoryStore extends SQLiteOpenHelper {
    private static final String DATABASE = "history.db";
    private static final String TABLE = "translations";

    public HistoryStore(Context context) {
        // The schema is version 1, and onUpgrade is empty, so raising this number would leave the
        // old table unchanged.
        super(context, DATABASE, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, source_text TEXT, "
                + "translated_text TEXT, source_language_id INTEGER, target_language_id INTEGER, favorite INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Stores a new row and gives the translation its id.
     */
    public long insert(Translation translation) {
        // values carries no id, so SQLite assigns the next AUTOINCREMENT key, and the long row id
        // is narrowed to int for the Translation.
        long id = getWritableDatabase().insert(TABLE, null, values(translation));
        translation.setId((int) id);
        return id;
    }

    public void update(Translation translation) {
        getWritableDatabase().update(TABLE, values(translation), "id = ?",
                new String[]{String.valueOf(translation.getId())});
    }

    public void delete(Translation translation) {
        getWritableDatabase().delete(TABLE, "id = ?", new String[]{String.valueOf(translation.getId())});
    }

    public ArrayList<Translation> getAll() {
        ArrayList<Translation> list = new ArrayList<>();
        // Sorting by descending id puts the newest first, since AUTOINCREMENT keys only grow;
        // try-with-resources closes the cursor even if a column is missing.
        try (Cursor cursor = getReadableDatabase().query(TABLE, null, null, null, null, null, "id DESC")) {
            while (cursor.moveToNext()) {
                Translation translation = new Translation();
                translation.setId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
                translation.setSourceText(cursor.getString(cursor.getColumnIndexOrThrow("source_text")));
                translation.setTranslatedText(cursor.getString(cursor.getColumnIndexOrThrow("translated_text")));
                translation.setSourceLanguageId(cursor.getInt(cursor.getColumnIndexOrThrow("source_language_id")));
                translation.setTargetLanguageId(cursor.getInt(cursor.getColumnIndexOrThrow("target_language_id")));
                // Only 1 reads as a favorite; values writes only 1 or 0.
                translation.setFavorite(cursor.getInt(cursor.getColumnIndexOrThrow("favorite")) == 1);
                list.add(translation);
            }
        }
        return list;
    }

    public void clear() {
        // A null where clause deletes every row, and AUTOINCREMENT keeps counting, so ids are not
        // reused after a clear.
        getWritableDatabase().delete(TABLE, null, null);
    }

    private static ContentValues values(Translation translation) {
        ContentValues values = new ContentValues();
        values.put("source_text", translation.getSourceText());
        values.put("translated_text", translation.getTranslatedText());
        values.put("source_language_id", translation.getSourceLanguageId());
        values.put("target_language_id", translation.getTargetLanguageId());
        values.put("favorite", translation.isFavorite() ? 1 : 0);
        return values;
    }
}
