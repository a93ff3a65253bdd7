/*
 * Logs WebView page and resource events through CommonUtils.log and keeps the base WebViewClient
 * behavior, because each override calls super first. Only onPageFinished can be overridden again;
 * the other callbacks are final.
 */
package app.ui2;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.ui.credits.CommonUtils;

import java.io.InputStream;
import java.util.Map;

public abstract class LoggingWebViewClient extends WebViewClient {
    @Override // android.webkit.WebViewClient
    public final void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
        CommonUtils.log("Load Resources: " + url);
    }

    @Override // android.webkit.WebViewClient
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        CommonUtils.log("Page Finished: " + url);
    }

    @Override // android.webkit.WebViewClient
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        CommonUtils.log("Page Started: " + url);
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Request and error are appended through their string forms, so null values print as null.
        CommonUtils.log("WebView: " + request + "\n " + error);
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        // Each detail is read only when its object is non-null, so a missing request or response
        // logs null fields instead of throwing.
        Uri url = request != null ? request.getUrl() : null;
        String method = request != null ? request.getMethod() : null;
        Map<String, String> requestHeaders = request != null ? request.getRequestHeaders() : null;
        InputStream data = errorResponse != null ? errorResponse.getData() : null;
        String statusText = errorResponse != null ? errorResponse.getReasonPhrase() : null;
        StringBuilder sb = new StringBuilder();
        sb.append("WebView: ");
        sb.append(url);
        sb.append("  ");
        sb.append(method);
        sb.append(" ");
        sb.append(requestHeaders);
        sb.append(" ");
        // The response body stream is appended as an object, so the log shows its toString rather
        // than its bytes, and the stream itself is never read.
        sb.append(data);
        sb.append(" ");
        sb.append(statusText);
        CommonUtils.log(sb.toString());
    }
}
