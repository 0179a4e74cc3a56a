/*
 * Selects the ExitDialog layout: EXITME builds the exit panel, FIRSTME an image-only one.
 */
package com.lib.view;

public enum DialogType {
    EXITME, FIRSTME
}
