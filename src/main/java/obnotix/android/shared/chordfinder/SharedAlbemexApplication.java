package obnotix.android.shared.chordfinder;

import app.albemex.AlbemexApplication;

/**
 * The application of this app: all of its set-up is AlbemexApplication's.
 */
public class SharedAlbemexApplication extends AlbemexApplication {
}
