package base;

public abstract class ServiceBase extends android.content.BroadcastReceiver {
}
