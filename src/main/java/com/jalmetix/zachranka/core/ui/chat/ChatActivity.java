/*
 * Hosts a chat web page in a WebView whose URL comes from the intent by way of the chat module and
 * presenter. onCreate sets up a back-confirmation dialog, a progress HUD and the WebView clients,
 * then starts the presenter, which sets the title and later calls showMessage to load the page.
 * chatUrl is the shared state: showMessage sets it, the page callbacks match the main page against
 * it by exact string, and isChatOrigin grants geolocation, camera and other page permission
 * requests only to its scheme, host and port. A load error on the main page shows a dialog, and
 * closing that dialog in any way finishes the activity.
 */
package com.jalmetix.zachranka.core.ui.chat;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.accessibility.AccessibilityEvent;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;

import butterknife.BindView;
import butterknife.OnClick;

import app.report.DialogFactory;
import app.AppComponentHolder;
import base.BaseActivity;
import chat.ChatView;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.wang.avi.AVLoadingIndicatorView;
import app.injection.ProviderMembersInjector;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;
import hu.mentok.eletmento.R;
import com.tbruyelle.rxpermissions3.RxPermissions;
import resources.ResourceProvider;

public class ChatActivity
        extends BaseActivity
        implements ChatView {


    /**
     * FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing instance in the task instead
     * of stacking another copy on top of them.
     */
    public static Intent createIntent(Context packageContext, String url) {
        Intent ret = new Intent(packageContext, ChatActivity.class);
        ret.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ret.putExtra("chatUrl", url);

        return ret;
    }

    ChatPresenter presenter;

    ResourceProvider resourceProvider;

    @BindView(R.id.webview_chat) WebView webView;

    @BindView(R.id.textview_chat_title) TextView titleTextView;

    @OnClick public void onBack() {
        getOnBackPressedDispatcher().onBackPressed();
    }

    /*
    ###############################################################################################
    ## from BaseActivity
    ###############################################################################################
    */

    @Override public int getLayoutResId() {
        return R.layout.activity_chat;
    }

    @Override public void injectDependencies() {
        String chatUrl = getIntent().getStringExtra("chatUrl");
        ProviderMembersInjector chatComponent = AppComponentHolder.getInstance().getAppComponent()
                .createChat(new ChatSubcomponent.ChatModule(this, chatUrl));
        chatComponent.injectProvider(this);
        activityComponent = chatComponent;
    }

    @Override protected void applyConfiguration(Configuration newConfig) {
        super.applyConfiguration(newConfig);
        titleTextView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                Math.min(
                        resourceProvider.getDimension(R.dimen.textsize_toolbar_title),
                        resourceProvider.getDimension(R.dimen.textsize_toolbar_titlemax) / newConfig.fontScale));
    }

    /*
    ###############################################################################################
    ## from AppCompatActivity
    ###############################################################################################
    */

    private KProgressHUD progressHud;
    /**
     * Stays null until showMessage runs. Until then no page matches it, and isChatOrigin denies
     * everything.
     */
    private String chatUrl;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupWebView();

        presenter.start(this);
    }

    @Override protected void onDestroy() {
        super.onDestroy();

        presenter.detachView();
    }

    /**
     * Returns the activity itself, which the back dialog uses as its context.
     */
    @Override public BaseActivity getPresenter() {
        return this;
    }

    private void setupWebView() {
        // An enabled callback intercepts back so the user must confirm leaving. confirmBack
        // removes the callback before dispatching back again; without remove the dispatch would
        // land here and open the dialog again.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override public void handleOnBackPressed() {
                DialogFactory.createDialog(getPresenter())
                        .title(R.string.chat_alertpagedismiss)
                        .content(R.string.chat_alertpagedismissmessage)
                        .positiveText(R.string.general_alertactionyes)
                        .negativeText(R.string.chat_alertactionback)
                        .onPositive(this::confirmBack)
                        .show();
            }

            private void confirmBack(MaterialDialog dialog, DialogAction which) {
                remove();
                getOnBackPressedDispatcher().onBackPressed();
            }
        });

        setupLayout();

        // Loading indicator shown inside the progress HUD
        @SuppressLint("InflateParams") AVLoadingIndicatorView circle = (AVLoadingIndicatorView)
                LayoutInflater.from(ChatActivity.this).inflate(R.layout.layout_general_indicatorview, null, false);

        // Built here so permission prompts are tied to this activity.
        permissionsRequester = new RxPermissions(this);

        // Built up front but only shown when the main page starts loading.
        progressHud = KProgressHUD.create(this)
                .setLabel(resourceProvider.getString(R.string.chat_activityindicatorinitialloading))
                .setCustomView(circle);

        // These settings let the page run scripts, keep DOM storage, play media without a tap and
        // ask for location. Location requests still go through ChatWebChromeClient's origin check.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.getSettings().setGeolocationEnabled(true);

        webView.setWebViewClient(new ChatWebViewClient());

        webView.setWebChromeClient(new ChatWebChromeClient());
    }

    private RxPermissions permissionsRequester;

    private class ChatWebViewClient extends WebViewClient {

        /*
        ##################
        FOR ANNOUNCING PAGE CHANGE
         */

        private void sendWebViewAccessibilityEvent() {
            // Runs one second after loading ends, so the view may already have been cleared by
            // unbinding.
            if (null != webView) {
                webView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            }
        }

        /**
         * Only an exact string match with chatUrl counts, so other pages finishing leave the HUD
         * as it is.
         */
        @Override public void onPageFinished(WebView view, String url) {
            if (url.equals(chatUrl)) {
                progressHud.dismiss();
                new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper())
                        .postDelayed(this::sendWebViewAccessibilityEvent, 1000);
            }
        }

        @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // The isActive and isFinishing checks keep the HUD from being shown over a screen that
            // is going away.
            if (url.equals(chatUrl) && isActive && ! isFinishing()) {
                progressHud.show();
            }
        }

        /**
         * Returning false lets the WebView load every navigation itself instead of handing it to
         * another app.
         */
        @Override public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return false;
        }

        /**
         * Errors for subresources or other URLs are ignored; only a failure of the main chat URL
         * ends the session.
         */
        @Override public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            if (request.getUrl().toString().equals(chatUrl)) {
                progressHud.dismiss();
                new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper())
                        .postDelayed(this::scheduleLoadError, 500);
            }
        }
        private void scheduleLoadError() {
            // The error is posted with a Handler on the current looper, so the dialog is forced
            // onto the UI thread here.
            runOnUiThread(ChatActivity.this::showLoadErrorDialog);
        }

    }

    private class ChatWebChromeClient extends WebChromeClient {
        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // A null or foreign origin is refused. The last argument, false, means the answer is
            // not remembered, so the page is asked again next time.
            boolean allowed = origin != null && isChatOrigin(Uri.parse(origin));
            callback.invoke(origin, allowed, false);
        }

        /**
         * Requests from other origins are denied at once. Requests from the chat origin move to
         * the UI thread to prompt for system permissions.
         */
        @Override public void onPermissionRequest(PermissionRequest request) {
            if (!isChatOrigin(request.getOrigin())) {
                request.deny();
                return;
            }
            runOnUiThread(() -> requestMediaPermissions(request));
        }

        private void requestMediaPermissions(PermissionRequest request) {
            // RxPermissions emits a single Boolean that is true only when every listed permission
            // is granted. That answer decides the whole request.
            permissionsRequester.request(
                    Manifest.permission.CAMERA,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION)
                    .subscribe(
                            granted -> grantOrDeny(request, granted),
                            error -> denyOnError(request, error));
        }

        @SuppressLint("CheckResult") private static void grantOrDeny(PermissionRequest request, Boolean granted) throws Throwable {
            if (granted) {
                request.grant(request.getResources());
            } else {
                request.deny();
            }
        }

        /**
         * Any error denies the request, so the page never waits on an unanswered request.
         */
        private static void denyOnError(PermissionRequest request, Throwable throwable) throws Throwable {
            request.deny();
        }
    }

    /**
     * Scheme and host are compared without regard to case, and ports must be equal. A chat URL
     * with no explicit port has port -1, so an origin that spells out port 443 does not match.
     */
    private boolean isChatOrigin(Uri origin) {
        if (origin == null || chatUrl == null) {
            return false;
        }
        Uri chat = Uri.parse(chatUrl);
        return chat.getScheme() != null && chat.getScheme().equalsIgnoreCase(origin.getScheme())
                && chat.getHost() != null && chat.getHost().equalsIgnoreCase(origin.getHost())
                && chat.getPort() == origin.getPort();
    }

    /**
     * The OK button and the dismiss listener both finish the activity, so a load error always
     * leads out of the chat screen.
     */
    private void showLoadErrorDialog() {
        DialogFactory.createDialog(this)
                .title(R.string.chat_alertpageloadingerror)
                .content(R.string.chat_alertloadingerrormessage)
                .positiveText(R.string.general_alertactionok)
                .onPositive(this::onLoadErrorOk)
                .dismissListener(this::onLoadErrorDismissed)
                .show();
    }

    private void onLoadErrorOk(MaterialDialog dialog, DialogAction which) {
        finishAfterTransition();
    }
    private void onLoadErrorDismissed(DialogInterface dialog) {
        finishAfterTransition();
    }

    /*
    ###############################################################################################
    ## from ChatView
    ###############################################################################################
    */

    @Override
    public void showError(String message) {
        // The presenter also uses this to show the normal chat title, setting both the window
        // title and the visible title view.
        setTitle(message);
        titleTextView.setText(message);
    }

    @Override public void showMessage(String url) {
        // Stored before loading so the page callbacks, which compare against chatUrl, recognise
        // this URL as the main page.
        chatUrl = url;
        webView.loadUrl(url);
    }
}
