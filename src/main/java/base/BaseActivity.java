package base;

public abstract class BaseActivity extends androidx.appcompat.app.AppCompatActivity {
}
