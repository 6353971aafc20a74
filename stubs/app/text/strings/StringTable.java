package app.text.strings;

/**
 * Stand-in for the app's hidden string table, which is not part of this project: every entry is
 * an empty string. It decodes nothing.
 */
public class StringTable {

    public static String get(int index) {
        return "";
    }
}
