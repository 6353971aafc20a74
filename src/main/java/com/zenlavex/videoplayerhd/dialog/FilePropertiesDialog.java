/*
 * Shows a centered dialog with the properties of one media file held in a MediaDetails. The
 * constructor stores the activity and the details, then calls show(), which runs onCreate.
 * onCreate inflates the layout, fills the text views through bindDetails and narrows the window
 * through applyWindowLayout. A click on the OK button closes the dialog.
 */
package com.zenlavex.videoplayerhd.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zenlavex.videoplayerhd.R;
import com.zenlavex.videoplayerhd.model.MediaDetails;

import app.text.strings.StringTable;

public class FilePropertiesDialog extends Dialog implements View.OnClickListener {

    public Activity activity;
    MediaDetails details;

    /**
     * Both fields must be set before show(), because show() triggers onCreate, which reads
     * details.
     */
    public FilePropertiesDialog(Activity activity, MediaDetails details) {
        super(activity);
        this.activity = activity;
        this.details = details;
        show();
    }

    public void applyWindowLayout() {

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        float width = 8;
        // The width becomes about 92% of the screen, using integer math: on a 1080-pixel screen,
        // 1080 * 8 / 100 = 86, so the window is 1080 - 86 = 994 pixels wide.
        int customWidth = ((activity.getResources().getDisplayMetrics().widthPixels) - ((activity.getResources().getDisplayMetrics().widthPixels) * (int) width / 100));
        layoutParams.width = customWidth;
        window.setAttributes(layoutParams);
    }

    /**
     * When the separator is missing, the title is the whole file name. A null file name throws
     * NullPointerException.
     */
    public void bindDetails(MediaDetails details) {

        // lastIndexOf finds the last occurrence of the StringTable.get(23) string, so only the
        // part from there onward is cut from the title, while the file_name view still shows the
        // full name.
        int end = details.getFileName().lastIndexOf(StringTable.get(23));
        ((TextView) findViewById(R.id.dialog_title)).setText(details.getFileName().substring(0, end < 0 ? details.getFileName().length() : end));
        ((TextView) findViewById(R.id.file_name)).setText(details.getFileName());
        ((TextView) findViewById(R.id.file_location)).setText(details.getLocation());
        ((TextView) findViewById(R.id.file_duration)).setText(details.getDuration());
        ((TextView) findViewById(R.id.file_size)).setText(details.getSize());
        ((TextView) findViewById(R.id.file_resolution)).setText(details.getResolution());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The no-title feature has to be requested before setContentView, and the views must be
        // inflated before bindDetails looks them up.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.media_file_properties_dialog);
        findViewById(R.id.ok_button).setOnClickListener(this);

        bindDetails(details);
        applyWindowLayout();
        setCancelable(true);
    }

    @Override
    public void onClick(View v) {

        // The ok_button case falls into default, so every click routed here dismisses the dialog.
        switch (v.getId()) {
            case R.id.ok_button:
            default:
                dismiss();
                break;
        }
    }
}
