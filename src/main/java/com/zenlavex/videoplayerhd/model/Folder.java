package com.zenlavex.videoplayerhd.model;

import app.text.strings.StringTable;

/**
 * Summary of one folder. The constructor takes name and path from StringTable, sets sort order to
 * 1, and sets size and count to 0.
 */
public class Folder {

    private int count;
    private String name, path;
    private long size;
    private int sortOrder;

    public Folder() {

        this.setName(StringTable.get(21));
        this.setSortOrder(1);
        this.setPath(StringTable.get(22));
        this.setSize(0);
        this.setCount(0);
    }

    public String getName() {
        return name;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getSize() {
        return size;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    /**
     * FolderPropertiesDialog cuts this path at the last StringTable entry 24. A path without that
     * entry makes the dialog throw.
     */
    public String getPath() {
        return path;
    }
}
