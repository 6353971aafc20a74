/*
 * Holds static formatters for durations and file sizes, plus instance methods that build an input
 * AlertDialog and an anchored ListPopupWindow menu without showing them. Format patterns, unit
 * names and labels come from StringTable.
 */
package com.zenlavex.videoplayerhd.util;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.SimpleAdapter;

import com.zenlavex.videoplayerhd.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.text.strings.StringTable;

public class MediaUtils {

    public static String formatDuration(int duration) {

        // Splits milliseconds into whole hours, minutes and seconds and drops any remainder under
        // a second. For example, 3725000 gives h = 1, m = 125000 / 60000 = 2 and s = 5000 / 1000 =
        // 5. Under an hour, the shorter two-value format is used.
        int h = duration / 3600000;
        int m = (duration % 3600000) / 60000;
        int s = ((duration % 3600000) % 60000) / 1000;
        if (h > 0)
            return String.format(StringTable.get(90), h, m, s);
        return String.format(StringTable.get(91), m, s);
    }

    public static String formatFileSize(long size) {

        if (size <= 0) {
            return StringTable.get(82);
        }

        final String[] units = new String[]{StringTable.get(83), StringTable.get(84), StringTable.get(85), StringTable.get(86), StringTable.get(87)};
        // digitGroups is the whole part of the base-1024 logarithm of size. For example, 1536
        // gives about 1.06, so 1, and 1536 / 1024 = 1.5 is shown with units[1]. With five units,
        // size must stay below 1024^5.
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat(StringTable.get(88)).format(size / Math.pow(1024, digitGroups)) + StringTable.get(89) + units[digitGroups];
    }

    public AlertDialog createInputDialog(Context context, String message, EditText editText) {

        final AlertDialog.Builder inputDialog = new AlertDialog.Builder(context);
        inputDialog.setTitle(StringTable.get(99));
        editText.setText(message);
        inputDialog.setView(editText);

        // Null listeners mean either button only closes the dialog, so callers read editText
        // themselves. editText must not already have a parent view.
        inputDialog.setPositiveButton(StringTable.get(100), null);
        inputDialog.setNegativeButton(StringTable.get(101), null);
        return inputDialog.create();
    }

    public ListPopupWindow createOverflowMenu(Context context, View anchor) {

        ListPopupWindow popupWindow = new ListPopupWindow(context);
        List< Map< String, String > > menuItems = new ArrayList<>();

        if (menuItems.isEmpty()) {
            menuItems.clear();

            HashMap< String, String > item1 = new HashMap<>();
            item1.put(StringTable.get(92), StringTable.get(93));
            menuItems.add(item1);

            HashMap< String, String > item2 = new HashMap<>();
            item2.put(StringTable.get(94), StringTable.get(95));
            menuItems.add(item2);

            HashMap< String, String > item3 = new HashMap<>();
            item3.put(StringTable.get(96), StringTable.get(97));
            menuItems.add(item3);
        }
        SimpleAdapter adapter = new SimpleAdapter(context, menuItems, R.layout.media_menu_item, new String[]{ StringTable.get(98) }, new int[]{ R.id.item_text });
        popupWindow.setAnchorView(anchor);
        popupWindow.setAdapter(adapter);
        // 130 dp converted to pixels and rounded: at density 2.0, 260.5 becomes 260.
        popupWindow.setWidth((int) (130 * context.getApplicationContext().getResources().getDisplayMetrics().density + 0.5f));
        // The offset lines up the popup's right edge with the anchor's: 48 - 260 = -212. The
        // anchor width is 0 before layout.
        popupWindow.setHorizontalOffset(anchor.getWidth() - popupWindow.getWidth());

        return popupWindow;
    }
}
