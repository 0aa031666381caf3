/*
 * Turns the first two pointers of a touch stream into a rotation angle and a midpoint and feeds
 * them to a listener. A second finger going down starts tracking, and begin decides whether
 * rotation is reported. Each move then recomputes the angle through updateAngles and calls
 * onRotating. A pointer up or a cancel stops tracking and calls end if rotating. The public fields
 * are the state the listener reads from the handler it receives.
 */
package app.bitmap;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Tracks a two-finger rotation gesture and reports its start, progress and end
 * to a {@link RotationListener}.
 */
public class RotationGestureHandler {

    public boolean tracking;
    public boolean rotating;

    public float currentAngle;
    public float previousAngle;
    public float deltaAngle;
    public float midX;
    public float midY;

    public float pressureSum;
    public float startPressureSum;

    public final RotationListener listener;

    public RotationGestureHandler(Context context, RotationListener listener) {

        context.getApplicationContext();
        this.listener = listener;
    }


    /**
     * The angle is atan2 of the vector from pointer 0 to pointer 1, in radians from -π to π.
     * deltaAngle is the change since the previous call, and midX and midY are the fingers'
     * midpoint.
     */
    private void updateAngles(MotionEvent event) {

        float point0X = event.getX(0);
        float point0Y = event.getY(0);
        float point1X = event.getX(1);
        float point1Y = event.getY(1);
        previousAngle = currentAngle;
        currentAngle = (float)Math.atan2(point1Y - point0Y, point1X - point0X);
        deltaAngle = currentAngle - previousAngle;
        midX = (point0X + point1X) / 2;
        midY = (point0Y + point1Y) / 2;
    }

    public final boolean onTouchEvent(MotionEvent event) {

        boolean listenerWantsToContinue = false;
        int action = event.getAction();

        if (!tracking) {

            if((action & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_POINTER_DOWN) {

                // second finger down: start tracking the rotation
                float point0X = event.getX(0);
                float point0Y = event.getY(0);
                float point1X = event.getX(1);
                float point1Y = event.getY(1);
                float startAngle = (float)Math.atan2(point1Y - point0Y, point1X - point0X);

                pressureSum = event.getPressure(0) + event.getPressure(1);
                pressureSum = 0;

                this.updateAngles(event);
                this.tracking = true;

                listenerWantsToContinue = listener.begin(this);
                // If begin returns false, tracking stays on but no onRotating or end calls are
                // made until the gesture stops.
                this.rotating = listenerWantsToContinue;
            }
        }

        else switch (action & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_MOVE:

                if(this.rotating) {

                    // Compares this move's combined pressure with the previous event's, and a drop
                    // to two thirds or less skips the update: 1.2 then 0.6 gives 0.5. Skipped
                    // moves don't advance the angle, so the next accepted delta spans them.
                    startPressureSum = pressureSum;
                    pressureSum = event.getPressure(0) + event.getPressure(1);

                    boolean accurateReportedMovements = pressureSum / startPressureSum > 0.67F;
                    if(accurateReportedMovements) {

                        this.updateAngles(event);
                        listenerWantsToContinue = listener.onRotating(this);
                    }
                }

                break;

            case MotionEvent.ACTION_CANCEL:

                this.tracking = false;
                if(this.rotating) {

                    this.rotating = false;
                    listener.end(this);
                }
                break;

            case MotionEvent.ACTION_POINTER_UP:

                this.tracking = false;
                if(this.rotating) {

                    this.rotating = false;
                    listener.end(this);
                }

                // Takes the lifted pointer's index from the action bits and puts the midpoint on
                // the other of the first two fingers: lifting index 0 leaves index 1, and any
                // other index leaves index 0.
                int removedPointerIndex = (action & MotionEvent.ACTION_POINTER_ID_MASK) >> MotionEvent.ACTION_POINTER_ID_SHIFT;
                int pointer1 = 0;
                if(removedPointerIndex == 0) {
                    pointer1 = 1;
                }

                this.midX = event.getX(pointer1);
                this.midY = event.getY(pointer1);
                break;
        }

        return true;
    }

    public interface RotationListener {

        boolean begin(RotationGestureHandler detector);

        boolean onRotating(RotationGestureHandler detector);

        void end(RotationGestureHandler detector);
    }

    /**
     * Accepts every gesture and ignores its end.
     */
    public static class NullRotationListener implements RotationListener {

        public boolean begin(RotationGestureHandler detector) {
            return true;
        }

        public boolean onRotating(RotationGestureHandler detector) {
            return true;
        }

        public void end(RotationGestureHandler detector) {
        }
    }
}
