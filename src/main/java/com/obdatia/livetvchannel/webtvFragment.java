/*
 * Shows a web page whose address is passed in as an argument, inside a WebView with JavaScript,
 * DOM storage and file access turned on. The address travels through the fragment's argument
 * Bundle under the key "link" and is read back in onCreateView, which builds the view, a progress
 * dialog and a WebViewClient. The client shows the dialog when a page starts loading; when the
 * page finishes, it dismisses the dialog and shows a StartApp ad. onDestroyView also dismisses the
 * dialog when the view goes away.
 */
package com.obdatia.livetvchannel;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.startapp.sdk.adsbase.StartAppAd;

public class webtvFragment extends Fragment {
    String link;
    WebView web;
    ProgressDialog progressDialog;

    public webtvFragment() {

    }

    /**
     * The address is kept in the argument Bundle, not only in a field, so it is still there when
     * the system recreates the fragment through the empty constructor.
     */
    public webtvFragment(String link) {
        setArguments(new Bundle());
        getArguments().putString("link", link);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // This needs arguments that the one-argument constructor set up; with the empty
        // constructor and no setArguments call, getArguments() returns null and this line throws.
        link = getArguments().getString("link");
        // Inflate the layout for this fragment
        View layout = inflater.inflate(R.layout.fragment_webtv, container, false);
        web = layout.findViewById(R.id.webview);

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle("Video Loading");
        progressDialog.setMessage("Please Wait...");
        progressDialog.create();


        web.getSettings().getJavaScriptEnabled();
        web.getSettings().getCacheMode();
        web.getSettings().getJavaScriptCanOpenWindowsAutomatically();
        web.getSettings().getMediaPlaybackRequiresUserGesture();
        web.getSettings().setMediaPlaybackRequiresUserGesture(true);
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().getAllowUniversalAccessFromFileURLs();
        web.getSettings().getCacheMode();
        web.getSettings().setAllowFileAccess(true);
        web.getSettings().getBlockNetworkImage();
        web.getSettings().getLoadsImagesAutomatically();
        web.getSettings().setDomStorageEnabled(true);
        web.loadUrl(link);

        web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressDialog.show();
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressDialog.dismiss();
                // This runs after every page that finishes loading, so each navigation inside the
                // WebView can show another ad.
                StartAppAd.showAd(getActivity());
                super.onPageFinished(view, url);
            }
        });
        return layout;
    }

    @Override
    public void onDestroyView() {
        // The dialog is dismissed here so it does not stay on screen after the view it belongs to
        // is gone.
        progressDialog.dismiss();
        super.onDestroyView();
    }
}
