// Stand-in for MPAndroidChart's ColorTemplate: the palettes are in v1.a_2, R8's name for it.
package com.github.mikephil.charting.utils;

public class ColorTemplate extends v1.a_2 {
}
