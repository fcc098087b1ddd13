package com.github.penfeizhou.animation.io;

/**
 * Stand-in for the frame-animation library's closable buffer type as the app's build had it
 * (under this shrunk name, with only close() left); the served library has no such type.
 */
public interface TY3_2 {
    void close();
}
