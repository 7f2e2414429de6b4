// Stand-in for AgentWeb (com.just.agentweb): the page callbacks an AgentWeb page hands to its WebView.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
