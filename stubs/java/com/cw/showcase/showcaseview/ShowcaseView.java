/* Stand-in for the ShowcaseView guide overlay (com.cw.showcase, not served): ShowcaseView, a dimmed layer over the whole
 * window that shows guide images and tells its listener when it shows and when it is touched away. */
package com.cw.showcase.showcaseview;

import android.app.Activity;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class ShowcaseView extends FrameLayout {

    private final Activity activity;
    private boolean dismissOnTouch;
    private final List<ShowcaseListener> listeners = new ArrayList<>();

    private ShowcaseView(Activity activity) {
        super(activity);
        this.activity = activity;
        setBackgroundColor(0xb0000000);
    }

    /** Adds the overlay over the activity's window. */
    public void show() {
        if (getParent() == null) {
            ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                    new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            for (ShowcaseListener listener : listeners) {
                listener.onDisplay(this);
            }
        }
    }

    /** Takes the overlay off the window; does nothing when it is already off. */
    public void removeFromWindow() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dismissOnTouch && event.getActionMasked() == MotionEvent.ACTION_UP) {
            for (ShowcaseListener listener : new ArrayList<>(listeners)) {
                listener.onDismiss(this);
            }
        }
        return true;
    }

    public interface ShowcaseListener {
        void onDisplay(ShowcaseView showcaseView);

        void onDismiss(ShowcaseView showcaseView);
    }

    public static class Builder {

        private final ShowcaseView view;

        public Builder(Activity activity) {
            view = new ShowcaseView(activity);
        }

        public Builder setDismissOnTouch(boolean dismissOnTouch) {
            view.dismissOnTouch = dismissOnTouch;
            return this;
        }

        /**
         * Adds a guide image at x, y (dp from the top left) in its size times scale; centred in the window when
         * center is true.
         */
        public Builder addImage(int drawableRes, float x, float y, float scale, boolean center) {
            ImageView image = new ImageView(view.getContext());
            image.setImageResource(drawableRes);
            image.setScaleX(scale);
            image.setScaleY(scale);
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, center ? Gravity.CENTER : Gravity.TOP | Gravity.START);
            float density = view.getResources().getDisplayMetrics().density;
            if (!center) {
                params.leftMargin = (int) (x * density);
                params.topMargin = (int) (y * density);
            }
            view.addView(image, params);
            return this;
        }

        public Builder addShowcaseListener(ShowcaseListener listener) {
            view.listeners.add(listener);
            return this;
        }

        public ShowcaseView build() {
            return view;
        }
    }
}
