package com.ixtanix.gfsys.manager;

/**
 * Callback with no arguments, run when composing finishes.
 */
public interface PopWindowManager$OnFinishComposingListener {
    void finishComposing();
}
