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
    public static boolean initialized;

    static {
        // Events are sent by default until AnalyticsToggler sets this flag.
        enabled = true;
        initialized = false;
    }

    /**
     * Spaces and hyphens are stripped from cat. For example, " Main Menu " becomes "MainMenu". The
     * event name is that cleaned value.
     */
    public static void trackEvent(String cat, String action, String label) {
        String replace = cat.replace(" ", "-");
        String cat0 = replace.trim().replace(" ", "").replace("-", "");
        String label0 = label;
        // If cat is empty after cleaning, nothing is logged or sent.
        if (cat0.length() == 0)
            return;
        Bundle bundle = new Bundle();
        if (label0 != null) {
            // The key is action with spaces and hyphens removed; the label is only trimmed. For
            // example, "Open File"/" readme " gives OpenFile=readme. Action must be non-null
            // whenever label is non-null.
            bundle.putString(action.trim().replace(" ", "").replace("-", ""), label0.trim());
        }
        else {
            // When label is null, the event is still sent, with an empty bundle. This message is
            // built but not used.
            String.format("trackEvent called with null action or null label. Event is dropped! cat: '%s', action: '%s', label: '%s'", replace, action, String.valueOf(label0));
        }
        FirebaseAnalytics firebaseAnalytics0 = null;
        try {
            // Builds a breadcrumb such as "MainMenu:OpenFile:readme". Any exception goes to logException,
            // so the event is still sent.
            StringBuilder sb = new StringBuilder();
            ArrayList arr = new ArrayList();
            for (String str0 : bundle.keySet()) {
                arr.add(str0 + ":" + bundle.get(str0).toString());
            }
            sb.append(cat0).append(':');
            Iterator iterator = arr.iterator();
            String s1 = "";
            if(iterator == null)
                s1 = null;
            else {
                if(iterator.hasNext()) {
                    Object str0 = iterator.next();
                    if(!iterator.hasNext()) {
                        if(str0 != null) {
                            s1 = str0.toString();
                        }
                    }
                    else {
                        StringBuilder sb1 = new StringBuilder(256);
                        if(str0 != null) {
                            sb1.append(str0);
                        }

                        while(iterator.hasNext()) {
                            sb1.append(", ");
                            Object str1 = iterator.next();
                            if(str1 != null) {
                                sb1.append(str1);
                            }
                        }
                        s1 = sb1.toString();
                    }
                }
            }
            sb.append(s1);

            CoroutineUtilsKt.logDebug(sb.toString());
        }
        catch (Exception e) {
            CoroutineUtilsKt.logException(e);
        }
        if (enabled) {
            // FirebaseAnalytics is fetched lazily on the first enabled event. initialized is set
            // even if getInstance throws, so a failure is not retried and events stay unsent.
            if(!initialized) {
                try {
                    AppContextHolder.firebaseAnalytics = FirebaseAnalytics.getInstance(AppContextHolder.appContext);
                }
                catch (Exception e) {
                }

                AppContextHolder.initialized = true;
            }
            firebaseAnalytics0 = firebaseAnalytics;
        }
        if (firebaseAnalytics0 != null) {
            firebaseAnalytics0.a.zza(cat0, bundle);
        }
    }
}
