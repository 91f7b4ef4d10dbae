// Stand-in for Kotlin's NoWhenBranchMatchedException.
package errors;

public class UnhandledCaseException extends RuntimeException {
}
