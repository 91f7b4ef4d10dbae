/*
 * Lets a view be dragged with one finger while still reacting to a plain tap. A down event stores
 * the offset from the touch point to the view's position, each move places the view at the finger
 * plus that offset, and an up event clicks the view only when no move came after the down. The
 * offsets and the last action are instance state carried from one event to the next.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

public class DragTouchListener implements View.OnTouchListener {

    /**
     * All four branches of onTouch run the same code, so this value does not change behavior.
     */
    public final int info;
    /**
     * View position minus raw screen touch position, fixed at the last down event; raw coordinates
     * keep it valid while the view itself moves.
     */
    public int offsetX;
    public int offsetY;
    /**
     * Holds only DOWN or MOVE; an up event does not reset it, but the next down overwrites it.
     */
    public int lastAction;

    public DragTouchListener(int info) {
        this.info = info;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch(info){
            default:{
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Example: view x 100 and touch at raw x 130 give offsetX -30; a move to
                        // raw x 180 puts the view at 150, keeping the finger 30 pixels into it.
                        // Both values are truncated to int first, so fractions are dropped.
                        offsetX = (int) view.getX() - (int) event.getRawX();
                        offsetY = (int) view.getY() - (int) event.getRawY();
                        lastAction = event.getAction();
                        break;
                    case MotionEvent.ACTION_UP:
                        // A single move event, however small, cancels the tap. Cancel and pointer
                        // actions from getAction() land in the default branch, so a cancelled
                        // gesture never clicks.
                        if (lastAction == MotionEvent.ACTION_DOWN)
                            view.performClick();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        view.setX(event.getRawX() + offsetX);
                        view.setY(event.getRawY() + offsetY);
                        lastAction = event.getAction();
                        break;
                    default:
                        break;
                }
                // The event is consumed: the view's own handling would click a second time on
                // release, and after a drag as well.
                return true;
            }
            case 2:{
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        offsetX = (int) view.getX() - (int) event.getRawX();
                        offsetY = (int) view.getY() - (int) event.getRawY();
                        lastAction = event.getAction();
                        break;
                    case MotionEvent.ACTION_UP:
                        if (lastAction == MotionEvent.ACTION_DOWN)
                            view.performClick();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        view.setX(event.getRawX() + offsetX);
                        view.setY(event.getRawY() + offsetY);
                        lastAction = event.getAction();
                        break;
                    default:
                        break;
                }
                return true;
            }
            case 3:{
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        offsetX = (int) view.getX() - (int) event.getRawX();
                        offsetY = (int) view.getY() - (int) event.getRawY();
                        lastAction = event.getAction();
                        break;
                    case MotionEvent.ACTION_UP:
                        if (lastAction == MotionEvent.ACTION_DOWN)
                            view.performClick();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        view.setX(event.getRawX() + offsetX);
                        view.setY(event.getRawY() + offsetY);
                        lastAction = event.getAction();
                        break;
                    default:
                        break;
                }
                return true;
            }
            case 1:{
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        offsetX = (int) view.getX() - (int) event.getRawX();
                        offsetY = (int) view.getY() - (int) event.getRawY();
                        lastAction = event.getAction();
                        break;
                    case MotionEvent.ACTION_UP:
                        if (lastAction == MotionEvent.ACTION_DOWN)
                            view.performClick();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        view.setX(event.getRawX() + offsetX);
                        view.setY(event.getRawY() + offsetY);
                        lastAction = event.getAction();
                        break;
                    default:
                        break;
                }
                return true;
            }
        }
    }
}
