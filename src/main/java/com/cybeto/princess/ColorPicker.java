/*
 * Keeps the palette of colour buttons as a most-recently-used list and pushes the chosen colour
 * into the activity's paint view. The constructor gathers the buttons from the activity, registers
 * itself as each one's click listener and selects the first. A click or a call to selectColor
 * moves the matching button to the front of recent. When no button has the requested colour,
 * selectColor repaints the least recently used button with it. saveState and restoreState convert
 * the button colours plus the current colour to and from an int array.
 */
package com.cybeto.princess;

import android.view.View;

import com.google.a.a.a.au;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Vector;

public class ColorPicker implements View.OnClickListener {
    final PaintActivity activity;
    /**
     * Buttons ordered from most to least recently chosen; after each selection the head is the
     * current button.
     */
    private LinkedList<ColorButton> recent;
    /**
     * Buttons in the order collectAllColorButtons supplied them; saveState and restoreState rely
     * on this fixed order for their array indexes.
     */
    private Vector<ColorButton> buttons;
    private ColorButton current;
    
    public ColorPicker(PaintActivity activity) {
        this.activity = activity;
        buttons = new Vector<ColorButton>();
        recent = new LinkedList<ColorButton>();
        activity.collectAllColorButtons(buttons);
        // recent starts in the order collectAllColorButtons filled buttons, and its first button is
        // selected.
        recent.addAll(buttons);
        current = recent.getFirst();
        current.setSelected(true);
        for (ColorButton b : recent) {
            b.setOnClickListener(this);
        }
        applyColor();
    }
    
    /**
     * The clicked button is found again in recent by its colour, then moved to the front and its
     * colour applied.
     */
    private void selectButton(ColorButton button) {
        current = takeButton(button.getColor());
        recent.addFirst(current);
        applyColor();
    }
    
    // Removes the button with the given color from the recent list and marks only it as selected.
    private ColorButton takeButton(int color) {
        ColorButton ret = null;
        Iterator<ColorButton> it = recent.iterator();
        while (it.hasNext()) {
            ColorButton b = it.next();
            // Every button whose colour matches is removed and selected, so ret ends as the last
            // such button, or null when none matches.
            if (b.getColor() == color) {
                b.setSelected(true);
                it.remove();
                ret = b;
            } else {
                b.setSelected(false);
            }
        }
        return ret;
    }

    private void applyColor() {
        activity.paintView.setPaintColor(current.getColor());
    }

    /**
     * Packs one int per button in buttons order, then the current colour last; for 12 buttons the
     * array has 13 entries and s[12] is the selected colour.
     */
    public Object saveState() {
        int[] s = new int[buttons.size() + 1];
        int l = buttons.size();
        for (int i = 0; i < l; i++) {
            s[i] = buttons.elementAt(i).getColor();
        }
        s[l] = current.getColor();       
        return s;
    }

    public void selectColor(int color) {
        current = takeButton(color);
        if (current == null) {
            // No button has the colour, so the least recently used button at the tail is
            // recoloured and reused; e.g. with recent = [red, blue, green], selectColor(pink)
            // turns the green button pink and puts it first.
            current = recent.removeLast();
            current.setColor(color);
            current.setSelected(true);
        }
        recent.addFirst(current);
        applyColor();
    }

    /**
     * Expects an array from saveState built with the same button count; it recolours buttons by
     * index, then reselects the saved colour through selectColor, which also reorders recent and
     * applies the colour.
     */
    public void restoreState(Object obj) {
        int[] s = (int[])obj;
        int l = buttons.size();
        for (int i = 0; i < l; i++) {
            buttons.elementAt(i).setColor(s[i]);
        }
        selectColor(s[l]);
    }

    
    public void onClick(View v) {
        if (v instanceof ColorButton) {
            selectButton((ColorButton)v);
            // After a colour choice the menu table is hidden, sound 0 is played and the
            // BUTTON_COLOR event is passed to tracker.a.
            activity.menuTable.setVisibility(View.INVISIBLE);
            PaintActivity.soundPlayer.play(0);
            activity.tracker.a(au.a("ui_action", "Button_Click", "BUTTON_COLOR", null).a());

            
        }
    }
}
