// Stand-in for a renamed Play services loader thread; compile-only, no job reaches it.
package app.albemex.util;

public class DynamiteThread extends Thread {
    public DynamiteThread(ThreadGroup group) {
        super(group, "GmsDynamite");
    }
}
