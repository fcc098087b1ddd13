package com.app.model.protocol.bean;

/**
 * The local user's seat state in a voice room.
 */
public class SeatUserStatus {
    private int status;

    public SeatUserStatus() {
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void updateStatus(int status) {
        this.status = status;
    }
}
