/*
 * A loading dialog that inflates the layout passed to its constructor, finds the ImageView with id
 * main and plays the load_anim animation on it each time the dialog is shown; dismissing stops the
 * animation. The view and animation are only assigned in onCreate, which Dialog.show runs on first
 * display before the startAnimation call here.
 */
package com.sylavex.lawwisdom.Base.DialogBase;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.sylavex.lawwisdom.R;

public class LoadDialog extends Dialog {
    private ImageView linearLayout;
    private Animation animation;
    private int buju;

    public LoadDialog(Context context, int style, int buju) {
        super(context, style);
        this.buju = buju;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(buju);
        linearLayout = (ImageView) findViewById(R.id.main);
        animation = AnimationUtils.loadAnimation(getContext(), R.anim.load_anim);//加载动画资源文件
    }

    public void show() {
        super.show();
        linearLayout.startAnimation(animation);
    }

    public void dismiss() {
        super.dismiss();
        // The animation is still null if the dialog was never shown, because only onCreate assigns
        // it.
        if (animation != null) {
            animation.cancel();
        }
    }

}
