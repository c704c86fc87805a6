/*
 * Callback for a create-baby guide with separate now and next choices.
 */
package com.dradera.picturebook.listener;

public interface GuideCreateBabyListener {
    void onCreateNow();
    void onCreateNext();
}
