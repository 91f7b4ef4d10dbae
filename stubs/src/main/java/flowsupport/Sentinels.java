// Stand-in for kotlinx's flow NULL marker: stands for null inside a state cell.
package flowsupport;

import symbols.Symbol;

public final class Sentinels {
    public static final Symbol NULL = new Symbol("NULL");
}
