package com.zenlavex.videoplayerhd.model;

import app.text.strings.StringTable;

/**
 * Summary of one folder. The constructor takes name and path from StringTable, sets the video count
 * to 1, and sets size and duration to 0.
 */
public class Folder {

    private int duration;
    private String name, path;
    private long size;
    private int videoCount;

    public Folder() {

        this.setName(StringTable.get(21));
        this.setVideoCount(1);
        this.setPath(StringTable.get(22));
        this.setSize(0);
        this.setDuration(0);
    }

    public String getName() {
        return name;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDuration() {
        return duration;
    }

    public void setVideoCount(int videoCount) {
        this.videoCount = videoCount;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getSize() {
        return size;
    }

    public int getVideoCount() {
        return videoCount;
    }

    /**
     * FolderPropertiesDialog cuts this path at the last StringTable entry 24. A path without that
     * entry makes the dialog throw.
     */
    public String getPath() {
        return path;
    }
}
