// Stand-in for a renamed crash reporter internal; compile-only, no job reaches it.
package com.bugsnag.android;

public class Notifier {
}
