/*
 * Gathers tag values that describe the app and the device. It also holds the context, the shared
 * StatsBuffer and an enabled switch that RecordEventCoroutine checks before buffering an event.
 * The constructor builds commonTags from package metadata and deviceTags from Build fields, the
 * screen configuration and the default locale, each kept in insertion order. It throws
 * NameNotFoundException if the package manager cannot find the app's own package.
 */
package app.stats;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import app.albemex.util.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

public final class StatsEnvironment {
    public final Context context;
    public final StatsBuffer buffer;
    public final LinkedHashMap commonTags;
    public final Map deviceTags;
    /**
     * Starts true; when it is false, RecordEventCoroutine drops new events before they reach the
     * buffer.
     */
    public boolean enabled;

    public StatsEnvironment(Context context, StatsStore statsConfig, StatsBuffer statsBuffer) throws PackageManager.NameNotFoundException {
        this.context = context;
        this.buffer = statsBuffer;
        this.enabled = true;
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        // versionCode is the legacy int field, turned into a string like every other tag value.
        Pair[] pairArr = {new Pair("package_name", context.getPackageName()), new Pair("version_name", packageInfo.versionName), new Pair("version_code", String.valueOf(packageInfo.versionCode))};
        LinkedHashMap commonTags = new LinkedHashMap(MapsKt.hashTableCapacity(3));
        for (int i = 0; i < 3; i++) {
            Pair pair = pairArr[i];
            commonTags.put(pair.getFirst(), pair.getSecond());
        }
        this.commonTags = commonTags;
        String brand = Build.BRAND;
        Intrinsics.checkNotNullExpressionValue(brand, "BRAND");
        Locale locale = Locale.US;
        Intrinsics.checkNotNullExpressionValue(locale, "US");
        // Lowercasing with the US locale keeps the result independent of the device language; e.g.
        // "SAMSUNG" becomes "samsung" here and "Samsung" below.
        String lowerBrand = brand.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerBrand, "toLowerCase(...)");
        // capitalize the first letter of the brand
        if (!(lowerBrand.length() > 0) || !Character.isLowerCase(lowerBrand.charAt(0))) {
            brand = lowerBrand;
        } else {
            StringBuilder sb = new StringBuilder();
            char firstChar = lowerBrand.charAt(0);
            char titleCase = Character.toTitleCase(firstChar);
            // Title case differs from upper case only for a few digraph letters; for those the
            // title form is used, otherwise the locale-aware upper-case first letter.
            if (titleCase != Character.toUpperCase(firstChar)) {
                sb.append(titleCase);
            } else {
                String firstLetter = lowerBrand.substring(0, 1);
                Intrinsics.checkNotNullExpressionValue(firstLetter, "substring(...)");
                String upperFirst = firstLetter.toUpperCase(locale);
                Intrinsics.checkNotNullExpressionValue(upperFirst, "toUpperCase(...)");
                sb.append(upperFirst);
            }
            String rest = lowerBrand.substring(1);
            Intrinsics.checkNotNullExpressionValue(rest, "substring(...)");
            sb.append(rest);
            brand = sb.toString();
            Intrinsics.checkNotNullExpressionValue(brand, "toString(...)");
        }
        String model = Build.MODEL;
        String modelCode = Build.DEVICE;
        String arch = Build.CPU_ABI;
        boolean isChromebook = false;
        // A Build.DEVICE code ending in _cheets or starting with cheets_ marks a Chromebook, and
        // this test runs before any screen-size check.
        if (modelCode != null) {
            Pattern cheetsPattern = Pattern.compile(".+_cheets|cheets_.+");
            Intrinsics.checkNotNullExpressionValue(cheetsPattern, "compile(...)");
            if (cheetsPattern.matcher(modelCode).matches()) {
                isChromebook = true;
            }
        }
        String deviceType;
        if (isChromebook) {
            deviceType = "chromebook";
        } else {
            // Mask 15 keeps the screen-size bits of screenLayout: 3 (large) and 4 (xlarge) count
            // as tablet, while small, normal and undefined count as phone.
            int screenSize = context.getResources().getConfiguration().screenLayout & 15;
            deviceType = (screenSize == 3 || screenSize == 4) ? "tablet" : "phone";
        }
        // Locale values are read from the default locale once, at construction, so a later locale
        // change is not reflected in these tags.
        Pair[] pairArr2 = {new Pair("android_version_code", String.valueOf(Build.VERSION.SDK_INT)), new Pair("android_version_name", Build.VERSION.RELEASE), new Pair("brand", brand), new Pair("model", model), new Pair("model_code", modelCode), new Pair("arch", arch), new Pair("type", deviceType), new Pair("locale_language", Locale.getDefault().getLanguage()), new Pair("locale_country", Locale.getDefault().getCountry())};
        LinkedHashMap deviceTags = new LinkedHashMap(MapsKt.hashTableCapacity(9));
        for (int i2 = 0; i2 < 9; i2++) {
            Pair pair2 = pairArr2[i2];
            deviceTags.put(pair2.getFirst(), pair2.getSecond());
        }
        this.deviceTags = deviceTags;
    }
}
