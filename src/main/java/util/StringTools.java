package util;

public final class StringTools {
    public static String invalidInputMessage(Class cls) {
        return "Geen geldige input voor een " + cls.getSimpleName() + ".";
    }
}
