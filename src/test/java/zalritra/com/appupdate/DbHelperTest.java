/*
 * Checks DbHelper's round trip for AppModel rows: it inserts user and system apps, reads each type
 * back in order, updates one row by package, clears all rows, and confirms that an upgrade leaves
 * an empty table that still accepts inserts.
 */
package zalritra.com.appupdate;

import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import zalritra.com.appupdate.db.DbHelper;
import zalritra.com.appupdate.models.AppModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DbHelperTest {

    private final DbHelper db = new DbHelper(RuntimeEnvironment.getApplication());

    private static AppModel app(String name, String packageName, String version, int type) {
        // Gives every row the same dates, 1000 and 2000, and a null icon, so only name, package,
        // version and type differ between rows.
        AppModel model = new AppModel(name, null, packageName, "/data/app/" + packageName, version, 1000L, 2000L);
        model.setAppType(type);
        return model;
    }

    @Test
    public void storesListsUpdatesAndDeletes() {
        assertTrue(db.Insert(app("zeta", "z.zeta", "1.0", 1)));
        assertTrue(db.Insert(app("Alpha", "a.alpha", "1.0", 1)));
        assertTrue(db.Insert(app("System", "s.system", "1.0", 2)));

        // Type 1 returns only zeta and Alpha. Alpha comes first although it was inserted second,
        // so the list is ordered by name.
        List<AppModel> users = db.GetAllList(1);
        assertEquals(2, users.size());
        assertEquals("Alpha", users.get(0).getAppName());
        assertEquals("zeta", users.get(1).getAppName());
        assertEquals(1000L, users.get(0).getAppInstalledDate());

        AppModel updated = app("Alpha", "a.alpha", "2.0", 1);
        updated.setNewUpdate("2.1");
        // Alpha goes from version 1.0 to 2.0 with new update 2.1 while the count stays 2, so the
        // update changes the existing row rather than adding one.
        assertTrue(db.UpdateList(updated));
        users = db.GetAllList(1);
        assertEquals(2, users.size());
        assertEquals("2.0", users.get(0).getAppVersion());
        assertEquals("2.1", users.get(0).getNewUpdate());

        // Clears rows of both types, as the two empty reads below confirm.
        assertTrue(db.DeleteAll());
        assertTrue(db.GetAllList(1).isEmpty());
        assertTrue(db.GetAllList(2).isEmpty());
    }

    @Test
    public void upgradeLeavesAnEmptyTable() {
        db.Insert(app("Alpha", "a.alpha", "1.0", 1));
        SQLiteDatabase database = db.getWritableDatabase();
        // Called directly from version 1 to 2; afterwards the earlier row is gone, yet a new
        // insert succeeds and reads back.
        db.onUpgrade(database, 1, 2);
        assertTrue(db.GetAllList(1).isEmpty());
        assertTrue(db.Insert(app("Beta", "b.beta", "1.0", 1)));
        assertEquals(1, db.GetAllList(1).size());
    }
}
