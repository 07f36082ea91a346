package base;

public abstract class ModuleBase extends androidx.appcompat.app.AppCompatActivity {
}
