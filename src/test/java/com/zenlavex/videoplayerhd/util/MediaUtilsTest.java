/*
 * Checks that MediaUtils places the given EditText in its input dialog with the given text, and
 * how formatFileSize treats positive, zero and negative sizes.
 */
package com.zenlavex.videoplayerhd.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.text.strings.StringTable;

@RunWith(RobolectricTestRunner.class)
public class MediaUtilsTest {

    @Test
    public void inputDialogShowsTheGivenEditTextWithTheGivenText() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditText editText = new EditText(activity);
        AlertDialog dialog = new MediaUtils().createInputDialog(activity, "holiday", editText);
        dialog.show();

        assertTrue(dialog.isShowing());
        // The same root view shows that the EditText sits inside the dialog's window.
        assertSame(dialog.getWindow().getDecorView(), editText.getRootView());
        assertEquals("holiday", editText.getText().toString());
    }

    @Test
    public void formatFileSizeCountsPowersOf1024() {
        // The stand-in's unit texts are empty, so what is left is the number.
        assertEquals("2.5", MediaUtils.formatFileSize(5L << 19));
    }

    @Test
    public void formatFileSizeOfZeroOrLessIsItsOwnEntry() {
        // Zero and a negative size must both give table entry 82. Comparing through the table
        // means the check does not depend on that entry's text.
        assertEquals(StringTable.get(82), MediaUtils.formatFileSize(0));
        assertEquals(StringTable.get(82), MediaUtils.formatFileSize(-1));
    }
}
