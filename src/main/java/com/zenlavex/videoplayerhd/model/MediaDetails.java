/*
 * Holds five display strings that FilePropertiesDialog shows as given. Every field is null until
 * its setter is called.
 */
package com.zenlavex.videoplayerhd.model;

public class MediaDetails {

    private String fileName, location, duration, size, resolution;

    /**
     * Must be non-null before the properties dialog is shown, since bindDetails calls lastIndexOf
     * on it.
     */
    public String getFileName() {
        return fileName;
    }

    public void setFileName(String name) {
        this.fileName = name;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }
}
