package app.core;

/**
 * The screens' base: BaseActivity's lifecycle helper on an AppCompat activity.
 */
public abstract class BaseActivity2 extends BaseActivity {
    public boolean autoSetup = true;
}
