// Stand-in for a renamed AndroidX activity Runnable; compile-only, no job reaches it.
package androidx.activity;

public class b_2 implements Runnable {
    public b_2(Object owner, int id) {
    }

    public void run() {
    }
}
