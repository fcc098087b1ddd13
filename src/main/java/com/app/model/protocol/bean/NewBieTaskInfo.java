package com.app.model.protocol.bean;

import java.util.List;

public class NewBieTaskInfo {
    private List<NewBieTasks> tasks;
    private String progress_bar_color;
    private String title;
    private String bg_color;

    public List<NewBieTasks> getTasks() {
        return tasks;
    }

    public void setTasks(List<NewBieTasks> tasks) {
        this.tasks = tasks;
    }

    public String getProgress_bar_color() {
        return progress_bar_color;
    }

    public void setProgress_bar_color(String progress_bar_color) {
        this.progress_bar_color = progress_bar_color;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBg_color() {
        return bg_color;
    }

    public void setBg_color(String bg_color) {
        this.bg_color = bg_color;
    }

}
