/*
 * A row with a text label and a color swatch; create inflates the layout and caches both child
 * views, which setColor and setText write to directly.
 */
package com.appspot.swisscodemonkeys.effects.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources.IdResources;
import app.ids.LayoutIds;

public class ColorParameterButton extends LinearLayout {
    public TextView labelView;
    public View colorView;

    /**
     * The cast needs the inflated layout's root to be this class, and only instances built here
     * have labelView and colorView set; otherwise setColor and setText hit null fields.
     */
    public static ColorParameterButton create(Context context) {
        ColorParameterButton button = (ColorParameterButton) LayoutInflater.from(context).inflate(LayoutIds.color_parameter_button, null);
        button.labelView = button.findViewById(IdResources.label);
        button.colorView = button.findViewById(IdResources.colorView);
        return button;
    }

    public ColorParameterButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color) {
        colorView.setBackgroundColor(color);
    }

    public void setText(String text) {
        labelView.setText(text);
    }
}
