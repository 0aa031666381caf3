package ads;

/**
 * Lifecycle of an embedded ad: load, measure, pause, resume and destroy.
 */
public interface AdContainer {

    /** The view that shows the ad, as its controller sees it. */
    interface AdContainerCallback {
        android.content.Context getContext();

        boolean isInEditMode();

        /** Takes the size from two EXACTLY measure specs. */
        void setMeasuredDimension(int widthSpec, int heightSpec);

        /** Posts the task, dropping an earlier post of it. */
        void repost(Runnable task);

        boolean isVisible();

        void setAdView(android.view.View view, android.widget.FrameLayout.LayoutParams params);

        int getWidth();

        int getHeight();
    }

    void destroy();

    void load();

    void measure(int widthMeasureSpec, int heightMeasureSpec);

    void pause();

    void resume();
}
