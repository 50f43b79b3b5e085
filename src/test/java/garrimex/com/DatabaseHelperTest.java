package garrimex.com;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class DatabaseHelperTest extends AppTest {

    private static List<String> column(Cursor cursor, String name) {
        List<String> values = new ArrayList<>();
        while (cursor.moveToNext()) {
            values.add(cursor.getString(cursor.getColumnIndexOrThrow(name)));
        }
        cursor.close();
        return values;
    }

    @Test
    public void theFirstOpenCreatesTheThreeTablesInAndroidApi() {
        DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication());
        SQLiteDatabase db = helper.getWritableDatabase();
        assertEquals("android_api", helper.getDatabaseName());
        assertEquals(1, db.getVersion());
        assertEquals(Arrays.asList("callhistory", "contact", "message"), column(db.rawQuery(
                "SELECT name FROM sqlite_master WHERE type = ? AND name NOT LIKE ? ORDER BY name",
                new String[]{"table", "android%"}), "name"));
        assertEquals(Arrays.asList("id", "type", "time", "message", "mobile", "pmobile"),
                column(db.rawQuery("PRAGMA table_info(message)", null), "name"));
        assertEquals(Arrays.asList("id", "name", "email", "mobile", "pmobile"),
                column(db.rawQuery("PRAGMA table_info(contact)", null), "name"));
        assertEquals(Arrays.asList("id", "type", "time", "duration", "mobile", "pmobile"),
                column(db.rawQuery("PRAGMA table_info(callhistory)", null), "name"));
        helper.close();
    }
}
