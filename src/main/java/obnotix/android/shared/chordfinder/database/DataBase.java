/*
 * Declares the "Application" database, schema version 2, used by every table here.
 */
package obnotix.android.shared.chordfinder.database;

import com.reactiveandroid.annotation.Database;

@Database(name = "Application",version = 2)
public class DataBase {}
