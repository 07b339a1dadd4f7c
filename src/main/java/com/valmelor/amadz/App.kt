/*
 * Application subclass whose companion holds one process-wide flag, which starts false.
 */
package com.valmelor.amadz

import android.app.Application

class App : Application() {
    companion object {
        /**
         * Set when another app (Contacts) may change the data this app shows.
         */
        var needDataReload = false
    }
}
