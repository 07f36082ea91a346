package launcher;

public abstract class BaseLauncherActivity extends base.BaseActivity {
}
