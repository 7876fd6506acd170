/*
 * Application subclass that, when the process starts, runs the app's shared setup in a fixed
 * order. It publishes itself through AppState.application and the static instance, initializes the
 * ContextInitializer, and starts statistics with the flow from AppSettings. It then configures
 * ReActiveAndroid with the DataBase class, five model classes and the 1-to-2 migration. Last, it
 * attaches a ForegroundStatsObserver to the process lifecycle owner; the observer receives two
 * DependencyResolver functions wrapped by AppState.lazy.
 */
package app.albemex;

import android.app.Application;

import com.reactiveandroid.ReActiveAndroid;
import com.reactiveandroid.internal.database.DatabaseConfig;
import com.reactiveandroid.internal.database.migration.Migration;

import app.startup.AppInitializer;
import app.stats.StatsStore;
import core.AppState;
import core.LazyValue;
import startup.ContextInitializer;
import obnotix.android.shared.chordfinder.ForegroundStatsObserver;
import obnotix.android.shared.chordfinder.database.DBCollection;
import obnotix.android.shared.chordfinder.database.DBFavoriteChord;
import obnotix.android.shared.chordfinder.database.DBInstrument;
import obnotix.android.shared.chordfinder.database.DBInstrumentConfiguration;
import obnotix.android.shared.chordfinder.database.DBTuning;
import obnotix.android.shared.chordfinder.database.DataBase;

public abstract class AlbemexApplication extends Application
{

    //Migrations

    public static final Migration1To2 migration = new Migration1To2();
    /**
     * Set in onCreate; it holds null until the Application object has been created.
     */
    public static AlbemexApplication instance;

    public AlbemexApplication()
    {
    }

    @Override
    public void onCreate()
    {
        // Both static references are assigned before super.onCreate() and before every initializer
        // below, so code those steps run can already read them.
        AppState.application = this;
        instance = this;
        super.onCreate();
        ContextInitializer initializer = ContextInitializer.instance;
        initializer.initialize(this);

        //Setup statistics
        AppSettings.instance.getClass();
        {
            // AppState.wrap(true) and a new StatsStore are passed together with the statistics
            // flow; register then attaches this Application, which keeps the init-then-register
            // order.
            AppInitializer.init(this, AppSettings.getStatistics().getFlow(), AppState.wrap(true), new StatsStore());
            AppInitializer.register(this);
        }

        //Setup database
        DatabaseConfig config = (new com.reactiveandroid.internal.database.DatabaseConfig.Builder(DataBase.class))
                .addModelClasses(new Class[] {
                        DBInstrument.class, DBTuning.class, DBFavoriteChord.class, DBInstrumentConfiguration.class, DBCollection.class})
                .addMigrations(new Migration[] {
                        migration}).build();
        com.reactiveandroid.ReActiveConfig reactiveConfig = (new com.reactiveandroid.ReActiveConfig.Builder(this)).addDatabaseConfigs(new DatabaseConfig[] {
                config
        }).build();
        // This runs before the lifecycle observer is added, so the database is configured by the
        // time foreground callbacks can fire.
        ReActiveAndroid.init(reactiveConfig);

        // Kind 0 resolves EnvironmentInfo and kind 1 resolves StatsBuffer (see
        // DependencyResolver); neither is looked up here, only wrapped.
        LazyValue environmentInfo = AppState.lazy(new DependencyResolver(this, 0));
        LazyValue statsBuffer = AppState.lazy(new DependencyResolver(this, 1));
        AppState.lifecycleOwner().getLifecycle().addObserver(new ForegroundStatsObserver(environmentInfo, statsBuffer));
    }
}
