/*
 * Shows a URL in a WebView under a top bar whose back icon pops the navigation stack. Two
 * remembered states, loading and error, are handed to BillingWebViewClient. The screen reads both
 * states on each recomposition and lays a centered spinner or error text over the page.
 */
package com.raltero.app.ui

import android.annotation.SuppressLint
import android.webkit.WebView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavController

/**
 * The in-app web page of the billing H5 pages (payment, coupons, plans, promotions): a top bar
 * with the title and back, the page in a WebView kept to the billing hosts by
 * [BillingWebViewClient], a spinner while it loads and the client's error text.
 */
@SuppressLint("SetJavaScriptEnabled")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun h5WebScreen(navController: NavController, url: String, title: String) {
    // Starts as true, so the spinner shows before the client has reported any page event.
    val loading = remember { mutableStateOf(true) }
    // An empty string means no error; the check below shows the text only when this is non-empty.
    val error = remember { mutableStateOf("") }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(title) },
                navigationIcon = { IconButton(onClick = { navController.popBackStack() }, content = BillingScreensLambda1) },
            )
        }
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            // AndroidView calls factory only when it creates the view, and no update block is
            // given. loadUrl therefore runs once, and a later url argument doesn't reload the
            // page.
            AndroidView(
                factory = { ctx ->
                    WebView(ctx).apply {
                        // JavaScript and DOM storage are both switched on before the client is set
                        // and the first load starts.
                        settings.javaScriptEnabled = true
                        settings.domStorageEnabled = true
                        webViewClient = BillingWebViewClient(loading, error)
                        loadUrl(url)
                    }
                },
                modifier = Modifier.fillMaxSize(),
            )
            if (loading.value) CircularProgressIndicator(Modifier.align(Alignment.Center))
            if (error.value.isNotEmpty()) {
                // Spinner and error are independent checks, so both can appear together, centered
                // over the page.
                Text(error.value, color = MaterialTheme.colorScheme.error, modifier = Modifier.align(Alignment.Center).padding(16.dp))
            }
        }
    }
}
