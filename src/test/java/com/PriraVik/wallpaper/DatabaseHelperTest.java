/*
 * Exercises DatabaseHelper against the bundled database that MainActivity.copyDatabase installs as
 * data.db. Each test builds a fresh helper on the Robolectric application and copies the database
 * first, except where it checks how writes behave with no database present. It then checks the
 * favourite flags, the order in which articles are read, the title query and the cap on random
 * rows.
 */
package com.PriraVik.wallpaper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.PriraVik.wallpaper.database.DatabaseHelper;
import com.PriraVik.wallpaper.model.Article;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    private Context context;
    private DatabaseHelper helper;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        helper = new DatabaseHelper(context);
    }

    /**
     * Reads is_favourite straight from the cursor getData returns, which relies on that cursor
     * already being positioned on the row.
     */
    private int favourite(String id) {
        Cursor row = helper.getData(id);
        return row.getInt(row.getColumnIndexOrThrow("is_favourite"));
    }

    @Test
    public void favouritesAreSetAndClearedAndFailWithoutDatabase() {
        // Before the copy there is no data.db, so all three writes report false.
        assertFalse(helper.AddFavourites("1"));
        assertFalse(helper.DeleteFavourites("1"));
        assertFalse(helper.DeleteAllFavourites());
        assertTrue(MainActivity.copyDatabase(context));
        assertTrue(helper.AddFavourites("1"));
        assertTrue(helper.AddFavourites("2"));
        // 1 marks a favourite and 0 clears it; deleting id 1 leaves id 2 set.
        assertEquals(1, favourite("1"));
        assertTrue(helper.DeleteFavourites("1"));
        assertEquals(0, favourite("1"));
        assertEquals(1, favourite("2"));
        // Clearing all favourites resets every row, as row 2 shows.
        assertTrue(helper.DeleteAllFavourites());
        assertEquals(0, favourite("2"));
    }

    @Test
    public void queriesReadArticlesInColumnOrder() {
        assertTrue(MainActivity.copyDatabase(context));
        List<Article> articles = helper.getListArticles();
        assertEquals(4, articles.size());
        // The entry at index 1 has id 2, so the list follows the table's id order.
        Article second = articles.get(1);
        assertEquals(2, second.getId());
        assertEquals("Fitting the screen", second.getTitle());
        assertEquals("2", second.getImg_id());
        assertTrue(second.getPart_one().startsWith("Pictures taller"));
        assertTrue(second.getPart_two().startsWith("A square photo"));
        // A missing part comes back as null, not as an empty string.
        assertNull(second.getPart_three());
        // Column 1 of getData's row is the title.
        assertEquals("Fitting the screen", helper.getData("2").getString(1));
        Cursor titles = helper.getAllTitles();
        assertEquals(4, titles.getCount());
        assertEquals(DatabaseHelper.KEY_TITLE, titles.getColumnName(1));
        // With only four rows, getRandom returns all of them.
        assertEquals(4, helper.getRandom().getCount());
    }

    @Test
    public void randomGivesAtMostTenRows() {
        assertTrue(MainActivity.copyDatabase(context));
        // Flag 0 opens the file read-write.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("data.db").getPath(), null, 0);
        // Ids 5 to 12 add eight rows, giving twelve in total, so the ten-row limit comes into
        // play.
        for (int id = 5; id <= 12; id++) {
            db.execSQL("INSERT INTO articles (id, title) VALUES (?, ?)", new Object[]{id, "Extra " + id});
        }
        db.close();
        assertEquals(10, helper.getRandom().getCount());
    }
}
