/*
 * Shows a centered dialog summarizing one Folder: its name, parent location, total duration, total
 * size and video count. It follows the same sequence as the file properties dialog. The
 * constructor stores its arguments and calls show(), and onCreate inflates the layout, fills it
 * through bindFolder and sizes the window through applyWindowLayout. A click on the OK button
 * dismisses it.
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
import com.zenlavex.videoplayerhd.model.Folder;
import com.zenlavex.videoplayerhd.util.MediaUtils;

import app.text.strings.StringTable;

public class FolderPropertiesDialog extends Dialog implements View.OnClickListener {

    public Activity activity;
    Folder folder;

    public FolderPropertiesDialog(Activity activity, Folder folder) {
        super(activity);
        this.activity = activity;
        this.folder = folder;
        show();
    }

    public void applyWindowLayout() {

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        float width = 8;
        // Same integer-rounded rule as the file dialog: the width is the screen width minus 8% of
        // it.
        int customWidth = ((activity.getResources().getDisplayMetrics().widthPixels) - ((activity.getResources().getDisplayMetrics().widthPixels) * (int) width / 100));
        layoutParams.width = customWidth;
        window.setAttributes(layoutParams);
    }

    /**
     * The location is the path up to, but not including, the last occurrence of
     * StringTable.get(24). The path must contain that string, since lastIndexOf otherwise returns
     * -1 and substring throws StringIndexOutOfBoundsException. Duration and size go through
     * MediaUtils formatting, and the count is appended to a fixed prefix.
     */
    public void bindFolder(Folder folder) {

        ((TextView) findViewById(R.id.dialog_title)).setText(folder.getName());
        ((TextView) findViewById(R.id.file_location)).setText(folder.getPath().substring(0, folder.getPath().lastIndexOf(StringTable.get(24))));
        ((TextView) findViewById(R.id.file_duration)).setText(MediaUtils.formatDuration(folder.getDuration()));
        ((TextView) findViewById(R.id.file_size)).setText(MediaUtils.formatFileSize(folder.getSize()));
        ((TextView) findViewById(R.id.no_of_files)).setText(StringTable.get(25) + folder.getVideoCount());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.media_folder_properties_dialog);
        findViewById(R.id.ok_button).setOnClickListener(this);

        bindFolder(folder);
        applyWindowLayout();
        setCancelable(true);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.ok_button:
            default:
                dismiss();
                break;
        }
    }
}
