/*
 * Gathers static helpers together with an abstract base whose instance hooks do nothing. The
 * helpers find or start a named loader thread and cache its context class loader, read and cache
 * the process name, and load scale categories from an XML raw resource. They also build
 * instruments, read per-instrument preferences, run a chained hash table over byte, short or int
 * arrays, do binary searches, read JSON values recursively, resolve a component dependency graph
 * with cycle detection, parse event file names, and render, share and play chords. processId,
 * processName, scalesByCategory, dynamiteThread and dynamiteClassLoader are filled lazily on first
 * use and reused on later calls. In the hash table, createHashTableArray picks the slot width,
 * readHashTableEntry and writeHashTableEntry hide that width, and removeHashTableEntry unlinks
 * entries using smearedHash.
 */
package app.albemex.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.text.SpannableStringBuilder;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.SavedStateHandleAttacher;
import androidx.lifecycle.SavedStateHandlesProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.bugsnag.android.ErrorType;
import com.bugsnag.android.EventFilenameInfo;

import h1.JsonReader;

import json.JsonParseException;
import json.NumberReader;
import json.ObjectPool;

import components.ComponentEdgeHolder;
import components.ComponentKey;
import components.ComponentNode;
import components.ComponentRequirement;
import components.ComponentType;
import components.DependencyCycleException;

import h3.CoroutineUtilsKt;
import kotlin.jvm.internal.ClassBasedDeclarationContainer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import kotlinx.coroutines.Empty;

import obnotix.android.chordfinder.R;
import obnotix.android.shared.chordfinder.ChordFinderFileProvider;
import obnotix.android.shared.chordfinder.database.DBInstrument;
import obnotix.android.shared.chordfinder.finders.ReverseChordFinder;
import obnotix.android.shared.chordfinder.visualizer.ChordFingeringDiagram;
import obnotix.apollo.base.Chord;
import obnotix.albemex.base.ChordFingering;
import obnotix.albemex.instrumentation.Instrument;
import obnotix.albemex.instrumentation.Tuning;
import obnotix.albemex.instrumentation.instruments.Bouzouki;
import obnotix.albemex.instrumentation.instruments.FiveStringBanjo;
import obnotix.albemex.instrumentation.instruments.FourStringBanjo;
import obnotix.albemex.instrumentation.instruments.FourStringBass;
import obnotix.albemex.instrumentation.instruments.Guitar;
import obnotix.albemex.instrumentation.instruments.Lute;
import obnotix.albemex.instrumentation.instruments.Mandolin;
import obnotix.albemex.instrumentation.instruments.Pipa;
import obnotix.albemex.instrumentation.instruments.Ukelele;

import kotlinx.coroutines.internal.Symbol;

import ordering.ComparatorHolder;
import ordering.NaturalOrderComparator;
import ordering.SortedIterable;

import app.midi.MidiWriter;
import app.midi.MediaReleaseListener;
import app.startup.AppContextHolder;
import app.startup.EventBuffer;
import common.CommonUtils;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import crashconfig.CrashConfig;
import diagram.DisplayMode;
import kotlin.io.FilesKt;
import futures.FutureListener;
import futures.FutureWaiter;
import futures.PendingFuture;
import callbacks.ModeCallback;
import modes.ContextualMode;
import platform.AndroidVersion;
import compat.SuppressedMethodHolder;
import kotlin.reflect.KClass;
import savedstate.SavedStateOwner;
import savedstate.SavedStateProvider;
import savedstate.StateRegistry;
import scales.ScaleEntry;
import scaletypes.ScaleType;
import spelling.NoteSpelling;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

public abstract class MapsKt
{
    /**
     * Cached by getDynamiteClassLoader. It is volatile so a value written under the class lock is
     * visible to other threads. It stays null while loading returns null, so a later call tries
     * again.
     */
    public static volatile ClassLoader dynamiteClassLoader;
    /**
     * Set on the first loadDynamiteClassLoader call from findDynamiteThread. Its own monitor is
     * held while its context class loader is read.
     */
    public static volatile Thread dynamiteThread;
    /**
     * Filled by getProcessName. It stays null when reading /proc fails, so every later call reads
     * the file again.
     */
    public static String processName;
    /**
     * Zero means the pid has not been looked up yet. getProcessName fills it from Process.myPid on
     * first need.
     */
    public static int processId;
    public static Context appContext;
    /**
     * Maps each ScaleType to a List of ScaleEntry. getScalesByCategory builds it once and assigns
     * it only after the whole XML has parsed.
     */
    public static HashMap scalesByCategory;
    public static final EventBuffer primaryEventBuffer = new EventBuffer();
    public static final EventBuffer secondaryEventBuffer = new EventBuffer();
    public static final EventBuffer tertiaryEventBuffer = new EventBuffer();
    /**
     * Shared zero-length arrays, so callers that need an empty array can reuse these instead of
     * allocating one.
     */
    public static final String[] EMPTY_STRING_ARRAY = new String[0];
    public static final ObjectPool sharedObjectPool = new ObjectPool(24);
    public static final int[] EMPTY_INT_ARRAY = new int[0];
    public static final Object[] EMPTY_OBJECT_ARRAY = new Object[0];
    /**
     * Each Symbol is its own instance, so code holding one can tell these markers apart by
     * reference.
     */
    public static final Symbol COMPLETING_ALREADY = new Symbol("COMPLETING_ALREADY", 6);
    public static final Symbol COMPLETING_WAITING_CHILDREN = new Symbol("COMPLETING_WAITING_CHILDREN", 6);
    public static final Symbol COMPLETING_RETRY = new Symbol("COMPLETING_RETRY", 6);
    public static final Symbol TOO_LATE_TO_CANCEL = new Symbol("TOO_LATE_TO_CANCEL", 6);
    public static final Symbol SEALED = new Symbol("SEALED", 6);
    public static final Empty FALSE_CONSTANT = new Empty(false);
    public static final Empty TRUE_CONSTANT = new Empty(true);
    public static final Symbol CONDITION_FALSE = new Symbol("CONDITION_FALSE", 6);

    public MapsKt()
    {
    }

    /**
     * Both constructors that take an argument ignore it, so all three constructors leave an
     * instance in the same state.
     */
    public MapsKt(int id)
    {
    }

    public MapsKt(Object owner)
    {
    }

    /**
     * Picks the label by enum ordinal, so the case numbers depend on DisplayMode's declaration
     * order: 0 is normal, 1 note names, 2 fret heights and 3 component intervals. Reordering the
     * enum would change which label each mode gets. Any other ordinal yields "".
     */
    public static String getDiagramModeLabel(Context context, DisplayMode displayMode)
    {
        switch (displayMode.ordinal())
        {
            case 0:
                return context.getString(R.string.diagram_mode_normal);
            case 1:
                return context.getString(R.string.diagram_mode_note_names);
            case 2:
                return context.getString(R.string.diagram_mode_fret_heights);
            case 3:
                return context.getString(R.string.diagram_mode_component_intervals);
            default:
                return "";
        }
    }

    // Returns the value at the index where the key array holds the given key, or null.
    public static String findMatchingValue(String key, String[] keys, String[] values)
    {
        // Only the first min(keys.length, values.length) keys are checked. With three keys and two
        // values, the third key is never matched.
        int pairCount = Math.min(keys.length, values.length);
        for (int i = 0; i < pairCount; i++) {
            String candidate = keys[i];
            // A null key matches a null entry. With duplicate keys, the first match wins.
            if (key == null ? candidate == null : key.equals(candidate)) {
                return values[i];
            }
        }
        return null;
    }

    /**
     * On the first call this finds or creates the loader thread. It returns null when no thread is
     * available, and dynamiteThread then stays null so the search is repeated next time.
     */
    public static synchronized ClassLoader loadDynamiteClassLoader()
    {
        ClassLoader classLoader = null;
        if (dynamiteThread == null) {
            dynamiteThread = findDynamiteThread();
            if (dynamiteThread == null) {
                return null;
            }
        }
        // The thread's monitor is held while its context class loader is read. A SecurityException
        // leaves classLoader null.
        synchronized (dynamiteThread)
        {
            try
            {
                classLoader = dynamiteThread.getContextClassLoader();
            }
            catch (SecurityException e)
            {
                // The exception is swallowed and the method goes on to return null.
                e.getMessage();
            }
        }
        return classLoader;
    }

    /**
     * Maps a primitive Java class to its boxed class, for example int to Integer and void to Void.
     * Non-primitive classes come back unchanged. The cast requires the KClass to be a
     * ClassBasedDeclarationContainer, or a ClassCastException follows.
     */
    public static final Class toWrapperClass(KClass kClass)
    {
        Intrinsics.checkNotNullParameter(kClass, "<this>");
        Class jClass = ((ClassBasedDeclarationContainer) kClass).getJClass();
        if (jClass.isPrimitive()) {
            // wrapper starts as the primitive class itself, so a primitive name not listed in the
            // switch is returned as is.
            Class<?> wrapper = jClass;
            switch (jClass.getName())
            {
                case "double":
                    wrapper = Double.class;
                    break;
                case "int":
                    wrapper = Integer.class;
                    break;
                case "byte":
                    wrapper = Byte.class;
                    break;
                case "char":
                    wrapper = Character.class;
                    break;
                case "long":
                    wrapper = Long.class;
                    break;
                case "void":
                    wrapper = Void.class;
                    break;
                case "boolean":
                    wrapper = Boolean.class;
                    break;
                case "float":
                    wrapper = Float.class;
                    break;
                case "short":
                    wrapper = Short.class;
                    break;
            }
            jClass = wrapper;
        }
        return jClass;
    }

    // Finds the "GmsDynamite" thread in the "dynamiteLoader" group, creating and starting it when absent.
    public static synchronized Thread findDynamiteThread()
    {
        // The search starts from the thread group of the main looper's thread. When that group is
        // null, null is returned without taking the Void.class lock.
        ThreadGroup threadGroup = Looper.getMainLooper().getThread().getThreadGroup();
        if (threadGroup == null) {
            return null;
        }
        Thread thread = null;
        // Holding the Void.class monitor serializes this search with any other code that locks the
        // same class object, so two callers do not both create the thread.
        synchronized (Void.class)
        {
            try
            {
                // The array is sized from the active group count taken just before enumerate fills
                // it.
                int activeGroupCount = threadGroup.activeGroupCount();
                ThreadGroup[] threadGroupArr = new ThreadGroup[activeGroupCount];
                threadGroup.enumerate(threadGroupArr);
                ThreadGroup loaderGroup = null;
                for (int i = 0; i < activeGroupCount; i++) {
                    if ("dynamiteLoader".equals(threadGroupArr[i].getName())) {
                        loaderGroup = threadGroupArr[i];
                        break;
                    }
                }
                if (loaderGroup == null) {
                    // When no group with that name exists, a new one is created as a child of the
                    // main thread's group.
                    loaderGroup = new ThreadGroup(threadGroup, "dynamiteLoader");
                }
                int activeCount = loaderGroup.activeCount();
                Thread[] threadArr = new Thread[activeCount];
                loaderGroup.enumerate(threadArr);
                for (int i = 0; i < activeCount; i++) {
                    if ("GmsDynamite".equals(threadArr[i].getName())) {
                        thread = threadArr[i];
                        break;
                    }
                }
                if (thread == null) {
                    // The thread is started with its context class loader cleared. Until something
                    // else sets one, loadDynamiteClassLoader reads null from this thread.
                    thread = new DynamiteThread(loaderGroup);
                    thread.setContextClassLoader(null);
                    thread.start();
                }
            }
            catch (SecurityException e)
            {
                // On a SecurityException, thread keeps whatever was found so far, which may be
                // null.
                e.getMessage();
            }
        }
        return thread;
    }

    // Reads the current process name from /proc/<pid>/cmdline and caches it.
    public static String getProcessName()
    {
        try
        {
            if (processName == null)
            {
                // A pid of zero means processId has not been filled yet, so it is looked up once
                // and stored.
                int pid = processId;
                if (pid == 0)
                {
                    pid = android.os.Process.myPid();
                    processId = pid;
                }
                String readName = null;
                BufferedReader bufferedReader = null;
                // The file is read only for a positive pid; otherwise readName stays null.
                if (pid > 0)
                {
                    try
                    {
                        String path = "/proc/" + pid + "/cmdline";
                        // Disk reads are allowed under StrictMode only while the reader is opened.
                        // The finally restores the previous policy even if FileReader throws.
                        StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
                        try
                        {
                            bufferedReader = new BufferedReader(new FileReader(path));
                        }
                        finally
                        {
                            StrictMode.setThreadPolicy(policy);
                        }
                        // Only the first line of cmdline is used, and trim removes whitespace
                        // around the name.
                        String line = bufferedReader.readLine();
                        CommonUtils.checkNotNull(line);
                        readName = line.trim();
                    }
                    catch (IOException iOException) {}
                    finally
                    {
                        CommonUtils.closeQuietly(bufferedReader);
                    }
                }
                processName = readName;
            }
            return processName;
        }
        catch (Throwable throwable)
        {
            // Any other throwable, checked or not, is rethrown unchanged through sneakyThrow.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Builds the package name followed by "&referrer=" and a URL-encoded query holding four utm
     * parameters. screenId selects only the content value.
     */
    public static String buildReferrerUrl(int screenId)
    {
        String referrerString = String.format(
                "utm_source=%s&utm_medium=%s&utm_content=%s&utm_campaign=%s",
                androidx.activity.EnumAndStringHelpers.utmSourceName(6),
                androidx.activity.EnumAndStringHelpers.utmMediumName(3),
                androidx.activity.EnumAndStringHelpers.utmContentName(screenId),
                "Albemex+FullVersion");
        // URLEncoder turns '=' into %3D, '&' into %26 and '+' into %2B. The whole utm query
        // therefore travels as the value of referrer, and the campaign text arrives as
        // "Albemex%2BFullVersion".
        return "obnotix.android.chordfinder&referrer=" + URLEncoder.encode(referrerString);
    }

    public static HashMap getScalesByCategory()
    {
        // The map is built lazily and without locking, from the context the app's start holds.
        if (scalesByCategory == null) {
            HashMap categories;
            // The try-with-resources closes the resource stream even when parsing throws.
            try (InputStream inputStream = AppContextHolder.appContext.getResources().openRawResource(R.raw.scales)) {
                categories = new HashMap();
                if (inputStream == null) {
                    throw new RuntimeException("Could not load Scales from resource.");
                }
                // Every Category element anywhere below the root element is read, in document
                // order.
                NodeList categoryNodes =
                        DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(inputStream)
                                               .getDocumentElement()
                                               .getElementsByTagName("Category");
                int i = 0;
                while (i < categoryNodes.getLength()) {
                    Node categoryNode = categoryNodes.item(i);
                    // The name attribute must spell a ScaleType constant exactly. Otherwise
                    // valueOf throws, and the error is wrapped below.
                    ScaleType scaleType = ScaleType.valueOf(categoryNode.getAttributes().getNamedItem("name").getNodeValue());
                    List<ScaleEntry> scales = new ArrayList<ScaleEntry>();
                    NodeList childNodes = categoryNode.getChildNodes();
                    for (int i2 = 0; i2 < childNodes.getLength(); i2++) {
                        // Text and whitespace children have no attributes and are skipped, so only
                        // element children become scales.
                        NamedNodeMap attributes = childNodes.item(i2).getAttributes();
                        if (attributes != null) {
                            // Each element child needs both name and spelling attributes. A
                            // missing one throws a NullPointerException, which is wrapped below.
                            String scaleName = attributes.getNamedItem("name").getNodeValue();
                            NoteSpelling spelling = NoteSpelling.parse(attributes.getNamedItem("spelling").getNodeValue());
                            scales.add(new ScaleEntry(spelling, scaleName));
                        }
                    }
                    // When two Category elements share a name, the later list replaces the earlier
                    // one.
                    categories.put(scaleType, scales);
                    i++;
                }
            } catch (Exception e) {
                // Any failure, whether I/O, XML or a bad attribute, is wrapped in a
                // RuntimeException. The cache stays null, so a later call parses again.
                throw new RuntimeException("Er ging iets mis bij het XML parsen.", e);
            }
            // The map is published only after every category parsed, so a partly built map is
            // never cached.
            scalesByCategory = categories;
        }
        return scalesByCategory;
    }

    /**
     * Concatenates the scale lists in ScaleType declaration order. Every ScaleType needs a
     * Category in the XML, because get would return null for a missing one and addAll would then
     * throw.
     */
    public static ArrayList getAllScales()
    {
        ArrayList allScales = new ArrayList();
        for (ScaleType scaleType : ScaleType.values()) {
            allScales.addAll((Collection) getScalesByCategory().get(scaleType));
        }
        return allScales;
    }

    public static String getAppVersionName(Context context)
    {
        try {
            return context.getPackageManager().getPackageInfo(context.getApplicationContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // "?" is returned when the package manager cannot find this app's own package.
            return "?";
        }
    }

    public static boolean hasSameComparator(Iterable iterable, Comparator comparator) {
        // Calling getClass on each argument throws a NullPointerException right away when either
        // one is null.
        comparator.getClass();
        iterable.getClass();
        Comparator iterableComparator;
        if (iterable instanceof SortedSet) {
            iterableComparator = ((SortedSet) iterable).comparator();
            // A sorted set with no comparator uses natural order, which
            // NaturalOrderComparator.INSTANCE stands for, so passing that instance counts as a
            // match.
            if (iterableComparator == null) {
                iterableComparator = NaturalOrderComparator.INSTANCE;
            }
        } else {
            if (!(iterable instanceof SortedIterable)) {
                // Iterables that are neither sorted sets nor SortedIterable carry no ordering, and
                // false is returned.
                return false;
            }
            iterableComparator = ((ComparatorHolder) iterable).comparator;
        }
        // The comparison uses comparator.equals, so two separate comparator objects match only if
        // their equals says so.
        return comparator.equals(iterableComparator);
    }

    /**
     * Sums the element hash codes with wrapping int overflow and counts null as 0, which matches
     * the Set.hashCode contract. For example, {1, 2} of Integers gives 3.
     */
    public static int setHashCode(Set set)
    {
        Iterator it = set.iterator();
        int hash = 0;
        while (it.hasNext()) {
            Object element = it.next();
            // Applying ~ twice leaves the value unchanged, so each step is a plain addition.
            hash = ~~(hash + (element != null ? element.hashCode() : 0));
        }
        return hash;
    }

    /**
     * Names are matched exactly and case-sensitively. Both "Ukulele" and "Ukelele" build an
     * Ukelele.
     */
    public static Instrument createInstrument(String wantedInstrumentName, Tuning tuning) {
        if (wantedInstrumentName.equals("Guitar"))
            return new Guitar(tuning);
        if (wantedInstrumentName.equals("4-string Banjo"))
            return new FourStringBanjo(tuning);
        if (wantedInstrumentName.equals("5-string Banjo"))
            return new FiveStringBanjo(tuning);
        if (wantedInstrumentName.equals("Ukulele"))
            return new Ukelele(tuning);
        if (wantedInstrumentName.equals("Mandolin"))
            return new Mandolin(tuning);
        if (wantedInstrumentName.equals("Lute"))
            return new Lute(tuning);
        if (wantedInstrumentName.equals("Bouzouki"))
            return new Bouzouki(tuning);
        if (wantedInstrumentName.equals("Pipa"))
            return new Pipa(tuning);
        if (wantedInstrumentName.equals("4-string Bass"))
            return new FourStringBass(tuning);
        if (wantedInstrumentName.equals("Ukelele"))
            return new Ukelele(tuning);

        // Names not listed above are looked up in the instrument database, and a match builds a
        // plain Instrument with that string count and the given tuning.
        DBInstrument dbInstrument = DBInstrument.getInstrumentByName(wantedInstrumentName);
        if (dbInstrument != null)
            return new Instrument(dbInstrument.name, dbInstrument.stringCount, tuning);
        // When the name matches nothing, the result is a default Guitar that does not receive the
        // given tuning.
        return new Guitar();
    }

    /**
     * openAppStore uses this to test each store URI before starting it. It is true when at least
     * one activity matches.
     */
    public static boolean isIntentResolvable(Context context, Intent intent) {
        // Only activities reachable through an implicit startActivity are counted.
        return context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
    }

    /**
     * A null or empty iterable gives "". Null elements print as "null". For example, E, A, D
     * joined with "-" gives "E-A-D".
     */
    public static String joinWithSeparator(Iterable iterable, String separator)
    {
        if (iterable == null) {
            return "";
        }
        Iterator it = iterable.iterator();
        if (!it.hasNext()) {
            return "";
        }
        // The first element is written without a separator, and each later element is preceded by
        // one, so no separator trails the result.
        StringBuilder sb = new StringBuilder(String.valueOf(it.next()));
        while (it.hasNext()) {
            sb.append(separator);
            sb.append(it.next());
        }
        return sb.toString();
    }

    /**
     * Fills each "%s" in order with the matching argument's text. Arguments left over go in
     * brackets at the end, and "%s" left over stays literal. For example, ("x %s", 1, 2, 3) gives
     * "x 1 [2, 3]", and ("a %s b %s", 1) gives "a 1 b %s". The caller's args array is overwritten
     * with the string forms.
     */
    public static String lenientFormat(String template, Object... args)
    {
        for (int i = 0; i < args.length; i++)
        {
            if (args[i] == null)
            {
                args[i] = "null";
            }
            else
            {
                try
                {
                    // When toString throws, the argument becomes its class name plus identity
                    // hash, the failure is logged, and the final text reads "<Name@hash threw
                    // ExceptionName>".
                    args[i] = args[i].toString();
                }
                catch (Exception e)
                {
                    String className = args[i].getClass().getName();
                    args[i] = className + '@' + Integer.toHexString(System.identityHashCode(args[i]));
                    Logger logger = Logger.getLogger("com.google.common.base.Strings");
                    Level level = Level.WARNING;
                    String argText = String.valueOf(args[i]);
                    logger.log(level, argText.length() != 0 ? "Exception during lenientFormat for ".concat(argText) : new String("Exception during lenientFormat for "), e);
                    String exceptionName = e.getClass().getName();
                    args[i] = "<" + ((String)args[i]) + " threw " + exceptionName + ">";
                }
            }
        }
        // The starting capacity, template length plus 16 per argument, only sizes the buffer. The
        // builder grows past it when needed.
        StringBuilder builder = new StringBuilder(template.length() + (args.length * 16));
        int indexStart = 0;
        int indexEnd = 0;
        while (indexEnd < args.length)
        {
            // Only the exact two characters "%s" are recognized; other format specifiers are
            // copied through literally.
            int positionOfNextArg = template.indexOf("%s", indexStart);
            if (positionOfNextArg == -1)
            {
                break;
            }
            builder.append(template, indexStart, positionOfNextArg);
            indexStart = positionOfNextArg + 2;
            builder.append(args[indexEnd]);
            indexEnd++;
        }
        // The rest of the template after the last filled "%s" is copied, including any "%s" that
        // had no argument.
        builder.append(template, indexStart, template.length());
        if (indexEnd < args.length)
        {
            builder.append(" [").append((String)args[indexEnd]);
            for (int i3 = indexEnd + 1; i3 < args.length; i3++)
            {
                builder.append(", ").append((String)args[i3]);
            }
            builder.append(']');
        }
        String formatted = builder.toString();
        return formatted;
    }

    /**
     * Returns a table capacity that holds expectedSize entries under a 0.75 load factor. For
     * example, 0 gives 1, 2 gives 3, 3 gives 5 and 12 gives 17. Sizes of 2^30 or more give
     * Integer.MAX_VALUE, and negative sizes come back unchanged.
     */
    public static final int hashTableCapacity(int expectedSize)
    {
        if (expectedSize >= 0)
        {
            if (expectedSize < 3)
            {
                return expectedSize + 1;
            }
            if (expectedSize < 1073741824)
            {
                return (int) ((float) expectedSize / 0.75f + 1.0f);
            }
            return Integer.MAX_VALUE;
        }
        return expectedSize;
    }

    /**
     * Returns an immutable one-entry map holding the pair's first value as key and its second as
     * value.
     */
    public static final Map getSupportImpl(Pair pair)
    {
        Intrinsics.checkNotNullParameter(pair, "pair");
        Map singletonMap = Collections.singletonMap(pair.getFirst(), pair.getSecond());
        Intrinsics.checkNotNullExpressionValue(singletonMap, "singletonMap(...)");
        return singletonMap;
    }

    /**
     * Treats one element as a context of its own, so removing its key leaves an empty context.
     */
    public static CoroutineContext minusKey(CoroutineContext.Element coroutineElement, CoroutineContext.Key key)
    {
        Intrinsics.checkNotNullParameter(key, "key");
        // If the key matches, this element is the one removed, so EmptyCoroutineContext.INSTANCE is
        // returned in its place. Otherwise the element stays.
        return Intrinsics.areEqual(coroutineElement.getKey(), key) ? EmptyCoroutineContext.INSTANCE : coroutineElement;
    }

    public static CoroutineContext plusContext(CoroutineContext.Element coroutineElement, CoroutineContext coroutineContext)
    {
        Intrinsics.checkNotNullParameter(coroutineContext, "context");
        return CommonUtils.plusContext(coroutineElement, coroutineContext);
    }

    /**
     * Matches on the exact runtime class, so subclasses are not recognized, and neither is a plain
     * Instrument built from the database. Both throw "Not known instrument". The default when no
     * preference is stored is false for Guitar and Lute and true for the others.
     */
    public static boolean getFullInversionsPreference(Context context, Instrument instrument)
    {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (instrument.getClass() == Guitar.class)
            return prefs.getBoolean(context.getString(R.string.full_inversions_guitar_preferences_key), false);
        else if (instrument.getClass() == FourStringBanjo.class)
            return prefs.getBoolean(context.getString(R.string.full_inversions_4string_banjo_preferences_key), true);
        else if (instrument.getClass() == FiveStringBanjo.class)
            return prefs.getBoolean(context.getString(R.string.full_inversions_5string_banjo_preferences_key), true);
        else if (instrument.getClass() == Ukelele.class)
            return prefs.getBoolean(context.getString(R.string.full_inversions_ukelele_preferences_key), true);
        else if (instrument.getClass() == Mandolin.class)
            return prefs.getBoolean(context.getString(R.string.full_inversions_mandolin_preferences_key), true);
        else if (instrument.getClass() == Lute.class)
            return prefs.getBoolean(context.getString(R.string.full_inversions_lute_preferences_key), false);
        else if (instrument.getClass() == Pipa.class)
            return prefs.getBoolean(context.getString(R.string.full_inversions_pipa_preferences_key), true);
        else if (instrument.getClass() == Bouzouki.class)
            return prefs.getBoolean(context.getString(R.string.full_inversions_bouzouki_preferences_key), true);
        else if (instrument.getClass() == FourStringBass.class)
            return prefs.getBoolean(context.getString(R.string.full_inversions_4string_bass_preferences_key), true);
        else
            throw new RuntimeException("Not known instrument");
    }

    public static String formatInvalidInputMessage(Class type) {
        // %1$s is filled with the fully qualified class name.
        return String.format("Geen geldige input voor %1$s.", type.getName());
    }

    /**
     * Attaches exception as suppressed on target. A throwable is never attached to itself, because
     * Throwable.addSuppressed throws IllegalArgumentException for self-suppression.
     */
    public static final void addSuppressedException(Throwable target, Throwable exception)
    {
        try
        {
            Intrinsics.checkNotNullParameter(target, "<this>");
            Intrinsics.checkNotNullParameter(exception, "exception");
            if (target == exception)
                return;
            Integer sdkVersion = AndroidVersion.sdkVersion;
            // A null SDK version counts as new enough for the direct call. On older versions the
            // reflective method is used if present; otherwise the exception is dropped.
            if (sdkVersion == null || sdkVersion.intValue() >= 19)
            {
                target.addSuppressed(exception);
                return;
            }
            Method method = SuppressedMethodHolder.addSuppressedMethod;
            if (method != null)
            {
                method.invoke(target, exception);
            }
        }
        catch (Throwable throwable)
        {
            // Failures from the reflective call are rethrown unchecked through sneakyThrow.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Removes one entry from a chained hash table and returns that entry's index, or -1 if nothing
     * matched. Only the links change: keys[entryIndex] and values[entryIndex] are left in place. length_minus_one is
     * the table length minus one, so the table length must be a power of two.
     */
    public static int removeHashTableEntry(Object key, Object value, int length_minus_one, Object table, int[] next, Object[] keys, Object[] values)
    {
        // The low bits of the smeared hash pick the bucket. The high bits are a prefix stored in
        // next[] and compared first to skip entries cheaply. With a table length of 8 (mask 7) and
        // a smeared hash of 0x2B, the bucket is 3 and the prefix is 0x28.
        int hash = smearedHash(key);
        int index = hash & length_minus_one;
        // Slots hold an entry index plus one, so 0 marks an empty bucket or the end of a chain.
        int tableEntry = readHashTableEntry(index, table);
        if (tableEntry == 0)
            return -1;
        int prev_index = -1;
        // Each next[] word packs two parts. The bits under the mask hold the following entry index
        // plus one, and the bits above it hold that entry's hash prefix.
        int negated_mask = ~length_minus_one;
        int hashPrefix = hash & negated_mask;
        do {
            int entryIndex = tableEntry - 1;
            int hashed = next[entryIndex];
            // When values is null, only the key must match. Otherwise the value must match as
            // well, which allows multimap-style tables.
            if ((hashed & negated_mask) == hashPrefix && objectsEqual(key, keys[entryIndex]) && (values == null || objectsEqual(value, values[entryIndex])))
            {
                int next_index = hashed & length_minus_one;
                if (prev_index == -1) {
                    // A head entry is removed by pointing the bucket at its successor, or at 0
                    // when it was alone.
                    writeHashTableEntry(table, index, next_index);
                } else {
                    // A middle entry is removed by rewriting only the link bits of its
                    // predecessor. The predecessor's own hash prefix in the high bits is kept.
                    next[prev_index] = (next_index & length_minus_one) | (next[prev_index] & negated_mask);
                }

                return entryIndex;
            }
            prev_index = tableEntry - 1;
            // The loop moves to the following entry, and link value 0 ends the chain.
            tableEntry = hashed & length_minus_one;
        }
        while (tableEntry != 0);
        return -1;
    }

    /**
     * Searches the first arr_range elements, which must be sorted ascending. It returns the index
     * of a match, or ~insertionPoint when the key is absent. With [2, 5, 9] and key 6, low ends at
     * 2 and the result is ~2 = -3. With duplicates, any one matching index may come back.
     */
    public static int binarySearchInts(int arr_range, int key, int[] arr)
    {
        int low = 0;
        int high = arr_range - 1;
        while (low <= high) {
            // + binds tighter than >>>, so this is (low + high) >>> 1. The unsigned shift still
            // gives the right midpoint if the sum overflows int.
            int mid = low + high >>> 1;
            int mid_value = arr[mid];
            if (mid_value < key) {
                low = mid + 1;
                continue;
            } else if (mid_value > key) {
                high = mid - 1;
                continue;
            } else {
                return mid;
            }
        }
        return ~low;
    }

    /**
     * Works the same as binarySearchInts but on longs, with the array passed first.
     */
    public static int binarySearchLongs(long[] arr, int arr_range, long key) {
        int low = 0;
        int high = arr_range - 1;
        while (low <= high) {
            int mid = low + high >>> 1;
            long mid_value = arr[mid];
            if (mid_value < key) {
                low = mid + 1;
                continue;
            } else if (mid_value > key) {
                high = mid - 1;
                continue;
            } else {
                return mid;
            }
        }
        return ~low;
    }

    /**
     * Stores a copy of the text and the selection bounds in the EditorInfo extras under the
     * androidx compat keys, and creates the extras bundle if it is missing. A null text is stored
     * as null.
     */
    public static void setSurroundingText(EditorInfo editorInfo, CharSequence text, int selectionHead, int selectionEnd) {
        if (editorInfo.extras == null) {
            editorInfo.extras = new Bundle();
        }
        SpannableStringBuilder spannableStringBuilder = null;
        if (text != null) {
            // SpannableStringBuilder copies the characters and spans, so later edits to text do
            // not reach the extras.
            spannableStringBuilder = new SpannableStringBuilder(text);
        }

        editorInfo.extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", spannableStringBuilder);
        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", selectionHead);
        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", selectionEnd);
    }

    public static void shareChordImage(Activity activity, Bitmap bitmap) {
        try {
            // The fixed name means each share overwrites the previous image in the external cache
            // directory.
            File file = new File(activity.getExternalCacheDir(), "albemex-chord.png");
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            // PNG is lossless, so Bitmap.compress ignores the quality argument of 0.
            bitmap.compress(Bitmap.CompressFormat.PNG, 0, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            // The file is shared through a content URI from the file provider named by
            // fileprovider_id, not through a file path.
            Uri uri = ChordFinderFileProvider.getShareUri(activity, file, activity.getString(R.string.fileprovider_id));
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("android.intent.extra.STREAM", uri);
            intent.setType("image/png");
            activity.startActivityForResult(Intent.createChooser(intent, activity.getString(R.string.share)), 0);
        } catch (Exception e) {
            CoroutineUtilsKt.logException(e);
        }
    }

    /**
     * Returns the larger of min and max, capped at 1073741823 (2^30 - 1). It throws
     * IllegalArgumentException when max is above that cap. For example, (10, 20) gives 20 and (30,
     * 5) gives 30.
     */
    public static int clampCapacity(int min, int max) {
        if (max > 1073741823) {
            throw new IllegalArgumentException(lenientFormat("min (%s) must be less than or equal to max (%s)",
                    Integer.valueOf(max), Integer.valueOf(1073741823)));
        }
        return Math.min(Math.max(min, max), 1073741823);
    }

    public static void openAppStore(Activity activity, String packageName) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse("amzn://apps/android?p=" + packageName));
        if (isIntentResolvable(activity, intent)) {
            CoroutineUtilsKt.startActivitySafely(activity, intent);
            return;
        }
        // The same Intent is reused, and setData replaces the URI that failed to resolve.
        intent.setData(Uri.parse("market://details?id=" + packageName));
        if (isIntentResolvable(activity, intent)) {
            CoroutineUtilsKt.startActivitySafely(activity, intent);
            return;
        }
        intent.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + packageName));
        if (isIntentResolvable(activity, intent)) {
            CoroutineUtilsKt.startActivitySafely(activity, intent);
        }
    }

    /**
     * The length must be a power of two from 2 to 2^30. For example, 100 throws because
     * highestOneBit(100) is 64.
     */
    public static Object createHashTableArray(int min_table_length) {
        if (min_table_length < 2 || min_table_length > 1073741824 || Integer.highestOneBit(min_table_length) != min_table_length) {
            throw new IllegalArgumentException(new StringBuilder(52).append("must be power of 2 between 2^1 and 2^30: ").append(min_table_length).toString());
        } else if (min_table_length <= 256) {
            return new byte[min_table_length];
        } else {
            return min_table_length <= 65536 ? new short[min_table_length] : new int[min_table_length];
        }
    }

    // Murmur3-style bit mixing of a hash code.
    public static int smear(int hashCode)
    {
        // The multiplications are done in long and truncated to int, which keeps the same low 32
        // bits as int multiplication.
        return (int) (Integer.rotateLeft((int) (hashCode * -862048943L), 15) * 461845907L);
    }

    /**
     * Expects the reader to sit on '{'. It reads key and value pairs separated by ',' until '}',
     * and "{}" gives an empty map.
     */
    public static LinkedHashMap parseJsonMap(JsonReader jsonReader) throws JsonParseException {
        if (jsonReader.currentToken != '{') {
            throw jsonReader.newParseError("Expecting '{' for map start");
        }
        if (jsonReader.getNextToken() != '}') {
            // LinkedHashMap keeps the keys in document order. A repeated key replaces the earlier
            // value but keeps its first position.
            LinkedHashMap map = new LinkedHashMap();
            map.put(jsonReader.readKey(), parseJsonValue(jsonReader));
            byte token;
            while ((token = jsonReader.getNextToken()) == ',') {
                // After a ',' the reader is moved to the next token so that readKey starts at the
                // key.
                jsonReader.getNextToken();
                map.put(jsonReader.readKey(), parseJsonValue(jsonReader));
            }
            if (token == '}') {
                return map;
            }
            // Any token other than ',' or '}' after a value is a parse error.
            throw jsonReader.newParseError("Expecting '}' for map end");
        } else {
            LinkedHashMap emptyMap = new LinkedHashMap(0);
            return emptyMap;
        }
    }

    public static int smearedHash(Object object)
    {
        // A null object hashes as 0 before smearing, so null keys always share one bucket.
        return smear(object == null ? 0 : object.hashCode());
    }

    /**
     * Dispatches on the current token: a quote reads a string, '[' a list, 'f', 't' and 'n' the
     * literals, and '{' a map. Anything else goes to NumberReader. Lists and maps recurse back
     * here, so deep nesting uses deeper Java stack.
     */
    public static Serializable parseJsonValue(JsonReader jsonReader) throws JsonParseException {
        switch (jsonReader.currentToken) {
            case '\"':
                return jsonReader.readString();
            case '[':
                if (jsonReader.currentToken != '[') {
                    throw jsonReader.newParseError("Expecting '[' for list start");
                }
                // The list is read like a map: a first value, then more values after each ',', and
                // it must end with ']'. "[]" gives an empty list.
                if (jsonReader.getNextToken() != ']') {
                    ArrayList list = new ArrayList(4);
                    list.add(parseJsonValue(jsonReader));
                    byte token;
                    while ((token = jsonReader.getNextToken()) == ',') {
                        jsonReader.getNextToken();
                        list.add(parseJsonValue(jsonReader));
                    }
                    if (token == ']') {
                        return list;
                    }
                    throw jsonReader.newParseError("Expecting ']' for list end");
                }
                ArrayList emptyList = new ArrayList(0);
                return emptyList;
            case 'f':
                if (jsonReader.wasFalse()) {
                    return Boolean.FALSE;
                }
                throw jsonReader.newParseErrorAt(0, "Expecting 'false' for false constant");
            case 'n':
                if (jsonReader.wasNull()) {
                    // JSON null comes back as Java null, so callers must allow null list elements
                    // and map values.
                    return null;
                }
                throw jsonReader.newParseErrorAt(0, "Expecting 'null' for null constant");
            case 't':
                if (jsonReader.wasTrue()) {
                    return Boolean.TRUE;
                }
                throw jsonReader.newParseErrorAt(0, "Expecting 'true' for true constant");
            case '{':
                return parseJsonMap(jsonReader);
            default:
                return NumberReader.readNumber(jsonReader);
        }
    }

    // Links components to the providers of their dependencies and throws when the graph has a cycle.
    public static void resolveComponentGraph(ArrayList nodes)
    {
        // In the first pass each provided type is keyed by (type, isSetProvider), where any kind
        // other than 0 makes a set provider. Each node gets one ComponentEdgeHolder, shared by all
        // the types it provides.
        int size = nodes.size();
        HashMap providersByKey = new HashMap(size);
        Iterator it = nodes.iterator();
        while (it.hasNext()) {
            ComponentNode node = (ComponentNode) it.next();
            ComponentEdgeHolder componentEdge = new ComponentEdgeHolder(node);
            Iterator<ComponentType> typeIterator = ((Set<ComponentType>) node.providedTypes).iterator();
            while (typeIterator.hasNext()) {
                ComponentType type = typeIterator.next();
                boolean isSetProvider = node.kind != 0;
                ComponentKey key = new ComponentKey(type, isSetProvider);
                if (!providersByKey.containsKey(key)) {
                    providersByKey.put(key, new HashSet());
                }
                Set providers = (Set) providersByKey.get(key);
                // Only set providers may share a key. If two kind-0 components both provide T, the
                // second one throws "Multiple components provide T."
                if (!providers.isEmpty() && !isSetProvider) {
                    String message = String.format("Multiple components provide %s.", type);
                    throw new IllegalArgumentException(message);
                }
                providers.add(componentEdge);
            }
        }
        // In the second pass, each requirement with injection 0 links the consumer to every
        // provider under (type, kind == 2), in both directions. Other injection values add no
        // edge, and a requirement with no provider is skipped.
        Iterator providerSetIterator = providersByKey.values().iterator();
        while (providerSetIterator.hasNext()) {
            Set<ComponentEdgeHolder> providerSet = (Set) providerSetIterator.next();
            for (ComponentEdgeHolder consumer : providerSet) {
                for (ComponentRequirement requirement : (Set<ComponentRequirement>) consumer.node.requirements) {
                    boolean addsEdge = false;
                    if (requirement.injection == 0) {
                        addsEdge = true;
                    }
                    if (addsEdge) {
                        Set<ComponentEdgeHolder> dependencyProviders = (Set) providersByKey.get(new ComponentKey(requirement.type, requirement.kind == 2));
                        if (dependencyProviders != null) {
                            for (ComponentEdgeHolder provider : dependencyProviders) {
                                consumer.dependencies.add(provider);
                                provider.dependents.add(consumer);
                            }
                        }
                    }
                }
            }
        }
        // The cycle check starts from components that nothing depends on. Removing them frees
        // their dependencies in turn, so every node that is not on or behind a cycle is eventually
        // removed.
        HashSet<ComponentEdgeHolder> allEdges = new HashSet<>();
        Iterator allSetsIterator = providersByKey.values().iterator();
        while (allSetsIterator.hasNext()) {
            allEdges.addAll((Set) allSetsIterator.next());
        }
        HashSet<ComponentEdgeHolder> ready = new HashSet<>();
        for (ComponentEdgeHolder edge : allEdges) {
            if (edge.dependents.isEmpty()) {
                ready.add(edge);
            }
        }
        int removedCount = 0;
        while (!ready.isEmpty()) {
            // Components are taken from a HashSet in no fixed order, which does not change how
            // many get removed.
            ComponentEdgeHolder removeComponent = ready.iterator().next();
            ready.remove(removeComponent);
            removedCount++;
            for (ComponentEdgeHolder dependency : (Set<ComponentEdgeHolder>) removeComponent.dependencies) {
                dependency.dependents.remove(removeComponent);
                if (dependency.dependents.isEmpty()) {
                    ready.add(dependency);
                }
            }
        }
        // A shortfall means some components never lost all their dependents. Those still holding
        // both dependents and dependencies are reported. If A needs B and B needs A, nothing
        // starts ready, removedCount stays 0 and both are listed.
        if (removedCount != nodes.size()) {
            ArrayList cycleNodes = new ArrayList();
            Iterator<ComponentEdgeHolder> remainingIterator = allEdges.iterator();
            while (remainingIterator.hasNext()) {
                ComponentEdgeHolder remaining = remainingIterator.next();
                if (!remaining.dependents.isEmpty() && !remaining.dependencies.isEmpty()) {
                    cycleNodes.add(remaining.node);
                }
            }
            throw new DependencyCycleException(cycleNodes);
        }
    }

    /**
     * The owner's lifecycle must be INITIALIZED or CREATED. A second call finds the provider
     * already registered and does nothing.
     */
    public static final void attachSavedStateHandles(SavedStateOwner savedStateOwner)
    {
        Intrinsics.checkNotNullParameter(savedStateOwner, "<this>");
        Lifecycle.State currentState = savedStateOwner.getLifecycle().state;
        if (currentState != Lifecycle.State.INITIALIZED && currentState != Lifecycle.State.CREATED) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        StateRegistry stateRegistry = savedStateOwner.getStateRegistry();
        Iterator iterator = stateRegistry.components.iterator();
        String key;
        SavedStateProvider savedStateProvider;
        // The loop ends with savedStateProvider set to the entry under the provider key, or null
        // once the entries run out.
        do {
            if (!iterator.hasNext()) {
                savedStateProvider = null;
                break;
            }
            Map.Entry entry = (Map.Entry) iterator.next();
            Intrinsics.checkNotNullExpressionValue(entry, "components");
            key = (String) entry.getKey();
            savedStateProvider = (SavedStateProvider) entry.getValue();
        } while (!Intrinsics.areEqual(key, "androidx.lifecycle.internal.SavedStateHandlesProvider"));
        if (savedStateProvider == null) {
            // The owner must also be a ViewModelStoreOwner, or the cast throws ClassCastException.
            // The new provider is registered and then tied to the lifecycle by the attacher
            // observer.
            SavedStateHandlesProvider provider = new SavedStateHandlesProvider(savedStateOwner.getStateRegistry(), (ViewModelStoreOwner) savedStateOwner);
            savedStateOwner.getStateRegistry().registerProvider("androidx.lifecycle.internal.SavedStateHandlesProvider", provider);
            savedStateOwner.getLifecycle().addObserver(new SavedStateHandleAttacher(provider));
        }
    }

    // Writes the notes to a temporary MIDI file and plays it.
    public static void playNotes(ReverseChordFinder activity, ArrayList notes)
    {
        MidiWriter midiWriter = new MidiWriter();
        midiWriter.velocity = 127;
        // A zero delta, then two bytes, are written before the notes are added, so they come first
        // in the track.
        midiWriter.writeVarLen(0);
        midiWriter.writeByte((byte) -64);
        midiWriter.writeByte((byte) 24);
        midiWriter.addNotes(notes, false);
        // Any write or playback failure is logged, and no sound plays.
        try {
            // Mode 0 is Context.MODE_PRIVATE. The same temporary file is overwritten on each call.
            FileOutputStream outputStream = activity.openFileOutput("albemex_temp.mid", 0);
            midiWriter.writeFile(outputStream);
            outputStream.close();
            FileInputStream inputStream = activity.openFileInput("albemex_temp.mid");
            MediaPlayer mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(inputStream.getFD());
            // Playback goes on after this method returns. The completion listener handles the
            // player when playback ends.
            mediaPlayer.setOnCompletionListener(new MediaReleaseListener(0));
            mediaPlayer.prepare();
            mediaPlayer.start();
            inputStream.close();
        } catch (Exception e) {
            CoroutineUtilsKt.logException(e);
        }
    }

    /**
     * Two nulls are equal. A null first argument with a non-null second gives false, and in other
     * cases first.equals decides.
     */
    public static boolean objectsEqual(Object first, Object second)
    {
        if (first == second || (first != null && first.equals(second)))
            return true;
        else
            return false;
    }

    public static int readHashTableEntry(int index, Object table)
    {
        if (table instanceof byte[])
        {
            // Byte and short slots are read as unsigned, so a stored byte of -1 reads back as 255
            // and a short slot covers 0 to 65535.
            return (byte)((byte[])table)[index] & 255;
        }
        else if (table instanceof short[])
        {
            return (char)((short[])table)[index] & 65535;
        }
        return ((int[])table)[index];
    }

    /**
     * Reads the number before the first "_" in the name without its extension. For example,
     * "10_k_x.json" gives 10. A name with no "_", or a non-numeric prefix, gives -1.
     */
    public static long parseEventTimestamp(File eventFile) {
        Intrinsics.checkNotNullParameter(eventFile, "eventFile");
        Long timestamp = kotlin.text.StringsKt.toLongOrNull(kotlin.text.StringsKt.substringBefore(FilesKt.getNameWithoutExtension(eventFile), "_", "-1"));
        return timestamp != null ? timestamp.longValue() : -1L;
    }

    /**
     * The value is narrowed to the slot width, so it must fit the unsigned range of the array
     * type. Writing 300 into a byte[] would store 44.
     */
    public static void writeHashTableEntry(Object table, int index, int value)
    {
        if (table instanceof byte[])
        {
            ((byte[])table)[index] = (byte)value;
        }
        else if (table instanceof short[])
        {
            ((short[])table)[index] = (short)value;
        }
        else
        {
            ((int[])table)[index] = value;
        }
    }

    // Reads the api key, timestamp, suffix and error types from an event file name.
    public static EventFilenameInfo parseCrashReport(File file, CrashConfig config) {
        Intrinsics.checkNotNullParameter(file, "file");
        Intrinsics.checkNotNullParameter(config, "config");
        String name = file.getName();
        Intrinsics.checkNotNullExpressionValue(name, "file.name");
        // The 18-character "_startupcrash.json" ending is cut off only for the api key search
        // below.
        if (name.endsWith("_startupcrash.json")) {
            name = name.substring(0, name.length() - 18);
            Intrinsics.checkNotNullExpressionValue(name, "substring(...)");
        }
        // The api key is the non-empty text between the first and second "_". Without it,
        // config.apiKey is used. In "10_k_t1,t2_u_s.json" the key is "k".
        int apiKeyStart = name.indexOf("_") + 1;
        int apiKeyEnd = name.indexOf("_", apiKeyStart);
        String apiKeyFromName;
        if (apiKeyStart != 0 && apiKeyEnd != -1 && apiKeyEnd > apiKeyStart) {
            apiKeyFromName = name.substring(apiKeyStart, apiKeyEnd);
            Intrinsics.checkNotNullExpressionValue(apiKeyFromName, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
        } else {
            apiKeyFromName = null;
        }
        String apiKey = apiKeyFromName != null ? apiKeyFromName : config.apiKey;
        long timestamp = parseEventTimestamp(file);
        String baseName = FilesKt.getNameWithoutExtension(file);
        // The suffix is the text after the last "_" of the name without its extension. It is kept
        // only when it is "startupcrash" or "not-jvm", so the "s" in the example becomes "".
        String suffix = baseName.substring(baseName.lastIndexOf("_") + 1);
        Intrinsics.checkNotNullExpressionValue(suffix, "(this as java.lang.String).substring(startIndex)");
        String empty = "";
        if (!Intrinsics.areEqual(suffix, "startupcrash") && !Intrinsics.areEqual(suffix, "not-jvm")) {
            suffix = "";
        }
        String fileName = file.getName();
        Intrinsics.checkNotNullExpressionValue(fileName, "name");
        // The error types are the segment between the third-last and second-last "_" of the full
        // name. In "10_k_t1,t2_u_s.json" that is "t1,t2".
        int typesEnd = fileName.lastIndexOf("_", fileName.lastIndexOf("_") - 1);
        int typesStart = fileName.lastIndexOf("_", typesEnd - 1) + 1;
        Set errorTypes;
        if (typesStart < typesEnd) {
            String typesText = fileName.substring(typesStart, typesEnd);
            Intrinsics.checkNotNullExpressionValue(typesText, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
            // The segment is split on ','. ErrorTypes whose description matches a part are kept in
            // enum order, and unknown parts are ignored.
            List typeNames = kotlin.text.StringsKt.split(typesText, new String[]{","}, false, 0);
            ErrorType[] types = ErrorType.values();
            ArrayList matchedTypes = new ArrayList<>();
            for (ErrorType type : types) {
                if (typeNames.contains(type.getDesc$bugsnag_android_core_release())) {
                    matchedTypes.add(type);
                }
            }
            errorTypes = kotlin.collections.CollectionsKt.toSet(matchedTypes);
        } else {
            // With fewer underscores, typesStart is not below typesEnd and the set is empty.
            errorTypes = kotlin.collections.SetsKt.emptySet();
        }
        return new EventFilenameInfo(apiKey, empty, timestamp, suffix, errorTypes);
    }

    /**
     * Returns the first entry in the map's iteration order as an immutable one-entry map. An empty
     * map throws NoSuchElementException from the iterator.
     */
    public static final Map singletonFirstEntry(Map map)
    {
        Intrinsics.checkNotNullParameter(map, "<this>");
        Map.Entry entry = (Map.Entry) map.entrySet().iterator().next();
        Map singletonMap = Collections.singletonMap(entry.getKey(), entry.getValue());
        Intrinsics.checkNotNullExpressionValue(singletonMap, "with(...)");
        return singletonMap;
    }

    public static Bitmap renderChordShareBitmap(Context context, Chord chord, Instrument instrument, ChordFingering fingering, DisplayMode mode) {
        int measuredWidth = 300;
        int measuredHeight = 600;
        // EXACTLY fixes the view at 300 by 600 pixels.
        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY);
        int makeMeasureSpec2 = View.MeasureSpec.makeMeasureSpec(measuredHeight, View.MeasureSpec.EXACTLY);
        // The layout is inflated with no parent, so it is measured and laid out here by hand.
        ViewGroup layout = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.zoomed_diagram_share_layout, (ViewGroup) null);
        // Opaque white, so the PNG has no transparent background.
        layout.setBackgroundColor(Color.WHITE);

        ChordFingeringDiagram chordFingeringDiagram = (ChordFingeringDiagram) layout.findViewById(R.id.share_chordfingeringdiagram);
        TextView chordNameView = (TextView) layout.findViewById(R.id.share_chordName);
        TextView diagramTypeView = (TextView) layout.findViewById(R.id.share_diagramType);
        TextView instrumentNameView = (TextView) layout.findViewById(R.id.share_instrumentName);

        // For NORMAL and NOTE_NAMES the mode line is emptied and given zero height, so it takes no
        // space. Other modes show their label.
        if (mode == DisplayMode.NORMAL || mode == DisplayMode.NOTE_NAMES) {
            diagramTypeView.setText("");
            diagramTypeView.setHeight(0);
        } else {
            diagramTypeView.setText(getDiagramModeLabel(context, mode));
        }

        // The instrument line is the name, " - ", then the tuning notes joined with hyphens.
        String tuningNames = joinWithSeparator(instrument.tuning.notes, "-");
        instrumentNameView.setText(String.format("%s - %s", new Object[]{instrument.name, tuningNames}));
        chordNameView.setText(chord.toString());

        // The diagram is set up with the fixed width of 300.
        chordFingeringDiagram.configure(fingering, measuredWidth, instrument, chord);
        chordFingeringDiagram.setCurrentMode(mode);
        // Measure and layout must run before draw. Without them the view has zero size, and
        // createBitmap rejects a zero width or height.
        layout.measure(makeMeasureSpec, makeMeasureSpec2);
        layout.layout(0, 0, measuredWidth, measuredHeight);

        // The factors of 1.0 keep the bitmap the same size as the laid-out view, 300 by 600 when
        // the layout honors the exact specs.
        Bitmap bitmap = Bitmap.createBitmap((int) (((float) layout.getWidth()) * 1.0f), (int) (((float) layout.getHeight()) * 1.0f), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(1.0f, 1.0f);
        layout.draw(canvas);
        return bitmap;
    }

    /**
     * Passes the three strings to AppContextHolder.trackEvent. Any exception it throws is logged
     * and not passed on.
     */
    public static void writeFileSafely(String cat, String action, String label)
    {
        try
        {
            AppContextHolder.trackEvent(cat, action, label);
        } catch (Exception e)
        {
            CoroutineUtilsKt.logException(e);
        }
    }

    /**
     * Looks up a key in a context made of one element: the element itself when its key matches,
     * null otherwise.
     */
    public static CoroutineContext.Element getElementForKey(CoroutineContext.Element coroutineElement, CoroutineContext.Key key)
    {
        Intrinsics.checkNotNullParameter(key, "key");
        if (!Intrinsics.areEqual(coroutineElement.getKey(), key))
        {
            return null;
        }
        return coroutineElement;
    }

    /**
     * Synchronized on the class, so only one caller runs the load. A null result is not cached, so
     * the next call tries again.
     */
    public static synchronized ClassLoader getDynamiteClassLoader() {
        if (dynamiteClassLoader == null) {
            dynamiteClassLoader = loadDynamiteClassLoader();
        }
        return dynamiteClassLoader;
    }

    /**
     * These instance hooks do nothing and return false or null. Subclasses override the ones they
     * need.
     */
    public boolean collapseActionView()
    {
        return false;
    }

    public void onConfigurationChanged(Configuration configuration)
    {
    }

    public void onDestroy()
    {
    }

    public boolean onMenuKeyEvent(KeyEvent event)
    {
        return false;
    }

    public boolean openOptionsMenu()
    {
        return false;
    }

    public void onResume()
    {
    }

    public boolean closeOptionsMenu()
    {
        return false;
    }

    public boolean invalidateOptionsMenu()
    {
        return false;
    }

    public ContextualMode startActionMode(ModeCallback callback)
    {
        return null;
    }

    /**
     * Each abstract method below must be supplied by a subclass; this class gives it no behavior.
     */
    public abstract int getItemCount();

    public abstract Context getThemedContext();

    public abstract View findViewById(int id);

    public abstract boolean isShowing();

    public abstract boolean onKeyShortcut(int keyCode, KeyEvent event);

    public abstract void putNext(FutureWaiter waiter, FutureWaiter newNext);

    public abstract void putThread(FutureWaiter waiter, Thread newThread);

    public abstract void setDefaultDisplayHomeAsUpEnabled(boolean enabled);

    public abstract void setDisplayHomeAsUpEnabled(boolean enabled);

    public abstract void setDisplayOptions(int options);

    public abstract boolean casListeners(PendingFuture future, FutureListener expect, FutureListener update);

    public abstract void show();

    public abstract boolean casValue(PendingFuture future, Object expect, Object update);

    public abstract void setShowHideAnimationEnabled(boolean enabled);

    public abstract boolean casWaiters(PendingFuture future, FutureWaiter expect, FutureWaiter update);

    public abstract void setWindowTitle(CharSequence title);

    public abstract boolean requestFocus();

    public abstract void hide();

    public abstract void dispatchMenuVisibilityChanged(boolean visible);

    public abstract void refreshState();

    // Rethrows any throwable, including checked ones, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // The cast to T is erased, so the original throwable is thrown as is. The RuntimeException
        // return type lets callers write "throw sneakyThrow(t)" so the compiler treats that path
        // as ended.
        throw (T) thrown;
    }
}
