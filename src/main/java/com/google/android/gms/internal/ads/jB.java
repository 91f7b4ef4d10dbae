package com.google.android.gms.internal.ads;

import java.util.ArrayList;

import app.ledger.item.IconItem;

/**
 * Small shared helpers: adding an icon to the icon catalog, joining texts, and placing a text in a
 * report table cell.
 */
public final class jB {
    public static void o(int id, String name, ArrayList<IconItem> list) {
        list.add(new IconItem(name, id));
    }

    public static String h(String text, int value) {
        return text + value;
    }

    public static String s(String first, String second) {
        return first + second;
    }

    public static String i(String first, String second) {
        return first + second;
    }

    /** x of a text of textWidth placed in a cell of width starting at x: centred when divisor is 2. */
    public static float t(int width, int textWidth, int divisor, int x) {
        return x + (width - textWidth) / (float) divisor;
    }
}
