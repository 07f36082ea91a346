package language;

public class LanguageManager {
}
