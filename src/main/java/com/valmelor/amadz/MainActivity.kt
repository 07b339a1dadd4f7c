/*
 * Hosts the app's Compose UI. On creation it shows a splash screen, takes any dialed number from
 * the launching intent, and then either hands off to onboarding (when the app is not the default
 * phone app) or requests call and contact permissions. Contact and call-log flows from
 * MainViewModel are collected and passed, with the pending number, into MainNavGraph. onResume
 * reloads that data, and onNewIntent reuses the dial parsing so a running activity picks up new
 * numbers.
 */
package com.valmelor.amadz

import android.Manifest
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.valmelor.amadz.ui.MainNavGraph
import com.valmelor.amadz.ui.home.MainViewModel
import com.valmelor.amadz.ui.onboarding.OnboardingActivity
import com.valmelor.amadz.ui.theme.AmadzTheme
import com.valmelor.amadz.util.PermissionChecker

class MainActivity : ComponentActivity() {

    private val vm: MainViewModel by viewModels()

    /**
     * Registered as a property initializer, as the Activity Result API requires registration
     * before the activity starts; the callback ignores the grant results.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { }

    /**
     * Compose state, so a number written later from onNewIntent recomposes MainNavGraph with it;
     * null means no number has arrived.
     */
    private val phoneNumberState = mutableStateOf<String?>(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen must be installed before super.onCreate.
        installSplashScreen()
        super.onCreate(savedInstanceState)

        handleDialIntent(intent)

        checkPermission()

        setContent {
            AmadzTheme {
                val contacts by vm.contacts.collectAsState()
                val callLog by vm.callLogs.collectAsState()
                val currentPhoneNumber by phoneNumberState

                Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
                    MainNavGraph(
                        contacts = contacts,
                        callLog = callLog,
                        onToggleFavourite = vm::toggleFavourite,
                        initialPhoneNumber = currentPhoneNumber,
                        onLoadCallLogPage = vm::loadNextPage,
                    )
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleDialIntent(intent)
    }

    private fun handleDialIntent(intent: Intent) {
        if (intent.action == Intent.ACTION_DIAL || intent.action == Intent.ACTION_VIEW) {
            // For a tel:12345 URI the scheme-specific part is 12345; missing or blank data leaves
            // any earlier number in place.
            val number = intent.data?.schemeSpecificPart
            if (!number.isNullOrBlank()) {
                phoneNumberState.value = number
            }
        }
    }

    override fun onResume() {
        super.onResume()
        vm.reloadData()
    }

    private fun checkPermission() {
        if (!PermissionChecker.isDefaultPhoneApp(this)) {
            startActivity(Intent(this, OnboardingActivity::class.java))
            // Closes this activity so onboarding replaces it, and the return skips the permission
            // request below.
            finish()
            return
        }
        if (!PermissionChecker.hasAllPermissions(this)) {
            permissionLauncher.launch(
                arrayOf(
                    Manifest.permission.CALL_PHONE,
                    Manifest.permission.READ_CALL_LOG,
                    Manifest.permission.READ_CONTACTS,
                    Manifest.permission.WRITE_CONTACTS,
                )
            )
        }
    }
}
