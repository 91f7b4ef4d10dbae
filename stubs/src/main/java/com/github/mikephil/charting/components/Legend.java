// Stand-in for MPAndroidChart's Legend: the settings live in n1.e, R8's name for the same class.
package com.github.mikephil.charting.components;

public class Legend extends n1.e {
}
