// Stand-in for the bricks library's BrickViewHolder (a product library no registry serves): a list row that is a brick:
// bound to a key, attached and resumed when a new key comes (paused and detached from the old one first), with a
// main-thread scope while attached.
package com.yandex.bricks;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public abstract class BrickViewHolder<K, V> extends RecyclerView.ViewHolder {
    private K boundKey;
    private CoroutineScope scope;

    public BrickViewHolder(View itemView) {
        super(itemView);
    }

    public K getKey() {
        if (boundKey == null) throw new IllegalStateException("not bound");
        return boundKey;
    }

    public CoroutineScope getBrickScope() {
        if (scope == null) scope = CoroutineScopeKt.MainScope();
        return scope;
    }

    public abstract boolean isSameKey(K prevKey, K newKey);

    public K key() {
        return getKey();
    }

    public void bindKey(K newKey) {
        bind(newKey);
    }

    public void bind(K newKey) {
        K prev = boundKey;
        boundKey = newKey;
        if (prev != null && isSameKey(prev, newKey)) return;
        if (prev != null) {
            onBrickPause();
            onBrickDetach();
        }
        onBrickAttach();
        onBrickResume();
    }

    public void onBrickAttach() {
    }

    public void onBrickResume() {
    }

    public void onBrickPause() {
    }

    public void onBrickDetach() {
        if (scope != null) CoroutineScopeKt.cancel(scope, null);
        scope = null;
    }
}
