package fonts;

public final class FontLoader {
}
