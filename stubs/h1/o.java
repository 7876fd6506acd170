// Stand-in for the crash reporter's renamed JSON reader; compile-only, no job reaches it.
package h1;

import json.JsonParseException;

public abstract class o {
    public byte d;

    public abstract byte c();

    public abstract String p();

    public abstract String r();

    public abstract boolean t();

    public abstract boolean u();

    public abstract boolean v();

    public abstract JsonParseException f(String message);

    public abstract JsonParseException g(int position, String message);
}
