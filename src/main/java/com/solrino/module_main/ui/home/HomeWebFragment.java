/*
 * Hosts one tab's page in a WebView and tracks whether its main frame loaded. The url comes from
 * the path argument set by newInstance or from loadUrl, which may be called before the view exists
 * and is then applied in onCreateView. The WebViewClient maintains two flags that isLoadSuccess
 * reads, and callJs runs script in the page. The listener is shared by every instance, and bridge
 * calls reach it on the main thread.
 */
package com.solrino.module_main.ui.home;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.solrino.module_main.databinding.MainBlankFragmentBinding;

/**
 * The web page of a home tab. The page's touches and its "android" JavaScript interface are
 * reported to the static PagingListener, so the host pager can stop paging while the page scrolls.
 */
public class HomeWebFragment extends Fragment {
    private static final String ARG_PATH = "path";
    private static final String ARG_STYLE = "style";
    private static PagingListener pagingListener;
    /**
     * Bound to the main looper so bridge calls, which arrive on another thread, reach the listener
     * there.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Non-null only between onCreateView and onDestroyView; loadUrl and callJs check it.
     */
    private MainBlankFragmentBinding binding;
    private String url;
    private boolean loadSuccess;
    private boolean loadError;

    public static HomeWebFragment newInstance(String path, String style) {
        HomeWebFragment fragment = new HomeWebFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PATH, path);
        args.putString(ARG_STYLE, style);
        fragment.setArguments(args);
        return fragment;
    }

    public static void setPagingListener(PagingListener listener) {
        pagingListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = MainBlankFragmentBinding.inflate(inflater, container, false);
        WebView webView = binding.webView;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Each new page clears both flags, so an earlier load's result is not reported for
                // this one.
                loadError = false;
                loadSuccess = false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // onPageFinished runs even after an error, so success is taken only when no error
                // came since onPageStarted.
                loadSuccess = !loadError;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // This overload gives no request, so any error it reports fails the load.
                loadError = true;
                loadSuccess = false;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Errors of subresources such as images are ignored; a main-frame error, or one
                // without a request, fails the load.
                if (request == null || request.isForMainFrame()) {
                    loadError = true;
                    loadSuccess = false;
                }
            }
        });
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (pagingListener != null) pagingListener.onTouch(v, event);
                // Returning false leaves the touch to the WebView, so scrolling and taps still
                // work.
                return false;
            }
        });
        // Exposed to the page as window.android; only methods annotated with JavascriptInterface
        // can be called from script.
        webView.addJavascriptInterface(new JsBridge(), "android");
        String toLoad = getUrl();
        if (!TextUtils.isEmpty(toLoad)) webView.loadUrl(toLoad);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /** Remembers the url and loads it now if the view exists, otherwise once it is created. */
    public void loadUrl(String url) {
        this.url = url;
        loadSuccess = false;
        loadError = false;
        // Without a view only the url is kept; onCreateView loads it through getUrl.
        if (binding != null && !TextUtils.isEmpty(url)) binding.webView.loadUrl(url);
    }

    /** The url this page loads: the last one given to loadUrl, else the "path" argument. */
    public String getUrl() {
        // The argument is read only while url is null, so once loadUrl has set it, even to an
        // empty string, the argument is ignored.
        if (url == null && getArguments() != null) url = getArguments().getString(ARG_PATH);
        return url;
    }

    public boolean isLoadSuccess() {
        return loadSuccess;
    }

    /** Calls function(type, json) in the page; json is a JSON object text. */
    public void callJs(String function, String type, String json) {
        if (binding != null) {
            // E.g. function onTab, type show and json {"a":1} run
            // javascript:onTab('show',{"a":1}). evaluateJavascript must be called on the main
            // thread, and no result is read.
            binding.webView.evaluateJavascript("javascript:" + function + "('" + type + "'," + json + ")", null);
        }
    }

    /** Methods the page calls as window.android.*; they run on a binder thread. */
    private static class JsBridge {
        @JavascriptInterface
        public void setPagingEnabled(final boolean enable) {
            // The null check runs in the posted task on the main thread, so a listener cleared in
            // between is not called.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (pagingListener != null) pagingListener.onPagingEnabled(enable);
                }
            });
        }

        @JavascriptInterface
        public void restorePaging() {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (pagingListener != null) pagingListener.onPagingRestore();
                }
            });
        }
    }

    public interface PagingListener {
        void onTouch(View v, MotionEvent event);

        void onPagingEnabled(boolean enable);

        void onPagingRestore();
    }
}
