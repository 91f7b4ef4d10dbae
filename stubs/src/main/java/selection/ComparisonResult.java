// Stand-in for Play services' DynamiteModule.VersionPolicy.SelectionResult.
package selection;

public final class ComparisonResult {
    public int primary;
    public int secondary;
    public int choice;
}
