package com.app.model.protocol.bean;

/**
 * A music file found on the device.
 */
public class LocalMusic {
    private String path;
    private long duration;
    private String name;

    public LocalMusic() {
    }

    public LocalMusic(String name, long duration, String path) {
        this.path = path;
        this.duration = duration;
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "LocalMusic{" +
                "path='" + path + '\'' +
                ", duration=" + duration +
                ", name='" + name + '\'' +
                '}';
    }
}
