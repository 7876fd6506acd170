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

/**
 * Tags that describe the app and the device, together with the buffer that events are recorded
 * into.
 */
public final class StatsEnvironment {
    public final Context context;
    public final StatsBuffer buffer;
    public final LinkedHashMap commonTags;
    public final Map deviceTags;
    public boolean enabled;

    /**
     * Throws if the package manager cannot find this app's own package.
     */
    public StatsEnvironment(Context context, StatsStore statsConfig, StatsBuffer statsBuffer) throws PackageManager.NameNotFoundException {
        this.context = context;
        this.buffer = statsBuffer;
        this.enabled = true;
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        // versionName may be null; only versionCode is turned into a string.
        Pair[] pairArr = {new Pair("package_name", context.getPackageName()), new Pair("version_name", packageInfo.versionName), new Pair("version_code", String.valueOf(packageInfo.versionCode))};
        LinkedHashMap linkedHashMap = new LinkedHashMap(MapsKt.hashTableCapacity(3));
        for (int i = 0; i < 3; i++) {
            Pair pair = pairArr[i];
            linkedHashMap.put(pair.getFirst(), pair.getSecond());
        }
        this.commonTags = linkedHashMap;
        String str = Build.BRAND;
        Intrinsics.checkNotNullExpressionValue(str, "BRAND");
        Locale locale = Locale.US;
        Intrinsics.checkNotNullExpressionValue(locale, "US");
        String lowerCase = str.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        // capitalize the first letter of the brand
        if (!(lowerCase.length() > 0) || !Character.isLowerCase(lowerCase.charAt(0))) {
            str = lowerCase;
        } else {
            StringBuilder sb = new StringBuilder();
            char charAt = lowerCase.charAt(0);
            char titleCase = Character.toTitleCase(charAt);
            // Uses the title-case form when it differs from the uppercase form, otherwise
            // uppercases in the US locale.
            if (titleCase != Character.toUpperCase(charAt)) {
                sb.append(titleCase);
            } else {
                String substring = lowerCase.substring(0, 1);
                Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                String upperCase = substring.toUpperCase(locale);
                Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                sb.append(upperCase);
            }
            String substring2 = lowerCase.substring(1);
            Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
            sb.append(substring2);
            str = sb.toString();
            Intrinsics.checkNotNullExpressionValue(str, "toString(...)");
        }
        String str2 = Build.MODEL;
        String str3 = Build.DEVICE;
        String str4 = Build.CPU_ABI;
        boolean z = false;
        if (str3 != null) {
            // Device names with a "_cheets" suffix or a "cheets_" prefix mark a Chromebook.
            Pattern compile = Pattern.compile(".+_cheets|cheets_.+");
            Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
            if (compile.matcher(str3).matches()) {
                z = true;
            }
        }
        String str5;
        if (z) {
            str5 = "chromebook";
        } else {
            // Masks the screen size bits; values 3 and 4 are large and xlarge, which count as
            // tablet.
            int screenSize = context.getResources().getConfiguration().screenLayout & 15;
            str5 = (screenSize == 3 || screenSize == 4) ? "tablet" : "phone";
        }
        // Any of these values can be null when the platform does not supply it.
        Pair[] pairArr2 = {new Pair("android_version_code", String.valueOf(Build.VERSION.SDK_INT)), new Pair("android_version_name", Build.VERSION.RELEASE), new Pair("brand", str), new Pair("model", str2), new Pair("model_code", str3), new Pair("arch", str4), new Pair("type", str5), new Pair("locale_language", Locale.getDefault().getLanguage()), new Pair("locale_country", Locale.getDefault().getCountry())};
        LinkedHashMap linkedHashMap2 = new LinkedHashMap(MapsKt.hashTableCapacity(9));
        for (int i2 = 0; i2 < 9; i2++) {
            Pair pair2 = pairArr2[i2];
            linkedHashMap2.put(pair2.getFirst(), pair2.getSecond());
        }
        this.deviceTags = linkedHashMap2;
    }
}
