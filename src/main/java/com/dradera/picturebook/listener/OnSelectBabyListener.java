/*
 * Receives which baby entry was clicked, as its position in the list.
 */
package com.dradera.picturebook.listener;

public interface OnSelectBabyListener {
    void onSelectBabyItemClick(int position);
}
