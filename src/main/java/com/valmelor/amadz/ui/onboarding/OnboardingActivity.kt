/*
 * Shows a message and a button that launches the system request for the dialer role through an
 * activity result launcher. Any result other than RESULT_OK leaves this screen up, so the user can
 * try again.
 */
package com.valmelor.amadz.ui.onboarding

import android.app.role.RoleManager
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.valmelor.amadz.MainActivity
import com.valmelor.amadz.R
import com.valmelor.amadz.ui.theme.AmadzTheme

/**
 * Asks the system to make this app the default phone app, then opens MainActivity.
 */
class OnboardingActivity : ComponentActivity() {

    /**
     * Registered as a property initializer, so registration happens before the activity starts, as
     * the Activity Result API requires.
     */
    private val roleLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            startActivity(Intent(this, MainActivity::class.java))
            // Finishing takes this screen off the back stack.
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AmadzTheme {
                Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
                    Column(
                        modifier = Modifier.padding(24.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The app's name comes from resources, so the message follows its
                        // localisation.
                        Text(stringResource(R.string.app_name) + " must be your default phone app to make and manage calls.")
                        Button(onClick = { roleLauncher.launch(requestDialerRole()) }) {
                            Text("Set as default phone app")
                        }
                    }
                }
            }
        }
    }

    /**
     * RoleManager exists from API 29; the !! throws if the service is absent.
     */
    private fun requestDialerRole(): Intent =
        getSystemService(RoleManager::class.java)!!.createRequestRoleIntent(RoleManager.ROLE_DIALER)
}
