/*
 * Holds one nullable string result; setResult replaces any earlier value.
 */
package com.cyrilia.dcdy.remote.model

class ResultHolder {
    private var result: String? = null


    fun setResult(result: String?) {
        this.result = result
    }
}
