// Stand-in for the wheel picker's number formatter (under the name this app gives it): the text shown for a wheel value.
package picker;

public interface ValueFormatter {
    String padToTwoDigits(int value);

    String formatCode(int value);

    String formatDigits(int value);
}
