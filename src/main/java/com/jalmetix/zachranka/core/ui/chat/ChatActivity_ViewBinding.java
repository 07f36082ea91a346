/*
 * Binds the chat activity's WebView and title fields from its layout and attaches a debounced
 * click listener on the back view that calls onBack. unbind clears those fields and the listener,
 * and throws if called a second time.
 */
package com.jalmetix.zachranka.core.ui.chat;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import hu.mentok.eletmento.R;

public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  private View backView;

  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview_chat, "field 'webView'", WebView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_chat_title, "field 'titleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_chat_back, "method 'onBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    ChatActivity target = this.target;
    // target is nulled on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.titleTextView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
