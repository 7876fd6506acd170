package compat;

import app.albemex.util.MapsKt;

/**
 * An app bar given by the window decor; a toolbar can't replace it.
 */
public abstract class DecorAppBar extends MapsKt {
}
