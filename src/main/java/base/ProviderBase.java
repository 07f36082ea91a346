package base;

public abstract class ProviderBase extends android.app.Service {
}
