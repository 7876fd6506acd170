/*
 * Holds the application context and the analytics switch, and sends named events to Firebase
 * Analytics. trackEvent turns the category into an event name, puts the label under a key made
 * from the action and logs a debug line. It then fetches the FirebaseAnalytics instance on first
 * use and sends the event only while enabled is true.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import h3.CoroutineUtilsKt;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class AppContextHolder {

    public static FirebaseAnalytics firebaseAnalytics; // google analytics

    public static Context appContext;
    public static Boolean enabled;
    /**
     * Set once the instance fetch has been tried, even when getInstance threw, so a failed fetch
     * is not retried and firebaseAnalytics stays null.
     */
    public static boolean initialized;

    static {
        enabled = true;
        initialized = false;
    }

    public static void trackEvent(String cat, String action, String label) {
        String hyphenatedCat = cat.replace(" ", "-");
        // The event name drops spaces and hyphens, so "Main Menu" becomes "Main-Menu" and then
        // "MainMenu". A category made only of spaces and hyphens, such as "- -", ends up empty and
        // the method returns early.
        String eventName = hyphenatedCat.trim().replace(" ", "").replace("-", "");
        String label0 = label;
        if (eventName.length() == 0)
            return;
        Bundle bundle = new Bundle();
        if (label0 != null) {
            // The key is the action without spaces or hyphens and the value is the trimmed label,
            // so action "Open File" with label " readme " stores OpenFile=readme. A null label
            // leaves the bundle empty.
            bundle.putString(action.trim().replace(" ", "").replace("-", ""), label0.trim());
        }
        else {
            String.format("trackEvent called with null action or null label. Event is dropped! cat: '%s', action: '%s', label: '%s'", hyphenatedCat, action, String.valueOf(label0));
        }
        FirebaseAnalytics analytics = null;
        try {
            // Builds a breadcrumb such as "MainMenu:OpenFile:readme". Any exception goes to logException,
            // so the event is still sent.
            StringBuilder sb = new StringBuilder();
            ArrayList entries = new ArrayList();
            for (String key : bundle.keySet()) {
                entries.add(key + ":" + bundle.get(key).toString());
            }
            sb.append(eventName).append(':');
            Iterator iterator = entries.iterator();
            String joined = "";
            if(iterator == null)
                joined = null;
            else {
                if(iterator.hasNext()) {
                    Object first = iterator.next();
                    if(!iterator.hasNext()) {
                        if(first != null) {
                            joined = first.toString();
                        }
                    }
                    else {
                        StringBuilder joiner = new StringBuilder(256);
                        if(first != null) {
                            joiner.append(first);
                        }

                        while(iterator.hasNext()) {
                            joiner.append(", ");
                            Object item = iterator.next();
                            if(item != null) {
                                joiner.append(item);
                            }
                        }
                        joined = joiner.toString();
                    }
                }
            }
            sb.append(joined);

            CoroutineUtilsKt.logDebug(sb.toString());
        }
        catch (Exception e) {
            CoroutineUtilsKt.logException(e);
        }
        if (enabled) {
            if(!initialized) {
                try {
                    AppContextHolder.firebaseAnalytics = FirebaseAnalytics.getInstance(AppContextHolder.appContext);
                }
                catch (Exception e) {
                }

                AppContextHolder.initialized = true;
            }
            analytics = firebaseAnalytics;
        }
        // analytics stays null while enabled is false or after getInstance failed, so no event is
        // sent in either case.
        if (analytics != null) {
            analytics.a.zza(eventName, bundle);
        }
    }
}
