/*
 * Describes one media file: its folder and file paths, MIME type, artist, display name, modified
 * date as a string, size, duration, rotation, sort mode, resolution, index, label and a thumbnail.
 * The constructor gives every field a default: strings from StringTable entries, numbers zero, and
 * thumbnail and label null. PreferenceHelper stores the value of getResolution under getFilePath
 * as the key.
 */
package com.zenlavex.videoplayerhd.model;

import android.graphics.Bitmap;

import java.io.Serializable;

import app.text.strings.StringTable;

public class MediaFile implements Serializable {

    private String folderPath, mimeType, artist, filePath;
    private long size;
    private String modifiedDate, displayName, label;
    private int duration, rotation, sortMode, resolution, index;
    /**
     * Held in memory and null after construction, so callers of getThumbnail must handle a missing
     * image.
     */
    private Bitmap thumbnail;

    public MediaFile() {

        this.setSortMode(0);
        this.setFolderPath(StringTable.get(6));
        this.setFilePath(StringTable.get(7));
        this.setModifiedDate(StringTable.get(8));
        this.setMimeType(StringTable.get(9));
        this.setArtist(StringTable.get(10));
        this.setDisplayName(StringTable.get(11));
        this.setDuration(0);
        this.setRotation(0);
        this.setSize(0);
        this.setIndex(0);
        this.setResolution(0);
        this.setThumbnail(null);
        this.setLabel(null);
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setThumbnail(Bitmap thumbnail) {
        this.thumbnail = thumbnail;
    }

    /**
     * The file path doubles as the SharedPreferences key in PreferenceHelper, so changing it after
     * a save separates this file from its stored resolution.
     */
    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setResolution(int resolution) {
        this.resolution = resolution;
    }

    /**
     * A resolution of 0 is both the default here and what getIntPreference returns for a path with
     * nothing stored.
     */
    public int getResolution() {
        return resolution;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setSortMode(int sortMode) {
        this.sortMode = sortMode;
    }

    public void setFolderPath(String folderPath) {
        this.folderPath = folderPath;
    }

    public String getFolderPath() {
        return folderPath;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * Size is a long, unlike the other numeric fields, so file sizes beyond the int range fit.
     */
    public long getSize() {
        return size;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public Bitmap getThumbnail() {
        return thumbnail;
    }

    public int getDuration() {
        return duration;
    }

    public int getRotation() {
        return rotation;
    }
}
