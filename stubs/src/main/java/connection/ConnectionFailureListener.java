// Stand-in for Google Play services' connection failure listener.
package connection;

public interface ConnectionFailureListener {
}
