// Stand-in for a renamed AppCompat drawable transition base; compile-only, no job reaches it.
package s1;

public abstract class f_2 {
    public f_2(int kind) {
    }

    public void f0() {
    }

    public boolean i() {
        return false;
    }

    public abstract void r0();

    public abstract void t0();
}
