// Stands in for Koin's GlobalContext: the started container, null until the app's module starts.
package app.startup;

public final class KoinApplicationHolder {
    public static org.koin.core.Koin koin;
}
