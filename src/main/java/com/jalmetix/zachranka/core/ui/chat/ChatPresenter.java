/*
 * Chooses the chat title from the URL and the demo flag, then shortly afterwards tells the view to
 * load the URL. After that it reloads whenever a StringMessageH with text arrives on the default
 * EventBus while a view is attached. start registers with the bus and detachView unregisters
 * before detaching, so the two must be paired, because EventBus rejects a second registration of
 * the same subscriber.
 */
package com.jalmetix.zachranka.core.ui.chat;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Keep;

import chat.ChatView;
import app.flags.FeatureFlags;
import app.message.StringMessageH;
import hu.mentok.eletmento.R;
import presenter.StyledPresenter;
import resources.ResourceProvider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatPresenter
        extends StyledPresenter<ChatView> {

    /**
     * Injected from the intent, and later replaced by any StringMessageH event that carries text.
     */
    String chatUrl;
    ResourceProvider resourceProvider;

    @Override
    public void detachView() {
        EventBus.getDefault().unregister(this);

        super.detachView();
    }

    public void start(ChatView view) {
        super.attachView(view);
        EventBus.getDefault().register(this);

        view.showError(getTitleForUrl());
        // The URL loads 300 ms after the title is shown, on the current thread's looper or the
        // main looper.
        new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper())
                .postDelayed(this::loadUrl, 300);
    }

    private void loadUrl() {
        // The view may have detached during the 300 ms delay, in which case nothing is loaded.
        if (isViewAttached()) {
            this.getView().showMessage(chatUrl);
        }
    }

    private String getTitleForUrl() {
        // Demo mode overrides the URL check. Otherwise a path such as "/video-chat/abc" gets the
        // video title, while "/chat" or a URL with no path gets the plain title.
        if (FeatureFlags.isDemo()) {
            return resourceProvider.getString(R.string.chat_titledemo);
        }
        Uri uri = Uri.parse(chatUrl);
        return (uri.getPath() != null && uri.getPath().startsWith("/video-chat"))
                    ? resourceProvider.getString(R.string.chat_titlevideo)
                    : resourceProvider.getString(R.string.chat_title);
    }

    /*
    ###############################################################################################
    ## EventBus.Listener
    ###############################################################################################
    */

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep public void onMessageEvent(StringMessageH event) {
        // Events with null text are ignored. Storing the URL first keeps later title and load
        // logic using the newest address.
        if (event.text != null && isViewAttached()) {
            chatUrl = event.text;
            getView().showMessage(chatUrl);
        }
    }
}
