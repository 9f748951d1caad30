/*
 * Wraps a single private boolean initialised to true.
 */
package com.cyrilia.dcdy.utils

class ToggleState {
    private var enabled: Boolean = true
}
