// Stand-in for a renamed Play services success continuation; compile-only, no job reaches it.
package tasks;

public interface SuccessHandler {
    TaskHandle onSuccess(Object result);
}
