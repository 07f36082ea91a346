// Stand-in for the unserved keyboard-visibility library: the listener of KeyboardVisibilityEvent.
package net.yslibrary.android.keyboardvisibilityevent;

public interface KeyboardVisibilityEventListener {
    void onVisibilityChanged(boolean isOpen);
}
