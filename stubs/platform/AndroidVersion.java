// Stand-in for a renamed library SDK level holder; compile-only, no job reaches it.
package platform;

public class AndroidVersion {
    public static Integer sdkVersion;
}
