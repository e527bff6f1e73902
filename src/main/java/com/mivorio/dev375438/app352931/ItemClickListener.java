package com.mivorio.dev375438.app352931;

/**
 * Receives the adapter position of a tapped item.
 */
public interface ItemClickListener {
    void onItemClick(int position);
}
