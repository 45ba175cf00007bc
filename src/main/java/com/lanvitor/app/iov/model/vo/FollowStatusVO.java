/*
 * Carries one watch flag, false unless set, through a getter and setter.
 */
package com.lanvitor.app.iov.model.vo;

/**
 * Simple JavaBean domain class
 */
public class FollowStatusVO {
    public boolean watch;

    public boolean isWatch() {
        return watch;
    }

    public void setWatch(final boolean watch) {
        this.watch = watch;
    }
}
