// Stand-in for Glide: where a load's resource goes; a cleared target gets nothing.
package com.bumptech.glide.request.target;

public class Target<R> {
    private volatile boolean cancelled;
    private R resource;

    public void onResourceReady(R resource) { this.resource = resource; }

    public R getResource() { return resource; }

    public void cancel() { cancelled = true; }

    public boolean isCancelled() { return cancelled; }
}
