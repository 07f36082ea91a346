package app.model4;

/**
 * The concrete type the type adapter builds. All checks live in SequenceItemBase.
 */
final class SequenceItemImpl extends AutoValueSequenceItem {
    /**
     * Package-private, so only app.model4 can create one; the arguments pass unchanged.
     */
    SequenceItemImpl(String number, String title) {
      super(number, title);
    }
}
