/*
 * Creates the local SQLite database "android_api" at schema version 1 with three tables, message,
 * contact and callhistory, each keyed by an integer id with every other column as TEXT; the
 * framework calls onCreate once, when the database file does not yet exist.
 */
package garrimex.com;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

public DatabaseHelper(Context context) {
        super(context, "android_api", null, 1);
        }

@Override
public void onCreate(SQLiteDatabase db) {
        // INTEGER PRIMARY KEY makes id an alias of the SQLite rowid, so inserts that leave id out
        // get the next number automatically.
        String CREATE_TABLE_MESSAGE = "CREATE TABLE message" + "(" + "id" + " INTEGER PRIMARY KEY," + "type" + " TEXT," + "time" + " TEXT,"
        + "message" + " TEXT,"+ "mobile" + " TEXT,"+ "pmobile" + " TEXT"+")";
        db.execSQL(CREATE_TABLE_MESSAGE);

        String CREATE_TABLE_CONTACT = "CREATE TABLE contact" + "(" + "id" + " INTEGER PRIMARY KEY," + "name" + " TEXT," + "email" + " TEXT,"
        + "mobile" + " TEXT," + "pmobile" + " TEXT" + ")";
        db.execSQL(CREATE_TABLE_CONTACT);

        String CREATE_TABLE_CALL_HISTORY = "CREATE TABLE callhistory" + "(" + "id" + " INTEGER PRIMARY KEY," + "type" + " TEXT,"
        + "time" + " TEXT,"+ "duration" + " TEXT,"+ "mobile" + " TEXT,"+ "pmobile" + " TEXT"+")";
        db.execSQL(CREATE_TABLE_CALL_HISTORY);
        }

/**
 * No statements run here, so raising the version passed in the constructor leaves existing tables
 * unchanged.
 */
@Override
public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        }

}
