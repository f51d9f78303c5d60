/*
 * Reads and updates a prebuilt SQLite file named data.db in the app's database directory, opening
 * it directly by path instead of through the helper's creation path. Every query method goes
 * through openDatabase, which reuses the single mDatabase connection while it is still open.
 * getListArticles turns every row into an Article. The favourite methods set an is_favourite
 * column to 0 or 1.
 */
package com.PriraVik.wallpaper.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.PriraVik.wallpaper.model.Article;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper extends SQLiteOpenHelper {


    private SQLiteDatabase mDatabase;
    private Context mContext;



    public static final String DBNAME = "data.db";
    public static final String TABLE_NAME = "articles";

    public static final String KEY_ROWID = "id";
    public static final String KEY_TITLE = "title";
    public static final String KEY_PART_TWO = "article_part_two";
    public static final String KEY_PART_ONE = "article_part_one";
    public static final String KEY_PART_THREE = "article_part_three";
    public static final String KEY_IMG_ID = "img_id";




    public static final String DBLOCATION = "/data/data/{package}/databases/";



    public DatabaseHelper(Context context) {
        // Version 1 with empty onCreate and onUpgrade: this helper never creates or migrates
        // tables, so the file must already exist at the database path.
        super(context, DBNAME, null , 1);
        this.mContext = context;

    }
    @Override
    public void onCreate(SQLiteDatabase db) {
    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public void openDatabase() {
        String dbPath = mContext.getDatabasePath(DBNAME).getPath();
        // Returning early keeps one shared connection instead of opening a second one.
        if (mDatabase != null && mDatabase.isOpen()) {
            return;
        }
        // Without the CREATE_IF_NECESSARY flag this throws if the file is missing.
        mDatabase = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READWRITE);
    }
    public void closeDatabase() {
        // mDatabase stays non-null after closing; openDatabase relies on isOpen to reopen it.
        if (mDatabase!=null) {
            mDatabase.close();
        }
    }

    public List<Article> getListArticles() {
        List<Article> articles = new ArrayList<>();
        openDatabase();
        try{
            Cursor cursor = mDatabase.rawQuery("SELECT * FROM " + TABLE_NAME, null);
            // On an empty table moveToFirst fails and isAfterLast is true, so the loop never runs
            // and an empty list is returned.
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                // SELECT * is read by index, so the Article arguments follow the table's own
                // column order: id, title, then columns 2 to 5.
                Article article = new Article(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4),cursor.getString(5));
                articles.add(article);
                cursor.moveToNext();
            }
            cursor.close();
            closeDatabase();
        } catch (Exception exception) {
            // The exception is only printed; the caller gets whatever rows were added before it
            // was thrown.
            System.out.println(exception);
        }

        return articles;
    }


    public Cursor getData(String id){
           openDatabase();
        Cursor res =  mDatabase.rawQuery( "SELECT * FROM articles where id =?", new String[]{ id } );
        if (res != null) {
            res.moveToFirst();
        }
        closeDatabase();

         return res;
    }




    public boolean DeleteFavourites(String id){
        // Returns true whenever the statement runs, even if no row has this id.
        String sql = "UPDATE articles SET is_favourite = 0 WHERE  id = ?;";
        try {
            openDatabase();
            mDatabase.execSQL(sql, new Object[]{ id });
            closeDatabase();
            return true;
        }catch (Exception E){
            return false;
        }
    }

    public boolean AddFavourites(String id){
        String sql = "UPDATE articles SET is_favourite = 1 WHERE  id = ?;";
        try {
            openDatabase();
            mDatabase.execSQL(sql, new Object[]{ id });
            closeDatabase();
            return true;
        }catch (Exception E){
            return false;
        }
    }

    public boolean DeleteAllFavourites(){
        // Clears every favourite, touching only the rows currently marked 1.
        String sql = "UPDATE articles SET is_favourite = 0 WHERE  is_favourite = 1 ;";
        try {
            openDatabase();
            mDatabase.execSQL(sql);
            closeDatabase();
            return true;
        }catch (Exception E){
            return false;
        }
    }


    public Cursor getAllTitles() {
        openDatabase();
        // The database is left open for the returned cursor. Column indexes follow this array, so
        // index 3 is part two and index 4 is part one.
        return mDatabase.query(TABLE_NAME, new String[] {
                KEY_ROWID,
                KEY_TITLE,
                KEY_IMG_ID,
                KEY_PART_TWO,
                KEY_PART_ONE,
                KEY_PART_THREE,
                }, null, null, null, null, null);
    }


    public Cursor getRandom() {
        openDatabase();

        // Returns up to 10 rows in random order, or fewer if the table is smaller.
        Cursor c = mDatabase.rawQuery("SELECT * FROM articles ORDER BY RANDOM() LIMIT 10",null);
        // The database stays open while the cursor has rows to read
        if (!c.moveToFirst()) {
            closeDatabase();
        }
        return c;
    }














}
