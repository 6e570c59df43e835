// Stand-in for the bricks library's BrickViewHolder (a product library no registry serves): a list row that is a brick:
// bound to a key, attached and resumed when a new key comes (paused and detached from the old one first), with a
// main-thread scope while attached. Rows written against the keyed Brick<Key, Dependencies> bind a key with their
// dependencies, compare keys with areContentsTheSame and hear onAttach/onDetach.
package com.yandex.bricks;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public abstract class BrickViewHolder<K, V> extends RecyclerView.ViewHolder {
    private K boundKey;
    private V boundDependencies;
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

    public boolean isSameKey(K prevKey, K newKey) {
        return areContentsTheSame(prevKey, newKey);
    }

    public boolean areContentsTheSame(K prevKey, K newKey) {
        return false;
    }

    public V getDependencies() {
        return boundDependencies;
    }

    public void bind(K newKey, V dependencies) {
        boundDependencies = dependencies;
        bind(newKey);
    }

    public void onAttach() {
    }

    public void onDetach() {
    }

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
        onAttach();
    }

    public void onBrickResume() {
    }

    public void onBrickPause() {
    }

    public void onBrickDetach() {
        onDetach();
        if (scope != null) CoroutineScopeKt.cancel(scope, null);
        scope = null;
    }
}
