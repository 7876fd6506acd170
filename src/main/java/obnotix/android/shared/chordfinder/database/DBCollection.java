/*
 * Maps the "Collection" table onto the reactiveandroid Model base class. Each row stores only a
 * name beside its Id primary key. Instances read all rows back and order themselves by name,
 * ignoring case.
 */
package obnotix.android.shared.chordfinder.database;

import android.content.Context;

import com.reactiveandroid.Model;
import com.reactiveandroid.annotation.Column;
import com.reactiveandroid.annotation.PrimaryKey;
import com.reactiveandroid.annotation.Table;
import com.reactiveandroid.query.Select;

import java.util.List;

import app.albemex.AlbemexApplication;

@Table(name = "Collection",database = DataBase.class)
public class DBCollection extends Model implements Comparable<DBCollection> {
    static Context context = AlbemexApplication.instance;
    @SuppressWarnings("unused")
    @PrimaryKey(name = "Id")
    private Long Id;
    public DBCollection() {
    }
    @Column(name = "name")
    public String name;

    /**
     * Fetches every stored row, whichever instance it is called on, and returns them unsorted.
     */
    public List<DBCollection> getCollections (){
        return Select.from(DBCollection.class).fetch();
    }

    public String toString() { return this.name; }

    /**
     * Throws NullPointerException if either name is null.
     */
    @Override public int compareTo(DBCollection collection) {
        return this.name.compareToIgnoreCase(collection.name);
    }
}
