/*
 * Opens the app's SQLite database through ORMLite, creating the five bean tables on first open and
 * dropping and recreating three of them when the stored version is below DATABASE_VERSION. Each
 * DAO in this package gets its helper from OpenHelperManager with this class, so they all work on
 * one shared database.
 */
package com.norrolin.kds.shujuku;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    /**
     * Not final: the one-argument constructor reads it at call time, so a new value only affects
     * helpers built afterwards.
     */
    public static String DATABASE_NAME = "guhui_db";
    /**
     * Raising this makes the platform call onUpgrade on devices that hold an older version.
     */
    private final static int DATABASE_VERSION = 3;

 
    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }


    public DatabaseHelper(Context context, String databaseName,
			SQLiteDatabase.CursorFactory factory, int databaseVersion) {
		super(context, databaseName, factory, databaseVersion);
	}   
    
    
    @Override
    public void close() {
        super.close();
    }
 
    @Override
    public void onCreate(SQLiteDatabase sqliteDatabase, ConnectionSource connectionSource) {
        try {
            // An SQLException stops the sequence at that table, so later tables are not created,
            // and the error is only printed.
            TableUtils.createTable(connectionSource, userbean_so.class);    
            TableUtils.createTable(connectionSource, userbean.class);  
            TableUtils.createTable(connectionSource, userbean_jilu.class);  
            TableUtils.createTable(connectionSource, userbean_shuqian.class);  
            TableUtils.createTable(connectionSource, userbean_jindu.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
 
    @Override
    public void onUpgrade(SQLiteDatabase sqliteDatabase, ConnectionSource connectionSource, int oldVer, int newVer) {
    	
            try {
            	// Dropping then recreating empties these three tables on every upgrade, whatever
            	// oldVer and newVer are; the userbean_so and userbean_jindu tables keep their
            	// rows.
            	TableUtils.dropTable(connectionSource, userbean_jilu.class, true);
            	TableUtils.createTable(connectionSource, userbean_jilu.class);

            	TableUtils.dropTable(connectionSource, userbean.class, true);
            	TableUtils.createTable(connectionSource, userbean.class);     
            	
            	TableUtils.dropTable(connectionSource, userbean_shuqian.class, true);
            	TableUtils.createTable(connectionSource, userbean_shuqian.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
     
    }
}
