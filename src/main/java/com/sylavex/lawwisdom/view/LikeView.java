/*
 * An image view fixed to the hot icon whose look shows the heated state: setHotTop marks it
 * selected and fully opaque for "1", dims it to 40% otherwise, and forwards clicks to the HotTop.
 */
package com.sylavex.lawwisdom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.sylavex.lawwisdom.R;

/**
 * 热度按钮：今天已点过（isHeated 为 "1"）时图标为亮色，否则为淡色；点击交给 HotTop，次数由服务器判定
 */
public class LikeView extends AppCompatImageView {

    public interface HotTop {
        void click();
    }

    public LikeView(Context context) {
        this(context, null);
    }

    public LikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageResource(R.drawable.icon_attention_hot);
    }

    public void setHotTop(final HotTop hotTop, String isHeated) {
        // Any value other than "1", null included, counts as not heated.
        boolean heated = "1".equals(isHeated);
        setSelected(heated);
        setAlpha(heated ? 1f : 0.4f);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hotTop != null) {
                    hotTop.click();
                }
            }
        });
    }
}
