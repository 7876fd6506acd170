// Stand-in for the crash reporter's renamed JSON reader; compile-only, no job reaches it.
package h1;

import json.JsonParseException;

public abstract class JsonReader {
    public byte currentToken;

    public abstract byte getNextToken();

    public abstract String readKey();

    public abstract String readString();

    public abstract boolean wasFalse();

    public abstract boolean wasNull();

    public abstract boolean wasTrue();

    public abstract JsonParseException newParseError(String message);

    public abstract JsonParseException newParseErrorAt(int position, String message);
}
