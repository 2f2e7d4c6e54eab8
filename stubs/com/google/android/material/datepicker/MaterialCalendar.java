// Stand-in for Material MaterialCalendar: the app only uses its class name (as the owner of materialCalendarStyle).
package com.google.android.material.datepicker;

/** The calendar view of the date picker; only its canonical name is read. */
public final class MaterialCalendar {
    private MaterialCalendar() {
    }
}
