// Stands in for Kotlin's kotlin.Unit.
package v2;

public final class Unit {
    public static final Unit INSTANCE = new Unit();

    private Unit() {
    }
}
