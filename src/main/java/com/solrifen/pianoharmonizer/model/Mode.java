package com.solrifen.pianoharmonizer.model;

/**
 * A musical mode (major or minor).
 */
public enum Mode {
    /**
     * Only two modes exist; code switching on this enum covers both.
     */
    MAJOR,
    MINOR,
}
