package app.styleable;

public final class StyleableAttrs {
}
