// Stand-in for the Jieli file-browse SDK's LrcReadOperator: only the members this app calls, written from its callers.
package com.jieli.filebrowse.interfaces.lrc;

/** What the file-browse manager uses to ask the device for lyrics; the app asks for none. */
public interface LrcReadOperator {
}
