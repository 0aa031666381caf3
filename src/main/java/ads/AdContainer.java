package ads;

/**
 * Lifecycle of an embedded ad: load, measure, pause, resume and destroy.
 */
public interface AdContainer {

    interface AdContainerCallback {
    }

    void destroy();

    void load();

    void measure(int i, int i2);

    void pause();

    void resume();
}
